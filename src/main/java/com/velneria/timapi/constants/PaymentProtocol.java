package com.velneria.timapi.constants;

/**
 * Possible values in the PAYMENT_PROTOCOL field.
 * 
 *
 */
public enum PaymentProtocol {
	/** Constant indicating EP2 payment. */
	EP2,
	/** Constant indicating EV payment. */
	EV,
	/** Constant indicating VM payment. */
	VM,
	/** Constant indicating V3CXML payment. */
	V3CXML,
	/** Constant indicating CTAP payment. */
	CTAP
	}
