/*
 * Builds fixed line layouts for three receipts (merchant, cardholder and saldo) and hands each to
 * the superclass through its setter. Shared blocks (header, transaction, DCC, installment and
 * footer) are built first as lists of LineFormat. Each LineFormat is made of TextElements that
 * pair a translated label, literal text or data field with an alignment, and may carry a
 * Condition. The merchant and cardholder lists then splice these blocks in with addAll between
 * their own lines, so both receipts hold the same LineFormat objects for the shared blocks. All of
 * this runs once, in the constructor.
 */
package com.velneria.timapi.receipts;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields or methods of its own; its whole behaviour is the layout the constructor
 * registers with CustomReceiptFormatter.
 */
public class NormalReceiptFormatter extends CustomReceiptFormatter {

    /**
     * Each block must be complete before it is spliced in, because addAll copies only the
     * references present at that moment; a line added to a block afterwards would reach neither
     * receipt.
     */
    public NormalReceiptFormatter() {
		// Lines shared by the merchant and cardholder receipts
		List <LineFormat> headerLFs = new ArrayList<LineFormat>();

		// Every line starts from a new list, so no two LineFormat objects are handed the same list
		// object; reusing one list would risk later add calls changing lines already built.
		List <TextElement> tes = new ArrayList<TextElement>();
		// Label/value pattern used by most lines below: the translated label sits LEFT and the
		// field RIGHT, and "%s: " follows the label text with a colon and a space, e.g. a label
		// "Attendant" gives "Attendant: ".
		tes.add(new TextElement(TranslatedText.ATTENDANT_ID, "%s: ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.USER_ID, TextAlignment.RIGHT));

		headerLFs.add(new LineFormat(tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.ECR_ID, "%s: ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.POS_ID, TextAlignment.RIGHT));

		// The ECR id and ECR sequence lines carry Condition.ECR_INFO, while the attendant line
		// above carries no condition.
		headerLFs.add(new LineFormat(Condition.ECR_INFO, tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.ECR_SEQ, "%s: ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_ECR_SEQ_CNT, TextAlignment.RIGHT));

		headerLFs.add(new LineFormat(Condition.ECR_INFO, tes));

		List <LineFormat> transactionLFs = new ArrayList<LineFormat>();

		tes = new ArrayList<TextElement>();
		// Date and time share one line, the date at the left edge and the time at the right.
		tes.add(new TextElement(TextType.FIELD_TIME_STAMP_DATE, TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_TIME_STAMP_TIME, TextAlignment.RIGHT));

		transactionLFs.add(new LineFormat(tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.TRM_ID, "%s: ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_TRM_ID, TextAlignment.RIGHT));

		transactionLFs.add(new LineFormat(tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.ACT_ID, "%s: ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_ACT_ID, TextAlignment.RIGHT));

		transactionLFs.add(new LineFormat(tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.AID, "%s: ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_AID, TextAlignment.RIGHT));

		transactionLFs.add(new LineFormat(tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.TRX_SEQ_CNT, "%s: ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_TRX_SEQ_CNT, TextAlignment.RIGHT));

		transactionLFs.add(new LineFormat(tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.REV_SEQ_COUNTER, "%s: ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_ORIGINAL_TRANS_SEQ, TextAlignment.RIGHT));

		// Only this transaction line carries a condition, IS_REVERSAL, and it sits between the
		// sequence counter and the reference number.
		transactionLFs.add(new LineFormat(Condition.IS_REVERSAL, tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.TRX_REF_NO, "%s: ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_TRX_REF_NUM, TextAlignment.RIGHT));

		transactionLFs.add(new LineFormat(tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.AUTH_CODE, "%s: ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_AUTH_CODE, TextAlignment.RIGHT));

		transactionLFs.add(new LineFormat(tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.ACQ_ID, "%s: ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_ACQ_ID, TextAlignment.RIGHT));

		transactionLFs.add(new LineFormat(tes));

		List <LineFormat> dccLFs = new ArrayList<LineFormat>();

		// The DCC block opens with an element-less entry, and every entry in the block carries
		// Condition.DCC.
		dccLFs.add(new LineFormat(Condition.DCC));

		tes = new ArrayList<TextElement>();
		// Label-only line; the DCC currency and amount follow on the next line.
		tes.add(new TextElement(TranslatedText.TRX_CURR, "%s: ", TextAlignment.LEFT));

		dccLFs.add(new LineFormat(Condition.DCC, tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TextType.FIELD_CURRENCY_DCC, TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_AMOUNT_DCC, TextAlignment.RIGHT));

		dccLFs.add(new LineFormat(Condition.DCC, tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TextType.DASHED_LINE, TextAlignment.LEFT));

		dccLFs.add(new LineFormat(Condition.DCC, tes));

		tes = new ArrayList<TextElement>();
		// Unlike the labels above, "%s:" has no trailing space after the colon.
		tes.add(new TextElement(TranslatedText.LOCAL_CURR, "%s:", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_AMOUNT, TextAlignment.RIGHT));

		dccLFs.add(new LineFormat(Condition.DCC, tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.RATE, "%s:", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_CURRENCY_DCC, TextAlignment.RIGHT));
		// The pieces added after the label are all RIGHT aligned and go in this order. With DCC
		// currency EUR, local currency CHF and rate 1.0823 they read "EUR", " 1 = ", "CHF", " ",
		// "1.0823", i.e. "EUR 1 = CHF 1.0823".
		tes.add(new TextElement(" 1 = ", TextAlignment.RIGHT));
		tes.add(new TextElement(TextType.FIELD_CURRENCY, TextAlignment.RIGHT));
		tes.add(new TextElement(" ", TextAlignment.RIGHT));
		tes.add(new TextElement(TextType.FIELD_RATE_DCC, TextAlignment.RIGHT));

		dccLFs.add(new LineFormat(Condition.DCC, tes));

		dccLFs.add(new LineFormat(Condition.DCC));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TextType.FIELD_DCC_DISCLAIMER, TextAlignment.CENTER));

		dccLFs.add(new LineFormat(Condition.DCC, tes));

		List <LineFormat> installmentLFs = new ArrayList<LineFormat>();

		// The installment block is spliced only into the cardholder receipt.
		installmentLFs.add(new LineFormat(Condition.INSTALLMENT));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.INSTALLMENT_PAYMENT, "%s", TextAlignment.LEFT));

		installmentLFs.add(new LineFormat(Condition.INSTALLMENT, tes));

		installmentLFs.add(new LineFormat(Condition.INSTALLMENT));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.NO_INSTALLMENTS, "%s:", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_NUMBER_OF_INSTALLMENTS, TextAlignment.RIGHT));

		installmentLFs.add(new LineFormat(Condition.INSTALLMENT, tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TextType.FIELD_INSTALLMENT_DISCLAIMER, TextAlignment.LEFT));

		installmentLFs.add(new LineFormat(Condition.INSTALLMENT, tes));

		List <LineFormat> footerLFs = new ArrayList<LineFormat>();

		// The footer block starts with an element-less FOOTER entry before the centered
		// disclaimer.
		footerLFs.add(new LineFormat(Condition.FOOTER));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TextType.FIELD_DISCLAIMER, TextAlignment.CENTER));

		footerLFs.add(new LineFormat(Condition.FOOTER, tes));

		List <LineFormat> merchantReceiptLFs = new ArrayList<LineFormat>();

		// The merchant receipt opens with a HEADER entry that has no elements, ahead of the shared
		// header lines.
		merchantReceiptLFs.add(new LineFormat(Condition.HEADER));

		merchantReceiptLFs.addAll(headerLFs);

		merchantReceiptLFs.add(new LineFormat());

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TextType.TRANSACTION_TYPE, TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_TENDER_OR_BRAND_NAME, TextAlignment.RIGHT));

		merchantReceiptLFs.add(new LineFormat(tes));

		tes = new ArrayList<TextElement>();
		// Both elements are LEFT aligned here, unlike the label/value lines; the cardholder
		// receipt prints the product type alone, without this label.
		tes.add(new TextElement(TranslatedText.PRODUCT, "%s: ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_CARD_PRODUCT_TYPE, TextAlignment.LEFT));

		merchantReceiptLFs.add(new LineFormat(tes));

		tes = new ArrayList<TextElement>();
		// The merchant variant of the printable card number shares its line with the POS entry
		// mode; the cardholder receipt uses the CARDHOLDER variant on a line of its own.
		tes.add(new TextElement(TextType.FIELD_CARD_NUMBER_PRINTABLE_MERCHANT, TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_POS_ENTRY_MODE, TextAlignment.RIGHT));

		merchantReceiptLFs.add(new LineFormat(tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.ACCOUNT_TYPE, "%s: ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_ACCOUNT_TYPE, TextAlignment.RIGHT));

		merchantReceiptLFs.add(new LineFormat(tes));

		tes = new ArrayList<TextElement>();
		// The expiry date line appears only on the merchant receipt.
		tes.add(new TextElement(TranslatedText.EXPIRATION_DATE, "%s: ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_CARD_EXPIRY_DATE, TextAlignment.RIGHT));

		merchantReceiptLFs.add(new LineFormat(tes));

		merchantReceiptLFs.add(new LineFormat());

		merchantReceiptLFs.addAll(transactionLFs);

		tes = new ArrayList<TextElement>();
		// The encrypted card number appears only on the merchant receipt, followed at the right by
		// the key index and the DOL index joined with a literal "/".
		tes.add(new TextElement(TextType.FIELD_CARD_NUMBER_ENC, TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_KEY_PAN_RECEIPT_INDEX, TextAlignment.RIGHT));
		tes.add(new TextElement("/", TextAlignment.RIGHT));
		tes.add(new TextElement(TextType.FIELD_PAN_RECEIPT_DOL_INDEX, TextAlignment.RIGHT));

		merchantReceiptLFs.add(new LineFormat(tes));

		merchantReceiptLFs.add(new LineFormat());

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.SURCHARGE_AMOUNT, "%s ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_CURRENCY, TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_SURCHARGE_AMOUNT, TextAlignment.RIGHT));

		// The surcharge line carries HAS_VALUES_NO_INVALID_FIELD, while the total line below has
		// no condition. In both, the currency sits LEFT between the label and the amount.
		merchantReceiptLFs.add(new LineFormat(Condition.HAS_VALUES_NO_INVALID_FIELD, tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.TOTAL_EFT, "%s ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_CURRENCY, TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_AMOUNT, TextAlignment.RIGHT));

		merchantReceiptLFs.add(new LineFormat(tes));

		merchantReceiptLFs.addAll(dccLFs);

		// The signature block is two element-less SIGNATURE entries, a dashed line and a literal
		// label. The label is "Signature" here and "Signature Merchant" on the cardholder receipt.
		merchantReceiptLFs.add(new LineFormat(Condition.SIGNATURE));

		merchantReceiptLFs.add(new LineFormat(Condition.SIGNATURE));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TextType.DASHED_LINE, TextAlignment.LEFT));

		merchantReceiptLFs.add(new LineFormat(Condition.SIGNATURE, tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement("Signature", TextAlignment.LEFT));

		merchantReceiptLFs.add(new LineFormat(Condition.SIGNATURE, tes));

		// This FOOTER entry is followed directly by the one that opens footerLFs, so the receipt
		// holds two element-less FOOTER entries in a row.
		merchantReceiptLFs.add(new LineFormat(Condition.FOOTER));

		merchantReceiptLFs.addAll(footerLFs);

		// The merchant list is complete at this point; it is registered before the cardholder list
		// is started.
		setLineFormatsMerchant(merchantReceiptLFs);

		List <LineFormat> cardholderReceiptLFs = new ArrayList<LineFormat>();

		cardholderReceiptLFs.add(new LineFormat(Condition.HEADER));

		tes = new ArrayList<TextElement>();
		// A centered title framed by the pattern, e.g. a label "Cardholder" gives "*** Cardholder
		// ***". It is followed by an element-less entry before the shared header lines.
		tes.add(new TextElement(TranslatedText.CARDHOLDER, "*** %s ***", TextAlignment.CENTER));

		cardholderReceiptLFs.add(new LineFormat(tes));

		cardholderReceiptLFs.add(new LineFormat());

		cardholderReceiptLFs.addAll(headerLFs);

		cardholderReceiptLFs.add(new LineFormat());

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TextType.TRANSACTION_TYPE, TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_TENDER_OR_BRAND_NAME, TextAlignment.RIGHT));

		cardholderReceiptLFs.add(new LineFormat(tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TextType.FIELD_CARD_PRODUCT_TYPE, TextAlignment.LEFT));

		cardholderReceiptLFs.add(new LineFormat(tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TextType.FIELD_CARD_NUMBER_PRINTABLE_CARDHOLDER, TextAlignment.LEFT));

		cardholderReceiptLFs.add(new LineFormat(tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.ACCOUNT_TYPE, "%s: ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_ACCOUNT_TYPE, TextAlignment.RIGHT));

		cardholderReceiptLFs.add(new LineFormat(tes));

		cardholderReceiptLFs.add(new LineFormat());

		cardholderReceiptLFs.addAll(transactionLFs);

		cardholderReceiptLFs.add(new LineFormat());

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.SURCHARGE_AMOUNT, "%s ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_CURRENCY, TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_SURCHARGE_AMOUNT, TextAlignment.RIGHT));

		cardholderReceiptLFs.add(new LineFormat(Condition.HAS_VALUES_NO_INVALID_FIELD, tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.TOTAL_EFT, "%s ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_CURRENCY, TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_AMOUNT, TextAlignment.RIGHT));

		cardholderReceiptLFs.add(new LineFormat(tes));

		cardholderReceiptLFs.addAll(dccLFs);

		// The installment block follows the DCC block and comes before the signature block.
		cardholderReceiptLFs.addAll(installmentLFs);

		cardholderReceiptLFs.add(new LineFormat(Condition.SIGNATURE));

		cardholderReceiptLFs.add(new LineFormat(Condition.SIGNATURE));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TextType.DASHED_LINE, TextAlignment.LEFT));

		cardholderReceiptLFs.add(new LineFormat(Condition.SIGNATURE, tes));

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement("Signature Merchant", TextAlignment.LEFT));

		cardholderReceiptLFs.add(new LineFormat(Condition.SIGNATURE, tes));

		cardholderReceiptLFs.add(new LineFormat(Condition.FOOTER));

		cardholderReceiptLFs.addAll(footerLFs);

		setLineFormatsCardholder(cardholderReceiptLFs);

		List <LineFormat> saldoReceiptLFs = new ArrayList<LineFormat>();

		// The saldo layout is just an element-less entry followed by the label, currency and saldo
		// amount line; it uses none of the shared blocks.
		saldoReceiptLFs.add(new LineFormat());

		tes = new ArrayList<TextElement>();
		tes.add(new TextElement(TranslatedText.SALDO, "%s ", TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_CURRENCY, TextAlignment.LEFT));
		tes.add(new TextElement(TextType.FIELD_AMOUNT_SALDO, TextAlignment.RIGHT));
		saldoReceiptLFs.add(new LineFormat(tes));

		// Third and last registration, following the merchant and cardholder layouts.
		setLineFormatsSaldo(saldoReceiptLFs);
	}

}
