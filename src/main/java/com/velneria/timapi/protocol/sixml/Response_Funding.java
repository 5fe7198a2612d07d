/*
 * Maps a sixml:Response element with five attributes and up to ten optional child elements onto
 * nullable fields, and rebuilds that element from the fields. Incoming XML is read by the XmlNode
 * constructor, which the nested Factory also calls, and outgoing XML comes from toXmlNode. A null
 * field means the item is absent: parsing leaves a field null when its attribute or child is
 * missing, and toXmlNode writes only non-null fields. The no-argument constructor presets the
 * identifying attributes for an outgoing message, and the copy constructor gives the nested parts
 * fresh instances.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_Funding extends SixmlMessage {
    /**
     * Creates the message from a parsed node through the XmlNode constructor, so the same
     * null-on-absent and number-parsing rules apply.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode in_xmlNode) {
             return new Response_Funding(in_xmlNode);
        }
    }

    /**
     * Within this class these constants are used only by the no-argument constructor; the parsing
     * constructor keeps whatever the attributes say and never compares them with these values.
     */
    public static final String FUNCTION = "Funding";
    public static final String FUNCTIONGROUP = "FinTransaction";

    /**
     * Every field starts null and stays null unless a constructor or setter fills it, and a null
     * field keeps its attribute or child out of toXmlNode output.
     */
    private String m_FunctionGroup = null;
    private String m_Function = null;
    private Long m_SequenceNumber = null;
    private Long m_ResultCode = null;
    private TimeDate m_TimeStamp = null;
    private TransactionInformation m_TransactionInformation = null;
    private Amount m_Amount = null;
    private AmountDue m_AmountDue = null;
    private AmountDcc m_AmountDcc = null;
    private AmountSaldo m_AmountSaldo = null;
    private String m_DccDisclaimer = null;
    private String m_Disclaimer = null;
    private CardData m_CardData = null;
    private PrintData m_PrintData = null;
    private CustomerData m_CustomerData = null;

    /**
     * Presets only the two identifying attributes, so a freshly built message serializes with them
     * while every other field stays null until set.
     */
    public Response_Funding() {
        this.setFunctionGroup(FUNCTIONGROUP);
        this.setFunction(FUNCTION);
    }

    /**
     * Strings and Longs are immutable, so copying their references is enough. The TimeDate
     * reference is shared with the source rather than rebuilt. Each non-null nested part is
     * rebuilt through its own copy constructor, and null parts stay null.
     */
    public Response_Funding(Response_Funding in_Instance) {
        super(in_Instance);

        m_FunctionGroup = in_Instance.m_FunctionGroup;
        m_Function = in_Instance.m_Function;
        m_SequenceNumber = in_Instance.m_SequenceNumber;
        m_ResultCode = in_Instance.m_ResultCode;
        m_TimeStamp = in_Instance.m_TimeStamp;

        m_TransactionInformation = (in_Instance.m_TransactionInformation != null)
            ? new TransactionInformation(in_Instance.m_TransactionInformation)
            : null;

        m_Amount = (in_Instance.m_Amount != null)
            ? new Amount(in_Instance.m_Amount)
            : null;

        m_AmountDue = (in_Instance.m_AmountDue != null)
            ? new AmountDue(in_Instance.m_AmountDue)
            : null;

        m_AmountDcc = (in_Instance.m_AmountDcc != null)
            ? new AmountDcc(in_Instance.m_AmountDcc)
            : null;

        m_AmountSaldo = (in_Instance.m_AmountSaldo != null)
            ? new AmountSaldo(in_Instance.m_AmountSaldo)
            : null;

        m_DccDisclaimer = in_Instance.m_DccDisclaimer;
        m_Disclaimer = in_Instance.m_Disclaimer;

        m_CardData = (in_Instance.m_CardData != null)
            ? new CardData(in_Instance.m_CardData)
            : null;

        m_PrintData = (in_Instance.m_PrintData != null)
            ? new PrintData(in_Instance.m_PrintData)
            : null;

        m_CustomerData = (in_Instance.m_CustomerData != null)
            ? new CustomerData(in_Instance.m_CustomerData)
            : null;
    }

    /**
     * Does not chain to the no-argument constructor, so FunctionGroup and Function are null when
     * the node lacks those attributes rather than taking the class constants.
     */
    public Response_Funding(XmlNode in_xmlNode) {

        if (xmlHasAttribute(in_xmlNode, "FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(in_xmlNode, "FunctionGroup");
        }

        if (xmlHasAttribute(in_xmlNode, "Function")) {
            m_Function = xmlGetAttribute(in_xmlNode, "Function");
        }

        if (xmlHasAttribute(in_xmlNode, "SequenceNumber")) {
            // An empty attribute becomes 0 and a missing one leaves null. For example,
            // SequenceNumber="" gives 0 and "42" gives 42, while "abc" makes Long.parseLong throw
            // NumberFormatException and aborts construction.
            m_SequenceNumber = !xmlGetAttribute(in_xmlNode, "SequenceNumber").isEmpty()
                    ? Long.parseLong(xmlGetAttribute(in_xmlNode, "SequenceNumber"))
                    : 0;
        }

        if (xmlHasAttribute(in_xmlNode, "ResultCode")) {
            // Follows the same rule as SequenceNumber, so an empty ResultCode read as 0 is written
            // back by toXmlNode as "0", not as an empty attribute.
            m_ResultCode = !xmlGetAttribute(in_xmlNode, "ResultCode").isEmpty()
                    ? Long.parseLong(xmlGetAttribute(in_xmlNode, "ResultCode"))
                    : 0;
        }

        if (xmlHasAttribute(in_xmlNode, "TimeStamp")) {
            // Uses the same pattern string as toXmlNode, so a parsed timestamp is written back in
            // the same layout.
            m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(in_xmlNode, "TimeStamp"));
        }

        if (xmlHasChild(in_xmlNode, "sixml:TransactionInformation")) {
            m_TransactionInformation =
                    new TransactionInformation(xmlGetChild(in_xmlNode, "sixml:TransactionInformation"));
        }

        if (xmlHasChild(in_xmlNode, "sixml:Amount")) {
            m_Amount =
                    new Amount(xmlGetChild(in_xmlNode, "sixml:Amount"));
        }

        if (xmlHasChild(in_xmlNode, "sixml:AmountDue")) {
            m_AmountDue = new AmountDue(xmlGetChild(in_xmlNode, "sixml:AmountDue"));
        }

        if (xmlHasChild(in_xmlNode, "sixml:AmountDcc")) {
            m_AmountDcc = new AmountDcc(xmlGetChild(in_xmlNode, "sixml:AmountDcc"));
        }

        if (xmlHasChild(in_xmlNode, "sixml:AmountSaldo")) {
            m_AmountSaldo = new AmountSaldo(xmlGetChild(in_xmlNode, "sixml:AmountSaldo"));
        }

        if (xmlHasChild(in_xmlNode, "sixml:DccDisclaimer")) {
            // Disclaimers are stored as the child element's plain text content rather than as a
            // nested object.
            m_DccDisclaimer = xmlGetChild(in_xmlNode, "sixml:DccDisclaimer").getTextContent();
        }

        if (xmlHasChild(in_xmlNode, "sixml:Disclaimer")) {
            m_Disclaimer = xmlGetChild(in_xmlNode, "sixml:Disclaimer").getTextContent();
        }

        if (xmlHasChild(in_xmlNode, "sixml:CardData")) {
            m_CardData = new CardData(xmlGetChild(in_xmlNode, "sixml:CardData"));
        }

        if (xmlHasChild(in_xmlNode, "sixml:PrintData")) {
            m_PrintData = new PrintData(xmlGetChild(in_xmlNode, "sixml:PrintData"));
        }

        if (xmlHasChild(in_xmlNode, "sixml:CustomerData")) {
            m_CustomerData = new CustomerData(xmlGetChild(in_xmlNode, "sixml:CustomerData"));
        }
    }

    @Override
    public XmlNode toXmlNode() {
        // Builds a fresh root node on every call, whatever the current field values are.
        final XmlNode xmlNode = new XmlNode("sixml:Response");

        // The namespace declaration is set unconditionally, so every output binds the sixml prefix
        // used by the element and child names.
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

        // Children are appended in the same order the XML constructor reads them:
        // TransactionInformation, the four amount parts, the two disclaimers, CardData, PrintData
        // and CustomerData.
        if (m_TransactionInformation != null) {
            xmlAddChild(xmlNode, "sixml:TransactionInformation", m_TransactionInformation);
        }

        if (m_Amount != null) {
            xmlAddChild(xmlNode, "sixml:Amount", this.m_Amount);
        }


        if (m_AmountDue != null) {
            xmlAddChild(xmlNode, "sixml:AmountDue", m_AmountDue);
        }

        if (m_AmountDcc != null) {
            xmlAddChild(xmlNode, "sixml:AmountDcc", m_AmountDcc);
        }

        if (m_AmountSaldo != null) {
            xmlAddChild(xmlNode, "sixml:AmountSaldo", m_AmountSaldo);
        }

        if (m_DccDisclaimer != null) {
            xmlAddChild(xmlNode, "sixml:DccDisclaimer", m_DccDisclaimer);
        }

        if (m_Disclaimer != null) {
            xmlAddChild(xmlNode, "sixml:Disclaimer", m_Disclaimer);
        }

        if (m_CardData != null) {
            xmlAddChild(xmlNode, "sixml:CardData", m_CardData);
        }

        if (m_PrintData != null) {
            xmlAddChild(xmlNode, "sixml:PrintData", m_PrintData);
        }

        if (m_CustomerData != null) {
            xmlAddChild(xmlNode, "sixml:CustomerData", m_CustomerData);
        }

        return xmlNode;
    }

    /**
     * Getters return the stored object itself rather than a copy, so mutating a returned part
     * changes this message and its later toXmlNode output.
     */
    public com.velneria.timapi.protocol.sixml.Amount getAmount() {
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
     * Setters accept null, which removes the corresponding attribute or child from the next
     * toXmlNode output.
     */
    public void setAmount(com.velneria.timapi.protocol.sixml.Amount in_Amount) {
        m_Amount = in_Amount;
    }
    public void setAmountDcc(AmountDcc in_AmountDcc) {
        m_AmountDcc = in_AmountDcc;
    }
    public void setAmountDue(AmountDue in_AmountDue) {
        m_AmountDue = in_AmountDue;
    }
    public void setAmountSaldo(AmountSaldo in_AmountSaldo) {
        m_AmountSaldo = in_AmountSaldo;
    }
    public void setCardData(CardData in_CardData) {
        m_CardData = in_CardData;
    }
    public void setCustomerData(CustomerData in_CustomerData) {
        m_CustomerData = in_CustomerData;
    }
    public void setDccDisclaimer(String in_m_DccDisclaimer) {
        m_DccDisclaimer = in_m_DccDisclaimer;
    }
    public void setDisclaimer(String in_m_Disclaimer) {
        m_Disclaimer = in_m_Disclaimer;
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
