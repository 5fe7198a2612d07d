/*
 * Maps the API loyalty function types QUERY, COLLECT and REDEEM to the protocol words "Query",
 * "Collect" and "Redeem"; convert goes only from API to protocol and returns null for a value not
 * in the table.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class LoyaltyFunctionType {
	private static final Map<com.velneria.timapi.constants.LoyaltyFunctionType, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.LoyaltyFunctionType.QUERY, "Query");
		timApi2Protocol.put(com.velneria.timapi.constants.LoyaltyFunctionType.COLLECT, "Collect");
		timApi2Protocol.put(com.velneria.timapi.constants.LoyaltyFunctionType.REDEEM, "Redeem");
	}

	private LoyaltyFunctionType() {
	}

	public static String convert(final com.velneria.timapi.constants.LoyaltyFunctionType loyaltyFunctionType) {
		return timApi2Protocol.get(loyaltyFunctionType);
	}
}
