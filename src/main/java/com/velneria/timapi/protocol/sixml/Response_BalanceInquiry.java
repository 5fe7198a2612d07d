/*
 * Models a response whose function group is NonFinTransaction and whose function is
 * BalanceInquiry. It carries the common header attributes plus optional amount saldo, transaction
 * information, disclaimer, print data, card data, customer data and language. The XmlNode
 * constructor parses a sixml:Response element into these fields, and toXmlNode rebuilds the
 * element from whichever fields are non-null. The Factory class wraps the XML constructor for the
 * SixmlMessageFactories.Factory interface. Disclaimer and Language are kept as plain strings taken
 * from the text content of child elements, while the other children are parsed into their own
 * types.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_BalanceInquiry extends SixmlMessage {
	/**
	 * All twelve fields are nullable, and null consistently means absent: the XML constructor
	 * leaves it for missing items, and toXmlNode skips it.
	 */
	private String m_FunctionGroup;
	private String m_Function;
	private Long m_SequenceNumber;
	private Long m_ResultCode;
	private TimeDate m_TimeStamp;
	private AmountSaldo m_AmountSaldo;
	private TransactionInformation m_TransactionInformation;
	private String m_Disclaimer;
	private PrintData m_PrintData;
	private CardData m_CardData;
	private CustomerData m_CustomerData;
	private String m_Language;
	
	// =========================================================================
	/** Constructor.
	 * 
	 */
	public Response_BalanceInquiry() {
		super();
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_AmountSaldo = null;
		m_TransactionInformation = null;
		m_Disclaimer = null;
		m_PrintData = null;
		m_CardData = null;
		m_CustomerData = null;
		m_Language = null;
		
		// Presets the identifying attributes so that a freshly built response serializes as
		// NonFinTransaction/BalanceInquiry. Callers may still overwrite them through the setters.
		setFunctionGroup("NonFinTransaction");
		setFunction("BalanceInquiry");
	}
	
	// =========================================================================
	/** Copy constructor.
	 * 
	 */
	public Response_BalanceInquiry(Response_BalanceInquiry src) {
		super(src);
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_AmountSaldo = null;
		m_TransactionInformation = null;
		m_Disclaimer = null;
		m_PrintData = null;
		m_CardData = null;
		m_CustomerData = null;
		m_Language = null;

		// Strings, Longs and the TimeStamp are shared by reference. AmountSaldo,
		// TransactionInformation, PrintData, CardData and CustomerData are rebuilt through their
		// copy constructors, so the new message gets its own nested objects, and null stays null.
		m_FunctionGroup = src.m_FunctionGroup;
		m_Function = src.m_Function;
		m_SequenceNumber = src.m_SequenceNumber;
		m_ResultCode = src.m_ResultCode;
		m_TimeStamp = src.m_TimeStamp;
		m_AmountSaldo = src.m_AmountSaldo != null ? new AmountSaldo(src.m_AmountSaldo) : null;
		m_TransactionInformation = src.m_TransactionInformation != null ? new TransactionInformation(src.m_TransactionInformation) : null;
		m_Disclaimer = src.m_Disclaimer;
		m_PrintData = src.m_PrintData != null ? new PrintData(src.m_PrintData) : null;
		m_CardData = src.m_CardData != null ? new CardData(src.m_CardData) : null;
		m_CustomerData = src.m_CustomerData != null ? new CustomerData(src.m_CustomerData) : null;
		m_Language = src.m_Language;
	}

	// =========================================================================
	/** Constructor for node.
	 * 
	 */
	public Response_BalanceInquiry(XmlNode node) {
		// No defaults are applied here. A node without FunctionGroup or Function attributes yields
		// a message whose getters return null for them.
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_AmountSaldo = null;
		m_TransactionInformation = null;
		m_Disclaimer = null;
		m_PrintData = null;
		m_CardData = null;
		m_CustomerData = null;
		m_Language = null;

		if (xmlHasAttribute(node, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
		}
		if (xmlHasAttribute(node, "Function")) {
			m_Function = xmlGetAttribute(node, "Function");
		}
		// Numeric attributes treat absence and emptiness differently: absent gives null, "" gives
		// 0, and "7" gives 7. Anything else that is not a valid long throws NumberFormatException,
		// which aborts construction.
		if (xmlHasAttribute(node, "SequenceNumber")) {
			m_SequenceNumber =
				!xmlGetAttribute(node, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "SequenceNumber")) : 0L;
		}
		if (xmlHasAttribute(node, "ResultCode")) {
			m_ResultCode =
				!xmlGetAttribute(node, "ResultCode").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "ResultCode")) : 0L;
		}
		// The pattern must stay in step with the one used in toXmlNode, or a parsed timestamp
		// would be written back in a different form.
		if (xmlHasAttribute(node, "TimeStamp")) {
			m_TimeStamp =
				new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(node, "TimeStamp"));
		}
		if (xmlHasChild(node, "sixml:AmountSaldo")) {
			m_AmountSaldo =
				new AmountSaldo(xmlGetChild(node, "sixml:AmountSaldo"));
		}
		if (xmlHasChild(node, "sixml:TransactionInformation")) {
			m_TransactionInformation =
				new TransactionInformation(xmlGetChild(node, "sixml:TransactionInformation"));
		}
		// Only the text content of the child is kept, so any markup nested inside Disclaimer is
		// not preserved as structure.
		if (xmlHasChild(node, "sixml:Disclaimer")) {
			m_Disclaimer = xmlGetChild(node, "sixml:Disclaimer").getTextContent();
		}
		if (xmlHasChild(node, "sixml:PrintData")) {
			m_PrintData = new PrintData(xmlGetChild(node, "sixml:PrintData"));
		}
		if (xmlHasChild(node, "sixml:CardData")) {
			m_CardData =
				new CardData(xmlGetChild(node, "sixml:CardData"));
		}
		if (xmlHasChild(node, "sixml:CustomerData")) {
			m_CustomerData =
				new CustomerData(xmlGetChild(node, "sixml:CustomerData"));
		}
		// Language, like Disclaimer, is read as text. toXmlNode writes it back through the string
		// overload of xmlAddChild.
		if (xmlHasChild(node, "sixml:Language")) {
			m_Language = xmlGetChild(node, "sixml:Language").getTextContent();
		}
	}
	
	// =========================================================================
	/** Convert to XML node.
	 * 
	 */
	public XmlNode toXmlNode() {
		// Each call builds a fresh sixml:Response element with the namespace declaration. Children
		// are appended in a fixed order (AmountSaldo, TransactionInformation, Disclaimer,
		// PrintData, CardData, CustomerData, Language), so reordering these blocks changes the
		// output order.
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
		if (m_AmountSaldo != null) {
			xmlAddChild(node, "sixml:AmountSaldo", m_AmountSaldo);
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
		if (m_CardData != null) {
			xmlAddChild(node, "sixml:CardData", m_CardData);
		}
		if (m_CustomerData != null) {
			xmlAddChild(node, "sixml:CustomerData", m_CustomerData);
		}
		if (m_Language != null) {
			xmlAddChild(node, "sixml:Language", m_Language);
		}
		
		return node;
	}
	
	// =========================================================================
	public AmountSaldo getAmountSaldo() {
		// Returns the stored object itself, so changes made to it by the caller are visible in
		// later toXmlNode output.
		return m_AmountSaldo;
	}
	
	// =========================================================================
	public CardData getCardData() {
		return m_CardData;
	}
	
	// =========================================================================
	public CustomerData getCustomerData() {
		return m_CustomerData;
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
	public String getLanguage() {
		return m_Language;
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
	public void setAmountSaldo(AmountSaldo amountSaldo) {
		// Stores the given reference as is, without copying. Passing null removes the AmountSaldo
		// child from the serialized form.
		m_AmountSaldo = amountSaldo;
	}
	
	// =========================================================================
	public void setCardData(CardData cardData) {
		m_CardData = cardData;
	}
	
	// =========================================================================
	public void setCustomerData(CustomerData customerData) {
		m_CustomerData = customerData;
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
	public void setLanguage(String language) {
		m_Language = language;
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
		// As with the other setters, null clears the item, and the object passed in stays shared
		// with the caller.
		m_TransactionInformation = transactionInformation;
	}

	
	// =========================================================================
	// Factory
	// =========================================================================
	static public class Factory implements SixmlMessageFactories.Factory {
		public SixmlMessage createMessage(XmlNode node) {
			// Goes through the XmlNode constructor, so a malformed numeric attribute surfaces here
			// as NumberFormatException.
			return new Response_BalanceInquiry(node);
		}
	}
}
