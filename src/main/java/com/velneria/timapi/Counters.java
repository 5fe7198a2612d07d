package com.velneria.timapi;

import com.velneria.timapi.constants.CounterType;

import java.util.Collections;
import java.util.List;

/**
 * This class contains the result data of any session related counters, such as activation, day-and-restart counters, and deactivation.
 */
public class Counters {
    // attributes
    private final CounterType counterType;
    private final int seqCounter;
    private final List<Counter> counters;
    private final PrintData printData;

    /**
     * Constructor without print data.
     */
    public Counters(CounterType counterType, int seqCounter, List<Counter> counters) {
        this.counterType = counterType;
        this.seqCounter = seqCounter;
        // This is a view of the passed list, not a copy. A null list throws NullPointerException.
        this.counters = Collections.unmodifiableList(counters);
        // Without print data, getPrintData returns null.
        this.printData = null;
    }

    /**
     * Constructor with print data.
     */
    public Counters(CounterType counterType, int seqCounter, List<Counter> counters, PrintData printData) {
        this.counterType = counterType;
        this.seqCounter = seqCounter;
        this.counters = Collections.unmodifiableList(counters);
        this.printData = printData;
    }

    @Override
    public String toString() {
        final StringBuilder ret = new StringBuilder();
        ret.append(getClass().getCanonicalName());

        ret.append("(counterType=");
        ret.append(counterType);

        ret.append(" seqCounter=").append(seqCounter);

        // printData is left out of this text.
        ret.append(" counters=").append(counters);

        ret.append(")");
        return ret.toString();
    }

    /**
     * Get the counter type.
     *
     * @return Counter type
     */
    public CounterType getCounterType() {
        return counterType;
    }

    /**
     * Get the list of counters.
     *
     * @return List of counters
     */
    public List<Counter> getCounters() {
        return counters;
    }

    /**
     * Get print data.
     * {@code null} if not available.
     *
     * @return print data
     */
    public PrintData getPrintData() {
        return printData;
    }

    /**
     * Get counters number.
     *
     * @return Number
     */
    public int getSeqCounter() {
        return seqCounter;
    }
}
