/*
 * Holds the result of a balance inquiry: the amount, print data, card data, disclaimer text and
 * transaction information. Each is final, assigned once in the constructor without null checks and
 * read through getters. toString prints each part through its own toString under this class's
 * canonical name.
 */
package com.velneria.timapi;

public class BalanceInquiryResponse {

	private final Amount amount;

	private final PrintData printData;

	private final CardData cardData;

	private final String disclaimer;

	private final TransactionInformation transactionInformation;

	public BalanceInquiryResponse(Amount amount, PrintData printData, CardData cardData, String disclaimer, TransactionInformation transactionInformation) {
		this.amount = amount;
		this.printData = printData;
		this.cardData = cardData;
		this.disclaimer = disclaimer;
		this.transactionInformation = transactionInformation;
	}

	@Override
	public String toString() {
	  StringBuilder sb = new StringBuilder();
	  sb.append(this.getClass().getCanonicalName() + "(");
	  sb.append("amount=" + amount);
	  sb.append(" " + "printData=" + printData);
	  sb.append(" " + "cardData=" + cardData);
	  sb.append(" " + "disclaimer=" + disclaimer);
	  sb.append(" " + "transactionInformation=" + transactionInformation);
	  sb.append(")");
	  return sb.toString();
	}

	public Amount getAmount() {
		return amount;
	}

	public CardData getCardData() {
		return cardData;
	}

	public String getDisclaimer() {
		return disclaimer;
	}

	public PrintData getPrintData() {
		return printData;
	}

	public TransactionInformation getTransactionInformation() {
		return transactionInformation;
	}
}
