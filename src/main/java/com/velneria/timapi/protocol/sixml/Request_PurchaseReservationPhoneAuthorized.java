/*
 * Models a FinTransaction request for the PurchaseReservationPhoneAuthorized function as a mutable
 * set of nullable fields. The no-argument constructor presets the function group and function, the
 * copy constructor clones another instance, and the XmlNode constructor reads attributes and sixml
 * child elements. toXmlNode turns the fields back into a sixml:Request element, writing only the
 * non-null ones. The nested Factory lets code that only holds a parsed node build an instance.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * PurchaseReservationPhoneAuthorized Request message.
 */
public class Request_PurchaseReservationPhoneAuthorized extends SixmlMessage
{
	/**
	 * Only the function group and function get defaults here; every other field stays null, so
	 * toXmlNode leaves it out until a setter fills it.
	 */
	public Request_PurchaseReservationPhoneAuthorized()
	{
		super();
		
		setFunctionGroup ("FinTransaction");
		setFunction      ("PurchaseReservationPhoneAuthorized");
	}
	
	/**
	 * Strings and the Long are shared because they are immutable, while each nested object present
	 * is rebuilt through its own copy constructor, so the copy never holds the source's nested
	 * instances; a null field stays null.
	 */
	public Request_PurchaseReservationPhoneAuthorized(Request_PurchaseReservationPhoneAuthorized obj)
	{
		super(obj);
		
		m_FunctionGroup    = obj.m_FunctionGroup;
		m_Function         = obj.m_Function;
		m_SequenceNumber   = obj.m_SequenceNumber;
		m_TransactionData  = ((obj.m_TransactionData  != null) ? new TransactionData  (obj.m_TransactionData ) : null);
		m_Amount           = ((obj.m_Amount           != null) ? new Amount           (obj.m_Amount          ) : null);
		m_MerchantOptionList = ((obj.m_MerchantOptionList != null) ? new MerchantOptionList (obj.m_MerchantOptionList) : null);
		m_Language         = obj.m_Language;
	}
	
	/**
	 * Any field whose attribute or child is missing stays null; unlike the no-argument
	 * constructor, no default function group or function is applied here.
	 */
	public Request_PurchaseReservationPhoneAuthorized(XmlNode node)
	{
		super();
		
		if (xmlHasAttribute(node, "FunctionGroup"))  m_FunctionGroup  = xmlGetAttribute(node, "FunctionGroup");
		if (xmlHasAttribute(node, "Function"))       m_Function       = xmlGetAttribute(node, "Function");
		// An empty attribute yields 0 rather than null, e.g. SequenceNumber="" gives 0 and "17"
		// gives 17; non-numeric text makes Long.parseLong throw NumberFormatException.
		if (xmlHasAttribute(node, "SequenceNumber")) m_SequenceNumber = (!xmlGetAttribute(node, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "SequenceNumber")) : 0);
		
		if (xmlHasChild(node, "sixml:TransactionData"))
		{
			m_TransactionData = new TransactionData( xmlGetChild(node, "sixml:TransactionData") );
		}
		
		if (xmlHasChild(node, "sixml:Amount"))
		{
			m_Amount = new Amount( xmlGetChild(node, "sixml:Amount") );
		}
		
		if (xmlHasChild(node, "sixml:MerchantOptionList"))
		{
			m_MerchantOptionList = new MerchantOptionList( xmlGetChild(node, "sixml:MerchantOptionList") );
		}
		
		if (xmlHasChild(node, "sixml:Language"))
		{
			// Language is the raw text of the child element, so an empty element gives an empty
			// string, not null.
			m_Language = xmlGetChild(node, "sixml:Language").getTextContent();
		}
	}
	
	/**
	 * Builds a new sixml:Request node on each call; the namespace declaration is always written,
	 * but attributes and children only for non-null fields, with children emitted in the order of
	 * the statements below.
	 */
	public XmlNode toXmlNode()
	{
		XmlNode node = new XmlNode("sixml:Request");
		
		xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
		
		if (m_FunctionGroup != null)  { xmlSetAttribute(node, "FunctionGroup",  m_FunctionGroup);  }
		if (m_Function != null)       { xmlSetAttribute(node, "Function",       m_Function);       }
		if (m_SequenceNumber != null) { xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString()); }
		
		if (m_TransactionData  != null) { xmlAddChild(node, "sixml:TransactionData",  m_TransactionData ); }
		if (m_Amount           != null) { xmlAddChild(node, "sixml:Amount",           m_Amount          ); }
		if (m_MerchantOptionList != null) { xmlAddChild(node, "sixml:MerchantOptionList", m_MerchantOptionList); }
		if (m_Language         != null) { xmlAddChild(node, "sixml:Language",          m_Language        ); }

		return node;
	}
	
	public Amount getAmount()
	{
		return m_Amount;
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
	
	public void setAmount(Amount o)
	{
		m_Amount = o;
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
	
	/**
	 * Creates the message by delegating to the XmlNode constructor, so parsing rules and defaults
	 * are the same as there.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
	{
		@Override
		public SixmlMessage createMessage(XmlNode node)
		{
			return new Request_PurchaseReservationPhoneAuthorized(node);
		}
	}
	
	/**
	 * Null in any field means the value is absent: toXmlNode skips it and the getter returns null.
	 */
	private String           m_FunctionGroup       = null;
	private String           m_Function            = null;
	private Long             m_SequenceNumber      = null;
	private TransactionData  m_TransactionData     = null;
	private Amount           m_Amount              = null;
	private MerchantOptionList m_MerchantOptionList = null;
	private String           m_Language            = null;
}
