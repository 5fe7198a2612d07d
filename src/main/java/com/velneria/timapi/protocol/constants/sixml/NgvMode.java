/*
 * Maps the API NgvMode values IMMEDIATE and DELAYED to the protocol words "Immediate" and
 * "Delayed"; any other value, or null, gives null.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class NgvMode {
	private static final Map<com.velneria.timapi.constants.NgvMode, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.NgvMode.IMMEDIATE, "Immediate");
		timApi2Protocol.put(com.velneria.timapi.constants.NgvMode.DELAYED, "Delayed");
	}

	private NgvMode() {
	}

	public static String convert(final com.velneria.timapi.constants.NgvMode ngvMode) {
		return timApi2Protocol.get(ngvMode);
	}
}
