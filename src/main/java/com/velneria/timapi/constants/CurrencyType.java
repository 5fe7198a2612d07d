package com.velneria.timapi.constants;

/**
 * Whether a currency is the local one or a foreign one.
 */
public enum CurrencyType {
	LOCAL,
	FOREIGN
}
