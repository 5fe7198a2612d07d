/*
 * Converts POS entry modes both ways between the API enum and numeric protocol codes, e.g. ICC is
 * 5 and ECOMMERCE is 81. The reverse table is built by inverting the forward one, so each code
 * must belong to only one mode, or one of them would drop out of the reverse table.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class PosEntryMode {
	private static final Map<com.velneria.timapi.constants.PosEntryMode, Integer> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.PosEntryMode.MANUAL, 1);
		timApi2Protocol.put(com.velneria.timapi.constants.PosEntryMode.MAGSTRIPE, 2);
		timApi2Protocol.put(com.velneria.timapi.constants.PosEntryMode.ICC, 5);
		timApi2Protocol.put(com.velneria.timapi.constants.PosEntryMode.CONTACTLESS, 7);
		timApi2Protocol.put(com.velneria.timapi.constants.PosEntryMode.ECOMMERCE, 81);
	}

	private static final Map<Integer, com.velneria.timapi.constants.PosEntryMode> protocol2TimApi = new HashMap<>();

	static {
		// Built from the forward map so both directions stay in step.
		for (Map.Entry<com.velneria.timapi.constants.PosEntryMode, Integer> mapEntry : timApi2Protocol.entrySet()) {
			protocol2TimApi.put(mapEntry.getValue(), mapEntry.getKey());
		}
	}

	private PosEntryMode() {
	}

	public static int convert(final com.velneria.timapi.constants.PosEntryMode posEntryMode) {
		// The int return unboxes the stored Integer, so a mode without an entry throws
		// NullPointerException instead of returning null.
		return timApi2Protocol.get(posEntryMode);
	}

	/**
	 * Returns null for a value the library does not know.
	 */
	public static com.velneria.timapi.constants.PosEntryMode convert(final int posEntryMode) {
		return protocol2TimApi.get(posEntryMode);
	}
}
