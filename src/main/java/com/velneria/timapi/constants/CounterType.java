package com.velneria.timapi.constants;

/**
 * Kind of counters in a balance: the running ones or those of a closed period.
 */
public enum CounterType {
	ACTIVE,
	BALANCE
}
