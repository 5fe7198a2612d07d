package com.velneria.timapi.constants;

/**
 * Clearing mode of an NGV transaction.
 */
public enum NgvMode {
	IMMEDIATE,
	DELAYED
}
