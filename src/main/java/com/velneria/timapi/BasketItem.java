package com.velneria.timapi;

/**
 *  Describes an item from the basket to be checked out.
 */
public class BasketItem {

	/******************************************************************************************
	 * The result of an authorization for this basket item.
	 */
	private Long authResult = null;

	/******************************************************************************************
	 * The unique identifier of the basket item.
	 */
	private String itemId = null;

	/******************************************************************************************
	 * The optional id to define the loyalty account for this basket item.
	 */
	private String loyaltyId = null;

	/******************************************************************************************
	 * The amount of the basket item.
	 */
	private Amount amount = null;

	/******************************************************************************************
	 * The total amount of the basket item.
	 */
	private Amount amountTotal = null;

	/******************************************************************************************
	 * The discount amount and discount ID.
	 */
	private AmountDiscount amountDiscount = null;

	/******************************************************************************************
	 * The tax amount of the basket item.
	 */
	private Amount amountTax = null;

	/******************************************************************************************
	 * The gross amount of the basket item.
	 */
	private Amount amountGross = null;

	/******************************************************************************************
	 * The discount which corresponds to the unit price.
	 */
	private Amount unitAmountDiscount = null;

	/******************************************************************************************
	 * The gross amount per piece.
	 */
	private Amount unitAmountGross = null;

	/******************************************************************************************
	 * The quantity and quantity unit of this basket item.
	 */
	private ItemQuantity itemQuantity = null;
	/**
	 * Product description of the item. The copy constructor and toString include it, but it has no
	 * separate Javadoc.
	 */
	private String prodDescription = null;

	/******************************************************************************************
	 * The petrol pump number.
	 */
	private Integer petrolPumpNumber = null;

	/******************************************************************************************
	 * Constructs an empty BasketItem.
	 */
	public BasketItem (){
		// empty
	}

	/******************************************************************************************
	 * Copy constructor of a basket item.
	 */
	public BasketItem(BasketItem other) {
		// Copies references only. The new item shares the same Amount, AmountDiscount and
		// ItemQuantity instances as the source, and a null other throws NullPointerException.
		authResult = other.authResult;
		itemId = other.itemId;
		loyaltyId = other.loyaltyId;
		amount = other.amount;
		amountTotal = other.amountTotal;
		amountDiscount = other.amountDiscount;
		amountTax = other.amountTax;
		itemQuantity = other.itemQuantity;
		prodDescription = other.prodDescription;
		amountGross = other.amountGross;
		unitAmountDiscount = other.unitAmountDiscount;
		unitAmountGross = other.unitAmountGross;
		petrolPumpNumber = other.petrolPumpNumber;
	}

	/**
	 * Returns null when no discount is set. Otherwise it returns whatever the AmountDiscount
	 * holds, which may itself be null.
	 */
	public String getDiscountId() {
		return amountDiscount != null ?
				amountDiscount.getDiscountId() :
				null;
	}

	@Override
	public String toString() {
		// A null field is appended as the text null between the quotes, because
		// StringBuilder.append(Object) writes "null" for a null reference.
		StringBuilder b = new StringBuilder();
		b.append(getClass().getCanonicalName());
		b.append("(authResult='").append(authResult);
		b.append("' itemId='").append(itemId);
		b.append("' loyaltyId='").append(loyaltyId);
		b.append("' amount='").append(amount);
		b.append("' amountTotal='").append(amountTotal);
		b.append("' amountDiscount='").append(amountDiscount);
		b.append("' amountTax='").append(amountTax);
		b.append("' itemQuantity='").append(itemQuantity);
		b.append("' prodDescription='").append(prodDescription);
		b.append("' petrolPumpNumber='").append(petrolPumpNumber);
		b.append("')");
		return b.toString();
	}

	public Amount getAmount() {
		return amount;
	}

	public AmountDiscount getAmountDiscount() {
		return amountDiscount;
	}

	public Amount getAmountGross() {
		return amountGross;
	}

	public Amount getAmountTax() {
		return amountTax;
	}

	public Amount getAmountTotal() {
		return amountTotal;
	}

	public Long getAuthResult() {
		return authResult;
	}

	public String getItemId() {
		return itemId;
	}

	public ItemQuantity getItemQuantity() {
		return itemQuantity;
	}

	public String getLoyaltyId() {
		return loyaltyId;
	}

	public Integer getPetrolPumpNumber() {
		return petrolPumpNumber;
	}

	public String getProdDescription() {
		return prodDescription;
	}

	public Amount getUnitAmountDiscount() {
		return unitAmountDiscount;
	}

	public Amount getUnitAmountGross() {
		return unitAmountGross;
	}

	/**
	 * Setters store the given reference unchanged, with no validation or copying. Passing null
	 * clears the field again.
	 */
	public void setAmount(Amount amount) {
		this.amount = amount;
	}

	public void setAmountDiscount(AmountDiscount amountDiscount) {
		this.amountDiscount = amountDiscount;
	}

	public void setAmountGross(Amount amountGross) {
		this.amountGross = amountGross;
	}

	public void setAmountTax(Amount amountTax) {
		this.amountTax = amountTax;
	}

	public void setAmountTotal(Amount amountTotal) {
		this.amountTotal = amountTotal;
	}

	public void setAuthResult(Long authResult) {
		// The value is a Long rather than a long, so null means no authorization result is
		// recorded for this item.
		this.authResult = authResult;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setItemQuantity(ItemQuantity itemQuantity) {
		this.itemQuantity = itemQuantity;
	}

	public void setLoyaltyId(String loyaltyId) {
		this.loyaltyId = loyaltyId;
	}

	public void setPetrolPumpNumber(Integer petrolPumpNumber) {
		// The value is an Integer, so null leaves the pump number unset. No range is enforced
		// here.
		this.petrolPumpNumber = petrolPumpNumber;
	}

	public void setProdDescription(String prodDescription) {
		this.prodDescription = prodDescription;
	}

	public void setUnitAmountDiscount(Amount unitAmountDiscount) {
		this.unitAmountDiscount = unitAmountDiscount;
	}

	public void setUnitAmountGross(Amount unitAmountGross) {
		this.unitAmountGross = unitAmountGross;
	}

}
