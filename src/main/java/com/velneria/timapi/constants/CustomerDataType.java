package com.velneria.timapi.constants;

/**
 * Kinds of customer data sent with a transaction.
 */
public enum CustomerDataType {
	NAME,
	EMAIL,
	PHONE
}
