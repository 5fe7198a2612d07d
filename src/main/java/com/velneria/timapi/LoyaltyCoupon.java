/*
 * Immutable record of one loyalty coupon. The constructor sets its value, currency, id and
 * optional rejection reason once, and each value is read back through its own getter.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.CouponRejectionReason;
import com.velneria.timapi.constants.Currency;

/**
 * Loyalty coupon worth amount × 10^-exponent in its currency. The rejection reason is null unless
 * the coupon was rejected.
 */
public class LoyaltyCoupon {
	/**
	 * The amount is in minor units of the exponent, so 250 with exponent 2 is 2.50 in the coupon's
	 * currency.
	 */
	private final long amount;
	private final Currency currency;
	private final int exponent;
	private final String couponId;
	private final CouponRejectionReason couponRejectionReason;

	/**
	 * No argument is checked, so a null currency, id or reason is stored as given.
	 */
	public LoyaltyCoupon(long amount, Currency currency, int exponent, String couponId, CouponRejectionReason couponRejectionReason) {
		this.amount = amount;
		this.currency = currency;
		this.exponent = exponent;
		this.couponId = couponId;
		this.couponRejectionReason = couponRejectionReason;
	}

	public long getAmount() {
		return amount;
	}

	public Currency getCurrency() {
		return currency;
	}

	public int getExponent() {
		return exponent;
	}

	public String getCouponId() {
		return couponId;
	}

	public CouponRejectionReason getCouponRejectionReason() {
		return couponRejectionReason;
	}
}
