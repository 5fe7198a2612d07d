/*
 * Checks two helpers of Convenience. needsSignature is true for SIGNATURE and PIN_SIGNATURE but
 * false for PIN. processPrintReceipts turns a PrintData's receipt items into formatted receipts
 * with a Terminal built from default settings: one PURCHASE group holding amount 1234 and currency
 * EUR yields two receipts. A PrintData without receipt items comes back as the very same object,
 * and null gives null.
 */
package com.velneria.timapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velneria.timapi.constants.Cvm;
import com.velneria.timapi.constants.ReceiptItemType;
import com.velneria.timapi.constants.ReceiptType;
import com.velneria.timapi.constants.Recipient;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class ConvenienceTest {
	@Test
	public void onlySignatureMethodsNeedASignature() {
		assertTrue(Convenience.needsSignature(Cvm.SIGNATURE));
		assertTrue(Convenience.needsSignature(Cvm.PIN_SIGNATURE));
		assertFalse(Convenience.needsSignature(Cvm.PIN));
	}

	@Test
	public void receiptItemsAreFormattedIntoReceiptsWithTheTerminalsFormatter() throws Exception {
		// No saved state is passed; only the terminal's formatting is needed, and no connection is
		// made.
		Terminal terminal = new Terminal(new TerminalSettings(), null);
		ReceiptItems items = new ReceiptItems(ReceiptType.PURCHASE, Arrays.asList(
				new ReceiptItem(ReceiptItemType.AMOUNT, Recipient.BOTH, "1234"),
				new ReceiptItem(ReceiptItemType.CURRENCY, Recipient.BOTH, "EUR")));

		PrintData result = Convenience.processPrintReceipts(terminal,
				new PrintData(Collections.<Receipt>emptyList(), Collections.singletonList(items)));

		// The input PrintData has no receipts, so both receipts come from the single item group.
		assertEquals(2, result.getReceipts().size());
		// The amount item 1234 is formatted with EUR's exponent 2, so the receipt shows 12.34.
		assertTrue(result.getReceipts().get(0).getValue().contains("12.34"));
		// The formatted result still carries the original item group itself, not a copy.
		assertSame(items, result.getReceiptItems().get(0));
	}

	@Test
	public void printDataWithoutReceiptItemsIsReturnedUnchanged() throws Exception {
		Terminal terminal = new Terminal(new TerminalSettings(), null);
		PrintData printData = new PrintData(Collections.singletonList(new Receipt(Recipient.MERCHANT, "text")),
				Collections.<ReceiptItems>emptyList());

		assertSame(printData, Convenience.processPrintReceipts(terminal, printData));
		assertNull(Convenience.processPrintReceipts(terminal, null));
	}
}
