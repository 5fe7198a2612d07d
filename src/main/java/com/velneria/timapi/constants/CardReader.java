package com.velneria.timapi.constants;

/**
 * Card readers of the terminal.
 */
public enum CardReader {
	ICC,
	MAGSTRIPE,
	CONTACTLESS
}
