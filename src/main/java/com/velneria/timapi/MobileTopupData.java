package com.velneria.timapi;

/**
 * Contains mobile top-up information.
 */
public class MobileTopupData {
    /**
     * The fields are not final, but only the constructor sets them and there are no setters, so an
     * instance does not change after construction.
     */
    private TimeDate cardExpiryDate;
    private String brandName;
    private String mobileTopupSerialNumber;
    private String mobileTopupRefillCode;
    private PrintData printData;

    /**
     * Constructor.
     * @param cardExpiryDate the card expiry date
     * @param brandName the brand name
     * @param mobileTopupSerialNumber the mobile topup serial number
     * @param mobileTopupRefillCode the mobile topup refill code
     * @param printData the printing data
     */
    public MobileTopupData(TimeDate cardExpiryDate, String brandName, String mobileTopupSerialNumber,
            String mobileTopupRefillCode, PrintData printData) {
        // No argument is checked. Null values are kept and returned by the getters as given.
        this.cardExpiryDate = cardExpiryDate;
        this.brandName = brandName;
        this.mobileTopupSerialNumber = mobileTopupSerialNumber;
        this.mobileTopupRefillCode = mobileTopupRefillCode;
        this.printData = printData;
    }

    /**
     * Accessor
     * @return the brand name
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * Accessor
     * @return the card expiry date
     */
    public TimeDate getCardExpiryDate() {
        return cardExpiryDate;
    }

    /**
     * Accessor
     * @return the mobile top-up refill code
     */
    public String getMobileTopupRefillCode() {
        return mobileTopupRefillCode;
    }

    /**
     * Accessor
     * @return the mobile top-up serial number
     */
    public String getMobileTopupSerialNumber() {
        return mobileTopupSerialNumber;
    }

    /**
     * Accessor
     * @return the printing data
     */
    public PrintData getPrintData() {
        return printData;
    }
}
