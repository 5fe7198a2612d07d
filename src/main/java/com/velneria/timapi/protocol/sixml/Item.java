/*
 * Holds one sixml:Item element as typed fields and converts it both ways. The XmlNode constructor
 * reads attributes and child elements into fields, toXmlNode writes back only the fields that are
 * not null, and the copy constructor duplicates an item. Scalar values (ids, description, auth
 * result, pump number) are XML attributes, while each amount and the quantity is a nested
 * SixmlContainer child built by its own class. A null field means the attribute or element is
 * absent, so reading and then writing an item keeps the same set of fields, except that an empty
 * numeric attribute comes back as 0.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class Item extends SixmlContainer {
	/**
	 * Every field starts null, and null is the only way the class marks a value as absent;
	 * toXmlNode skips each null field.
	 */
	private Long m_ItemAuthResult  = null;
	private String m_ItemId  = null;
	private String m_ProdDescription  = null;
	private String m_LoyaltyId  = null;
	private Amount m_Amount  = null;
	private AmountTotal m_AmountTotal  = null;
	private AmountDiscount m_AmountDiscount  = null;
	private AmountGross m_AmountGross  = null;
	private UnitAmountGross m_UnitAmountGross  = null;
	private UnitAmountDiscount m_UnitAmountDiscount  = null;
	private AmountTax m_AmountTax  = null;
	private ItemQuantity m_ItemQuantity  = null;
	private Long m_PetrolPumpNumber  = null;
	public Item(){
	}
	/**
	 * Strings and Longs are immutable, so they are assigned directly. Each nested container is
	 * rebuilt with new and its own copy constructor, so the copy does not hold the same container
	 * objects as the original, and a null stays null.
	 */
	public Item(Item other){
		super(other);
		m_ItemAuthResult = other.m_ItemAuthResult;
		m_ItemId = other.m_ItemId;
		m_ProdDescription = other.m_ProdDescription;
		m_LoyaltyId = other.m_LoyaltyId;
		m_Amount = (other.m_Amount != null) ? new Amount(other.m_Amount) : null;
		m_AmountTotal = (other.m_AmountTotal != null) ? new AmountTotal(other.m_AmountTotal) : null;
		m_AmountDiscount = (other.m_AmountDiscount != null) ? new AmountDiscount(other.m_AmountDiscount) : null;
		m_AmountGross = (other.m_AmountGross != null) ? new AmountGross(other.m_AmountGross) : null;
		m_UnitAmountGross = (other.m_UnitAmountGross != null) ? new UnitAmountGross(other.m_UnitAmountGross) : null;
		m_UnitAmountDiscount = (other.m_UnitAmountDiscount != null) ? new UnitAmountDiscount(other.m_UnitAmountDiscount) : null;
		m_AmountTax = (other.m_AmountTax != null) ? new AmountTax(other.m_AmountTax) : null;
		m_ItemQuantity = (other.m_ItemQuantity != null) ? new ItemQuantity(other.m_ItemQuantity) : null;
		m_PetrolPumpNumber = other.m_PetrolPumpNumber;
	}
	public Item(XmlNode xmlNode){
		// A present but empty ItemAuthResult becomes 0, not null: ItemAuthResult="" reads as 0 and
		// is written back as "0". Non-numeric text makes Long.parseLong throw
		// NumberFormatException, which aborts the whole constructor.
		if(xmlHasAttribute(xmlNode,"ItemAuthResult")) {
			m_ItemAuthResult = (!xmlGetAttribute(xmlNode,"ItemAuthResult").isEmpty()) ? Long.parseLong(xmlGetAttribute(xmlNode,"ItemAuthResult")) : 0;
		}
		if(xmlHasAttribute(xmlNode,"ItemId")) {
			m_ItemId = xmlGetAttribute(xmlNode,"ItemId");
		}
		if(xmlHasAttribute(xmlNode,"ProdDescription")) {
			m_ProdDescription = xmlGetAttribute(xmlNode,"ProdDescription");
		}
		if(xmlHasAttribute(xmlNode,"LoyaltyId")) {
			m_LoyaltyId = xmlGetAttribute(xmlNode,"LoyaltyId");
		}
		// Each child node is handed to the matching class's XmlNode constructor, which parses its
		// own content; a child that is absent leaves the field null.
		if(xmlHasChild(xmlNode,"sixml:Amount")) {
			m_Amount = new Amount(xmlGetChild(xmlNode,"sixml:Amount"));
		}
		if(xmlHasChild(xmlNode,"sixml:AmountTotal")) {
			m_AmountTotal = new AmountTotal(xmlGetChild(xmlNode,"sixml:AmountTotal"));
		}
		if(xmlHasChild(xmlNode,"sixml:AmountDiscount")) {
			m_AmountDiscount = new AmountDiscount(xmlGetChild(xmlNode,"sixml:AmountDiscount"));
		}
		if(xmlHasChild(xmlNode,"sixml:AmountGross")) {
			m_AmountGross = new AmountGross(xmlGetChild(xmlNode,"sixml:AmountGross"));
		}
		if(xmlHasChild(xmlNode,"sixml:UnitAmountGross")) {
			m_UnitAmountGross = new UnitAmountGross(xmlGetChild(xmlNode,"sixml:UnitAmountGross"));
		}
		if(xmlHasChild(xmlNode,"sixml:UnitAmountDiscount")) {
			m_UnitAmountDiscount = new UnitAmountDiscount(xmlGetChild(xmlNode,"sixml:UnitAmountDiscount"));
		}
		if(xmlHasChild(xmlNode,"sixml:AmountTax")) {
			m_AmountTax = new AmountTax(xmlGetChild(xmlNode,"sixml:AmountTax"));
		}
		if(xmlHasChild(xmlNode,"sixml:ItemQuantity")) {
			m_ItemQuantity = new ItemQuantity(xmlGetChild(xmlNode,"sixml:ItemQuantity"));
		}
		if(xmlHasAttribute(xmlNode,"PetrolPumpNumber")) {
			// The same empty-to-0 rule as ItemAuthResult applies here.
			m_PetrolPumpNumber = (!xmlGetAttribute(xmlNode,"PetrolPumpNumber").isEmpty()) ? Long.parseLong(xmlGetAttribute(xmlNode,"PetrolPumpNumber")) : 0;
		}
	}
	@Override
	public XmlNode toXmlNode(){
		// Children are appended in the order of these checks, Amount first and ItemQuantity last,
		// whatever order they had in parsed XML.
		XmlNode result = new XmlNode("sixml:Item"); ;
		if(m_ItemAuthResult != null)
			xmlSetAttribute(result,"ItemAuthResult",m_ItemAuthResult.toString());
		if(m_ItemId != null)
			xmlSetAttribute(result,"ItemId",m_ItemId);
		if(m_ProdDescription != null)
			xmlSetAttribute(result,"ProdDescription",m_ProdDescription);
		if(m_LoyaltyId != null)
			xmlSetAttribute(result,"LoyaltyId",m_LoyaltyId);
		if(m_Amount != null)
			xmlAddChild(result,"sixml:Amount",m_Amount);
		if(m_AmountTotal != null)
			xmlAddChild(result,"sixml:AmountTotal",m_AmountTotal);
		if(m_AmountDiscount != null)
			xmlAddChild(result,"sixml:AmountDiscount",m_AmountDiscount);
		if(m_AmountGross != null)
			xmlAddChild(result,"sixml:AmountGross",m_AmountGross);
		if(m_UnitAmountGross != null)
			xmlAddChild(result,"sixml:UnitAmountGross",m_UnitAmountGross);
		if(m_UnitAmountDiscount != null)
			xmlAddChild(result,"sixml:UnitAmountDiscount",m_UnitAmountDiscount);
		if(m_AmountTax != null)
			xmlAddChild(result,"sixml:AmountTax",m_AmountTax);
		if(m_ItemQuantity != null)
			xmlAddChild(result,"sixml:ItemQuantity",m_ItemQuantity);
		if(m_PetrolPumpNumber != null)
			xmlSetAttribute(result,"PetrolPumpNumber",m_PetrolPumpNumber.toString());
		return result;
	}
	/**
	 * Getters return the stored objects themselves, so changing a returned container changes this
	 * item's XML output.
	 */
	public Amount getAmount( ) {
		return m_Amount;
	}
	public AmountDiscount getAmountDiscount( ) {
		return m_AmountDiscount;
	}
	public AmountGross getAmountGross( ) {
		return m_AmountGross;
	}
	public AmountTax getAmountTax( ) {
		return m_AmountTax;
	}
	public AmountTotal getAmountTotal( ) {
		return m_AmountTotal;
	}
	public Long getItemAuthResult( ) {
		return m_ItemAuthResult;
	}
	public String getItemId( ) {
		return m_ItemId;
	}
	public ItemQuantity getItemQuantity( ) {
		return m_ItemQuantity;
	}
	public String getLoyaltyId( ) {
		return m_LoyaltyId;
	}
	public Long getPetrolPumpNumber( ) {
		return m_PetrolPumpNumber;
	}
	public String getProdDescription( ) {
		return m_ProdDescription;
	}
	public UnitAmountDiscount getUnitAmountDiscount( ) {
		return m_UnitAmountDiscount;
	}
	public UnitAmountGross getUnitAmountGross( ) {
		return m_UnitAmountGross;
	}
	/**
	 * Setters store the given reference without copying; passing null removes that attribute or
	 * child from toXmlNode's output.
	 */
	public void setAmount(Amount value) {
		m_Amount = value;
	}
	public void setAmountDiscount(AmountDiscount value) {
		m_AmountDiscount = value;
	}
	public void setAmountGross(AmountGross value) {
		m_AmountGross = value;
	}
	public void setAmountTax(AmountTax value) {
		m_AmountTax = value;
	}
	public void setAmountTotal(AmountTotal value) {
		m_AmountTotal = value;
	}
	public void setItemAuthResult(Long value) {
		m_ItemAuthResult = value;
	}
	public void setItemId(String value) {
		m_ItemId = value;
	}
	public void setItemQuantity(ItemQuantity value) {
		m_ItemQuantity = value;
	}
	public void setLoyaltyId(String value) {
		m_LoyaltyId = value;
	}
	public void setPetrolPumpNumber(Long value) {
		m_PetrolPumpNumber = value;
	}
	public void setProdDescription(String value) {
		m_ProdDescription = value;
	}
	public void setUnitAmountDiscount(UnitAmountDiscount value) {
		m_UnitAmountDiscount = value;
	}
	public void setUnitAmountGross(UnitAmountGross value) {
		m_UnitAmountGross = value;
	}
}
