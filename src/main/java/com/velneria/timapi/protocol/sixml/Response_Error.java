/*
 * Carries an error response made of header attributes plus optional children: an error message
 * text and nested NativeError, PpInfo, AdditionalErrorInfoList, PrintData and Basket objects. The
 * XmlNode constructor fills each field only when the matching attribute or child exists. toXmlNode
 * emits attributes first, then children in a fixed order, skipping null fields. The copy
 * constructor rebuilds nested objects through their own copy constructors, while strings, numbers
 * and the timestamp are shared. The nested Factory builds an instance from a node through the XML
 * constructor.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_Error extends SixmlMessage {

	public static class Factory implements SixmlMessageFactories.Factory{
		@Override
		public SixmlMessage createMessage(XmlNode node) {
			return new Response_Error(node);
		}
	}

	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;
	private String m_ErrorMessage = null;
	private NativeError m_NativeError = null;
	private PpInfo m_PpInfo = null;
	private AdditionalErrorInfoList m_AdditionalErrorInfoList = null;
	private PrintData m_PrintData = null;
	private Basket m_Basket = null;

	/**
	 * Sets no field, so FunctionGroup and Function stay null, and toXmlNode omits them until
	 * setFunctionGroup and setFunction are called.
	 */
	public Response_Error()
	{
	}

	/** Copy constructor. */
	public Response_Error(Response_Error r)
	{
		super(r);
		m_FunctionGroup = r.m_FunctionGroup;
		m_Function = r.m_Function;
		m_SequenceNumber = r.m_SequenceNumber;
		m_ResultCode = r.m_ResultCode;
		// The header values and the error message are shared by reference. Each nested object
		// below is replaced by a new instance from its copy constructor, and a null source field
		// stays null.
		m_TimeStamp = r.m_TimeStamp;
		m_ErrorMessage = r.m_ErrorMessage;
		m_NativeError = r.m_NativeError != null ? new NativeError(r.m_NativeError) : null;
		m_PpInfo = r.m_PpInfo != null ? new PpInfo(r.m_PpInfo) : null;
		m_AdditionalErrorInfoList = r.m_AdditionalErrorInfoList != null ? new AdditionalErrorInfoList(r.m_AdditionalErrorInfoList) : null;
		m_PrintData = r.m_PrintData != null ? new PrintData(r.m_PrintData) : null;
		m_Basket = r.m_Basket != null ? new Basket(r.m_Basket) : null;
	}

	/** Deserialize XML data. */
	public Response_Error(XmlNode rootNode)
	{

		if((xmlHasAttribute(rootNode, "FunctionGroup")))
			m_FunctionGroup = xmlGetAttribute(rootNode, "FunctionGroup");
		if((xmlHasAttribute(rootNode, "Function")))
			m_Function = xmlGetAttribute(rootNode, "Function");
		// A missing attribute leaves the field null, an empty one gives 0 (ResultCode="" becomes
		// 0), and non-numeric text throws NumberFormatException from Long.parseLong.
		if((xmlHasAttribute(rootNode, "SequenceNumber")))
			m_SequenceNumber = xmlGetAttribute(rootNode, "SequenceNumber").length() > 0 ? Long.parseLong(xmlGetAttribute(rootNode, "SequenceNumber")) : 0;
		if((xmlHasAttribute(rootNode, "ResultCode")))
			m_ResultCode = xmlGetAttribute(rootNode, "ResultCode").length() > 0 ? Long.parseLong(xmlGetAttribute(rootNode, "ResultCode")) : 0;
		// The same pattern is used for formatting in toXmlNode, so both must stay in step for a
		// timestamp to survive a round trip.
		if((xmlHasAttribute(rootNode, "TimeStamp")))
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(rootNode, "TimeStamp"));

		// Only the text content of the ErrorMessage child is kept. The structured children are
		// handed to their own XmlNode constructors.
		if(xmlHasChild(rootNode, "sixml:ErrorMessage"))
			m_ErrorMessage = xmlGetChild(rootNode, "sixml:ErrorMessage").getTextContent();
		if(xmlHasChild(rootNode, "sixml:NativeError"))
			m_NativeError = new NativeError(xmlGetChild(rootNode, "sixml:NativeError"));
		if(xmlHasChild(rootNode, "sixml:PpInfo"))
			m_PpInfo = new PpInfo(xmlGetChild(rootNode, "sixml:PpInfo"));
		if(xmlHasChild(rootNode, "sixml:AdditionalErrorInfoList"))
			m_AdditionalErrorInfoList = new AdditionalErrorInfoList(xmlGetChild(rootNode, "sixml:AdditionalErrorInfoList"));
		if(xmlHasChild(rootNode, "sixml:PrintData"))
			m_PrintData = new PrintData(xmlGetChild(rootNode, "sixml:PrintData"));
		if(xmlHasChild(rootNode, "sixml:Basket"))
			m_Basket = new Basket(xmlGetChild(rootNode, "sixml:Basket"));

	}

	/** Serialize to XML data. */
	@Override
	public XmlNode toXmlNode()
	{
		XmlNode rootNode = new XmlNode("sixml:Response");
		xmlSetAttribute(rootNode, "xmlns:sixml", "http://www.worldline.com/");

		if(m_FunctionGroup != null)
			xmlSetAttribute(rootNode, "FunctionGroup", m_FunctionGroup);
		if(m_Function != null)
			xmlSetAttribute(rootNode, "Function", m_Function);
		if(m_SequenceNumber != null)
			xmlSetAttribute(rootNode, "SequenceNumber", m_SequenceNumber.toString());
		if(m_ResultCode != null)
			xmlSetAttribute(rootNode, "ResultCode", m_ResultCode.toString());
		if(m_TimeStamp != null)
			xmlSetAttribute(rootNode, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		// Children are appended in the order of these statements, so reordering them changes the
		// element order in the serialized message.
		if(m_ErrorMessage != null)
			xmlAddChild(rootNode, "sixml:ErrorMessage", m_ErrorMessage);
		if(m_NativeError != null)
			xmlAddChild(rootNode, "sixml:NativeError", m_NativeError);
		if(m_PpInfo != null)
			xmlAddChild(rootNode, "sixml:PpInfo", m_PpInfo);
		if(m_AdditionalErrorInfoList != null)
			xmlAddChild(rootNode, "sixml:AdditionalErrorInfoList", m_AdditionalErrorInfoList);
		if(m_PrintData != null)
			xmlAddChild(rootNode, "sixml:PrintData", m_PrintData);
		if(m_Basket != null)
			xmlAddChild(rootNode, "sixml:Basket", m_Basket);
		return rootNode;
	}

	/**
	 * Getters return the stored object itself, so changes made through a returned
	 * AdditionalErrorInfoList, Basket or other nested object alter this message.
	 */
	public AdditionalErrorInfoList getAdditionalErrorInfoList()
	{
		return m_AdditionalErrorInfoList;
	}

	public Basket getBasket()
	{
		return m_Basket;
	}

	public String getErrorMessage()
	{
		return m_ErrorMessage;
	}

	@Override
	public String getFunction()
	{
		return m_Function;
	}

	@Override
	public String getFunctionGroup()
	{
		return m_FunctionGroup;
	}

	public NativeError getNativeError()
	{
		return m_NativeError;
	}

	public PpInfo getPpInfo()
	{
		return m_PpInfo;
	}

	public PrintData getPrintData()
	{
		return m_PrintData;
	}

	@Override
	public Long getResultCode()
	{
		return m_ResultCode;
	}

	@Override
	public Long getSequenceNumber()
	{
		return m_SequenceNumber;
	}

	public TimeDate getTimeStamp()
	{
		return m_TimeStamp;
	}

	/**
	 * Setters store the given reference without copying, and passing null drops the corresponding
	 * attribute or element from the next toXmlNode output.
	 */
	public void setAdditionalErrorInfoList(AdditionalErrorInfoList value)
	{
		m_AdditionalErrorInfoList = value;
	}

	public void setBasket(Basket value)
	{
		m_Basket = value;
	}

	public void setErrorMessage(String value)
	{
		m_ErrorMessage = value;
	}

	public void setFunction(String value)
	{
		m_Function = value;
	}

	public void setFunctionGroup(String value)
	{
		m_FunctionGroup = value;
	}

	public void setNativeError(NativeError value)
	{
		m_NativeError = value;
	}

	public void setPpInfo(PpInfo value)
	{
		m_PpInfo = value;
	}

	public void setPrintData(PrintData value)
	{
		m_PrintData = value;
	}

	public void setResultCode(Long value)
	{
		m_ResultCode = value;
	}

	public void setSequenceNumber(Long value)
	{
		m_SequenceNumber = value;
	}

	public void setTimeStamp(TimeDate value)
	{
		m_TimeStamp = value;
	}

}
