/*
 * Models a reversal response message: it can be built as a new response with its function
 * identifiers preset, copied from another instance, or read from a parsed XmlNode, and toXmlNode
 * turns it back into XML. Every field is nullable, and null means "absent". The XML constructor
 * sets a field only when its attribute or child element exists, and toXmlNode writes only non-null
 * fields, so reading a node and writing it again keeps the same set of known items. Scalar header
 * values travel as attributes of the root element, while amounts, transaction details, print data,
 * customer data and disclaimer texts travel as child elements.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_Reversal extends SixmlMessage {

    private String m_FunctionGroup = null;
    private String m_Function = null;
    private Long m_SequenceNumber = null;
    private Long m_ResultCode = null;
    private TimeDate m_TimeStamp = null;
    private TransactionInformation m_TransactionInformation = null;
    private Amount m_Amount = null;
    private AmountDcc m_AmountDcc = null;
    private AmountSaldo m_AmountSaldo = null;
    private String m_DccDisclaimer = null;
    private String m_Disclaimer = null;
    private PrintData m_PrintData = null;
    private CustomerData m_CustomerData = null;

    /**
     * Presets FunctionGroup "FinTransaction" and Function "Reversal" so a new response carries
     * these identifying attributes when serialized. All other fields stay null and are left out of
     * the XML until a setter fills them.
     */
    public Response_Reversal() {
        setFunctionGroup("FinTransaction");
        setFunction("Reversal");
    }

    /**
     * Nested objects are copied through their own copy constructors, so editing the copy's
     * amounts, print data or customer data does not change the source. The String, Long and
     * TimeDate references are assigned directly rather than copied. A null nested object in the
     * source stays null in the copy.
     */
    public Response_Reversal(Response_Reversal copyFrom) {
        super(copyFrom);

        this.m_FunctionGroup = copyFrom.m_FunctionGroup;
        this.m_Function = copyFrom.m_Function;
        this.m_SequenceNumber = copyFrom.m_SequenceNumber;
        this.m_ResultCode = copyFrom.m_ResultCode;
        this.m_TimeStamp = copyFrom.m_TimeStamp;
        this.m_TransactionInformation = copyFrom.m_TransactionInformation != null ? new TransactionInformation(copyFrom.m_TransactionInformation) : null;
        this.m_Amount = copyFrom.m_Amount != null ? new Amount(copyFrom.m_Amount) : null;
        this.m_AmountDcc = copyFrom.m_AmountDcc != null ? new AmountDcc(copyFrom.m_AmountDcc) : null;
        this.m_AmountSaldo = copyFrom.m_AmountSaldo != null ? new AmountSaldo(copyFrom.m_AmountSaldo) : null;
        this.m_DccDisclaimer = copyFrom.m_DccDisclaimer;
        this.m_Disclaimer = copyFrom.m_Disclaimer;
        this.m_PrintData = copyFrom.m_PrintData != null ? new PrintData(copyFrom.m_PrintData) : null;
        this.m_CustomerData = copyFrom.m_CustomerData != null ? new CustomerData(copyFrom.m_CustomerData) : null;
    }

    /**
     * Unlike the no-argument constructor, this one applies no defaults: if the node lacks
     * FunctionGroup or Function, those fields remain null and toXmlNode will omit them.
     */
    public Response_Reversal(XmlNode xmlParent) {
        if (xmlHasAttribute(xmlParent, "FunctionGroup"))
            this.m_FunctionGroup = xmlGetAttribute(xmlParent, "FunctionGroup");
        if (xmlHasAttribute(xmlParent, "Function"))
            this.m_Function = xmlGetAttribute(xmlParent, "Function");
        // An empty attribute becomes 0 rather than staying null. For example, SequenceNumber=""
        // gives 0 and SequenceNumber="17" gives 17. Any non-numeric text makes Long.parseLong
        // throw NumberFormatException, which aborts the whole constructor.
        if (xmlHasAttribute(xmlParent, "SequenceNumber"))
            this.m_SequenceNumber = xmlGetAttribute(xmlParent, "SequenceNumber").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(xmlParent, "SequenceNumber"));
        if (xmlHasAttribute(xmlParent, "ResultCode"))
            this.m_ResultCode = xmlGetAttribute(xmlParent, "ResultCode").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(xmlParent, "ResultCode"));
        // Uses the same pattern that toXmlNode formats with, so a timestamp read here is written
        // back in the same shape.
        if (xmlHasAttribute(xmlParent, "TimeStamp"))
            this.m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(xmlParent, "TimeStamp"));
        // Each present child element is handed to the matching type's XmlNode constructor, which
        // parses its own contents.
        if (xmlHasChild(xmlParent, "sixml:TransactionInformation"))
            this.m_TransactionInformation = new TransactionInformation(xmlGetChild(xmlParent, "sixml:TransactionInformation"));
        if (xmlHasChild(xmlParent, "sixml:Amount"))
            this.m_Amount = new Amount(xmlGetChild(xmlParent, "sixml:Amount"));
        if (xmlHasChild(xmlParent, "sixml:AmountDcc"))
            this.m_AmountDcc = new AmountDcc(xmlGetChild(xmlParent, "sixml:AmountDcc"));
        if (xmlHasChild(xmlParent, "sixml:AmountSaldo"))
            this.m_AmountSaldo = new AmountSaldo(xmlGetChild(xmlParent, "sixml:AmountSaldo"));
        // Both disclaimers are kept as the child element's plain text rather than as nested
        // objects, and toXmlNode writes them back as text children.
        if (xmlHasChild(xmlParent, "sixml:DccDisclaimer"))
            this.m_DccDisclaimer = xmlGetChild(xmlParent, "sixml:DccDisclaimer").getTextContent();
        if (xmlHasChild(xmlParent, "sixml:Disclaimer"))
            this.m_Disclaimer = xmlGetChild(xmlParent, "sixml:Disclaimer").getTextContent();
        if (xmlHasChild(xmlParent, "sixml:PrintData"))
            this.m_PrintData = new PrintData(xmlGetChild(xmlParent, "sixml:PrintData"));
        if (xmlHasChild(xmlParent, "sixml:CustomerData"))
            this.m_CustomerData = new CustomerData(xmlGetChild(xmlParent, "sixml:CustomerData"));
    }

    /**
     * The root element is always named sixml:Response, the same name used by the other response
     * types. The FunctionGroup and Function attributes are what tell the response kinds apart once
     * they are serialized.
     */
    @Override
    public XmlNode toXmlNode() {
        XmlNode xmlResponseReversal = new XmlNode("sixml:Response");

        // Declares the sixml prefix on the root element itself, so the prefixed child names below
        // are bound within this element.
        xmlSetAttribute(xmlResponseReversal, "xmlns:sixml", "http://www.vendor.example/");
        if (this.m_FunctionGroup != null)
            xmlSetAttribute(xmlResponseReversal, "FunctionGroup", this.m_FunctionGroup);
        if (this.m_Function != null)
            xmlSetAttribute(xmlResponseReversal, "Function", this.m_Function);
        if (this.m_SequenceNumber != null)
            xmlSetAttribute(xmlResponseReversal, "SequenceNumber", this.m_SequenceNumber.toString());
        if (this.m_ResultCode != null)
            xmlSetAttribute(xmlResponseReversal, "ResultCode", this.m_ResultCode.toString());
        if (this.m_TimeStamp != null)
            xmlSetAttribute(xmlResponseReversal, "TimeStamp", this.m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
        // Children are appended in this fixed order, and any reordering changes the layout of the
        // produced document.
        if (this.m_TransactionInformation != null)
            xmlAddChild(xmlResponseReversal, "sixml:TransactionInformation", this.m_TransactionInformation);
        if (this.m_Amount != null)
            xmlAddChild(xmlResponseReversal, "sixml:Amount", this.m_Amount);
        if (this.m_AmountDcc != null)
            xmlAddChild(xmlResponseReversal, "sixml:AmountDcc", this.m_AmountDcc);
        if (this.m_AmountSaldo != null)
            xmlAddChild(xmlResponseReversal, "sixml:AmountSaldo", this.m_AmountSaldo);
        if (this.m_DccDisclaimer != null)
            xmlAddChild(xmlResponseReversal, "sixml:DccDisclaimer", this.m_DccDisclaimer);
        if (this.m_Disclaimer != null)
            xmlAddChild(xmlResponseReversal, "sixml:Disclaimer", this.m_Disclaimer);
        if (this.m_PrintData != null)
            xmlAddChild(xmlResponseReversal, "sixml:PrintData", this.m_PrintData);
        if (this.m_CustomerData != null)
            xmlAddChild(xmlResponseReversal, "sixml:CustomerData", this.m_CustomerData);

        return xmlResponseReversal;
    }

    public Amount getAmount() {
        return m_Amount;
    }

    public AmountDcc getAmountDcc() {
        return m_AmountDcc;
    }

    public AmountSaldo getAmountSaldo() {
        return m_AmountSaldo;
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

    public String getFunction() {
        return m_Function;
    }

    public String getFunctionGroup() {
        return m_FunctionGroup;
    }

    public PrintData getPrintData() {
        return m_PrintData;
    }

    public Long getResultCode() {
        return m_ResultCode;
    }

    public Long getSequenceNumber() {
        return m_SequenceNumber;
    }

    public TimeDate getTimeStamp() {
        return m_TimeStamp;
    }

    public TransactionInformation getTransactionInformation() {
        return m_TransactionInformation;
    }

    public void setAmount(Amount value) {
        this.m_Amount = value;
    }

    public void setAmountDcc(AmountDcc value) {
        this.m_AmountDcc = value;
    }

    public void setAmountSaldo(AmountSaldo value) {
        this.m_AmountSaldo = value;
    }

    public void setCustomerData(CustomerData value) {
        this.m_CustomerData = value;
    }

    public void setDccDisclaimer(String value) {
        this.m_DccDisclaimer = value;
    }

    public void setDisclaimer(String value) {
        this.m_Disclaimer = value;
    }

    public void setFunction(String value) {
        this.m_Function = value;
    }

    public void setFunctionGroup(String value) {
        this.m_FunctionGroup = value;
    }

    public void setPrintData(PrintData value) {
        this.m_PrintData = value;
    }

    public void setResultCode(Long value) {
        this.m_ResultCode = value;
    }

    public void setSequenceNumber(Long value) {
        this.m_SequenceNumber = value;
    }

    public void setTimeStamp(TimeDate value) {
        this.m_TimeStamp = value;
    }

    public void setTransactionInformation(TransactionInformation value) {
        this.m_TransactionInformation = value;
    }

    /**
     * Creates a reversal response from a parsed node by delegating to the XML constructor. Any
     * NumberFormatException from a malformed numeric attribute surfaces through createMessage.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode xmlParent) {
            return new Response_Reversal(xmlParent);
        }
    }

}
