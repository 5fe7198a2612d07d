/*
 * Immutable result of a client identification request, bundling a saldo amount, the transaction
 * information and the card data. The constructor stores the three references as given, and the
 * getters return them unchanged.
 */
package com.velneria.timapi;

/**
 * The CI-Response.
 */
public class ClientIdentificationResponse {

	/**
	 * The saldo.
	 */
	private final Amount amountSaldo;

	/**
	 * Transaction information.
	 */
	private final TransactionInformation transactionInformation;

	/**
	 * The card data.
	 */
	private final CardData cardData;

	/**
	 * Constructor
	 */
	public ClientIdentificationResponse(Amount amountSaldo,
			TransactionInformation transactionInformation,
			CardData cardData) {
		this.amountSaldo = amountSaldo;
		this.transactionInformation = transactionInformation;
		this.cardData = cardData;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Nested objects print through their own toString, and a null field appears as the text
		// null.
		StringBuilder b = new StringBuilder();
		b.append(getClass().getCanonicalName());
		b.append("(amountSaldo=").append(amountSaldo);
		b.append(" transactionInformation=").append(transactionInformation);
		b.append(" cardData=").append(cardData);
		b.append(")");
		return b.toString();
	}

	public Amount getAmountSaldo() {
		return amountSaldo;
	}
	public CardData getCardData() {
		return cardData;
	}

	public TransactionInformation getTransactionInformation() {
		return transactionInformation;
	}

}
