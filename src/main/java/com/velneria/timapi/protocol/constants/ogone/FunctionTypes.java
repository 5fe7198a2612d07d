/*
 * Maps lowercase function-type strings to constants: withValue throws IllegalArgumentException for
 * an unknown or null string, withValueIfValid returns null instead.
 */
package com.velneria.timapi.protocol.constants.ogone;

public enum FunctionTypes {
	REFUND("refund"),
	GETPAYMENT("getpayment");

	public final String value;

	FunctionTypes(String value) {
		this.value = value;
	}

	public static FunctionTypes withValue(final String value) {
		for (FunctionTypes b : values()) {
			if (b.value.equals(value)) return b;
		}

		throw new IllegalArgumentException();
	}

	public static FunctionTypes withValueIfValid(final String value) {
		for (FunctionTypes b : values()) {
			if (b.value.equals(value)) return b;
		}

		return null;
	}
}
