/*
 * Converts management status both ways between the API enum and protocol text, e.g. DIALOG_MODE
 * and "DialogMode". The first static block fills the forward table and the second inverts it, so
 * the second must come after, since static blocks run in textual order.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class ManagementStatus {
	private static final Map<com.velneria.timapi.constants.ManagementStatus, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.ManagementStatus.CLOSED, "Closed");
		timApi2Protocol.put(com.velneria.timapi.constants.ManagementStatus.OPEN, "Open");
		timApi2Protocol.put(com.velneria.timapi.constants.ManagementStatus.DIALOG_MODE, "DialogMode");
	}

	private static final Map<String, com.velneria.timapi.constants.ManagementStatus> protocol2TimApi = new HashMap<>();

	static {
		// Built from the forward map so both directions stay in step.
		for (Map.Entry<com.velneria.timapi.constants.ManagementStatus, String> mapEntry : timApi2Protocol.entrySet()) {
			protocol2TimApi.put(mapEntry.getValue(), mapEntry.getKey());
		}
	}

	private ManagementStatus() {
	}

	public static String convert(final com.velneria.timapi.constants.ManagementStatus managementStatus) {
		return timApi2Protocol.get(managementStatus);
	}

	/**
	 * Returns null for a value the library does not know.
	 */
	public static com.velneria.timapi.constants.ManagementStatus convert(final String managementStatus) {
		// Text from the other side that matches no entry yields null, so callers must handle that
		// case rather than expect a status.
		return protocol2TimApi.get(managementStatus);
	}
}
