/*
 * Models the response to a forced-acceptance purchase in the financial transaction group. It holds
 * header attributes and optional nested blocks such as amounts, card, print and customer data. An
 * instance is built in one of three ways: empty with its function group and function preset, as a
 * deep copy of another response, or by parsing an XmlNode. toXmlNode turns it back into a
 * sixml:Response element. Parsing and serialising use the same attribute names, child names and
 * timestamp pattern, so set fields survive a round trip. The nested Factory lets message-creation
 * code build this type from an incoming node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_PurchaseForcedAcceptance extends SixmlMessage {

    /**
     * Every field starts null, and null means the item is absent. The XML constructor and
     * toXmlNode both rely on this to skip missing attributes and children.
     */
    private String      m_FunctionGroup       = null;
    private String      m_Function            = null;
    /**
     * The boxed Long keeps an absent value apart from zero. However, the XML constructor maps an
     * empty attribute to 0L, so SequenceNumber="" and SequenceNumber="0" both read back as 0.
     */
    private Long        m_SequenceNumber      = null;
    private Long        m_ResultCode          = null;
    private TimeDate    m_TimeStamp           = null;
    private TransactionInformation m_TransactionInformation = null;
    private Amount      m_Amount = null;
    private AmountDue   m_AmountDue           = null;
    private AmountDcc   m_AmountDcc = null;
    private AmountSaldo m_AmountSaldo         = null;
    private AmountTip   m_AmountTip = null;
    private String      m_DccDisclaimer       = null;
    private String      m_Disclaimer          = null;
    private CardData    m_CardData = null;
    private PrintData   m_PrintData = null;
    private CustomerData m_CustomerData = null;

    // Construction
    public Response_PurchaseForcedAcceptance()
    {
        // The two identifiers are preset only here. The XML and copy constructors take them from
        // their source instead, so a parsed node without these attributes leaves them null.
        setFunctionGroup("FinTransaction");
        setFunction("PurchaseForcedAcceptance");
    }

    /**
     * Nested blocks get new instances through their own copy constructors. Strings, the boxed
     * numbers and the TimeStamp reference are assigned directly.
     */
    public Response_PurchaseForcedAcceptance(Response_PurchaseForcedAcceptance src)
    {
        super(src);

        m_FunctionGroup = src.m_FunctionGroup;
        m_Function      = src.m_Function;
        m_SequenceNumber= src.m_SequenceNumber;
        m_ResultCode    = src.m_ResultCode;
        // TimeStamp is shared with src rather than copied, so if a TimeDate can be changed in
        // place, the change shows in both messages.
        m_TimeStamp     = src.m_TimeStamp;
        m_TransactionInformation = ((src.m_TransactionInformation != null) ? new TransactionInformation(src.m_TransactionInformation) : null);
        m_Amount        = ((src.m_Amount != null) ? new Amount(src.m_Amount) : null);
        m_AmountDue     = ((src.m_AmountDue != null) ? new AmountDue(src.m_AmountDue) : null);
        m_AmountDcc = ((src.m_AmountDcc != null) ? new AmountDcc(src.m_AmountDcc) : null);
        m_AmountSaldo   = ((src.m_AmountSaldo != null) ? new AmountSaldo(src.m_AmountSaldo) : null);
        m_AmountTip = ((src.m_AmountTip != null) ? new AmountTip(src.m_AmountTip) : null);
        m_DccDisclaimer = src.m_DccDisclaimer;
        m_Disclaimer    = src.m_Disclaimer;
        m_CardData = ((src.m_CardData != null) ? new CardData(src.m_CardData) : null);
        m_PrintData = ((src.m_PrintData != null) ? new PrintData(src.m_PrintData) : null);
        m_CustomerData = ((src.m_CustomerData != null) ? new CustomerData(src.m_CustomerData) : null);
    }

    // Conversion to/from an XmlNode
    public Response_PurchaseForcedAcceptance(XmlNode source)
    {
        // Each attribute and child is read only when present, and absent ones keep their null
        // default. Only the names listed here are looked up, so any other attributes or children
        // of the node are not read.
        if (xmlHasAttribute(source, "FunctionGroup"))
            m_FunctionGroup = xmlGetAttribute(source, "FunctionGroup");
        if (xmlHasAttribute(source, "Function"))
            m_Function = xmlGetAttribute(source, "Function");
        if (xmlHasAttribute(source, "SequenceNumber"))
            m_SequenceNumber = ((!xmlGetAttribute(source, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(source, "SequenceNumber")) : 0L));
        if (xmlHasAttribute(source, "ResultCode"))
            m_ResultCode = ((!xmlGetAttribute(source, "ResultCode").isEmpty() ? Long.parseLong(xmlGetAttribute(source, "ResultCode")) : 0L));
        if (xmlHasAttribute(source, "TimeStamp"))
            m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(source, "TimeStamp"));
        if (xmlHasChild(source, "sixml:TransactionInformation"))
            m_TransactionInformation = new TransactionInformation(xmlGetChild(source, "sixml:TransactionInformation"));
        if (xmlHasChild(source, "sixml:Amount"))
            m_Amount = new Amount(xmlGetChild(source, "sixml:Amount"));
        if (xmlHasChild(source, "sixml:AmountDue"))
            m_AmountDue = new AmountDue(xmlGetChild(source, "sixml:AmountDue"));
        if (xmlHasChild(source, "sixml:AmountDcc"))
            m_AmountDcc = new AmountDcc(xmlGetChild(source, "sixml:AmountDcc"));
        if (xmlHasChild(source, "sixml:AmountSaldo"))
            m_AmountSaldo = new AmountSaldo(xmlGetChild(source, "sixml:AmountSaldo"));
        if (xmlHasChild(source, "sixml:AmountTip"))
            m_AmountTip = new AmountTip(xmlGetChild(source, "sixml:AmountTip"));
        if (xmlHasChild(source, "sixml:DccDisclaimer"))
            m_DccDisclaimer = xmlGetChild(source, "sixml:DccDisclaimer").getTextContent();
        if (xmlHasChild(source, "sixml:Disclaimer"))
            m_Disclaimer = xmlGetChild(source, "sixml:Disclaimer").getTextContent();
        if(xmlHasChild(source, "sixml:CardData"))
            m_CardData = new CardData(xmlGetChild(source, "sixml:CardData"));
        if(xmlHasChild(source, "sixml:PrintData"))
            m_PrintData = new PrintData(xmlGetChild(source, "sixml:PrintData"));
        if(xmlHasChild(source, "sixml:CustomerData"))
            m_CustomerData = new CustomerData(xmlGetChild(source, "sixml:CustomerData"));
    }

    @Override
    public XmlNode toXmlNode()
    {
        // The root element is always sixml:Response. The namespace declaration is set first so
        // that the sixml-prefixed attributes and children added below are bound to it.
        final XmlNode target = new XmlNode("sixml:Response");
        xmlSetAttribute(target, "xmlns:sixml", "http://www.worldline.com/");
        if (m_FunctionGroup != null)
            xmlSetAttribute(target, "FunctionGroup", m_FunctionGroup);
        if (m_Function != null)
            xmlSetAttribute(target, "Function", m_Function);
        if (m_SequenceNumber != null)
            xmlSetAttribute(target, "SequenceNumber", m_SequenceNumber.toString());
        if (m_ResultCode != null)
            xmlSetAttribute(target, "ResultCode", m_ResultCode.toString());
        if (m_TimeStamp != null)
            xmlSetAttribute(target, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
        // Children are always emitted in this fixed order, whatever order the setters were called
        // in or the source node listed them in.
        if (m_TransactionInformation != null)
            xmlAddChild(target, "sixml:TransactionInformation", m_TransactionInformation);
        if (m_Amount != null)
            xmlAddChild(target, "sixml:Amount", m_Amount);
        if (m_AmountDue != null)
            xmlAddChild(target, "sixml:AmountDue", m_AmountDue);
        if (m_AmountDcc != null)
            xmlAddChild(target, "sixml:AmountDcc", m_AmountDcc);
        if (m_AmountSaldo != null)
            xmlAddChild(target, "sixml:AmountSaldo", m_AmountSaldo);
        if (m_AmountTip != null)
            xmlAddChild(target, "sixml:AmountTip", m_AmountTip);
        if (m_DccDisclaimer != null)
            xmlAddChild(target, "sixml:DccDisclaimer", m_DccDisclaimer);
        if (m_Disclaimer != null)
            xmlAddChild(target, "sixml:Disclaimer", m_Disclaimer);
        if (m_CardData != null)
            xmlAddChild(target, "sixml:CardData", m_CardData);
        if (m_PrintData != null)
            xmlAddChild(target, "sixml:PrintData", m_PrintData);
        if (m_CustomerData != null)
            xmlAddChild(target, "sixml:CustomerData", m_CustomerData);

        return target;
    }

    // Accessors
    public Amount getAmount() { return m_Amount; }
    public AmountDcc getAmountDcc() { return m_AmountDcc; }
    public AmountDue getAmountDue() { return m_AmountDue; }
    public AmountSaldo getAmountSaldo() { return m_AmountSaldo; }
    public AmountTip getAmountTip() { return m_AmountTip; }
    public CardData getCardData() { return m_CardData; }
    public CustomerData getCustomerData() { return m_CustomerData; }
    public String getDccDisclaimer() { return m_DccDisclaimer; }
    public String getDisclaimer() { return m_Disclaimer; }
    /**
     * These overrides expose the header fields through SixmlMessage, so code holding only the base
     * type can read the function, function group, result code and sequence number.
     */
    @Override
    public String getFunction() { return m_Function; }
    @Override
    public String getFunctionGroup() { return m_FunctionGroup; }
    public PrintData getPrintData() { return m_PrintData; }
    @Override
    public Long getResultCode() { return m_ResultCode; }
    @Override
    public Long getSequenceNumber() { return m_SequenceNumber; }
    public TimeDate getTimeStamp() { return m_TimeStamp; }
    public TransactionInformation getTransactionInformation() { return m_TransactionInformation; }

    /**
     * Setters store the given reference without copying it, so later changes to the passed object
     * show up in this message. Passing null drops the item from later toXmlNode output.
     */
    public void setAmount(Amount amount) { this.m_Amount = amount; }
    public void setAmountDcc(AmountDcc amountDcc) { this.m_AmountDcc = amountDcc; }
    public void setAmountDue(AmountDue amountDue) { this.m_AmountDue = amountDue; }
    public void setAmountSaldo(AmountSaldo amountSaldo) { this.m_AmountSaldo = amountSaldo; }
    public void setAmountTip(AmountTip amountTip) { this.m_AmountTip = amountTip; }
    public void setCardData(CardData cardData) { this.m_CardData = cardData; }
    public void setCustomerData(CustomerData customerData) { this.m_CustomerData = customerData; }
    public void setDccDisclaimer(String dccDisclaimer) { this.m_DccDisclaimer = dccDisclaimer; }
    public void setDisclaimer(String disclaimer) { this.m_Disclaimer = disclaimer; }
    public void setFunction(String function) { this.m_Function = function; }
    public void setFunctionGroup(String functionGroup) { this.m_FunctionGroup = functionGroup; }
    public void setPrintData(PrintData printData) { this.m_PrintData = printData; }
    public void setResultCode(Long resultCode) { this.m_ResultCode = resultCode; }
    public void setSequenceNumber(Long sequenceNumber) { this.m_SequenceNumber = sequenceNumber; }
    public void setTimeStamp(TimeDate timeStamp) { this.m_TimeStamp = timeStamp; }
    public void setTransactionInformation(TransactionInformation transactionInformation) { this.m_TransactionInformation = transactionInformation; }

    /**
     * Adapts the XmlNode constructor to the SixmlMessageFactories.Factory interface. Each call
     * returns a fresh instance, and any exception thrown while parsing passes straight through to
     * the caller.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode source) {
            return new Response_PurchaseForcedAcceptance(source);
        }
    }
}
