/*
 * Holds the reply to a hardware information request as a message object and converts it to and
 * from an XmlNode tree. The XmlNode constructor reads the root element's attributes and optional
 * child elements into fields. toXmlNode writes every non-null field back under a sixml:Response
 * element. The nested Factory creates a message from a parsed node through the shared factory
 * interface. A field missing from the XML stays null, and a null field is left out when writing,
 * so absence carries through both directions.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Response for HardwareInformation Request.
 */
public class Response_HardwareInformation extends SixmlMessage
{
    /**
     * Each field stays null until a setter or the XmlNode constructor fills it, and null means the
     * matching attribute or child element is absent and is skipped by toXmlNode.
     */
    private String          m_FunctionGroup        = null;
    private String          m_Function             = null;
    private Long            m_SequenceNumber       = null;
    private Long            m_ResultCode           = null;
    private TimeDate        m_TimeStamp            = null;
    private Long            m_ErrorCode            = null;
    /**
     * The five nested structures from here on each map to one optional child element and are
     * parsed and written by their own classes.
     */
    private HardwareList    m_HardwareList         = null;
    private KernelVersionList m_KernelVersionList      = null;
    private SettingsList    m_SettingsList         = null;
    private BatteryInformation  m_BatteryInformation   = null;
    private StatisticsList  m_StatisticsList           = null;
    
    // -------------------------------------------------------------------------
    // CTOR
    // -------------------------------------------------------------------------

    public Response_HardwareInformation()
    {
        // Only these two identifying attributes are preset, and everything else stays null until
        // set, so a freshly built reply serializes with just FunctionGroup, Function and the
        // namespace declaration.
        setFunctionGroup("Status");
        setFunction("HardwareInformation");
    }

    // -------------------------------------------------------------------------
    // Copy-CTOR
    // -------------------------------------------------------------------------

    public Response_HardwareInformation(Response_HardwareInformation rhs)
    {
        super(rhs);
        m_FunctionGroup = rhs.m_FunctionGroup;
        m_Function = rhs.m_Function;
        m_SequenceNumber = rhs.m_SequenceNumber;
        m_ResultCode = rhs.m_ResultCode;
        // Strings and Longs are immutable, so sharing them with rhs has no side effect, and
        // TimeDate is also assigned by reference, unlike the nested structures below.
        m_TimeStamp = rhs.m_TimeStamp;
        m_ErrorCode = rhs.m_ErrorCode;
        // Each present nested structure is rebuilt through its own copy constructor, so the new
        // message does not hold the same object as rhs, and a null stays null.
        m_HardwareList = rhs.m_HardwareList != null ? new HardwareList(rhs.m_HardwareList) : null;
        m_KernelVersionList = rhs.m_KernelVersionList != null ? new KernelVersionList(rhs.m_KernelVersionList) : null;
        m_SettingsList = rhs.m_SettingsList != null ? new SettingsList(rhs.m_SettingsList) : null;
        m_BatteryInformation = rhs.m_BatteryInformation != null ? new BatteryInformation(rhs.m_BatteryInformation) : null;
        m_StatisticsList = rhs.m_StatisticsList != null ? new StatisticsList(rhs.m_StatisticsList) : null;
    }

    // -------------------------------------------------------------------------
    // Deserialization-CTOR
    // -------------------------------------------------------------------------

    public Response_HardwareInformation(XmlNode value)
    {
        // Unlike the no-argument constructor, nothing is preset here, so FunctionGroup and
        // Function stay null if the node lacks them, and each field is read only when its
        // attribute or child exists.
        if(xmlHasAttribute(value, "FunctionGroup"))                 m_FunctionGroup = xmlGetAttribute(value, "FunctionGroup");
        if(xmlHasAttribute(value, "Function"))                      m_Function = xmlGetAttribute(value, "Function");
        // An empty attribute yields 0 rather than an error: SequenceNumber="" gives 0 and "42"
        // gives 42, while "4x" makes Long.parseLong throw NumberFormatException out of the
        // constructor. A parsed 0 is written back as "0", not as an empty attribute.
        if(xmlHasAttribute(value, "SequenceNumber"))                m_SequenceNumber = (!xmlGetAttribute(value, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(value, "SequenceNumber")) : 0L);
        if(xmlHasAttribute(value, "ResultCode"))                    m_ResultCode = (!xmlGetAttribute(value, "ResultCode").isEmpty() ? Long.parseLong(xmlGetAttribute(value, "ResultCode")) : 0L);
        // toXmlNode formats with this same pattern, so reading and writing the timestamp use one
        // layout.
        if(xmlHasAttribute(value, "TimeStamp"))                     m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(value, "TimeStamp"));
        // ErrorCode is carried as the text of a child element rather than an attribute, but
        // follows the same rule that empty text becomes 0.
        if(xmlHasChild(value, "sixml:ErrorCode"))                   m_ErrorCode = (!xmlGetChild(value, "sixml:ErrorCode").getTextContent().isEmpty() ? Long.parseLong(xmlGetChild(value, "sixml:ErrorCode").getTextContent()) : 0L);
        // Each nested child node is handed to the matching class's XmlNode constructor, which
        // parses the rest of that subtree.
        if (xmlHasChild(value, "sixml:HardwareList"))               m_HardwareList = new HardwareList(xmlGetChild(value, "sixml:HardwareList"));
        if (xmlHasChild(value, "sixml:KernelVersionList"))          m_KernelVersionList = new KernelVersionList(xmlGetChild(value, "sixml:KernelVersionList"));
        if (xmlHasChild(value, "sixml:SettingsList"))               m_SettingsList = new SettingsList(xmlGetChild(value, "sixml:SettingsList"));
        if (xmlHasChild(value, "sixml:BatteryInformation"))         m_BatteryInformation = new BatteryInformation(xmlGetChild(value, "sixml:BatteryInformation"));
        if (xmlHasChild(value, "sixml:StatisticsList"))             m_StatisticsList = new StatisticsList(xmlGetChild(value, "sixml:StatisticsList"));
    }

    // -------------------------------------------------------------------------
    // Serialization to XmlNode
    // -------------------------------------------------------------------------

    @Override
    public XmlNode toXmlNode()
    {
        XmlNode value = new XmlNode("sixml:Response");
        // The namespace declaration is always written, even when every field is null, because the
        // root and every child name use the sixml prefix.
        xmlSetAttribute(value, "xmlns:sixml", "http://www.worldline.com/");
        // Attributes are written only for non-null fields, so a value that was never set or parsed
        // does not appear in the output at all.
        if(m_FunctionGroup != null)             xmlSetAttribute(value, "FunctionGroup", m_FunctionGroup);
        if(m_Function != null)                  xmlSetAttribute(value, "Function", m_Function);
        if(m_SequenceNumber != null)            xmlSetAttribute(value, "SequenceNumber", m_SequenceNumber.toString());
        if(m_ResultCode != null)                xmlSetAttribute(value, "ResultCode", m_ResultCode.toString());
        if(m_TimeStamp != null)                 xmlSetAttribute(value, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
        // ErrorCode goes out as a text child, mirroring how the XmlNode constructor reads it,
        // while the nested structures below are passed as objects for xmlAddChild to serialize.
        if(m_ErrorCode != null)                 xmlAddChild(value, "sixml:ErrorCode", m_ErrorCode.toString());
        if(m_HardwareList != null)              xmlAddChild(value, "sixml:HardwareList", m_HardwareList);
        if(m_KernelVersionList != null)         xmlAddChild(value, "sixml:KernelVersionList", m_KernelVersionList);
        if(m_SettingsList != null)              xmlAddChild(value, "sixml:SettingsList", m_SettingsList);
        if(m_BatteryInformation != null)        xmlAddChild(value, "sixml:BatteryInformation", m_BatteryInformation);
        if(m_StatisticsList != null)            xmlAddChild(value, "sixml:StatisticsList", m_StatisticsList);
        return value;
    }

    // -------------------------------------------------------------------------
    // Getters
    // -------------------------------------------------------------------------

    public String           getFunctionGroup()          { return m_FunctionGroup; }
    /**
     * Getters return the stored references, not copies, so a caller holding a returned structure
     * shares it with this message.
     */
    public String           getFunction()               { return m_Function; }
    public Long             getSequenceNumber()         { return m_SequenceNumber; }
    public Long             getResultCode()             { return m_ResultCode; }
    public TimeDate         getTimeStamp()              { return m_TimeStamp; }
    public Long             getErrorCode()              { return m_ErrorCode; }
    public HardwareList     getHardwareList()           { return m_HardwareList; }
    public KernelVersionList  getKernelVersionList()    { return m_KernelVersionList; }
    public SettingsList     getSettingsList()           { return m_SettingsList; }
    public BatteryInformation   getBatteryInformation() { return m_BatteryInformation; }
    public StatisticsList   getStatisticsList()         { return m_StatisticsList; }
    
    // -------------------------------------------------------------------------
    // Setters
    // -------------------------------------------------------------------------

    public void setFunctionGroup(String value)                  { m_FunctionGroup = value; }
    /**
     * Setters store the given reference as is, and passing null drops that item from the next
     * toXmlNode output.
     */
    public void setFunction(String value)                       { m_Function = value; }
    public void setSequenceNumber(Long value)                   { m_SequenceNumber = value; }
    public void setResultCode(Long value)                       { m_ResultCode = value; }
    public void setTimeStamp(TimeDate value)                    { m_TimeStamp = value; }
    public void setErrorCode(Long value)                        { m_ErrorCode = value; }
    public void setHardwareList(HardwareList value)             { m_HardwareList = value; }
    public void setKernelVersionList(KernelVersionList value)   { m_KernelVersionList = value; }
    public void setSettingsList(SettingsList value)             { m_SettingsList = value; }
    public void setBatteryInformation(BatteryInformation value) { m_BatteryInformation = value; }
    public void setStatisticsList(StatisticsList value)         { m_StatisticsList = value; }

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
            return new Response_HardwareInformation(value);
        }
    }
}
