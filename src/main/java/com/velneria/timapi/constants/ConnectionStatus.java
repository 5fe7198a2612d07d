package com.velneria.timapi.constants;

/**
 * Connection state of the terminal as seen by the library.
 */
public enum ConnectionStatus {
	DISCONNECTED,
	LOGGED_OUT,
	LOGGED_IN
}
