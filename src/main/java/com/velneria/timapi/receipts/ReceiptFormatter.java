package com.velneria.timapi.receipts;

import com.velneria.timapi.Receipt;
import com.velneria.timapi.ReceiptItems;
import com.velneria.timapi.Terminal;

import java.util.List;

/**
 * Turns the receipt items the terminal sends into printable receipts.
 */
public interface ReceiptFormatter {
	/**
	 * Returns one receipt per recipient that has items; the list is empty if there is nothing to
	 * print.
	 */
	List<Receipt> formatReceipt(Terminal terminal, ReceiptItems receiptItems);
}
