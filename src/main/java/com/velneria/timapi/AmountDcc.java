/*
 * Extends Amount with a rate and an optional markup, each a scaled integer with its own exponent,
 * plus a parallel regulated rate and markup. Every field is final and set only by the
 * constructors. getRateDecimal and getMarkupDecimal turn the scaled values into doubles as value ×
 * 10^-exponent. toString lists the inherited fields through the getters, followed by all eight
 * fields of this class.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.Currency;

import java.math.BigDecimal;

public class AmountDcc extends Amount {

	/**
	 * Boxed, but both constructors take a primitive long, so it is never null; markup and the
	 * markup exponents may be null.
	 */
	private final Long rate;

	private final int rateExponent;

	private final Long markup;

	private final Long markupExponent;

	private final Long rateRegulated;

	private final int rateExponentRegulated;

	private final Long markupRegulated;

	private final Long markupExponentRegulated;

	/**
	 * Takes the exponent from the currency through Amount(long, Currency); rate and rateRegulated
	 * are autoboxed.
	 */
	public AmountDcc(long amount, Currency currency, long rate, int rateExponent,
			        Long markup, Long markupExponent, long rateRegulated, int rateExponentRegulated,
			        Long markupRegulated, Long markupExponentRegulated) {
		super(amount, currency);
		this.rate = rate;
		this.rateExponent = rateExponent;
		this.markup = markup;
		this.markupExponent = markupExponent;
		this.rateRegulated = rateRegulated;
		this.rateExponentRegulated = rateExponentRegulated;
		this.markupRegulated = markupRegulated;
		this.markupExponentRegulated = markupExponentRegulated;
	}

	/**
	 * Passes the explicit exponent to Amount, which throws IllegalArgumentException for a null
	 * currency or a negative exponent.
	 */
	public AmountDcc(long amount, Currency currency, int exponent, long rate, int rateExponent,
			        Long markup, Long markupExponent, long rateRegulated, int rateExponentRegulated,
                    Long markupRegulated, Long markupExponentRegulated) {
		super(amount, currency, exponent);
		this.rate = rate;
		this.rateExponent = rateExponent;
		this.markup = markup;
		this.markupExponent = markupExponent;
		this.rateRegulated = rateRegulated;
		this.rateExponentRegulated = rateExponentRegulated;
		this.markupRegulated = markupRegulated;
		this.markupExponentRegulated = markupExponentRegulated;
	}

	/**
	 * @deprecated Use getRateAsLong or getRateDecimal instead since the int variant may create invalid values.
	 */
	public int getRate() {
		// Throws rather than truncating when the long rate lies outside the int range.
		if (rate < Integer.MIN_VALUE || rate > Integer.MAX_VALUE)
			throw new IllegalArgumentException("Rate cannot be cast to int without changing its value. Use getRateAsLong(), getRate() is deprecated!");

		return rate.intValue();
	}

	/**
	 * Example: rate 12345 with rateExponent 4 gives 1.2345.
	 */
	public double getRateDecimal(){
		return (new BigDecimal(rate.longValue())).scaleByPowerOfTen(-rateExponent).doubleValue();
	}

	/**
	 * Needs both markup and markupExponent, otherwise NullPointerException; markup 150 with
	 * exponent 2 gives 1.5.
	 */
	public double getMarkupDecimal(){
		if (markup == null || markupExponent == null) {
			throw new NullPointerException();
		}
		return (new BigDecimal(markup.longValue())).scaleByPowerOfTen(-markupExponent.intValue()).doubleValue();
	}

	@Override
	public String toString() {
	  StringBuilder sb = new StringBuilder();
	  sb.append(this.getClass().getCanonicalName() + "(");
	  sb.append("amount=" + getAmount());
	  sb.append(" " + "currency=" + getCurrency());
	  sb.append(" " + "exponent=" + getExponent());
	  sb.append(" " + "rate=" + rate);
	  sb.append(" " + "rateExponent=" + rateExponent);
	  sb.append(" " + "markup=" + markup);
	  sb.append(" " + "markupExponent=" + markupExponent);
	  sb.append(" " + "rateRegulated=" + rateRegulated);
	  sb.append(" " + "rateExponentRegulated=" + rateExponentRegulated);
	  sb.append(" " + "markupRegulated=" + markupRegulated);
	  sb.append(" " + "markupExponentRegulated=" + markupExponentRegulated);
	  sb.append(")");
	  return sb.toString();
	}

  public Long getMarkup() {
    return markup;
  }

  public Long getMarkupExponent() {
    return markupExponent;
  }

  public Long getMarkupExponentRegulated() {
    return markupExponentRegulated;
  }

  public Long getMarkupRegulated() {
    return markupRegulated;
  }

  public Long getRateAsLong() {
    return rate;
  }

  public int getRateExponent() {
    return rateExponent;
  }

  public int getRateExponentRegulated() {
    return rateExponentRegulated;
  }

  public Long getRateRegulated() {
    return rateRegulated;
  }
}
