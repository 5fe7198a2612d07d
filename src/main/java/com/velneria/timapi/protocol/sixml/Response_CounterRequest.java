/*
 * Holds an Admin "CounterRequest" response: header attributes plus optional Counters and PrintData
 * child elements. It converts the response to and from an XmlNode. The XML constructor fills only
 * the fields whose attribute or child exists, and toXmlNode writes back only the non-null ones
 * under a "sixml:Response" root. The copy constructor shares strings, numbers and the TimeDate
 * with its source and gives the copy new Counters and PrintData instances. The nested Factory
 * builds this type from a node for callers that expect a SixmlMessage.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Result of a CounterRequest.
 */
public class Response_CounterRequest extends SixmlMessage {
    private String      m_FunctionGroup = null;
    private String      m_Function = null;
    private Long        m_SequenceNumber = null;
    private Long        m_ResultCode = null;
    private TimeDate    m_TimeStamp = null;
    /**
     * Counters and PrintData are nested objects, each read from and written to its own child
     * element. Null means the child is absent.
     */
    private Counters    m_Counters = null;
    private PrintData m_PrintData = null;

    /** Constructor. */
    public Response_CounterRequest() {
        // Only this constructor sets the Admin group and CounterRequest function. The other two
        // constructors copy or read these values instead.
        setFunctionGroup("Admin");
        setFunction("CounterRequest");
    }

    /**
     * Constructor.
     *
     * @param cpy - source message
     */
    public Response_CounterRequest(final Response_CounterRequest cpy) {
        super(cpy);
        m_FunctionGroup = cpy.m_FunctionGroup;
        m_Function = cpy.m_Function;
        m_SequenceNumber = cpy.m_SequenceNumber;
        m_ResultCode = cpy.m_ResultCode;
        m_TimeStamp = cpy.m_TimeStamp;
        // Each nested part goes through its own copy constructor when non-null, so the copy does
        // not hold cpy's instances.
        m_Counters = (cpy.m_Counters != null) ? new Counters(cpy.m_Counters) : null;
        m_PrintData = (cpy.m_PrintData != null) ? new PrintData(cpy.m_PrintData) : null;
    }

    /**
     * Constructor.
     *
     * @param node - XML node to read the message from
     */
    public Response_CounterRequest(final XmlNode node) {
        // A missing attribute leaves its field null. FunctionGroup and Function get no defaults on
        // this path.
        if (xmlHasAttribute(node, "FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
        }
        if (xmlHasAttribute(node, "Function")) {
            m_Function = xmlGetAttribute(node, "Function");
        }
        if (xmlHasAttribute(node, "SequenceNumber")) {
            // A present but empty attribute becomes 0, e.g. SequenceNumber="" gives 0. Non-numeric
            // text throws NumberFormatException from Long.parseLong.
            m_SequenceNumber =
                    !xmlGetAttribute(node, "SequenceNumber").isEmpty() ?
                            Long.parseLong(xmlGetAttribute(node, "SequenceNumber")) : 0;
        }
        if (xmlHasAttribute(node, "ResultCode")) {
            m_ResultCode =
                    !xmlGetAttribute(node, "ResultCode").isEmpty() ?
                            Long.parseLong(xmlGetAttribute(node, "ResultCode")) : 0;
        }
        if (xmlHasAttribute(node, "TimeStamp")) {
            // The same pattern is used for output in toXmlNode, so the layout is preserved on a
            // round trip.
            m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(node, "TimeStamp"));
        }
        if (xmlHasChild(node,"sixml:Counters")) {
            m_Counters = new Counters(xmlGetChild(node, "sixml:Counters"));
        }
        if (xmlHasChild(node,"sixml:PrintData")) {
            m_PrintData = new PrintData(xmlGetChild(node, "sixml:PrintData"));
        }
    }

    /** {@inheritDoc} */
    @Override
    public XmlNode toXmlNode() {
        // Attributes are written first, then the Counters child before the PrintData child.
        final XmlNode node = new XmlNode("sixml:Response");

        // Set namespace (global; just on root node)
        xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");

        if (m_FunctionGroup != null) {
            xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup);
        }
        if (m_Function != null) {
            xmlSetAttribute(node, "Function", m_Function);
        }
        if (m_SequenceNumber != null) {
            xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString());
        }
        if (m_ResultCode != null) {
            xmlSetAttribute(node, "ResultCode", m_ResultCode.toString());
        }
        if (m_TimeStamp != null) {
            xmlSetAttribute(node, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
        }
        if (m_Counters != null) {
            xmlAddChild(node, "sixml:Counters", m_Counters);
        }
        if (m_PrintData != null) {
            xmlAddChild(node, "sixml:PrintData", m_PrintData);
        }
        return node;
    }

    /**
     * Getter.
     * @return the Counters
     */
    public Counters getCounters() {
        // Returns the stored Counters object itself, not a copy.
        return m_Counters;
    }

    /**
     * Getter.
     * @return the Function
     */
    @Override
    public String getFunction() {
        return m_Function;
    }

    /**
     * Getter.
     * @return the FunctionGroup
     */
    @Override
    public String getFunctionGroup() {
        return m_FunctionGroup;
    }

    /**
     * Getter.
     * @return the PrintData
     */
    public PrintData getPrintData() {
        return m_PrintData;
    }

    /**
     * Getter.
     * @return the ResultCode
     */
    @Override
    public Long getResultCode() {
        return m_ResultCode;
    }

    /**
     * Getter.
     * @return the SequenceNumber
     */
    @Override
    public Long getSequenceNumber() {
        return m_SequenceNumber;
    }

    /**
     * Getter.
     * @return the TimeStamp
     */
    public TimeDate getTimeStamp() {
        return m_TimeStamp;
    }

    /**
     * Setter.
     * @param value the Counters to set
     */
    public void setCounters(final Counters value) {
        // Setters keep the given reference. A null value leaves that element out of the next
        // toXmlNode result.
        m_Counters = value;
    }

    /**
     * Setter.
     * @param value the Function to set
     */
    public void setFunction(final String value) {
        m_Function = value;
    }

    /**
     * Setter.
     * @param value the FunctionGroup to set
     */
    public void setFunctionGroup(final String value) {
        m_FunctionGroup = value;
    }

    /**
     * Setter.
     * @param value the PrintData to set
     */
    public void setPrintData(PrintData value) {
        m_PrintData = value;
    }

    /**
     * Setter.
     * @param value the ResultCode to set
     */
    public void setResultCode(final Long value) {
        m_ResultCode = value;
    }

    /**
     * Setter.
     * @param value the SequenceNumber to set
     */
    public void setSequenceNumber(final Long value) {
        m_SequenceNumber = value;
    }

    /**
     * Setter.
     * @param value the TimeStamp to set
     */
    public void setTimeStamp(final TimeDate value) {
        m_TimeStamp = value;
    }

    /** Factory class. */
    public static class Factory implements SixmlMessageFactories.Factory {
        /** Factory method.
         * {@inheritDoc}
         */
        @Override
        public SixmlMessage createMessage(final XmlNode node) {
            // Delegates to the XML constructor, so a parse failure there surfaces from this call.
            return new Response_CounterRequest(node);
        }
    }
}
