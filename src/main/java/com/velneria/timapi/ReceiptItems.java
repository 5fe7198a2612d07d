package com.velneria.timapi;

import com.velneria.timapi.constants.ReceiptType;

import java.util.Collections;
import java.util.List;

/**
 * Detailed information of the receipt
 */
@SuppressWarnings("unused")
public class ReceiptItems {

    /**
     * Type of receipt as passed to the constructor. It may be null.
     */
    private final ReceiptType receiptType;
    /**
     * Items of the receipt
     */
    private final List<ReceiptItem> receiptItem;

    public ReceiptItems(ReceiptType receiptType, List<ReceiptItem> receiptItem) {
        this.receiptType = receiptType;
        // A read-only view over the caller's list, not a copy. A null list throws
        // NullPointerException.
        this.receiptItem = Collections.unmodifiableList(receiptItem);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append(getClass().getCanonicalName()).append("(");
        s.append("receiptType=").append(receiptType);
        s.append(" receiptItem=").append(receiptItem);
        s.append(")");
        return s.toString();
    }

    /**
     * Items of the receipt
     *
     * @return list of {@link ReceiptItem}
     */
    public List<ReceiptItem> getReceiptItem() {
        return receiptItem;
    }

    /**
     * Type of receipt
     *
     * @see ReceiptType
     */
    public ReceiptType getReceiptType() {
        return receiptType;
    }
}
