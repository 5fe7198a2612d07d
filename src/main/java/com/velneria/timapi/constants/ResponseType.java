package com.velneria.timapi.constants;

/**
 * Outcome of a card command.
 */
public enum ResponseType {
	POSITIVE,
	NEGATIVE
}
