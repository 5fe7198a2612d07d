/*
 * Maps the API protocol levels to the integer the protocol uses and back; only the forward table
 * is filled by hand, and the reverse table is derived from it.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class ProtocolLevel {
	private static final Map<com.velneria.timapi.constants.ProtocolLevel, Integer> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.ProtocolLevel.LEVEL_1, 1);
	}

	private static final Map<Integer, com.velneria.timapi.constants.ProtocolLevel> protocol2TimApi = new HashMap<>();

	static {
		// Static blocks run in textual order, so the forward table is full before this loop
		// inverts it; LEVEL_1 gives 1 and back.
		for (Map.Entry<com.velneria.timapi.constants.ProtocolLevel, Integer> mapEntry : timApi2Protocol.entrySet()) {
			protocol2TimApi.put(mapEntry.getValue(), mapEntry.getKey());
		}
	}

	private ProtocolLevel() {
	}

	public static int convert(final com.velneria.timapi.constants.ProtocolLevel protocolLevel) {
		// A level without an entry yields null, and unboxing that to int throws
		// NullPointerException.
		return timApi2Protocol.get(protocolLevel);
	}

	/**
	 * Returns null for a value the library does not know.
	 */
	public static com.velneria.timapi.constants.ProtocolLevel convert(final int protocolLevel) {
		return protocol2TimApi.get(protocolLevel);
	}
}
