package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Implements the SIXML type 'Response_AccountVerification'.
 */
public class Response_AccountVerification extends SixmlMessage
{
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;
	private TransactionInformation m_TransactionInformation = null;
	private String m_Disclaimer = null;
	private PrintData m_PrintData = null;
	private CardData m_CardData = null;
	private CustomerData m_CustomerData = null;
	/**
	 * Unlike Response, there is no Repeat field, so a Repeat attribute in incoming XML is ignored
	 * and never written.
	 */
	private String m_Language = null;
	
	/**
	 * Creates an instance with default values.
	 */
	public Response_AccountVerification()
	{
		// Only this constructor presets the function group and function. The copy constructor
		// takes them from the source, and the XML constructor takes them only from attributes.
		this.setFunctionGroup("NonFinTransaction");
		this.setFunction("AccountVerification");
	}
	
	/**
	 * Creates a copy of the given source.
	 *
	 * @param source The object to copy. Must not be null.
	 */
	public Response_AccountVerification(Response_AccountVerification source)
	{
		super(source);
		this.m_FunctionGroup = source.m_FunctionGroup;
		this.m_Function = source.m_Function;
		this.m_SequenceNumber = source.m_SequenceNumber;
		this.m_ResultCode = source.m_ResultCode;
		// The TimeDate is shared with the source, while the nested containers below are copied
		// deeply so the copy can be edited on its own.
		this.m_TimeStamp = source.m_TimeStamp;
		this.m_TransactionInformation = (source.m_TransactionInformation != null) ?
				new TransactionInformation(source.m_TransactionInformation) : null;
		this.m_Disclaimer = source.m_Disclaimer;
		this.m_PrintData = (source.m_PrintData != null) ?
				new PrintData(source.m_PrintData) : null;
		this.m_CardData = (source.m_CardData != null) ?
				new CardData(source.m_CardData) : null;
		this.m_CustomerData = (source.m_CustomerData != null) ?
				new CustomerData(source.m_CustomerData) : null;
		this.m_Language = source.m_Language;
	}
	
	/**
	 * Creates an instance with the given XML node. Values which are missing in
	 * the XML node will be taken from the default values.
	 *
	 * @param node The XML node with the source values.
	 */
	public Response_AccountVerification(XmlNode node)
	{
		// Nothing is preset here: a node without FunctionGroup or Function leaves those fields
		// null.
		if (xmlHasAttribute(node, "FunctionGroup")) {
			String value = xmlGetAttribute(node, "FunctionGroup");
			m_FunctionGroup = value;
		}
		if (xmlHasAttribute(node, "Function")) {
			String value = xmlGetAttribute(node, "Function");
			m_Function = value;
		}
		if (xmlHasAttribute(node, "SequenceNumber")) {
			String valueStr = xmlGetAttribute(node, "SequenceNumber");
			// An empty attribute gives 0 rather than null and goes back out as "0". Text that is
			// not a long throws NumberFormatException.
			long value = !valueStr.isEmpty() ? Long.parseLong(xmlGetAttribute(node, "SequenceNumber")) : 0;
			m_SequenceNumber = value;
		}
		if (xmlHasAttribute(node, "ResultCode")) {
			String valueStr = xmlGetAttribute(node, "ResultCode");
			long value = !valueStr.isEmpty() ? Long.parseLong(xmlGetAttribute(node, "ResultCode")) : 0;
			m_ResultCode = value;
		}
		if (xmlHasAttribute(node, "TimeStamp")) {
			// This is the same pattern toXmlNode uses for output. The two must match for a stamp
			// to survive a parse and a write.
			TimeDate value = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(node, "TimeStamp"));
			m_TimeStamp = value;
		}
		if (xmlHasChild(node, "sixml:TransactionInformation")) {
			TransactionInformation value = new TransactionInformation(xmlGetChild(node, "sixml:TransactionInformation"));
			m_TransactionInformation = value;
		}
		// Disclaimer and Language are plain text children. The other children are parsed into
		// their own container types.
		if (xmlHasChild(node, "sixml:Disclaimer")) {
			String value = xmlGetChild(node, "sixml:Disclaimer").getTextContent();
			m_Disclaimer = value;
		}
		if (xmlHasChild(node, "sixml:PrintData")) {
			PrintData value = new PrintData(xmlGetChild(node, "sixml:PrintData"));
			m_PrintData = value;
		}
		if (xmlHasChild(node, "sixml:CardData")) {
			CardData value = new CardData(xmlGetChild(node, "sixml:CardData"));
			m_CardData = value;
		}
		if (xmlHasChild(node, "sixml:CustomerData")) {
			CustomerData value = new CustomerData(xmlGetChild(node, "sixml:CustomerData"));
			m_CustomerData = value;
		}
		if (xmlHasChild(node, "sixml:Language")) {
			String value = xmlGetChild(node, "sixml:Language").getTextContent();
			m_Language = value;
		}
	}
	
	/**
	 * Generates the corresponding XML node for the object.
	 *
	 * @return The corresponding XML node.
	 */
	public XmlNode toXmlNode()
	{
		// The root element is the same "sixml:Response" as the generic Response. Only the
		// FunctionGroup and Function attributes tell the two apart in the XML.
		XmlNode node = new XmlNode("sixml:Response");
		// The namespace is declared on the root only, as in Response.
		xmlSetAttribute(node, "xmlns:sixml", "http://www.payment-vendor.example/");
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
		// Children are always written in this fixed order, whatever order the setters were called
		// in or the input had.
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
	
	/**
	 * @return The optional field value.
	 */
	public CardData getCardData()
	{
		// The getters return the held objects, not copies, so edits to them change this message's
		// XML.
		return m_CardData;
	}
	
	/**
	 * @return The optional field value.
	 */
	public CustomerData getCustomerData()
	{
		return m_CustomerData;
	}
	
	/**
	 * @return The optional field value.
	 */
	public String getDisclaimer()
	{
		return m_Disclaimer;
	}
	
	/**
	 * @return The optional field value.
	 */
	public String getFunction()
	{
		return m_Function;
	}
	
	/**
	 * @return The optional field value.
	 */
	public String getFunctionGroup()
	{
		return m_FunctionGroup;
	}
	
	/**
	 * @return The optional field value.
	 */
	public String getLanguage()
	{
		return m_Language;
	}
	
	/**
	 * @return The optional field value.
	 */
	public PrintData getPrintData()
	{
		return m_PrintData;
	}
	
	/**
	 * @return The optional field value.
	 */
	public Long getResultCode()
	{
		return m_ResultCode;
	}
	
	/**
	 * @return The optional field value.
	 */
	public Long getSequenceNumber()
	{
		return m_SequenceNumber;
	}
	
	/**
	 * @return The optional field value.
	 */
	public TimeDate getTimeStamp()
	{
		return m_TimeStamp;
	}
	
	/**
	 * @return The optional field value.
	 */
	public TransactionInformation getTransactionInformation()
	{
		return m_TransactionInformation;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setCardData(CardData v)
	{
		m_CardData = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setCustomerData(CustomerData v)
	{
		m_CustomerData = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setDisclaimer(String v)
	{
		m_Disclaimer = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setFunction(String v)
	{
		m_Function = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setFunctionGroup(String v)
	{
		m_FunctionGroup = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setLanguage(String v)
	{
		m_Language = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setPrintData(PrintData v)
	{
		m_PrintData = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setResultCode(Long v)
	{
		m_ResultCode = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setSequenceNumber(Long v)
	{
		m_SequenceNumber = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setTimeStamp(TimeDate v)
	{
		m_TimeStamp = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setTransactionInformation(TransactionInformation v)
	{
		m_TransactionInformation = v;
	}
	
	/**
	 * Creates instances of this type from XML nodes.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
	{
		/**
		 * Turns an incoming node into this type. Fields absent from the node stay null.
		 */
		public SixmlMessage createMessage(XmlNode node)
		{
			return new Response_AccountVerification(node);
		}
	}
}
