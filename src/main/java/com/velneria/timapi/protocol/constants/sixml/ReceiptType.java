package com.velneria.timapi.protocol.constants.sixml;

/**
 * The protocol value of a receiptType is its constant name, e.g. PURCHASE is "PURCHASE".
 */
public final class ReceiptType {
	private ReceiptType() {
	}

	public static String convert(final com.velneria.timapi.constants.ReceiptType receiptType) {
		return receiptType.name();
	}

	/**
	 * Returns null for a value the library does not know.
	 */
	public static com.velneria.timapi.constants.ReceiptType convert(final String receiptType) {
		try {
			return com.velneria.timapi.constants.ReceiptType.valueOf(receiptType);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
