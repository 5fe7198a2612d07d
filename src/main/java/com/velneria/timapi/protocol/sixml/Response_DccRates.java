package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Dynamic Currency Conversion (DCC) rates response message.
 *
 */
public class Response_DccRates extends SixmlMessage
{
    /**
     * Each field stays null until set or parsed, and toXmlNode leaves out anything null.
     */
    private String m_FunctionGroup = null;
    private String m_Function = null;
    private Long m_SequenceNumber = null;
    private Long m_ResultCode = null;
    private TimeDate m_TimeStamp = null;
    private PrintData m_PrintData = null;

    /**
     * Default constructor.
     */
    public Response_DccRates()
    {
        // The default constructor marks the message as Admin / DccRates; parsing from XML only
        // sets these values when the attributes are present.
        super();

        // XML attributes
        setFunctionGroup("Admin");
        setFunction("DccRates");
    }

    /**
     * Copy constructor.
     * @param other Object to copy (must not be null)
     */
    public Response_DccRates(Response_DccRates other)
    {
        super(other);

        // XML attributes
        m_FunctionGroup = other.m_FunctionGroup;
        m_Function = other.m_Function;
        m_SequenceNumber = other.m_SequenceNumber;
        m_ResultCode = other.m_ResultCode;
        m_TimeStamp = other.m_TimeStamp;

        // XML elements
        m_PrintData = (null != other.m_PrintData) ? new PrintData(other.m_PrintData) : null;
    }

    /**
     * Constructor from XML representation.
     * @param xml XML node (must not be null)
     */
    public Response_DccRates(XmlNode xml)
    {
        super();

        // XML attributes
        if (xmlHasAttribute(xml, "FunctionGroup"))
        {
            m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
        }
        if (xmlHasAttribute(xml, "Function"))
        {
            m_Function = xmlGetAttribute(xml, "Function");
        }
        if (xmlHasAttribute(xml, "SequenceNumber"))
        {
            String value = xmlGetAttribute(xml, "SequenceNumber");
            // An empty attribute becomes 0 rather than null, and non-numeric text makes
            // Long.parseLong throw NumberFormatException.
            m_SequenceNumber = !value.isEmpty() ? Long.parseLong(value) : 0L;
        }
        if (xmlHasAttribute(xml, "ResultCode"))
        {
            String value = xmlGetAttribute(xml, "ResultCode");
            m_ResultCode = !value.isEmpty() ? Long.parseLong(value) : 0L;
        }
        if (xmlHasAttribute(xml, "TimeStamp"))
        {
            // This pattern must stay identical to the one in toXmlNode so that a timestamp
            // round-trips.
            m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(xml, "TimeStamp"));
        }

        // XML elements
        if (xmlHasChild(xml, "sixml:PrintData"))
        {
            m_PrintData = new PrintData(xmlGetChild(xml, "sixml:PrintData"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public XmlNode toXmlNode()
    {
        // The root element name is shared with other responses; the Function attribute tells this
        // message apart.
        XmlNode xml = new XmlNode("sixml:Response");

        // XML attributes
        xmlSetAttribute(xml, "xmlns:sixml", "http://www.worldline.com/");

        if (null != m_FunctionGroup)
        {
            xmlSetAttribute(xml, "FunctionGroup", m_FunctionGroup);
        }
        if (null != m_Function)
        {
            xmlSetAttribute(xml, "Function", m_Function);
        }
        if (null != m_SequenceNumber)
        {
            xmlSetAttribute(xml, "SequenceNumber", m_SequenceNumber.toString());
        }
        if (null != m_ResultCode)
        {
            xmlSetAttribute(xml, "ResultCode", m_ResultCode.toString());
        }
        if (null != m_TimeStamp)
        {
            // This pattern must match the one used when parsing.
            xmlSetAttribute(xml, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
        }

        // XML elements
        if (null != m_PrintData)
        {
            xmlAddChild(xml, "sixml:PrintData", m_PrintData);
        }

        return xml;
    }

    /* Getters */

    /**
     * @return the m_Function
     */
    @Override
    public String getFunction()
    {
        return m_Function;
    }

    /**
     * @return the m_FunctionGroup
     */
    @Override
    public String getFunctionGroup()
    {
        return m_FunctionGroup;
    }

    /**
     * @return the m_PrintData
     */
    public PrintData getPrintData()
    {
        // Returns the stored PrintData itself, not a copy.
        return m_PrintData;
    }

    /**
     * @return the m_ResultCode
     */
    @Override
    public Long getResultCode()
    {
        return m_ResultCode;
    }

    /**
     * @return the m_SequenceNumber
     */
    @Override
    public Long getSequenceNumber()
    {
        return m_SequenceNumber;
    }

    /**
     * @return the m_TimeStamp
     */
    public TimeDate getTimeStamp()
    {
        return m_TimeStamp;
    }

    /* Setters */

    /**
     * @param function the m_Function to set
     */
    public void setFunction(String function)
    {
        m_Function = function;
    }

    /**
     * @param functionGroup the m_FunctionGroup to set
     */
    public void setFunctionGroup(String functionGroup)
    {
        m_FunctionGroup = functionGroup;
    }

    /**
     * @param printData the m_PrintData to set
     */
    public void setPrintData(PrintData printData)
    {
        // Stores the given reference, and null drops the PrintData element from the output.
        m_PrintData = printData;
    }

    /**
     * @param resultCode the m_ResultCode to set
     */
    public void setResultCode(Long resultCode)
    {
        m_ResultCode = resultCode;
    }

    /**
     * @param sequenceNumber the m_SequenceNumber to set
     */
    public void setSequenceNumber(Long sequenceNumber)
    {
        m_SequenceNumber = sequenceNumber;
    }

    /**
     * @param timeStamp the m_TimeStamp to set
     */
    public void setTimeStamp(TimeDate timeStamp)
    {
        m_TimeStamp = timeStamp;
    }

    /**
     * Factory creating a DCC rates response message from an XML node.
     */
    public static class Factory implements SixmlMessageFactories.Factory
    {
        @Override
        public SixmlMessage createMessage(XmlNode xml)
        {
            return new Response_DccRates(xml);
        }
    }
}
