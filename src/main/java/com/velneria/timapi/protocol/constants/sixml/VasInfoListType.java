/*
 * Translates the library's VAS info list types, request and result, into their SIXml text in one
 * direction only; convert gives null for null or for an unmapped constant.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class VasInfoListType {
	private static final Map<com.velneria.timapi.constants.VasInfoListType, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.VasInfoListType.REQUEST, "Request");
		timApi2Protocol.put(com.velneria.timapi.constants.VasInfoListType.RESULT, "Result");
	}

	private VasInfoListType() {
	}

	public static String convert(final com.velneria.timapi.constants.VasInfoListType vasInfoListType) {
		return timApi2Protocol.get(vasInfoListType);
	}
}
