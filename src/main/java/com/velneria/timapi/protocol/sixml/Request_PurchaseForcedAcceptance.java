package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * SIXML request for function group "FinTransaction", function "PurchaseForcedAcceptance". Every
 * field is optional: null means the attribute or child element is absent, both when parsing and
 * when writing XML.
 */
@SuppressWarnings("unused")
public class Request_PurchaseForcedAcceptance extends SixmlMessage
{
    /**
     * Constructor. For unmarshalling from xml data.
     * 
     * @param org XML node to read.
     */
    public Request_PurchaseForcedAcceptance(XmlNode org)
    {
        // Start with every field null so that anything missing from the node stays null rather
        // than being given a default.
        m_FunctionGroup = null;
        m_Function = null;
        m_SequenceNumber = null;
        m_UsrId = null;
        m_Amount = null;
        m_AmountTip = null;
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
            // An empty attribute becomes 0 instead of failing. Text that is not a plain decimal
            // long (for example "12a" or " 5") makes Long.parseLong throw NumberFormatException,
            // which aborts the whole constructor. Examples: "" gives 0, "42" gives 42.
            m_SequenceNumber = xmlGetAttribute(org, "SequenceNumber").isEmpty()? 0 : Long.parseLong(xmlGetAttribute(org, "SequenceNumber"));
        }
        if (xmlHasChild(org, "sixml:UsrId"))
        {
            // Same rule as SequenceNumber, applied to the child element's text: empty text gives
            // 0, and non-numeric text throws.
            m_UsrId = xmlGetChild(org, "sixml:UsrId").getTextContent().isEmpty()? 0 : Long.parseLong(xmlGetChild(org, "sixml:UsrId").getTextContent());
        }
        if (xmlHasChild(org, "sixml:Amount"))
        {
            // Nested elements are handed to their own types, which parse the child node
            // themselves.
            m_Amount = new Amount(xmlGetChild(org, "sixml:Amount"));
        }
        if (xmlHasChild(org, "sixml:AmountTip"))
        {
            m_AmountTip = new AmountTip(xmlGetChild(org, "sixml:AmountTip"));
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
            // Language is kept as raw text, so an empty element yields "" and not null.
            m_Language = xmlGetChild(org, "sixml:Language").getTextContent();
        }
    }

    /**
     * Constructor. For building TIM messages. Initializes request header.
     */
    public Request_PurchaseForcedAcceptance()
    {
        m_FunctionGroup = null;
        m_Function = null;
        m_SequenceNumber = null;
        m_UsrId = null;
        m_Amount = null;
        m_AmountTip = null;
        m_TransactionData = null;
        m_MerchantOptionList = null;
        m_CustomerData = null;
        m_Language = null;

        // Only the header identity is set. SequenceNumber and all body fields stay null until a
        // setter is called, and toXmlNode leaves out whatever is still null.
        setFunctionGroup("FinTransaction");
        setFunction("PurchaseForcedAcceptance");
    }

    /**
     * Constructor. Copy constructor.
     * 
     * @param org Object to copy.
     */
    public Request_PurchaseForcedAcceptance(Request_PurchaseForcedAcceptance org)
    {
        // The base state is copied first. The nulls below are then overwritten by the original's
        // values.
        super(org);
        m_FunctionGroup = null;
        m_Function = null;
        m_SequenceNumber = null;
        m_UsrId = null;
        m_Amount = null;
        m_AmountTip = null;
        m_TransactionData = null;
        m_MerchantOptionList = null;
        m_CustomerData = null;
        m_Language = null;

        // Strings and Longs are immutable in Java, so sharing them is enough. The nested objects
        // below are rebuilt through their own constructors.
        m_FunctionGroup = org.m_FunctionGroup;
        m_Function = org.m_Function;
        m_SequenceNumber = org.m_SequenceNumber;
        m_UsrId = org.m_UsrId;
        m_Amount = org.m_Amount != null ? new Amount(org.m_Amount) : null;
        m_AmountTip = org.m_AmountTip != null ? new AmountTip(org.m_AmountTip) : null;
        m_TransactionData = org.m_TransactionData != null ? new TransactionData(org.m_TransactionData) : null;
        m_MerchantOptionList = org.m_MerchantOptionList != null ? new MerchantOptionList(org.m_MerchantOptionList) : null;
        m_CustomerData = org.m_CustomerData != null ? new CustomerData(org.m_CustomerData) : null;
        m_Language = org.m_Language;
    }

    /**
     * @return XML node of the forced acceptance request.
     */
    @Override
    public XmlNode toXmlNode()
    {
        // The sixml prefix is declared on the root, so every "sixml:" child name added below
        // resolves against it.
        XmlNode localXmlnode = new XmlNode("sixml:Request");
        xmlSetAttribute(localXmlnode, "xmlns:sixml", "http://www.worldline.com/");

        // Null fields are skipped, so a round trip through the parsing constructor yields the same
        // nulls. Children are written in the order of these lines. The parsing constructor looks
        // children up by name and does not depend on this order.
        if (m_FunctionGroup != null) xmlSetAttribute(localXmlnode, "FunctionGroup", m_FunctionGroup);
        if (m_Function != null) xmlSetAttribute(localXmlnode, "Function", m_Function);
        if (m_SequenceNumber != null) xmlSetAttribute(localXmlnode, "SequenceNumber", m_SequenceNumber.toString());
        if (m_UsrId != null) xmlAddChild(localXmlnode, "sixml:UsrId", m_UsrId.toString());
        if (m_Amount != null) xmlAddChild(localXmlnode, "sixml:Amount", m_Amount);
        if (m_AmountTip != null) xmlAddChild(localXmlnode, "sixml:AmountTip", m_AmountTip);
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
         * Lets the message registry build this request from an incoming XML node without naming
         * the class.
         */
        @Override
        public SixmlMessage createMessage(XmlNode org)
        {
            return new Request_PurchaseForcedAcceptance(org);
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
     * Getter: Gratuity amount.
     * @return m_AmountTip AmountTip.
     */
    public AmountTip getAmountTip()
    {
        return m_AmountTip;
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
     * Setter: Gratuity amount.
     * @param m_AmountTip AmountTip.
     */
    public void setAmountTip(AmountTip m_AmountTip)
    {
        this.m_AmountTip = m_AmountTip;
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
        // Passing null removes the SequenceNumber attribute from the next toXmlNode output.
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
        // Passing null removes the UsrId element from the next toXmlNode output.
        this.m_UsrId = m_UsrId;
    }

    /**
     * Field order matches the XML layout in toXmlNode. A new field must be added to all three
     * constructors and to toXmlNode.
     */
    private String m_FunctionGroup;
    private String m_Function;
    private Long m_SequenceNumber;
    private Long m_UsrId;
    private Amount m_Amount;
    private AmountTip m_AmountTip;
    private TransactionData m_TransactionData;
    private MerchantOptionList m_MerchantOptionList;
    private CustomerData m_CustomerData;
    private String m_Language;
}
