/*
 * Holds one SIXml request of function Load in function group FinTransaction, with an optional
 * amount, transaction data, merchant options, customer data and language. A request is built in
 * code (the no-argument constructor presets group and function), copied from another request, or
 * read from a parsed XmlNode through the nested Factory. toXmlNode writes the fields out as a
 * sixml:Request element, omitting each null field, so a field that was absent on input stays
 * absent on output.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_Load
	extends SixmlMessage	
{

	/**
	 * Presets FunctionGroup and Function so an outgoing request needs only its payload set before
	 * toXmlNode.
	 */
	public	Request_Load()
	{
		super();

		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_Amount = null;
		m_TransactionData = null;
		m_MerchantOptionList = null;
		m_CustomerData = null;
		m_Language = null;

		setFunctionGroup("FinTransaction");
		setFunction("Load");
	}

	/**
	 * Immutable String and Long values are shared with the source; Amount, TransactionData,
	 * MerchantOptionList and CustomerData go through their own copy constructors so this request
	 * gets separate objects.
	 */
	public	Request_Load(Request_Load other)
	{
		super(other);

		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_Amount = null;
		m_TransactionData = null;
		m_MerchantOptionList = null;
		m_CustomerData = null;
		m_Language = null;

		m_FunctionGroup = other.m_FunctionGroup;
		m_Function = other.m_Function;
		m_SequenceNumber = other.m_SequenceNumber;
		m_Amount = (other.m_Amount != null) ? new Amount(other.m_Amount) : null;
		m_TransactionData = (other.m_TransactionData != null) ? new TransactionData(other.m_TransactionData) : null;
		m_MerchantOptionList = (other.m_MerchantOptionList != null) ? new MerchantOptionList(other.m_MerchantOptionList) : null;
		m_CustomerData = (other.m_CustomerData != null) ? new CustomerData(other.m_CustomerData) : null;
		m_Language = other.m_Language;
	}

	/**
	 * Parses a received request without applying the defaults of the no-argument constructor: a
	 * missing FunctionGroup or Function attribute leaves that field null.
	 */
	public	Request_Load(XmlNode xmlNode)
	{
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_Amount = null;
		m_TransactionData = null;
		m_MerchantOptionList = null;
		m_CustomerData = null;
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
			// Empty text maps to 0L, e.g. SequenceNumber="" gives 0 and "7" gives 7; any
			// non-numeric value makes Long.parseLong throw NumberFormatException from the
			// constructor.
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
		if (xmlHasChild(xmlNode, "sixml:CustomerData"))
		{
			m_CustomerData = new CustomerData(xmlGetChild(xmlNode, "sixml:CustomerData"));
		}
		if (xmlHasChild(xmlNode, "sixml:Language"))
		{
			m_Language = xmlGetChild(xmlNode, "sixml:Language").getTextContent();
		}
	}

	/**
	 * Attributes are written before children, and children follow a fixed order: Amount,
	 * TransactionData, MerchantOptionList, CustomerData, Language.
	 */
	@Override
	public XmlNode toXmlNode()
	{
		XmlNode xmlNode = new XmlNode("sixml:Request");

		// Always present, independent of the fields, so the sixml: prefix used on the children is
		// declared.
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
		if (m_CustomerData != null)
		{
			xmlAddChild(xmlNode, "sixml:CustomerData", m_CustomerData);
		}
		if (m_Language != null)
		{
			xmlAddChild(xmlNode, "sixml:Language", m_Language);
		}
		return xmlNode;
	}

	/**
	 * Creates this request from an XmlNode for callers that work through the
	 * SixmlMessageFactories.Factory interface, delegating to the XML constructor.
	 */
	public static class Factory
		implements SixmlMessageFactories.Factory
	{
		@Override
		public SixmlMessage createMessage(XmlNode xmlNode)
		{
			return new Request_Load(xmlNode);
		}
	}

	public Amount getAmount()
	{
		return m_Amount;
	}

	public CustomerData getCustomerData()
	{
		return m_CustomerData;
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
	 * Setters keep the passed reference without copying it; later edits to that object change what
	 * toXmlNode writes, and null removes the element.
	 */
	public void setAmount(Amount value)
	{
		m_Amount = value;
	}

	public void setCustomerData(CustomerData value)
	{
		m_CustomerData = value;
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
	 * Every field may be null, meaning absent; toXmlNode writes only the non-null ones.
	 */
	private String m_FunctionGroup;
	private String m_Function;
	private Long m_SequenceNumber;
	private Amount m_Amount;
	private TransactionData m_TransactionData;
	private MerchantOptionList m_MerchantOptionList;
	private CustomerData m_CustomerData;
	private String m_Language;
}
