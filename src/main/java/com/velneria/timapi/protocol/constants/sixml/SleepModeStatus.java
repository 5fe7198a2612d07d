/*
 * Converts sleep mode status both ways between the API enum and protocol text, AWAKE with "Awake"
 * and ASLEEP with "Asleep". A later static block derives the reverse map from the forward one, so
 * a new status needs only one put to work in both directions.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class SleepModeStatus {
	private static final Map<com.velneria.timapi.constants.SleepModeStatus, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.SleepModeStatus.AWAKE, "Awake");
		timApi2Protocol.put(com.velneria.timapi.constants.SleepModeStatus.ASLEEP, "Asleep");
	}

	private static final Map<String, com.velneria.timapi.constants.SleepModeStatus> protocol2TimApi = new HashMap<>();

	static {
		// Built from the forward map so both directions stay in step.
		for (Map.Entry<com.velneria.timapi.constants.SleepModeStatus, String> mapEntry : timApi2Protocol.entrySet()) {
			protocol2TimApi.put(mapEntry.getValue(), mapEntry.getKey());
		}
	}

	private SleepModeStatus() {
	}

	public static String convert(final com.velneria.timapi.constants.SleepModeStatus sleepModeStatus) {
		return timApi2Protocol.get(sleepModeStatus);
	}

	/**
	 * Returns null for a value the library does not know.
	 */
	public static com.velneria.timapi.constants.SleepModeStatus convert(final String sleepModeStatus) {
		// Unknown or null text gives null.
		return protocol2TimApi.get(sleepModeStatus);
	}
}
