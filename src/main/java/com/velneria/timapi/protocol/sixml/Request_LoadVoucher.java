/*
 * Holds one SIXml request of function LoadVoucher in function group FinTransaction, with an
 * optional amount, transaction data, merchant options and language. A request is built in code
 * (the no-argument constructor presets group and function), copied from another request, or read
 * from a parsed XmlNode via the nested Factory. toXmlNode produces a sixml:Request element
 * containing only the non-null fields, so absence survives a parse-and-write round trip.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_LoadVoucher
	extends SixmlMessage	
{

	/**
	 * Sets FunctionGroup and Function up front; callers fill the remaining fields through the
	 * setters.
	 */
	public	Request_LoadVoucher()
	{
		super();

		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_Amount = null;
		m_TransactionData = null;
		m_MerchantOptionList = null;
		m_Language = null;

		setFunctionGroup("FinTransaction");
		setFunction("LoadVoucher");
	}

	/**
	 * String and Long fields share their immutable values with the source; Amount, TransactionData
	 * and MerchantOptionList are passed to their own copy constructors, giving this request
	 * separate objects.
	 */
	public	Request_LoadVoucher(Request_LoadVoucher other)
	{
		super(other);

		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_Amount = null;
		m_TransactionData = null;
		m_MerchantOptionList = null;
		m_Language = null;

		m_FunctionGroup = other.m_FunctionGroup;
		m_Function = other.m_Function;
		m_SequenceNumber = other.m_SequenceNumber;
		m_Amount = (other.m_Amount != null) ? new Amount(other.m_Amount) : null;
		m_TransactionData = (other.m_TransactionData != null) ? new TransactionData(other.m_TransactionData) : null;
		m_MerchantOptionList = (other.m_MerchantOptionList != null) ? new MerchantOptionList(other.m_MerchantOptionList) : null;
		m_Language = other.m_Language;
	}

	/**
	 * Reads a received request; a missing attribute or child leaves its field null, and no
	 * FunctionGroup or Function defaults are set here.
	 */
	public	Request_LoadVoucher(XmlNode xmlNode)
	{
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_Amount = null;
		m_TransactionData = null;
		m_MerchantOptionList = null;
		m_Language = null;

		if (xmlHasAttribute(xmlNode, "FunctionGroup"))
		{
			m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
		}
		if (xmlHasAttribute(xmlNode, "Function"))
		{
			m_Function = xmlGetAttribute(xmlNode, "Function");
		}
		if (xmlHasAttribute(xmlNode, "SequenceNumber"))
		{
			// An empty value becomes 0L, e.g. SequenceNumber="" gives 0 while "15" gives 15;
			// non-numeric text makes Long.parseLong throw NumberFormatException.
			m_SequenceNumber = (!xmlGetAttribute(xmlNode, "SequenceNumber").isEmpty()) ? Long.parseLong(xmlGetAttribute(xmlNode, "SequenceNumber")) : 0L;
		}
		if (xmlHasChild(xmlNode, "sixml:Amount"))
		{
			m_Amount = new Amount(xmlGetChild(xmlNode, "sixml:Amount"));
		}
		if (xmlHasChild(xmlNode, "sixml:TransactionData"))
		{
			m_TransactionData = new TransactionData(xmlGetChild(xmlNode, "sixml:TransactionData"));
		}
		if (xmlHasChild(xmlNode, "sixml:MerchantOptionList"))
		{
			m_MerchantOptionList = new MerchantOptionList(xmlGetChild(xmlNode, "sixml:MerchantOptionList"));
		}
		if (xmlHasChild(xmlNode, "sixml:Language"))
		{
			m_Language = xmlGetChild(xmlNode, "sixml:Language").getTextContent();
		}
	}

	/**
	 * Attributes come first, then children in the fixed order Amount, TransactionData,
	 * MerchantOptionList, Language; an empty SequenceNumber read from XML is written back as "0".
	 */
	@Override
	public XmlNode toXmlNode()
	{
		XmlNode xmlNode = new XmlNode("sixml:Request");

		// Written on every call so the sixml: prefix of the children is declared.
		xmlSetAttribute(xmlNode, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null)
		{
			xmlSetAttribute(xmlNode, "FunctionGroup", m_FunctionGroup);
		}
		if (m_Function != null)
		{
			xmlSetAttribute(xmlNode, "Function", m_Function);
		}
		if (m_SequenceNumber != null)
		{
			xmlSetAttribute(xmlNode, "SequenceNumber", m_SequenceNumber.toString());
		}
		if (m_Amount != null)
		{
			xmlAddChild(xmlNode, "sixml:Amount", m_Amount);
		}
		if (m_TransactionData != null)
		{
			xmlAddChild(xmlNode, "sixml:TransactionData", m_TransactionData);
		}
		if (m_MerchantOptionList != null)
		{
			xmlAddChild(xmlNode, "sixml:MerchantOptionList", m_MerchantOptionList);
		}
		if (m_Language != null)
		{
			xmlAddChild(xmlNode, "sixml:Language", m_Language);
		}
		return xmlNode;
	}

	/**
	 * Builds this request from an XmlNode for callers using the SixmlMessageFactories.Factory
	 * interface.
	 */
	public static class Factory
		implements SixmlMessageFactories.Factory
	{
		@Override
		public SixmlMessage createMessage(XmlNode xmlNode)
		{
			return new Request_LoadVoucher(xmlNode);
		}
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

	/**
	 * Stores the reference itself, so changes made to the Amount afterwards show in this request;
	 * null omits the element.
	 */
	public void setAmount(Amount value)
	{
		m_Amount = value;
	}

	public void setFunction(String value)
	{
		m_Function = value;
	}

	public void setFunctionGroup(String value)
	{
		m_FunctionGroup = value;
	}

	public void setLanguage(String value)
	{
		m_Language = value;
	}

	public void setMerchantOptionList(MerchantOptionList value)
	{
		m_MerchantOptionList = value;
	}

	public void setSequenceNumber(Long value)
	{
		m_SequenceNumber = value;
	}

	public void setTransactionData(TransactionData value)
	{
		m_TransactionData = value;
	}

	/**
	 * A null field means absent and is skipped by toXmlNode.
	 */
	private String m_FunctionGroup;
	private String m_Function;
	private Long m_SequenceNumber;
	private Amount m_Amount;
	private TransactionData m_TransactionData;
	private MerchantOptionList m_MerchantOptionList;
	private String m_Language;
}
