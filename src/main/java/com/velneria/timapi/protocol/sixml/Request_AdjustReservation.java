/*
 * Models the AdjustReservation request in the NonFinTransaction group, carrying an Amount together
 * with transaction data, merchant options and language. An instance comes from the no-argument
 * constructor with the names preset, from the copy constructor, or from a parsed XML node, and
 * toXmlNode turns it back into a sixml:Request element. Null fields are skipped when writing and
 * stay null when the node lacks them, so the XML form and the fields map one to one. Getters and
 * setters hand out and store references directly, so a caller changing a returned Amount changes
 * this request.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_AdjustReservation extends SixmlMessage
{
	private String m_FunctionGroup = null;
	private String m_Function = null;
	/**
	 * Null means no SequenceNumber attribute; an empty attribute is read as 0, e.g.
	 * SequenceNumber="" gives 0 and "7" gives 7.
	 */
	private Long m_SequenceNumber = null;
	private Amount m_Amount = null;
	private TransactionData m_TransactionData = null;
	private MerchantOptionList m_MerchantOptionList = null;
	private String m_Language = null;
	
	public Request_AdjustReservation()
	{
		setFunctionGroup("NonFinTransaction");
		setFunction("AdjustReservation");
	}
	
	/**
	 * The nested Amount, TransactionData and MerchantOptionList are rebuilt with their copy
	 * constructors, so the two requests do not share mutable parts; null parts stay null.
	 */
	public Request_AdjustReservation(Request_AdjustReservation source)
	{
		super(source);
		
		m_FunctionGroup = source.m_FunctionGroup;
		m_Function = source.m_Function;
		m_SequenceNumber = source.m_SequenceNumber;
		m_Amount = (source.m_Amount != null) ? new Amount(source.m_Amount) : null;
		m_TransactionData = (source.m_TransactionData != null) ? new TransactionData(source.m_TransactionData) : null;
		m_MerchantOptionList = (source.m_MerchantOptionList != null) ? new MerchantOptionList(source.m_MerchantOptionList) : null;
		m_Language = source.m_Language;
	}
	
	/**
	 * Each attribute and child is read only if present, and the preset names of the no-argument
	 * constructor are not applied here.
	 */
	public Request_AdjustReservation(XmlNode xmlNode)
	{
		super();
		
		if (xmlHasAttribute(xmlNode, "FunctionGroup"))
			m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
		if (xmlHasAttribute(xmlNode, "Function"))
			m_Function = xmlGetAttribute(xmlNode, "Function");
		if (xmlHasAttribute(xmlNode, "SequenceNumber"))
			m_SequenceNumber = !xmlGetAttribute(xmlNode, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "SequenceNumber")) : 0;
		if (xmlHasChild(xmlNode, "sixml:Amount"))
			m_Amount = new Amount(xmlGetChild(xmlNode, "sixml:Amount"));
		if (xmlHasChild(xmlNode, "sixml:TransactionData"))
			m_TransactionData = new TransactionData(xmlGetChild(xmlNode, "sixml:TransactionData"));
		if (xmlHasChild(xmlNode, "sixml:MerchantOptionList"))
			m_MerchantOptionList = new MerchantOptionList(xmlGetChild(xmlNode, "sixml:MerchantOptionList"));
		if (xmlHasChild(xmlNode, "sixml:Language"))
			m_Language = xmlGetChild(xmlNode, "sixml:Language").getTextContent();
	}
	
	/**
	 * Attributes come first, then children in the fixed order Amount, TransactionData,
	 * MerchantOptionList, Language; Language is added from its plain string.
	 */
	@Override
	public XmlNode toXmlNode()
	{
		XmlNode xmlNode = new XmlNode("sixml:Request");
		xmlSetAttribute(xmlNode, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null)
			xmlSetAttribute(xmlNode, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null)
			xmlSetAttribute(xmlNode, "Function", m_Function);
		if (m_SequenceNumber != null)
			xmlSetAttribute(xmlNode, "SequenceNumber", m_SequenceNumber.toString());
		if (m_Amount != null)
			xmlAddChild(xmlNode, "sixml:Amount", m_Amount);
		if (m_TransactionData != null)
			xmlAddChild(xmlNode, "sixml:TransactionData", m_TransactionData);
		if (m_MerchantOptionList != null)
			xmlAddChild(xmlNode, "sixml:MerchantOptionList", m_MerchantOptionList);
		if (m_Language != null)
			xmlAddChild(xmlNode, "sixml:Language", m_Language);
		return xmlNode;
	}
	
	public Amount getAmount()
	{
		return m_Amount;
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
	
	public String getLanguage()
	{
		return m_Language;
	}
	
	public MerchantOptionList getMerchantOptionList()
	{
		return m_MerchantOptionList;
	}
	
	@Override
	public Long getSequenceNumber()
	{
		return m_SequenceNumber;
	}
	
	public TransactionData getTransactionData()
	{
		return m_TransactionData;
	}
	
	public void setAmount(Amount Amount)
	{
		m_Amount = Amount;
	}
	
	public void setFunction(String Function)
	{
		m_Function = Function;
	}
	
	public void setFunctionGroup(String FunctionGroup)
	{
		m_FunctionGroup = FunctionGroup;
	}
	
	public void setLanguage(String Language)
	{
		m_Language = Language;
	}
	
	public void setMerchantOptionList(MerchantOptionList MerchantOptionList)
	{
		m_MerchantOptionList = MerchantOptionList;
	}
	
	public void setSequenceNumber(Long SequenceNumber)
	{
		m_SequenceNumber = SequenceNumber;
	}
	
	public void setTransactionData(TransactionData TransactionData)
	{
		m_TransactionData = TransactionData;
	}
	
	public static class Factory implements SixmlMessageFactories.Factory
	{
        @Override
        public SixmlMessage createMessage(XmlNode xmlNode)
        {
            return new Request_AdjustReservation(xmlNode);
        }
	}
}
