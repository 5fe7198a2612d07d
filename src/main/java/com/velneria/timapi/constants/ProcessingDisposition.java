package com.velneria.timapi.constants;

/**
 * Whether a transaction was processed online or offline.
 */
public enum ProcessingDisposition {
	ONLINE,
	OFFLINE
}
