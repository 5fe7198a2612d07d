package com.velneria.timapi;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection of mobile top-up values
 */
public class MobileTopupValue {
    private String issuerName;
    private String cardRef;
    private TimeDate appExpirationDate;
    /**
     * Never null after either constructor. With no setter, amounts are added through getAmount().
     */
    private List<Amount> amount;

    /**
     * Constructor.
     */
    public MobileTopupValue() {
        this.issuerName = null;
        this.cardRef = null;
        this.appExpirationDate = null;
        this.amount = new ArrayList<Amount>();
    }

    /**
     * Constructor.
     * @param mobileTopupValue mobile top-up value.
     */
    public MobileTopupValue(MobileTopupValue mobileTopupValue) {
        this.issuerName = mobileTopupValue.issuerName;
        this.cardRef = mobileTopupValue.cardRef;
        this.appExpirationDate = mobileTopupValue.appExpirationDate;
        // Each Amount is copied through its constructor, so changing amounts in the copy leaves
        // the source's amounts untouched. appExpirationDate is still shared.
        this.amount = new ArrayList<Amount>();
        for (Amount v : mobileTopupValue.amount) {
            this.amount.add(new Amount(v));
        }
    }

    /**
     * Accessor
     * @return the amount list of the mobile top-up value
     */
    public List<Amount> getAmount() {
        // Returns the live internal list, so changes to it change this object.
        return amount;
    }

    /**
     * Accessor
     * @return the application expiration date of the mobile top-up value
     */
    public TimeDate getAppExpirationDate() {
        return appExpirationDate;
    }

    /**
     * Accessor
     * @return the card reference of the mobile top-up value
     */
    public String getCardRef() {
        return cardRef;
    }

    /**
     * Accessor
     * @return the issuer name of the mobile top-up value
     */
    public String getIssuerName() {
        return issuerName;
    }

    /**
     * Accessor
     * @param appExpirationDate the new application expiration date of the mobile top-up value
     */
    public void setAppExpirationDate(TimeDate appExpirationDate) {
        this.appExpirationDate = appExpirationDate;
    }

    /**
     * Accessor
     * @param cardRef the new card reference of the mobile top-up value
     */
    public void setCardRef(String cardRef) {
        this.cardRef = cardRef;
    }

    /**
     * Accessor
     * @param issuerName the issuer of the mobile top-up value
     */
    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }
}
