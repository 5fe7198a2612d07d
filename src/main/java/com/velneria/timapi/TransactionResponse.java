/*
 * Immutable result of one transaction, built with 15 values in field order and given to every
 * listener's transactionCompleted. When a transaction fails without a response, Backend builds one
 * with only transactionType set and every other value null.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.CustomerDataType;
import com.velneria.timapi.constants.TransactionType;

import java.util.Map;

/**
 * Result of a transaction, as handed to TerminalListener.transactionCompleted.
 */
public class TransactionResponse {
	/**
	 * The one value also present in the failure response, so the other getters may return null
	 * whenever the event carries an exception.
	 */
	private final TransactionType transactionType;
	private final Amount amount;
	private final Amount amountDue;
	private final AmountDcc amountDcc;
	private final Amount amountSaldo;
	private final String dccDisclaimer;
	private final TransactionInformation transactionInformation;
	private final String disclaimer;
	private final CardData cardData;
	private final PrintData printData;
	/**
	 * Both maps are stored as given and returned without copying. The same response object goes to
	 * every listener, so a change one listener makes through a getter is seen by the others.
	 */
	private final Map<CustomerDataType, String> customerData;
	private final Amount amountSurcharge;
	private final Basket basket;
	private final Map<Long, String> additionalInfo;
	private final Amount amountTip;

	/**
	 * Neighbouring parameters share types, such as amount and amountDue, or disclaimer and the
	 * String before it. A swapped argument compiles, so the order must match the fields.
	 */
	public TransactionResponse(TransactionType transactionType, Amount amount, Amount amountDue, AmountDcc amountDcc, Amount amountSaldo, String dccDisclaimer, TransactionInformation transactionInformation, String disclaimer, CardData cardData, PrintData printData, Map<CustomerDataType, String> customerData, Amount amountSurcharge, Basket basket, Map<Long, String> additionalInfo, Amount amountTip) {
		this.transactionType = transactionType;
		this.amount = amount;
		this.amountDue = amountDue;
		this.amountDcc = amountDcc;
		this.amountSaldo = amountSaldo;
		this.dccDisclaimer = dccDisclaimer;
		this.transactionInformation = transactionInformation;
		this.disclaimer = disclaimer;
		this.cardData = cardData;
		this.printData = printData;
		this.customerData = customerData;
		this.amountSurcharge = amountSurcharge;
		this.basket = basket;
		this.additionalInfo = additionalInfo;
		this.amountTip = amountTip;
	}

	public TransactionType getTransactionType() {
		return transactionType;
	}

	public Amount getAmount() {
		return amount;
	}

	public Amount getAmountDue() {
		return amountDue;
	}

	public AmountDcc getAmountDcc() {
		return amountDcc;
	}

	public Amount getAmountSaldo() {
		return amountSaldo;
	}

	public String getDccDisclaimer() {
		return dccDisclaimer;
	}

	public TransactionInformation getTransactionInformation() {
		return transactionInformation;
	}

	public String getDisclaimer() {
		return disclaimer;
	}

	public CardData getCardData() {
		return cardData;
	}

	public PrintData getPrintData() {
		return printData;
	}

	public Map<CustomerDataType, String> getCustomerData() {
		return customerData;
	}

	public Amount getAmountSurcharge() {
		return amountSurcharge;
	}

	public Basket getBasket() {
		return basket;
	}

	public Map<Long, String> getAdditionalInfo() {
		return additionalInfo;
	}

	public Amount getAmountTip() {
		return amountTip;
	}
}
