package com.velneria.timapi.constants;

/**
 * Protocol levels known to the library.
 */
public enum ProtocolLevel {
	LEVEL_1
}
