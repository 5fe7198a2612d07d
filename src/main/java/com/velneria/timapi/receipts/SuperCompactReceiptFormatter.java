/*
 * Builds a fixed receipt layout as lists of LineFormat objects and hands them to the
 * CustomReceiptFormatter setters for the merchant, cardholder and saldo receipts. Each LineFormat
 * is made of TextElement entries, and each entry holds either a field type or a literal text, plus
 * an alignment. A header block and a transaction-data block are built once and then appended to
 * both the merchant list and the cardholder list. All of this work happens in the constructor.
 */
package com.velneria.timapi.receipts;

import com.velneria.timapi.constants.ReceiptType;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole configuration of this layout is set in its no-argument constructor.
 */
public class SuperCompactReceiptFormatter extends CustomReceiptFormatter {
	public SuperCompactReceiptFormatter() {
		// The header block starts with a LineFormat built by the no-argument constructor and is
		// reused by both the merchant and cardholder receipts.
		List<LineFormat> headerLineFormats = new ArrayList<LineFormat>();
		headerLineFormats.add(new LineFormat());

		// Line with 3 fields
		List<TextElement> textElements = new ArrayList<TextElement>();
		// Slash literals join the user id, POS id and ECR sequence counter, giving text shaped
		// like userId/posId/counter.
		textElements.add(new TextElement(TextType.USER_ID, TextAlignment.LEFT));
		textElements.add(new TextElement("/", TextAlignment.LEFT));
		textElements.add(new TextElement(TextType.POS_ID, TextAlignment.LEFT));
		textElements.add(new TextElement("/", TextAlignment.LEFT));
		textElements.add(new TextElement(TextType.FIELD_ECR_SEQ_CNT,
				TextAlignment.LEFT));
		// This is the only line in this layout that passes a character, '*', to LineFormat.
		headerLineFormats.add(new LineFormat(textElements, '*'));

		headerLineFormats.add(new LineFormat());

		// Line with 2 fields
		textElements = new ArrayList<TextElement>();
		// The transaction type is aligned left and the tender or brand name right, on the same
		// line.
		textElements.add(new TextElement(TextType.TRANSACTION_TYPE,
				TextAlignment.LEFT));
		textElements.add(new TextElement(TextType.FIELD_TENDER_OR_BRAND_NAME,
				TextAlignment.RIGHT));
		headerLineFormats.add(new LineFormat(textElements));

		// The transaction-data block is also shared by both receipts.
		List<LineFormat> trxDataLineFormats = new ArrayList<>();
		// Transaction data fields on one line
		textElements = new ArrayList<TextElement>();
		// Slashes join the terminal id, activation id and AID, and a '*' separates them from the
		// transaction sequence counter.
		textElements.add(new TextElement(TextType.FIELD_TRM_ID,
				TextAlignment.LEFT));
		textElements.add(new TextElement("/", TextAlignment.LEFT));
		textElements.add(new TextElement(TextType.FIELD_ACT_ID,
				TextAlignment.LEFT));
		textElements.add(new TextElement("/", TextAlignment.LEFT));
		textElements
				.add(new TextElement(TextType.FIELD_AID, TextAlignment.LEFT));
		textElements.add(new TextElement("*", TextAlignment.LEFT));
		textElements.add(new TextElement(TextType.FIELD_TRX_SEQ_CNT,
				TextAlignment.LEFT));
		// Only these two elements on this line are built with ReceiptType.CREDIT, which ties the
		// '?' marker and the original transaction reference to credit receipts.
		textElements.add(new TextElement("?", TextAlignment.LEFT,
				ReceiptType.CREDIT));
		textElements.add(new TextElement(TextType.FIELD_ORIGINAL_TRANS_REF, TextAlignment.LEFT, ReceiptType.CREDIT));
		textElements.add(new TextElement("/", TextAlignment.LEFT));
		textElements.add(new TextElement(TextType.FIELD_TRX_REF_NUM, TextAlignment.LEFT));
		textElements.add(new TextElement("/", TextAlignment.LEFT));
		textElements.add(new TextElement(TextType.FIELD_AUTH_CODE, TextAlignment.LEFT));
		textElements.add(new TextElement("/", TextAlignment.LEFT));
		textElements.add(new TextElement(TextType.FIELD_ACQ_ID, TextAlignment.LEFT));
		textElements.add(new TextElement("/", TextAlignment.LEFT));
		textElements.add(new TextElement(TextType.FIELD_CARD_NUMBER_ENC, TextAlignment.LEFT));
		textElements.add(new TextElement("/", TextAlignment.LEFT));
		textElements.add(new TextElement(TextType.FIELD_KEY_PAN_RECEIPT_INDEX, TextAlignment.LEFT));
		// A '#' literal ends the long line after the key PAN receipt index.
		textElements.add(new TextElement("#", TextAlignment.LEFT));

		trxDataLineFormats.add(new LineFormat(textElements));
		// A new list is created before each line, so no two LineFormats share an element list.
		textElements = new ArrayList<TextElement>();
		// The number of installments goes on a second line, right aligned.
		textElements.add(new TextElement(TextType.FIELD_NUMBER_OF_INSTALLMENTS,
				TextAlignment.RIGHT));
		trxDataLineFormats.add(new LineFormat(textElements));

		List<LineFormat> merchantLineFormats = new ArrayList<>();

		textElements = new ArrayList<>();
		// The title line centers the translated MERCHANT text inside the "*** %s ***" pattern.
		textElements.add(new TextElement(TranslatedText.MERCHANT,
				"*** %s ***", TextAlignment.CENTER));
		merchantLineFormats.add(new LineFormat(textElements));
		// addAll copies references, so the merchant and cardholder lists hold the same header
		// LineFormat objects, and changing one of them changes both receipts.
		merchantLineFormats.addAll(headerLineFormats);

		textElements = new ArrayList<>();
		// The merchant copy puts the translated PRODUCT label in front of the product type through
		// the "%s: " pattern, while the cardholder copy leaves the label out.
		textElements.add(new TextElement(TranslatedText.PRODUCT, "%s: ", TextAlignment.LEFT));
		textElements.add(new TextElement(TextType.FIELD_CARD_PRODUCT_TYPE, TextAlignment.LEFT));
		merchantLineFormats.add(new LineFormat(textElements));
		textElements = new ArrayList<>();
		// The merchant receipt uses the merchant variant of the printable card number.
		textElements.add(new TextElement(TextType.FIELD_CARD_NUMBER_PRINTABLE_MERCHANT, TextAlignment.LEFT));
		merchantLineFormats.add(new LineFormat(textElements));

		merchantLineFormats.addAll(trxDataLineFormats);
		// Every line added from here to the end of the list is built with Condition.SIGNATURE: two
		// lines without elements, then a dashed line and a caption.
		merchantLineFormats.add(new LineFormat(Condition.SIGNATURE));
		merchantLineFormats.add(new LineFormat(Condition.SIGNATURE));

		textElements = new ArrayList<TextElement>();
		textElements.add(new TextElement(TextType.DASHED_LINE, TextAlignment.LEFT));
		merchantLineFormats.add(new LineFormat(Condition.SIGNATURE, textElements));
		textElements = new ArrayList<TextElement>();
		textElements.add(new TextElement("Signature", TextAlignment.LEFT));
		merchantLineFormats.add(new LineFormat(Condition.SIGNATURE, textElements));

		// Bon für Merchant
		setLineFormatsMerchant(merchantLineFormats);

		List<LineFormat> cardholderLineFormats = new ArrayList<>();

		textElements = new ArrayList<>();
		textElements.add(new TextElement(TranslatedText.CARDHOLDER,
				"*** %s ***", TextAlignment.CENTER));
		cardholderLineFormats.add(new LineFormat(textElements));
		cardholderLineFormats.addAll(headerLineFormats);

		textElements = new ArrayList<>();
		textElements.add(new TextElement(TextType.FIELD_CARD_PRODUCT_TYPE, TextAlignment.LEFT));
		cardholderLineFormats.add(new LineFormat(textElements));
		textElements = new ArrayList<>();
		// The cardholder receipt uses the cardholder variant of the printable card number.
		textElements.add(new TextElement(TextType.FIELD_CARD_NUMBER_PRINTABLE_CARDHOLDER, TextAlignment.LEFT));
		cardholderLineFormats.add(new LineFormat(textElements));

		cardholderLineFormats.addAll(trxDataLineFormats);

		cardholderLineFormats.add(new LineFormat(Condition.SIGNATURE));
		cardholderLineFormats.add(new LineFormat(Condition.SIGNATURE));

		textElements = new ArrayList<TextElement>();
		textElements.add(new TextElement(TextType.DASHED_LINE, TextAlignment.LEFT));
		cardholderLineFormats.add(new LineFormat(Condition.SIGNATURE, textElements));
		textElements = new ArrayList<TextElement>();
		// This caption reads "Signature Merchant", while the merchant copy's caption reads
		// "Signature".
		textElements.add(new TextElement("Signature Merchant", TextAlignment.LEFT));
		cardholderLineFormats.add(new LineFormat(Condition.SIGNATURE, textElements));

		setLineFormatsCardholder(cardholderLineFormats);

		List<LineFormat> saldoLineFormats = new ArrayList<>();
		textElements = new ArrayList<>();
		// The saldo receipt is a single line: the translated SALDO label through the "%s " pattern
		// and the currency on the left, and the saldo amount on the right.
		textElements.add(new TextElement(TranslatedText.SALDO, "%s ", TextAlignment.LEFT));
		textElements.add(new TextElement(TextType.FIELD_CURRENCY, TextAlignment.LEFT));
		textElements.add(new TextElement(TextType.FIELD_AMOUNT_SALDO, TextAlignment.RIGHT));
		saldoLineFormats.add(new LineFormat(textElements));
		setLineFormatsSaldo(saldoLineFormats);
	}
}
