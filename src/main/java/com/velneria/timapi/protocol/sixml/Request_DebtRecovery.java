/*
 * Models the request whose default function group and function are FinTransaction and DebtRecovery
 * as a message object that can be built in code, copied, read from an XML node and written back as
 * a sixml:Request element. A null field means the value is absent throughout. The XmlNode
 * constructor sets only the fields whose attribute or child is present, and toXmlNode writes only
 * the non-null fields. Factory lets generic parsing code obtain this type from a node. Nested
 * objects are held by reference, except in the copy constructor, which rebuilds them.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Debt recovery.
 */
public class Request_DebtRecovery extends SixmlMessage {

    /**
     * Every field starts null, so a message made by the XmlNode constructor keeps null for
     * anything the node lacks.
     */
    private String                     m_FunctionGroup         = null;
    private String                     m_Function              = null;
    private Long                       m_SequenceNumber        = null;
    private Long                       m_UsrId                 = null;
    /**
     * Nested structures are written as sixml: child elements; the field holds whatever object was
     * passed to the setter, not a copy of it.
     */
    private Amount                     m_Amount                = null;
    private TransactionData            m_TransactionData       = null;
    private MerchantOptionList         m_MerchantOptionList    = null;
    private CustomerData               m_CustomerData          = null;
    private String                     m_Language              = null;

    /**
     * Default constructor.
     */
    public Request_DebtRecovery() {
        // The identifying attributes are preset through the setters here only; the XmlNode
        // constructor does not preset them, so a parsed node without them leaves both null.
        super();
        setFunctionGroup("FinTransaction");
        setFunction("DebtRecovery");
    }

    /**
     * Copy constructor.
     */
    public Request_DebtRecovery(Request_DebtRecovery message) {
        // Long and String values are shared as they are because they are immutable. Each nested
        // object is rebuilt through its own copy constructor instead of being shared, and a null
        // source field stays null.
        super(message);
        m_FunctionGroup = message.m_FunctionGroup;
        m_Function = message.m_Function;
        m_SequenceNumber = message.m_SequenceNumber;
        m_UsrId = message.m_UsrId;
        m_Amount = message.m_Amount != null ? new Amount(message.m_Amount) : null;
        m_TransactionData = message.m_TransactionData != null ? new TransactionData(message.m_TransactionData) : null;
        m_MerchantOptionList = message.m_MerchantOptionList != null ? new MerchantOptionList(message.m_MerchantOptionList) : null;
        m_CustomerData = message.m_CustomerData != null ? new CustomerData(message.m_CustomerData) : null;
        m_Language = message.m_Language;
    }

    /**
     * XmlNode constructor.
     */
    public Request_DebtRecovery(XmlNode xml) {
        // Each value is checked and read on its own, so a partial node gives a partial message
        // rather than failing.
        super();
        if (xmlHasAttribute(xml, "FunctionGroup"))
            m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
        if (xmlHasAttribute(xml, "Function"))
            m_Function = xmlGetAttribute(xml, "Function");
        // An empty attribute is mapped to 0 instead of being parsed. For example, "" gives 0 and
        // "17" gives 17, while "x" makes Long.parseLong throw NumberFormatException out of this
        // constructor.
        if (xmlHasAttribute(xml, "SequenceNumber"))
            m_SequenceNumber = (xmlGetAttribute(xml, "SequenceNumber").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(xml, "SequenceNumber")));
        // The same rule applies to element text: an empty UsrId gives 0, and non-numeric text
        // throws NumberFormatException.
        if (xmlHasChild(xml, "sixml:UsrId"))
            m_UsrId = (xmlGetChild(xml, "sixml:UsrId").getTextContent().isEmpty() ? 0 : Long.parseLong(xmlGetChild(xml, "sixml:UsrId").getTextContent()));
        if (xmlHasChild(xml, "sixml:Amount"))
            m_Amount = new Amount(xmlGetChild(xml, "sixml:Amount"));
        if (xmlHasChild(xml, "sixml:TransactionData"))
            m_TransactionData = new TransactionData(xmlGetChild(xml, "sixml:TransactionData"));
        if (xmlHasChild(xml, "sixml:MerchantOptionList"))
            m_MerchantOptionList = new MerchantOptionList(xmlGetChild(xml, "sixml:MerchantOptionList"));
        if (xmlHasChild(xml, "sixml:CustomerData"))
            m_CustomerData = new CustomerData(xmlGetChild(xml, "sixml:CustomerData"));
        if (xmlHasChild(xml, "sixml:Language"))
            m_Language = xmlGetChild(xml, "sixml:Language").getTextContent();
    }

    /**
     * Protocol factory.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        /**
         * Only delegates to the XmlNode constructor, so a parse error there reaches the caller
         * unchanged.
         */
        @Override
        public SixmlMessage createMessage(XmlNode xml) {
            return new Request_DebtRecovery(xml);
        }
    }

    /**
     * Protocol serialization.
     */
    @Override
    public XmlNode toXmlNode() {
        // The root is sixml:Request, and the namespace declaration is added before anything else
        // regardless of field values. Every later attribute or child depends on its field being
        // non-null.
        XmlNode xml = new XmlNode("sixml:Request");
        xmlSetAttribute(xml, "xmlns:sixml", "http://www.worldline.com/");
        if (m_FunctionGroup != null)
            xmlSetAttribute(xml, "FunctionGroup", m_FunctionGroup);
        if (m_Function != null)
            xmlSetAttribute(xml, "Function", m_Function);
        if (m_SequenceNumber != null)
            xmlSetAttribute(xml, "SequenceNumber", m_SequenceNumber.toString());
        if (m_UsrId != null)
            xmlAddChild(xml, "sixml:UsrId", m_UsrId.toString());
        // Children are appended in a fixed order: UsrId, Amount, TransactionData,
        // MerchantOptionList, CustomerData, Language. Moving these blocks changes the element
        // order in the output.
        if (m_Amount != null)
            xmlAddChild(xml, "sixml:Amount", m_Amount);
        if (m_TransactionData != null)
            xmlAddChild(xml, "sixml:TransactionData", m_TransactionData);
        if (m_MerchantOptionList != null)
            xmlAddChild(xml, "sixml:MerchantOptionList", m_MerchantOptionList);
        if (m_CustomerData != null)
            xmlAddChild(xml, "sixml:CustomerData", m_CustomerData);
        if (m_Language != null)
            xmlAddChild(xml, "sixml:Language", m_Language);
        return xml;
    }

    /**
     * Accessor methods.
     */
    public Amount getAmount() {
        // Getters hand out the stored object itself, so changes made through the returned
        // reference appear in the next serialization.
        return m_Amount;
    }

    public CustomerData getCustomerData() {
        return m_CustomerData;
    }

    @Override
    public String getFunction() {
        return m_Function;
    }

    @Override
    public String getFunctionGroup() {
        return m_FunctionGroup;
    }

    public String getLanguage() {
        return m_Language;
    }

    public MerchantOptionList getMerchantOptionList() {
        return m_MerchantOptionList;
    }

    @Override
    public Long getSequenceNumber() {
        return m_SequenceNumber;
    }

    public TransactionData getTransactionData() {
        return m_TransactionData;
    }

    public Long getUsrId() {
        return m_UsrId;
    }

    /**
     * Passing null removes the Amount element from later toXmlNode output.
     */
    public void setAmount(Amount value) {
        m_Amount = value;
    }

    public void setCustomerData(CustomerData value) {
        m_CustomerData = value;
    }

    public void setFunction(String value) {
        m_Function = value;
    }

    public void setFunctionGroup(String value) {
        m_FunctionGroup = value;
    }

    public void setLanguage(String value) {
        m_Language = value;
    }

    public void setMerchantOptionList(MerchantOptionList value) {
        m_MerchantOptionList = value;
    }

    /**
     * A null value drops the SequenceNumber attribute; any other value is written in decimal
     * through Long.toString.
     */
    public void setSequenceNumber(Long value) {
        m_SequenceNumber = value;
    }

    public void setTransactionData(TransactionData value) {
        m_TransactionData = value;
    }

    public void setUsrId(Long value) {
        m_UsrId = value;
    }

}
