/*
 * Models one response to a phone-ordered purchase, keeping header values as attributes and
 * optional nested parts as child objects. An instance is built empty with its function names
 * preset, copied from another instance, or read from a parsed XML node, and toXmlNode turns it
 * back into a node. Every field starts null. An absent attribute or child leaves its field null,
 * and toXmlNode skips null fields, so null means "not present" throughout. The nested Factory
 * exposes the XML-reading constructor through the shared message factory interface, so incoming
 * nodes can become this type.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_PurchasePhoneOrdered extends SixmlMessage {

	/**
	 * Fields from here through m_TimeStamp map to attributes of the response element, and the rest
	 * map to child elements; each stays null until set or read.
	 */
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;
	private TransactionInformation m_TransactionInformation = null;
	private Amount m_Amount = null;
	private AmountDue m_AmountDue = null;
	private AmountDcc m_AmountDcc = null;
	private AmountSaldo m_AmountSaldo = null;
	private String m_DccDisclaimer = null;
	private String m_Disclaimer = null;
	private CardData m_CardData = null;
	private PrintData m_PrintData = null;
	private CustomerData m_CustomerData = null;

	/**
	 * Presets the two names that identify this message kind and leaves every other field null, so
	 * a fresh instance serializes to a root element with only the namespace declaration and these
	 * two attributes.
	 */
	public Response_PurchasePhoneOrdered() {
		setFunctionGroup("FinTransaction");
		setFunction("PurchasePhoneOrdered");
	}

	/**
	 * Nested objects are rebuilt through their own copy constructors, so changing them on the copy
	 * leaves the source untouched. Strings and Long values are immutable, and the TimeDate
	 * reference is shared with the source.
	 */
	public Response_PurchasePhoneOrdered(final Response_PurchasePhoneOrdered other) {
		super(other);
		this.m_FunctionGroup = other.m_FunctionGroup;
		this.m_Function = other.m_Function;
		this.m_SequenceNumber = other.m_SequenceNumber;
		this.m_ResultCode = other.m_ResultCode;
		this.m_TimeStamp = other.m_TimeStamp;
		this.m_TransactionInformation = other.m_TransactionInformation != null ? new TransactionInformation(other.m_TransactionInformation) : null;
		this.m_Amount = other.m_Amount != null ? new Amount(other.m_Amount) : null;
		this.m_AmountDue = other.m_AmountDue != null ? new AmountDue(other.m_AmountDue) : null;
		this.m_AmountDcc = other.m_AmountDcc != null ? new AmountDcc(other.m_AmountDcc) : null;
		this.m_AmountSaldo = other.m_AmountSaldo != null ? new AmountSaldo(other.m_AmountSaldo) : null;
		this.m_DccDisclaimer = other.m_DccDisclaimer;
		this.m_Disclaimer = other.m_Disclaimer;
		this.m_CardData = other.m_CardData != null ? new CardData(other.m_CardData) : null;
		this.m_PrintData = other.m_PrintData != null ? new PrintData(other.m_PrintData) : null;
		this.m_CustomerData = other.m_CustomerData != null ? new CustomerData(other.m_CustomerData) : null;
	}

	/**
	 * Reads only what the node carries: a missing attribute or child leaves its field null. Unlike
	 * the default constructor, this one presets neither FunctionGroup nor Function, so a node
	 * lacking them gives null there.
	 */
	public Response_PurchasePhoneOrdered(final XmlNode xmlNode) {
		if (xmlHasAttribute(xmlNode, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
		}
		if (xmlHasAttribute(xmlNode, "Function")) {
			m_Function = xmlGetAttribute(xmlNode, "Function");
		}
		if (xmlHasAttribute(xmlNode, "SequenceNumber")) {
			// An empty attribute becomes 0 rather than failing, so SequenceNumber="" gives 0 and
			// "42" gives 42. Any other non-numeric text makes Long.parseLong throw
			// NumberFormatException out of the constructor.
			m_SequenceNumber = !xmlGetAttribute(xmlNode, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "SequenceNumber")) : 0;
		}
		if (xmlHasAttribute(xmlNode, "ResultCode")) {
			m_ResultCode = !xmlGetAttribute(xmlNode, "ResultCode").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "ResultCode")) : 0;
		}
		if (xmlHasAttribute(xmlNode, "TimeStamp")) {
			// toXmlNode formats with the same pattern, so a timestamp read here is written back in
			// the same shape.
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(xmlNode, "TimeStamp"));
		}
		if (xmlHasChild(xmlNode, "sixml:TransactionInformation")) {
			m_TransactionInformation = new TransactionInformation(xmlGetChild(xmlNode, "sixml:TransactionInformation"));
		}
		if (xmlHasChild(xmlNode, "sixml:Amount")) {
			m_Amount = new Amount(xmlGetChild(xmlNode, "sixml:Amount"));
		}
		if (xmlHasChild(xmlNode, "sixml:AmountDue")) {
			m_AmountDue = new AmountDue(xmlGetChild(xmlNode, "sixml:AmountDue"));
		}
		if (xmlHasChild(xmlNode, "sixml:AmountDcc")) {
			m_AmountDcc = new AmountDcc(xmlGetChild(xmlNode, "sixml:AmountDcc"));
		}
		if (xmlHasChild(xmlNode, "sixml:AmountSaldo")) {
			m_AmountSaldo = new AmountSaldo(xmlGetChild(xmlNode, "sixml:AmountSaldo"));
		}
		if (xmlHasChild(xmlNode, "sixml:DccDisclaimer")) {
			// Both disclaimers are plain text children, kept as their text content rather than
			// wrapped in an object.
			m_DccDisclaimer = xmlGetChild(xmlNode, "sixml:DccDisclaimer").getTextContent();
		}
		if (xmlHasChild(xmlNode, "sixml:Disclaimer")) {
			m_Disclaimer = xmlGetChild(xmlNode, "sixml:Disclaimer").getTextContent();
		}
		if (xmlHasChild(xmlNode, "sixml:CardData")) {
			m_CardData = new CardData(xmlGetChild(xmlNode, "sixml:CardData"));
		}
		if (xmlHasChild(xmlNode, "sixml:PrintData")) {
			m_PrintData = new PrintData(xmlGetChild(xmlNode, "sixml:PrintData"));
		}
		if (xmlHasChild(xmlNode, "sixml:CustomerData")) {
			m_CustomerData = new CustomerData(xmlGetChild(xmlNode, "sixml:CustomerData"));
		}
	}

	/**
	 * Sets attributes first and then appends children in a fixed order, each only when non-null,
	 * so a part cleared to null through a setter drops out of the output.
	 */
	@Override
	public XmlNode toXmlNode() {
		final XmlNode xmlNode = new XmlNode("sixml:Response");
		// The namespace declaration is always added so that the sixml prefix used by this element
		// and its children resolves.
		xmlSetAttribute(xmlNode, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null) {
			xmlSetAttribute(xmlNode, "FunctionGroup", m_FunctionGroup);
		}
		if (m_Function != null) {
			xmlSetAttribute(xmlNode, "Function", m_Function);
		}
		if (m_SequenceNumber != null) {
			xmlSetAttribute(xmlNode, "SequenceNumber", m_SequenceNumber.toString());
		}
		if (m_ResultCode != null) {
			xmlSetAttribute(xmlNode, "ResultCode", m_ResultCode.toString());
		}
		if (m_TimeStamp != null) {
			xmlSetAttribute(xmlNode, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		}
		if (m_TransactionInformation != null) {
			xmlAddChild(xmlNode, "sixml:TransactionInformation", m_TransactionInformation);
		}
		if (m_Amount != null) {
			xmlAddChild(xmlNode, "sixml:Amount", m_Amount);
		}
		if (m_AmountDue != null) {
			xmlAddChild(xmlNode, "sixml:AmountDue", m_AmountDue);
		}
		if (m_AmountDcc != null) {
			xmlAddChild(xmlNode, "sixml:AmountDcc", m_AmountDcc);
		}
		if (m_AmountSaldo != null) {
			xmlAddChild(xmlNode, "sixml:AmountSaldo", m_AmountSaldo);
		}
		if (m_DccDisclaimer != null) {
			xmlAddChild(xmlNode, "sixml:DccDisclaimer", m_DccDisclaimer);
		}
		if (m_Disclaimer != null) {
			xmlAddChild(xmlNode, "sixml:Disclaimer", m_Disclaimer);
		}
		if (m_CardData != null) {
			xmlAddChild(xmlNode, "sixml:CardData", m_CardData);
		}
		if (m_PrintData != null) {
			xmlAddChild(xmlNode, "sixml:PrintData", m_PrintData);
		}
		if (m_CustomerData != null) {
			xmlAddChild(xmlNode, "sixml:CustomerData", m_CustomerData);
		}
		return xmlNode;
	}

	/**
	 * Getters return the stored references themselves, so changes made to a returned nested object
	 * show up in this message and in its next toXmlNode output.
	 */
	public Amount getAmount() {
		return m_Amount;
	}

	public AmountDcc getAmountDcc() {
		return m_AmountDcc;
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

	public String getDccDisclaimer() {
		return m_DccDisclaimer;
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

	@Override
	public Long getResultCode() {
		return m_ResultCode;
	}

	@Override
	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}

	public TimeDate getTimeStamp() {
		return m_TimeStamp;
	}

	public TransactionInformation getTransactionInformation() {
		return m_TransactionInformation;
	}

	/**
	 * Setters store the given reference as-is. Passing null marks the part as absent, so toXmlNode
	 * leaves it out.
	 */
	public void setAmount(final Amount the_Amount) {
		m_Amount = the_Amount;
	}

	public void setAmountDcc(final AmountDcc the_AmountDcc) {
		m_AmountDcc = the_AmountDcc;
	}

	public void setAmountDue(final AmountDue the_AmountDue) {
		m_AmountDue = the_AmountDue;
	}

	public void setAmountSaldo(final AmountSaldo the_AmountSaldo) {
		m_AmountSaldo = the_AmountSaldo;
	}

	public void setCardData(final CardData the_CardData) {
		m_CardData = the_CardData;
	}

	public void setCustomerData(final CustomerData the_CustomerData) {
		m_CustomerData = the_CustomerData;
	}

	public void setDccDisclaimer(final String the_DccDisclaimer) {
		m_DccDisclaimer = the_DccDisclaimer;
	}

	public void setDisclaimer(final String the_Disclaimer) {
		m_Disclaimer = the_Disclaimer;
	}

	/**
	 * Overwrites the value preset by the default constructor; it is written out as the Function
	 * attribute.
	 */
	public void setFunction(final String the_Function) {
		m_Function = the_Function;
	}

	public void setFunctionGroup(final String the_FunctionGroup) {
		m_FunctionGroup = the_FunctionGroup;
	}

	public void setPrintData(final PrintData the_PrintData) {
		m_PrintData = the_PrintData;
	}

	public void setResultCode(final Long the_ResultCode) {
		m_ResultCode = the_ResultCode;
	}

	public void setSequenceNumber(final Long the_SequenceNumber) {
		m_SequenceNumber = the_SequenceNumber;
	}

	public void setTimeStamp(final TimeDate the_TimeStamp) {
		m_TimeStamp = the_TimeStamp;
	}

	public void setTransactionInformation(final TransactionInformation the_TransactionInformation) {
		m_TransactionInformation = the_TransactionInformation;
	}

	/**
	 * Lets the shared factory mechanism build this type from a node by delegating to the
	 * XML-reading constructor, so the parsing rules stay in that one constructor.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(final XmlNode xmlNode) {
			return new Response_PurchasePhoneOrdered(xmlNode);
		}
	}

}
