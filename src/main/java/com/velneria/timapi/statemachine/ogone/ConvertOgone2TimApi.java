/*
 * Converts payment-host data (amount of money, card, timestamp and transaction references) into
 * the library's Amount, CardData, TransactionInformation and ReceiptItems values. All members are
 * static and keep no state, and the private constructor blocks instances. createReceiptItems uses
 * getMaskPAN and formatAmount to build receipt lines, so receipts carry the same masking and
 * minor-unit amounts as the other conversions.
 */
package com.velneria.timapi.statemachine.ogone;

import com.velneria.timapi.Amount;
import com.velneria.timapi.CardData;
import com.velneria.timapi.ReceiptItem;
import com.velneria.timapi.ReceiptItems;
import com.velneria.timapi.TimeDate;
import com.velneria.timapi.TransactionInformation;
import com.velneria.timapi.backends.BackendOgone;
import com.velneria.timapi.constants.Currency;
import com.velneria.timapi.constants.Cvm;
import com.velneria.timapi.constants.MerchantAction;
import com.velneria.timapi.constants.PosEntryMode;
import com.velneria.timapi.constants.ReceiptItemType;
import com.velneria.timapi.constants.ReceiptType;
import com.velneria.timapi.constants.Recipient;
import com.velneria.timapi.protocol.ogone.AmountOfMoney;
import com.velneria.timapi.protocol.ogone.Card;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConvertOgone2TimApi {

	private ConvertOgone2TimApi() {
	}
    
	public static Amount convertAmount(AmountOfMoney aom) {
		// The host counts in hundredths whatever the currency's own exponent, so the exponent is
		// always 2 here, as on the receipt from createReceiptItems.
		return new Amount(aom.getAmount().longValue(), Currency.withCode(aom.getCurrencyCode()), 2);
	}
	
	/**
	 * Writes one 'X' for each character that is not a '.', then appends the last four characters,
	 * which are also counted among the Xs. For example, "1234........5678" has 8 non-dot
	 * characters and yields "XXXXXXXX5678". The card number must have at least four characters, or
	 * substring throws.
	 */
	public static String getMaskPAN(Card card) {
		String cardNumber = card.getCardNumber();
		StringBuilder maskedPAN = new StringBuilder();
		for (int i = 0, n = cardNumber.length(); i < n; i++) {
			if (cardNumber.charAt(i) != '.') {
				maskedPAN.append('X');
			}
		}
		return maskedPAN.append(cardNumber.substring(cardNumber.length()-4, cardNumber.length())).toString();
	}
	
	
	/**
	 * Sets only the timestamp and host reference, with e-commerce entry and no CVM; every other
	 * field is null, 0 or false.
	 */
	public static TransactionInformation createTransactionInformation(TimeDate td, String ogoneTxnRefNumb) {
		return new TransactionInformation(PosEntryMode.ECOMMERCE, Cvm.NO_CVM, MerchantAction.NONE, null, td, null, null, 0L, null, null, null, null, null, null, null, 0L, null, false, ogoneTxnRefNumb, null, null);
	}
	
	/**
	 * Without a getPayment response, returns e-commerce card data with no number or expiry.
	 * Otherwise it reads the expiry as month and two-digit year, and passes the card number into
	 * both number slots.
	 */
	public static CardData convertCardData(BackendOgone.OgoneTransaction OgoneTrx) {
		TimeDate td = null;
		if (OgoneTrx.responseGetPayment != null) {
			td = new TimeDate("MMyy", OgoneTrx.responseGetPayment.getPaymentOutput().getCardPaymentMethodSpecificOutput().getCard().getExpiryDate());
		}
		CardData cd = null;
		if (OgoneTrx.responseGetPayment != null) {
			cd = new CardData(PosEntryMode.ECOMMERCE, null, null, null, OgoneTrx.responseGetPayment.getPaymentOutput().getCardPaymentMethodSpecificOutput().getCard().getCardNumber(), OgoneTrx.responseGetPayment.getPaymentOutput().getCardPaymentMethodSpecificOutput().getCard().getCardNumber(), null, 0, td, null, null, new ArrayList<>(), new HashMap<>(), null, null, null, 0, 0, null, null, null, null, null, null, null, null, null);
		} else {
			cd = new CardData(PosEntryMode.ECOMMERCE, null, null, null, null, null, null, 0, null, null, null, new ArrayList<>(), new HashMap<>(), null, null, null, 0, 0, null, null, null, null, null, null, null, null, null);
		}
		return cd;
	}
	
	/**
	 * Repeats one item set for the cardholder and then the merchant. Amount, card and timestamp
	 * items are added only when given, but both reference items are always added, even when null.
	 */
	public static ReceiptItems createReceiptItems(ReceiptType type, Card card, AmountOfMoney amount, String ogoneTxsNumb, String ogoneOrigTxnRef, TimeDate dateTimeStamp) {
		List<ReceiptItem> items = new ArrayList<>();
		Recipient[] curRecipient = {Recipient.CARDHOLDER, Recipient.MERCHANT};
		for (Recipient rp : curRecipient) {
			// generate for recipient
			if (amount != null) {
				String currencyCode = amount.getCurrencyCode();
				items.add(new ReceiptItem(ReceiptItemType.AMOUNT, rp, formatAmount(amount)));
				items.add(new ReceiptItem(ReceiptItemType.CURRENCY, rp, currencyCode));
				items.add(new ReceiptItem(ReceiptItemType.EXPONENT, rp, "2"));
			}
			// card data
			if (card != null) {
				if (rp == Recipient.MERCHANT) {
					items.add(new ReceiptItem(ReceiptItemType.CARD_NUMBER_PRINTABLE_MERCHANT, rp, getMaskPAN(card)));
				} else {
					items.add(new ReceiptItem(ReceiptItemType.CARD_NUMBER_PRINTABLE_CARDHOLDER, rp, getMaskPAN(card)));
				}
			}
			// timestamps
			if (dateTimeStamp != null) {
				items.add(new ReceiptItem(ReceiptItemType.TIME_STAMP_DATE, rp, dateTimeStamp.format("d.M.y")));
				items.add(new ReceiptItem(ReceiptItemType.TIME_STAMP_TIME, rp, dateTimeStamp.format("H:m:s")));
			}
			// other data
			items.add(new ReceiptItem(ReceiptItemType.TRX_REF_NUM, rp, ogoneTxsNumb));
			items.add(new ReceiptItem(ReceiptItemType.ORIGINAL_TRANS_REF, rp, ogoneOrigTxnRef));
		}
		return new ReceiptItems(type, items);
	}
	
	/**
	 * Gives the amount in minor units without a decimal point, so 1250 becomes "1250". The
	 * EXPONENT item "2" says where the decimal point goes.
	 */
	public static String formatAmount(AmountOfMoney aom) {
		return Long.toString(aom.getAmount().longValue());
	}

}
