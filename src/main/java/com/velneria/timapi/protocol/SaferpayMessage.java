package com.velneria.timapi.protocol;

/**
 * Base of the Saferpay requests and responses.
 */
public abstract class SaferpayMessage extends SaferpayContainer {

	public SaferpayMessage() {
	}

	public SaferpayMessage(SaferpayMessage other) {
		super(other);
	}
}
