/*
 * Encodes a set of allowed third-party apps as the integer bit mask the protocol expects.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public final class ThirdPartyApps {
	private static final Map<com.velneria.timapi.constants.ThirdPartyApps, Integer> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.ThirdPartyApps.LOYALTY, 1);
		timApi2Protocol.put(com.velneria.timapi.constants.ThirdPartyApps.VOUCHER, 2);
	}

	private ThirdPartyApps() {
	}

	public static int convert(final EnumSet<com.velneria.timapi.constants.ThirdPartyApps> thirdPartyApps) {
		int result = 0;

		for (com.velneria.timapi.constants.ThirdPartyApps value : thirdPartyApps) {
			// Each app owns its own bit, so OR-ing builds the mask: LOYALTY and VOUCHER give 1 | 2
			// = 3, and an empty set gives 0.
			result |= timApi2Protocol.get(value);
		}

		return result;
	}
}
