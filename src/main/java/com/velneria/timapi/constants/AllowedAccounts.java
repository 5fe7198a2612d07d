package com.velneria.timapi.constants;

/**
 * Accounts the cardholder may choose from.
 */
public enum AllowedAccounts {
	CHEQUE,
	SAVINGS,
	CREDIT
}
