package com.velneria.timapi.constants;

/**
 * Kind of token standing in for a card number.
 */
public enum TokenPanType {
	NETWORK,
	ISSUER
}
