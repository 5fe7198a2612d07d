/*
 * Represents money as a long count of minor units plus a currency and a decimal exponent, so the
 * decimal value is amount × 10^-exponent. Constructors take int, long or double input and use the
 * currency's exponent unless one is given. Double input is scaled and rounded half-even to a whole
 * number. createSavedState and the TimSavedState constructor write and read the keys amount,
 * currency and exponent.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.Currency;
import com.velneria.timapi.internal.TimSavedState;

import java.math.BigDecimal;

public class Amount {
	private long amount;
	private Currency currency;
	private int exponent;

	public Amount(int amount, Currency currency) {
		if (currency == null) {
			throw new IllegalArgumentException();
		}
		this.amount = amount;
		this.currency = currency;
		exponent = currency.exponent;
	}

	public Amount(int amount, Currency currency, int exponent) {
		if (currency == null) {
			throw new IllegalArgumentException();
		}
		this.amount = amount;
		this.currency = currency;
		this.exponent = exponent;
	}

	public Amount(long amount, Currency currency) {
		if (currency == null) {
			throw new IllegalArgumentException();
		}
		this.amount = amount;
		this.currency = currency;
		exponent = currency.exponent;
	}

	/**
	 * Rejects a null currency and a negative exponent with IllegalArgumentException.
	 */
	public Amount(long amount, Currency currency, int exponent) {
		if (currency == null) {
			throw new IllegalArgumentException();
		}
		if (exponent < 0) {
			throw new IllegalArgumentException();
		}
		this.amount = amount;
		this.currency = currency;
		this.exponent = exponent;
	}

	public Amount(double amount, Currency currency) {
		if (currency == null) {
			throw new IllegalArgumentException();
		}
		// Uses the same scaling and half-even rounding as the explicit-exponent double
		// constructor, with the currency's exponent.
		this.amount = (new BigDecimal(amount)).scaleByPowerOfTen(currency.exponent).setScale(0, BigDecimal.ROUND_HALF_EVEN).longValue();
		this.currency = currency;
		exponent = currency.exponent;
	}

	public Amount(double amount, Currency currency, int exponent) {
		if (currency == null) {
			throw new IllegalArgumentException();
		}
		if (exponent < 0) {
			throw new IllegalArgumentException();
		}
		// new BigDecimal(double) takes the double's exact binary value, then shifts by the
		// exponent and rounds half-even. With exponent 2, 19.99 becomes 1998.99999… and rounds to
		// 1999, while 0.125 becomes 12.5 and rounds to 12.
		this.amount = (new BigDecimal(amount)).scaleByPowerOfTen(exponent).setScale(0, BigDecimal.ROUND_HALF_EVEN).longValue();
		this.currency = currency;
		this.exponent = exponent;
	}

	/**
	 * Copies all three fields; a null src throws NullPointerException on the first field read.
	 */
	public Amount(Amount src) {
		this.amount = src.amount;
		this.currency = src.currency;
		this.exponent = src.exponent;
	}

	/**
	 * Example: amount 1999 with exponent 2 gives 19.99.
	 */
	public double getDecimalValue() {
		return (new BigDecimal(amount)).scaleByPowerOfTen(-exponent).doubleValue();
	}

	/**
	 * Rounds with the current exponent, so change the currency or exponent first if the scale
	 * should change.
	 */
	public void setDecimalValue(double decimalValue) {
		amount = (new BigDecimal(decimalValue)).scaleByPowerOfTen(exponent).setScale(0, BigDecimal.ROUND_HALF_EVEN).longValue();
	}

	/**
	 * Replaces the exponent with the new currency's but leaves amount as is, so 1999 at exponent 2
	 * read back at exponent 0 is 1999.0; a null currency throws NullPointerException.
	 */
	public void setCurrency(Currency currency) {
		this.currency = currency;
		this.exponent = currency.exponent;
	}

	@Override
	public String toString() {
	  StringBuilder sb = new StringBuilder();
	  sb.append(this.getClass().getCanonicalName() + "(");
	  sb.append("amount=" + amount);
	  sb.append(" " + "currency=" + currency);
	  sb.append(" " + "exponent=" + exponent);
	  sb.append(")");
	  return sb.toString();
	}

	/**
	 * Reverses createSavedState; a null currency from the saved state throws NullPointerException
	 * rather than yielding an Amount without one.
	 */
	public Amount(TimSavedState saved) {
		amount = saved.getLong("amount");
		currency = saved.getEnum("currency", com.velneria.timapi.constants.Currency.class);
		if (currency == null) throw new NullPointerException("currency");
		exponent = saved.getInteger("exponent");
	}

	public TimSavedState createSavedState(String name) {
		TimSavedState saved = new TimSavedState(name);
		saved.addLong("amount", amount);
		saved.addEnum("currency", currency);
		saved.addInteger("exponent", exponent);
		return saved;
	}

  public long getAmount() {
    return amount;
  }

  public Currency getCurrency() {
    return currency;
  }

  public int getExponent() {
    return exponent;
  }

  /**
   * The cast keeps only the low 32 bits, so amounts outside the int range come back changed.
   */
  public int getIntAmount() {
  	return (int)amount;
  }

  public void setAmount(long amount) {
    this.amount = amount;
  }

  /**
   * Changes the scale without touching amount, which moves the decimal value by powers of ten.
   */
  public void setExponent(int exponent) {
    this.exponent = exponent;
  }

  public void setIntAmount(int amount) {
  	this.amount = amount;
  }
}
