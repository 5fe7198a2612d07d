/*
 * Models the response whose Function is preset to "CollectPoints" in the "FinTransaction" group.
 * It holds five attributes of a sixml:Response element plus six optional child elements:
 * transaction information, an amount, an amount balance, a disclaimer text, card data and print
 * data. An instance comes from the no-arg constructor with group and function preset, from a copy
 * of another response, or from a parsed XmlNode, and toXmlNode writes it back. Anything absent
 * stays null and is left out of the output, so parsing and then serializing keeps only the parts
 * that were present.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_CollectPoints extends SixmlMessage {
	private String m_FunctionGroup = null;
	private String m_Function = null;
	/**
	 * Boxed so that null means the attribute was missing, while an empty attribute parses to 0.
	 */
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;
	private TransactionInformation m_TransactionInformation = null; // 0..1
	private Amount m_Amount = null; // 0..1
	private AmountSaldo m_AmountSaldo = null; // 0..1
	private String m_Disclaimer = null; // 0..1
	private CardData m_CardData = null; // 0..1
	private PrintData m_PrintData = null; // 0..1

	public Response_CollectPoints() {
		// Init attributes
		setFunctionGroup("FinTransaction");
		// Only this path presets the names; a parsed response takes them from the node alone, and
		// they stay null if the node omits them.
		setFunction("CollectPoints");
	}

	public Response_CollectPoints(Response_CollectPoints $other) {
		super($other);

		m_FunctionGroup = $other.m_FunctionGroup;
		m_Function = $other.m_Function;
		m_SequenceNumber = $other.m_SequenceNumber;
		m_ResultCode = $other.m_ResultCode;
		// The two strings and the TimeDate are taken over as the same references.
		m_TimeStamp = $other.m_TimeStamp;
		// Each nested part is rebuilt through its type's own constructor that takes an instance,
		// and a null part stays null instead of being passed on.
		m_TransactionInformation = ($other.m_TransactionInformation != null) ? new TransactionInformation($other.m_TransactionInformation) : null;
		m_Amount = ($other.m_Amount != null) ? new Amount($other.m_Amount) : null;
		m_AmountSaldo = ($other.m_AmountSaldo != null) ? new AmountSaldo($other.m_AmountSaldo) : null;
		m_Disclaimer = $other.m_Disclaimer;
		m_CardData = ($other.m_CardData != null) ? new CardData($other.m_CardData) : null;
		m_PrintData = ($other.m_PrintData != null) ? new PrintData($other.m_PrintData) : null;
	}

	public Response_CollectPoints(XmlNode $xmlNode) {
		if (xmlHasAttribute($xmlNode, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute($xmlNode, "FunctionGroup");
		}
		if (xmlHasAttribute($xmlNode, "Function")) {
			m_Function = xmlGetAttribute($xmlNode, "Function");
		}
		if (xmlHasAttribute($xmlNode, "SequenceNumber")) {
			// Worked cases: "9" gives 9, "" gives 0, and a non-numeric value makes Long.parseLong
			// throw NumberFormatException, which stops the whole parse.
			m_SequenceNumber = ((!xmlGetAttribute($xmlNode, "SequenceNumber").isEmpty()) ? Long.parseLong(xmlGetAttribute($xmlNode, "SequenceNumber")) : 0L);
		}
		if (xmlHasAttribute($xmlNode, "ResultCode")) {
			m_ResultCode = ((!xmlGetAttribute($xmlNode, "ResultCode").isEmpty()) ? Long.parseLong(xmlGetAttribute($xmlNode, "ResultCode")) : 0L);
		}
		if (xmlHasAttribute($xmlNode, "TimeStamp")) {
			// This uses the same pattern that toXmlNode formats with, so the timestamp layout
			// survives a round trip.
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute($xmlNode, "TimeStamp"));
		}
		if (xmlHasChild($xmlNode, "sixml:TransactionInformation")) {
			// Each child found is passed to the XmlNode constructor of its matching type, which
			// parses that child's own content.
			m_TransactionInformation = new TransactionInformation(xmlGetChild($xmlNode, "sixml:TransactionInformation"));
		}
		if (xmlHasChild($xmlNode, "sixml:Amount")) {
			m_Amount = new Amount(xmlGetChild($xmlNode, "sixml:Amount"));
		}
		if (xmlHasChild($xmlNode, "sixml:AmountSaldo")) {
			m_AmountSaldo = new AmountSaldo(xmlGetChild($xmlNode, "sixml:AmountSaldo"));
		}
		if (xmlHasChild($xmlNode, "sixml:Disclaimer")) {
			// The disclaimer is kept as plain text from the element's content rather than as a
			// nested object.
			m_Disclaimer = xmlGetChild($xmlNode, "sixml:Disclaimer").getTextContent();
		}
		if (xmlHasChild($xmlNode, "sixml:CardData")) {
			m_CardData = new CardData(xmlGetChild($xmlNode, "sixml:CardData"));
		}
		if (xmlHasChild($xmlNode, "sixml:PrintData")) {
			m_PrintData = new PrintData(xmlGetChild($xmlNode, "sixml:PrintData"));
		}
	}

	@Override
	public XmlNode toXmlNode() {
		XmlNode ret = new XmlNode("sixml:Response");
		// The namespace declaration is written on every node, whether or not any field is set.
		xmlSetAttribute(ret, "xmlns:sixml", "http://www.vendor.example/");

		// Add attributes
		if (m_FunctionGroup != null) {
			xmlSetAttribute(ret, "FunctionGroup", m_FunctionGroup);
		}

		if (m_Function != null) {
			xmlSetAttribute(ret, "Function", m_Function);
		}

		if (m_SequenceNumber != null) {
			// A sequence number read from an empty attribute is written out as "0".
			xmlSetAttribute(ret, "SequenceNumber", m_SequenceNumber.toString());
		}

		if (m_ResultCode != null) {
			xmlSetAttribute(ret, "ResultCode", m_ResultCode.toString());
		}

		if (m_TimeStamp != null) {
			xmlSetAttribute(ret, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		}

		// Add child elements
		if (m_TransactionInformation != null) {
			xmlAddChild(ret, "sixml:TransactionInformation", m_TransactionInformation);
		}

		if (m_Amount != null) {
			xmlAddChild(ret, "sixml:Amount", m_Amount);
		}

		if (m_AmountSaldo != null) {
			xmlAddChild(ret, "sixml:AmountSaldo", m_AmountSaldo);
		}

		if (m_Disclaimer != null) {
			// Uses the String form of xmlAddChild, which pairs with the getTextContent read in the
			// XmlNode constructor.
			xmlAddChild(ret, "sixml:Disclaimer", m_Disclaimer);
		}

		if (m_CardData != null) {
			xmlAddChild(ret, "sixml:CardData", m_CardData);
		}

		if (m_PrintData != null) {
			xmlAddChild(ret, "sixml:PrintData", m_PrintData);
		}

		return ret;
	}

	public Amount getAmount() {
		return m_Amount;
	}

	public AmountSaldo getAmountSaldo() {
		return m_AmountSaldo;
	}

	public CardData getCardData() {
		return m_CardData;
	}

	public String getDisclaimer() {
		return m_Disclaimer;
	}

	public String getFunction() {
		return m_Function;
	}

	public String getFunctionGroup() {
		return m_FunctionGroup;
	}

	public PrintData getPrintData() {
		return m_PrintData;
	}

	public Long getResultCode() {
		return m_ResultCode;
	}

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
	 * Stores the caller's object as given; unlike the copy constructor, no new instance is made
	 * here.
	 */
	public void setAmount(Amount amount) {
		m_Amount = amount;
	}

	public void setAmountSaldo(AmountSaldo amountSaldo) {
		m_AmountSaldo = amountSaldo;
	}

	public void setCardData(CardData cardData) {
		m_CardData = cardData;
	}

	/**
	 * A null disclaimer makes toXmlNode leave out the Disclaimer element entirely.
	 */
	public void setDisclaimer(String disclaimer) {
		m_Disclaimer = disclaimer;
	}

	public void setFunction(String function) {
		m_Function = function;
	}

	public void setFunctionGroup(String functionGroup) {
		m_FunctionGroup = functionGroup;
	}

	public void setPrintData(PrintData printData) {
		m_PrintData = printData;
	}

	public void setResultCode(Long resultCode) {
		m_ResultCode = resultCode;
	}

	public void setSequenceNumber(Long sequenceNumber) {
		m_SequenceNumber = sequenceNumber;
	}

	public void setTimeStamp(TimeDate timeStamp) {
		m_TimeStamp = timeStamp;
	}

	public void setTransactionInformation(TransactionInformation transactionInformation) {
		m_TransactionInformation = transactionInformation;
	}

	/**
	 * Lets code that works with the generic factory interface create this response from a node
	 * without naming the class.
	 */
	public static class Factory implements com.velneria.timapi.protocol.sixml.SixmlMessageFactories.Factory {
		public SixmlMessage createMessage(com.velneria.timapi.protocol.XmlNode $xmlNode) {

			// Parsing happens entirely in the XmlNode constructor, so any NumberFormatException
			// from there reaches the caller of createMessage.
			return new Response_CollectPoints($xmlNode);
		}
	}
}
