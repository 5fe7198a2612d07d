package com.velneria.timapi;

/**
 * This class contains the result of a payment deactivation.
 */
public class DeactivateResponse {
    // attributes
    private final PrintData printData;
    private final Counters counters;

    /**
     * Constructor.
     */
    public DeactivateResponse(PrintData printData, Counters counters) {
        // Both values are stored as given with no null check. The getters return exactly what was
        // passed.
        this.printData = printData;
        this.counters = counters;
    }

    @Override
    public String toString() {
        final StringBuilder ret = new StringBuilder();
        ret.append(getClass().getCanonicalName());
        ret.append("(printData=");
        ret.append(printData);

        ret.append(" counters=").append(counters);

        ret.append(")");
        return ret.toString();
    }

    /**
     * Get the counters.
     *
     * @return Counters response
     */
    public Counters getCounters() {
        return counters;
    }

    /**
     * Get the print data.
     *
     * @return Print data response
     */
    public PrintData getPrintData() {
        return printData;
    }
}
