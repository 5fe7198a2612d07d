package com.velneria.timapi.constants;

/**
 * Transaction state of the terminal.
 */
public enum TransactionStatus {
	IDLE,
	BUSY,
	WAIT_FOR_COMMIT
}
