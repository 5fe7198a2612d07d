/*
 * Models a sixml response to a phone-authorized purchase and moves it between XML and Java
 * objects. An instance comes from one of three places: the no-argument constructor with the
 * function fields preset, the copy constructor, or the node constructor, which reads attributes
 * and child elements. toXmlNode writes the non-null fields back out as attributes and child
 * elements of a sixml:Response element. The nested Factory lets generic message-creation code
 * build this type from a parsed node. Each field is independent, and null always means "absent":
 * it is never written.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_PurchasePhoneAuthorized extends SixmlMessage {
    /*
     * Attributes
     */
    private String m_FunctionGroup = null;
    private String m_Function = null;
    /**
     * Boxed so that null can mean "attribute missing". An empty attribute is parsed as 0 instead.
     */
    private Long m_SequenceNumber = null;
    private Long m_ResultCode = null;
    private TimeDate m_TimeStamp = null;

    /*
     * Child nodes
     */
    private TransactionInformation m_TransactionInformation = null;
    private Amount m_Amount = null;
    private AmountDue m_AmountDue = null;
    private AmountTip m_AmountTip = null;
    private AmountDcc m_AmountDcc = null;
    private AmountSaldo m_AmountSaldo = null;
    /**
     * Held as plain text, unlike most children, which are typed objects that parse and serialize
     * themselves.
     */
    private String m_DccDisclaimer = null;
    private String m_Disclaimer = null;
    private CardData m_CardData = null;
    private PrintData m_PrintData = null;
    private CustomerData m_CustomerData = null;

    /*
     * Constructors
     */
    public Response_PurchasePhoneAuthorized() {
        // Only this constructor presets the function identity. The copy constructor takes the
        // source's values, and the node constructor leaves these fields null when the attributes
        // are missing.
        setFunctionGroup("FinTransaction");
        setFunction("PurchasePhoneAuthorized");
    }

    public Response_PurchasePhoneAuthorized(Response_PurchasePhoneAuthorized source) {
        // The base state is copied first; the fields below are then copied from the same source.
        super(source);

        m_FunctionGroup = source.m_FunctionGroup;
        m_Function = source.m_Function;
        m_SequenceNumber = source.m_SequenceNumber;
        m_ResultCode = source.m_ResultCode;
        // The TimeDate reference is assigned directly, so the copy and the source refer to the
        // same TimeDate instance.
        m_TimeStamp = source.m_TimeStamp;
        // Each non-null child is rebuilt through its type's copy constructor, so the copy holds
        // its own child instances rather than the source's.
        m_TransactionInformation = (source.m_TransactionInformation != null) ? new TransactionInformation(
                source.m_TransactionInformation) : null;
        m_Amount = (source.m_Amount != null) ? new Amount(source.m_Amount) : null;
        m_AmountDue = (source.m_AmountDue != null) ? new AmountDue(source.m_AmountDue) : null;
        m_AmountTip = (source.m_AmountTip != null) ? new AmountTip(source.m_AmountTip) : null;
        m_AmountDcc = (source.m_AmountDcc != null) ? new AmountDcc(source.m_AmountDcc) : null;
        m_AmountSaldo = (source.m_AmountSaldo != null) ? new AmountSaldo(source.m_AmountSaldo) : null;
        m_DccDisclaimer = source.m_DccDisclaimer;
        m_Disclaimer = source.m_Disclaimer;
        m_CardData = (source.m_CardData != null) ? new CardData(source.m_CardData) : null;
        m_PrintData = (source.m_PrintData != null) ? new PrintData(source.m_PrintData) : null;
        m_CustomerData = (source.m_CustomerData != null) ? new CustomerData(source.m_CustomerData) : null;
    }

    /**
     * The node constructor sets no defaults. Any attribute or child missing from the node leaves
     * its field null, and toXmlNode then omits it.
     */
    public Response_PurchasePhoneAuthorized(XmlNode node) {
        if (xmlHasAttribute(node, "FunctionGroup"))
            m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
        if (xmlHasAttribute(node, "Function"))
            m_Function = xmlGetAttribute(node, "Function");
        // Example: SequenceNumber="42" gives 42L, and SequenceNumber="" gives 0L. A non-numeric
        // value makes Long.parseLong throw NumberFormatException, which escapes from the
        // constructor.
        if (xmlHasAttribute(node, "SequenceNumber"))
            m_SequenceNumber = !xmlGetAttribute(node, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(
                    node, "SequenceNumber")) : 0L;
        if (xmlHasAttribute(node, "ResultCode"))
            m_ResultCode = !xmlGetAttribute(node, "ResultCode").isEmpty() ? Long.parseLong(xmlGetAttribute(node,
                    "ResultCode")) : 0L;
        // The pattern is date digits, a literal T, time digits and a zone offset. toXmlNode
        // formats with the same pattern, so the value can be read back.
        if (xmlHasAttribute(node, "TimeStamp"))
            m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(node, "TimeStamp"));

        // Children are looked up by prefixed name. Each typed child parses its own subtree from
        // the node handed to it.
        if (xmlHasChild(node, "sixml:TransactionInformation"))
            m_TransactionInformation = new TransactionInformation(xmlGetChild(node,
                    "sixml:TransactionInformation"));
        if (xmlHasChild(node, "sixml:Amount"))
            m_Amount = new Amount(xmlGetChild(node, "sixml:Amount"));
        if (xmlHasChild(node, "sixml:AmountDue"))
            m_AmountDue = new AmountDue(xmlGetChild(node, "sixml:AmountDue"));
        if (xmlHasChild(node, "sixml:AmountTip"))
            m_AmountTip = new AmountTip(xmlGetChild(node, "sixml:AmountTip"));
        if (xmlHasChild(node, "sixml:AmountDcc"))
            m_AmountDcc = new AmountDcc(xmlGetChild(node, "sixml:AmountDcc"));
        if (xmlHasChild(node, "sixml:AmountSaldo"))
            m_AmountSaldo = new AmountSaldo(xmlGetChild(node, "sixml:AmountSaldo"));
        // Only the text content is kept; any attributes on the disclaimer element are dropped.
        if (xmlHasChild(node, "sixml:DccDisclaimer"))
            m_DccDisclaimer = xmlGetChild(node, "sixml:DccDisclaimer").getTextContent();
        if (xmlHasChild(node, "sixml:Disclaimer"))
            m_Disclaimer = xmlGetChild(node, "sixml:Disclaimer").getTextContent();
        if (xmlHasChild(node, "sixml:CardData"))
            m_CardData = new CardData(xmlGetChild(node, "sixml:CardData"));
        if (xmlHasChild(node, "sixml:PrintData"))
            m_PrintData = new PrintData(xmlGetChild(node, "sixml:PrintData"));
        if (xmlHasChild(node, "sixml:CustomerData"))
            m_CustomerData = new CustomerData(xmlGetChild(node, "sixml:CustomerData"));
    }

    /*
     * Operations
     */
    @Override
    public XmlNode toXmlNode() {
        // The element name is the same for every response. The FunctionGroup and Function
        // attributes are what identify this message.
        XmlNode node = new XmlNode("sixml:Response");

        // The namespace declaration is written before the other attributes and does not depend on
        // any field.
        xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
        if (m_FunctionGroup != null)
            xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup);
        if (m_Function != null)
            xmlSetAttribute(node, "Function", m_Function);
        // A value that was parsed from an empty attribute is written back as "0", not as an empty
        // string.
        if (m_SequenceNumber != null)
            xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString());
        if (m_ResultCode != null)
            xmlSetAttribute(node, "ResultCode", m_ResultCode.toString());
        if (m_TimeStamp != null)
            xmlSetAttribute(node, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));

        // Children are written in the order of these checks. Reordering them changes the element
        // order in the output.
        if (m_TransactionInformation != null)
            xmlAddChild(node, "sixml:TransactionInformation", m_TransactionInformation);
        if (m_Amount != null)
            xmlAddChild(node, "sixml:Amount", m_Amount);
        if (m_AmountDue != null)
            xmlAddChild(node, "sixml:AmountDue", m_AmountDue);
        if (m_AmountTip != null)
            xmlAddChild(node, "sixml:AmountTip", m_AmountTip);
        if (m_AmountDcc != null)
            xmlAddChild(node, "sixml:AmountDcc", m_AmountDcc);
        if (m_AmountSaldo != null)
            xmlAddChild(node, "sixml:AmountSaldo", m_AmountSaldo);
        // The String overload of xmlAddChild is used here to emit a text element. The typed
        // children above pass the object itself.
        if (m_DccDisclaimer != null)
            xmlAddChild(node, "sixml:DccDisclaimer", m_DccDisclaimer);
        if (m_Disclaimer != null)
            xmlAddChild(node, "sixml:Disclaimer", m_Disclaimer);
        if (m_CardData != null)
            xmlAddChild(node, "sixml:CardData", m_CardData);
        if (m_PrintData != null)
            xmlAddChild(node, "sixml:PrintData", m_PrintData);
        if (m_CustomerData != null)
            xmlAddChild(node, "sixml:CustomerData", m_CustomerData);
        return node;
    }

    /*
     * Selectors and iterators
     */
    public Amount getAmount() {
        // Getters return the stored reference without copying it. A caller that mutates a returned
        // child changes this message, and any getter returns null when its field is absent.
        return m_Amount;
    }

    public AmountDcc getAmountDcc() {
        return m_AmountDcc;
    }

    public AmountDue getAmountDue() {
        return m_AmountDue;
    }

    public AmountSaldo getAmountSaldo() {
        return m_AmountSaldo;
    }

    public AmountTip getAmountTip() {
        return m_AmountTip;
    }

    public CardData getCardData() {
        return m_CardData;
    }

    public CustomerData getCustomerData() {
        return m_CustomerData;
    }

    public String getDccDisclaimer() {
        return m_DccDisclaimer;
    }

    public String getDisclaimer() {
        return m_Disclaimer;
    }

    @Override
    public String getFunction() {
        return m_Function;
    }

    @Override
    public String getFunctionGroup() {
        return m_FunctionGroup;
    }

    public PrintData getPrintData() {
        return m_PrintData;
    }

    /**
     * The result is null when the parsed node had no ResultCode attribute, and 0 when the
     * attribute was empty.
     */
    @Override
    public Long getResultCode() {
        return m_ResultCode;
    }

    @Override
    public Long getSequenceNumber() {
        return m_SequenceNumber;
    }

    public TimeDate getTimeStamp() {
        return m_TimeStamp;
    }

    public TransactionInformation getTransactionInformation() {
        return m_TransactionInformation;
    }

    /*
     * Mutators
     */
    public void setAmount(Amount value) {
        // Setters store the reference as given. Passing null removes that element from later
        // toXmlNode output.
        m_Amount = value;
    }

    public void setAmountDcc(AmountDcc value) {
        m_AmountDcc = value;
    }

    public void setAmountDue(AmountDue value) {
        m_AmountDue = value;
    }

    public void setAmountSaldo(AmountSaldo value) {
        m_AmountSaldo = value;
    }

    public void setAmountTip(AmountTip value) {
        m_AmountTip = value;
    }

    public void setCardData(CardData value) {
        m_CardData = value;
    }

    public void setCustomerData(CustomerData value) {
        m_CustomerData = value;
    }

    public void setDccDisclaimer(String value) {
        m_DccDisclaimer = value;
    }

    public void setDisclaimer(String value) {
        m_Disclaimer = value;
    }

    /**
     * This value and FunctionGroup become the attributes that identify the message in toXmlNode,
     * so changing them changes how the output is labelled.
     */
    public void setFunction(String value) {
        m_Function = value;
    }

    public void setFunctionGroup(String value) {
        m_FunctionGroup = value;
    }

    public void setPrintData(PrintData value) {
        m_PrintData = value;
    }

    /**
     * Setting null drops the ResultCode attribute from serialization.
     */
    public void setResultCode(Long value) {
        m_ResultCode = value;
    }

    public void setSequenceNumber(Long value) {
        m_SequenceNumber = value;
    }

    public void setTimeStamp(TimeDate value) {
        m_TimeStamp = value;
    }

    public void setTransactionInformation(TransactionInformation value) {
        m_TransactionInformation = value;
    }

    /**
     * Connects this message type to the SixmlMessageFactories.Factory interface, so code that
     * holds only a parsed node can create the message.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode node) {
            // Each call builds a new instance through the node constructor, so parse exceptions
            // such as NumberFormatException reach the caller.
            return new Response_PurchasePhoneAuthorized(node);
        }
    }
}
