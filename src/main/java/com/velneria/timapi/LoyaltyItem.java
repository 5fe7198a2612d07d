package com.velneria.timapi;

import java.util.ArrayList;
import java.util.List;

/**
 * The loyalty item.
 */
public class LoyaltyItem {
    /**
     * Mutable holder. The discount and coupon lists start empty and are never null after
     * construction.
     */
    private String itemId = null;
    private String prodDescription = null;
    private Amount amount = null;
    private ItemQuantity itemQuantity = null;
    private Amount amountTotal = null;
    private List<LoyaltyDiscount> loyaltyDiscounts = new ArrayList<LoyaltyDiscount>();
    private List<LoyaltyCoupon> loyaltyCoupons = new ArrayList<LoyaltyCoupon>();
    private DisplayProductInfo displayProductInfo = null;

    /**
     * Default constructor.
     */
    public LoyaltyItem() {
    }

    /**
     * Constructor.
     * @param loyaltyItem loyalty item.
     */
    public LoyaltyItem(LoyaltyItem loyaltyItem) {
        this.itemId = loyaltyItem.itemId;
        this.prodDescription = loyaltyItem.prodDescription;
        this.amount = loyaltyItem.amount;
        this.itemQuantity = loyaltyItem.itemQuantity;
        this.amountTotal = loyaltyItem.amountTotal;
        // New lists are made, so adding or removing entries in the copy leaves the source
        // untouched. The list elements, amount, itemQuantity and amountTotal are still shared with
        // the source.
        this.loyaltyDiscounts = new ArrayList<LoyaltyDiscount>(loyaltyItem.loyaltyDiscounts);
        this.loyaltyCoupons = new ArrayList<LoyaltyCoupon>(loyaltyItem.loyaltyCoupons);
        // Only displayProductInfo is copied through its own copy constructor, and a null value
        // stays null.
        this.displayProductInfo = (loyaltyItem.displayProductInfo != null)
                ? new DisplayProductInfo(loyaltyItem.displayProductInfo) : null;
    }

    /**
     * Accessor
     * @return the amount.
     */
    public Amount getAmount() {
        return amount;
    }

    /**
     * Accessor
     * @return the total amount.
     */
    public Amount getAmountTotal() {
        return amountTotal;
    }

    /**
     * Accessor
     * @return the display information.
     */
    public DisplayProductInfo getDisplayProductInfo() {
        return displayProductInfo;
    }

    /**
     * Accessor
     * @return the item ID.
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * Accessor
     * @return the item quantity.
     */
    public ItemQuantity getItemQuantity() {
        return itemQuantity;
    }

    /**
     * Accessor
     * @return the loyalty coupons.
     */
    public List<LoyaltyCoupon> getLoyaltyCoupons() {
        // Returns the live internal list. With no setter for coupons, callers add and remove them
        // through this list.
        return loyaltyCoupons;
    }

    /**
     * Accessor
     * @return the loyalty discounts.
     */
    public List<LoyaltyDiscount> getLoyaltyDiscounts() {
        // Returns the live internal list. With no setter for discounts, callers add and remove
        // them through this list.
        return loyaltyDiscounts;
    }

    /**
     * Accessor
     * @return the product description.
     */
    public String getProdDescription() {
        return prodDescription;
    }

    /**
     * Accessor
     * @param amount the amount.
     */
    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    /**
     * Accessor
     * @param amountTotal the total amount.
     */
    public void setAmountTotal(Amount amountTotal) {
        this.amountTotal = amountTotal;
    }

    /**
     * Accessor
     * @param displayProductInfo the display information.
     */
    public void setDisplayProductInfo(DisplayProductInfo displayProductInfo) {
        this.displayProductInfo = displayProductInfo;
    }

    /**
     * Accessor.
     * @param itemId the item ID.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Accessor
     * @param itemQuantity the item quantity.
     */
    public void setItemQuantity(ItemQuantity itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    /**
     * Accessor
     * @param prodDescription the product description.
     */
    public void setProdDescription(String prodDescription) {
        this.prodDescription = prodDescription;
    }
}
