package com.velneria.timapi.constants;

/**
 * How the library reaches the terminal.
 */
public enum ConnectionMode {
	NONE,
	BROADCAST,
	ON_FIX_IP,
	PCL,
	INTENT
}
