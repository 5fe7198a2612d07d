/*
 * Converts card reader status both ways between the API enum and protocol text. The forward table
 * is filled first and the reverse one is then built from it, so the static blocks must stay in
 * this textual order. Both lookups are exact and case-sensitive, so "nocard" does not match
 * "NoCard".
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class CardReaderStatus {
	private static final Map<com.velneria.timapi.constants.CardReaderStatus, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.CardReaderStatus.NO_CARD, "NoCard");
		timApi2Protocol.put(com.velneria.timapi.constants.CardReaderStatus.CARD_INSERTED, "CardInserted");
	}

	private static final Map<String, com.velneria.timapi.constants.CardReaderStatus> protocol2TimApi = new HashMap<>();

	static {
		// Built from the forward map so both directions stay in step.
		for (Map.Entry<com.velneria.timapi.constants.CardReaderStatus, String> mapEntry : timApi2Protocol.entrySet()) {
			protocol2TimApi.put(mapEntry.getValue(), mapEntry.getKey());
		}
	}

	private CardReaderStatus() {
	}

	public static String convert(final com.velneria.timapi.constants.CardReaderStatus cardReaderStatus) {
		return timApi2Protocol.get(cardReaderStatus);
	}

	/**
	 * Returns null for a value the library does not know.
	 */
	public static com.velneria.timapi.constants.CardReaderStatus convert(final String cardReaderStatus) {
		return protocol2TimApi.get(cardReaderStatus);
	}
}
