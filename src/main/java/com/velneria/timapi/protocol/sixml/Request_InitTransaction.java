/*
 * Holds one SIXml request of function InitTransaction in function group NonFinTransaction, keeping
 * each attribute and optional child element in a nullable field. A request is built in code (the
 * no-argument constructor presets group and function, then setters fill the rest), copied from
 * another request, or read from a parsed XmlNode through the nested Factory. toXmlNode turns the
 * fields back into a sixml:Request element and leaves out every null field, so null means absent
 * in both directions.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_InitTransaction
	extends SixmlMessage	
{

	/**
	 * Builds an outgoing request with FunctionGroup and Function already set; callers add the
	 * payload fields through the setters before calling toXmlNode.
	 */
	public Request_InitTransaction()
	{
		super();

		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_Amount = null;
		m_TransactionData = null;
		m_DisplayAmountFlag = null;
		m_Language = null;
		m_FunctionHint = null;
		m_ResourceParameterList = null;
		m_ResourceData = null;

		setFunctionGroup("NonFinTransaction");
		setFunction("InitTransaction");
	}

	/**
	 * String, Long and Boolean fields share the same immutable values with the source, while
	 * Amount, TransactionData, ResourceParameterList and ResourceData are passed to their own copy
	 * constructors, giving this request separate objects.
	 */
	public Request_InitTransaction(Request_InitTransaction other)
	{
		super(other);

		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_Amount = null;
		m_TransactionData = null;
		m_DisplayAmountFlag = null;
		m_Language = null;
		m_FunctionHint = null;
		m_ResourceParameterList = null;
		m_ResourceData = null;

		m_FunctionGroup = other.m_FunctionGroup;
		m_Function = other.m_Function;
		m_SequenceNumber = other.m_SequenceNumber;
		m_Amount = (other.m_Amount != null) ? new Amount(other.m_Amount) : null;
		m_TransactionData = (other.m_TransactionData != null) ? new TransactionData(other.m_TransactionData) : null;
		m_DisplayAmountFlag = other.m_DisplayAmountFlag;
		m_Language = other.m_Language;
		m_FunctionHint = other.m_FunctionHint;
		m_ResourceParameterList = (other.m_ResourceParameterList != null) ? new ResourceParameterList(other.m_ResourceParameterList) : null;
		m_ResourceData = (other.m_ResourceData != null) ? new ResourceData(other.m_ResourceData) : null;
	}

	/**
	 * Reads a received request; each field stays null when its attribute or child is missing, and
	 * unlike the no-argument constructor no FunctionGroup or Function defaults are applied, so
	 * both reflect only what the XML carried.
	 */
	public Request_InitTransaction(XmlNode xmlNode)
	{
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_Amount = null;
		m_TransactionData = null;
		m_DisplayAmountFlag = null;
		m_Language = null;
		m_FunctionHint = null;
		m_ResourceParameterList = null;
		m_ResourceData = null;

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
			// An empty attribute becomes 0, e.g. SequenceNumber="" gives 0L and "42" gives 42L;
			// non-numeric text makes Long.parseLong throw NumberFormatException out of the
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
		if (xmlHasChild(xmlNode, "sixml:DisplayAmountFlag"))
		{
			// Only the exact text "1" reads as true; "0", "true" or an empty element all give
			// false, while a missing element leaves the flag null.
			m_DisplayAmountFlag = xmlGetChild(xmlNode, "sixml:DisplayAmountFlag").getTextContent().equals("1");
		}
		if (xmlHasChild(xmlNode, "sixml:Language"))
		{
			m_Language = xmlGetChild(xmlNode, "sixml:Language").getTextContent();
		}
		if (xmlHasChild(xmlNode, "sixml:FunctionHint"))
		{
			m_FunctionHint = xmlGetChild(xmlNode, "sixml:FunctionHint").getTextContent();
		}
		if (xmlHasChild(xmlNode, "sixml:ResourceParameterList"))
		{
			m_ResourceParameterList = new ResourceParameterList(xmlGetChild(xmlNode, "sixml:ResourceParameterList"));
		}
		if (xmlHasChild(xmlNode, "sixml:ResourceData"))
		{
			m_ResourceData = new ResourceData(xmlGetChild(xmlNode, "sixml:ResourceData"));
		}
	}

	/**
	 * Attributes are set first, then each non-null child is added in a fixed order; a request
	 * parsed from XML and left untouched comes back with the same elements present, except an
	 * empty SequenceNumber, which returns as "0".
	 */
	@Override
	public XmlNode toXmlNode()
	{
		XmlNode xmlNode = new XmlNode("sixml:Request");

		// The namespace declaration is written on every call whatever the fields hold, so the
		// sixml: prefix on the child elements resolves.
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
		if (m_DisplayAmountFlag != null)
		{
			// The flag goes out as "1" or "0", the same form the XML constructor reads back.
			xmlAddChild(xmlNode, "sixml:DisplayAmountFlag", m_DisplayAmountFlag ? "1" : "0");
		}
		if (m_Language != null)
		{
			xmlAddChild(xmlNode, "sixml:Language", m_Language);
		}
		if (m_FunctionHint != null)
		{
			xmlAddChild(xmlNode, "sixml:FunctionHint", m_FunctionHint);
		}
		if (m_ResourceParameterList != null)
		{
			xmlAddChild(xmlNode, "sixml:ResourceParameterList", m_ResourceParameterList);
		}
		if (m_ResourceData != null)
		{
			xmlAddChild(xmlNode, "sixml:ResourceData", m_ResourceData);
		}
		return xmlNode;
	}

	/**
	 * Lets code that works through the SixmlMessageFactories.Factory interface create this message
	 * type from an XmlNode by delegating to the XML constructor.
	 */
	public static class Factory
		implements SixmlMessageFactories.Factory
	{
		@Override
		public SixmlMessage createMessage(XmlNode xmlNode)
		{
			return new Request_InitTransaction(xmlNode);
		}
	}

	public Amount getAmount()
	{
		return m_Amount;
	}

	public Boolean getDisplayAmountFlag()
	{
		return m_DisplayAmountFlag;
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

	public String getFunctionHint()
	{
		return m_FunctionHint;
	}

	public String getLanguage()
	{
		return m_Language;
	}

	public ResourceData getResourceData()
	{
		return m_ResourceData;
	}

	public ResourceParameterList getResourceParameterList()
	{
		return m_ResourceParameterList;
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
	 * Setters store the reference as given without copying, so later changes to the passed object
	 * show in this request; passing null drops the element from toXmlNode output.
	 */
	public void setAmount(Amount value)
	{
		m_Amount = value;
	}

	public void setDisplayAmountFlag(Boolean value)
	{
		m_DisplayAmountFlag = value;
	}

	public void setFunction(String value)
	{
		m_Function = value;
	}

	public void setFunctionGroup(String value)
	{
		m_FunctionGroup = value;
	}

	public void setFunctionHint(String value)
	{
		m_FunctionHint = value;
	}

	public void setLanguage(String value)
	{
		m_Language = value;
	}

	public void setResourceData(ResourceData value)
	{
		m_ResourceData = value;
	}

	public void setResourceParameterList(ResourceParameterList value)
	{
		m_ResourceParameterList = value;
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
	 * Each field is nullable so it can express absence, and toXmlNode skips every null one.
	 */
	private String m_FunctionGroup;
	private String m_Function;
	private Long m_SequenceNumber;
	private Amount m_Amount;
	private TransactionData m_TransactionData;
	private Boolean m_DisplayAmountFlag;
	private String m_Language;
	private String m_FunctionHint;
	private ResourceParameterList m_ResourceParameterList;
	private ResourceData m_ResourceData;
}
