/*
 * Translates cardholder verification methods between the API enum and protocol text in both
 * directions. Outgoing values go through timApi2Protocol, e.g. PIN_SIGNATURE gives "PinSignature";
 * incoming text goes through protocol2TimApi, which the second static block fills by inverting the
 * first, so "OnDevice" gives ON_DEVICE.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class Cvm {
	private static final Map<com.velneria.timapi.constants.Cvm, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.Cvm.NO_CVM, "NoCvm");
		timApi2Protocol.put(com.velneria.timapi.constants.Cvm.PIN, "Pin");
		timApi2Protocol.put(com.velneria.timapi.constants.Cvm.SIGNATURE, "Signature");
		timApi2Protocol.put(com.velneria.timapi.constants.Cvm.PIN_SIGNATURE, "PinSignature");
		timApi2Protocol.put(com.velneria.timapi.constants.Cvm.ON_DEVICE, "OnDevice");
	}

	private static final Map<String, com.velneria.timapi.constants.Cvm> protocol2TimApi = new HashMap<>();

	static {
		// Built from the forward map so both directions stay in step.
		for (Map.Entry<com.velneria.timapi.constants.Cvm, String> mapEntry : timApi2Protocol.entrySet()) {
			protocol2TimApi.put(mapEntry.getValue(), mapEntry.getKey());
		}
	}

	private Cvm() {
	}

	public static String convert(final com.velneria.timapi.constants.Cvm cvm) {
		return timApi2Protocol.get(cvm);
	}

	/**
	 * Returns null for a value the library does not know.
	 */
	public static com.velneria.timapi.constants.Cvm convert(final String cvm) {
		// Matching is exact, so text with other casing or surrounding spaces returns null.
		return protocol2TimApi.get(cvm);
	}
}
