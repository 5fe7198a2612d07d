package com.velneria.timapi;

import com.velneria.timapi.constants.ResponseType;

/**
 * The response from sending a command to a card.
 */
public class CommandResponse {

	/**
	 * The order number of the response.
	 */
	private final int order;

	/**
	 * The response type.
	 */
	private final ResponseType responseType;

	/**
	 * The response.
	 */
	private final String cardResponse;

	/**
	 * The uid.
	 */
	private final String uid;

	/**
	 * The atr.
	 */
	private final String atr;

	/**
	 * All fields are final and set only here, so the response is immutable. Strings are stored
	 * unchanged and null is accepted.
	 */
	public CommandResponse(int order, ResponseType responseType, String cardResponse, String uid, String atr) {
		this.order = order;
		this.responseType = responseType;
		this.cardResponse = cardResponse;
		this.uid = uid;
		this.atr = atr;
	}

	public String getAtr() {
		return atr;
	}
	public String getCardResponse() {
		return cardResponse;
	}
	public int getOrder() {
		return order;
	}
	public ResponseType getResponseType() {
		return responseType;
	}
	public String getUid() {
		return uid;
	}

}
