/*
 * Translates an API print format into protocol text, e.g. NO_PRINT gives "NoPrint" and FIELDS
 * gives "Fields"; convert reads a table filled once in the static block and returns null for an
 * unmapped value.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class PrintFormat {
	private static final Map<com.velneria.timapi.constants.PrintFormat, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.PrintFormat.NO_PRINT, "NoPrint");
		timApi2Protocol.put(com.velneria.timapi.constants.PrintFormat.NORMAL, "Normal");
		timApi2Protocol.put(com.velneria.timapi.constants.PrintFormat.FIELDS, "Fields");
	}

	private PrintFormat() {
	}

	public static String convert(final com.velneria.timapi.constants.PrintFormat printFormat) {
		return timApi2Protocol.get(printFormat);
	}
}
