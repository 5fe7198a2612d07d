package com.velneria.timapi.constants;

/**
 * Action the merchant must take after a transaction.
 */
public enum MerchantAction {
	NONE,
	SIGNATURE
}
