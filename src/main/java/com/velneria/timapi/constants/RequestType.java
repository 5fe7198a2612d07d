package com.velneria.timapi.constants;

/**
 * Possible types of supported request in TIM API.
 * <p>
 * This type is used to identify Request objects in terms of REQUEST/RESPONSE conversation.
 * </p>
 * 
 */
public enum RequestType {
	/** Constant designating connect request. */
	CONNECT,
	/** Constant designating activate request. */
	ACTIVATE,
	/** Constant designating application information request. */
	APPLICATION_INFORMATION,
	/** Constant designating balance request. */
	BALANCE,
	/** Constant designating change settings request. */
	CHANGE_SETTINGS,
	/** Constant designating commit request. */
	COMMIT,
	/** Constant designating counter request. */
	COUNTER_REQUEST,
	/** Constant designating deactivate request. */
	DEACTIVATE,
	/** Constant designating DCC rates request. */
	DCC_RATES,
	/** Constant designating hardware information request. */
	HARDWARE_INFORMATION,
	/** Constant designating init transaction request. */
	INIT_TRANSACTION,
	/** Constant designating init transaction with dialog request. */
	INIT_TRANSACTION_WITH_DIALOG,
	/** Constant designating login request. */
	LOGIN,
	/** Constant designating logout request. */
	LOGOUT,
	/** Constant designating reboot request. */
	REBOOT,
	/** Constant designating reconciliation request. */
	RECONCILIATION,
	/** Constant designating receipt request. */
	RECEIPT_REQUEST,
	/** Constant designating reconfig request. */
	RECONFIG,
	/** Constant designating rollback request. */
	ROLLBACK,
	/** Constant designating system information request. */
	SYSTEM_INFORMATION,
	/** Constant designating software update request. */
	SOFTWARE_UPDATE,
	/** Constant designating transaction request. */
	TRANSACTION,
	/** Constant designating request for transaction info. */
	TRANSACTION_INFO_REQUEST,
	/** Constant designating close card reader request. */
	CLOSE_READER,
	/** Constant designating open card reader request. */
	OPEN_READER,
	/** Constant designating eject card request. */
	EJECT_CARD,
	/** Constant designating open maintenance window request. */
	OPEN_MAINTENANCE_WINDOW,
	/** Constant designating close maintenance window request. */
	CLOSE_MAINTENANCE_WINDOW,
	/** Constant designating activate service menu request. */
	ACTIVATE_SERVICE_MENU,
	/** Constant designating open dialog mode request. */
	OPEN_DIALOG_MODE,
	/** Constant designating close dialog mode request. */
	CLOSE_DIALOG_MODE,
	/** Constant designating show signature capture request. */
	SHOW_SIGNATURE_CAPTURE,
	/** Constant designating show dialog request. */
	SHOW_DIALOG,
	/** Constant designating APDU commands to card request. */
	SEND_CARD_COMMAND,
	/** Constant designating request for loyalty data. */
	LOYALTY_DATA,
	/** Constant designating request to start the checkout process. */
	START_CHECKOUT,
	/** Constant designating request to finish the checkout process. */
	FINISH_CHECKOUT,
	/** Constant designating request to provide data of loyalty basket. */
	PROVIDE_LOYALTY_BASKET,
	/** Constant designating request to provide VAS result. */
	PROVIDE_VAS_RESULT,
	/** Constant designating request to get balance inquiry. */
	BALANCE_INQUIRY,
	/** Constant designating request to get alias. */
	REQUEST_ALIAS,
	/** Constant designating request to print out a text. */
	PRINT_ON_TERMINAL,
	/** Constant designating request for device maintenance. */
	DEVICE_MAINTENANCE,
	/** Constant designating request for client identification. */
	CLIENT_IDENTIFICATION,
	/** Constant designating request for mobile top-up issuer information. */
	MOBILE_TOPUP_ISSUER_INFO,
	/** Constant designating request for mobile top-up. */
	MOBILE_TOPUP,	
	/** Constant indicating age check request. */
	AGE_CHECK}
