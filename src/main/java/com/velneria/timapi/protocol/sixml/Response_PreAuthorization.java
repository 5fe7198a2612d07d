/*
 * Holds a FinTransaction/PreAuthorization response: five header values kept as attributes and
 * eleven optional parts kept as child elements, two of them plain text and nine nested message
 * types. The XML constructor reads the attributes and looks each child up by name. toXmlNode
 * builds a sixml:Response element back from the non-null fields, and the copy constructor rebuilds
 * the nested parts. The nested Factory builds an instance from a parsed node through the XML
 * constructor. Any field may be null, which means its attribute or child is absent.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_PreAuthorization extends SixmlMessage {

	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;
	/**
	 * Fields from here down map to child elements rather than attributes. The two disclaimer
	 * strings hold only the text of their elements.
	 */
	private Amount m_Amount = null;
	private AmountDcc m_AmountDcc = null;
	private Basket m_Basket = null;
	private AdditionalInfoList m_AdditionalInfoList = null;
	private PrintData m_PrintData = null;
	private String m_DccDisclaimer = null;
	private String m_Disclaimer = null;
	private AmountSaldo m_AmountSaldo = null;
	private CardData m_CardData = null;
	private TransactionInformation m_TransactionInformation = null;
	private CustomerData m_CustomerData = null;


	/**
	 * Only the two names are set and every other field stays null. A fresh instance therefore
	 * serialises to just the namespace, FunctionGroup and Function attributes.
	 */
	public Response_PreAuthorization() {

		setFunctionGroup("FinTransaction");
		setFunction("PreAuthorization");
	}

	public Response_PreAuthorization( Response_PreAuthorization message) {
		super(message);
		
			// Strings and the TimeDate are assigned by reference and shared with the source. Each
			// non-null nested part gets a new object from its type's constructor that takes an
			// instance of the same type, and a null part stays null.
			this.m_FunctionGroup = message.m_FunctionGroup;
			this.m_Function = message.m_Function;
			this.m_SequenceNumber = message.m_SequenceNumber;
			this.m_ResultCode = message.m_ResultCode;
			this.m_TimeStamp = message.m_TimeStamp;
			this.m_Amount = (message.m_Amount != null) ? new Amount( message.m_Amount) : null;
			this.m_AmountDcc = (message.m_AmountDcc != null) ? new AmountDcc( message.m_AmountDcc) : null;
			this.m_Basket = (message.m_Basket != null) ? new Basket( message.m_Basket) : null;
			this.m_AdditionalInfoList = (message.m_AdditionalInfoList != null) ? new AdditionalInfoList( message.m_AdditionalInfoList) : null;
			this.m_PrintData = (message.m_PrintData != null) ? new PrintData(message.m_PrintData) : null;
			this.m_DccDisclaimer = message.m_DccDisclaimer;
			this.m_Disclaimer = message.m_Disclaimer;
			this.m_AmountSaldo = (message.m_AmountSaldo != null) ? new AmountSaldo( message.m_AmountSaldo) : null;
			this.m_CardData = (message.m_CardData != null) ? new CardData( message.m_CardData) : null;
			this.m_TransactionInformation = (message.m_TransactionInformation != null) ? new TransactionInformation( message.m_TransactionInformation) : null;
			this.m_CustomerData = (message.m_CustomerData != null) ? new CustomerData( message.m_CustomerData) : null;
	}

	/**
	 * Does not apply the FinTransaction and PreAuthorization defaults, so a node lacking those
	 * attributes leaves both fields null.
	 */
	public Response_PreAuthorization(XmlNode node) {

		if (xmlHasAttribute( node, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute( node, "FunctionGroup");
		}

		if (xmlHasAttribute( node, "Function")) {
			m_Function = xmlGetAttribute( node, "Function");
		}

		if (xmlHasAttribute( node, "SequenceNumber")) {
			// An empty attribute becomes 0, not null, so SequenceNumber="" is read as 0 and
			// written back as "0". Non-numeric text makes Long.parseLong throw
			// NumberFormatException and construction fails.
			m_SequenceNumber = ! xmlGetAttribute( node, "SequenceNumber").isEmpty() ? Long.parseLong( xmlGetAttribute( node, "SequenceNumber")) : 0L;
		}

		if (xmlHasAttribute( node, "ResultCode")) {
			m_ResultCode = ! xmlGetAttribute( node, "ResultCode").isEmpty() ? Long.parseLong( xmlGetAttribute( node, "ResultCode")) : 0L;
		}

		if (xmlHasAttribute( node, "TimeStamp")) {
			// The text is parsed with the pattern yyyyMMdd'T'HHmmssZ, the same one toXmlNode
			// formats with, so the two must change together.
			m_TimeStamp = new TimeDate( "yyyyMMdd'T'HHmmssZ", xmlGetAttribute( node, "TimeStamp"));
		}

		// Each child is looked up by name, so the order of children in the input does not matter
		// here. A missing child leaves its field null.
		if (xmlHasChild( node, "sixml:Amount")) {
			m_Amount = new Amount( xmlGetChild( node, "sixml:Amount"));
		}

		if (xmlHasChild( node, "sixml:AmountDcc")) {
			m_AmountDcc = new AmountDcc( xmlGetChild( node, "sixml:AmountDcc"));
		}

		if (xmlHasChild( node, "sixml:Basket")) {
			m_Basket = new Basket( xmlGetChild( node, "sixml:Basket"));
		}

		if (xmlHasChild( node, "sixml:AdditionalInfoList")) {
			m_AdditionalInfoList = new AdditionalInfoList( xmlGetChild( node, "sixml:AdditionalInfoList"));
		}

		if (xmlHasChild( node, "sixml:PrintData")) {
			m_PrintData = new PrintData( xmlGetChild( node, "sixml:PrintData"));
		}

		if (xmlHasChild( node, "sixml:DccDisclaimer")) {
			// Only the element's text content is kept, as a plain string.
			m_DccDisclaimer = xmlGetChild( node, "sixml:DccDisclaimer").getTextContent();
		}

		if (xmlHasChild( node, "sixml:Disclaimer")) {
			m_Disclaimer = xmlGetChild( node, "sixml:Disclaimer").getTextContent();
		}

		if (xmlHasChild( node, "sixml:AmountSaldo")) {
			m_AmountSaldo = new AmountSaldo( xmlGetChild( node, "sixml:AmountSaldo"));
		}

		if (xmlHasChild( node, "sixml:CardData")) {
			m_CardData = new CardData( xmlGetChild( node, "sixml:CardData"));
		}

		if (xmlHasChild( node, "sixml:TransactionInformation")) {
			m_TransactionInformation = new TransactionInformation( xmlGetChild( node, "sixml:TransactionInformation"));
		}

		if (xmlHasChild( node, "sixml:CustomerData")) {
			m_CustomerData = new CustomerData( xmlGetChild( node, "sixml:CustomerData"));
		}
	}

	@SuppressWarnings("rawtypes")
	public XmlNode toXmlNode() {

		XmlNode node = new XmlNode("sixml:Response");

		// The namespace declaration is always written. The remaining attributes follow only for
		// non-null fields.
		xmlSetAttribute( node, "xmlns:sixml", "http://www.vendor.example/");
		if (m_FunctionGroup != null) {
			xmlSetAttribute( node, "FunctionGroup", m_FunctionGroup); 
		}
		if (m_Function != null) {
			xmlSetAttribute( node, "Function", m_Function); 
		}
		if (m_SequenceNumber != null) {
			xmlSetAttribute( node, "SequenceNumber", m_SequenceNumber.toString());
		}
		if (m_ResultCode != null) {
			xmlSetAttribute( node, "ResultCode", m_ResultCode.toString());
		}
		if (m_TimeStamp != null) {
			xmlSetAttribute( node, "TimeStamp", m_TimeStamp.format( "yyyyMMdd'T'HHmmssZ"));
		}
		// Children are appended in this fixed order, which sets their order in the output. Moving
		// a block changes the produced XML even though the XML constructor reads by name.
		if (m_Amount != null) {
			xmlAddChild( node, "sixml:Amount", m_Amount);
		}
		if (m_AmountDcc != null) {
			xmlAddChild( node, "sixml:AmountDcc", m_AmountDcc);
		}
		if (m_Basket != null) {
			xmlAddChild( node, "sixml:Basket", m_Basket);
		}
		if (m_AdditionalInfoList != null) {
			xmlAddChild( node, "sixml:AdditionalInfoList", m_AdditionalInfoList);
		}
		if (m_PrintData != null) {
			xmlAddChild( node, "sixml:PrintData", m_PrintData);
		}
		if (m_DccDisclaimer != null) {
			// An empty disclaimer string is still non-null, so it is written as an element with
			// empty text rather than being dropped.
			xmlAddChild( node, "sixml:DccDisclaimer", m_DccDisclaimer);
		}
		if (m_Disclaimer != null) {
			xmlAddChild( node, "sixml:Disclaimer", m_Disclaimer);
		}
		if (m_AmountSaldo != null) {
			xmlAddChild( node, "sixml:AmountSaldo", m_AmountSaldo);
		}
		if (m_CardData != null) {
			xmlAddChild( node, "sixml:CardData", m_CardData);
		}
		if (m_TransactionInformation != null) {
			xmlAddChild( node, "sixml:TransactionInformation", m_TransactionInformation);
		}
		if (m_CustomerData != null) {
			xmlAddChild( node, "sixml:CustomerData", m_CustomerData);
		}

		return node;
	}

	/**
	 * Like every getter here, returns null when the part was absent from the parsed node or never
	 * set.
	 */
	public AdditionalInfoList getAdditionalInfoList() {
		return m_AdditionalInfoList;
	}


	public Amount getAmount() {
		return m_Amount;
	}


	public AmountDcc getAmountDcc() {
		return m_AmountDcc;
	}


	public AmountSaldo getAmountSaldo() {
		return m_AmountSaldo;
	}


	public Basket getBasket() {
		return m_Basket;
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
	 * Setters store the reference as given. Passing null removes the part from toXmlNode output.
	 */
	public void setAdditionalInfoList(AdditionalInfoList m_AdditionalInfoList) {
		this.m_AdditionalInfoList = m_AdditionalInfoList;
	}


	public void setAmount(Amount m_Amount) {
		this.m_Amount = m_Amount;
	}


	public void setAmountDcc(AmountDcc m_AmountDcc) {
		this.m_AmountDcc = m_AmountDcc;
	}


	public void setAmountSaldo(AmountSaldo m_AmountSaldo) {
		this.m_AmountSaldo = m_AmountSaldo;
	}


	public void setBasket(Basket m_Basket) {
		this.m_Basket = m_Basket;
	}


	public void setCardData(CardData m_CardData) {
		this.m_CardData = m_CardData;
	}


	public void setCustomerData(CustomerData m_CustomerData) {
		this.m_CustomerData = m_CustomerData;
	}


	public void setDccDisclaimer(String m_DccDisclaimer) {
		this.m_DccDisclaimer = m_DccDisclaimer;
	}


	public void setDisclaimer(String m_Disclaimer) {
		this.m_Disclaimer = m_Disclaimer;
	}


	public void setFunction(String m_Function) {
		this.m_Function = m_Function;
	}


	public void setFunctionGroup(String m_FunctionGroup) {
		this.m_FunctionGroup = m_FunctionGroup;
	}


	public void setPrintData(PrintData m_PrintData) {
		this.m_PrintData = m_PrintData;
	}


	public void setResultCode(Long m_ResultCode) {
		this.m_ResultCode = m_ResultCode;
	}


	public void setSequenceNumber(Long m_SequenceNumber) {
		this.m_SequenceNumber = m_SequenceNumber;
	}


	public void setTimeStamp(TimeDate m_TimeStamp) {
		this.m_TimeStamp = m_TimeStamp;
	}


	public void setTransactionInformation(TransactionInformation m_TransactionInformation) {
		this.m_TransactionInformation = m_TransactionInformation;
	}

	/**
	 * Returns a new instance per call, built by the XML constructor, so parsing behaves the same
	 * as calling that constructor directly.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		public SixmlMessage createMessage(XmlNode node) {
			return new Response_PreAuthorization(node);
		}
	}
}
