package com.velneria.timapi;

import com.velneria.timapi.constants.CardProductType;
import com.velneria.timapi.constants.PaymentProtocol;

import java.util.Collections;
import java.util.List;

/**
 * Transaction counts and totals for one brand, as listed in Counters. All fields are fixed at
 * construction.
 */
public class Counter {
    // attributes
    private final String brandName;
    private final PaymentProtocol paymentProtocol;
    private final CardProductType cardProductType;
    private final long acqId;
    private final int count;
    private final int countDcc;
    private final int countForeign;
    private final List<Total> totals;

    /**
     * Constructor.
     */
    public Counter(String brandName, PaymentProtocol paymentProtocol, CardProductType cardProductType, long acqId, int count, int countDcc, int countForeign, List<Total> totals) {
        this.brandName = brandName;
        this.paymentProtocol = paymentProtocol;
        this.cardProductType = cardProductType;
        this.acqId = acqId;
        this.count = count;
        this.countDcc = countDcc;
        this.countForeign = countForeign;
        // The list is wrapped, not copied. Callers cannot change totals through this object, but
        // later changes to the passed list still show. A null list throws NullPointerException.
        this.totals = Collections.unmodifiableList(totals);
    }

    @Override
    public String toString() {
        final StringBuilder ret = new StringBuilder();
        ret.append(getClass().getCanonicalName());
        ret.append("(brandName='");
        // The brand name is quoted; a null brand prints as 'null'.
        ret.append(brandName).append("'");

        ret.append(" paymentProtocol=");
        ret.append(paymentProtocol);

        ret.append(" cardProductType=").append(cardProductType);

        ret.append(" acqId=").append(acqId);

        ret.append(" count=").append(count);

        ret.append(" countDcc=").append(countDcc);

        ret.append(" countForeign=").append(countForeign);

        // Each Total is printed through its own toString.
        ret.append(" totals=").append(totals);

        ret.append(")");
        return ret.toString();
    }

    /**
     * Get the acqId of the counter.
     *
     * @return AcqId
     */
    public long getAcqId() {
        return acqId;
    }

    /**
     * Get the brand name of the counter.
     *
     * @return Name
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * Get the card product type of the counter.
     *
     * @return Type
     */
    public CardProductType getCardProductType() {
        return cardProductType;
    }

    /**
     * Get the count of the counter.
     *
     * @return Transactions count
     */
    public int getCount() {
        return count;
    }

    /**
     * Get the DCC count of the counter.
     *
     * @return Transactions DCC count
     */
    public int getCountDcc() {
        return countDcc;
    }

    /**
     * Get the foreign count of the counter.
     *
     * @return Transactions foreign count
     */
    public int getCountForeign() {
        return countForeign;
    }

    /**
     * Get the payment protocol of the counter.
     *
     * @return Protocol
     */
    public PaymentProtocol getPaymentProtocol() {
        return paymentProtocol;
    }

    /**
     * Get the total amounts of the counter.
     *
     * @return Totals
     */
    public List<Total> getTotals() {
        return totals;
    }

}
