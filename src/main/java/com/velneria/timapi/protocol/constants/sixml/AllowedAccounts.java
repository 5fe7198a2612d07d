/*
 * Converts between an EnumSet of account types and an integer bit mask in which CHEQUE is 1,
 * SAVINGS 2 and CREDIT 4.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public final class AllowedAccounts {
	private static final Map<com.velneria.timapi.constants.AllowedAccounts, Integer> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.AllowedAccounts.CHEQUE, 1);
		timApi2Protocol.put(com.velneria.timapi.constants.AllowedAccounts.SAVINGS, 2);
		timApi2Protocol.put(com.velneria.timapi.constants.AllowedAccounts.CREDIT, 4);
	}

	private static final Map<Integer, com.velneria.timapi.constants.AllowedAccounts> protocol2TimApi;

	static {
		protocol2TimApi = new HashMap<>();

		protocol2TimApi.put(timApi2Protocol.get(com.velneria.timapi.constants.AllowedAccounts.CHEQUE), com.velneria.timapi.constants.AllowedAccounts.CHEQUE);
		protocol2TimApi.put(timApi2Protocol.get(com.velneria.timapi.constants.AllowedAccounts.SAVINGS), com.velneria.timapi.constants.AllowedAccounts.SAVINGS);
		protocol2TimApi.put(timApi2Protocol.get(com.velneria.timapi.constants.AllowedAccounts.CREDIT), com.velneria.timapi.constants.AllowedAccounts.CREDIT);
	}

	private AllowedAccounts() {
	}

	/**
	 * ORs each member's flag, so {CHEQUE, CREDIT} gives 1|4 = 5 and an empty set gives 0; a
	 * constant missing from the map makes get return null, and unboxing it throws
	 * NullPointerException.
	 */
	public static int convert(final EnumSet<com.velneria.timapi.constants.AllowedAccounts> allowedAccounts) {
		int result = 0;

		for (com.velneria.timapi.constants.AllowedAccounts allowedAccount : allowedAccounts) {
			int flagValue = timApi2Protocol.get(allowedAccount);

			result |= flagValue;
		}

		return result;
	}

	/**
	 * Tests each known flag against the mask, so 6 yields {SAVINGS, CREDIT}; bits other than 1, 2
	 * and 4 are ignored, so 8 yields an empty set.
	 */
	public static EnumSet<com.velneria.timapi.constants.AllowedAccounts> convert(int allowedAccounts) {
		EnumSet<com.velneria.timapi.constants.AllowedAccounts> result = EnumSet.noneOf(com.velneria.timapi.constants.AllowedAccounts.class);

		for (Map.Entry<Integer, com.velneria.timapi.constants.AllowedAccounts> mapEntry : protocol2TimApi.entrySet()) {
			if ((mapEntry.getKey() & allowedAccounts) != 0) {
				result.add(mapEntry.getValue());
			}
		}

		return result;
	}

}
