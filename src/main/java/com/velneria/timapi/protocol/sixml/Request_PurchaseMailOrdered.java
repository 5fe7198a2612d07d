package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * SIXML request for function group "FinTransaction", function "PurchaseMailOrdered". It carries
 * the same fields as the forced acceptance request except for a tip amount. Null means absent
 * throughout.
 */
@SuppressWarnings("unused")
public class Request_PurchaseMailOrdered extends SixmlMessage
{
    /**
     * Constructor. For unmarshalling from xml data.
     * 
     * @param org XML node to read.
     */
    public Request_PurchaseMailOrdered(XmlNode org)
    {
        // Every field starts as null, so elements missing from the node remain null after parsing.
        m_FunctionGroup = null;
        m_Function = null;
        m_SequenceNumber = null;
        m_UsrId = null;
        m_Amount = null;
        m_TransactionData = null;
        m_MerchantOptionList = null;
        m_CustomerData = null;
        m_Language = null;

        if (xmlHasAttribute(org, "FunctionGroup"))
        {
            m_FunctionGroup = xmlGetAttribute(org, "FunctionGroup");
        }
        if (xmlHasAttribute(org, "Function"))
        {
            m_Function = xmlGetAttribute(org, "Function");
        }
        if (xmlHasAttribute(org, "SequenceNumber"))
        {
            // An empty SequenceNumber attribute is read as 0. Any other text must be a plain
            // decimal long, or Long.parseLong throws and construction fails. Examples: "" gives 0,
            // "7" gives 7, "x" throws.
            m_SequenceNumber = xmlGetAttribute(org, "SequenceNumber").isEmpty()? 0 : Long.parseLong(xmlGetAttribute(org, "SequenceNumber"));
        }
        if (xmlHasChild(org, "sixml:UsrId"))
        {
            // The UsrId element text follows the same rule: empty gives 0, and non-numeric text
            // throws.
            m_UsrId = xmlGetChild(org, "sixml:UsrId").getTextContent().isEmpty()? 0 : Long.parseLong(xmlGetChild(org, "sixml:UsrId").getTextContent());
        }
        if (xmlHasChild(org, "sixml:Amount"))
        {
            // Amount parses its own child node.
            m_Amount = new Amount(xmlGetChild(org, "sixml:Amount"));
        }
        if (xmlHasChild(org, "sixml:TransactionData"))
        {
            m_TransactionData = new TransactionData(xmlGetChild(org, "sixml:TransactionData"));
        }
        if (xmlHasChild(org, "sixml:MerchantOptionList"))
        {
            m_MerchantOptionList = new MerchantOptionList(xmlGetChild(org, "sixml:MerchantOptionList"));
        }
        if (xmlHasChild(org, "sixml:CustomerData"))
        {
            m_CustomerData = new CustomerData(xmlGetChild(org, "sixml:CustomerData"));
        }
        if (xmlHasChild(org, "sixml:Language"))
        {
            // The text is stored as is, so an empty element gives "" and not null.
            m_Language = xmlGetChild(org, "sixml:Language").getTextContent();
        }
    }

    /**
     * Constructor. For building TIM messages. Initializes request header.
     */
    public Request_PurchaseMailOrdered()
    {
        m_FunctionGroup = null;
        m_Function = null;
        m_SequenceNumber = null;
        m_UsrId = null;
        m_Amount = null;
        m_TransactionData = null;
        m_MerchantOptionList = null;
        m_CustomerData = null;
        m_Language = null;

        setFunctionGroup("FinTransaction");
        // Only FunctionGroup and Function are preset. Everything else is left null and omitted
        // from XML until a setter fills it.
        setFunction("PurchaseMailOrdered");
    }

    /**
     * Constructor. Copy constructor.
     * 
     * @param org Object to copy.
     */
    public Request_PurchaseMailOrdered(Request_PurchaseMailOrdered org)
    {
        // The base class copies its own state. The resets below are then replaced by the
        // original's values.
        super(org);
        m_FunctionGroup = null;
        m_Function = null;
        m_SequenceNumber = null;
        m_UsrId = null;
        m_Amount = null;
        m_TransactionData = null;
        m_MerchantOptionList = null;
        m_CustomerData = null;
        m_Language = null;

        // Strings and Longs can be shared because they are immutable. The nested objects are
        // rebuilt through their own constructors.
        m_FunctionGroup = org.m_FunctionGroup;
        m_Function = org.m_Function;
        m_SequenceNumber = org.m_SequenceNumber;
        m_UsrId = org.m_UsrId;
        m_Amount = org.m_Amount != null ? new Amount(org.m_Amount) : null;
        m_TransactionData = org.m_TransactionData != null ? new TransactionData(org.m_TransactionData) : null;
        m_MerchantOptionList = org.m_MerchantOptionList != null ? new MerchantOptionList(org.m_MerchantOptionList) : null;
        m_CustomerData = org.m_CustomerData != null ? new CustomerData(org.m_CustomerData) : null;
        m_Language = org.m_Language;
    }

    /**
     * @return XML node of the mail ordered purchase request.
     */
    @Override
    public XmlNode toXmlNode()
    {
        // Declaring the sixml prefix on the root makes the prefixed child names below valid.
        XmlNode localXmlnode = new XmlNode("sixml:Request");
        xmlSetAttribute(localXmlnode, "xmlns:sixml", "http://www.worldline.com/");

        // Null fields are left out entirely. The output order follows these lines, while parsing
        // looks children up by name.
        if (m_FunctionGroup != null) xmlSetAttribute(localXmlnode, "FunctionGroup", m_FunctionGroup);
        if (m_Function != null) xmlSetAttribute(localXmlnode, "Function", m_Function);
        if (m_SequenceNumber != null) xmlSetAttribute(localXmlnode, "SequenceNumber", m_SequenceNumber.toString());
        if (m_UsrId != null) xmlAddChild(localXmlnode, "sixml:UsrId", m_UsrId.toString());
        if (m_Amount != null) xmlAddChild(localXmlnode, "sixml:Amount", m_Amount);
        if (m_TransactionData != null) xmlAddChild(localXmlnode, "sixml:TransactionData", m_TransactionData);
        if (m_MerchantOptionList != null) xmlAddChild(localXmlnode, "sixml:MerchantOptionList", m_MerchantOptionList);
        if (m_CustomerData != null) xmlAddChild(localXmlnode, "sixml:CustomerData", m_CustomerData);
        if (m_Language != null) xmlAddChild(localXmlnode, "sixml:Language", m_Language);

        return localXmlnode;
    }

    /**
     * Object factory.
     */
    @SuppressWarnings("WeakerAccess")
    public static class Factory implements SixmlMessageFactories.Factory
    {
        /**
         * Entry point for the message registry to create this request type from XML.
         */
        @Override
        public SixmlMessage createMessage(XmlNode org)
        {
            return new Request_PurchaseMailOrdered(org);
        }
    }

    /**
     * Getter: Charged amount.
     * @return m_Amount Amount.
     */
    public Amount getAmount()
    {
        return m_Amount;
    }

    /**
     * Getter: Customer data to transmit data related to the customer.
     * @return m_CustomerData CustomerData.
     */
    public CustomerData getCustomerData()
    {
        return m_CustomerData;
    }

    /**
     * Getter: Function Name.
     * Function name
     * @return m_Function Function.
     */
    @Override
    public String getFunction()
    {
        return m_Function;
    }

    /**
     * Getter: Function Group.
     * Function group name
     * @return m_FunctionGroup FunctionGroup.
     */
    @Override
    public String getFunctionGroup()
    {
        return m_FunctionGroup;
    }

    /**
     * Getter: Language.
     * Language code
     * @return m_Language Language.
     */
    public String getLanguage()
    {
        return m_Language;
    }

    /**
     * Getter: Merchant option list to transmit merchant data and requests.
     * @return m_MerchantOptionList MerchantOptionList.
     */
    public MerchantOptionList getMerchantOptionList()
    {
        return m_MerchantOptionList;
    }

    /**
     * Getter: Sequence number of the message.
     * @return m_SequenceNumber Sequence number.
     */
    @Override
    public Long getSequenceNumber()
    {
        return m_SequenceNumber;
    }

    /**
     * Getter: Transaction data to transmit merchant and PoS specific data.
     * @return m_TransactionData TransactionData.
     */
    public TransactionData getTransactionData()
    {
        return m_TransactionData;
    }

    /**
     * Getter: User ID.
     * @return m_UsrId User ID.
     */
    public Long getUsrId()
    {
        return m_UsrId;
    }

    /**
     * Setter: Charged amount.
     * @param m_Amount Amount.
     */
    public void setAmount(Amount m_Amount)
    {
        this.m_Amount = m_Amount;
    }

    /**
     * Setter: Customer data to transmit data related to the customer.
     * @param m_CustomerData CustomerData.
     */
    public void setCustomerData(CustomerData m_CustomerData)
    {
        this.m_CustomerData = m_CustomerData;
    }

    /**
     * Setter: Function.
     * Function name
     * @param m_Function Function.
     */
    public void setFunction(String m_Function)
    {
        this.m_Function = m_Function;
    }

    /**
     * Setter: FunctionGroup.
     * Function group name
     * @param m_FunctionGroup FunctionGroup.
     */
    public void setFunctionGroup(String m_FunctionGroup)
    {
        this.m_FunctionGroup = m_FunctionGroup;
    }

    /**
     * Setter: Language.
     * Language code
     * @param m_Language Language.
     */
    public void setLanguage(String m_Language)
    {
        this.m_Language = m_Language;
    }

    /**
     * Setter: Merchant option list to transmit merchant data and requests.
     * @param m_MerchantOptionList MerchantOptionList.
     */
    public void setMerchantOptionList(MerchantOptionList m_MerchantOptionList)
    {
        this.m_MerchantOptionList = m_MerchantOptionList;
    }

    /**
     * Setter: Sequence number of the message.
     * @param m_SequenceNumber Sequence number.
     */
    public void setSequenceNumber(Long m_SequenceNumber)
    {
        // Null drops the SequenceNumber attribute from the next generated XML.
        this.m_SequenceNumber = m_SequenceNumber;
    }

    /**
     * Setter: Transaction data to transmit merchant and PoS specific data.
     * @param m_TransactionData TransactionData.
     */
    public void setTransactionData(TransactionData m_TransactionData)
    {
        this.m_TransactionData = m_TransactionData;
    }

    /**
     * Setter: User ID.
     * @param m_UsrId User ID.
     */
    public void setUsrId(Long m_UsrId)
    {
        this.m_UsrId = m_UsrId;
    }

    private String m_FunctionGroup;
    private String m_Function;
    private Long m_SequenceNumber;
    private Long m_UsrId;
    private Amount m_Amount;
    private TransactionData m_TransactionData;
    private MerchantOptionList m_MerchantOptionList;
    private CustomerData m_CustomerData;
    /**
     * Each field must appear in all three constructors and in toXmlNode, or it will be lost when
     * parsing, copying or writing.
     */
    private String m_Language;
}
