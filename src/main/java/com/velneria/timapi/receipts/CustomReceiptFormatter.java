/*
 * Turns a list of terminal receipt items into printable cardholder and merchant receipt texts,
 * laid out by configurable line formats. formatReceipt splits the items by recipient, with BOTH
 * items going to each side. formatReceiptText then writes the optional config header lines, every
 * LineFormat of that recipient, and the saldo formats when a saldo amount item exists. For each
 * LineFormat the element loop resolves each element to text while tallying fields and values in a
 * Counters object, and the line's Condition plus those tallies decide whether it prints. The
 * surviving left, center and right strings are padded or wrapped to the print width by the
 * low-level formatReceiptAddLine. The three line-format lists and emptyValueString are instance
 * state read by every call, so setters take effect on the next receipt.
 */
package com.velneria.timapi.receipts;

import com.velneria.timapi.ConfigData;
import com.velneria.timapi.PrintOption;
import com.velneria.timapi.Receipt;
import com.velneria.timapi.ReceiptItem;
import com.velneria.timapi.ReceiptItems;
import com.velneria.timapi.Terminal;
import com.velneria.timapi.constants.Currency;
import com.velneria.timapi.constants.PrintFlag;
import com.velneria.timapi.constants.ReceiptItemType;
import com.velneria.timapi.constants.ReceiptType;
import com.velneria.timapi.constants.Recipient;
import com.velneria.timapi.internal.InternalTranslations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomReceiptFormatter implements ReceiptFormatter {
	/**
	 * Maps each TranslatedText constant to the key string passed to
	 * InternalTranslations.getString; every constant in the enum has an entry. Built once when the
	 * class is loaded and shared by all instances.
	 */
	private static Map<TranslatedText, String> translationMap = createTranslationMap(); 
	
	/**
	 * The setters copy entries into these lists, but the getters return the lists themselves, so
	 * edits made through a getter change what later receipts print.
	 */
	private List<LineFormat> lineFormatsCardholder = new ArrayList<>();
	private List<LineFormat> lineFormatsMerchant = new ArrayList<>();
	private List<LineFormat> lineFormatsSaldo = new ArrayList<>();
	/**
	 * Returned in place of a missing or empty field value, so such a field prints as this text
	 * unless the line's condition drops the line.
	 */
	private String emptyValueString = "NA";

	/**
	 * Selects which of the three line parts an element's text is appended to.
	 */
	public static enum TextAlignment {
		LEFT, RIGHT, CENTER
	}

	/**
	 * Labels whose wording is looked up through translationMap; a TEXT element that carries one
	 * uses its text as a format pattern for the translated label.
	 */
	public static enum TranslatedText {
		TRX_TYPE_CREDIT,
		TRX_TYPE_PURCHASE,
		TRX_TYPE_REVERSAL,
		ATTENDANT_ID,
		ECR_ID,
		ECR_SEQ,
		TRM_ID,
		ACT_ID,
		AID,
		TRX_SEQ_CNT,
		TRX_CURR,
		LOCAL_CURR,
		RATE,
		INSTALLMENT_PAYMENT,
		NO_INSTALLMENTS,
		TRX_REF_NO,
		ORIGINAL_TRANS_REF,
		AUTH_CODE,
		TOTAL_EFT,
		CARDHOLDER,
		MERCHANT,
		SALDO,
		ATT_ECR_ID_SEQ,
		EFT_REF_NO,
		EXPIRATION_DATE,
		EXP,
		TRM_ACT_ID,
		SEQ_REF_AUTH,
		EPF,
		SEQ_AUT,
		ACCOUNT_TYPE,
		SURCHARGE_AMOUNT,
		ACQ_ID,
		PRODUCT,
		REV_SEQ_COUNTER,
		MARKUP
	}

	/**
	 * Source of an element's text. TEXT is literal or translated; USER_ID, POS_ID and
	 * TRANSACTION_TYPE come from the terminal or receipt type; DASHED_LINE fills the print width;
	 * RECEIPT_HEADER joins the config header; and each FIELD_ constant reads one or more receipt
	 * items of the matching type.
	 */
	public static enum TextType {
		TEXT, 
		USER_ID, 
		POS_ID, 
		TRANSACTION_TYPE, 
		DASHED_LINE,
		RECEIPT_HEADER, 
		FIELD_ACT_ID, 
		FIELD_ACC_PER, 
		FIELD_ACQ_ID,
		FIELD_AID, 
		FIELD_AMOUNT, 
		FIELD_AMOUNT_DCC, 
		FIELD_AMOUNT_OTHER, 
		FIELD_AUTH_CODE,
		FIELD_BRAND_NAME, 
		FIELD_CURRENCY, 
		FIELD_CURRENCY_DCC, 
		FIELD_DCC_DISCLAIMER, 
		FIELD_DISCLAIMER,
		FIELD_EXPONENT, 
		FIELD_EXPONENT_DCC, 
		FIELD_MARKUP_DCC, 
		FIELD_MARKUP_EXPONENT_DCC,
		FIELD_CARD_NUMBER_PRINTABLE_MERCHANT, 
		FIELD_CARD_NUMBER_PRINTABLE_CARDHOLDER, 
		FIELD_RATE_DCC,
		FIELD_RATE_EXPONENT_DCC, 
		FIELD_TIME_STAMP_DATE, 
		FIELD_TIME_STAMP_TIME, 
		FIELD_TRM_ID,
		FIELD_TRX_REF_NUM, 
		FIELD_TRX_SEQ_CNT, 
		FIELD_POS_ENTRY_MODE, 
		FIELD_CARD_EXPIRY_DATE, 
		FIELD_CARD_NUMBER_ENC,
		FIELD_AMOUNT_SALDO, 
		FIELD_ECR_SEQ_CNT, 
		FIELD_NUMBER_OF_INSTALLMENTS, 
		FIELD_INSTALLMENT_DISCLAIMER, 
		FIELD_TENDER_NAME, 
		FIELD_TENDER_OR_BRAND_NAME, 
		FIELD_MARKUP_DCC_REGULATED, 
		FIELD_MARKUP_EXPONENT_DCC_REGULATED, 
		FIELD_RATE_DCC_REGULATED,
		FIELD_RATE_EXPONENT_DCC_REGULATED, 
		FIELD_ORIGINAL_TRANS_REF,
		FIELD_KEY_PAN_RECEIPT_INDEX, 
		FIELD_PAN_RECEIPT_DOL_INDEX,
		
		FIELD_AMOUNT_INSTALLMENT_FEE,
		FIELD_AMOUNT_INSTALLMENT_FIRST,
		FIELD_AMOUNT_INSTALLMENT_ONE,
		FIELD_AMOUNT_INSTALLMENT_TOTAL,
		FIELD_AMOUNT_RESERVATION,
		FIELD_AMOUNT_TIP,
		FIELD_AUTH_RESLT,
		FIELD_AUTH_RESP_C,
		FIELD_AUTH_RESP_TEXT_C,
		FIELD_CLERK_IDENTIFIER,
		FIELD_FUEL_DISPENSER_NUMBER,
		FIELD_INTEREST_INSTALLMENT,
		FIELD_MERCHANT_TID,
		FIELD_MULTI_ACCOUNT_INDEX,
		FIELD_MULTI_CONTRACT_INDEX,
		FIELD_ORIGINAL_AID,
		FIELD_ORIGINAL_BRAND_NAME,
		FIELD_ORIGINAL_CARD_COUNTRY_CODE,
		FIELD_ORIGINAL_CARD_NUMBER_PRINTABLE,
		FIELD_ORIGINAL_TENDER_NAME,
		FIELD_POSDNUMBER,
		FIELD_PAN_RECEIPT_DOL,
		FIELD_PRE_AUTHORIZATION_EXP_DATE,
		FIELD_RECEIPT_NUMBER,
		FIELD_SHIFT_NUMBER,
		FIELD_CARD_PRODUCT_TYPE,
		FIELD_ACCOUNT_TYPE,
		FIELD_SURCHARGE_AMOUNT,
		FIELD_ORIGINAL_TRANS_SEQ,
		FIELD_ORIGINAL_TRANS_SEQ_SEP
	}
	
	/**
	 * Extra rule checked after a line's elements are resolved; a line that fails its condition is
	 * left out entirely. NONE still drops a line whose field lookups all came back empty.
	 */
	public static enum Condition {
		NONE,
		ECR_INFO,
		EFT_INFO,
		SIGNATURE,
		HAS_VALUES,
		HAS_VALUES_NO_INVALID_FIELD,
		INSTALLMENT,
		DCC,
		HEADER,
		FOOTER,
		IS_REVERSAL,
	}

	/**
	 * One piece of a line: a text source, an alignment slot, and an optional receipt type that
	 * restricts the element to receipts of that type. A null receipt type makes the element apply
	 * to every receipt.
	 */
	public static class TextElement {
		private final TextType type;
		private final TextAlignment alignment;
		private final String text;
		private final TranslatedText translatedText;
		private final ReceiptType receiptType;

		public TextElement(String text, TextAlignment alignment) {
			type = TextType.TEXT;
			this.alignment = alignment;
			this.text = text;
			translatedText = null;
			receiptType = null;
		}
		
		/**
		 * When translatedText is set, text serves as a String.format pattern whose single argument
		 * is the translated label, e.g. the pattern "%s:" yields the label followed by a colon.
		 */
		public TextElement(TranslatedText translatedText, String text, TextAlignment alignment) {
			type = TextType.TEXT;
			this.alignment = alignment;
			this.text = text;
			this.translatedText = translatedText;
			receiptType = null;
		}
		
		public TextElement(String text, TextAlignment alignment, ReceiptType receiptType) {
			type = TextType.TEXT;
			this.alignment = alignment;
			this.text = text;
			translatedText = null;
			this.receiptType = receiptType;
		}
		
		public TextElement(TranslatedText translatedText, String text, TextAlignment alignment, ReceiptType receiptType) {
			type = TextType.TEXT;
			this.alignment = alignment;
			this.text = text;
			this.translatedText = translatedText;
			this.receiptType = receiptType;
		}

		/**
		 * Non-text elements get an empty text, because their output comes from the type alone.
		 */
		public TextElement(TextType type, TextAlignment alignment) {
			this.type = type;
			this.alignment = alignment;
			text = "";
			translatedText = null;
			receiptType = null;
		}
		
		public TextElement(TextType type, TextAlignment alignment, ReceiptType receiptType) {
			this.type = type;
			this.alignment = alignment;
			text = "";
			translatedText = null;
			this.receiptType = receiptType;
		}

		public TextAlignment getAlignment() {
			return alignment;
		}
		
		public ReceiptType getReceiptType() {
			return receiptType;
		}

		public String getText() {
			return text;
		}
		
		public TranslatedText getTranslatedText() {
			return translatedText;
		}

		public TextType getType() {
			return type;
		}
	}

	/**
	 * An ordered list of elements rendered as one or more output rows, plus the padding character
	 * used for gaps and fill and the Condition that may suppress the line.
	 */
	public static class LineFormat {
		private final List<TextElement> elements;
		private final Character padding;
		private final Condition condition;

		/**
		 * A line without elements counts no fields and passes the general check, so under NONE it
		 * prints one row made entirely of padding, printWidth characters wide.
		 */
		public LineFormat() {
			elements = new ArrayList<>();
			padding = ' ';
			condition = Condition.NONE;
		}

		/**
		 * Wraps the caller's list in an unmodifiable view. The formatter cannot alter the list
		 * this way, but later changes the caller makes to it still show through.
		 */
		public LineFormat(List<TextElement> elements) {
			this.elements = Collections.unmodifiableList(elements);
			padding = ' ';
			condition = Condition.NONE;
		}

		public LineFormat(List<TextElement> elements, Character padding) {
			this.elements = Collections.unmodifiableList(elements);
			this.padding = padding;
			condition = Condition.NONE;
		}
		
		public LineFormat(Condition condition) {
			this.elements = new ArrayList<>();
			padding = ' ';
			this.condition = condition;
		}
		
		public LineFormat(Condition condition, List<TextElement> elements) {
			this.elements = Collections.unmodifiableList(elements);
			padding = ' ';
			this.condition = condition;
		}

		public LineFormat(Condition condition, List<TextElement> elements, Character padding) {
			this.elements = Collections.unmodifiableList(elements);
			this.padding = padding;
			this.condition = condition;
		}

		public List<TextElement> getElements() {
			return elements;
		}

		public Character getPadding() {
			return padding;
		}
	}
	
	/**
	 * Replaces the cardholder formats with the entries of the given list; adding to or removing
	 * from the argument list afterwards does not reach the formatter.
	 */
	public void setLineFormatsCardholder(List<LineFormat> lineFormats) {
		lineFormatsCardholder.clear();
		for (LineFormat lineFormat : lineFormats) {
			lineFormatsCardholder.add(lineFormat);
		}
	}

	/**
	 * Same copy behaviour as setLineFormatsCardholder, applied to the merchant receipt.
	 */
	public void setLineFormatsMerchant(List<LineFormat> lineFormats) {
		lineFormatsMerchant.clear();
		for (LineFormat lineFormat : lineFormats) {
			lineFormatsMerchant.add(lineFormat);
		}
	}

	/**
	 * Same copy behaviour, applied to the lines appended when an AMOUNT_SALDO item is present.
	 */
	public void setLineFormatsSaldo(List<LineFormat> lineFormats) {
		lineFormatsSaldo.clear();
		for (LineFormat lineFormat : lineFormats) {
			lineFormatsSaldo.add(lineFormat);
		}
	}

	/**
	 * Builds up to two receipts, cardholder first and then merchant. BOTH items are copied into
	 * each recipient's list ahead of that recipient's own items. resolveField takes the first
	 * match, so a BOTH item shadows a recipient item of the same type, while the amount, date and
	 * time resolvers keep the last match. A receipt is added only if its item list is non-empty
	 * and its formatted text is non-empty.
	 */
	@Override
	public List<Receipt> formatReceipt(Terminal terminal, ReceiptItems ris) {
		List<ReceiptItem> ricBoth = filterRecipient(ris, Recipient.BOTH);

		List<ReceiptItem> ricCardholder = new ArrayList<>(ricBoth);
		ricCardholder.addAll(filterRecipient(ris, Recipient.CARDHOLDER));

		List<ReceiptItem> ricMerchant = new ArrayList<>(ricBoth);
		ricMerchant.addAll(filterRecipient(ris, Recipient.MERCHANT));
		
		ReceiptType receiptType = ris.getReceiptType();

		List<Receipt> ret = new ArrayList<>();
		StringBuilder sb;
		String s;

		if (!ricCardholder.isEmpty()) {
			sb = new StringBuilder();
			formatReceiptText(
					sb,
					terminal,
					getPrintOption(terminal, Recipient.CARDHOLDER).getPrintWidth(),
					getPrintOption(terminal, Recipient.CARDHOLDER).getPrintFlags(),
					ricCardholder,
					receiptType,
					lineFormatsCardholder);
			// A layout in which every line was suppressed yields an empty string, and then no
			// cardholder receipt is returned.
			s = sb.toString();
			if (!s.isEmpty()) {
				ret.add(new Receipt(Recipient.CARDHOLDER, s));
			}
		}

		if (!ricMerchant.isEmpty()) {
			sb = new StringBuilder();
			formatReceiptText(
					sb,
					terminal,
					getPrintOption(terminal, Recipient.MERCHANT).getPrintWidth(),
					getPrintOption(terminal, Recipient.MERCHANT).getPrintFlags(),
					ricMerchant,
					receiptType,
					lineFormatsMerchant);
			s = sb.toString();
			if (!s.isEmpty()) {
				ret.add(new Receipt(Recipient.MERCHANT, s));
			}
		}

		return ret;
	}

	/**
	 * Writes one recipient's receipt into sb in a fixed order: config header lines, the
	 * recipient's line formats, then the saldo formats. printWidth and printFlags come from that
	 * recipient's print option.
	 */
	protected void formatReceiptText(StringBuilder sb, Terminal terminal, int printWidth, EnumSet<PrintFlag> printFlags,
			List<ReceiptItem> ris, ReceiptType receiptType, List<LineFormat> lineFormats) {
		
		ConfigData configData = terminal.getConfigData();
		// Each header line is printed left-aligned with space padding; a line longer than
		// printWidth is cut into printWidth-sized rows by the low-level formatReceiptAddLine.
		if ( configData != null && !printFlags.contains(PrintFlag.SUPPRESS_HEADER) ) {			
			for ( String headerLine : configData.getReceiptHeader() ) {
				formatReceiptAddLine(sb, printWidth, headerLine, "", "", ' ');
			}
		}

		for (LineFormat lf : lineFormats) {
			formatReceiptAddLine(sb, terminal, printWidth, printFlags, lf, ris, receiptType);
		}

		// Only the presence of an AMOUNT_SALDO item is tested, not its value. An empty saldo item
		// therefore still brings in these lines, whose amount then resolves to emptyValueString
		// unless the line is dropped.
		if (hasReceiptItemType(ris, ReceiptItemType.AMOUNT_SALDO)) {
			for (LineFormat lf : lineFormatsSaldo) {
				formatReceiptAddLine(sb, terminal, printWidth, printFlags, lf, ris, receiptType);
			}
		}
	}

	/**
	 * True as soon as any item has the given type, whatever its value.
	 */
	protected boolean hasReceiptItemType(List<ReceiptItem> ris, ReceiptItemType type) {
		for (ReceiptItem ri : ris) {
			if (ri.getReceiptItemType() == type) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Keeps the items of exactly this recipient in their original order; BOTH items match only
	 * when BOTH itself is asked for.
	 */
	protected List<ReceiptItem> filterRecipient(ReceiptItems ris, Recipient recipient) {
		List<ReceiptItem> ret = new ArrayList<>();
		for (ReceiptItem ri : ris.getReceiptItem()) {
			if (ri.getRecipient() == recipient) {
				ret.add(ri);
			}
		}
		return ret;
	}

	/**
	 * Returns the first print option for the recipient, or null when the terminal has none for it.
	 */
	protected PrintOption getPrintOption(Terminal terminal, Recipient recipient) {
		for (PrintOption po : terminal.getPrintOptions()) {
			if (po.getRecipient() == recipient) {
				return po;
			}
		}

		return null;
	}

	/**
	 * Resolves every element of one LineFormat and prints it as one or more rows unless the
	 * tallies or the condition rule it out. Counters track fields (item lookups attempted), values
	 * (lookups or terminal values that produced text) and validFields (lookups that found a
	 * non-empty item); text, dashed-line and unknown elements count nothing. Element texts are
	 * concatenated per slot in element order, so two LEFT elements "Auth" and "1234" give the left
	 * part "Auth1234".
	 */
	protected void formatReceiptAddLine(StringBuilder sb, Terminal terminal, int printWidth, EnumSet<PrintFlag> printFlags, LineFormat lineFormat,
			List<ReceiptItem> ris, ReceiptType receiptType) {
		Counters counters = new Counters();
		String left = "";
		String center = "";
		String right = "";
		String fieldValue;

		for (TextElement e : lineFormat.getElements()) {
			// An element bound to another receipt type is skipped, adding neither text nor counts.
			if (e.getReceiptType() != null && e.getReceiptType() != receiptType) {
				continue;
			}
			
			switch (e.getType()) {
			case TEXT:
				if (e.getTranslatedText() != null) {
					// translationMap supplies the translation key, and the element text is the
					// format pattern that receives the translated string.
					fieldValue = String.format(e.getText(), InternalTranslations.getString(translationMap.get(e.getTranslatedText()), terminal));
				} else {
					fieldValue = e.getText();
				}
				break;

			case USER_ID:
				// Terminal values count as values but not as fields, so they can never be the
				// missing field that drops a line.
				fieldValue = String.valueOf(terminal.getUserId());
				++counters.values;
				break;

			case POS_ID:
				fieldValue = terminal.getPosId();
				++counters.values;
				break;

			case FIELD_ACC_PER:
				fieldValue = resolveField(ris, ReceiptItemType.ACC_PER, counters);
				break;
			case FIELD_ACQ_ID:
				fieldValue = resolveField(ris, ReceiptItemType.ACQ_ID, counters);
				break;

			case FIELD_ACT_ID:
				fieldValue = resolveField(ris, ReceiptItemType.ACT_ID, counters);
				break;

			case FIELD_AID:
				fieldValue = resolveField(ris, ReceiptItemType.AID, counters);
				break;

			case FIELD_AMOUNT:
				// Amounts combine three items: the amount itself, plus a currency and an exponent
				// that place the decimal point (see resolveFieldAmount).
				fieldValue = resolveFieldAmount(ris, ReceiptItemType.AMOUNT, ReceiptItemType.CURRENCY, ReceiptItemType.EXPONENT, counters);
				break;

			case FIELD_AMOUNT_DCC:
				fieldValue = resolveFieldAmount(ris, ReceiptItemType.AMOUNT_DCC, ReceiptItemType.CURRENCY_DCC, ReceiptItemType.EXPONENT_DCC, counters);
				break;

			case FIELD_AMOUNT_OTHER:
				// AMOUNT_OTHER, like the other non-DCC amounts, shares the transaction's CURRENCY
				// and EXPONENT items.
				fieldValue = resolveFieldAmount(ris, ReceiptItemType.AMOUNT_OTHER, ReceiptItemType.CURRENCY, ReceiptItemType.EXPONENT, counters);
				break;

			case FIELD_AMOUNT_SALDO:
				fieldValue = resolveFieldAmount(ris, ReceiptItemType.AMOUNT_SALDO, ReceiptItemType.CURRENCY, ReceiptItemType.EXPONENT, counters);
				break;

			case FIELD_AUTH_CODE:
				fieldValue = resolveField(ris, ReceiptItemType.AUTH_CODE, counters);
				break;

			case FIELD_BRAND_NAME:
				fieldValue = resolveField(ris, ReceiptItemType.BRAND_NAME, counters);
				break;

			case FIELD_CARD_EXPIRY_DATE:
				fieldValue = resolveField(ris, ReceiptItemType.CARD_EXPIRY_DATE, counters);
				break;

			case FIELD_CARD_NUMBER_ENC:
				fieldValue = resolveField(ris, ReceiptItemType.CARD_NUMBER_ENC, counters);
				break;

			case FIELD_CARD_NUMBER_PRINTABLE_CARDHOLDER:
				fieldValue = resolveField(ris, ReceiptItemType.CARD_NUMBER_PRINTABLE_CARDHOLDER, counters);
				break;

			case FIELD_CARD_NUMBER_PRINTABLE_MERCHANT:
				fieldValue = resolveField(ris, ReceiptItemType.CARD_NUMBER_PRINTABLE_MERCHANT, counters);
				break;

			case FIELD_CURRENCY:
				fieldValue = resolveField(ris, ReceiptItemType.CURRENCY, counters);
				break;

			case FIELD_CURRENCY_DCC:
				fieldValue = resolveField(ris, ReceiptItemType.CURRENCY_DCC, counters);
				break;

			case FIELD_DCC_DISCLAIMER:
				fieldValue = resolveField(ris, ReceiptItemType.DCC_DISCLAIMER, counters);
				break;

			case FIELD_DISCLAIMER:
				fieldValue = resolveField(ris, ReceiptItemType.DISCLAIMER, counters);
				break;

			case FIELD_ECR_SEQ_CNT:
				fieldValue = resolveField(ris, ReceiptItemType.ECR_SEQ_COUNTER, counters);
				break;
			case FIELD_EXPONENT:
				fieldValue = resolveField(ris, ReceiptItemType.EXPONENT, counters);
				break;

			case FIELD_EXPONENT_DCC:
				fieldValue = resolveField(ris, ReceiptItemType.EXPONENT_DCC, counters);
				break;

			case FIELD_MARKUP_DCC:
				// Markup and rate use the DCC currency but their own exponent items, so when the
				// markup exponent is missing the DCC currency's exponent is used instead.
				fieldValue = resolveFieldAmount(ris, ReceiptItemType.MARKUP_DCC, ReceiptItemType.CURRENCY_DCC, ReceiptItemType.MARKUP_EXPONENT_DCC, counters);
				break;

			case FIELD_MARKUP_EXPONENT_DCC:
				fieldValue = resolveField(ris, ReceiptItemType.MARKUP_EXPONENT_DCC, counters);
				break;
			case FIELD_MARKUP_DCC_REGULATED:
				fieldValue = resolveFieldAmount(ris, ReceiptItemType.MARKUP_DCC_REGULATED, ReceiptItemType.CURRENCY_DCC,
						ReceiptItemType.MARKUP_EXPONENT_DCC_REGULATED, counters);
				break;

			case FIELD_MARKUP_EXPONENT_DCC_REGULATED:
				fieldValue = resolveField(ris, ReceiptItemType.MARKUP_EXPONENT_DCC_REGULATED, counters);
				break;
			case FIELD_POS_ENTRY_MODE:
				fieldValue = resolveField(ris, ReceiptItemType.POS_ENTRY_MODE, counters);
				break;

			case FIELD_RATE_DCC:
				fieldValue = resolveFieldAmount(ris, ReceiptItemType.RATE_DCC, ReceiptItemType.CURRENCY_DCC, ReceiptItemType.RATE_EXPONENT_DCC, counters);
				break;

			case FIELD_RATE_EXPONENT_DCC:
				fieldValue = resolveField(ris, ReceiptItemType.RATE_EXPONENT_DCC, counters);
				break;
			case FIELD_RATE_DCC_REGULATED:
				fieldValue = resolveFieldAmount(ris, ReceiptItemType.RATE_DCC_REGULATED, ReceiptItemType.CURRENCY_DCC,
						ReceiptItemType.RATE_EXPONENT_DCC_REGULATED, counters);
				break;

			case FIELD_RATE_EXPONENT_DCC_REGULATED:
				fieldValue = resolveField(ris, ReceiptItemType.RATE_EXPONENT_DCC_REGULATED, counters);
				break;

			case FIELD_ORIGINAL_TRANS_REF:
				fieldValue = resolveField(ris, ReceiptItemType.ORIGINAL_TRANS_REF, counters);
				break;

			case FIELD_KEY_PAN_RECEIPT_INDEX:
				// Left-padded with zeros to at least two characters, e.g. "7" becomes "07"; longer
				// values are unchanged.
				fieldValue = resolveField(ris, ReceiptItemType.KEY_PAN_RECEIPT_INDEX, counters, 2, '0');
				break;

			case FIELD_PAN_RECEIPT_DOL_INDEX:
				fieldValue = resolveField(ris, ReceiptItemType.PAN_RECEIPT_DOL_INDEX, counters, 2, '0');
				break;

			case FIELD_TIME_STAMP_DATE:
				fieldValue = resolveFieldDate(ris, ReceiptItemType.TIME_STAMP_DATE, counters);
				break;

			case FIELD_TIME_STAMP_TIME:
				fieldValue = resolveFieldTime(ris, ReceiptItemType.TIME_STAMP_TIME, counters);
				break;

			case FIELD_TRM_ID:
				fieldValue = resolveField(ris, ReceiptItemType.TRM_ID, counters);
				break;

			case FIELD_TRX_REF_NUM:
				fieldValue = resolveField(ris, ReceiptItemType.TRX_REF_NUM, counters);
				break;

			case FIELD_TRX_SEQ_CNT:
				fieldValue = resolveField(ris, ReceiptItemType.TRX_SEQ_CNT, counters);
				break;

			case FIELD_NUMBER_OF_INSTALLMENTS:
				fieldValue = resolveField(ris, ReceiptItemType.NUMBER_OF_INSTALLMENTS, counters);
				break;
			case FIELD_INSTALLMENT_DISCLAIMER:
				fieldValue = resolveField(ris, ReceiptItemType.INSTALLMENT_DISCLAIMER, counters);
				break;
			case FIELD_TENDER_NAME:
				fieldValue = resolveField(ris, ReceiptItemType.TENDER_NAME, counters);
				break;

			// Tries TENDER_NAME first and falls back to BRAND_NAME only when the tender lookup
			// found nothing, which shows as validFields not rising. Both lookups count as fields,
			// so after a fallback validFields is one short of fields and a
			// HAS_VALUES_NO_INVALID_FIELD line is dropped even when the brand name resolved. If
			// both are missing the result is emptyValueString.
			case FIELD_TENDER_OR_BRAND_NAME:
				int tempValidFields = counters.validFields;
				fieldValue = resolveField(ris, ReceiptItemType.TENDER_NAME, counters);
				if (counters.validFields == tempValidFields) {
					fieldValue = resolveField(ris, ReceiptItemType.BRAND_NAME, counters);
				}
				break;
			case FIELD_AMOUNT_INSTALLMENT_FEE:
				fieldValue = resolveFieldAmount(ris, ReceiptItemType.AMOUNT_INSTALLMENT_FEE, ReceiptItemType.CURRENCY, ReceiptItemType.EXPONENT, counters);
				break;
			case FIELD_AMOUNT_INSTALLMENT_FIRST:
				fieldValue = resolveFieldAmount(ris, ReceiptItemType.AMOUNT_INSTALLMENT_FIRST, ReceiptItemType.CURRENCY, ReceiptItemType.EXPONENT, counters);
				break;
			case FIELD_AMOUNT_INSTALLMENT_ONE:
				fieldValue = resolveFieldAmount(ris, ReceiptItemType.AMOUNT_INSTALLMENT_ONE, ReceiptItemType.CURRENCY, ReceiptItemType.EXPONENT, counters);
				break;
			case FIELD_AMOUNT_INSTALLMENT_TOTAL:
				fieldValue = resolveFieldAmount(ris, ReceiptItemType.AMOUNT_INSTALLMENT_TOTAL, ReceiptItemType.CURRENCY, ReceiptItemType.EXPONENT, counters);
				break;
			case FIELD_AMOUNT_RESERVATION:
				fieldValue = resolveFieldAmount(ris, ReceiptItemType.AMOUNT_RESERVATION, ReceiptItemType.CURRENCY, ReceiptItemType.EXPONENT, counters);
				break;
			case FIELD_AMOUNT_TIP:
				fieldValue = resolveFieldAmount(ris, ReceiptItemType.AMOUNT_TIP, ReceiptItemType.CURRENCY, ReceiptItemType.EXPONENT, counters);
				break;
			case FIELD_AUTH_RESLT:
				fieldValue = resolveField(ris, ReceiptItemType.AUTH_RESLT, counters);
				break;
			case FIELD_AUTH_RESP_C:
				fieldValue = resolveField(ris, ReceiptItemType.AUTH_RESP_C, counters);
				break;
			case FIELD_AUTH_RESP_TEXT_C:
				fieldValue = resolveField(ris, ReceiptItemType.AUTH_RESP_TEXT_C, counters);
				break;
			case FIELD_CLERK_IDENTIFIER:
				fieldValue = resolveField(ris, ReceiptItemType.CLERK_IDENTIFIER, counters);
				break;
			case FIELD_FUEL_DISPENSER_NUMBER:
				fieldValue = resolveField(ris, ReceiptItemType.FUEL_DISPENSER_NUMBER, counters);
				break;
			case FIELD_INTEREST_INSTALLMENT:
				fieldValue = resolveField(ris, ReceiptItemType.INTEREST_INSTALLMENT, counters);
				break;
			case FIELD_MERCHANT_TID:
				fieldValue = resolveField(ris, ReceiptItemType.MERCHANT_TID, counters);
				break;
			case FIELD_MULTI_ACCOUNT_INDEX:
				fieldValue = resolveField(ris, ReceiptItemType.MULTI_ACCOUNT_INDEX, counters);
				break;
			case FIELD_MULTI_CONTRACT_INDEX:
				fieldValue = resolveField(ris, ReceiptItemType.MULTI_CONTRACT_INDEX, counters);
				break;
			case FIELD_ORIGINAL_AID:
				fieldValue = resolveField(ris, ReceiptItemType.ORIGINAL_AID, counters);
				break;
			case FIELD_ORIGINAL_BRAND_NAME:
				fieldValue = resolveField(ris, ReceiptItemType.ORIGINAL_BRAND_NAME, counters);
				break;
			case FIELD_ORIGINAL_CARD_COUNTRY_CODE:
				fieldValue = resolveField(ris, ReceiptItemType.ORIGINAL_CARD_COUNTRY_CODE, counters);
				break;
			case FIELD_ORIGINAL_CARD_NUMBER_PRINTABLE:
				fieldValue = resolveField(ris, ReceiptItemType.ORIGINAL_CARD_NUMBER_PRINTABLE, counters);
				break;
			case FIELD_ORIGINAL_TENDER_NAME:
				fieldValue = resolveField(ris, ReceiptItemType.ORIGINAL_TENDER_NAME, counters);
				break;
			case FIELD_POSDNUMBER:
				fieldValue = resolveField(ris, ReceiptItemType.POSDNUMBER, counters);
				break;
			case FIELD_PAN_RECEIPT_DOL:
				fieldValue = resolveField(ris, ReceiptItemType.PAN_RECEIPT_DOL, counters);
				break;
			case FIELD_PRE_AUTHORIZATION_EXP_DATE:
				fieldValue = resolveField(ris, ReceiptItemType.PRE_AUTHORIZATION_EXP_DATE, counters);
				break;
			case FIELD_RECEIPT_NUMBER:
				fieldValue = resolveField(ris, ReceiptItemType.RECEIPT_NUMBER, counters);
				break;
			case FIELD_SHIFT_NUMBER:
				fieldValue = resolveField(ris, ReceiptItemType.SHIFT_NUMBER, counters);
				break;
			case FIELD_CARD_PRODUCT_TYPE:
				fieldValue = resolveField(ris, ReceiptItemType.CARD_PRODUCT_TYPE, counters);
				break;
			case FIELD_ACCOUNT_TYPE:
				fieldValue = resolveField(ris, ReceiptItemType.ACCOUNT_TYPE, counters);
				break;
			case FIELD_SURCHARGE_AMOUNT:
				fieldValue = resolveFieldAmount(ris, ReceiptItemType.SURCHARGE_AMOUNT, ReceiptItemType.CURRENCY, ReceiptItemType.EXPONENT, counters);
				break;
			case FIELD_ORIGINAL_TRANS_SEQ:
				fieldValue = resolveField(ris, ReceiptItemType.ORIGINAL_TRANS_SEQ, counters);
				break;
			case FIELD_ORIGINAL_TRANS_SEQ_SEP:
				// Prints only on reversal receipts; on other receipts null adds no text and counts
				// no field. A missing sequence gives an empty string here instead of
				// emptyValueString, and the fixed prefix is added only to a non-empty value.
				if ( receiptType == ReceiptType.REVERSAL ) {
					fieldValue = resolveField(ris, ReceiptItemType.ORIGINAL_TRANS_SEQ, counters, "");
                    if ( !fieldValue.isEmpty() ) {
                        fieldValue = "?" + fieldValue;
                    }
				} else {
					fieldValue = null;
				}				
				break;

			case TRANSACTION_TYPE:
				// Maps the receipt type to its translation key; a receipt type not listed gives
				// null and adds no text.
				switch (receiptType) {
				case CREDIT:
					fieldValue = InternalTranslations.getString("trxTypeCredit", terminal);
					break;
	
				case PURCHASE:
					fieldValue = InternalTranslations.getString("trxTypePurchase", terminal);
					break;
	
				case REVERSAL:
					fieldValue = InternalTranslations.getString("trxTypeReversal", terminal);
					break;
					
				case CASH_ADVANCE:
                    fieldValue = InternalTranslations.getString("trxTypeCashAdvance", terminal);
                    break;
                    
                case CONFIRM_RESERVATION:
                    fieldValue = InternalTranslations.getString("trxTypeConfirmReservation", terminal);
                    break;
                    
                case PURCHASE_MAIL_ORDERED:
                    fieldValue = InternalTranslations.getString("trxTypePurchaseMailOrdered", terminal);
                    break;
                    
                case PURCHASE_FORCED_ACCEPTANCE:
                    fieldValue = InternalTranslations.getString("trxTypePurchaseForcedAcceptance", terminal);
                    break;
                    
                case PURCHASE_PHONE_AUTHORIZED:
                    fieldValue = InternalTranslations.getString("trxTypePurchasePhoneAuthorized", terminal);
                    break;
                    
                case PURCHASE_PHONE_ORDERED:
                    fieldValue = InternalTranslations.getString("trxTypePurchasePhoneOrdered", terminal);
                    break;
                    
                case PURCHASE_RESERVATION:
                    fieldValue = InternalTranslations.getString("trxTypePurchaseReservation", terminal);
                    break;
                    
                case ADJUST_RESERVATION:
                    fieldValue = InternalTranslations.getString("trxTypeAdjustReservation", terminal);
                    break;
                    
                case RESERVATION:
                    fieldValue = InternalTranslations.getString("trxTypeReservation", terminal);
                    break;
                    
                case PURCHASE_WITH_CASHBACK:
                    fieldValue = InternalTranslations.getString("trxTypePurchaseWithCashback", terminal);
                    break;
                    
                case BALANCE_INQUIRY:
                    fieldValue = InternalTranslations.getString("trxTypeBalanceInquiry", terminal);
                    break;
                    
                case ACTIVATE_CARD:
                    fieldValue = InternalTranslations.getString("trxTypeActivateCard", terminal);
                    break;
                    
                case GIRO:
                    fieldValue = InternalTranslations.getString("trxTypeGiro", terminal);
                    break;
                    
                case CLIENT_ID_REQUEST:
                    fieldValue = InternalTranslations.getString("trxTypeClientIdRequest", terminal);
                    break;
                    
                case AUTHORIZE_DEPOSIT:
                    fieldValue = InternalTranslations.getString("trxTypeAuthorizeDeposit", terminal);
                    break;
                    
                case AUTHORIZE_CREDIT:
                    fieldValue = InternalTranslations.getString("trxTypeAuthorizeCredit", terminal);
                    break;
                    
                case COMBINED:
                    fieldValue = InternalTranslations.getString("trxTypeCombined", terminal);
                    break;
                    
                case CANCEL_RESERVATION:
                    fieldValue = InternalTranslations.getString("trxTypeCancelReservation", terminal);
                    break;
                    
                case LOAD:
                    fieldValue = InternalTranslations.getString("trxTypeLoad", terminal);
                    break;
                    
                case ACCOUNT_VERIFICATION:
                    fieldValue = InternalTranslations.getString("trxTypeAccountVerification", terminal);
                    break;
                    
                case FINALIZE_PURCHASE:
                    fieldValue = InternalTranslations.getString("trxTypeFinalizePurchase", terminal);
                    break;
                    
                case PRE_AUTHORIZATION:
                    fieldValue = InternalTranslations.getString("trxTypePreAuthorization", terminal);
                    break;
                    
                case UNLOAD:
                    fieldValue = InternalTranslations.getString("trxTypeUnload", terminal);
                    break;
                    
                case FUNDING:
                    fieldValue = InternalTranslations.getString("trxTypeFunding", terminal);
                    break;
	
                case REFUNDING:
                    fieldValue = InternalTranslations.getString("trxTypeRefunding", terminal);
                    break;
	
				default:
					fieldValue = null;
					break;
				}
				// Counted as a value even when no translation key matched, so such a line still
				// passes the checks below.
				++counters.values;
				break;

			case DASHED_LINE:
				// A new char array holds only '\0' characters, so replacing them gives exactly
				// printWidth dashes, e.g. 32 dashes for a 32-column print width.
				fieldValue = new String(new char[printWidth]).replace('\0', '-');
				break;

			case RECEIPT_HEADER:
				ConfigData configData = terminal.getConfigData();
				// Counted as a field before the config check, so a missing config or an empty
				// header leaves an unresolved field that can drop the line.
				++counters.fields;
				if ( configData == null ) {
					fieldValue = null;
				} else {
					StringBuilder sbHeader = new StringBuilder();
					for ( String headerLine : configData.getReceiptHeader() ) {
						// Header lines are joined with newlines and the final newline is cut, e.g.
						// lines "A" and "B" become "A\nB". The split further down turns each into
						// its own row.
						sbHeader.append(headerLine).append('\n');
					}
					if (sbHeader.length() == 0) {
						fieldValue = null;
					} else {
						fieldValue = sbHeader.substring(0, sbHeader.length() - 1);
						++counters.values;
						++counters.validFields;
					}
				}
				break;

			default:
				// TextType constants without a case here resolve to nothing and are not counted.
				fieldValue = null;
				break;
			}
			
			// A null value leaves every slot unchanged, so the element simply disappears from the
			// line.
			if ( fieldValue != null ) {
				switch ( e.getAlignment() ) {
				case CENTER:
					center += fieldValue;
					break;
				case LEFT:
					left += fieldValue;
					break;
				case RIGHT:
					right += fieldValue;
					break;				
				}
			}
		}

		// A line that looked up at least one field but got no value at all is dropped before its
		// condition is checked, whatever that condition is. Lines without field lookups, such as
		// pure text, pass.
		if (counters.fields > 0 && counters.values == 0) {
			return;
		}
		
		switch (lineFormat.condition) {
		case NONE:
			break;
		case ECR_INFO:
			if (printFlags.contains(PrintFlag.SUPPRESS_ECR_INFO)) {
				return;
			}
			break;
		case EFT_INFO:
			if (printFlags.contains(PrintFlag.SUPPRESS_EFT_INFO)) {
				return;
			}
			break;
		case SIGNATURE:
			// A signature line needs a SIGNATURE_LINE item whose value is present and not "0"; a
			// missing or empty item resolves to "0" and suppresses the line.
			if (printFlags.contains(PrintFlag.SUPPRESS_SIGNATURE) || resolveField(ris, ReceiptItemType.SIGNATURE_LINE, "0").equals("0")) {
				return;
			}
			break;
		case HAS_VALUES:
			// Unlike the general check above, this also drops lines with no field or terminal
			// value at all, such as text-only lines.
			if (counters.values == 0) {
				return;
			}
			break;

		case HAS_VALUES_NO_INVALID_FIELD:
			// Requires every field lookup on the line to have found a value, so one missing field
			// drops the whole line instead of printing emptyValueString.
			if (counters.values == 0 || counters.validFields < counters.fields) {
				return;
			}
			break;

		case INSTALLMENT:
			// INSTALLMENT and DCC test only that an item of the type exists, even one with an
			// empty value.
			if (!hasField(ris, ReceiptItemType.NUMBER_OF_INSTALLMENTS)) {
				return;
			}
			break;

		case DCC:
			if (!hasField(ris, ReceiptItemType.AMOUNT_DCC)) {
				return;
			}
			break;	

		case HEADER:
			if (printFlags.contains(PrintFlag.SUPPRESS_HEADER)) {
				return;
			}
			break;

		case FOOTER:
			if (printFlags.contains(PrintFlag.SUPPRESS_FOOTER)) {
				return;
			}
			break;
			
		case IS_REVERSAL:
			if (receiptType != ReceiptType.REVERSAL) {
				return;
			}
			break;
		}

        // Each slot may hold several rows, e.g. from RECEIPT_HEADER. split removes trailing empty
        // strings, and an empty slot splits into one empty string, so every slot yields at least
        // one row.
        List<String> lines = new ArrayList<>(Arrays.asList(left.split("\n")));
        List<String> centers = new ArrayList<>(Arrays.asList(center.split("\n")));
        List<String> rights = new ArrayList<>(Arrays.asList(right.split("\n")));
        // Shorter slots are filled with empty rows so that row i combines the i-th piece of each
        // slot; with left split into 3 rows and right into 1, rows 2 and 3 get an empty right
        // part.
        int totalLines = Math.max(Math.max(Math.max(lines.size(), centers.size()), rights.size()), 1);
        while (lines.size() < totalLines) {
            lines.add("");
        }
        while (centers.size() < totalLines) {
            centers.add("");
        }
        while (rights.size() < totalLines) {
            rights.add("");
        }
        for (int i = 0; i < totalLines; i++) {
            formatReceiptAddLine(sb, printWidth, lines.get(i), centers.get(i), rights.get(i), lineFormat.getPadding());
        }
	}
	
	/**
	 * The shorter overloads default to no padding (minimum length 0, space pad) and to
	 * emptyValueString for a missing item.
	 */
	protected String resolveField(List<ReceiptItem> ris, ReceiptItemType type, Counters counters) {
		return resolveField(ris, type, counters, 0, (char)0x20, emptyValueString);
	}

	protected String resolveField(List<ReceiptItem> ris, ReceiptItemType type, Counters counters, String defaultValue) {
		return resolveField(ris, type, counters, 0, (char)0x20, defaultValue);
	}
	
	protected String resolveField(List<ReceiptItem> ris, ReceiptItemType type, Counters counters, int padMinLen, char padChar) {
		return resolveField(ris, type, counters, padMinLen, padChar, emptyValueString);
	}

	/**
	 * Only the first item of the type is considered. If its value is null or empty, the search
	 * stops and defaultValue is returned without counting a value, even when a later item of the
	 * same type has one. fields rises on every call; values and validFields rise only on a hit.
	 */
	protected String resolveField(List<ReceiptItem> ris, ReceiptItemType type, Counters counters, int padMinLen, char padChar, String defaultValue) {
		++counters.fields;
		String value;

		for (ReceiptItem ri : ris) {
			if (ri.getReceiptItemType() == type) {
				if ( null != ri.getValue() && !ri.getValue().isEmpty() ) {
					value = ri.getValue();
					++counters.values;
					++counters.validFields;
	
					// Left-pads to padMinLen with padChar, e.g. padMinLen 3 with '0' turns "5"
					// into "005".
					if (value.length() < padMinLen) {
						String padding = new String(new char[padMinLen - value.length()]);
						padding = padding.replace('\0', padChar);
						value = padding + value;
					}
					return value;
				}
				break;
			}
		}
		return defaultValue;
	}

	/**
	 * Lookup without counters that follows the same first-match rule; the signature condition uses
	 * it so the check leaves the line's tallies untouched.
	 */
	protected String resolveField(List<ReceiptItem> ris, ReceiptItemType type, String defaultValue) {
		for (ReceiptItem ri : ris) {
			if (ri.getReceiptItemType() == type) {
				if ( null != ri.getValue() && !ri.getValue().isEmpty() ) {
					return ri.getValue();
				}
				break;
			}
		}
		return defaultValue;
	}

	protected String resolveFieldAmount(List<ReceiptItem> ris, ReceiptItemType amountType, ReceiptItemType currencyType, 
			ReceiptItemType exponentType, Counters counters) {
		return resolveFieldAmount(ris, amountType, currencyType, exponentType, counters, 0, (char)0x20);
	}
	
	/**
	 * Unlike resolveField, the loop keeps the last item seen for each of the three types. An
	 * amount with neither '.' nor ',' is treated as an integer in minor units and scaled by 10 to
	 * the exponent. The exponent comes from the exponent item, or else from the currency's own
	 * exponent; with neither, the raw amount is returned unchanged. A missing or empty amount
	 * counts as a field without a value and returns emptyValueString.
	 */
	protected String resolveFieldAmount(List<ReceiptItem> ris, ReceiptItemType amountType, ReceiptItemType currencyType, 
			ReceiptItemType exponentType, Counters counters, int padMinLen, char padChar) {
		++counters.fields;
		String aStr = null;
		String eStr = null;
		String cStr = null;

		for (ReceiptItem ri : ris) {
			if (ri.getReceiptItemType() == amountType) {
				aStr = ri.getValue();
			} else if (ri.getReceiptItemType() == currencyType) {
				cStr = ri.getValue();
			} else if (ri.getReceiptItemType() == exponentType) {
				eStr = ri.getValue();
			}
		}

		if ( null == aStr || aStr.isEmpty() ) {
			return emptyValueString;
		}

		Long e = null;
		if ( null != eStr && !eStr.isEmpty() ) {
			// A non-numeric exponent makes Long.parseLong throw NumberFormatException, which
			// propagates to the caller.
			e = Long.parseLong(eStr);
		} else if ( null != cStr && !cStr.isEmpty() ) {
			e = (long) Currency.withCode(cStr).exponent;
		}

		if ( null != e ) {
			// Amounts that already carry a separator are printed as given, without scaling.
			if ( !aStr.contains(".") && !aStr.contains(",") ) {
				long factor = 1;
				// Builds factor = 10^e by repeated multiplication, e.g. e=3 gives 1000.
				for (long i = 0; i < e; ++i) {
					factor *= 10;
				}
				// A non-numeric amount throws NumberFormatException here as well.
				long a = Long.parseLong(aStr);
				// With e=0 the factor is 1 and the amount prints as a plain integer. In the other
				// branch the sign is kept even when the whole part is zero, e.g. "-50" with e=2
				// gives "-0.50".
				if ( e == 0 ) {
					aStr = String.format("%d", a / factor);
				} else {
					// The inner format builds the pattern for e fraction digits, e.g. e=2 gives
					// "%s%d.%02d". So "12345" becomes "123.45", and "-12345" becomes "-123.45"
					// because the sign is printed apart from both absolute parts.
					aStr = String.format(String.format("%%s%%d.%%0%dd", e), a < 0 ? "-" : "", Math.abs(a / factor), Math.abs(a) % factor);
				}
			}
		}

		// Also reached for amounts that were not scaled, so any non-empty amount counts as a valid
		// value.
		++counters.values;
		++counters.validFields;
		// Padding is applied after scaling, so padMinLen measures the formatted text, e.g. "1.50"
		// with padMinLen 6 gets two pad characters in front.
		if (aStr.length() < padMinLen) {
			String padding = new String(new char[padMinLen - aStr.length()]);
			padding = padding.replace('\0', padChar);
			aStr = padding + aStr;
		}
		return aStr;
	}

	protected String resolveFieldTime(List<ReceiptItem> ris, ReceiptItemType type, Counters counters) {
		return resolveFieldTime(ris, type, counters, 0, (char)0x20);
	}
	
	/**
	 * Keeps the last item of the type. A six-character value is read as HHMMSS and printed with
	 * colons, e.g. "093015" becomes "09:30:15"; other lengths are printed as stored. A missing or
	 * empty value counts as a field without a value and returns emptyValueString.
	 */
	protected String resolveFieldTime(List<ReceiptItem> ris, ReceiptItemType type, Counters counters, int padMinLen, char padChar) {
		++counters.fields;
		String value = null;

		for (ReceiptItem ri : ris) {
			if (ri.getReceiptItemType() == type) {
				value = ri.getValue();
			}
		}

		if ( null == value || value.isEmpty() ) {
			return emptyValueString;
		}

		if (value.length() == 6) {
			value = String.format("%s:%s:%s", value.substring(0, 2), value.substring(2, 4), value.substring(4, 6));
		}

		++counters.values;
		++counters.validFields;
		if (value.length() < padMinLen) {
			String padding = new String(new char[padMinLen - value.length()]);
			padding = padding.replace('\0', padChar);
			value = padding + value;
		}
		return value;
	}

	protected String resolveFieldDate(List<ReceiptItem> ris, ReceiptItemType type, Counters counters) {
		return resolveFieldDate(ris, type, counters, 0, (char)0x20);
	}

	/**
	 * Keeps the last item of the type. An eight-character value is read as year, month and day and
	 * reordered to day.month.year, so YYYYMMDD becomes DD.MM.YYYY; other lengths are printed as
	 * stored. A missing or empty value returns emptyValueString without counting a value.
	 */
	protected String resolveFieldDate(List<ReceiptItem> ris, ReceiptItemType type, Counters counters, int padMinLen, char padChar) {
		++counters.fields;
		String value = null;

		for (ReceiptItem ri : ris) {
			if (ri.getReceiptItemType() == type) {
				value = ri.getValue();
			}
		}

		if ( null == value || value.isEmpty() ) {
			return emptyValueString;
		}

		if (value.length() == 8) {
			value = String.format("%s.%s.%s", value.substring(6, 8), value.substring(4, 6), value.substring(0, 4));
		}

		++counters.values;
		++counters.validFields;
		if (value.length() < padMinLen) {
			String padding = new String(new char[padMinLen - value.length()]);
			padding = padding.replace('\0', padChar);
			value = padding + value;
		}
		return value;
	}
	
	/**
	 * Presence test by type alone, ignoring the value; it behaves the same as hasReceiptItemType.
	 */
	protected boolean hasField(List<ReceiptItem> ris, ReceiptItemType type) {
		for (ReceiptItem ri : ris) {
			if (ri.getReceiptItemType() == type) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Writes one row made of a left, a center and a right part into sb, and every written row ends
	 * with a newline. l is the gap between left and center, and r the gap between center and
	 * right. Parts that fit are spread across printWidth, while the branches below wrap parts that
	 * do not fit.
	 */
	protected void formatReceiptAddLine(StringBuilder sb, int printWidth, String left, String center, String right, Character padding) {
		int leftLen = left.length();
		int centerLen = center.length();
		int rightLen = right.length();
        // minimum gap of one padding character between adjacent non-empty parts
        int l = 0;
        int r = 0;
        // With no center part, the left-to-right gap is carried in l and r stays 0.
        if (leftLen > 0 && (centerLen > 0 || rightLen > 0)) {
        	l++;
        }
        if (centerLen > 0 && rightLen > 0) {
        	r++;
        }

		
		// Spare width is split between the two gaps, with the odd column going to r. Example:
		// width 20, left "Total", right "12.50": l=1 and diff=20-5-5-1=9, so l=5 and r=5, giving
		// "Total", 10 pad characters, then "12.50". A lone left part gets all of diff as trailing
		// fill, and a lone right part gets it as leading fill, which right-aligns it.
		int diff = printWidth - leftLen - centerLen - rightLen - l - r;
		if (diff > 0) {
			l += diff / 2;
			r += diff - (diff / 2);
		}

        if ( centerLen == 0) {
        	if ( rightLen == 0 ) {
        		// A lone left part wider than the row is cut into printWidth-sized rows, with the
        		// remainder on the last row and no fill.
        		if (leftLen > printWidth ) {
        			while ( left.length() > printWidth) {
                        sb.append(left.substring(0, printWidth));
                        left = left.substring(printWidth);
                        sb.append('\n');
                    }
                    sb.append(left);
                    sb.append('\n');
                    return;
        		}
        	} else {
        		// len is the width taken by left plus its gap; the gap is only the minimum here
        		// because diff was not positive.
        		int len = leftLen + l + r;
        		if ( rightLen + len > printWidth ) {
        			// When left and its gap already fill the row, left and right are each wrapped
        			// on rows of their own, left first.
        			if (len >= printWidth) {
        				while ( left.length() > printWidth) {
                            sb.append(left.substring(0, printWidth));
                            left = left.substring(printWidth);
                            sb.append('\n');
                        }
                        sb.append(left);
                        sb.append('\n');
                        while ( right.length() > printWidth) {
                            sb.append(right.substring(0, printWidth));
                            right = right.substring(printWidth);
                            sb.append('\n');
                        }
                        sb.append(right);
                        sb.append('\n');
                        return;
        			}
        			// Otherwise right is cut into pieces of the remaining width, and each later
        			// piece is indented by len padding characters so it lines up under the first.
        			// Example: width 10, left "Card", right of 12 characters: len=5, so the first
        			// row is "Card" plus one pad plus 5 characters, followed by indented rows of 5
        			// and 2 characters.
        			sb.append(left);
        			if (l+r > 0) {
	                    String fill = new String(new char[l+r]);
	                    fill = fill.replace('\0', padding.charValue());
	                    sb.append(fill);
        			}
                    String rightSplit = right;
                    diff = printWidth - len;
                    sb.append(rightSplit.substring(0, diff));
                    rightSplit = rightSplit.substring(diff);
                    sb.append('\n');
            		// Runs while more than one piece remains; the last piece, at most diff
            		// characters long, is written after the loop with the same indent.
            		while (rightSplit.length() > diff) {
            			if (len > 0) {
    	                    String fill = new String(new char[len]);
    	                    fill = fill.replace('\0', padding.charValue());
    	                    sb.append(fill);
            			}
            			sb.append(rightSplit.substring(0, diff));
            			rightSplit = rightSplit.substring(diff);
            			sb.append('\n');
            		}            		
                	
                	if (len > 0) {
	                    String fill = new String(new char[len]);
	                    fill = fill.replace('\0', padding.charValue());
	                    sb.append(fill);
                	}
                	sb.append(rightSplit);
                    sb.append('\n');
                    return;
        		}
        	}
       	} else {
        	// A lone center part wider than the row is wrapped into full rows, and the last piece
        	// is centered with the odd column of fill on the right, e.g. 13 characters at width 10
        	// give one full row, then 3 pad characters, 3 characters and 4 pad characters.
        	if ( leftLen == 0 && rightLen == 0 && centerLen > printWidth ) {
        		while ( center.length() > printWidth) {
                    sb.append(center.substring(0, printWidth));
                    center = center.substring(printWidth);
                    sb.append('\n');
                }
        		diff = (printWidth - center.length()) / 2;
        		if (diff > 0) {
	        		String fill = new String(new char[diff]);
	                fill = fill.replace('\0', padding.charValue());
	                sb.append(fill);
        		}
        		sb.append(center);
        		diff = printWidth - center.length() - diff;
        		if (diff > 0) {
	                String fill = new String(new char[diff]);
	                fill = fill.replace('\0', padding.charValue());
	                sb.append(fill);
        		}
                sb.append('\n');
                return;
        	}
        }
		
		// Default layout. When the center part is combined with another part and the total exceeds
		// printWidth, nothing is wrapped, so the row comes out wider than printWidth with only the
		// minimum gaps.
		sb.append(left);
		if (l > 0) {
	        String fill = new String(new char[l]);
	        fill = fill.replace('\0', padding.charValue());
	        sb.append(fill);
		}
		sb.append(center);
		if (r > 0) {
	        String fill = new String(new char[r]);
	        fill = fill.replace('\0', padding.charValue());
	        sb.append(fill);
		}
        sb.append(right);
        sb.append('\n');

	}

	/**
	 * The values are translation identifiers resolved by InternalTranslations.getString; the
	 * TRANSACTION_TYPE case passes some of the same keys as literals.
	 */
	private static Map<TranslatedText, String> createTranslationMap() {
		Map<TranslatedText, String> ret = new HashMap<>();
		
		ret.put(TranslatedText.TRX_TYPE_CREDIT, "trxTypeCredit");
		ret.put(TranslatedText.TRX_TYPE_PURCHASE, "trxTypePurchase");
		ret.put(TranslatedText.TRX_TYPE_REVERSAL, "trxTypeReversal");
		ret.put(TranslatedText.ATTENDANT_ID, "recAttendantId");
		ret.put(TranslatedText.ECR_ID, "recEcrId");
		ret.put(TranslatedText.ECR_SEQ, "recEcrSeq");
		ret.put(TranslatedText.TRM_ID, "recTrmId");
		ret.put(TranslatedText.ACT_ID, "recActId");
		ret.put(TranslatedText.AID, "recAid");
		ret.put(TranslatedText.TRX_SEQ_CNT, "recTrxSeqCnt");
		ret.put(TranslatedText.TRX_CURR, "recTransactionAmount");
		ret.put(TranslatedText.LOCAL_CURR, "recLocalCurr");
		ret.put(TranslatedText.RATE, "recRate");
		ret.put(TranslatedText.INSTALLMENT_PAYMENT, "recInstallmentPayment");
		ret.put(TranslatedText.NO_INSTALLMENTS, "recNoInstallments");
		ret.put(TranslatedText.TRX_REF_NO, "recTrxRefNo");
		ret.put(TranslatedText.ORIGINAL_TRANS_REF, "recOriginalTransRef");
		ret.put(TranslatedText.AUTH_CODE, "recAuthCode");
		ret.put(TranslatedText.TOTAL_EFT, "recTotalEft");
		ret.put(TranslatedText.CARDHOLDER, "recCardholder");
		ret.put(TranslatedText.MERCHANT, "recMerchant");
		ret.put(TranslatedText.SALDO, "recSaldo");		
		ret.put(TranslatedText.ATT_ECR_ID_SEQ, "recAttEcrIdSeq");
		ret.put(TranslatedText.EFT_REF_NO, "recEftRefNo");
		ret.put(TranslatedText.EXPIRATION_DATE, "recExpirationDate");
		ret.put(TranslatedText.EXP, "recExp");
		ret.put(TranslatedText.TRM_ACT_ID, "recTrmActId");
		ret.put(TranslatedText.SEQ_REF_AUTH, "recSeqRefAut");
		ret.put(TranslatedText.EPF, "recEpf");
		ret.put(TranslatedText.SEQ_AUT, "recSeqAut");
		ret.put(TranslatedText.SURCHARGE_AMOUNT, "recSurchargeAmount");
		ret.put(TranslatedText.ACCOUNT_TYPE, "recAccountType");
		ret.put(TranslatedText.ACQ_ID, "recAcqId");
		ret.put(TranslatedText.PRODUCT, "recProduct");
		ret.put(TranslatedText.REV_SEQ_COUNTER, "recRevSeqCnt");
		ret.put(TranslatedText.MARKUP, "recMarkupDcc");
		
		return ret;
	}

	public String getEmptyValueString() {
		return emptyValueString;
	}

	public List<LineFormat> getLineFormatsCardholder() {
		return lineFormatsCardholder;
	}

	public List<LineFormat> getLineFormatsMerchant() {
		return lineFormatsMerchant;
	}

	public List<LineFormat> getLineFormatsSaldo() {
		return lineFormatsSaldo;
	}

	/**
	 * Takes effect for lookups from the next formatted line on. A null here would make missing
	 * fields resolve to null and add no text, because null values are never appended.
	 */
	public void setEmptyValueString(String emptyValueString) {
		this.emptyValueString = emptyValueString;
	}

	/**
	 * Per-line tallies shared by all resolve calls for one LineFormat; each line gets a fresh
	 * instance, so counts never carry over between lines.
	 */
	private class Counters {
		public int values = 0;
		public int fields = 0;
		public int validFields = 0;

		public Counters() {}
	}

}
