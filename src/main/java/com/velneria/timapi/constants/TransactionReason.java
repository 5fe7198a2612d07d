package com.velneria.timapi.constants;

/**
 * Why a card-on-file transaction is made.
 */
public enum TransactionReason {
	INITIAL,
	RECURRING,
	UNSCHEDULED
}
