/*
 * Holds one receipt's text together with the Recipient it is meant for, both fixed at construction
 * and read through getters. toString renders both for logging.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.Recipient;

/**
 * Receipt
 */
@SuppressWarnings("unused")
public class Receipt {

    /**
     * Type of receipt
     */
    private final Recipient recipient;
    /**
     * Receipt text, stored as given; a null value is kept and shown as 'null' in toString.
     */
    private final  String value;

    public Receipt(Recipient recipient, String value) {
        this.recipient = recipient;
        this.value = value;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(getClass().getCanonicalName()).append('(');
        sb.append("recipient=").append(recipient);
        sb.append(" value='").append(value).append('\'');
        sb.append(')');
        return sb.toString();
    }

    /**
     * Type of receipt
     */
    public Recipient getRecipient() {
        return recipient;
    }

    /**
     * Receipt string
     */
    public String getValue() {
        return value;
    }
}
