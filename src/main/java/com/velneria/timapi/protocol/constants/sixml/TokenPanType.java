/*
 * Maps API token PAN types to protocol text, NETWORK to "Network" and ISSUER to "Issuer"; convert
 * returns null for any value without an entry.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class TokenPanType {
	private static final Map<com.velneria.timapi.constants.TokenPanType, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.TokenPanType.NETWORK, "Network");
		timApi2Protocol.put(com.velneria.timapi.constants.TokenPanType.ISSUER, "Issuer");
	}

	private TokenPanType() {
	}

	public static String convert(final com.velneria.timapi.constants.TokenPanType tokenPanType) {
		return timApi2Protocol.get(tokenPanType);
	}
}
