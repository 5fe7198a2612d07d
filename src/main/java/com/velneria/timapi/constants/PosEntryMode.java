package com.velneria.timapi.constants;

/**
 * How the card data was read.
 */
public enum PosEntryMode {
	MANUAL,
	MAGSTRIPE,
	ICC,
	CONTACTLESS,
	ECOMMERCE
}
