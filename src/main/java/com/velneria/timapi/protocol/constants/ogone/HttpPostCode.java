/*
 * Holds only REFUND, tied to "refund"; lookups match exactly, so "Refund" throws from withValue
 * and yields null from withValueIfValid.
 */
package com.velneria.timapi.protocol.constants.ogone;

public enum HttpPostCode {
	REFUND("refund");

	public final String value;

	HttpPostCode(String value) {
		this.value = value;
	}

	public static HttpPostCode withValue(final String value) {
		for (HttpPostCode b : values()) {
			if (b.value.equals(value)) return b;
		}

		throw new IllegalArgumentException();
	}

	public static HttpPostCode withValueIfValid(final String value) {
		for (HttpPostCode b : values()) {
			if (b.value.equals(value)) return b;
		}

		return null;
	}
}
