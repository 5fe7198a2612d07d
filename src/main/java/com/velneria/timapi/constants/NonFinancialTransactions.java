package com.velneria.timapi.constants;

/**
 * Possible types of non-financial transaction request.
 * 
 * @see RequestData
 * 
 */
public enum NonFinancialTransactions {
	/** Constant to cancel a non-financial transaction. */
	CANCEL,
	/** Constant to request a single or multiple balance inquiries. */
	BALANCE_INQUIRY,
	/** Constant to request a client identification. */
	CLIENT_IDENTIFICATION,
	/** Constant to initiate a financial transaction. */
	INIT_TRANSACTION,
	/** Constant to request an activation of hold & commit. */
	HOLD_COMMIT,
	/** Constant to request an activation of two-step financial transaction processing. */
	RESERVATION,
	/** Constant to adjust an existing reservation. */
	ADJUST_RESERVATION,
	/** Constant to cancel an existing reservation. */
	CANCEL_RESERVATION,
	/** Constant to provide loyalty data. */
	LOYALTY_DATA,
	/** Constant to start the checkout process. */
	START_CHECKOUT,
	/** Constant to finish the checkout process successfully. */
	FINISH_CHECKOUT,
	/** Constant to provide data of loyalty basket.  */
	PROVIDE_LOYALTY_BASKET,
	/** Constant to provide VAS result. */
	PROVIDE_VAS_RESULT,
	/** Constant to request a tokenization of a card or wallet account. */
	ACCOUNT_VERIFICATION,
	/** Constant to request transmission of data to third party app. */
	THIRD_PARTY_APP_DATA,
	/** Constant to confirm the age check for requesting items. */
	AGE_CHECK
	}
