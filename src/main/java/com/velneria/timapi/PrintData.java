package com.velneria.timapi;

import java.util.Collections;
import java.util.List;

/**
 * Print data
 */
@SuppressWarnings("unused")
public class PrintData {

    /** List of {@link Receipt} objects */
    private final List<Receipt> receipts;
    /** List of  {@link ReceiptItems} objects */
    private final List<ReceiptItems> receiptItems;

    public PrintData(List<Receipt> receipts, List<ReceiptItems> receiptItems) {
        // The lists are wrapped, not copied. Later changes made by the caller show through, while
        // the returned lists reject changes. A null list throws NullPointerException here.
        this.receipts = Collections.unmodifiableList(receipts);
        this.receiptItems = Collections.unmodifiableList(receiptItems);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append(getClass().getCanonicalName()).append("(");
        s.append("receipts=").append(this.receipts);
        s.append(" receiptItems=").append(this.receiptItems);
        s.append(")");
        return s.toString();
    }

    /**
     * Detailed information of the receipt
     *
     * @return List of {@link ReceiptItems}
     */
    public List<ReceiptItems> getReceiptItems() {
        return receiptItems;
    }

    /**
     * List of {@link Receipt} objects
     *
     * @return List of {@link Receipt} objects
     */
    public List<Receipt> getReceipts() {
        return receipts;
    }
}
