package com.velneria.timapi;

import com.velneria.timapi.constants.MerchantOptionType;
import com.velneria.timapi.internal.TimSavedState;

/**
 * Merchant option class.
 */
public class MerchantOption {
    /**
     * Both values are stored unchecked and may be null.
     */
    private final MerchantOptionType type;
    private final String value;

    /**
     * Constructor.
     * @param type the type of the merchant option.
     * @param value the value of the merchant option.
     */
    public MerchantOption(MerchantOptionType type, String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Constructor.
     * @param savedState saved state
     */
    public MerchantOption(TimSavedState savedState) {
        // The keys "type" and "value" must match those written in createSavedState. Renaming one
        // side without the other breaks restoring.
        this.type = savedState.getEnum("type", MerchantOptionType.class);
        this.value = savedState.getString("value");
    }

    /**
     * Method used for serialization.
     * @return the object which contains the state of the object. You can later use the object to recreate the 'state'
     *         of the object.
     */
    public TimSavedState createSavedState() {
        // Every field must be added here under the key the TimSavedState constructor reads, or a
        // restored option loses it.
        TimSavedState savedState = new TimSavedState("merchantOption");
        savedState.addEnum("type", this.type);
        savedState.addString("value", this.value);
        return savedState;
    }

    @Override
    public String toString() {
        // @formatter:off
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getClass().getCanonicalName())
                .append("(type=").append(this.type)
                .append(" value=").append(this.value)
                .append(")");
        return stringBuilder.toString();
        // @formatter:on
    }

    /**
     * Accessor
     * @return the type of the merchant option.
     */
    public MerchantOptionType getType() {
        return type;
    }

    /**
     * Accessor
     * @return the value of the merchant option.
     */
    public String getValue() {
        return value;
    }
}
