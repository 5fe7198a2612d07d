/*
 * Immutable holder for one brand's settings: its name, the dccAvailable flag, the payment
 * protocol, the acqId number, the last init date, and the brand's applications and currencies. The
 * constructor fixes every value and there are no setters. The two lists are exposed only as
 * read-only views, so callers can read entries but cannot add or remove them through this object.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.PaymentProtocol;

import java.util.Collections;
import java.util.List;

/**
 * Brand information.
 */
public class Brands {

	private final String name;
	private final boolean dccAvailable;
	private final PaymentProtocol paymentProtocol;
	private final long acqId;
	private final TimeDate lastInitDate;

	/**
	 * List of applications
	 */
	private final List<Application> applications;

	/**
	 * List of supported currencies.
	 */
	private final List<CurrencyItem> currencies;

	public Brands(String name,
			boolean dccAvailable,
			PaymentProtocol paymentProtocol,
			long acqId,
			TimeDate lastInitDate,
			List<Application> applications,
			List<CurrencyItem> currencies) {
		this.name = name;
		this.dccAvailable = dccAvailable;
		this.paymentProtocol = paymentProtocol;
		this.acqId = acqId;
		this.lastInitDate = lastInitDate;
		// Collections.unmodifiableList wraps the caller's list rather than copying it, so later
		// changes the caller makes to that list still show through the getters. A null list makes
		// this line throw NullPointerException.
		this.applications = Collections.unmodifiableList(applications);
		this.currencies = Collections.unmodifiableList(currencies);
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append(getClass().getCanonicalName());
		b.append("(name='").append(name);
		b.append("' dccAvailable=").append(dccAvailable);
		b.append(" paymentProtocol=").append(paymentProtocol);
		b.append(" acqId=").append(acqId);
		b.append(" lastInitDate=").append(lastInitDate);
		b.append(" applications=").append(applications);
		b.append(" currencies=").append(currencies);
		b.append(")");
		return b.toString();
	}

	public long getAcqId() {
		return acqId;
	}

	public List<Application> getApplications() {
		return applications;
	}

	public List<CurrencyItem> getCurrencies() {
		return currencies;
	}

	public TimeDate getLastInitDate() {
		return lastInitDate;
	}

	public String getName() {
		return name;
	}

	public PaymentProtocol getPaymentProtocol() {
		return paymentProtocol;
	}

	public boolean isDccAvailable() {
		return dccAvailable;
	}

}
