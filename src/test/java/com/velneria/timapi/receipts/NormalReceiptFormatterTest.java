/*
 * Checks that NormalReceiptFormatter turns one list of purchase receipt items into one receipt per
 * recipient, the cardholder's first and the merchant's second. Items for both recipients appear on
 * both receipts, and merchant-only items appear only on the merchant receipt. No item gives
 * decimal places, yet the amount item "1234" must appear as 12.34 on both.
 */
package com.velneria.timapi.receipts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velneria.timapi.Receipt;
import com.velneria.timapi.ReceiptItem;
import com.velneria.timapi.ReceiptItems;
import com.velneria.timapi.Terminal;
import com.velneria.timapi.TerminalSettings;
import com.velneria.timapi.constants.ReceiptItemType;
import com.velneria.timapi.constants.ReceiptType;
import com.velneria.timapi.constants.Recipient;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class NormalReceiptFormatterTest {
	@Test
	public void itemsBecomeOneReceiptPerRecipient() throws Exception {
		// Built from default settings with a null second argument; the formatter only gets it as
		// input here.
		Terminal terminal = new Terminal(new TerminalSettings(), null);
		ReceiptItems items = new ReceiptItems(ReceiptType.PURCHASE, Arrays.asList(
				new ReceiptItem(ReceiptItemType.AMOUNT, Recipient.BOTH, "1234"),
				new ReceiptItem(ReceiptItemType.CURRENCY, Recipient.BOTH, "EUR"),
				new ReceiptItem(ReceiptItemType.TRM_ID, Recipient.BOTH, "T-42"),
				new ReceiptItem(ReceiptItemType.CARD_NUMBER_PRINTABLE_MERCHANT, Recipient.MERCHANT, "XXXX1111"),
				new ReceiptItem(ReceiptItemType.SIGNATURE_LINE, Recipient.MERCHANT, "1")));

		List<Receipt> receipts = new NormalReceiptFormatter().formatReceipt(terminal, items);

		// Items addressed to BOTH still give a cardholder receipt, although no item is addressed
		// to the cardholder alone.
		assertEquals(2, receipts.size());
		Receipt cardholder = receipts.get(0);
		Receipt merchant = receipts.get(1);
		assertEquals(Recipient.CARDHOLDER, cardholder.getRecipient());
		assertEquals(Recipient.MERCHANT, merchant.getRecipient());
		for (Receipt receipt : receipts) {
			assertTrue(receipt.getValue().contains("Purchase"));
			assertTrue(receipt.getValue().contains("T-42"));
			// "12.34" comes from the amount item "1234" with two decimals inserted.
			assertTrue(receipt.getValue().contains("12.34"));
		}
		// Only the cardholder receipt is checked for this heading.
		assertTrue(cardholder.getValue().contains("*** Cardholder ***"));
		// Merchant-only items stay off the cardholder receipt.
		assertTrue(merchant.getValue().contains("XXXX1111"));
		assertFalse(cardholder.getValue().contains("XXXX1111"));
		assertTrue(merchant.getValue().contains("Signature"));
		assertFalse(cardholder.getValue().contains("Signature"));
	}
}
