package com.velneria.timapi.constants;

/**
 * Function announced to the terminal by an init transaction.
 */
public enum FunctionHint {
	PURCHASE,
	CREDIT,
	REVERSAL
}
