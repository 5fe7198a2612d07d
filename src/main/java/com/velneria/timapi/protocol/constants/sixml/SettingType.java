/*
 * Maps API setting types to protocol text, LANGUAGE to "Language", BRIGHTNESS to "Brightness" and
 * VOLUME to "Volume"; convert works one way only and returns null for a setting the table lacks.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class SettingType {
	private static final Map<com.velneria.timapi.constants.SettingType, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.SettingType.LANGUAGE, "Language");
		timApi2Protocol.put(com.velneria.timapi.constants.SettingType.BRIGHTNESS, "Brightness");
		timApi2Protocol.put(com.velneria.timapi.constants.SettingType.VOLUME, "Volume");
	}

	private SettingType() {
	}

	public static String convert(final com.velneria.timapi.constants.SettingType settingType) {
		return timApi2Protocol.get(settingType);
	}
}
