/*
 * Represents a notification in the FinTransaction function group with function DeferredAuth,
 * carrying transaction, amount, card, print and customer data. An instance is created in one of
 * three ways: built locally with the no-argument constructor, copied from another instance, or
 * parsed from an XmlNode through the nested Factory. toXmlNode turns the fields back into a
 * sixml:Notification element and writes only the fields that are non-null, so null means "absent"
 * both when parsing and when writing. The getters return the stored references and the setters
 * store them as given, with no copying.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Notification_DeferredAuth extends SixmlMessage {

	// Properties
	private String m_FunctionGroup;
	private String m_Function;
	/**
	 * Each nested element is held as its own message type, which parses and serialises its own
	 * content; a null field means the element is absent.
	 */
	private TransactionInformation m_TransactionInformation;
	private Amount m_Amount;
	private AmountDue m_AmountDue;
	private AmountSaldo m_AmountSaldo;
	private String m_Disclaimer;
	private CardData m_CardData;
	private PrintData m_PrintData;
	private CustomerData m_CustomerData;

	//
	// Constructors
	//

	public Notification_DeferredAuth() {
		super();

		m_FunctionGroup = null;
		m_Function = null;
		m_TransactionInformation = null;
		m_Amount = null;
		m_AmountDue = null;
		m_AmountSaldo = null;
		m_Disclaimer = null;
		m_CardData = null;
		m_PrintData = null;
		m_CustomerData = null;

		// Only this constructor presets the group and function; a message parsed from XML keeps
		// only the attributes the XML actually had.
		setFunctionGroup("FinTransaction");
		setFunction("DeferredAuth");
	}

	public Notification_DeferredAuth(Notification_DeferredAuth other) {
		// Nested objects are rebuilt through their own copy constructors, so this instance does
		// not hold other's nested objects; the String fields are shared, which is harmless because
		// strings are immutable.
		super(other);

		m_FunctionGroup = null;
		m_Function = null;
		m_TransactionInformation = null;
		m_Amount = null;
		m_AmountDue = null;
		m_AmountSaldo = null;
		m_Disclaimer = null;
		m_CardData = null;
		m_PrintData = null;
		m_CustomerData = null;

		m_FunctionGroup = other.m_FunctionGroup;
		m_Function = other.m_Function;
		m_TransactionInformation = other.m_TransactionInformation != null ? new TransactionInformation(
				other.m_TransactionInformation) : null;
		m_Amount = other.m_Amount != null ? new Amount(other.m_Amount) : null;
		m_AmountDue = other.m_AmountDue != null ? new AmountDue(other.m_AmountDue) : null;
		m_AmountSaldo = other.m_AmountSaldo != null ? new AmountSaldo(other.m_AmountSaldo) : null;
		m_Disclaimer = other.m_Disclaimer;
		m_CardData = other.m_CardData != null ? new CardData(other.m_CardData) : null;
		m_PrintData = other.m_PrintData != null ? new PrintData(other.m_PrintData) : null;
		m_CustomerData = other.m_CustomerData != null ? new CustomerData(other.m_CustomerData) : null;
	}

	public Notification_DeferredAuth(XmlNode xml) {
		super();

		m_FunctionGroup = null;
		m_Function = null;
		m_TransactionInformation = null;
		m_Amount = null;
		m_AmountDue = null;
		m_AmountSaldo = null;
		m_Disclaimer = null;
		m_CardData = null;
		m_PrintData = null;
		m_CustomerData = null;

		// Attributes are read only when present, so a missing FunctionGroup or Function leaves the
		// field null instead of the value the no-argument constructor would set.
		if (xmlHasAttribute(xml, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
		}
		if (xmlHasAttribute(xml, "Function")) {
			m_Function = xmlGetAttribute(xml, "Function");
		}
		// Each child is looked up by its prefixed name and passed to its type's XmlNode
		// constructor; a child that is missing leaves its field null, and toXmlNode then leaves it
		// out.
		if (xmlHasChild(xml, "sixml:TransactionInformation")) {
			m_TransactionInformation = new TransactionInformation(xmlGetChild(xml, "sixml:TransactionInformation"));
		}
		if (xmlHasChild(xml, "sixml:Amount")) {
			m_Amount = new Amount(xmlGetChild(xml, "sixml:Amount"));
		}
		if (xmlHasChild(xml, "sixml:AmountDue")) {
			m_AmountDue = new AmountDue(xmlGetChild(xml, "sixml:AmountDue"));
		}
		if (xmlHasChild(xml, "sixml:AmountSaldo")) {
			m_AmountSaldo = new AmountSaldo(xmlGetChild(xml, "sixml:AmountSaldo"));
		}
		if (xmlHasChild(xml, "sixml:Disclaimer")) {
			// The disclaimer is stored as the element's plain text content, not as a nested type.
			m_Disclaimer = xmlGetChild(xml, "sixml:Disclaimer").getTextContent();
		}
		if (xmlHasChild(xml, "sixml:CardData")) {
			m_CardData = new CardData(xmlGetChild(xml, "sixml:CardData"));
		}
		if (xmlHasChild(xml, "sixml:PrintData")) {
			m_PrintData = new PrintData(xmlGetChild(xml, "sixml:PrintData"));
		}
		if (xmlHasChild(xml, "sixml:CustomerData")) {
			m_CustomerData = new CustomerData(xmlGetChild(xml, "sixml:CustomerData"));
		}
	}

	/** Methods ***************************************************************/
	@Override
	public XmlNode toXmlNode() {
		// The root name is the same for every notification class here, so only the FunctionGroup
		// and Function attributes identify the message.
		XmlNode node = new XmlNode("sixml:Notification");

		// Attributes
		xmlSetAttribute(node, "xmlns:sixml", "http://terminal-vendor.example/");

		if (m_FunctionGroup != null) {
			xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup);
		}
		if (m_Function != null) {
			xmlSetAttribute(node, "Function", m_Function);
		}

		// Elements
		if (m_TransactionInformation != null) {
			// Children are added in a fixed order, TransactionInformation through CustomerData,
			// whatever order they had in the XML this message was parsed from.
			xmlAddChild(node, "sixml:TransactionInformation", m_TransactionInformation);
		}
		if (m_Amount != null) {
			xmlAddChild(node, "sixml:Amount", m_Amount);
		}
		if (m_AmountDue != null) {
			xmlAddChild(node, "sixml:AmountDue", m_AmountDue);
		}
		if (m_AmountSaldo != null) {
			xmlAddChild(node, "sixml:AmountSaldo", m_AmountSaldo);
		}
		if (m_Disclaimer != null) {
			xmlAddChild(node, "sixml:Disclaimer", m_Disclaimer);
		}
		if (m_CardData != null) {
			xmlAddChild(node, "sixml:CardData", m_CardData);
		}
		if (m_PrintData != null) {
			xmlAddChild(node, "sixml:PrintData", m_PrintData);
		}
		if (m_CustomerData != null) {
			xmlAddChild(node, "sixml:CustomerData", m_CustomerData);
		}

		// Return
		return node;
	}

	// Inner Class
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode xml) {
			// Builds the message through the XmlNode constructor, so a parsed message's group and
			// function come only from the XML attributes.
			return new Notification_DeferredAuth(xml);
		}
	}

	// Getters
	public Amount getAmount() {
		return m_Amount;
	}

	public AmountDue getAmountDue() {
		return m_AmountDue;
	}

	public AmountSaldo getAmountSaldo() {
		return m_AmountSaldo;
	}

	public CardData getCardData() {
		return m_CardData;
	}

	public CustomerData getCustomerData() {
		return m_CustomerData;
	}

	public String getDisclaimer() {
		return m_Disclaimer;
	}

	@Override
	public String getFunction() {
		return m_Function;
	}

	@Override
	public String getFunctionGroup() {
		return m_FunctionGroup;
	}

	public PrintData getPrintData() {
		return m_PrintData;
	}

	public TransactionInformation getTransactionInformation() {
		return m_TransactionInformation;
	}

	// Setters
	public void setAmount(Amount value) {
		// Setters store the given reference without copying and accept null, which removes that
		// element from the next toXmlNode output.
		m_Amount = value;
	}

	public void setAmountDue(AmountDue value) {
		m_AmountDue = value;
	}

	public void setAmountSaldo(AmountSaldo value) {
		m_AmountSaldo = value;
	}

	public void setCardData(CardData value) {
		m_CardData = value;
	}

	public void setCustomerData(CustomerData value) {
		m_CustomerData = value;
	}

	public void setDisclaimer(String value) {
		m_Disclaimer = value;
	}

	public void setFunction(String value) {
		m_Function = value;
	}

	public void setFunctionGroup(String value) {
		m_FunctionGroup = value;
	}

	public void setPrintData(PrintData value) {
		m_PrintData = value;
	}

	public void setTransactionInformation(TransactionInformation value) {
		m_TransactionInformation = value;
	}

}
