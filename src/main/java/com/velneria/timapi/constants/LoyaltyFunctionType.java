/*
 * Lists the loyalty functions as constants, in declared order.
 */
package com.velneria.timapi.constants;

/**
 * Loyalty functions.
 */
public enum LoyaltyFunctionType {
	QUERY,
	COLLECT,
	REDEEM
}
