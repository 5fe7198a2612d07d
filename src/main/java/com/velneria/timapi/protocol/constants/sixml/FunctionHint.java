/*
 * Maps API function hints to protocol text, e.g. REVERSAL gives "Reversal"; the single convert
 * reads the table filled in the static block and returns null for any hint without an entry.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class FunctionHint {
	private static final Map<com.velneria.timapi.constants.FunctionHint, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.FunctionHint.PURCHASE, "Purchase");
		timApi2Protocol.put(com.velneria.timapi.constants.FunctionHint.CREDIT, "Credit");
		timApi2Protocol.put(com.velneria.timapi.constants.FunctionHint.REVERSAL, "Reversal");
	}

	private FunctionHint() {
	}

	public static String convert(final com.velneria.timapi.constants.FunctionHint functionHint) {
		return timApi2Protocol.get(functionHint);
	}
}
