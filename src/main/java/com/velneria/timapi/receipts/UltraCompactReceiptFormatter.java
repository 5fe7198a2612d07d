/*
 * Builds three fixed receipt layouts in its constructor and hands them to the
 * CustomReceiptFormatter setters: a merchant copy, a cardholder copy and a saldo layout. Each
 * layout is a list of LineFormat rows. Each row is a list of TextElement pieces that mix literal
 * text, TextType fields and TranslatedText labels, each piece with an alignment. The DCC rows are
 * built once and appended to both the merchant and the cardholder list, after the total row and
 * before the signature block. All the work happens on construction; nothing here is read or
 * computed later.
 */
package com.velneria.timapi.receipts;

import java.util.ArrayList;
import java.util.List;

public class UltraCompactReceiptFormatter extends CustomReceiptFormatter {
	/**
	 * The DCC rows are built first because both receipt lists append them. The merchant,
	 * cardholder and saldo lists follow, each passed to its setter once it is complete.
	 */
	public UltraCompactReceiptFormatter() {
		// DCC lines, shared by the merchant and the cardholder receipt.
		List<LineFormat> lineFormatsNew = new ArrayList<LineFormat>();
		// formatElements is reused as a variable, but a new ArrayList is assigned before every
		// row, so no two LineFormat objects are given the same element list; adding to a list
		// already passed on could change a row built earlier unless LineFormat copies it.
		List<TextElement> formatElements = new ArrayList<TextElement>();
		// Rate row: the translated RATE label, put through the pattern "%s:", sits on the left and
		// the other pieces are right-aligned in the order added; with a DCC currency of USD, a
		// currency of CHF and a rate field of 0.91, the right part reads "USD 1 = CHF 0.91".
		formatElements.add(new TextElement(TranslatedText.RATE, "%s:", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_CURRENCY_DCC, TextAlignment.RIGHT));
		formatElements.add(new TextElement(" 1 = ", TextAlignment.RIGHT));
		formatElements.add(new TextElement(TextType.FIELD_CURRENCY, TextAlignment.RIGHT));
		formatElements.add(new TextElement(" ", TextAlignment.RIGHT));
		formatElements.add(new TextElement(TextType.FIELD_RATE_DCC, TextAlignment.RIGHT));
		lineFormatsNew.add(new LineFormat(Condition.DCC, formatElements));

		formatElements = new ArrayList<TextElement>();
		// A row holding only the translated TRX_CURR label; the pattern "%s" adds nothing around
		// it.
		formatElements.add(new TextElement(TranslatedText.TRX_CURR, "%s", TextAlignment.LEFT));
		lineFormatsNew.add(new LineFormat(Condition.DCC, formatElements));
		
		formatElements = new ArrayList<TextElement>();
		// DCC total row: same shape as the plain total row below, but with the DCC currency and
		// FIELD_AMOUNT_DCC in place of the transaction currency and amount.
		formatElements.add(new TextElement(TranslatedText.TOTAL_EFT, "%s ", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_CURRENCY_DCC, TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_AMOUNT_DCC, TextAlignment.RIGHT));
		lineFormatsNew.add(new LineFormat(Condition.DCC, formatElements));
		
		formatElements = new ArrayList<TextElement>();
		// Markup row: translated MARKUP label with a colon on the left, FIELD_MARKUP_DCC on the
		// right.
		formatElements.add(new TextElement(TranslatedText.MARKUP, "%s:", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_MARKUP_DCC, TextAlignment.RIGHT));
		lineFormatsNew.add(new LineFormat(Condition.DCC, formatElements));

		formatElements = new ArrayList<TextElement>();
		// The DCC disclaimer gets a row of its own, centred.
		formatElements.add(new TextElement(TextType.FIELD_DCC_DISCLAIMER, TextAlignment.CENTER));
		lineFormatsNew.add(new LineFormat(Condition.DCC, formatElements));
		
		// Section 1 (Payment) - Merchant
		List<LineFormat> lineFormats = new ArrayList<LineFormat>();
		// Merchant order: header, ECR info, transaction type and brand, product, card detail,
		// total, the shared DCC rows, signature block and two footer rows; the header and footer
		// rows are given only a Condition and no elements.
		lineFormats.add(new LineFormat(Condition.HEADER));
		formatElements = new ArrayList<TextElement>();
		// USER_ID, POS_ID and FIELD_ECR_SEQ_CNT are joined by "/" on the left while
		// FIELD_TRX_SEQ_CNT goes to the right; the row carries Condition.ECR_INFO and '*' as an
		// extra argument.
		formatElements.add(new TextElement(TextType.USER_ID, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.POS_ID, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_ECR_SEQ_CNT, TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_TRX_SEQ_CNT, TextAlignment.RIGHT));
		lineFormats.add(new LineFormat(Condition.ECR_INFO, formatElements, '*'));
		formatElements = new ArrayList<TextElement>();
		formatElements.add(new TextElement(TextType.TRANSACTION_TYPE, TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_TENDER_OR_BRAND_NAME, TextAlignment.RIGHT));
		lineFormats.add(new LineFormat(formatElements));
		formatElements = new ArrayList<TextElement>();
		// The merchant product row puts the translated PRODUCT label before the product type as
		// "label: "; the cardholder copy prints the product type alone.
		formatElements.add(new TextElement(TranslatedText.PRODUCT, "%s: ", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_CARD_PRODUCT_TYPE, TextAlignment.LEFT));
		lineFormats.add(new LineFormat(formatElements));
		formatElements = new ArrayList<TextElement>();
		// Card detail row, wrapped in "#" at both ends, with every piece left-aligned so they
		// follow one another: card number, entry mode, expiry, date, time, TRM id, ACT id and AID
		// split by "/", then FIELD_TRX_SEQ_CNT and FIELD_ORIGINAL_TRANS_SEQ_SEP between two "*",
		// then reference number, auth code, ACQ id and FIELD_CARD_NUMBER_ENC split by "/".
		formatElements.add(new TextElement("#", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_CARD_NUMBER_PRINTABLE_MERCHANT, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_POS_ENTRY_MODE, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_CARD_EXPIRY_DATE, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_TIME_STAMP_DATE, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_TIME_STAMP_TIME, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_TRM_ID, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_ACT_ID, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_AID, TextAlignment.LEFT));
		formatElements.add(new TextElement("*", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_TRX_SEQ_CNT, TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_ORIGINAL_TRANS_SEQ_SEP, TextAlignment.LEFT));
		formatElements.add(new TextElement("*", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_TRX_REF_NUM, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_AUTH_CODE, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_ACQ_ID, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_CARD_NUMBER_ENC, TextAlignment.LEFT));
		formatElements.add(new TextElement("#", TextAlignment.LEFT));
		lineFormats.add(new LineFormat(formatElements));
		
		formatElements = new ArrayList<TextElement>();
		// Total row: the TOTAL_EFT label with a trailing space and the currency stay left and the
		// amount goes right, so with CHF and 12.50 the label and "CHF" sit at the left and "12.50"
		// at the right edge.
		formatElements.add(new TextElement(TranslatedText.TOTAL_EFT, "%s ", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_CURRENCY, TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_AMOUNT, TextAlignment.RIGHT));
		lineFormats.add(new LineFormat(formatElements));

		// addAll copies references, so the merchant and cardholder lists hold the same DCC
		// LineFormat objects, not copies of them.
		lineFormats.addAll(lineFormatsNew); // Add all lines of the dcc elements.
		
    // Signature block: two SIGNATURE rows without elements, then a dashed line and a caption; all
    // four rows are tagged Condition.SIGNATURE.
    lineFormats.add(new LineFormat(Condition.SIGNATURE));
    lineFormats.add(new LineFormat(Condition.SIGNATURE));
		formatElements = new ArrayList<TextElement>();
		formatElements.add(new TextElement(TextType.DASHED_LINE, TextAlignment.LEFT));
		lineFormats.add(new LineFormat(Condition.SIGNATURE, formatElements));
		formatElements = new ArrayList<TextElement>();
		formatElements.add(new TextElement("Signature", TextAlignment.LEFT));
		lineFormats.add(new LineFormat(Condition.SIGNATURE, formatElements));

		lineFormats.add(new LineFormat(Condition.FOOTER)); 
		lineFormats.add(new LineFormat(Condition.FOOTER)); 

		// The merchant list is complete here, and lineFormats is then pointed at a new list, so
		// the cardholder rows do not alter the list already passed to the setter.
		this.setLineFormatsMerchant(lineFormats);

		
		// CARDHOLDER
		lineFormats = new ArrayList<LineFormat>();
		// The cardholder layout follows the merchant order row for row; only the product row, the
		// card detail row and the signature caption differ.
		lineFormats.add(new LineFormat(Condition.HEADER));
		formatElements = new ArrayList<TextElement>();
		formatElements.add(new TextElement(TextType.USER_ID, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.POS_ID, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_ECR_SEQ_CNT, TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_TRX_SEQ_CNT, TextAlignment.RIGHT));
		lineFormats.add(new LineFormat(Condition.ECR_INFO, formatElements, '*'));
		formatElements = new ArrayList<TextElement>();
		formatElements.add(new TextElement(TextType.TRANSACTION_TYPE, TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_TENDER_OR_BRAND_NAME, TextAlignment.RIGHT));
		lineFormats.add(new LineFormat(formatElements));
		formatElements = new ArrayList<TextElement>();
		formatElements.add(new TextElement(TextType.FIELD_CARD_PRODUCT_TYPE, TextAlignment.LEFT));
		lineFormats.add(new LineFormat(formatElements));
		formatElements = new ArrayList<TextElement>();
		formatElements.add(new TextElement("#", TextAlignment.LEFT));
		// Uses FIELD_CARD_NUMBER_PRINTABLE_CARDHOLDER and leaves out the entry mode, expiry date,
		// AID and FIELD_CARD_NUMBER_ENC that the merchant row prints; the "#", "/" and "*"
		// separators stay the same.
		formatElements.add(new TextElement(TextType.FIELD_CARD_NUMBER_PRINTABLE_CARDHOLDER, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_TIME_STAMP_DATE, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_TIME_STAMP_TIME, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_TRM_ID, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_ACT_ID, TextAlignment.LEFT));
		formatElements.add(new TextElement("*", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_TRX_SEQ_CNT, TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_ORIGINAL_TRANS_SEQ_SEP, TextAlignment.LEFT));
		formatElements.add(new TextElement("*", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_TRX_REF_NUM, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_AUTH_CODE, TextAlignment.LEFT));
		formatElements.add(new TextElement("/", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_ACQ_ID, TextAlignment.LEFT));
		formatElements.add(new TextElement("#", TextAlignment.LEFT));
		lineFormats.add(new LineFormat(formatElements));
		
		formatElements = new ArrayList<TextElement>();
		formatElements.add(new TextElement(TranslatedText.TOTAL_EFT, "%s ", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_CURRENCY, TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_AMOUNT, TextAlignment.RIGHT));
		lineFormats.add(new LineFormat(formatElements));

		// These are the same DCC row objects as on the merchant receipt, so a change to one of
		// them shows on both copies.
		lineFormats.addAll(lineFormatsNew); // Add all lines of the dcc elements.

    lineFormats.add(new LineFormat(Condition.SIGNATURE));
    lineFormats.add(new LineFormat(Condition.SIGNATURE));
		formatElements = new ArrayList<TextElement>();
		formatElements.add(new TextElement(TextType.DASHED_LINE, TextAlignment.LEFT));
		lineFormats.add(new LineFormat(Condition.SIGNATURE, formatElements));
		formatElements = new ArrayList<TextElement>();

		// The caption differs from the merchant copy, which prints "Signature".
		formatElements.add(new TextElement("Signature Merchant", TextAlignment.LEFT));
		lineFormats.add(new LineFormat(Condition.SIGNATURE, formatElements));
		
		lineFormats.add(new LineFormat(Condition.FOOTER)); 
		lineFormats.add(new LineFormat(Condition.FOOTER)); 

		this.setLineFormatsCardholder(lineFormats);

		// SALDO
		lineFormatsNew = new ArrayList<LineFormat>();
		// The saldo layout opens with a LineFormat built with no Condition and no elements.
		lineFormatsNew.add(new LineFormat());

		formatElements = new ArrayList<TextElement>();
		// Saldo row in the same shape as the total row: the SALDO label and currency on the left,
		// FIELD_AMOUNT_SALDO on the right.
		formatElements.add(new TextElement(TranslatedText.SALDO, "%s ", TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_CURRENCY, TextAlignment.LEFT));
		formatElements.add(new TextElement(TextType.FIELD_AMOUNT_SALDO, TextAlignment.RIGHT));
		lineFormatsNew.add(new LineFormat(formatElements));

		this.setLineFormatsSaldo(lineFormatsNew);
	}
}
