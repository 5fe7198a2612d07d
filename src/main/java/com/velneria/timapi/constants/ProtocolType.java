package com.velneria.timapi.constants;

/**
 * Protocols the library can speak.
 */
public enum ProtocolType {
	SIXML
}
