/*
 * Immutable per-currency line of a balance, holding a transaction count and three amount sums that
 * share one exponent, with a toString for logging.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.Currency;

/**
 * Count and sum of the transactions of one currency in a balance counter. Sums are in minor units
 * of the exponent.
 */
public class Total {
	private final Currency currency;
	private final int exponent;
	/**
	 * The number of transactions summed; an int, so at most Integer.MAX_VALUE.
	 */
	private final int count;
	/**
	 * Sums share the exponent, so amountSum 12345 with exponent 2 is 123.45 in the currency.
	 */
	private final long amountSum;
	private final long amountSumOther;
	private final long amountSumTip;

	public Total(Currency currency, int exponent, int count, long amountSum, long amountSumOther, long amountSumTip) {
		this.currency = currency;
		this.exponent = exponent;
		this.count = count;
		this.amountSum = amountSum;
		this.amountSumOther = amountSumOther;
		this.amountSumTip = amountSumTip;
	}

	/**
	 * Builds the canonical class name and then every field as name=value, space separated and in
	 * brackets, so count 3 and sum 1500 appear as count=3 amountSum=1500 inside
	 * com.velneria.timapi.Total(...).
	 */
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append(getClass().getCanonicalName()).append("(");
		s.append("currency=").append(currency);
		s.append(" exponent=").append(exponent);
		s.append(" count=").append(count);
		s.append(" amountSum=").append(amountSum);
		s.append(" amountSumOther=").append(amountSumOther);
		s.append(" amountSumTip=").append(amountSumTip);
		s.append(")");
		return s.toString();
	}

	public Currency getCurrency() {
		return currency;
	}

	public int getExponent() {
		return exponent;
	}

	public int getCount() {
		return count;
	}

	public long getAmountSum() {
		return amountSum;
	}

	public long getAmountSumOther() {
		return amountSumOther;
	}

	public long getAmountSumTip() {
		return amountSumTip;
	}
}
