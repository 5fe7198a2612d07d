package com.velneria.timapi;

import com.velneria.timapi.constants.TransactionType;
import com.velneria.timapi.internal.TimSavedState;

/**
 * One part of a transaction. Only function has a default; amount, rate and rateExponent stay null
 * until set.
 */
public class SubTransaction {
	private TransactionType function = TransactionType.PURCHASE;
	private Amount amount = null;
	private Long rate = null;
	private Long rateExponent = null;

	/**
	 * Create an empty {@link SubTransaction} instance.
	 */
	public SubTransaction() {
	}
	
	/**
	 * Transaction function which should be performed.
	 * <ul>
	 * <li>Purchase
	 * <li>CashAdvance
	 * <li>Giro
	 * </ul>
	 * <p>
	 * Default: Purchase.
	 *
	 * @param function the function which should be performed.
	 */
	public void setFunction(final TransactionType function) {
		// Only the three listed types are accepted. A null argument throws NullPointerException
		// from the enum switch.
		switch (function) {
		case PURCHASE:
		case GIRO:
		case CASH_ADVANCE:
			this.function = function;
			break;
		default:
			throw new IllegalArgumentException("function has to be PURCHASE, GIRO or CASH_ADVANCE");
		}
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append(getClass().getCanonicalName());
		builder.append("(amount=");
		builder.append(amount);
		builder.append(" rate=").append(rate);
		builder.append(" rateExponent=").append(rateExponent);
		builder.append(")");
		return builder.toString();
	}

	/**
	 * Restores from a saved state, so the keys must match those written by createSavedState. A
	 * missing function falls back to PURCHASE.
	 */
	public SubTransaction(TimSavedState state) {
		this.function = state.getEnum("function", TransactionType.class, TransactionType.PURCHASE);
		this.amount = state.getSavedState("amount", new TimSavedState.SavedStateLoader<Amount>() {
			@Override
			public Amount load(TimSavedState state) {
				return new Amount(state);
			}
		});
		// Long wrappers let an absent rate or exponent stay null.
		this.rate = state.getLong("rate");
		this.rateExponent = state.getLong("rateExponent");
	}

	public TimSavedState createSavedState() {
		// The name "subTransaction" labels this node in the saved state.
		final TimSavedState state = new TimSavedState("subTransaction");
		state.addEnum("function", this.function);
		// Amount is written only when set, so a state saved without one has no "amount" entry.
		if (this.amount != null) {
			state.addSavedState(this.amount.createSavedState("amount"));
		}
		state.addLong("rate", this.rate);
		state.addLong("rateExponent", this.rateExponent);
		return state;
	}

	/**
	 * Amount of the transaction to be performed.
	 * 
	 * @return amount of this transaction.
	 */
	public Amount getAmount() {
		return amount;
	}

	/**
	 * Transaction function which should be performed.
	 * 
	 * @return the function which should be performed.
	 */
	public TransactionType getFunction() {
		return function;
	}

	/**
	 * Exchange rate.
	 * <p>
	 * Optional.
	 * 
	 * @return the exchange rate.
	 */
	public Long getRate() {
		return rate;
	}

	/**
	 * Exponent of the exchange rate.
	 * <p>
	 * Optional.
	 * 
	 * @return the exponent of the exchange rate.
	 */
	public Long getRateExponent() {
		return rateExponent;
	}

	/**
	 * Amount of the transaction to be performed.
	 * 
	 * @param amount amount of the transaction to be performed.
	 */
	public void setAmount(final Amount amount) {
		this.amount = amount;
	}

	/**
	 * Exchange rate.
	 * <p>
	 * Optional.
	 * 
	 * @param rate the exchange rate.
	 */
	public void setRate(Long rate) {
		this.rate = rate;
	}

	/**
	 * Exponent of the exchange rate.
	 * <p>
	 * Optional.
	 * 
	 * @param rateExponent the exponent of the exchange rate.
	 */
	public void setRateExponent(Long rateExponent) {
		this.rateExponent = rateExponent;
	}
}
