/*
 * Maps the API BrandMode values to protocol text, ALL to "All" and SELECTED to "Selected"; convert
 * returns null for any value without an entry.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class BrandMode {
	private static final Map<com.velneria.timapi.constants.BrandMode, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.BrandMode.ALL, "All");
		timApi2Protocol.put(com.velneria.timapi.constants.BrandMode.SELECTED, "Selected");
	}

	private BrandMode() {
	}

	public static String convert(final com.velneria.timapi.constants.BrandMode brandMode) {
		return timApi2Protocol.get(brandMode);
	}
}
