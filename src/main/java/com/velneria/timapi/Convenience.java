package com.velneria.timapi;

import com.velneria.timapi.constants.Cvm;
import com.velneria.timapi.receipts.ReceiptFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helper methods.
 */
public class Convenience {
    /**
     * Check if given {@link Cvm} requires a signature.
     *
     * @param cvm cardholder verification method
     * @return true if a signature was requested
     */
    public static boolean needsSignature(Cvm cvm) {
        // A null cvm throws NullPointerException from the switch. Every value other than SIGNATURE
        // and PIN_SIGNATURE gives false.
        switch (cvm) {
        case SIGNATURE:
        case PIN_SIGNATURE:
            return true;
        default:
            return false;
        }
    }

    /**
     * Create receipt object from receipt items.
     * If there are no receipt items the original print data is returned.
     *
     * @param terminal       Terminal object to get the receipt formatter from
     * @param originPrintData Print data object
     * @return print data or NULL if originPrintData is NULL
     */
    public static PrintData processPrintReceipts(Terminal terminal, PrintData originPrintData) {
        // nothing to do
        if (originPrintData == null) {
            return null;
        }

        // no receipt items
        if (originPrintData.getReceiptItems().isEmpty()) {
            return originPrintData;
        }

        // no receipt formatter
        ReceiptFormatter receiptFormatter = terminal.getReceiptFormatter();
        // Without a formatter the caller gets the same print data instance back, unformatted.
        if (receiptFormatter == null) {
            return originPrintData;
        }

        // create receipts
        List<Receipt> receipts = new ArrayList<>();
        // One ReceiptItems entry may give several receipts; they are appended in the order of the
        // items.
        for (ReceiptItems receiptItems : originPrintData.getReceiptItems()) {
            receipts.addAll(receiptFormatter.formatReceipt(terminal, receiptItems));
        }

        // The new print data keeps the original receipt items next to the formatted receipts.
        return new PrintData(receipts, originPrintData.getReceiptItems());
    }
}
