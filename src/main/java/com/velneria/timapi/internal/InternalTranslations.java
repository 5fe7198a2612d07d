/*
 * Maps receipt label keys to English text through one static map filled at class initialization.
 * getString looks a key up and falls back to the key itself. Keys starting with "trxType" name
 * transaction types, and keys starting with "rec" name receipt fields. The terminal argument is
 * accepted but plays no part in the lookup.
 */
package com.velneria.timapi.internal;

import com.velneria.timapi.Terminal;

import java.util.HashMap;
import java.util.Map;

/**
 * Labels printed on locally formatted receipts. Only English labels exist, so the terminal's
 * language is not consulted.
 */
public final class InternalTranslations {
	/**
	 * Written only by the static block below and only read afterwards, through getString.
	 */
	private static final Map<String, String> english = new HashMap<>();

	static {
		english.put("trxTypeCredit", "Credit");
		english.put("trxTypePurchase", "Purchase");
		english.put("trxTypeReversal", "Reversal");
		english.put("trxTypeCashAdvance", "Cash advance");
		english.put("trxTypeConfirmReservation", "Confirm reservation");
		english.put("trxTypePurchaseMailOrdered", "Purchase mail order");
		english.put("trxTypePurchaseForcedAcceptance", "Purchase forced");
		english.put("trxTypePurchasePhoneAuthorized", "Purchase phone auth.");
		english.put("trxTypePurchasePhoneOrdered", "Purchase phone order");
		english.put("trxTypePurchaseReservation", "Purchase reservation");
		english.put("trxTypeAdjustReservation", "Adjust reservation");
		english.put("trxTypeReservation", "Reservation");
		english.put("trxTypePurchaseWithCashback", "Purchase with cashback");
		english.put("trxTypeBalanceInquiry", "Balance inquiry");
		english.put("trxTypeActivateCard", "Activate card");
		english.put("trxTypeGiro", "Giro");
		english.put("trxTypeClientIdRequest", "Client identification");
		english.put("trxTypeAuthorizeDeposit", "Authorize deposit");
		english.put("trxTypeAuthorizeCredit", "Authorize credit");
		english.put("trxTypeCombined", "Combined");
		english.put("trxTypeCancelReservation", "Cancel reservation");
		english.put("trxTypeLoad", "Load");
		english.put("trxTypeAccountVerification", "Account verification");
		english.put("trxTypeFinalizePurchase", "Finalize purchase");
		english.put("trxTypePreAuthorization", "Pre-authorization");
		english.put("trxTypeUnload", "Unload");
		english.put("trxTypeFunding", "Funding");
		english.put("trxTypeRefunding", "Refund");
		// From here on the keys label receipt fields rather than transaction types.
		english.put("recAttendantId", "Attendant");
		english.put("recEcrId", "ECR");
		english.put("recEcrSeq", "ECR seq.");
		english.put("recTrmId", "Terminal");
		english.put("recActId", "Act. ID");
		english.put("recAid", "AID");
		english.put("recTrxSeqCnt", "Trx. seq. cnt");
		english.put("recTransactionAmount", "Transaction amount");
		english.put("recLocalCurr", "Local currency");
		english.put("recRate", "Rate");
		english.put("recInstallmentPayment", "Installment payment");
		english.put("recNoInstallments", "No. of installments");
		english.put("recTrxRefNo", "Trx. ref. no");
		english.put("recOriginalTransRef", "Original ref.");
		english.put("recAuthCode", "Auth. code");
		english.put("recTotalEft", "Total");
		english.put("recCardholder", "Cardholder");
		english.put("recMerchant", "Merchant");
		english.put("recSaldo", "Balance");
		english.put("recAttEcrIdSeq", "Att./ECR/Seq.");
		english.put("recEftRefNo", "EFT ref. no");
		english.put("recExpirationDate", "Expiry date");
		english.put("recExp", "Exp.");
		english.put("recTrmActId", "Trm/Act ID");
		english.put("recSeqRefAut", "Seq./Ref./Auth.");
		english.put("recEpf", "EPF");
		english.put("recSeqAut", "Seq./Auth.");
		english.put("recSurchargeAmount", "Surcharge");
		english.put("recAccountType", "Account type");
		english.put("recAcqId", "Acq. ID");
		english.put("recProduct", "Product");
		english.put("recRevSeqCnt", "Rev. seq. cnt");
		english.put("recMarkupDcc", "Markup");
	}

	/**
	 * Private, so the class is used only through its static lookup.
	 */
	private InternalTranslations() {
	}

	/**
	 * Returns the key itself when no label exists for it, so the gap shows on the receipt.
	 */
	public static String getString(String key, Terminal terminal) {
		// For example, "recAid" gives "AID", while an unknown "recFoo" comes back unchanged as
		// "recFoo". A null key finds no entry and so returns null.
		String text = english.get(key);
		return text != null ? text : key;
	}
}
