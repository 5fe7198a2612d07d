package com.velneria.timapi;

import com.velneria.timapi.constants.PrintFlag;
import com.velneria.timapi.constants.PrintFormat;
import com.velneria.timapi.constants.Recipient;

import java.util.EnumSet;

/**
 * Print options
 */
@SuppressWarnings("unused")
public class PrintOption {

    /** Output target for receipt texts */
    private final Recipient recipient;
    /** Type of receipt format */
    private final PrintFormat printFormat;
    /**
     * Print width, which should be used for formatting the receipts
     */
    private final int printWidth;
    /**
     * Print flags
     */
    private final EnumSet<PrintFlag> printFlags;

    /**
     * Recipient, format and width are stored unchecked. The width is not range-tested.
     */
    public PrintOption(Recipient recipient, PrintFormat printFormat, int printWidth, EnumSet<PrintFlag> printFlags) {
        this.recipient = recipient;
        this.printFormat = printFormat;
        this.printWidth = printWidth;
        // Copied, so later changes to the caller's set do not reach this object. An empty set is
        // accepted, and a null set throws NullPointerException.
        this.printFlags = EnumSet.copyOf(printFlags);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append(getClass().getCanonicalName()).append("(");
        s.append("recipient=").append(recipient);
        s.append(" printFormat=").append(printFormat);
        s.append(" printWidth=").append(printWidth);
        s.append(" printFlags=").append(printFlags);
        s.append(")");
        return s.toString();
    }

    /**
     * Print flags
     */
    public EnumSet<PrintFlag> getPrintFlags() {
        return printFlags;
    }

    /**
     * Type of receipt format
     */
    public PrintFormat getPrintFormat() {
        return printFormat;
    }

    /**
     * Print width, which should be used for formatting the receipts
     */
    public int getPrintWidth() {
        return printWidth;
    }

    /**
     * Output target for receipt texts
     */
    public Recipient getRecipient() {
        return recipient;
    }
}
