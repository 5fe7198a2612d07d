/*
 * Holds the reply to a transaction initialisation request, carrying optional card data and a
 * reason text, and converts it to and from an XmlNode tree. The XmlNode constructor fills fields
 * from the root's attributes and children. toXmlNode writes each non-null field back under a
 * sixml:Response element. The nested Factory builds an instance from a parsed node through the
 * shared factory interface. A null field means the item is absent in either direction.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Response for InitTransactionRequest
 */
public class Response_InitTransaction extends SixmlMessage
{
    /**
     * All fields start null, and only the no-argument constructor presets the function group and
     * function.
     */
    private String          m_FunctionGroup        = null;
    private String          m_Function             = null;
    private Long            m_SequenceNumber       = null;
    private Long            m_ResultCode           = null;
    private TimeDate        m_TimeStamp            = null;
    private CardData        m_CardData             = null;
    private String          m_Reason               = null;

    // -------------------------------------------------------------------------
    // CTOR
    // -------------------------------------------------------------------------

    public Response_InitTransaction()
    {
        // These two values identify the reply, while sequence number, result code, timestamp, card
        // data and reason stay null until set and are then omitted by toXmlNode.
        setFunctionGroup("NonFinTransaction");
        setFunction("InitTransaction");
    }

    // -------------------------------------------------------------------------
    // Copy-CTOR
    // -------------------------------------------------------------------------

    public Response_InitTransaction(Response_InitTransaction rhs)
    {
        super(rhs);
        m_FunctionGroup = rhs.m_FunctionGroup;
        m_Function = rhs.m_Function;
        m_SequenceNumber = rhs.m_SequenceNumber;
        m_ResultCode = rhs.m_ResultCode;
        // TimeDate is assigned by reference and shared with rhs, whereas CardData on the next line
        // is rebuilt through its copy constructor so the two messages hold separate objects.
        m_TimeStamp = rhs.m_TimeStamp;
        m_CardData = rhs.m_CardData != null ? new CardData(rhs.m_CardData) : null;
        m_Reason = rhs.m_Reason;
    }

    // -------------------------------------------------------------------------
    // Deserialization-CTOR
    // -------------------------------------------------------------------------

    public Response_InitTransaction(XmlNode value)
    {
        // Nothing is preset here, so a node without FunctionGroup or Function leaves those fields
        // null, and each field is read only if its attribute or child exists.
        if(xmlHasAttribute(value, "FunctionGroup"))                 m_FunctionGroup = xmlGetAttribute(value, "FunctionGroup");
        if(xmlHasAttribute(value, "Function"))                      m_Function = xmlGetAttribute(value, "Function");
        // An empty attribute becomes 0: SequenceNumber="" gives 0 and "7" gives 7, while a
        // non-numeric value makes Long.parseLong throw NumberFormatException out of the
        // constructor.
        if(xmlHasAttribute(value, "SequenceNumber"))                m_SequenceNumber = (!xmlGetAttribute(value, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(value, "SequenceNumber")) : 0L);
        if(xmlHasAttribute(value, "ResultCode"))                    m_ResultCode = (!xmlGetAttribute(value, "ResultCode").isEmpty() ? Long.parseLong(xmlGetAttribute(value, "ResultCode")) : 0L);
        // The same pattern is used by toXmlNode, keeping one layout for reading and writing the
        // timestamp.
        if(xmlHasAttribute(value, "TimeStamp"))                     m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(value, "TimeStamp"));
        if (xmlHasChild(value, "sixml:CardData"))                   m_CardData = new CardData(xmlGetChild(value, "sixml:CardData"));
        // Reason is taken as the child's plain text content without conversion, and an absent
        // child leaves it null.
        if (xmlHasChild(value, "sixml:Reason"))                     m_Reason = xmlGetChild(value, "sixml:Reason").getTextContent();
    }

    // -------------------------------------------------------------------------
    // Serialization to XmlNode
    // -------------------------------------------------------------------------

    @Override
    public XmlNode toXmlNode()
    {
        XmlNode value = new XmlNode("sixml:Response");
        // The namespace declaration is always written, because the root and child element names
        // carry the sixml prefix.
        xmlSetAttribute(value, "xmlns:sixml", "http://www.worldline.com/");
        if(m_FunctionGroup != null)                 xmlSetAttribute(value, "FunctionGroup", m_FunctionGroup);
        if(m_Function != null)                      xmlSetAttribute(value, "Function", m_Function);
        if(m_SequenceNumber != null)                xmlSetAttribute(value, "SequenceNumber", m_SequenceNumber.toString());
        if(m_ResultCode != null)                    xmlSetAttribute(value, "ResultCode", m_ResultCode.toString());
        if(m_TimeStamp != null)                     xmlSetAttribute(value, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
        // CardData is passed as an object for xmlAddChild to serialize, while Reason goes out as a
        // text child, mirroring how the XmlNode constructor reads each.
        if(m_CardData != null)                      xmlAddChild(value, "sixml:CardData", m_CardData);
        if(m_Reason != null)                        xmlAddChild(value, "sixml:Reason", m_Reason);
        return value;
    }

    // -------------------------------------------------------------------------
    // Getters
    // -------------------------------------------------------------------------

    public String      getFunctionGroup() { return m_FunctionGroup; }
    /**
     * Getters hand back the stored references, so a returned CardData is the same object this
     * message serializes.
     */
    public String      getFunction() { return m_Function; }
    public Long        getSequenceNumber() { return m_SequenceNumber; }
    public Long        getResultCode() { return m_ResultCode; }
    public TimeDate    getTimeStamp() { return m_TimeStamp; }
    public CardData    getCardData() { return m_CardData; }
    public String      getReason() { return m_Reason; }

    // -------------------------------------------------------------------------
    // Setters
    // -------------------------------------------------------------------------

    public void setFunctionGroup(String value) { m_FunctionGroup = value; }
    /**
     * Setters store the reference without copying, and setting null removes that item from the
     * next serialized output.
     */
    public void setFunction(String value) { m_Function = value; }
    public void setSequenceNumber(Long value) { m_SequenceNumber = value; }
    public void setResultCode(Long value) { m_ResultCode = value; }
    public void setTimeStamp(TimeDate value) { m_TimeStamp = value; }
    public void setCardData(CardData value) { m_CardData = value; }
    public void setReason(String value) { m_Reason = value; }

    // -------------------------------------------------------------------------
    // Factory
    // -------------------------------------------------------------------------

    static public class Factory implements SixmlMessageFactories.Factory
    {
        @Override
        public SixmlMessage createMessage(XmlNode value)
        {
            // Delegates to the XmlNode constructor, so a malformed number in the node surfaces as
            // an exception from createMessage.
            return new Response_InitTransaction(value);
        }
    }
}
