/*
 * Models a response whose function group is NonFinTransaction and whose function is
 * CancelReservation. Besides the header attributes, it holds an optional amount, transaction
 * information, a disclaimer text and print data. The XmlNode constructor maps a sixml:Response
 * element onto these fields, toXmlNode maps them back, and null fields are dropped from the
 * output. The nested Factory lets code that works through SixmlMessageFactories.Factory create
 * this type from a node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_CancelReservation extends SixmlMessage {
	/**
	 * Every field defaults to null, and null marks an attribute or child that is absent from the
	 * XML form.
	 */
	private String m_FunctionGroup;
	private String m_Function;
	private Long m_SequenceNumber;
	private Long m_ResultCode;
	private TimeDate m_TimeStamp;
	private Amount m_Amount;
	private TransactionInformation m_TransactionInformation;
	private String m_Disclaimer;
	private PrintData m_PrintData;
	
	// =========================================================================
	/** Constructor.
	 * 
	 */
	public Response_CancelReservation() {
		super();
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_Amount = null;
		m_TransactionInformation = null;
		m_Disclaimer = null;
		m_PrintData = null;
		
		// Gives code-built responses the NonFinTransaction/CancelReservation identity. The XML
		// constructor does not apply these values.
		setFunctionGroup("NonFinTransaction");
		setFunction("CancelReservation");
	}
	
	// =========================================================================
	/** Copy constructor.
	 * 
	 */
	public Response_CancelReservation(Response_CancelReservation src) {
		super(src);
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_Amount = null;
		m_TransactionInformation = null;
		m_Disclaimer = null;
		m_PrintData = null;

		// Immutable values and the TimeStamp are shared with the source. Amount,
		// TransactionInformation and PrintData are duplicated with their copy constructors, so the
		// copy does not hold the source's nested objects.
		m_FunctionGroup = src.m_FunctionGroup;
		m_Function = src.m_Function;
		m_SequenceNumber = src.m_SequenceNumber;
		m_ResultCode = src.m_ResultCode;
		m_TimeStamp = src.m_TimeStamp;
		m_Amount = src.m_Amount != null ? new Amount(src.m_Amount) : null;
		m_TransactionInformation = src.m_TransactionInformation != null ? new TransactionInformation(src.m_TransactionInformation) : null;
		m_Disclaimer = src.m_Disclaimer;
		m_PrintData = src.m_PrintData != null ? new PrintData(src.m_PrintData) : null;
	}

	// =========================================================================
	/** Constructor for node.
	 * 
	 */
	public Response_CancelReservation(XmlNode node) {
		// The fields start as null and are filled only for items present in the node. A response
		// lacking the Function attribute therefore reports null, not CancelReservation.
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_Amount = null;
		m_TransactionInformation = null;
		m_Disclaimer = null;
		m_PrintData = null;

		if (xmlHasAttribute(node, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
		}
		if (xmlHasAttribute(node, "Function")) {
			m_Function = xmlGetAttribute(node, "Function");
		}
		// An empty attribute maps to 0 and a missing one to null. For example, ResultCode="" gives
		// 0 and ResultCode="3" gives 3. Non-numeric text causes Long.parseLong to throw
		// NumberFormatException.
		if (xmlHasAttribute(node, "SequenceNumber")) {
			m_SequenceNumber =
				!xmlGetAttribute(node, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "SequenceNumber")) : 0L;
		}
		if (xmlHasAttribute(node, "ResultCode")) {
			m_ResultCode =
				!xmlGetAttribute(node, "ResultCode").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "ResultCode")) : 0L;
		}
		// Parsing and formatting share the pattern yyyyMMdd'T'HHmmssZ. Changing one without the
		// other would break round trips.
		if (xmlHasAttribute(node, "TimeStamp")) {
			m_TimeStamp =
				new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(node, "TimeStamp"));
		}
		if (xmlHasChild(node, "sixml:Amount")) {
			m_Amount =
				new Amount(xmlGetChild(node, "sixml:Amount"));
		}
		if (xmlHasChild(node, "sixml:TransactionInformation")) {
			m_TransactionInformation =
				new TransactionInformation(xmlGetChild(node, "sixml:TransactionInformation"));
		}
		// The disclaimer is stored as the child's text content. It is written back as a text child
		// in toXmlNode.
		if (xmlHasChild(node, "sixml:Disclaimer")) {
			m_Disclaimer = xmlGetChild(node, "sixml:Disclaimer").getTextContent();
		}
		if (xmlHasChild(node, "sixml:PrintData")) {
			m_PrintData = new PrintData(xmlGetChild(node, "sixml:PrintData"));
		}
	}
	
	// =========================================================================
	/** Convert to XML node.
	 * 
	 */
	public XmlNode toXmlNode() {
		// Builds a new sixml:Response element with the namespace declaration every time. It adds
		// children in the order Amount, TransactionInformation, Disclaimer, PrintData, skipping
		// any that are null.
		XmlNode node = new XmlNode("sixml:Response");
		xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
		
		if (m_FunctionGroup != null) {
			xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup);
		}
		if (m_Function != null) {
			xmlSetAttribute(node, "Function", m_Function);
		}
		if (m_SequenceNumber != null) {
			xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString());
		}
		if (m_ResultCode != null) {
			xmlSetAttribute(node, "ResultCode", m_ResultCode.toString());
		}
		if (m_TimeStamp != null) {
			xmlSetAttribute(node, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		}
		if (m_Amount != null) {
			xmlAddChild(node, "sixml:Amount", m_Amount);
		}
		if (m_TransactionInformation != null) {
			xmlAddChild(node, "sixml:TransactionInformation", m_TransactionInformation);
		}
		if (m_Disclaimer != null) {
			xmlAddChild(node, "sixml:Disclaimer", m_Disclaimer);
		}
		if (m_PrintData != null) {
			xmlAddChild(node, "sixml:PrintData", m_PrintData);
		}
		
		return node;
	}
	
	// =========================================================================
	public Amount getAmount() {
		// Returns the stored Amount itself rather than a copy, so edits through it change what
		// toXmlNode writes.
		return m_Amount;
	}
	
	// =========================================================================
	public String getDisclaimer() {
		return m_Disclaimer;
	}

	// =========================================================================
	public String getFunction() {
		return m_Function;
	}
	
	// =========================================================================
	public String getFunctionGroup() {
		return m_FunctionGroup;
	}
	
	// =========================================================================
	public PrintData getPrintData() {
		return m_PrintData;
	}
	
	// =========================================================================
	public Long getResultCode() {
		return m_ResultCode;
	}
	
	// =========================================================================
	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}
	
	// =========================================================================
	public TimeDate getTimeStamp() {
		return m_TimeStamp;
	}
	
	// =========================================================================
	public TransactionInformation getTransactionInformation() {
		return m_TransactionInformation;
	}

	// =========================================================================
	public void setAmount(Amount amount) {
		// Keeps the caller's reference. Null removes the Amount child from the serialized message.
		m_Amount = amount;
	}
	
	// =========================================================================
	public void setDisclaimer(String disclaimer) {
		m_Disclaimer = disclaimer;
	}
	
	// =========================================================================
	public void setFunction(String function) {
		m_Function = function;
	}
	
	// =========================================================================
	public void setFunctionGroup(String functionGroup) {
		m_FunctionGroup = functionGroup;
	}
	
	// =========================================================================
	public void setPrintData(PrintData printData) {
		m_PrintData = printData;
	}
	
	// =========================================================================
	public void setResultCode(Long resultCode) {
		m_ResultCode = resultCode;
	}
	
	// =========================================================================
	public void setSequenceNumber(Long sequenceNumber) {
		m_SequenceNumber = sequenceNumber;
	}
	
	// =========================================================================
	public void setTimeStamp(TimeDate timeStamp) {
		m_TimeStamp = timeStamp;
	}
	
	// =========================================================================
	public void setTransactionInformation(TransactionInformation transactionInformation) {
		m_TransactionInformation = transactionInformation;
	}

	
	// =========================================================================
	// Factory
	// =========================================================================
	static public class Factory implements SixmlMessageFactories.Factory {
		public SixmlMessage createMessage(XmlNode node) {
			// Wraps the XmlNode constructor, so absent items come back as null and bad numbers
			// throw NumberFormatException.
			return new Response_CancelReservation(node);
		}
	}
};
