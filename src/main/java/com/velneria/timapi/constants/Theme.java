package com.velneria.timapi.constants;

/**
 * Look of terminal screens.
 */
public enum Theme {
	SIX
}
