/*
 * Translates the library's VAS info types into the SIXml text used for them, in one direction
 * only; the table is fixed at class initialisation, and convert returns null for null or for any
 * constant without an entry.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class VasInfoType {
	private static final Map<com.velneria.timapi.constants.VasInfoType, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.VasInfoType.LOYALTY_ID, "LoyaltyId");
		timApi2Protocol.put(com.velneria.timapi.constants.VasInfoType.COUPON_ID, "CouponId");
		timApi2Protocol.put(com.velneria.timapi.constants.VasInfoType.CUSTOMER_ID, "CustomerId");
	}

	private VasInfoType() {
	}

	public static String convert(final com.velneria.timapi.constants.VasInfoType vasInfoType) {
		return timApi2Protocol.get(vasInfoType);
	}
}
