/*
 * Pairs an Amount with a discount identifier string. Each constructor forwards the value, currency
 * and optional exponent to the matching Amount constructor, so the same null-currency checks and
 * double rounding apply. It then stores discountId, which may be null and can be replaced later
 * with setDiscountId.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.Currency;

public class AmountDiscount extends Amount {
    private String discountId;

    public AmountDiscount(int amount, Currency currency, String discountId) {
        super(amount, currency);
        this.discountId = discountId;
    }

    public AmountDiscount(int amount, Currency currency, int exponent, String discountId) {
        super(amount, currency, exponent);
        this.discountId = discountId;
    }

    public AmountDiscount(long amount, Currency currency, String discountId) {
        super(amount, currency);
        this.discountId = discountId;
    }

    public AmountDiscount(long amount, Currency currency, int exponent, String discountId) {
        super(amount, currency, exponent);
        this.discountId = discountId;
    }

    public AmountDiscount(double amount, Currency currency, String discountId) {
        super(amount, currency);
        this.discountId = discountId;
    }

    public AmountDiscount(double amount, Currency currency, int exponent, String discountId) {
        super(amount, currency, exponent);
        this.discountId = discountId;
    }

    /**
     * Lists the inherited fields through their getters and then discountId, which is printed
     * unquoted.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getCanonicalName() + "(");
        sb.append("amount=" + getAmount());
        sb.append(" " + "currency=" + getCurrency());
        sb.append(" " + "exponent=" + getExponent());
        sb.append(" " + "discountId=" + discountId);
        sb.append(")");
        return sb.toString();
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }
}
