package com.velneria.timapi.protocol;

/**
 * Base of the SIXML requests, responses and notifications.
 */
public abstract class SixmlMessage extends SixmlContainer {

	public SixmlMessage() {
	}

	public SixmlMessage(SixmlMessage other) {
		super(other);
	}

	public abstract String getFunctionGroup();

	public abstract String getFunction();

	/**
	 * Null for messages without a sequence number.
	 */
	public Long getSequenceNumber() {
		return null;
	}

	/**
	 * Null for messages without a result code, like requests.
	 */
	public Long getResultCode() {
		return null;
	}
}
