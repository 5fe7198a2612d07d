/*
 * Holds one Currency together with its CurrencyType as a fixed pair; both are set once in the
 * constructor, read back through getters, and printed by toString after the canonical class name.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.Currency;
import com.velneria.timapi.constants.CurrencyType;

public class CurrencyItem {
    // attributes
    private final Currency currency;
    private final CurrencyType type;

    /**
     * Constructor.
     */
    public CurrencyItem(Currency currency, CurrencyType type) {
        this.currency = currency;
        this.type = type;
    }

    /**
     * The output has the shape com.velneria.timapi.CurrencyItem(currency=X type=Y), using each
     * value's own toString, so a null field prints as null.
     */
    @Override
    public String toString() {
        final StringBuilder ret = new StringBuilder();
        ret.append(getClass().getCanonicalName());
        ret.append("(currency=");
        ret.append(currency);

        ret.append(" type=").append(type);

        ret.append(")");
        return ret.toString();
    }

    /**
     * Get the currency.
     *
     * @return Currency
     */
    public Currency getCurrency() {
        return currency;
    }

    /**
     * Get the currency type.
     *
     * @return Type of currency
     */
    public CurrencyType getType() {
        return type;
    }
}
