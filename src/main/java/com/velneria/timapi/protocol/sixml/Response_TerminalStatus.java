/*
 * Represents the reply to a Status/TerminalStatus request and maps it to and from a sixml:Response
 * XML element. Header data travels as attributes: FunctionGroup, Function, SequenceNumber,
 * ResultCode and TimeStamp. The terminal state travels as child elements: plain text for the
 * status strings and TerminalId, "1"/"0" text for the two Boolean flags, and nested elements for
 * DisplayContent and CardData. The XmlNode constructor reads these items, and toXmlNode writes
 * them back in the same order, omitting any that are null. The nested Factory lets
 * SixmlMessageFactories create an instance from a parsed node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_TerminalStatus extends SixmlMessage {
    private CardData m_CardData;
    private String m_CardReaderStatus;
    private String m_ConnectionStatus;
    private DisplayContent m_DisplayContent;
    private String m_Function;
    private String m_FunctionGroup;
    private String m_ManagementStatus;
    /**
     * The Boolean fields have three states. Null means absent and is not written, while TRUE and
     * FALSE are written as "1" and "0".
     */
    private Boolean m_ReceiptInformation;
    private Long m_ResultCode;
    private Long m_SequenceNumber;
    private String m_SleepModeStatus;
    private Boolean m_SwUpdateAvailable;
    private String m_TerminalId;
    private TimeDate m_TimeStamp;
    private String m_TransactionStatus;

    /**
     * Presets only FunctionGroup to Status and Function to TerminalStatus. All status fields,
     * flags and child objects remain null, so serialising a fresh instance gives a response with
     * just those two attributes.
     */
    public Response_TerminalStatus() {
        this.m_ResultCode = null;
        this.m_SequenceNumber = null;
        this.m_TimeStamp = null;
        this.m_FunctionGroup = null;
        this.m_Function = null;
        this.m_DisplayContent = null;
        this.m_CardReaderStatus = null;
        this.m_TransactionStatus = null;
        this.m_ConnectionStatus = null;
        this.m_ManagementStatus = null;
        this.m_SleepModeStatus = null;
        this.m_ReceiptInformation = null;
        this.m_CardData = null;
        this.m_SwUpdateAvailable = null;
        this.m_TerminalId = null;
        setFunctionGroup("Status");
        setFunction("TerminalStatus");
    }

    /**
     * Fields other than DisplayContent and CardData are assigned directly, so the copy shares the
     * same TimeDate object with the source. The two child objects, when non-null, are rebuilt
     * through their copy constructors, so the copy holds its own DisplayContent and CardData
     * instances.
     */
    public Response_TerminalStatus(Response_TerminalStatus response_TerminalStatus) {
        super(response_TerminalStatus);
        this.m_ResultCode = null;
        this.m_SequenceNumber = null;
        this.m_TimeStamp = null;
        this.m_FunctionGroup = null;
        this.m_Function = null;
        this.m_DisplayContent = null;
        this.m_CardReaderStatus = null;
        this.m_TransactionStatus = null;
        this.m_ConnectionStatus = null;
        this.m_ManagementStatus = null;
        this.m_SleepModeStatus = null;
        this.m_ReceiptInformation = null;
        this.m_CardData = null;
        this.m_SwUpdateAvailable = null;
        this.m_TerminalId = null;
        this.m_FunctionGroup = response_TerminalStatus.m_FunctionGroup;
        this.m_Function = response_TerminalStatus.m_Function;
        this.m_SequenceNumber = response_TerminalStatus.m_SequenceNumber;
        this.m_ResultCode = response_TerminalStatus.m_ResultCode;
        this.m_TimeStamp = response_TerminalStatus.m_TimeStamp;
        this.m_DisplayContent = response_TerminalStatus.m_DisplayContent != null ? new DisplayContent(response_TerminalStatus.m_DisplayContent) : null;
        this.m_CardReaderStatus = response_TerminalStatus.m_CardReaderStatus;
        this.m_TransactionStatus = response_TerminalStatus.m_TransactionStatus;
        this.m_ConnectionStatus = response_TerminalStatus.m_ConnectionStatus;
        this.m_ManagementStatus = response_TerminalStatus.m_ManagementStatus;
        this.m_SleepModeStatus = response_TerminalStatus.m_SleepModeStatus;
        this.m_ReceiptInformation = response_TerminalStatus.m_ReceiptInformation;
        this.m_CardData = response_TerminalStatus.m_CardData != null ? new CardData(response_TerminalStatus.m_CardData) : null;
        this.m_SwUpdateAvailable = response_TerminalStatus.m_SwUpdateAvailable;
        this.m_TerminalId = response_TerminalStatus.m_TerminalId;
    }

    /**
     * Applies no defaults, unlike the no-argument constructor. Anything missing from the node,
     * including FunctionGroup and Function, stays null.
     */
    public Response_TerminalStatus(XmlNode xmlNode) {
        this.m_ResultCode = null;
        this.m_SequenceNumber = null;
        this.m_TimeStamp = null;
        this.m_FunctionGroup = null;
        this.m_Function = null;
        this.m_DisplayContent = null;
        this.m_CardReaderStatus = null;
        this.m_TransactionStatus = null;
        this.m_ConnectionStatus = null;
        this.m_ManagementStatus = null;
        this.m_SleepModeStatus = null;
        this.m_ReceiptInformation = null;
        this.m_CardData = null;
        this.m_SwUpdateAvailable = null;
        this.m_TerminalId = null;
        if (xmlHasAttribute(xmlNode, "FunctionGroup")) {
            this.m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
        }
        if (xmlHasAttribute(xmlNode, "Function")) {
            this.m_Function = xmlGetAttribute(xmlNode, "Function");
        }
        if (xmlHasAttribute(xmlNode, "SequenceNumber")) {
            // An empty SequenceNumber or ResultCode attribute becomes 0, not null: ResultCode=""
            // yields 0 and ResultCode="3" yields 3. Text such as "3a" makes Long.parseLong throw
            // NumberFormatException out of the constructor.
            this.m_SequenceNumber = !xmlGetAttribute(xmlNode, "SequenceNumber").isEmpty() ? Long.valueOf(Long.parseLong(xmlGetAttribute(xmlNode, "SequenceNumber"))) : 0L;
        }
        if (xmlHasAttribute(xmlNode, "ResultCode")) {
            this.m_ResultCode = !xmlGetAttribute(xmlNode, "ResultCode").isEmpty() ? Long.valueOf(Long.parseLong(xmlGetAttribute(xmlNode, "ResultCode"))) : 0L;
        }
        if (xmlHasAttribute(xmlNode, "TimeStamp")) {
            // Parsed with the pattern toXmlNode formats with, so the timestamp keeps the same
            // layout on a round trip.
            this.m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(xmlNode, "TimeStamp"));
        }
        if (xmlHasChild(xmlNode, "sixml:DisplayContent")) {
            this.m_DisplayContent = new DisplayContent(xmlGetChild(xmlNode, "sixml:DisplayContent"));
        }
        if (xmlHasChild(xmlNode, "sixml:CardReaderStatus")) {
            // The status strings are stored as the element's text content exactly as returned,
            // without validation or trimming, so the getters return whatever text the element
            // held.
            this.m_CardReaderStatus = xmlGetChild(xmlNode, "sixml:CardReaderStatus").getTextContent();
        }
        if (xmlHasChild(xmlNode, "sixml:TransactionStatus")) {
            this.m_TransactionStatus = xmlGetChild(xmlNode, "sixml:TransactionStatus").getTextContent();
        }
        if (xmlHasChild(xmlNode, "sixml:ConnectionStatus")) {
            this.m_ConnectionStatus = xmlGetChild(xmlNode, "sixml:ConnectionStatus").getTextContent();
        }
        if (xmlHasChild(xmlNode, "sixml:ManagementStatus")) {
            this.m_ManagementStatus = xmlGetChild(xmlNode, "sixml:ManagementStatus").getTextContent();
        }
        if (xmlHasChild(xmlNode, "sixml:SleepModeStatus")) {
            this.m_SleepModeStatus = xmlGetChild(xmlNode, "sixml:SleepModeStatus").getTextContent();
        }
        if (xmlHasChild(xmlNode, "sixml:ReceiptInformation")) {
            // Only the exact text "1" counts as true; "0", "true", " 1" or an empty element all
            // give FALSE. Any present element still yields a non-null value, so absence and false
            // stay distinct.
            this.m_ReceiptInformation = Boolean.valueOf(xmlGetChild(xmlNode, "sixml:ReceiptInformation").getTextContent().equals("1"));
        }
        if (xmlHasChild(xmlNode, "sixml:CardData")) {
            this.m_CardData = new CardData(xmlGetChild(xmlNode, "sixml:CardData"));
        }
        if (xmlHasChild(xmlNode, "sixml:SwUpdateAvailable")) {
            this.m_SwUpdateAvailable = Boolean.valueOf(xmlGetChild(xmlNode, "sixml:SwUpdateAvailable").getTextContent().equals("1"));
        }
        if (xmlHasChild(xmlNode, "sixml:TerminalId")) {
            this.m_TerminalId = xmlGetChild(xmlNode, "sixml:TerminalId").getTextContent();
        }
    }

    @Override // com.velneria.timapi.protocol.SixmlMessage
    public XmlNode toXmlNode() {
        // Creates a fresh sixml:Response element per call with the sixml namespace declared on it
        // and adds the non-null header attributes. It then appends children in the same order the
        // XmlNode constructor reads them, ending with TerminalId.
        XmlNode xmlNode = new XmlNode("sixml:Response");
        xmlSetAttribute(xmlNode, "xmlns:sixml", "http://www.worldline.com/");
        String functionGroup = this.m_FunctionGroup;
        if (functionGroup != null) {
            xmlSetAttribute(xmlNode, "FunctionGroup", functionGroup);
        }
        String function = this.m_Function;
        if (function != null) {
            xmlSetAttribute(xmlNode, "Function", function);
        }
        Long sequenceNumber = this.m_SequenceNumber;
        if (sequenceNumber != null) {
            xmlSetAttribute(xmlNode, "SequenceNumber", sequenceNumber.toString());
        }
        Long resultCode = this.m_ResultCode;
        if (resultCode != null) {
            xmlSetAttribute(xmlNode, "ResultCode", resultCode.toString());
        }
        if (this.m_TimeStamp != null) {
            xmlSetAttribute(xmlNode, "TimeStamp", this.m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
        }
        if (this.m_DisplayContent != null) {
            xmlAddChild(xmlNode, "sixml:DisplayContent", this.m_DisplayContent);
        }
        // String-valued children are passed to xmlAddChild as text, while DisplayContent and
        // CardData are passed as objects.
        if (this.m_CardReaderStatus != null) {
            xmlAddChild(xmlNode, "sixml:CardReaderStatus", this.m_CardReaderStatus);
        }
        if (this.m_TransactionStatus != null) {
            xmlAddChild(xmlNode, "sixml:TransactionStatus", this.m_TransactionStatus);
        }
        if (this.m_ConnectionStatus != null) {
            xmlAddChild(xmlNode, "sixml:ConnectionStatus", this.m_ConnectionStatus);
        }
        if (this.m_ManagementStatus != null) {
            xmlAddChild(xmlNode, "sixml:ManagementStatus", this.m_ManagementStatus);
        }
        if (this.m_SleepModeStatus != null) {
            xmlAddChild(xmlNode, "sixml:SleepModeStatus", this.m_SleepModeStatus);
        }
        if (this.m_ReceiptInformation != null) {
            // Booleans are written back as the "1"/"0" text that the constructor parses, so TRUE
            // survives a round trip as TRUE and FALSE as FALSE.
            xmlAddChild(xmlNode, "sixml:ReceiptInformation", this.m_ReceiptInformation.booleanValue() ? "1" : "0");
        }
        if (this.m_CardData != null) {
            xmlAddChild(xmlNode, "sixml:CardData", this.m_CardData);
        }
        if (this.m_SwUpdateAvailable != null) {
            xmlAddChild(xmlNode, "sixml:SwUpdateAvailable", this.m_SwUpdateAvailable.booleanValue() ? "1" : "0");
        }
        if (this.m_TerminalId != null) {
            xmlAddChild(xmlNode, "sixml:TerminalId", this.m_TerminalId);
        }
        return xmlNode;
    }

    /**
     * Returns the held CardData instance itself, so changes made through it alter this message and
     * what toXmlNode produces.
     */
    public CardData getCardData() {
        return this.m_CardData;
    }

    public String getCardReaderStatus() {
        return this.m_CardReaderStatus;
    }

    public String getConnectionStatus() {
        return this.m_ConnectionStatus;
    }

    public DisplayContent getDisplayContent() {
        return this.m_DisplayContent;
    }

    @Override // com.velneria.timapi.protocol.SixmlMessage
    public String getFunction() {
        return this.m_Function;
    }

    @Override // com.velneria.timapi.protocol.SixmlMessage
    public String getFunctionGroup() {
        return this.m_FunctionGroup;
    }

    public String getManagementStatus() {
        return this.m_ManagementStatus;
    }

    /**
     * Null when the ReceiptInformation element was absent or never set; unboxing a null Boolean
     * throws NullPointerException.
     */
    public Boolean getReceiptInformation() {
        return this.m_ReceiptInformation;
    }

    @Override // com.velneria.timapi.protocol.SixmlMessage
    public Long getResultCode() {
        return this.m_ResultCode;
    }

    @Override // com.velneria.timapi.protocol.SixmlMessage
    public Long getSequenceNumber() {
        return this.m_SequenceNumber;
    }

    public String getSleepModeStatus() {
        return this.m_SleepModeStatus;
    }

    public Boolean getSwUpdateAvailable() {
        return this.m_SwUpdateAvailable;
    }

    public String getTerminalId() {
        return this.m_TerminalId;
    }

    public TimeDate getTimeStamp() {
        return this.m_TimeStamp;
    }

    public String getTransactionStatus() {
        return this.m_TransactionStatus;
    }

    /**
     * Stores the given object directly, with no copy made as in the copy constructor, so the
     * caller and this message share it.
     */
    public void setCardData(CardData cardData) {
        this.m_CardData = cardData;
    }

    public void setCardReaderStatus(String cardReaderStatus) {
        this.m_CardReaderStatus = cardReaderStatus;
    }

    public void setConnectionStatus(String connectionStatus) {
        this.m_ConnectionStatus = connectionStatus;
    }

    public void setDisplayContent(DisplayContent displayContent) {
        this.m_DisplayContent = displayContent;
    }

    public void setFunction(String function) {
        this.m_Function = function;
    }

    public void setFunctionGroup(String functionGroup) {
        this.m_FunctionGroup = functionGroup;
    }

    public void setManagementStatus(String managementStatus) {
        this.m_ManagementStatus = managementStatus;
    }

    public void setReceiptInformation(Boolean receiptInformation) {
        this.m_ReceiptInformation = receiptInformation;
    }

    public void setResultCode(Long resultCode) {
        this.m_ResultCode = resultCode;
    }

    public void setSequenceNumber(Long sequenceNumber) {
        this.m_SequenceNumber = sequenceNumber;
    }

    public void setSleepModeStatus(String sleepModeStatus) {
        this.m_SleepModeStatus = sleepModeStatus;
    }

    public void setSwUpdateAvailable(Boolean swUpdateAvailable) {
        this.m_SwUpdateAvailable = swUpdateAvailable;
    }

    public void setTerminalId(String terminalId) {
        this.m_TerminalId = terminalId;
    }

    public void setTimeStamp(TimeDate timeDate) {
        this.m_TimeStamp = timeDate;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.m_TransactionStatus = transactionStatus;
    }

    /**
     * Forwards the node to the XmlNode constructor, so a NumberFormatException from a malformed
     * SequenceNumber or ResultCode propagates out of createMessage.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override // com.velneria.timapi.protocol.sixml.SixmlMessageFactories.Factory
        public SixmlMessage createMessage(XmlNode xmlNode) {
            return new Response_TerminalStatus(xmlNode);
        }
    }
}
