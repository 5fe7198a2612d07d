/*
 * Immutable record of one loyalty discount. The constructor sets its value, currency, exponent and
 * description once, and getters read them back.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.Currency;

/**
 * Loyalty discount of amount × 10^-exponent in its currency.
 */
public class LoyaltyDiscount {
	/**
	 * A boxed Long, so it may be null, and unboxing the result of getAmount then throws
	 * NullPointerException.
	 */
	private final Long amount;
	private final Currency currency;
	private final int exponent;
	private final String discountDescription;

	public LoyaltyDiscount(Long amount, Currency currency, int exponent, String discountDescription) {
		this.amount = amount;
		this.currency = currency;
		this.exponent = exponent;
		this.discountDescription = discountDescription;
	}

	public Long getAmount() {
		return amount;
	}

	public Currency getCurrency() {
		return currency;
	}

	public int getExponent() {
		return exponent;
	}

	public String getdiscountDescription() {
		return discountDescription;
	}
}
