/*
 * Holds a mutable list of BasketItem objects and a nullable loyaltyAuthResult.
 */
package com.velneria.timapi;

import java.util.ArrayList;
import java.util.List;

public class Basket {
  private List<BasketItem> items = new ArrayList<BasketItem>();
  private Long loyaltyAuthResult = null;

  public Basket() {}

  /**
   * Copies each item through BasketItem's copy constructor, so the new basket owns its own list
   * and items. loyaltyAuthResult is shared, but Long is immutable.
   */
  public Basket(Basket src) {
    for (BasketItem item : src.items) {
      items.add(new BasketItem(item));
    }
    loyaltyAuthResult = src.loyaltyAuthResult;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(this.getClass().getCanonicalName() + "(");
    sb.append("itemsResult=" + "'" + items + "'");
    sb.append(" " + "loyaltyAuthResult=" + "'" + loyaltyAuthResult + "'");
    sb.append(")");
    return sb.toString();
  }

  /**
   * Returns the live list, so callers add and remove items directly.
   */
  public List<BasketItem> getItems() {
    return items;
  }

  public Long getLoyaltyAuthResult() {
    return loyaltyAuthResult;
  }

  public void setLoyaltyAuthResult(Long loyaltyAuthResult) {
    this.loyaltyAuthResult = loyaltyAuthResult;
  }
}
