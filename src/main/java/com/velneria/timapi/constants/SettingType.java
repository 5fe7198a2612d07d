package com.velneria.timapi.constants;

/**
 * Terminal settings that can be changed.
 */
public enum SettingType {
	LANGUAGE,
	BRIGHTNESS,
	VOLUME
}
