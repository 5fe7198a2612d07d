/*
 * Packs a set of API print flags into the integer mask the protocol expects: each flag maps to its
 * own power of two, and convert ORs them together.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public final class PrintFlag {
	private static final Map<com.velneria.timapi.constants.PrintFlag, Integer> timApi2Protocol = new HashMap<>();

	static {
		// Each protocol value is a distinct single bit, so any set folds into one OR-ed mask.
		timApi2Protocol.put(com.velneria.timapi.constants.PrintFlag.SUPPRESS_HEADER, 1);
		timApi2Protocol.put(com.velneria.timapi.constants.PrintFlag.SUPPRESS_ECR_INFO, 2);
		timApi2Protocol.put(com.velneria.timapi.constants.PrintFlag.SUPPRESS_EFT_INFO, 4);
		timApi2Protocol.put(com.velneria.timapi.constants.PrintFlag.SUPPRESS_SIGNATURE, 8);
		timApi2Protocol.put(com.velneria.timapi.constants.PrintFlag.SUPPRESS_FOOTER, 16);
	}

	private PrintFlag() {
	}

	public static int convert(final EnumSet<com.velneria.timapi.constants.PrintFlag> printFlag) {
		// Starting at 0 means an empty set sends no flag; SUPPRESS_HEADER with SUPPRESS_FOOTER
		// gives 1 | 16 = 17.
		int result = 0;

		for (com.velneria.timapi.constants.PrintFlag value : printFlag) {
			result |= timApi2Protocol.get(value);
		}

		return result;
	}
}
