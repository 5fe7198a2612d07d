package com.velneria.timapi;

import com.velneria.timapi.constants.Reason;

/**
 * Immutable result of a dialog. The constructor does not check its arguments, so any field may be
 * null.
 */
public class ShowDialogResponse {
	private final Reason reason;
	private final String userInput;
	private final CardData cardData;

	public ShowDialogResponse(final Reason reason, final String userInput, final CardData cardData) {
		this.reason = reason;
		this.userInput = userInput;
		this.cardData = cardData;
	}

	/**
	 * Returns object of CardData.
	 */
	public CardData getCardData() {
		return cardData;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append(getClass().getCanonicalName());
		builder.append("(reason=");
		builder.append(reason);
		// Appended as is, so a missing input prints as "null".
		builder.append(" userInput=").append(userInput);
		builder.append(" cardData=").append(cardData);
		builder.append(")");
		return builder.toString();
	}

	/**
	 * Returns cause indicator for the response of the corresponding dialog.
	 */
	public Reason getReason() {
		return reason;
	}

	/**
	 * Returns the user input string if available, otherwise null.
	 */
	public String getUserInput() {
		return userInput;
	}
}
