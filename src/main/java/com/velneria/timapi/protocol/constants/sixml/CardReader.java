/*
 * Translates an API CardReader value into its protocol text through a fixed table, e.g.
 * CONTACTLESS gives "Contactless"; a value absent from the table, or null, yields null.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class CardReader {
	private static final Map<com.velneria.timapi.constants.CardReader, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.CardReader.ICC, "Icc");
		timApi2Protocol.put(com.velneria.timapi.constants.CardReader.MAGSTRIPE, "Magstripe");
		timApi2Protocol.put(com.velneria.timapi.constants.CardReader.CONTACTLESS, "Contactless");
	}

	private CardReader() {
	}

	public static String convert(final com.velneria.timapi.constants.CardReader cardReader) {
		return timApi2Protocol.get(cardReader);
	}
}
