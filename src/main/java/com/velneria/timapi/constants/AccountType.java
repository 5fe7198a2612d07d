package com.velneria.timapi.constants;

/**
 * Account type of the card used.
 */
public enum AccountType {
	DEFAULT,
	SAVINGS,
	CHEQUE,
	CREDIT
}
