/*
 * Models a CashAdvance request in the FinTransaction function group and converts it between fields
 * and an XmlNode tree. The no-argument constructor presets the function group and function. The
 * XML constructor reads attributes and child elements into nullable fields, and toXmlNode emits
 * only the fields that are set, in a fixed order. The user id and amount travel as child elements,
 * and customer data, transaction data and merchant options are nested objects built from their own
 * elements. The nested Factory creates instances from received elements through the XML
 * constructor.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_CashAdvance extends SixmlMessage
{

    //
    // Constructor(s)
    //

    public Request_CashAdvance()
    {
        super();

        // Initialize members
        m_FunctionGroup = null;
        m_Function = null;
        m_SequenceNumber = null;
        m_UsrId = null;
        m_Amount = null;
        m_TransactionData = null;
        m_MerchantOptionList = null;
        m_CustomerData = null;
        m_Language = null;

        // Set constants
        setFunctionGroup("FinTransaction");
        // The sequence number, user id and amount stay null here, so toXmlNode omits them until
        // their setters are called.
        setFunction("CashAdvance");
    }

    public Request_CashAdvance(Request_CashAdvance rhs)
    {
        super(rhs);

        // Initialize members
        m_FunctionGroup = null;
        m_Function = null;
        m_SequenceNumber = null;
        m_UsrId = null;
        m_Amount = null;
        m_TransactionData = null;
        m_MerchantOptionList = null;
        m_CustomerData = null;
        m_Language = null;

        // Copy members
        m_FunctionGroup = rhs.m_FunctionGroup;
        m_Function = rhs.m_Function;
        m_SequenceNumber = rhs.m_SequenceNumber;
        m_UsrId = rhs.m_UsrId;
        // Each nested object is rebuilt through its own constructor when present, so the copy and
        // the original never share the same Amount, TransactionData, MerchantOptionList or
        // CustomerData instance; a null stays null.
        m_Amount = rhs.m_Amount != null ? new Amount(rhs.m_Amount) : null;
        m_TransactionData = rhs.m_TransactionData != null ? new TransactionData(rhs.m_TransactionData) : null;
        m_MerchantOptionList = rhs.m_MerchantOptionList != null ? new MerchantOptionList(rhs.m_MerchantOptionList) : null;
        m_CustomerData = rhs.m_CustomerData != null ? new CustomerData(rhs.m_CustomerData) : null;
        m_Language = rhs.m_Language;
    }

    public Request_CashAdvance(XmlNode elem)
    {
        // Initialize members
        m_FunctionGroup = null;
        // No constants are applied on this path, so FunctionGroup and Function remain null when
        // the element lacks those attributes.
        m_Function = null;
        m_SequenceNumber = null;
        m_UsrId = null;
        m_Amount = null;
        m_TransactionData = null;
        m_MerchantOptionList = null;
        m_CustomerData = null;
        m_Language = null;

        // Read members
        if( xmlHasAttribute(elem, "FunctionGroup") )
        {
            m_FunctionGroup = xmlGetAttribute(elem, "FunctionGroup");
        }
        if( xmlHasAttribute(elem, "Function") )
        {
            m_Function = xmlGetAttribute(elem, "Function");
        }
        if( xmlHasAttribute(elem, "SequenceNumber") )
        {
            // An empty attribute becomes 0 and an absent one stays null; for example
            // SequenceNumber="7" gives 7, and "x" throws NumberFormatException from
            // Long.parseLong.
            m_SequenceNumber = !xmlGetAttribute(elem, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(elem, "SequenceNumber")) : 0L;
        }
        if( xmlHasChild(elem, "sixml:UsrId") )
        {
            // Unlike SequenceNumber, UsrId comes from a child element's text, with the same
            // empty-means-0 rule: an element with text "15" gives 15, and an empty element gives
            // 0.
            m_UsrId = !xmlGetChild(elem, "sixml:UsrId").getTextContent().isEmpty() ? Long.parseLong(xmlGetChild(elem, "sixml:UsrId").getTextContent()) : 0L;
        }
        if( xmlHasChild(elem, "sixml:Amount") )
        {
            // Nested values are parsed by their own constructors from the matching child element,
            // so any format rules for those values live in those types.
            m_Amount = new Amount(xmlGetChild(elem, "sixml:Amount"));
        }
        if( xmlHasChild(elem, "sixml:TransactionData") )
        {
            m_TransactionData = new TransactionData(xmlGetChild(elem, "sixml:TransactionData"));
        }
        if( xmlHasChild(elem, "sixml:MerchantOptionList") )
        {
            m_MerchantOptionList = new MerchantOptionList(xmlGetChild(elem, "sixml:MerchantOptionList"));
        }
        if( xmlHasChild(elem, "sixml:CustomerData") )
        {
            m_CustomerData = new CustomerData(xmlGetChild(elem, "sixml:CustomerData"));
        }
        if( xmlHasChild(elem, "sixml:Language") )
        {
            m_Language = xmlGetChild(elem, "sixml:Language").getTextContent();
        }
    }

    //
    // Overrides
    //

    @Override
    public XmlNode toXmlNode()
    {
        // The element is built as attributes first, then children in the order UsrId, Amount,
        // TransactionData, MerchantOptionList, CustomerData, Language; a null field produces
        // neither an attribute nor a child.
        XmlNode elem = new XmlNode("sixml:Request");
        // The namespace declaration on the root lets the sixml-prefixed children resolve.
        xmlSetAttribute(elem, "xmlns:sixml", "http://www.worldline.com/");
        if( m_FunctionGroup != null )
        {
            xmlSetAttribute(elem, "FunctionGroup", m_FunctionGroup);
        }
        if( m_Function != null )
        {
            xmlSetAttribute(elem, "Function", m_Function);
        }
        if( m_SequenceNumber != null )
        {
            xmlSetAttribute(elem, "SequenceNumber", m_SequenceNumber.toString());
        }
        if( m_UsrId != null )
        {
            // The user id is written as the text of a child element, matching how the XML
            // constructor reads it.
            xmlAddChild(elem, "sixml:UsrId", m_UsrId.toString());
        }
        if( m_Amount != null )
        {
            xmlAddChild(elem, "sixml:Amount", m_Amount);
        }
        if( m_TransactionData != null )
        {
            xmlAddChild(elem, "sixml:TransactionData", m_TransactionData);
        }
        if( m_MerchantOptionList != null )
        {
            xmlAddChild(elem, "sixml:MerchantOptionList", m_MerchantOptionList);
        }
        if( m_CustomerData != null )
        {
            xmlAddChild(elem, "sixml:CustomerData", m_CustomerData);
        }
        if( m_Language != null )
        {
            xmlAddChild(elem, "sixml:Language", m_Language);
        }
        return elem;
    }

    //
    // Methods
    //

    public Amount getAmount()
    {
        // The held Amount itself is returned, so changing it changes what this request later
        // serialises.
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

    public Long getUsrId()
    {
        return m_UsrId;
    }

    /**
     * Null is accepted and simply removes the Amount child from the output.
     */
    public void setAmount(Amount amount)
    {
        this.m_Amount = amount;
    }

    public void setCustomerData(CustomerData customerData)
    {
        this.m_CustomerData = customerData;
    }

    public void setFunction(String function)
    {
        this.m_Function = function;
    }

    public void setFunctionGroup(String functionGroup)
    {
        this.m_FunctionGroup = functionGroup;
    }

    public void setLanguage(String language)
    {
        this.m_Language = language;
    }

    public void setMerchantOptionList(MerchantOptionList merchantOptionList)
    {
        this.m_MerchantOptionList = merchantOptionList;
    }

    public void setSequenceNumber(Long sequenceNumber)
    {
        this.m_SequenceNumber = sequenceNumber;
    }

    public void setTransactionData(TransactionData transactionData)
    {
        this.m_TransactionData = transactionData;
    }

    /**
     * A null user id drops the UsrId child element; 0 is still written as "0".
     */
    public void setUsrId(Long usrId)
    {
        this.m_UsrId = usrId;
    }

    //
    // Class Member(s)
    //

    private String m_FunctionGroup;
    private String m_Function;
    private Long m_SequenceNumber;
    private Long m_UsrId;
    private Amount m_Amount;
    private TransactionData m_TransactionData;
    private MerchantOptionList m_MerchantOptionList;
    private CustomerData m_CustomerData;
    private String m_Language;

    //
    // Class Factory
    //

    public static class Factory implements SixmlMessageFactories.Factory
    {

        //
        // Implements
        //

        @Override
        public SixmlMessage createMessage(XmlNode elem)
        {
            // Each call yields a new request parsed from the element, and parse errors propagate
            // to the caller.
            return new Request_CashAdvance(elem);
        }
    }
}
