/*
 * Models a FinTransaction request for the PurchaseWithCashback function, holding a user id, the
 * purchase amount, an other amount, transaction data, merchant options, customer data and a
 * language, all nullable. Instances come from the no-argument constructor, which presets function
 * group and function, from the copy constructor, or from the XmlNode constructor, which reads the
 * attributes and sixml child elements. toXmlNode writes the same fields back into a sixml:Request
 * element, skipping every null one. The nested Factory builds instances from parsed nodes through
 * the XmlNode constructor.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * PurchaseWithCashback Request message.
 */
public class Request_PurchaseWithCashback extends SixmlMessage
{
	/**
	 * Only function group and function are preset; UsrId, both amounts and the other optional
	 * parts stay null and are omitted from toXmlNode until set.
	 */
	public Request_PurchaseWithCashback()
	{
		super();
		
		setFunctionGroup ("FinTransaction");
		setFunction      ("PurchaseWithCashback");
	}
	
	/**
	 * The Long and String fields are shared since they are immutable; Amount, AmountOther,
	 * TransactionData, MerchantOptionList and CustomerData are each rebuilt through their own copy
	 * constructors when present, so the copy holds none of the source's nested instances.
	 */
	public Request_PurchaseWithCashback(Request_PurchaseWithCashback obj)
	{
		super(obj);
		
		m_FunctionGroup    = obj.m_FunctionGroup;
		m_Function         = obj.m_Function;
		m_SequenceNumber   = obj.m_SequenceNumber;
		m_UsrId            = obj.m_UsrId;
		m_Amount           = ((obj.m_Amount           != null) ? new Amount           (obj.m_Amount          ) : null);
		m_AmountOther      = ((obj.m_AmountOther      != null) ? new AmountOther      (obj.m_AmountOther     ) : null);
		m_TransactionData  = ((obj.m_TransactionData  != null) ? new TransactionData  (obj.m_TransactionData ) : null);
		m_MerchantOptionList = ((obj.m_MerchantOptionList != null) ? new MerchantOptionList (obj.m_MerchantOptionList) : null);
		m_CustomerData     = ((obj.m_CustomerData     != null) ? new CustomerData     (obj.m_CustomerData    ) : null);
		m_Language         = obj.m_Language;
	}
	
	/**
	 * A missing attribute or child leaves its field null, and no default function group or
	 * function is applied on this path.
	 */
	public Request_PurchaseWithCashback(XmlNode node)
	{
		super();
		
		if (xmlHasAttribute(node, "FunctionGroup"))  m_FunctionGroup  = xmlGetAttribute(node, "FunctionGroup");
		if (xmlHasAttribute(node, "Function"))       m_Function       = xmlGetAttribute(node, "Function");
		// An empty attribute maps to 0, not null, e.g. "" gives 0 and "305" gives 305; non-numeric
		// text throws NumberFormatException from Long.parseLong.
		if (xmlHasAttribute(node, "SequenceNumber")) m_SequenceNumber = (!xmlGetAttribute(node, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "SequenceNumber")) : 0);
		
		if (xmlHasChild(node, "sixml:UsrId"))
		{
			// Same rule as the sequence number but on element text: an empty UsrId element gives
			// 0, and text such as "12" gives 12.
			m_UsrId = (!xmlGetChild(node, "sixml:UsrId").getTextContent().isEmpty() ? Long.parseLong(xmlGetChild(node, "sixml:UsrId").getTextContent()) : 0);
		}
		
		if (xmlHasChild(node, "sixml:Amount"))
		{
			m_Amount = new Amount( xmlGetChild(node, "sixml:Amount") );
		}
		
		if (xmlHasChild(node, "sixml:AmountOther"))
		{
			m_AmountOther = new AmountOther( xmlGetChild(node, "sixml:AmountOther") );
		}
		
		if (xmlHasChild(node, "sixml:TransactionData"))
		{
			m_TransactionData = new TransactionData( xmlGetChild(node, "sixml:TransactionData") );
		}
		
		if (xmlHasChild(node, "sixml:MerchantOptionList"))
		{
			m_MerchantOptionList = new MerchantOptionList( xmlGetChild(node, "sixml:MerchantOptionList") );
		}
		
		if (xmlHasChild(node, "sixml:CustomerData"))
		{
			m_CustomerData = new CustomerData( xmlGetChild(node, "sixml:CustomerData") );
		}
		
		if (xmlHasChild(node, "sixml:Language"))
		{
			// Language keeps the element text as is, so an empty element yields an empty string.
			m_Language = xmlGetChild(node, "sixml:Language").getTextContent();
		}
	}
	
	/**
	 * Returns a new sixml:Request node each time, always with the namespace declaration;
	 * attributes and children appear only for non-null fields, children in the order written
	 * below.
	 */
	public XmlNode toXmlNode()
	{
		XmlNode node = new XmlNode("sixml:Request");
		
		xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
		
		if (m_FunctionGroup != null)  { xmlSetAttribute(node, "FunctionGroup",  m_FunctionGroup);  }
		if (m_Function != null)       { xmlSetAttribute(node, "Function",       m_Function);       }
		if (m_SequenceNumber != null) { xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString()); }
		
		// UsrId is written as its decimal text, e.g. 12 becomes "12", which the XmlNode
		// constructor parses back to 12.
		if (m_UsrId != null) { xmlAddChild(node, "sixml:UsrId", m_UsrId.toString()); }
		
		if (m_Amount           != null) { xmlAddChild(node, "sixml:Amount",           m_Amount          ); }
		if (m_AmountOther      != null) { xmlAddChild(node, "sixml:AmountOther",      m_AmountOther     ); }
		if (m_TransactionData  != null) { xmlAddChild(node, "sixml:TransactionData",  m_TransactionData ); }
		if (m_MerchantOptionList != null) { xmlAddChild(node, "sixml:MerchantOptionList", m_MerchantOptionList); }
		if (m_CustomerData != null) { xmlAddChild(node, "sixml:CustomerData", m_CustomerData); }

		if (m_Language != null) { xmlAddChild(node, "sixml:Language", m_Language); }

		return node;
	}
	
	public Amount getAmount()
	{
		return m_Amount;
	}
	
	public AmountOther getAmountOther()
	{
		return m_AmountOther;
	}
	
	public CustomerData getCustomerData()
	{
		return m_CustomerData;
	}
	
	public String getFunction()
	{
		return m_Function;
	}
	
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
	
	public Long getSequenceNumber()
	{
		return m_SequenceNumber;
	}
	
	public TransactionData getTransactionData()
	{
		return m_TransactionData;
	}
	
	public Long getUsrId()
	{
		return m_UsrId;
	}
	
	public void setAmount(Amount o)
	{
		m_Amount = o;
	}
	
	public void setAmountOther(AmountOther o)
	{
		m_AmountOther = o;
	}
	
	public void setCustomerData(CustomerData o)
	{
		m_CustomerData = o;
	}
	
	public void setFunction(String s)
	{
		m_Function = s;
	}
	
	public void setFunctionGroup(String s)
	{
		m_FunctionGroup = s;
	}
	
	public void setLanguage(String s)
	{
		m_Language = s;
	}
	
	public void setMerchantOptionList(MerchantOptionList o)
	{
		m_MerchantOptionList = o;
	}
	
	public void setSequenceNumber(Long l)
	{
		m_SequenceNumber = l;
	}
	
	public void setTransactionData(TransactionData o)
	{
		m_TransactionData = o;
	}
	
	public void setUsrId(Long l)
	{
		m_UsrId = l;
	}

	/**
	 * Delegates to the XmlNode constructor, so a registry creating this message applies the same
	 * parsing rules.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
	{
		@Override
		public SixmlMessage createMessage(XmlNode node)
		{
			return new Request_PurchaseWithCashback(node);
		}
	}
	
	/**
	 * Null in any field means absent: the getter returns null and toXmlNode writes nothing for it.
	 */
	private String           m_FunctionGroup      = null;
	private String           m_Function           = null;
	private Long             m_SequenceNumber     = null;
	private Long             m_UsrId              = null;
	private Amount           m_Amount             = null;
	private AmountOther      m_AmountOther        = null;
	private TransactionData  m_TransactionData    = null;
	private MerchantOptionList m_MerchantOptionList = null;
	private CustomerData     m_CustomerData       = null;
	private String           m_Language           = null;
}
