/*
 * Maps API themes to protocol text; SIX is the only entry, giving "Six", and any other value
 * yields null.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class Theme {
	private static final Map<com.velneria.timapi.constants.Theme, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.Theme.SIX, "Six");
	}

	private Theme() {
	}

	public static String convert(final com.velneria.timapi.constants.Theme theme) {
		return timApi2Protocol.get(theme);
	}
}
