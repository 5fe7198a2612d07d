/*
 * Describes the means used to pay: optional Brand, Card, BankAccount and Alias objects, plus a
 * display text and a wallet as strings. Every field is optional in both directions. The JsonNode
 * constructor fills only the fields whose child is present, and toJsonNode writes under
 * "PaymentMeans" only the fields that are non-null, so an empty input node yields an object that
 * converts back to an empty node. The copy constructor gives the new object its own copies of the
 * four nested objects and shares the strings.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;

public class PaymentMeans extends com.velneria.timapi.protocol.SaferpayContainer {

  private Brand m_Brand = null;
  private String m_DisplayText = null;
  private String m_Wallet = null;
  private Card m_Card = null;
  private BankAccount m_BankAccount = null;
  private Alias m_Alias = null;

  /**
   * A nested object that is null in the source stays null in the copy, and no copy constructor is
   * called for it.
   */
  public PaymentMeans(PaymentMeans paymentmeans) {
    super(paymentmeans);
    m_Brand = paymentmeans.m_Brand != null ? new Brand(paymentmeans.m_Brand) : null;
    m_DisplayText = paymentmeans.m_DisplayText;
    m_Wallet = paymentmeans.m_Wallet;
    m_Card = paymentmeans.m_Card != null ? new Card(paymentmeans.m_Card) : null;
    m_BankAccount = paymentmeans.m_BankAccount != null ? new BankAccount(paymentmeans.m_BankAccount) : null;
    m_Alias = paymentmeans.m_Alias != null ? new Alias(paymentmeans.m_Alias) : null;
  }

  public PaymentMeans() {
  }

  /**
   * Nothing is required here. Each nested constructor receives only a child that exists, and the
   * two text values are cast to String.
   */
  public PaymentMeans(JsonNode node) {

    if (jsonHasChild(node, "Brand"))
      m_Brand = new Brand(jsonGetChild(node, "Brand"));

    if (jsonHasChild(node, "DisplayText"))
      m_DisplayText = (String) jsonGetChild(node, "DisplayText").getValue();

    if (jsonHasChild(node, "Wallet"))
      m_Wallet = (String) jsonGetChild(node, "Wallet").getValue();

    if (jsonHasChild(node, "Card"))
      m_Card = new Card(jsonGetChild(node, "Card"));

    if (jsonHasChild(node, "BankAccount"))
      m_BankAccount = new BankAccount(jsonGetChild(node, "BankAccount"));

    if (jsonHasChild(node, "Alias"))
      m_Alias = new Alias(jsonGetChild(node, "Alias"));

  }

  /**
   * Children are added in the same order they are read: Brand, DisplayText, Wallet, Card,
   * BankAccount, Alias.
   */
  @Override
  public JsonNode toJsonNode() {
    JsonNode node = new JsonNode("PaymentMeans");

    if (m_Brand != null)
      jsonAddChild(node, "Brand", m_Brand);

    if (m_DisplayText != null)
      jsonAddChild(node, "DisplayText", m_DisplayText);

    if (m_Wallet != null)
      jsonAddChild(node, "Wallet", m_Wallet);

    if (m_Card != null)
      jsonAddChild(node, "Card", m_Card);

    if (m_BankAccount != null)
      jsonAddChild(node, "BankAccount", m_BankAccount);

    if (m_Alias != null)
      jsonAddChild(node, "Alias", m_Alias);

    return node;
  }

  public Alias getAlias() {
    return m_Alias;
  }
  public BankAccount getBankAccount() {
    return m_BankAccount;
  }
  public Brand getBrand() {
    return m_Brand;
  }
  public Card getCard() {
    return m_Card;
  }
  public String getDisplayText() {
    return m_DisplayText;
  }
  public String getWallet() {
    return m_Wallet;
  }
  /**
   * Setters store references as given, so a nested object passed in stays shared with the caller.
   */
  public void setAlias(Alias alias) {
    m_Alias = alias;
  }
  public void setBankAccount(BankAccount bankaccount) {
    m_BankAccount = bankaccount;
  }
  public void setBrand(Brand brand) {
    m_Brand = brand;
  }
  public void setCard(Card card) {
    m_Card = card;
  }
  public void setDisplayText(String displaytext) {
    m_DisplayText = displaytext;
  }
  public void setWallet(String wallet) {
    m_Wallet = wallet;
  }

}
