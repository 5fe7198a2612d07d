package com.velneria.timapi.constants;

/**
 * Why a dialog ended.
 */
public enum Reason {
	CONFIRMED,
	CANCELLED,
	TIMEOUT
}
