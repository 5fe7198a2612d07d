/*
 * Translates result codes between the API enum and the numeric wire value in both directions. The
 * forward table pairs each code with its value, and a later static block inverts it, so both
 * lookups cover exactly the same codes. The entries fall into blocks by hundreds: 0 for OK, then
 * 100 to 103, 200 to 204 and 300 to 301.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

/**
 * Numeric ResultCode attribute of a response. API_ codes and REQUEST_PENDING arise in the library
 * and have no wire value.
 */
public final class ResultCode {
	private static final Map<com.velneria.timapi.constants.ResultCode, Long> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.ResultCode.OK, 0L);
		timApi2Protocol.put(com.velneria.timapi.constants.ResultCode.DECLINED_GENERIC, 100L);
		timApi2Protocol.put(com.velneria.timapi.constants.ResultCode.DECLINED_INVALID_MERCHANT, 101L);
		timApi2Protocol.put(com.velneria.timapi.constants.ResultCode.DECLINED_TRX_INVALID, 102L);
		timApi2Protocol.put(com.velneria.timapi.constants.ResultCode.ACTION_NOT_ALLOWED_ON_THE_TRANSACTION, 103L);
		timApi2Protocol.put(com.velneria.timapi.constants.ResultCode.SIXML_GENERAL_ERROR, 200L);
		timApi2Protocol.put(com.velneria.timapi.constants.ResultCode.SIXML_INVALID_REQUEST, 201L);
		timApi2Protocol.put(com.velneria.timapi.constants.ResultCode.SIXML_WRONG_STATE, 202L);
		timApi2Protocol.put(com.velneria.timapi.constants.ResultCode.SIXML_TERMINAL_BUSY, 203L);
		timApi2Protocol.put(com.velneria.timapi.constants.ResultCode.SIXML_UNKNOWN_REFERENCE_NUMBER, 204L);
		timApi2Protocol.put(com.velneria.timapi.constants.ResultCode.TIM_COMMUNICATION_FAILURE, 300L);
		timApi2Protocol.put(com.velneria.timapi.constants.ResultCode.TIM_CONNECT_FAIL_PAYMENT_HOST, 301L);
	}

	private static final Map<Long, com.velneria.timapi.constants.ResultCode> protocol2TimApi = new HashMap<>();

	static {
		// The wire values are all distinct, so no reverse entry is overwritten; a repeated value
		// would keep just one code, chosen by HashMap iteration order.
		for (Map.Entry<com.velneria.timapi.constants.ResultCode, Long> mapEntry : timApi2Protocol.entrySet()) {
			protocol2TimApi.put(mapEntry.getValue(), mapEntry.getKey());
		}
	}

	private ResultCode() {
	}

	/**
	 * Returns null for a code that never goes over the wire.
	 */
	public static Long convert(final com.velneria.timapi.constants.ResultCode resultCode) {
		// Returns Long rather than long so that null can mean there is no wire value;
		// TIM_COMMUNICATION_FAILURE gives 300.
		return timApi2Protocol.get(resultCode);
	}

	/**
	 * Returns null for a value the library does not know.
	 */
	public static com.velneria.timapi.constants.ResultCode convert(final long resultCode) {
		// The long is boxed to Long for the lookup, so 203 gives SIXML_TERMINAL_BUSY and 250 gives
		// null.
		return protocol2TimApi.get(resultCode);
	}
}
