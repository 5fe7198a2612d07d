/*
 * Converts receipt recipients both ways between the API enum and protocol text, e.g. BOTH and
 * "Both". The second static block inverts the first table, so it relies on the first block having
 * run already and on each text being distinct.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class Recipient {
	private static final Map<com.velneria.timapi.constants.Recipient, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.Recipient.MERCHANT, "Merchant");
		timApi2Protocol.put(com.velneria.timapi.constants.Recipient.CARDHOLDER, "Cardholder");
		timApi2Protocol.put(com.velneria.timapi.constants.Recipient.BOTH, "Both");
	}

	private static final Map<String, com.velneria.timapi.constants.Recipient> protocol2TimApi = new HashMap<>();

	static {
		// Built from the forward map so both directions stay in step.
		for (Map.Entry<com.velneria.timapi.constants.Recipient, String> mapEntry : timApi2Protocol.entrySet()) {
			protocol2TimApi.put(mapEntry.getValue(), mapEntry.getKey());
		}
	}

	private Recipient() {
	}

	public static String convert(final com.velneria.timapi.constants.Recipient recipient) {
		return timApi2Protocol.get(recipient);
	}

	/**
	 * Returns null for a value the library does not know.
	 */
	public static com.velneria.timapi.constants.Recipient convert(final String recipient) {
		// Lookup is exact and case-sensitive: "Cardholder" gives CARDHOLDER, but "cardholder"
		// gives null.
		return protocol2TimApi.get(recipient);
	}
}
