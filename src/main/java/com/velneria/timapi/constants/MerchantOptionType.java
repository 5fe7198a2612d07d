package com.velneria.timapi.constants;

/**
 * Types of merchant options sent with a transaction.
 */
public enum MerchantOptionType {
	ADDITIONAL_MERCHANT_DATA,
	RECEIPT_NUMBER
}
