package com.velneria.timapi.constants;

/**
 * Possible values of item type in RECEIPT_ITEM array.
 * 
 */
public enum ReceiptItemType {
	/** Constant for ACT_ID. */
	ACT_ID,
	/** Constant for ACC_PER. */
	ACC_PER,
	/** Constant for ACQ_ID. */
	ACQ_ID,
	/** Constant for AID. */
	AID,
	/** Constant for AMOUNT. */
	AMOUNT,
	/** Constant for AMOUNT_DCC. */
	AMOUNT_DCC,
	/** Constant for AMOUNT_OTHER. */
	AMOUNT_OTHER,
	/** Constant for AMOUNT_RESERVATION. */
	AMOUNT_RESERVATION,
	/** Constant for AMOUNT_SALDO. */
	AMOUNT_SALDO,
	/** Constant for AMOUNT_TIP. */
	AMOUNT_TIP,
	/** Constant for AUTH_CODE. */
	AUTH_CODE,
	/** Constant for AUTH_RESLT. */
	AUTH_RESLT,
	/** Constant for AUTH_RESP_C. */
	AUTH_RESP_C,
	/** Constant for AUTH_RESP_TEXT_C. */
	AUTH_RESP_TEXT_C,
	/** Constant for BRAND_NAME. */
	BRAND_NAME,
	/** Constant for CURRENCY. */
	CURRENCY,
	/** Constant for CURRENCY_DCC. */
	CURRENCY_DCC,
	/** Constant for DCC_DISCLAIMER. */
	DCC_DISCLAIMER,
	/** Constant for DISCLAIMER. */
	DISCLAIMER,
	/** Constant for EXPONENT. */
	EXPONENT,
	/** Constant for EXPONENT_DCC. */
	EXPONENT_DCC,
	/** Constant for MARKUP_DCC. */
	MARKUP_DCC,
	/** Constant for MARKUP_EXPONENT_DCC. */
	MARKUP_EXPONENT_DCC,
	/** Constant for CARD_NUMBER_PRINTABLE (for receipt printout - merchant). */
	CARD_NUMBER_PRINTABLE_MERCHANT,
	/** Constant for CARD_NUMBER_PRINTABLE (for receipt printout - cardholder). */
	CARD_NUMBER_PRINTABLE_CARDHOLDER,
	/** Constant for RATE_DCC. */
	RATE_DCC,
	/** Constant for RATE_EXPONENT_DCC. */
	RATE_EXPONENT_DCC,
	/** Constant for TIME_STAMP_DATE. */
	TIME_STAMP_DATE,
	/** Constant for TIME_STAMP_TIME. */
	TIME_STAMP_TIME,
	/** Constant for TRM_ID. */
	TRM_ID,
	/** Constant for TRX_REF_NUM. */
	TRX_REF_NUM,
	/** Constant for TRX_SEQ_CNT. */
	TRX_SEQ_CNT,
	/** Constant for POS_ENTRY_MODE. */
	POS_ENTRY_MODE,
	/** Constant for CARD_EXPIRY_DATE. */
	CARD_EXPIRY_DATE,
	/** Constant for CARD_NUMBER_ENC. */
	CARD_NUMBER_ENC,
	/** Constant for ECR_SEQ_COUNTER. */
	ECR_SEQ_COUNTER,
	/** Constant for PAN_RECEIPT_DOL. */
	PAN_RECEIPT_DOL,
	/** Constant for PAN_RECEIPT_DOL_INDEX. */
	PAN_RECEIPT_DOL_INDEX,
	/** Constant for PRE_AUTHORIZATION_EXP_DATE. */
	PRE_AUTHORIZATION_EXP_DATE,
	/** Constant for TENDER_NAME. */
	TENDER_NAME,
	/** Constant for NUMBER_OF_INSTALLMENTS. */
	NUMBER_OF_INSTALLMENTS,
	/** Constant for INSTALLMENT_DISCLAIMER. */
	INSTALLMENT_DISCLAIMER,
	/** Constant for ORIGINAL_AID. */
	ORIGINAL_AID,
	/** Constant for ORIGINAL_CARD_NUMBER_PRINTABLE. */
	ORIGINAL_CARD_NUMBER_PRINTABLE,
	/** Constant for ORIGINAL_BRAND_NAME. */
	ORIGINAL_BRAND_NAME,
	/** Constant for ORIGINAL_CARD_COUNTRY_CODE. */
	ORIGINAL_CARD_COUNTRY_CODE,
	/** Constant for ORIGINAL_TENDER_NAME. */
	ORIGINAL_TENDER_NAME,
	/** Constant for ORIGINAL_TRANS_REF. */
	ORIGINAL_TRANS_REF,
	/** Constant for AMOUNT_INSTALLMENT_FEE. */
	AMOUNT_INSTALLMENT_FEE,
	/** Constant for AMOUNT_INSTALLMENT_TOTAL. */
	AMOUNT_INSTALLMENT_TOTAL,
	/** Constant for AMOUNT_INSTALLMENT_FIRST. */
	AMOUNT_INSTALLMENT_FIRST,
	/** Constant for AMOUNT_INSTALLMENT_ONE. */
	AMOUNT_INSTALLMENT_ONE,
	/** Constant for INTEREST_INSTALLMENT. */
	INTEREST_INSTALLMENT,
	/** Constant for MARKUP_DCC_REGULATED. */
	MARKUP_DCC_REGULATED,
	/** Constant for MARKUP_EXPONENT_DCC_REGULATED. */
	MARKUP_EXPONENT_DCC_REGULATED,
	/** Constant for RATE_DCC_REGULATED. */
	RATE_DCC_REGULATED,
	/** Constant for RATE_EXPONENT_DCC_REGULATED. */
	RATE_EXPONENT_DCC_REGULATED,
	/** Constant for KEY_PAN_RECEIPT_INDEX. */
	KEY_PAN_RECEIPT_INDEX,
	/** Constant for ADDITIONAL_MERCHANT_DATA. */
	ADDITIONAL_MERCHANT_DATA,
	/** Constant for MULTI_ACCOUNT_INDEX. */
	MULTI_ACCOUNT_INDEX,
	/** Constant for MULTI_CONTRACT_INDEX. */
	MULTI_CONTRACT_INDEX,
	/** Constant for MERCHANT_TID. */
	MERCHANT_TID,
	/** Constant for CLERK_IDENTIFIER. */
	CLERK_IDENTIFIER,
	/** Constant for FUEL_DISPENSER_NUMBER. */
	FUEL_DISPENSER_NUMBER,
	/** Constant for POSDNUMBER. */
	POSDNUMBER,
	/** Constant for RECEIPT_NUMBER. */
	RECEIPT_NUMBER,
	/** Constant for SHIFT_NUMBER. */
	SHIFT_NUMBER,
	/** Constant for CARD_PRODUCT_TYPE. */
	CARD_PRODUCT_TYPE,
	/** Constant for ACCOUNT_TYPE. */
	ACCOUNT_TYPE,
	/** Constant for SURCHARGE_AMOUNT. */
	SURCHARGE_AMOUNT,
	/** Constant for ORIGINAL_TRX_REF_NUM. */
	ORIGINAL_TRX_REF_NUM,
	/** Constant for SIGNATURE_LINE. */
	SIGNATURE_LINE,
	/** Constant for ORIGINAL_TRANS_SEQ. */
	ORIGINAL_TRANS_SEQ}
