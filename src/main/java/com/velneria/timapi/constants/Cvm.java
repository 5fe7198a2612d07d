package com.velneria.timapi.constants;

/**
 * Cardholder verification method.
 */
public enum Cvm {
	NO_CVM,
	PIN,
	SIGNATURE,
	PIN_SIGNATURE,
	ON_DEVICE
}
