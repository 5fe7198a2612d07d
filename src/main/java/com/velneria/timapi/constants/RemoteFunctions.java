package com.velneria.timapi.constants;

/**
 * Remote functions a terminal can support.
 */
public enum RemoteFunctions {
	DEVICE_MAINTENANCE,
	SCREENSHOT
}
