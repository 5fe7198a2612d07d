/*
 * Maps API coupon rejection reasons to protocol text, e.g. ALREADY_USED gives "AlreadyUsed". Only
 * this one direction exists; the table is filled once in the static block, and convert returns
 * null for a reason without an entry.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class CouponRejectionReason {
	private static final Map<com.velneria.timapi.constants.CouponRejectionReason, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.CouponRejectionReason.INVALID, "Invalid");
		timApi2Protocol.put(com.velneria.timapi.constants.CouponRejectionReason.EXPIRED, "Expired");
		timApi2Protocol.put(com.velneria.timapi.constants.CouponRejectionReason.ALREADY_USED, "AlreadyUsed");
	}

	private CouponRejectionReason() {
	}

	public static String convert(final com.velneria.timapi.constants.CouponRejectionReason couponRejectionReason) {
		return timApi2Protocol.get(couponRejectionReason);
	}
}
