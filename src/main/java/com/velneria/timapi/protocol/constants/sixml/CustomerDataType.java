/*
 * Turns an API CustomerDataType into the protocol word sent for it, e.g. EMAIL gives "Email"; the
 * lookup is a plain map read, so an unmapped or null value comes back as null.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class CustomerDataType {
	private static final Map<com.velneria.timapi.constants.CustomerDataType, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.CustomerDataType.NAME, "Name");
		timApi2Protocol.put(com.velneria.timapi.constants.CustomerDataType.EMAIL, "Email");
		timApi2Protocol.put(com.velneria.timapi.constants.CustomerDataType.PHONE, "Phone");
	}

	private CustomerDataType() {
	}

	public static String convert(final com.velneria.timapi.constants.CustomerDataType customerDataType) {
		return timApi2Protocol.get(customerDataType);
	}
}
