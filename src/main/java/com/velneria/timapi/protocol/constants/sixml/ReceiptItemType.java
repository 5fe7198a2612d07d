package com.velneria.timapi.protocol.constants.sixml;

/**
 * The protocol value of a receiptItemType is its constant name, e.g. AMOUNT is "AMOUNT".
 */
public final class ReceiptItemType {
	private ReceiptItemType() {
	}

	public static String convert(final com.velneria.timapi.constants.ReceiptItemType receiptItemType) {
		return receiptItemType.name();
	}

	/**
	 * Returns null for a value the library does not know.
	 */
	public static com.velneria.timapi.constants.ReceiptItemType convert(final String receiptItemType) {
		try {
			return com.velneria.timapi.constants.ReceiptItemType.valueOf(receiptItemType);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
