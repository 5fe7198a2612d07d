/*
 * Holds one receipt line: its ReceiptItemType, the Recipient it targets and its text. All three
 * are fixed at construction, read through getters and rendered by toString for logging.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.ReceiptItemType;
import com.velneria.timapi.constants.Recipient;

/**
 * Receipt item
 */
@SuppressWarnings("unused")
public class ReceiptItem {

    /** Type of receipt item */
    private final ReceiptItemType receiptItemType;
    /** Output target */
    private final Recipient recipient;
    /**
     * Value of the receipt item
     */
    private final String value;

    /**
     * Fields are stored as given, with no null checks.
     */
    public ReceiptItem(ReceiptItemType receiptItemType, Recipient recipient, String value) {
        this.receiptItemType = receiptItemType;
        this.recipient = recipient;
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append(getClass().getCanonicalName()).append("(");
        s.append("receiptItemType=").append(receiptItemType);
        s.append(" recipient=").append(recipient);
        // The closing quote and parenthesis are appended together, giving for example
        // com.velneria.timapi.ReceiptItem(receiptItemType=X recipient=Y value='text').
        s.append(" value='").append(value).append("')");
        return s.toString();
    }

    /**
     * Type of receipt item
     */
    public ReceiptItemType getReceiptItemType() {
        return receiptItemType;
    }

    /**
     * Output target
     */
    public Recipient getRecipient() {
        return recipient;
    }

    /**
     * Value of the receipt item
     */
    public String getValue() {
        return value;
    }
}
