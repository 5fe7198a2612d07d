/*
 * Maps API merchant option types to protocol text, ADDITIONAL_MERCHANT_DATA to
 * "AdditionalMerchantData" and RECEIPT_NUMBER to "ReceiptNumber". The table is only read after the
 * static block, and convert returns null for any value lacking an entry.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class MerchantOptionType {
	private static final Map<com.velneria.timapi.constants.MerchantOptionType, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.MerchantOptionType.ADDITIONAL_MERCHANT_DATA, "AdditionalMerchantData");
		timApi2Protocol.put(com.velneria.timapi.constants.MerchantOptionType.RECEIPT_NUMBER, "ReceiptNumber");
	}

	private MerchantOptionType() {
	}

	public static String convert(final com.velneria.timapi.constants.MerchantOptionType merchantOptionType) {
		return timApi2Protocol.get(merchantOptionType);
	}
}
