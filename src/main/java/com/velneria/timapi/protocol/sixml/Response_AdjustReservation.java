/*
 * Models one response message in the AdjustReservation exchange of the NonFinTransaction group. It
 * maps between an XmlNode and typed fields: attributes for the header values, and child elements
 * for the amounts, transaction information, card data, print data and two disclaimer texts. The
 * nested Factory builds an instance from a parsed node through the XML constructor, and toXmlNode
 * turns an instance back into a node. Each field may be null, and null fields are left out of the
 * output.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_AdjustReservation extends SixmlMessage {

	/**
	 * Implements SixmlMessageFactories.Factory, so code that holds only that interface can build
	 * this type from a node by delegating to the XML constructor.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode xmlNode) {
			return new Response_AdjustReservation(xmlNode);
		}
	}

	/**
	 * Every field starts null, then the fixed group and function names are set so that a response
	 * built in code carries them on output. All other fields stay null, and toXmlNode omits them
	 * until they are set.
	 */
	public Response_AdjustReservation() {
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_ResultCode = null;
		this.m_TimeStamp = null;
		this.m_Amount = null;
		this.m_AmountDcc = null;
		this.m_AmountDue = null;
		this.m_TransactionInformation = null;
		this.m_DccDisclaimer = null;
		this.m_Disclaimer = null;
		this.m_CardData = null;
		this.m_PrintData = null;
		this.setFunctionGroup("NonFinTransaction");
		this.setFunction("AdjustReservation");
	}

	/**
	 * The nulling lines are overwritten straight away. Numbers, strings and the TimeStamp
	 * reference are assigned directly. Each nested object goes through its own copy constructor,
	 * so replacing or changing the copy's nested objects leaves the source untouched, and a null
	 * nested object stays null.
	 */
	public Response_AdjustReservation(Response_AdjustReservation value) {
		super(value);
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_ResultCode = null;
		this.m_TimeStamp = null;
		this.m_Amount = null;
		this.m_AmountDcc = null;
		this.m_AmountDue = null;
		this.m_TransactionInformation = null;
		this.m_DccDisclaimer = null;
		this.m_Disclaimer = null;
		this.m_CardData = null;
		this.m_PrintData = null;
		this.m_FunctionGroup = value.m_FunctionGroup;
		this.m_Function = value.m_Function;
		this.m_SequenceNumber = value.m_SequenceNumber;
		this.m_ResultCode = value.m_ResultCode;
		this.m_TimeStamp = value.m_TimeStamp;
		this.m_Amount = (value.m_Amount != null) ? new Amount(value.m_Amount) : null;
		this.m_AmountDcc = (value.m_AmountDcc != null) ? new AmountDcc(value.m_AmountDcc) : null;
		this.m_AmountDue = (value.m_AmountDue != null) ? new AmountDue(value.m_AmountDue) : null;
		this.m_TransactionInformation = (value.m_TransactionInformation != null) ? new TransactionInformation(value.m_TransactionInformation) : null;
		this.m_DccDisclaimer = value.m_DccDisclaimer;
		this.m_Disclaimer = value.m_Disclaimer;
		this.m_CardData = (value.m_CardData != null) ? new CardData(value.m_CardData) : null;
		this.m_PrintData = (value.m_PrintData != null) ? new PrintData(value.m_PrintData) : null;
	}

	/**
	 * Each field is set only when its attribute or child exists, so anything missing reads back as
	 * null. Unlike the default constructor, FunctionGroup and Function are not forced, so a node
	 * without them leaves them null.
	 */
	public Response_AdjustReservation(XmlNode xmlNode) {
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_ResultCode = null;
		this.m_TimeStamp = null;
		this.m_Amount = null;
		this.m_AmountDcc = null;
		this.m_AmountDue = null;
		this.m_TransactionInformation = null;
		this.m_DccDisclaimer = null;
		this.m_Disclaimer = null;
		this.m_CardData = null;
		this.m_PrintData = null;
		if (xmlHasAttribute(xmlNode, "FunctionGroup")) {
			this.m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
		}
		if (xmlHasAttribute(xmlNode, "Function")) {
			this.m_Function = xmlGetAttribute(xmlNode, "Function");
		}
		if (xmlHasAttribute(xmlNode, "SequenceNumber")) {
			// An empty attribute becomes 0 instead of throwing. Text such as "12a" makes
			// Long.parseLong throw NumberFormatException. For example, SequenceNumber="" parses to
			// 0, and toXmlNode later writes "0" rather than an empty attribute.
			this.m_SequenceNumber = !xmlGetAttribute(xmlNode, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "SequenceNumber")) : 0;
		}
		if (xmlHasAttribute(xmlNode, "ResultCode")) {
			this.m_ResultCode = !xmlGetAttribute(xmlNode, "ResultCode").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "ResultCode")) : 0;
		}
		if (xmlHasAttribute(xmlNode, "TimeStamp")) {
			// Uses the same pattern string that toXmlNode formats with: eight date digits, a
			// literal T, six time digits and a zone.
			this.m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(xmlNode, "TimeStamp"));
		}
		if (xmlHasChild(xmlNode, "sixml:Amount")) {
			this.m_Amount = new Amount(xmlGetChild(xmlNode, "sixml:Amount"));
		}
		if (xmlHasChild(xmlNode, "sixml:AmountDcc")) {
			this.m_AmountDcc = new AmountDcc(xmlGetChild(xmlNode, "sixml:AmountDcc"));
		}
		if (xmlHasChild(xmlNode, "sixml:AmountDue")) {
			this.m_AmountDue = new AmountDue(xmlGetChild(xmlNode, "sixml:AmountDue"));
		}
		if (xmlHasChild(xmlNode, "sixml:TransactionInformation")) {
			this.m_TransactionInformation = new TransactionInformation(xmlGetChild(xmlNode, "sixml:TransactionInformation"));
		}
		if (xmlHasChild(xmlNode, "sixml:DccDisclaimer")) {
			// The two disclaimers are kept as the element's plain text content, while the other
			// children are parsed into nested types.
			this.m_DccDisclaimer = xmlGetChild(xmlNode, "sixml:DccDisclaimer").getTextContent();
		}
		if (xmlHasChild(xmlNode, "sixml:Disclaimer")) {
			this.m_Disclaimer = xmlGetChild(xmlNode, "sixml:Disclaimer").getTextContent();
		}
		if (xmlHasChild(xmlNode, "sixml:CardData")) {
			this.m_CardData = new CardData(xmlGetChild(xmlNode, "sixml:CardData"));
		}
		if (xmlHasChild(xmlNode, "sixml:PrintData")) {
			this.m_PrintData = new PrintData(xmlGetChild(xmlNode, "sixml:PrintData"));
		}
	}

	@Override
	public XmlNode toXmlNode() {
		// The root is always named sixml:Response and carries the namespace declaration. A message
		// from the default constructor therefore yields only that declaration, FunctionGroup and
		// Function. Children are appended in the fixed order of these checks, whatever order they
		// had in the parsed node.
		XmlNode xmlNode = new XmlNode("sixml:Response");
		xmlSetAttribute(xmlNode, "xmlns:sixml", "http://www.worldline.com/");
		if (this.m_FunctionGroup != null) {
			xmlSetAttribute(xmlNode, "FunctionGroup", this.m_FunctionGroup);
		}
		if (this.m_Function != null) {
			xmlSetAttribute(xmlNode, "Function", this.m_Function);
		}
		if (this.m_SequenceNumber != null) {
			xmlSetAttribute(xmlNode, "SequenceNumber", this.m_SequenceNumber.toString());
		}
		if (this.m_ResultCode != null) {
			xmlSetAttribute(xmlNode, "ResultCode", this.m_ResultCode.toString());
		}
		if (this.m_TimeStamp != null) {
			xmlSetAttribute(xmlNode, "TimeStamp", this.m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		}
		if (this.m_Amount != null) {
			xmlAddChild(xmlNode, "sixml:Amount", this.m_Amount);
		}
		if (this.m_AmountDcc != null) {
			xmlAddChild(xmlNode, "sixml:AmountDcc", this.m_AmountDcc);
		}
		if (this.m_AmountDue != null) {
			xmlAddChild(xmlNode, "sixml:AmountDue", this.m_AmountDue);
		}
		if (this.m_TransactionInformation != null) {
			xmlAddChild(xmlNode, "sixml:TransactionInformation", this.m_TransactionInformation);
		}
		if (this.m_DccDisclaimer != null) {
			// The disclaimer strings are handed to xmlAddChild as they are, which mirrors how the
			// XML constructor reads them as text content.
			xmlAddChild(xmlNode, "sixml:DccDisclaimer", this.m_DccDisclaimer);
		}
		if (this.m_Disclaimer != null) {
			xmlAddChild(xmlNode, "sixml:Disclaimer", this.m_Disclaimer);
		}
		if (this.m_CardData != null) {
			xmlAddChild(xmlNode, "sixml:CardData", this.m_CardData);
		}
		if (this.m_PrintData != null) {
			xmlAddChild(xmlNode, "sixml:PrintData", this.m_PrintData);
		}
		return xmlNode;
	}

	/**
	 * Getters return the stored references without copying, so changing a returned nested object
	 * changes this message and its later output.
	 */
	public Amount getAmount() {
		return this.m_Amount;
	}

	public AmountDcc getAmountDcc() {
		return this.m_AmountDcc;
	}

	public AmountDue getAmountDue() {
		return this.m_AmountDue;
	}

	public CardData getCardData() {
		return this.m_CardData;
	}

	public String getDccDisclaimer() {
		return this.m_DccDisclaimer;
	}

	public String getDisclaimer() {
		return this.m_Disclaimer;
	}

	@Override
	public String getFunction() {
		return this.m_Function;
	}

	@Override
	public String getFunctionGroup() {
		return this.m_FunctionGroup;
	}

	public PrintData getPrintData() {
		return this.m_PrintData;
	}

	@Override
	public Long getResultCode() {
		return this.m_ResultCode;
	}

	@Override
	public Long getSequenceNumber() {
		return this.m_SequenceNumber;
	}

	public TimeDate getTimeStamp() {
		return this.m_TimeStamp;
	}

	public TransactionInformation getTransactionInformation() {
		return this.m_TransactionInformation;
	}

	/**
	 * Setters store the given reference without copying. Passing null drops that element or
	 * attribute from toXmlNode.
	 */
	public void setAmount(Amount value) {
		this.m_Amount = value;
	}

	public void setAmountDcc(AmountDcc value) {
		this.m_AmountDcc = value;
	}

	public void setAmountDue(AmountDue value) {
		this.m_AmountDue = value;
	}

	public void setCardData(CardData value) {
		this.m_CardData = value;
	}

	public void setDccDisclaimer(String value) {
		this.m_DccDisclaimer = value;
	}

	public void setDisclaimer(String value) {
		this.m_Disclaimer = value;
	}

	public void setFunction(String value) {
		this.m_Function = value;
	}

	public void setFunctionGroup(String value) {
		this.m_FunctionGroup = value;
	}

	public void setPrintData(PrintData value) {
		this.m_PrintData = value;
	}

	public void setResultCode(Long value) {
		this.m_ResultCode = value;
	}

	public void setSequenceNumber(Long value) {
		this.m_SequenceNumber = value;
	}

	public void setTimeStamp(TimeDate value) {
		this.m_TimeStamp = value;
	}

	public void setTransactionInformation(TransactionInformation value) {
		this.m_TransactionInformation = value;
	}

	private Amount m_Amount;

	private AmountDcc m_AmountDcc;

	private AmountDue m_AmountDue;

	private CardData m_CardData;

	private String m_DccDisclaimer;

	private String m_Disclaimer;

	private String m_Function;

	private String m_FunctionGroup;

	private PrintData m_PrintData;

	/**
	 * Null means the attribute was absent or never set, while 0 may come from an empty attribute
	 * in parsed input.
	 */
	private Long m_ResultCode;

	private Long m_SequenceNumber;

	private TimeDate m_TimeStamp;

	private TransactionInformation m_TransactionInformation;

}
