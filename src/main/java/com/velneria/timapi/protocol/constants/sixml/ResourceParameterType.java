/*
 * Maps API resource parameter types to their protocol parameter names, one way, through a table
 * filled in the static block. Each name is the constant name in mixed case without underscores,
 * e.g. PIN_RETRY_COUNTER gives "PinRetryCounter", and a trailing digit is kept, so KEY_MODE_F2
 * gives "KeyModeF2".
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class ResourceParameterType {
	private static final Map<com.velneria.timapi.constants.ResourceParameterType, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.ResourceParameterType.CODE_CHECK_TYPE, "CodeCheckType");
		timApi2Protocol.put(com.velneria.timapi.constants.ResourceParameterType.CODE_CHECK_KEY_ID, "CodeCheckKeyId");
		timApi2Protocol.put(com.velneria.timapi.constants.ResourceParameterType.CODE_CHECK_DATA, "CodeCheckData");
		timApi2Protocol.put(com.velneria.timapi.constants.ResourceParameterType.REGULAR_DATA_QUERY_TYPE, "RegularDataQueryType");
		timApi2Protocol.put(com.velneria.timapi.constants.ResourceParameterType.REGULAR_DATA, "RegularData");
		// The three petrol card data slots are separate types whose names differ only in the final
		// digit.
		timApi2Protocol.put(com.velneria.timapi.constants.ResourceParameterType.PETROL_CARD_DATA1, "PetrolCardData1");
		timApi2Protocol.put(com.velneria.timapi.constants.ResourceParameterType.PETROL_CARD_DATA2, "PetrolCardData2");
		timApi2Protocol.put(com.velneria.timapi.constants.ResourceParameterType.PETROL_CARD_DATA3, "PetrolCardData3");
		timApi2Protocol.put(com.velneria.timapi.constants.ResourceParameterType.ACTIVE_READERS, "ActiveReaders");
		timApi2Protocol.put(com.velneria.timapi.constants.ResourceParameterType.EXPONENT, "Exponent");
		timApi2Protocol.put(com.velneria.timapi.constants.ResourceParameterType.KEY_MODE_F1, "KeyModeF1");
		timApi2Protocol.put(com.velneria.timapi.constants.ResourceParameterType.KEY_MODE_F2, "KeyModeF2");
		timApi2Protocol.put(com.velneria.timapi.constants.ResourceParameterType.KEY_MODE_F3, "KeyModeF3");
		timApi2Protocol.put(com.velneria.timapi.constants.ResourceParameterType.PIN_RETRY_COUNTER, "PinRetryCounter");
	}

	private ResourceParameterType() {
	}

	/**
	 * A type without an entry returns null, so a new constant in the API enum also needs a put in
	 * the static block before convert gives a name for it.
	 */
	public static String convert(final com.velneria.timapi.constants.ResourceParameterType resourceParameterType) {
		return timApi2Protocol.get(resourceParameterType);
	}
}
