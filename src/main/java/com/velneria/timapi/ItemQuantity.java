package com.velneria.timapi;

/**
 * Quantity of a basket item as quantity × 10^-exponent in a unit, e.g. 1500 with exponent 3 in "l"
 * is 1.5 litres.
 */
public class ItemQuantity {
	private final long quantity;
	private final int exponent;
	private final String quantityType;

	public ItemQuantity(long quantity, int exponent, String quantityType) {
		this.quantity = quantity;
		this.exponent = exponent;
		this.quantityType = quantityType;
	}

	public long getQuantity() {
		return quantity;
	}

	public int getExponent() {
		return exponent;
	}

	public String getQuantityType() {
		return quantityType;
	}
}
