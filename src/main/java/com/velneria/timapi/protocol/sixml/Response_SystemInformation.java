/*
 * Represents the reply to a Status/SystemInformation request and converts it to and from a
 * sixml:Response XML element. The XmlNode constructor reads the FunctionGroup, Function,
 * SequenceNumber, ResultCode and TimeStamp attributes, plus optional ConfigData and
 * NetworkInformation children. toXmlNode writes the same items back and leaves out whatever is
 * null. The nested Factory lets SixmlMessageFactories build an instance from a parsed node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_SystemInformation extends SixmlMessage {
    private ConfigData m_ConfigData;
    private String m_Function;
    private String m_FunctionGroup;
    private NetworkInformation m_NetworkInformation;
    /**
     * A null ResultCode, SequenceNumber or TimeStamp means the value was never set or was absent
     * from the parsed XML, and toXmlNode then omits that attribute entirely.
     */
    private Long m_ResultCode = null;
    private Long m_SequenceNumber = null;
    private TimeDate m_TimeStamp = null;

    /**
     * Presets only the FunctionGroup and Function identifiers, to Status and SystemInformation.
     * Every other field stays null until a setter is called, so a fresh instance serialises to a
     * response carrying just those two attributes.
     */
    public Response_SystemInformation() {
        this.m_FunctionGroup = null;
        this.m_Function = null;
        this.m_ConfigData = null;
        this.m_NetworkInformation = null;
        setFunctionGroup("Status");
        setFunction("SystemInformation");
    }

    /**
     * Strings, Longs and the TimeDate are assigned by reference, so the copy and the source share
     * the same TimeDate object. ConfigData and NetworkInformation, when present, are rebuilt
     * through their own copy constructors, so the copy holds its own instances of them.
     */
    public Response_SystemInformation(Response_SystemInformation response_SystemInformation) {
        super(response_SystemInformation);
        this.m_FunctionGroup = null;
        this.m_Function = null;
        this.m_ConfigData = null;
        this.m_NetworkInformation = null;
        this.m_FunctionGroup = response_SystemInformation.m_FunctionGroup;
        this.m_Function = response_SystemInformation.m_Function;
        this.m_SequenceNumber = response_SystemInformation.m_SequenceNumber;
        this.m_ResultCode = response_SystemInformation.m_ResultCode;
        this.m_TimeStamp = response_SystemInformation.m_TimeStamp;
        this.m_ConfigData = response_SystemInformation.m_ConfigData != null ? new ConfigData(response_SystemInformation.m_ConfigData) : null;
        this.m_NetworkInformation = response_SystemInformation.m_NetworkInformation != null ? new NetworkInformation(response_SystemInformation.m_NetworkInformation) : null;
    }

    /**
     * Unlike the no-argument constructor, this one applies no defaults. A node without
     * FunctionGroup or Function attributes yields null for them, and each missing attribute or
     * child likewise leaves its field null.
     */
    public Response_SystemInformation(XmlNode xmlNode) {
        this.m_FunctionGroup = null;
        this.m_Function = null;
        this.m_ConfigData = null;
        this.m_NetworkInformation = null;
        if (xmlHasAttribute(xmlNode, "FunctionGroup")) {
            this.m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
        }
        if (xmlHasAttribute(xmlNode, "Function")) {
            this.m_Function = xmlGetAttribute(xmlNode, "Function");
        }
        if (xmlHasAttribute(xmlNode, "SequenceNumber")) {
            // An attribute that is present but empty maps to 0 rather than null: SequenceNumber=""
            // gives 0 and SequenceNumber="42" gives 42. A non-numeric value makes Long.parseLong
            // throw NumberFormatException out of the constructor.
            this.m_SequenceNumber = !xmlGetAttribute(xmlNode, "SequenceNumber").isEmpty() ? Long.valueOf(Long.parseLong(xmlGetAttribute(xmlNode, "SequenceNumber"))) : 0L;
        }
        if (xmlHasAttribute(xmlNode, "ResultCode")) {
            this.m_ResultCode = !xmlGetAttribute(xmlNode, "ResultCode").isEmpty() ? Long.valueOf(Long.parseLong(xmlGetAttribute(xmlNode, "ResultCode"))) : 0L;
        }
        if (xmlHasAttribute(xmlNode, "TimeStamp")) {
            // Parsed with the same pattern that toXmlNode formats with, so a timestamp read here
            // is written back in the same layout.
            this.m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(xmlNode, "TimeStamp"));
        }
        if (xmlHasChild(xmlNode, "sixml:ConfigData")) {
            this.m_ConfigData = new ConfigData(xmlGetChild(xmlNode, "sixml:ConfigData"));
        }
        if (xmlHasChild(xmlNode, "sixml:NetworkInformation")) {
            this.m_NetworkInformation = new NetworkInformation(xmlGetChild(xmlNode, "sixml:NetworkInformation"));
        }
    }

    @Override // com.velneria.timapi.protocol.SixmlMessage
    public XmlNode toXmlNode() {
        // Builds a new sixml:Response element on each call and declares the sixml namespace on it.
        // Attributes and children are then added in a fixed order, and any null field is skipped.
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
        TimeDate timeDate = this.m_TimeStamp;
        if (timeDate != null) {
            xmlSetAttribute(xmlNode, "TimeStamp", timeDate.format("yyyyMMdd'T'HHmmssZ"));
        }
        ConfigData configData = this.m_ConfigData;
        if (configData != null) {
            xmlAddChild(xmlNode, "sixml:ConfigData", configData);
        }
        NetworkInformation networkInformation = this.m_NetworkInformation;
        if (networkInformation != null) {
            xmlAddChild(xmlNode, "sixml:NetworkInformation", networkInformation);
        }
        return xmlNode;
    }

    public ConfigData getConfigData() {
        return this.m_ConfigData;
    }

    @Override // com.velneria.timapi.protocol.SixmlMessage
    public String getFunction() {
        return this.m_Function;
    }

    @Override // com.velneria.timapi.protocol.SixmlMessage
    public String getFunctionGroup() {
        return this.m_FunctionGroup;
    }

    public NetworkInformation getNetworkInformation() {
        return this.m_NetworkInformation;
    }

    @Override // com.velneria.timapi.protocol.SixmlMessage
    public Long getResultCode() {
        return this.m_ResultCode;
    }

    @Override // com.velneria.timapi.protocol.SixmlMessage
    public Long getSequenceNumber() {
        return this.m_SequenceNumber;
    }

    public TimeDate getTimeStamp() {
        return this.m_TimeStamp;
    }

    public void setConfigData(ConfigData configData) {
        this.m_ConfigData = configData;
    }

    public void setFunction(String function) {
        this.m_Function = function;
    }

    public void setFunctionGroup(String functionGroup) {
        this.m_FunctionGroup = functionGroup;
    }

    public void setNetworkInformation(NetworkInformation networkInformation) {
        this.m_NetworkInformation = networkInformation;
    }

    public void setResultCode(Long resultCode) {
        this.m_ResultCode = resultCode;
    }

    public void setSequenceNumber(Long sequenceNumber) {
        this.m_SequenceNumber = sequenceNumber;
    }

    public void setTimeStamp(TimeDate timeDate) {
        this.m_TimeStamp = timeDate;
    }

    /**
     * Implements SixmlMessageFactories.Factory by forwarding the node to the XmlNode constructor,
     * so a NumberFormatException from a bad numeric attribute reaches the caller of createMessage.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override // com.velneria.timapi.protocol.sixml.SixmlMessageFactories.Factory
        public SixmlMessage createMessage(XmlNode xmlNode) {
            return new Response_SystemInformation(xmlNode);
        }
    }
}
