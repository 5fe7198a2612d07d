/*
 * Translates transaction statuses both ways between the library constants and their SIXml text. A
 * forward map is filled first and a reverse map is copied from it. Each direction returns null
 * when the lookup finds no entry.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class TransactionStatus {
	private static final Map<com.velneria.timapi.constants.TransactionStatus, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.TransactionStatus.IDLE, "Idle");
		timApi2Protocol.put(com.velneria.timapi.constants.TransactionStatus.BUSY, "Busy");
		timApi2Protocol.put(com.velneria.timapi.constants.TransactionStatus.WAIT_FOR_COMMIT, "WaitForCommit");
	}

	/**
	 * Static initialisers run in text order, so this map and the loop below run only after the
	 * forward map is filled; placing them above it would leave the reverse map empty.
	 */
	private static final Map<String, com.velneria.timapi.constants.TransactionStatus> protocol2TimApi = new HashMap<>();

	static {
		// Built from the forward map so both directions stay in step.
		for (Map.Entry<com.velneria.timapi.constants.TransactionStatus, String> mapEntry : timApi2Protocol.entrySet()) {
			protocol2TimApi.put(mapEntry.getValue(), mapEntry.getKey());
		}
	}

	private TransactionStatus() {
	}

	public static String convert(final com.velneria.timapi.constants.TransactionStatus transactionStatus) {
		return timApi2Protocol.get(transactionStatus);
	}

	/**
	 * Returns null for a value the library does not know.
	 */
	public static com.velneria.timapi.constants.TransactionStatus convert(final String transactionStatus) {
		// Matching is exact: WaitForCommit gives WAIT_FOR_COMMIT, while waitforcommit or a null
		// argument gives null.
		return protocol2TimApi.get(transactionStatus);
	}
}
