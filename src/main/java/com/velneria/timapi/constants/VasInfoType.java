package com.velneria.timapi.constants;

/**
 * Kinds of value added services information.
 */
public enum VasInfoType {
	LOYALTY_ID,
	COUPON_ID,
	CUSTOMER_ID
}
