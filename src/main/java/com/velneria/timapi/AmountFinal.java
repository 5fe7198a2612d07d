/*
 * Extends Amount with an AdjustmentResult. Its six constructors mirror Amount's, forward to them
 * and then store the result, which may be null. Saved state adds an adjustmentResult entry on top
 * of Amount's amount, currency and exponent, and the TimSavedState constructor reads it back, so
 * both sides must use the same key.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.AdjustmentResult;
import com.velneria.timapi.constants.Currency;
import com.velneria.timapi.internal.TimSavedState;

public class AmountFinal extends Amount {

	private AdjustmentResult adjustmentResult;

	public AmountFinal(int amount, Currency currency, AdjustmentResult adjustmentResult) {
		super(amount, currency);
		this.adjustmentResult = adjustmentResult;
	}

	public AmountFinal(int amount, Currency currency, int exponent, AdjustmentResult adjustmentResult) {
		super(amount, currency, exponent);
		this.adjustmentResult = adjustmentResult;
	}

	public AmountFinal(long amount, Currency currency, AdjustmentResult adjustmentResult) {
		super(amount, currency);
		this.adjustmentResult = adjustmentResult;
	}

	public AmountFinal(long amount, Currency currency, int exponent, AdjustmentResult adjustmentResult) {
		super(amount, currency, exponent);
		this.adjustmentResult = adjustmentResult;
	}

	public AmountFinal(double amount, Currency currency, AdjustmentResult adjustmentResult) {
		super(amount, currency);
		this.adjustmentResult = adjustmentResult;
	}

	public AmountFinal(double amount, Currency currency, int exponent, AdjustmentResult adjustmentResult) {
		super(amount, currency, exponent);
		this.adjustmentResult = adjustmentResult;
	}

	@Override
	public String toString() {
	  StringBuilder sb = new StringBuilder();
	  sb.append(this.getClass().getCanonicalName() + "(");
	  sb.append("amount=" + getAmount());
	  sb.append(" " + "currency=" + getCurrency());
	  sb.append(" " + "exponent=" + getExponent());
	  sb.append(" " + "adjustmentResult=" + adjustmentResult);
	  sb.append(")");
	  return sb.toString();
	}

	/**
	 * super(saved) restores the base fields and throws if currency is missing; adjustmentResult
	 * gets no null check.
	 */
	public AmountFinal(TimSavedState saved) {
		super(saved);
		adjustmentResult = saved.getEnum("adjustmentResult", com.velneria.timapi.constants.AdjustmentResult.class);
	}

	/**
	 * Builds on the base state, so the saved form holds all four keys that the TimSavedState
	 * constructor reads.
	 */
	@Override
	public TimSavedState createSavedState(String name) {
		TimSavedState saved = super.createSavedState(name);
		saved.addEnum("adjustmentResult", adjustmentResult);
		return saved;
	}

  public AdjustmentResult getAdjustmentResult() {
    return adjustmentResult;
  }

  public void setAdjustmentResult(AdjustmentResult adjustmentResult) {
    this.adjustmentResult = adjustmentResult;
  }
}
