/*
 * Models a FinTransaction "Commit" response: header attributes, a numeric Repeat attribute and
 * optional print data. It maps the response to and from an XmlNode. Reading takes each attribute,
 * and the PrintData child, only when present. Writing emits only non-null fields on a
 * "sixml:Response" root, with the attributes before the child. The copy constructor shares the
 * scalar values and the TimeDate with its source but builds its own PrintData. The Factory exposes
 * the XML constructor as a SixmlMessage creator.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Result of a Commit request.
 */
public class Response_Commit extends SixmlMessage {
    private String      m_FunctionGroup = null;
    private String      m_Function = null;
    private Long        m_SequenceNumber = null;
    private Long        m_ResultCode = null;
    private TimeDate    m_TimeStamp = null;
    /**
     * Repeat follows the same rule as SequenceNumber: null when absent, 0 when present but empty.
     */
    private Long        m_Repeat = null;
    private PrintData   m_PrintData = null;
  
    /** Constructor. */
    public Response_Commit() {
        // Defaults are set only here. The XML constructor leaves FunctionGroup and Function null
        // if the node lacks them.
        setFunctionGroup("FinTransaction");
        setFunction("Commit");
    }

    /**
     * Constructor.
     *
     * @param cpy - source message
     */
    public Response_Commit(final Response_Commit cpy) {
        super(cpy);
        m_FunctionGroup = cpy.m_FunctionGroup;
        m_Function = cpy.m_Function;
        m_SequenceNumber = cpy.m_SequenceNumber;
        m_ResultCode = cpy.m_ResultCode;
        // The TimeDate reference is shared with cpy. Only PrintData gets a new instance, just
        // below.
        m_TimeStamp = cpy.m_TimeStamp;
        m_Repeat = cpy.m_Repeat;
        m_PrintData = (cpy.m_PrintData != null) ? new PrintData(cpy.m_PrintData) : null;
    }

    /**
     * Constructor.
     *
     * @param node - XML node to read the message from
     */
    public Response_Commit(final XmlNode node) {
        if (xmlHasAttribute(node, "FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
        }
        if (xmlHasAttribute(node, "Function")) {
            m_Function = xmlGetAttribute(node, "Function");
        }
        if (xmlHasAttribute(node, "SequenceNumber")) {
            // An empty attribute gives 0. Non-numeric text makes Long.parseLong throw
            // NumberFormatException, which aborts construction.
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
            m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(node, "TimeStamp"));
        }
        if (xmlHasAttribute(node, "Repeat")) {
            // Repeat="" gives 0 and Repeat="3" gives 3. A missing attribute leaves null, so
            // toXmlNode omits it.
            m_Repeat =
                    !xmlGetAttribute(node, "Repeat").isEmpty() ?
                            Long.parseLong(xmlGetAttribute(node, "Repeat")) : 0;
        }
        if (xmlHasChild(node,"sixml:PrintData")) {
            m_PrintData = new PrintData(xmlGetChild(node, "sixml:PrintData"));
        }
    }

    /** {@inheritDoc} */
    @Override
    public XmlNode toXmlNode() {
        // Output order is FunctionGroup, Function, SequenceNumber, ResultCode, TimeStamp and
        // Repeat as attributes, then the PrintData child.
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
            // Uses the same pattern the XML constructor parses with, so a read value round-trips
            // in the same layout.
            xmlSetAttribute(node, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
        }
        if (m_Repeat != null) {
            xmlSetAttribute(node, "Repeat", m_Repeat.toString());
        }
        if (m_PrintData != null) {
            xmlAddChild(node, "sixml:PrintData", m_PrintData);
        }
        return node;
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
        // Returns the stored PrintData reference, not a copy.
        return m_PrintData;
    }

    /**
     * Getter.
     * @return the Repeat
     */
    public Long getRepeat() {
        // Null when no Repeat attribute was read and none was set.
        return m_Repeat;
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
     * @param value the Repeat to set
     */
    public void setRepeat(final Long value) {
        // Passing null removes the Repeat attribute from the next toXmlNode result.
        m_Repeat = value;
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
            // Delegates to the XML constructor, so any parse exception from it propagates to the
            // caller.
            return new Response_Commit(node);
        }
    }
}
