package com.velneria.timapi.constants;

/**
 * Who a receipt or receipt item is for.
 */
public enum Recipient {
	MERCHANT,
	CARDHOLDER,
	BOTH
}
