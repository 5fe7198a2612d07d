/*
 * Folds a set of API guides into one integer bit mask for the protocol: each guide maps to its own
 * power of two, and convert ORs together the bits of every member.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public final class Guides {
	private static final Map<com.velneria.timapi.constants.Guides, Integer> timApi2Protocol = new HashMap<>();

	static {
		// Each protocol value is a distinct single bit, so any set folds into one OR-ed mask.
		timApi2Protocol.put(com.velneria.timapi.constants.Guides.RETAIL, 1);
		timApi2Protocol.put(com.velneria.timapi.constants.Guides.UNATTENDED, 2);
		timApi2Protocol.put(com.velneria.timapi.constants.Guides.PETROL, 4);
		timApi2Protocol.put(com.velneria.timapi.constants.Guides.GASTRO, 8);
		timApi2Protocol.put(com.velneria.timapi.constants.Guides.AUSTRIAN_USE_CASES, 16);
		timApi2Protocol.put(com.velneria.timapi.constants.Guides.VALUE_ADDED_SERVICES, 32);
		timApi2Protocol.put(com.velneria.timapi.constants.Guides.BANKING, 64);
	}

	private Guides() {
	}

	public static int convert(final EnumSet<com.velneria.timapi.constants.Guides> guides) {
		// An empty set gives 0; RETAIL with PETROL gives 1 | 4 = 5. Every member needs a table
		// entry, since unboxing a missing one throws NullPointerException.
		int result = 0;

		for (com.velneria.timapi.constants.Guides value : guides) {
			result |= timApi2Protocol.get(value);
		}

		return result;
	}
}
