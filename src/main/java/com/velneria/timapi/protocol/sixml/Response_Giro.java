/*
 * Converts a sixml:Response element with five attributes and up to six optional child elements to
 * and from nullable fields. The XmlNode constructor, reached directly or through the nested
 * Factory, fills only the fields whose attribute or child is present. toXmlNode emits only the
 * non-null fields under a new root element. The no-argument constructor presets the identifying
 * attributes for an outgoing message, and the copy constructor rebuilds nested parts while sharing
 * immutable values.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_Giro extends SixmlMessage {
    /**
     * Delegates to the XmlNode constructor, so a malformed numeric attribute surfaces here as a
     * NumberFormatException.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode in_xmlNode) {
            return new Response_Giro(in_xmlNode);
        }
    }
    /**
     * Applied only by the no-argument constructor in this class; parsed messages keep the
     * attribute values they arrive with, unchecked.
     */
    public static final String FUNCTION = "Giro";
    public static final String FUNCTIONGROUP = "FinTransaction";

    /**
     * Null in any field means not present, both after parsing and when serializing.
     */
    private String m_FunctionGroup = null;
    private String m_Function = null;
    private Long m_SequenceNumber = null;
    private Long m_ResultCode = null;
    private TimeDate m_TimeStamp = null;
    private Amount m_Amount = null;
    private AmountSaldo m_AmountSaldo = null;
    private String m_Disclaimer = null;
    private PrintData m_PrintData = null;
    private TransactionInformation m_TransactionInformation = null;
    private CardData m_CardData = null;

    /**
     * Sets only FunctionGroup and Function. Sequence number, result code and timestamp stay null
     * and are omitted from output until a setter fills them.
     */
    public Response_Giro() {
        this.setFunctionGroup(FUNCTIONGROUP);
        this.setFunction(FUNCTION);
    }

    /**
     * The five attribute values and the disclaimer string are copied by reference, which for the
     * TimeDate means both messages share one instance. Amount, AmountSaldo, PrintData,
     * TransactionInformation and CardData each get a new instance from their copy constructor when
     * non-null.
     */
    public Response_Giro(Response_Giro in_Instance) {

        super(in_Instance);

        m_FunctionGroup = in_Instance.m_FunctionGroup;
        m_Function = in_Instance.m_Function;
        m_SequenceNumber = in_Instance.m_SequenceNumber;
        m_ResultCode = in_Instance.m_ResultCode;
        m_TimeStamp = in_Instance.m_TimeStamp;

        m_Amount = (in_Instance.m_Amount != null)
                ? new Amount(in_Instance.m_Amount)
                : null;

        m_AmountSaldo = (in_Instance.m_AmountSaldo != null)
                ? new AmountSaldo(in_Instance.m_AmountSaldo)
                : null;

        m_Disclaimer = in_Instance.m_Disclaimer;

        m_PrintData = (in_Instance.m_PrintData != null)
                ? new PrintData(in_Instance.m_PrintData)
                : null;

        m_TransactionInformation = (in_Instance.m_TransactionInformation != null)
                ? new TransactionInformation(in_Instance.m_TransactionInformation)
                : null;

        m_CardData = (in_Instance.m_CardData != null)
                ? new CardData(in_Instance.m_CardData)
                : null;
    }

    /**
     * Does not chain to the no-argument constructor, so a node without FunctionGroup or Function
     * attributes leaves those fields null.
     */
    public Response_Giro(XmlNode in_xmlNode) {

        if (xmlHasAttribute(in_xmlNode, "FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(in_xmlNode, "FunctionGroup");
        }

        if (xmlHasAttribute(in_xmlNode, "Function")) {
            m_Function = xmlGetAttribute(in_xmlNode, "Function");
        }

        if (xmlHasAttribute(in_xmlNode, "SequenceNumber")) {
            // A present but empty attribute yields 0 and a missing one leaves null. For example,
            // SequenceNumber="7" gives 7, while a non-numeric value makes Long.parseLong throw.
            m_SequenceNumber = !xmlGetAttribute(in_xmlNode, "SequenceNumber").isEmpty()
                    ? Long.parseLong(xmlGetAttribute(in_xmlNode, "SequenceNumber"))
                    : 0;
        }

        if (xmlHasAttribute(in_xmlNode, "ResultCode")) {
            // An empty ResultCode becomes 0, so re-serializing writes "0" where the input had an
            // empty attribute.
            m_ResultCode = !xmlGetAttribute(in_xmlNode, "ResultCode").isEmpty()
                    ? Long.parseLong(xmlGetAttribute(in_xmlNode, "ResultCode"))
                    : 0;
        }

        if (xmlHasAttribute(in_xmlNode, "TimeStamp")) {
            // Uses the same pattern as toXmlNode, so timestamps round-trip in one layout.
            m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(in_xmlNode, "TimeStamp"));
        }

        if (xmlHasChild(in_xmlNode, "sixml:Amount")) {
            m_Amount = new Amount(xmlGetChild(in_xmlNode, "sixml:Amount"));
        }

        if (xmlHasChild(in_xmlNode, "sixml:AmountSaldo")) {
            m_AmountSaldo = new AmountSaldo(xmlGetChild(in_xmlNode, "sixml:AmountSaldo"));
        }

        if (xmlHasChild(in_xmlNode, "sixml:Disclaimer")) {
            // Kept as the child's text content only, since the disclaimer has no structure of its
            // own.
            m_Disclaimer = xmlGetChild(in_xmlNode, "sixml:Disclaimer").getTextContent();
        }

        if (xmlHasChild(in_xmlNode, "sixml:PrintData")) {
            m_PrintData = new PrintData(xmlGetChild(in_xmlNode, "sixml:PrintData"));
        }

        if (xmlHasChild(in_xmlNode, "sixml:TransactionInformation")) {
            m_TransactionInformation = new TransactionInformation(xmlGetChild(in_xmlNode, "sixml:TransactionInformation"));
        }

        if (xmlHasChild(in_xmlNode, "sixml:CardData")) {
            m_CardData = new CardData(xmlGetChild(in_xmlNode, "sixml:CardData"));
        }
    }

    @Override
    public XmlNode toXmlNode() {

        // A new root node is created on every call.
        final XmlNode xmlNode = new XmlNode("sixml:Response");

        // Set on every call regardless of field values, so the prefixed element names always have
        // their namespace declared.
        xmlSetAttribute(xmlNode, "xmlns:sixml", "http://www.worldline.com/");

        if (m_FunctionGroup != null) {
            xmlSetAttribute(xmlNode, "FunctionGroup", m_FunctionGroup);
        }

        if (m_Function != null) {
            xmlSetAttribute(xmlNode, "Function", m_Function);
        }

        if (m_SequenceNumber != null) {
            xmlSetAttribute(xmlNode, "SequenceNumber", m_SequenceNumber.toString());
        }

        if (m_ResultCode != null) {
            xmlSetAttribute(xmlNode, "ResultCode", m_ResultCode.toString());
        }

        if (m_TimeStamp != null) {
            xmlSetAttribute(xmlNode, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
        }

        // Child order here is Amount, AmountSaldo, Disclaimer, PrintData, TransactionInformation,
        // CardData, matching the order in which the XmlNode constructor reads them.
        if (m_Amount != null) {
            xmlAddChild(xmlNode, "sixml:Amount", m_Amount);
        }

        if (m_AmountSaldo != null) {
            xmlAddChild(xmlNode, "sixml:AmountSaldo", m_AmountSaldo);
        }

        if (m_Disclaimer != null) {
            xmlAddChild(xmlNode, "sixml:Disclaimer", m_Disclaimer);
        }

        if (m_PrintData != null) {
            xmlAddChild(xmlNode, "sixml:PrintData", m_PrintData);
        }

        if (m_TransactionInformation != null) {
            xmlAddChild(xmlNode, "sixml:TransactionInformation", m_TransactionInformation);
        }

        if (m_CardData != null) {
            xmlAddChild(xmlNode, "sixml:CardData", m_CardData);
        }

        return xmlNode;
    }

    /**
     * Returns the live part, not a copy, so changes through it show up in this message.
     */
    public Amount getAmount() {
        return m_Amount;
    }

    public AmountSaldo getAmountSaldo() {
        return m_AmountSaldo;
    }

    public CardData getCardData() {
        return m_CardData;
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

    /**
     * Passing null to any setter drops that item from toXmlNode output.
     */
    public void setAmount(Amount in_Amount) {
        m_Amount = in_Amount;
    }

    public void setAmountSaldo(AmountSaldo in_AmountSaldo) {
        m_AmountSaldo = in_AmountSaldo;
    }

    public void setCardData(CardData in_CardData) {
        m_CardData = in_CardData;
    }

    public void setDisclaimer(String in_Disclaimer) {
        m_Disclaimer = in_Disclaimer;
    }

    public void setFunction(String in_Function) {
        m_Function = in_Function;
    }

    public void setFunctionGroup(String in_FunctionGroup) {
        m_FunctionGroup = in_FunctionGroup;
    }

    public void setPrintData(PrintData in_PrintData) {
        m_PrintData = in_PrintData;
    }

    public void setResultCode(Long in_ResultCode) {
        m_ResultCode = in_ResultCode;
    }

    public void setSequenceNumber(Long in_SequenceNumber) {
        m_SequenceNumber = in_SequenceNumber;
    }

    public void setTimeStamp(TimeDate in_TimeStamp) {
        m_TimeStamp = in_TimeStamp;
    }

    public void setTransactionInformation(TransactionInformation in_TransactionInformation) {
        m_TransactionInformation = in_TransactionInformation;
    }
}
