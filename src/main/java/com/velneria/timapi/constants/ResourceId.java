package com.velneria.timapi.constants;

/**
 * Identifiers of GUI elements.
 * 
 */
public enum ResourceId {
	/** Constant indicating enter mileage screen. */
	ENTER_MILEAGE,
	/** Constant indicating enter car number screen. */
	ENTER_CAR_NUMBER,
	/** Constant indicating enter driver code screen. */
	ENTER_DRIVER_CODE,
	/** Constant indicating enter fleet ID screen. */
	ENTER_FLEET_ID,
	/** Constant indicating select pump screen. */
	SELECT_PUMP,
	/** Constant indicating select washing station screen. */
	SELECT_WASHING_STATION,
	/** Constant indicating select program screen. */
	SELECT_PROGRAM,
	/** Constant indicating select product screen. */
	SELECT_PRODUCT,
	/** Constant indicating load card screen. */
	LOAD_CARD,
	/** Constant indicating read code screen. */
	READ_CODE,
	/** Constant indicating check code screen. */
	CHECK_CODE,
	/** Constant indicating the entry screen for additional information. */
	ENTER_ADDITIONAL_INFORMATION,
	/** Constant indicating the entry screen for the cost centre. */
	ENTER_COST_CENTER,
	/** Constant indicating the entry screen for the employee number. */
	ENTER_EMPLOYEE_NUMBER,
	/** Constant indicating the entry screen for the license plate. */
	ENTER_LICENSE_PLATE,
	/** Constant indicating the entry screen for the project number. */
	ENTER_PROJECT_NUMBER,
	/** Constant indicating screen for printing receipt. */
	PETROL_PRINT_RECEIPT,
	/** Constant for removing Card. */
	PETROL_REMOVE_CARD,
	/** Constant indicating screen for 'Out of order'. */
	PETROL_OUT_OF_ORDER,
	/** Constant for 'Invalid Entry!'. */
	PETROL_INVALID_ENTRY,
	/** Constant for 'Refuel at pump'. */
	PETROL_REFUEL_AT_PUMP,
	/** Constant for 'See other display'. */
	PETROL_SEE_OTHER_SCREEN,
	/** Constant for 'Please refuel'. */
	PETROL_PLEASE_REFUEL,
	/** Constant for 'Please refuel for amount'. */
	PETROL_PLEASE_REFUEL_FOR_AMT,
	/** Constant for 'Please insert card'. */
	PETROL_INSERT_CARD,
	/** Constant for 'Please wait...'. */
	PETROL_PLEASE_WAIT,
	/** Constant for 'Last code try'. */
	PETROL_LAST_CODE_TRY,
	/** Constant for 'Code tries left'. */
	PETROL_CODE_TRIES_LEFT,
	/** Constant for 'No code tries left'. */
	PETROL_NO_CODE_TRIES_LEFT,
	/** Constant for 'Code incorrect'. */
	PETROL_CODE_INCORRECT,
	/** Constant for 'Last Tankcode try'. */
	PETROL_LAST_TANKCODE_TRY,
	/** Constant for 'Tankcode tries left'. */
	PETROL_TANKCODE_TRIES_LEFT,
	/** Constant for 'No more Tankcode tries left'. */
	PETROL_NO_MORE_TANKCODE_TRIES_LEFT,
	/** Constant for 'Tankcode incorrect'. */
	PETROL_TANKCODE_INCORRECT,
	/** Constant for 'Card inverted'. */
	PETROL_CARD_INVERTED,
	/** Constant for 'Card out of order'. */
	PETROL_CARD_OUT_OF_ORDER,
	/** Constant for 'Card not authorised'. */
	PETROL_CARD_NOT_AUTHORISED,
	/** Constant for 'Card unknown'. */
	PETROL_CARD_UNKNOWN,
	/** Constant for 'Card expired'. */
	PETROL_CARD_EXPIRED,
	/** Constant for 'Card blocked'. */
	PETROL_CARD_BLOCKED,
	/** Constant for 'Card refused'. */
	PETROL_CARD_REFUSED,
	/** Constant for 'Card refused by Host'. */
	PETROL_CARD_REFUSED_BY_HOST,
	/** Constant for 'Card without payment function'. */
	PETROL_CARD_WITHOUT_PAYMENT_FUNCTION,
	/** Constant for 'Card operation aborted!'. */
	PETROL_CARD_OPERATION_ABORTED,
	/** Constant for 'Card product not allowed!'. */
	PETROL_CARD_PRODUCT_NOT_ALLOWED,
	/** Constant for 'Card product not available!'. */
	PETROL_CARD_PRODUCT_NOT_AVAILABLE,
	/** Constant for 'Card amount too low'. */
	PETROL_CARD_AMOUNT_TOO_LOW,
	/** Constant for 'Card transaction still in progress'. */
	PETROL_CARD_TRANSCTION_STILL_IN_PROGRESS,
	/** Constant for 'Card limit reached'. */
	PETROL_CARD_LIMIT_REACHED,
	/** Constant for 'Card Personalisation card'. */
	PETROL_CARD_PERSONALISATION_CARD,
	/** Constant for 'Card dual card system'. */
	PETROL_CARD_DUAL_CARD_SYSTEM,
	/** Constant for 'Card insert second card'. */
	PETROL_CARD_INSERT_SECOND_CARD,
	/** Constant for 'Card dual card sys. Insert 2nd Card'. */
	PETROL_CARD_DUAL_CARD_SYSTEM_INSERT_SECOND_CARD,
	/** Constant for 'Pump not available'. */
	PETROL_PUMP_NOT_AVAILABLE,
	/** Constant for 'Pump. No pump free'. */
	PETROL_PUMP_NO_PUMP_FREE,
	/** Constant for 'Pump stopped refueling.'. */
	PETROL_PUMP_STOPPED_REFUELING,
	/** Constant for 'Pump refuelling in progress'. */
	PETROL_PUMP_REFUELING_IN_PROGRESS,
	/** Constant for 'Pump product not available'. */
	PETROL_PUMP_PRODUCT_NOT_AVAILABLE,
	/** Constant for 'Pump refuelling aborted'. */
	PETROL_PUMP_REFUELING_ABORTED,
	/** Constant for 'Pump press OK'. */
	PETROL_PUMP_PRESS_OK,
	/** Constant for 'Welcome Closed'. */
	PETROL_WELCOME_CLOSED,
	/** Constant for 'Welcome'. */
	PETROL_WELCOME,
	/** Constant for 'Welcome Shop open!'. */
	PETROL_WELCOME_SHOP_OPEN,
	/** Constant for 'Welcome insert card. Receipt not available!'. */
	PETROL_WELCOME_INSERT_CARD_RECEIPT_NOT_AVAILABLE,
	/** Constant for 'Banknote. Insert Banknote'. */
	PETROL_BANKNOTE_INSERT_BANKNOTE,
	/** Constant for 'Banknote credit amount'. */
	PETROL_BANKNOTE_CREDIT_AMOUNT,
	/** Constant for 'Banknote credit amount. Insert Banknote'. */
	PETROL_BANKNOTE_CREDIT_AMOUNT_INSERT_BANKNOTE,
	/** Constant for 'Banknote no credit'. */
	PETROL_BANKNOTE_NO_CREDIT,
	/** Constant for 'Banknote or cards'. */
	PETROL_BANKNOTE_OR_CARDS,
	/** Constant for 'Banknote only'. */
	PETROL_BANKNOTE_ONLY,
	/** Constant for 'Banknote cards only'. */
	PETROL_BANKNOTE_CARDS_ONLY,
	/** Constant for 'Banknote credit amount Pump Press OK'. */
	PETROL_BANKNOTE_CREDIT_AMOUNT_PUMP_PRESS_OK,
	/** Constant for 'TRX bank note receipts language'. */
	PETROL_TRX_BANKNOTE_RECEIPT_LANGUAGE,
	/** Constant for 'TRX receipts language'. */
	PETROL_TRX_RECEIPT_LANGUAGE,
	/** Constant for 'Insert card receipts language'. */
	PETROL_INSERT_CARD_RECEIPT_LANGUAGE,
	/** Constant for 'Payment in shop'. */
	PETROL_PAYMENT_IN_SHOP,
	/** Constant for 'Payment in shop press button'. */
	PETROL_PAYMENT_IN_SHOP_PRESS_BTN,
	/** Constant for 'Payment at pump press button'. */
	PETROL_PAYMENT_AT_PUMP_PRESS_BTN,
	/** Constant for 'Payment select shop or pump'. */
	PETROL_PAYMEN_SELECT_SHOP_PUMP,
	/** Constant for 'Payment see other display'. */
	PETROL_PAYMEN_SEE_OTHER_DISPLAY,
	/** Constant for 'Print. Receipt not available'. */
	PETROL_PRINT_RECEIPT_NOT_AVAILABLE,
	/** Constant for 'Print press button for safe receipt'. */
	PETROL_PRINT_PRESS_KEY_FOR_SAFE_RECEIPT,
	/** Constant for 'Print out of order'. */
	PETROL_PRINT_OUT_OF_ORDER,
	/** Constant for 'Print receipt in printing'. */
	PETROL_PRINT_RECEIPT_IN_PRINT,
	/** Constant for 'VAS'. */
	PETROL_VAS,
	/** Constant for 'amount Checking scan code'. */
	PETROL_VAS_AMOUNT_CHECKING_SCANCODE,
	/** Constant for 'wait Checking scan code'. */
	PETROL_VAS_WAIT_CHECKING_SCANCODE,
	/** Constant for 'voucher used up'. */
	PETROL_VAS_VOUCHER_USED_UP,
	/** Constant for 'voucher invalid blocked'. */
	PETROL_VAS_VOUCHER_INVALID_BLOCKED,
	/** Constant for 'voucher expired'. */
	PETROL_VAS_VOUCHER_EXPIRED,
	/** Constant for 'voucher cannot be evaluated'. */
	PETROL_VAS_VOUCHER_CANNOT_BE_EVALUATED,
	/** Constant for 'cumulus scanned'. */
	PETROL_VAS_CUMULUS_SCANNED,
	/** Constant for 'discount bon scanned'. */
	PETROL_VAS_DISCOUNT_BON_SCANNED,
	/** Constant for 'enter scan code'. */
	PETROL_VAS_ENTER_SCANCODE,
	/** Constant for 'discount voucher not active'. */
	PETROL_VAS_DISCOUNT_VOUCHER_NOT_ACTIVE,
	/** Constant for 'clubsmart scanned'. */
	PETROL_VAS_CLUBSMART_SCANNED,
	/** Constant for 'giftcard already active'. */
	PETROL_VAS_GIFTCARD_ALREADY_ACTIVE,
	/** Constant for 'giftcard not possible'. */
	PETROL_VAS_GIFTCARD_NOT_POSSIBLE,
	/** Constant for 'Maintenance service required'. */
	PETROL_MAINTENANCE_SERVICE_REQUIRED,
	/** Constant for 'Maintenance technical problem'. */
	PETROL_MAINTENANCE_TECHNICAL_PROBLEM,
	/** Constant for 'Maintenance door opened'. */
	PETROL_MAINTENANCE_DOOR_OPEN,
	/** Constant for 'Maintenance communication failure'. */
	PETROL_MAINTENANCE_COMM_FAILURE,
	/** Constant for 'Maintenance host out of order'. */
	PETROL_MAINTENANCE_HOST_OUT_OF_ORDER,
	/** Constant for 'Please use a recharge card'. */
	POST_NO_RECHARGE_CARD,
	/** Constant for 'Phone number with amount'. */
	POST_SHOW_PHONE_NUMBER_WITH_AMOUNT,
	/** Constant for 'Enter phone number or prepaid number'. */
	POST_ENTER_PHONE_OR_PREPAID_NUMBER,
	/** Constant for 'phone number too long'. */
	POST_PHONE_NUMBER_TOO_LONG,
	/** Constant for 'phone number too short'. */
	POST_PHONE_NUMBER_TOO_SHORT,
	/** Constant for 'Enter phone number'. */
	POST_ENTER_PHONE_NUMBER,
	/** Constant for 'Please wait'. */
	POST_PLEASE_WAIT,
	/** Constant for 'Processing declined'. */
	POST_PROCESSING_DECLINED,
	/** Constant for 'Processing ok'. */
	POST_PROCESSING_OK,
	/** Constant for 'Register card'. */
	POST_REGISTER_CARD,
	/** Constant for 'Welcome card'. */
	POST_WELCOME_CARD,
	/** Constant for 'Phone number'. */
	POST_SHOW_PHONE_NUMBER,
	/** Constant for 'Inter account transfer'. */
	POST_INTER_ACCOUNT_TRANSFER,
	/** Constant for 'Inter account transfer confirmation'. */
	POST_INTER_ACCOUNT_TRANSFER_CONFIRMATION,
	/** Constant for 'Disbursement from account'. */
	POST_DISBURSEMENT_FROM_ACCOUNT,
	/** Constant for 'Deposit to own account'. */
	POST_DEPOSIT_OWN_ACCOUNT,
	/** Constant for 'Empty dialog'. */
	POST_EMPTY_DIALOG,
	/** Constant for 'Packet acknowledgement'. */
	POST_PACKET_ACKNOWLEDGEMENT,
	/** Constant for 'Pin entry'. */
	POST_PIN_ENTRY,
	/** Constant for 'Confirm costs for use case'. */
	POST_CONFIRM_COSTS_FOR_USE_CASE,
	/** Constant for 'Banking. Insert card'. */
	BANKING_INSERT_CARD,
	/** Constant for 'Banking. Pin check'. */
	BANKING_PIN_CHECK,
	/** Constant for 'Banking. Show balance'. */
	BANKING_SHOW_SALDO,
	/** Constant for 'Banking. Confirm amount'. */
	BANKING_CONFIRM_AMOUNT,
	/** Constant for 'Banking. Remove card'. */
	BANKING_REMOVE_CARD,
	/** Constant for 'Banking. Welcome'. */
	BANKING_WELCOME,
	/** Constant for 'MDB. Activate Payment'. */
	MDB_ACTIVATE_PAYMENT,
	/** Common resource id for 'Please wait...'. */
	COMMON_PLEASE_WAIT,
	/** Common resource id for 'Remove Card'. */
	COMMON_REMOVE_CARD,
	/** Common resource id for 'Regular'. */
	COMMON_REGULAR,
	/** Common resource id for 'Data saved'. */
	COMMON_DATA_SAVED,
	/** Common resource id for 'Card initialized'. */
	COMMON_CARD_INITIALIZED,
	/** Common resource id for 'Card deinitialized'. */
	COMMON_CARD_DEINITIALIZED,
	/** Constant for 'BLIK: Enter code'. */
	BLIK_ENTER_CODE,
	/** Constant for 'BLIK: Invalid code!'. */
	BLIK_INVALID_CODE,
	/** Constant for 'BLIK: Transaction accepted'. */
	BLIK_TRANSACTION_ACCEPTED,
	/** Constant for 'BLIK: Transaction declined'. */
	BLIK_TRANSACTION_DECLINED,
	/** Constant for 'Migros PIN Check'. */
	MIGROS_GKKPIN_CHECK,
	/** Constant for 'Migros PIN Incorrect (retry)'. */
	MIGROS_PASSCODE_INCORRECT_RETRY,
	/** Constant for 'Migros PIN Incorrect last try'. */
	MIGROS_PASSCODE_INCORRECT_LAST_TRY,
	/** Constant for 'Migros PIN Incorrect abort'. */
	MIGROS_PASSCODE_INCORRECT_ABORT,
	/** Constant for 'Migros PIN OK'. */
	MIGROS_PASSODE_OK,
	/** Constant for 'Payback read code'. */
	PAYBACK_READ_CODE,
	/** Constant for 'Payback show balance'. */
	PAYBACK_SHOW_BALANCE,
	/** Constant for 'Payback spend points'. */
	PAYBACK_SPEND_POINTS
}
