/*
 * Translates the library's transaction reason constants into the text that SIXml messages carry,
 * in one direction only. The table is filled once during class initialisation, and convert gives
 * null for a null argument or for any constant without an entry.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class TransactionReason {
	private static final Map<com.velneria.timapi.constants.TransactionReason, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.TransactionReason.INITIAL, "Initial");
		timApi2Protocol.put(com.velneria.timapi.constants.TransactionReason.RECURRING, "Recurring");
		timApi2Protocol.put(com.velneria.timapi.constants.TransactionReason.UNSCHEDULED, "Unscheduled");
	}

	private TransactionReason() {
	}

	public static String convert(final com.velneria.timapi.constants.TransactionReason transactionReason) {
		return timApi2Protocol.get(transactionReason);
	}
}
