/*
 * Holds the fields of the FinTransaction/DebtRecovery response and converts them to and from an
 * XmlNode tree. Five attributes carry the header values, and eight optional child elements carry
 * the transaction, amount, card, print and customer parts. Disclaimer is plain text, while the
 * other children are nested types that parse themselves from their own node. The parse constructor
 * and toXmlNode use the same element names and time stamp pattern. The Factory lets callers build
 * this type from a node without naming it.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_DebtRecovery extends SixmlMessage {

    private String m_FunctionGroup = null;
    private String m_Function = null;
    private Long m_SequenceNumber = null;
    private Long m_ResultCode = null;
    private TimeDate m_TimeStamp = null;
    private TransactionInformation m_TransactionInformation = null;
    private Amount m_Amount = null;
    private AmountDue m_AmountDue = null;
    private AmountSaldo m_AmountSaldo = null;
    /**
     * Stored as plain text: it is read from the Disclaimer element's text content and written back
     * as a text child rather than as a nested type.
     */
    private String m_Disclaimer = null;
    private CardData m_CardData = null;
    private PrintData m_PrintData = null;
    private CustomerData m_CustomerData = null;

    /**
     * Sets the group and function names that identify this response; every other field is null
     * until a setter or the parser fills it.
     */
    public Response_DebtRecovery() {
        super();
        setFunctionGroup("FinTransaction");
        setFunction("DebtRecovery");
    }

    /**
     * Strings, numbers and the TimeDate are shared by reference. Each non-null nested part is
     * rebuilt through its own copy constructor, and null parts stay null.
     */
    public Response_DebtRecovery(Response_DebtRecovery m) {
        super(m);
        m_FunctionGroup = m.m_FunctionGroup;
        m_Function = m.m_Function;
        m_SequenceNumber = m.m_SequenceNumber;
        m_ResultCode = m.m_ResultCode;
        m_TimeStamp = m.m_TimeStamp;
        m_TransactionInformation = (m.m_TransactionInformation != null) ? new TransactionInformation(m.m_TransactionInformation) : null;
        m_Amount = (m.m_Amount != null) ? new Amount(m.m_Amount) : null;
        m_AmountDue = (m.m_AmountDue != null) ? new AmountDue(m.m_AmountDue) : null;
        m_AmountSaldo = (m.m_AmountSaldo != null) ? new AmountSaldo(m.m_AmountSaldo) : null;
        m_Disclaimer = m.m_Disclaimer;
        m_CardData = (m.m_CardData != null) ? new CardData(m.m_CardData) : null;
        m_PrintData = (m.m_PrintData != null) ? new PrintData(m.m_PrintData) : null;
        m_CustomerData = (m.m_CustomerData != null) ? new CustomerData(m.m_CustomerData) : null;
    }

    /**
     * Sets no default names: if FunctionGroup or Function is missing from the node, that field
     * stays null, unlike after the no-argument constructor.
     */
    public Response_DebtRecovery(XmlNode x) {
        super();
        if (xmlHasAttribute(x, "FunctionGroup")) { m_FunctionGroup = xmlGetAttribute(x, "FunctionGroup"); }
        if (xmlHasAttribute(x, "Function")) { m_Function = xmlGetAttribute(x, "Function"); }
        // Empty text yields 0, so SequenceNumber="" and SequenceNumber="0" give the same result.
        // Text such as "abc" makes Long.parseLong throw NumberFormatException, and no message is
        // built.
        if (xmlHasAttribute(x, "SequenceNumber")) { m_SequenceNumber = (!xmlGetAttribute(x, "SequenceNumber").isEmpty()) ? Long.parseLong(xmlGetAttribute(x, "SequenceNumber")) : 0; }
        if (xmlHasAttribute(x, "ResultCode")) { m_ResultCode = (!xmlGetAttribute(x, "ResultCode").isEmpty()) ? Long.parseLong(xmlGetAttribute(x, "ResultCode")) : 0; }
        // Parsed with the same pattern that toXmlNode formats with, so a read followed by a
        // re-write keeps one layout.
        if (xmlHasAttribute(x, "TimeStamp")) { m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(x, "TimeStamp")); }
        if (xmlHasChild(x, "sixml:TransactionInformation")) { m_TransactionInformation = new TransactionInformation(xmlGetChild(x, "sixml:TransactionInformation")); }
        if (xmlHasChild(x, "sixml:Amount")) { m_Amount = new Amount(xmlGetChild(x, "sixml:Amount")); }
        if (xmlHasChild(x, "sixml:AmountDue")) { m_AmountDue = new AmountDue(xmlGetChild(x, "sixml:AmountDue")); }
        if (xmlHasChild(x, "sixml:AmountSaldo")) { m_AmountSaldo = new AmountSaldo(xmlGetChild(x, "sixml:AmountSaldo")); }
        if (xmlHasChild(x, "sixml:Disclaimer")) { m_Disclaimer = xmlGetChild(x, "sixml:Disclaimer").getTextContent(); }
        if (xmlHasChild(x, "sixml:CardData")) { m_CardData = new CardData(xmlGetChild(x, "sixml:CardData")); }
        if (xmlHasChild(x, "sixml:PrintData")) { m_PrintData = new PrintData(xmlGetChild(x, "sixml:PrintData")); }
        if (xmlHasChild(x, "sixml:CustomerData")) { m_CustomerData = new CustomerData(xmlGetChild(x, "sixml:CustomerData")); }
    }

    @Override
    public XmlNode toXmlNode() {
        // Writes the header attributes first and then the children in a fixed order, skipping null
        // fields. An object from the no-argument constructor therefore produces only the
        // xmlns:sixml, FunctionGroup and Function attributes.
        XmlNode x = new XmlNode("sixml:Response");
        xmlSetAttribute(x, "xmlns:sixml", "http://www.worldline.com/");
        if (m_FunctionGroup != null) { xmlSetAttribute(x, "FunctionGroup", m_FunctionGroup); }
        if (m_Function != null) { xmlSetAttribute(x, "Function", m_Function); }
        if (m_SequenceNumber != null) { xmlSetAttribute(x, "SequenceNumber", m_SequenceNumber.toString()); }
        if (m_ResultCode != null) { xmlSetAttribute(x, "ResultCode", m_ResultCode.toString()); }
        if (m_TimeStamp != null) { xmlSetAttribute(x, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ")); }
        if (m_TransactionInformation != null) { xmlAddChild(x, "sixml:TransactionInformation", m_TransactionInformation); }
        if (m_Amount != null) { xmlAddChild(x, "sixml:Amount", m_Amount); }
        if (m_AmountDue != null) { xmlAddChild(x, "sixml:AmountDue", m_AmountDue); }
        if (m_AmountSaldo != null) { xmlAddChild(x, "sixml:AmountSaldo", m_AmountSaldo); }
        // Passes the string itself, so the element carries the disclaimer as text rather than as
        // nested fields.
        if (m_Disclaimer != null) { xmlAddChild(x, "sixml:Disclaimer", m_Disclaimer); }
        if (m_CardData != null) { xmlAddChild(x, "sixml:CardData", m_CardData); }
        if (m_PrintData != null) { xmlAddChild(x, "sixml:PrintData", m_PrintData); }
        if (m_CustomerData != null) { xmlAddChild(x, "sixml:CustomerData", m_CustomerData); }
        return x;
    }


    /**
     * Getters hand back the stored references, not copies; use the copy constructor to get a
     * separate message object.
     */
    public Amount getAmount() {
        return m_Amount;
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
     * Setters accept null, which drops the matching element or attribute from toXmlNode output.
     */
    public void setAmount(Amount value) {
        m_Amount = value;
    }

    public void setAmountDue(AmountDue value) {
        m_AmountDue = value;
    }

    public void setAmountSaldo(AmountSaldo value) {
        m_AmountSaldo = value;
    }

    public void setCardData(CardData value) {
        m_CardData = value;
    }

    public void setCustomerData(CustomerData value) {
        m_CustomerData = value;
    }

    public void setDisclaimer(String value) {
        m_Disclaimer = value;
    }

    public void setFunction(String value) {
        m_Function = value;
    }

    public void setFunctionGroup(String value) {
        m_FunctionGroup = value;
    }

    public void setPrintData(PrintData value) {
        m_PrintData = value;
    }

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
     * Delegates to the XmlNode constructor, so missing fields and number parsing failures behave
     * exactly as they do there.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode x) {
            return new Response_DebtRecovery(x);
        }
    }
}
