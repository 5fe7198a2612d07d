/*
 * Holds the reply to a mail-order purchase request and converts it to and from an XML message
 * tree. Three constructors fill the fields. The no-argument one presets the function group and
 * function, the copy constructor duplicates another instance, and the XmlNode constructor parses
 * attributes and sixml-prefixed child elements, leaving anything absent as null. toXmlNode
 * reverses the parse, writing only non-null fields under a sixml:Response element, so a parsed
 * message written back keeps the same set of present fields. Each field has a plain getter and
 * setter, and the nested Factory implements SixmlMessageFactories.Factory so code can build
 * instances from parsed nodes.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_PurchaseMailOrdered extends SixmlMessage {
    /**
     * Every field stays null until it is set, and null means the element or attribute is absent.
     * toXmlNode skips null fields, so a zero or empty value is kept distinct from a missing one.
     */
    private String m_FunctionGroup;
    private String m_Function;
    /**
     * Sequence number and result code are boxed Longs so that null can mark an absent attribute.
     */
    private Long m_SequenceNumber;
    private Long m_ResultCode;
    private TimeDate m_TimeStamp;
    private TransactionInformation m_TransactionInformation;
    private Amount m_Amount;
    private AmountDue m_AmountDue;
    private AmountDcc m_AmountDcc;
    private AmountSaldo m_AmountSaldo;
    private String m_DccDisclaimer;
    private String m_Disclaimer;
    private CardData m_CardData;
    private PrintData m_PrintData;
    private CustomerData m_CustomerData;

    /**
     * Builds a response to be filled by the setters. Only the function group and function are
     * preset, to FinTransaction and PurchaseMailOrdered, so toXmlNode emits those two attributes
     * even when nothing else is set.
     */
    public Response_PurchaseMailOrdered()
    {
        m_FunctionGroup = null;
        m_Function = null;
        m_SequenceNumber = null;
        m_ResultCode = null;
        m_TimeStamp = null;
        m_TransactionInformation = null;
        m_Amount = null;
        m_AmountDue = null;
        m_AmountDcc = null;
        m_AmountSaldo = null;
        m_DccDisclaimer = null;
        m_Disclaimer = null;
        m_CardData = null;
        m_PrintData = null;
        m_CustomerData = null;

        this.setFunctionGroup("FinTransaction");
        this.setFunction("PurchaseMailOrdered");
    }

    /**
     * Passes the source to the base-class copy constructor, then copies each field. Strings, Longs
     * and the TimeDate are shared by reference. Each non-null nested element is rebuilt through
     * its own copy constructor, so the copy gets its own nested objects. The preset function
     * values are not applied; the source's values, null included, are taken as they are.
     */
    public Response_PurchaseMailOrdered(Response_PurchaseMailOrdered a_Response_PurchaseMailOrdered)  {
        super(a_Response_PurchaseMailOrdered);

        m_FunctionGroup = null;
        m_Function = null;
        m_SequenceNumber = null;
        m_ResultCode = null;
        m_TimeStamp = null;
        m_TransactionInformation = null;
        m_Amount = null;
        m_AmountDue = null;
        m_AmountDcc = null;
        m_AmountSaldo = null;
        m_DccDisclaimer = null;
        m_Disclaimer = null;
        m_CardData = null;
        m_PrintData = null;
        m_CustomerData = null;

        m_FunctionGroup = a_Response_PurchaseMailOrdered.m_FunctionGroup;
        m_Function = a_Response_PurchaseMailOrdered.m_Function;
        m_SequenceNumber = a_Response_PurchaseMailOrdered.m_SequenceNumber;
        m_ResultCode = a_Response_PurchaseMailOrdered.m_ResultCode;
        m_TimeStamp = a_Response_PurchaseMailOrdered.m_TimeStamp;
        // The null checks mean a nested copy constructor is only called for elements that are
        // present; a null source field stays null.
        m_TransactionInformation = a_Response_PurchaseMailOrdered.m_TransactionInformation != null ? new TransactionInformation(a_Response_PurchaseMailOrdered.m_TransactionInformation) : null;
        m_Amount = a_Response_PurchaseMailOrdered.m_Amount != null ? new Amount(a_Response_PurchaseMailOrdered.m_Amount) : null;
        m_AmountDue = a_Response_PurchaseMailOrdered.m_AmountDue != null ? new AmountDue(a_Response_PurchaseMailOrdered.m_AmountDue) : null;
        m_AmountDcc = a_Response_PurchaseMailOrdered.m_AmountDcc != null ? new AmountDcc(a_Response_PurchaseMailOrdered.m_AmountDcc) : null;
        m_AmountSaldo = a_Response_PurchaseMailOrdered.m_AmountSaldo != null ? new AmountSaldo(a_Response_PurchaseMailOrdered.m_AmountSaldo) : null;
        m_DccDisclaimer = a_Response_PurchaseMailOrdered.m_DccDisclaimer;
        m_Disclaimer = a_Response_PurchaseMailOrdered.m_Disclaimer;
        m_CardData = a_Response_PurchaseMailOrdered.m_CardData != null ? new CardData(a_Response_PurchaseMailOrdered.m_CardData) : null;
        m_PrintData = a_Response_PurchaseMailOrdered.m_PrintData != null ? new PrintData(a_Response_PurchaseMailOrdered.m_PrintData) : null;
        m_CustomerData = a_Response_PurchaseMailOrdered.m_CustomerData != null ? new CustomerData(a_Response_PurchaseMailOrdered.m_CustomerData) : null;
    }

    /**
     * Parses a response from an XML node. Unlike the no-argument constructor, it presets no
     * function values, so a node lacking the FunctionGroup or Function attribute yields null for
     * that field. Children are looked up by their sixml-prefixed names, and a missing child leaves
     * its field null.
     */
    public Response_PurchaseMailOrdered(XmlNode a_Node) {
        m_FunctionGroup = null;
        m_Function = null;
        m_SequenceNumber = null;
        m_ResultCode = null;
        m_TimeStamp = null;
        m_TransactionInformation = null;
        m_Amount = null;
        m_AmountDue = null;
        m_AmountDcc = null;
        m_AmountSaldo = null;
        m_DccDisclaimer = null;
        m_Disclaimer = null;
        m_CardData = null;
        m_PrintData = null;
        m_CustomerData = null;

        if (xmlHasAttribute(a_Node, "FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(a_Node, "FunctionGroup");
        }

        if (xmlHasAttribute(a_Node, "Function")) {
            m_Function = xmlGetAttribute(a_Node, "Function");
        }

        // An empty attribute becomes 0 rather than null, so SequenceNumber="" and
        // SequenceNumber="0" both read as 0, while "42" reads as 42. Text that Long.parseLong
        // cannot read throws NumberFormatException out of the constructor.
        if (xmlHasAttribute(a_Node, "SequenceNumber")) {
            m_SequenceNumber = !xmlGetAttribute(a_Node, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(a_Node, "SequenceNumber")) : Long.parseLong("0");
        }

        // ResultCode follows the same rule: present but empty gives 0, and absent gives null.
        if (xmlHasAttribute(a_Node, "ResultCode")) {
            m_ResultCode = !xmlGetAttribute(a_Node, "ResultCode").isEmpty() ? Long.parseLong(xmlGetAttribute(a_Node, "ResultCode")) : Long.parseLong("0");
        }

        // This pattern must match the one in toXmlNode so that a timestamp written by this class
        // parses back.
        if (xmlHasAttribute(a_Node, "TimeStamp")) {
            m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(a_Node, "TimeStamp"));
        }

        // Each nested element parses its own child node, so that element's layout is handled by
        // its own class.
        if (xmlHasChild(a_Node, "sixml:TransactionInformation")) {
            m_TransactionInformation = new TransactionInformation(xmlGetChild(a_Node, "sixml:TransactionInformation"));
        }

        if (xmlHasChild(a_Node, "sixml:Amount")) {
            m_Amount = new Amount(xmlGetChild(a_Node, "sixml:Amount"));
        }

        if (xmlHasChild(a_Node, "sixml:AmountDue")) {
            m_AmountDue = new AmountDue(xmlGetChild(a_Node, "sixml:AmountDue"));
        }

        if (xmlHasChild(a_Node, "sixml:AmountDcc")) {
            m_AmountDcc = new AmountDcc(xmlGetChild(a_Node, "sixml:AmountDcc"));
        }

        if (xmlHasChild(a_Node, "sixml:AmountSaldo")) {
            m_AmountSaldo = new AmountSaldo(xmlGetChild(a_Node, "sixml:AmountSaldo"));
        }

        // The disclaimers are kept as the element's plain text content, not as nested objects.
        if (xmlHasChild(a_Node, "sixml:DccDisclaimer")) {
            m_DccDisclaimer = xmlGetChild(a_Node, "sixml:DccDisclaimer").getTextContent();
        }

        if (xmlHasChild(a_Node, "sixml:Disclaimer")) {
            m_Disclaimer = xmlGetChild(a_Node, "sixml:Disclaimer").getTextContent();
        }

        if (xmlHasChild(a_Node, "sixml:CardData")) {
            m_CardData = new CardData(xmlGetChild(a_Node, "sixml:CardData"));
        }

        if (xmlHasChild(a_Node, "sixml:PrintData")) {
            m_PrintData = new PrintData(xmlGetChild(a_Node, "sixml:PrintData"));
        }

        if (xmlHasChild(a_Node, "sixml:CustomerData")) {
            m_CustomerData = new CustomerData(xmlGetChild(a_Node, "sixml:CustomerData"));
        }
    }


    /**
     * Writes the fields under a sixml:Response element and declares the sixml namespace on it.
     * Children are added in a fixed order: TransactionInformation, the four amounts, the two
     * disclaimers, CardData, PrintData, CustomerData. A null field is left out, so a freshly
     * constructed instance produces only the FunctionGroup and Function attributes.
     */
    @Override
    public XmlNode toXmlNode()
    {
        XmlNode l_Node = new XmlNode("sixml:Response");
        xmlSetAttribute(l_Node, "xmlns:sixml", "http://www.worldline.com/");
        if (m_FunctionGroup != null)
        {
            xmlSetAttribute(l_Node, "FunctionGroup", m_FunctionGroup);
        }

        if (m_Function != null)
        {
            xmlSetAttribute(l_Node, "Function", m_Function);
        }

        if (m_SequenceNumber != null)
        {
            // Numbers are written with Long.toString, so a value parsed from an empty attribute
            // comes back as "0", not as an empty string.
            xmlSetAttribute(l_Node, "SequenceNumber", m_SequenceNumber.toString());
        }

        if (m_ResultCode != null)
        {
            xmlSetAttribute(l_Node, "ResultCode", m_ResultCode.toString());
        }

        if (m_TimeStamp != null)
        {
            // This uses the same pattern as the parse in the XmlNode constructor, so the value
            // round-trips.
            xmlSetAttribute(l_Node, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
        }

        if (m_TransactionInformation != null)
        {
            xmlAddChild(l_Node, "sixml:TransactionInformation", m_TransactionInformation);
        }

        if (m_Amount != null)
        {
            xmlAddChild(l_Node, "sixml:Amount", m_Amount);
        }

        if (m_AmountDue != null)
        {
            xmlAddChild(l_Node, "sixml:AmountDue", m_AmountDue);
        }

        if (m_AmountDcc != null)
        {
            xmlAddChild(l_Node, "sixml:AmountDcc", m_AmountDcc);
        }

        if (m_AmountSaldo != null)
        {
            xmlAddChild(l_Node, "sixml:AmountSaldo", m_AmountSaldo);
        }

        // The string fields go through the xmlAddChild overload that takes a String, while the
        // other children pass the nested object.
        if (m_DccDisclaimer != null)
        {
            xmlAddChild(l_Node, "sixml:DccDisclaimer", m_DccDisclaimer);
        }

        if (m_Disclaimer != null)
        {
            xmlAddChild(l_Node, "sixml:Disclaimer", m_Disclaimer);
        }

        if (m_CardData != null)
        {
            xmlAddChild(l_Node, "sixml:CardData", m_CardData);
        }

        if (m_PrintData != null)
        {
            xmlAddChild(l_Node, "sixml:PrintData", m_PrintData);
        }

        if (m_CustomerData != null)
        {
            xmlAddChild(l_Node, "sixml:CustomerData", m_CustomerData);
        }

        return l_Node;
    }

    /**
     * Getters return the stored reference, not a copy, and return null when the element was
     * absent.
     */
    public Amount getAmount()
    {
        return m_Amount;
    }

    public AmountDcc getAmountDcc()
    {
        return m_AmountDcc;
    }

    public AmountDue getAmountDue()
    {
        return m_AmountDue;
    }

    public AmountSaldo getAmountSaldo()
    {
        return m_AmountSaldo;
    }

    public CardData getCardData()
    {
        return m_CardData;
    }

    public CustomerData getCustomerData()
    {
        return m_CustomerData;
    }

    public String getDccDisclaimer()
    {
        return m_DccDisclaimer;
    }

    public String getDisclaimer()
    {
        return m_Disclaimer;
    }

    /**
     * These four getters override accessors declared in SixmlMessage and return null when the
     * attribute was absent.
     */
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

    public PrintData getPrintData()
    {
        return m_PrintData;
    }

    /**
     * A result code of 0 can come from an empty attribute as well as an explicit 0; null means the
     * attribute was absent.
     */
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

    public TransactionInformation getTransactionInformation()
    {
        return m_TransactionInformation;
    }

    /**
     * Setters store the given reference as is, with no copy and no null check. Passing null
     * removes that element from toXmlNode's output.
     */
    public void setAmount(Amount a_Amount)
    {
        m_Amount = a_Amount;
    }

    public void setAmountDcc(AmountDcc a_amountDcc)
    {
        m_AmountDcc = a_amountDcc;
    }

    public void setAmountDue(AmountDue a_amountDue)
    {
        m_AmountDue = a_amountDue;
    }

    public void setAmountSaldo(AmountSaldo a_amountSaldo)
    {
        m_AmountSaldo = a_amountSaldo;
    }

    public void setCardData(CardData a_cardData)
    {
        m_CardData = a_cardData;
    }

    public void setCustomerData(CustomerData a_CustomerData)
    {
        m_CustomerData = a_CustomerData;
    }

    public void setDccDisclaimer(String a_DccDisclaimer)
    {
        m_DccDisclaimer = a_DccDisclaimer;
    }

    public void setDisclaimer(String a_Disclaimer)
    {
        m_Disclaimer = a_Disclaimer;
    }

    /**
     * Changing the function or function group here changes the attributes that toXmlNode writes.
     * Nothing resets them to the values preset by the no-argument constructor.
     */
    public void setFunction(String a_Function)
    {
        m_Function = a_Function;
    }

    public void setFunctionGroup(String a_FunctionGroup)
    {
        m_FunctionGroup = a_FunctionGroup;
    }

    public void setPrintData(PrintData a_PrintData)
    {
        m_PrintData = a_PrintData;
    }

    public void setResultCode(Long a_ResultCode)
    {
        m_ResultCode = a_ResultCode;
    }

    public void setSequenceNumber(Long a_SequenceNumber)
    {
        m_SequenceNumber = a_SequenceNumber;
    }

    public void setTimeStamp(TimeDate a_TimeStamp)
    {
        m_TimeStamp = a_TimeStamp;
    }

    public void setTransactionInformation(TransactionInformation a_TransactionInformation)
    {
        m_TransactionInformation = a_TransactionInformation;
    }

    /**
     * Lets code that holds a SixmlMessageFactories.Factory build this response from a parsed node.
     * It does no checking of its own, so all parsing rules and exceptions come from the XmlNode
     * constructor.
     */
    public static class Factory
            implements SixmlMessageFactories.Factory
    {
        @Override
        public SixmlMessage createMessage(XmlNode a_MessageNode)
        {
            return new Response_PurchaseMailOrdered(a_MessageNode);
        }
    }
}
