package com.velneria.timapi.constants;

/**
 * Types of ResourceParameter.
 * 
 */
public enum ResourceParameterType {
	/** Constant for code check type. */
	CODE_CHECK_TYPE,
	/** Constant for code check key identifier. */
	CODE_CHECK_KEY_ID,
	/** Constant for code check data. */
	CODE_CHECK_DATA,
	/** Constant for regular data query type. */
	REGULAR_DATA_QUERY_TYPE,
	/** Constant for regular data. */
	REGULAR_DATA,
	/** Constant for Petrol card data 1. */
	PETROL_CARD_DATA1,
	/** Constant for Petrol card data 2. */
	PETROL_CARD_DATA2,
	/** Constant for Petrol card data 3. */
	PETROL_CARD_DATA3,
	/** Constant for active readers. */
	ACTIVE_READERS,
	/** Constant for exponent. */
	EXPONENT,
	/** Constant for key mode F1. */
	KEY_MODE_F1,
	/** Constant for key mode F2. */
	KEY_MODE_F2,
	/** Constant for key mode F3. */
	KEY_MODE_F3,
	/** Constant for PIN retry counter. */
	PIN_RETRY_COUNTER}
