package com.velneria.timapi;

import com.velneria.timapi.constants.LoyaltyFunctionType;

/**
 * Loyalty information holder.
 */
public class LoyaltyInformation {
    /**
     * The fields are final, but both byte arrays are stored by reference, not copied. A caller
     * that still holds an array it passed in can change this object's contents.
     */
    private final byte[] value;
    private final String loyaltyInfoType;
    private final LoyaltyFunctionType loyaltyFunctionType;
    private final byte[] loyaltyNumber;

    /**
     * Constructor.
     * @param value the value.
     * @param loyaltyInfoType the loyalty info type.
     * @param loyaltyFunctionType the loyalty function type.
     * @param loyaltyNumber the loyalty number.
     */
    public LoyaltyInformation(byte[] value, String loyaltyInfoType, LoyaltyFunctionType loyaltyFunctionType,
            byte[] loyaltyNumber) {
        this.value = value;
        this.loyaltyInfoType = loyaltyInfoType;
        this.loyaltyFunctionType = loyaltyFunctionType;
        this.loyaltyNumber = loyaltyNumber;
    }

    /**
     * Constructor
     * @param value the value.
     * @param loyaltyInfoType the loyalty info type.
     */
    public LoyaltyInformation(byte[] value, String loyaltyInfoType) {
        this.value = value;
        this.loyaltyInfoType = loyaltyInfoType;
        // This form leaves the function type and loyalty number null, so their getters return
        // null.
        this.loyaltyFunctionType = null;
        this.loyaltyNumber = null;
    }

    /**
     * Constructor.
     * @param loyaltyInformation loyalty information.
     */
    public LoyaltyInformation(LoyaltyInformation loyaltyInformation) {
        // The copy shares the same byte arrays as the source, so writes to either array show in
        // both. A null argument throws NullPointerException.
        this.value = loyaltyInformation.value;
        this.loyaltyInfoType = loyaltyInformation.loyaltyInfoType;
        this.loyaltyFunctionType = loyaltyInformation.loyaltyFunctionType;
        this.loyaltyNumber = loyaltyInformation.loyaltyNumber;
    }

    @Override
    public String toString() {
        // @formatter:off
        StringBuilder sb = new StringBuilder();
        // The byte arrays go through ConversionHelper instead of being appended directly, because
        // appending a byte[] prints only its type and identity hash.
        sb.append(getClass().getCanonicalName()).append("(value=")
                .append(ConversionHelper.byteOrNullToHexString(this.value)).append("\' loyaltyInfoType=\'")
                .append(this.loyaltyInfoType).append("\' loyaltyFunctionType=").append(this.loyaltyFunctionType)
                .append(" loyaltyNumber=").append(ConversionHelper.byteOrNullToHexString(this.loyaltyNumber)).append("\')");
        return sb.toString();
        // @formatter:on
    }

    /**
     * Accessor
     * @return the loyalty function type.
     */
    public LoyaltyFunctionType getLoyaltyFunctionType() {
        return loyaltyFunctionType;
    }

    /**
     * Accessor
     * @return the loyalty information type.
     */
    public String getLoyaltyInfoType() {
        return loyaltyInfoType;
    }

    /**
     * Accessor
     * @return the loyalty number.
     */
    public byte[] getLoyaltyNumber() {
        // Returns the stored array itself, so writes to it change this object.
        return loyaltyNumber;
    }

    /**
     * Accessor
     * @return the value.
     */
    public byte[] getValue() {
        return value;
    }
}
