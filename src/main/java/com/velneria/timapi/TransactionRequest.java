/*
 * Request that the caller builds and passes to Terminal.transactionAsync with a transaction type.
 * Amount, transaction data and merchant options are set through setters. The two maps and the
 * coupon list are final and are filled through the objects their getters return.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.CustomerDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything a transaction sends to the terminal. Collections are never null; an empty one is
 * left out of the request.
 */
public class TransactionRequest {
	private Amount amount;
	private TransactionData transactionData;
	/**
	 * Not final, because setMerchantOptions swaps in a copy. A list read earlier through
	 * getMerchantOptions is then no longer the one the request holds.
	 */
	private List<MerchantOption> merchantOptions = new ArrayList<>();
	private AmountDiscount amountDiscount;
	private Amount amountOther;
	private Amount amountTip;
	private Basket basket;
	/**
	 * Final and created here, so these getters always return the same live collection, and callers
	 * fill them in place.
	 */
	private final Map<CustomerDataType, String> customerData = new HashMap<>();
	private final Map<Long, String> additionalInfo = new HashMap<>();
	private final List<LoyaltyCoupon> loyaltyCouponList = new ArrayList<>();
	/**
	 * Boxed, so null stands for not set.
	 */
	private Boolean retainCard;
	private Long userId;

	public Amount getAmount() {
		return amount;
	}

	public void setAmount(Amount amount) {
		this.amount = amount;
	}

	public TransactionData getTransactionData() {
		return transactionData;
	}

	public void setTransactionData(TransactionData transactionData) {
		this.transactionData = transactionData;
	}

	public List<MerchantOption> getMerchantOptions() {
		return merchantOptions;
	}

	/**
	 * The list is copied, so later changes to the caller's list are not seen here.
	 */
	public void setMerchantOptions(List<MerchantOption> merchantOptions) {
		// A null argument makes the ArrayList copy constructor throw NullPointerException.
		this.merchantOptions = new ArrayList<>(merchantOptions);
	}

	public AmountDiscount getAmountDiscount() {
		return amountDiscount;
	}

	public Amount getAmountOther() {
		return amountOther;
	}

	public Amount getAmountTip() {
		return amountTip;
	}

	public Basket getBasket() {
		return basket;
	}

	public Map<CustomerDataType, String> getCustomerData() {
		return customerData;
	}

	public Map<Long, String> getAdditionalInfo() {
		return additionalInfo;
	}

	public List<LoyaltyCoupon> getLoyaltyCouponList() {
		return loyaltyCouponList;
	}

	public Boolean getRetainCard() {
		return retainCard;
	}

	public Long getUserId() {
		return userId;
	}
}
