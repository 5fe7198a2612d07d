package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Notification informing about a cancellation.
 */
public class Notification_Cancel extends SixmlMessage {

    /** The function. */
    private String m_Function;

    /** The group name of the function. */
    private String m_FunctionGroup;

    /** Whether the card is retained. */
    private Boolean m_RetainCardFlag;

    /** Whether the cancellation is processed silently. */
    private Boolean m_SilentFlag;

    /**
     * Creates an empty instance.
     */
    public Notification_Cancel() {
        super();
        m_FunctionGroup = null;
        m_Function = null;
        m_RetainCardFlag = null;
        m_SilentFlag = null;

        // Preset identity: FunctionGroup "NonFinTransaction" and Function "Cancel". Both flags
        // start null, meaning unspecified rather than false.
        setFunctionGroup("NonFinTransaction");
        setFunction("Cancel");
    }

    /**
     * Creates an instance based on a previously existing instance.
     * @param source The existing instance.
     */
    public Notification_Cancel(
            final Notification_Cancel source) {
        super(source);
        m_FunctionGroup = source.m_FunctionGroup;
        m_Function = source.m_Function;
        // Boolean is immutable, so copying the reference is enough to keep the copy independent of
        // the source.
        m_RetainCardFlag = source.m_RetainCardFlag;
        m_SilentFlag = source.m_SilentFlag;
    }

    /**
     * Creates an instance based on an XML node.
     * @param xmlNode The XML structure.
     */
    public Notification_Cancel(
            final XmlNode xmlNode) {

        // Parsing applies no defaults, so an absent FunctionGroup or Function attribute stays
        // null.
        if (xmlHasAttribute(xmlNode, "FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
        }
        if (xmlHasAttribute(xmlNode, "Function")) {
            m_Function = xmlGetAttribute(xmlNode, "Function");
        }
        if (xmlHasChild(xmlNode, "sixml:RetainCardFlag")) {
            // Only the exact text "1" reads as true. "0", "true", empty or padded text all read as
            // false, and a missing element leaves the flag null.
            m_RetainCardFlag = xmlGetChild(xmlNode, "sixml:RetainCardFlag").getTextContent().equals("1");
        }
        if (xmlHasChild(xmlNode, "sixml:SilentFlag")) {
            m_SilentFlag = xmlGetChild(xmlNode, "sixml:SilentFlag").getTextContent().equals("1");
        }
    }

    @Override
    public XmlNode toXmlNode() {
        final XmlNode xmlElem = new XmlNode("sixml:Notification");
        xmlSetAttribute(xmlElem, "xmlns:sixml", "http://www.worldline.com/");
        if (m_FunctionGroup != null) {
            xmlSetAttribute(xmlElem, "FunctionGroup", m_FunctionGroup);
        }
        if (m_Function != null) {
            xmlSetAttribute(xmlElem, "Function", m_Function);
        }
        if (m_RetainCardFlag != null) {
            // Written as "1" or "0", the same encoding the XML constructor reads, so a true or
            // false flag survives a round trip. A null flag writes no element.
            xmlAddChild(xmlElem, "sixml:RetainCardFlag", m_RetainCardFlag ? "1" : "0");
        }
        if (m_SilentFlag != null) {
            xmlAddChild(xmlElem, "sixml:SilentFlag", m_SilentFlag ? "1" : "0");
        }
        return xmlElem;
    }

    @Override
    public String getFunction() {
        return m_Function;
    }

    @Override
    public String getFunctionGroup() {
        return m_FunctionGroup;
    }

    /**
     * Returns the retain card flag.
     * @return The retain card flag.
     */
    public Boolean getRetainCardFlag() {
        return m_RetainCardFlag;
    }

    /**
     * Returns the silent flag.
     * @return The silent flag.
     */
    public Boolean getSilentFlag() {
        return m_SilentFlag;
    }

    /**
     * Sets the function.
     * @param function The function to set.
     */
    public void setFunction(
            final String function) {
        this.m_Function = function;
    }

    /**
     * Sets the function group.
     * @param functionGroup The function group to set.
     */
    public void setFunctionGroup(
            final String functionGroup) {
        this.m_FunctionGroup = functionGroup;
    }

    /**
     * Sets the retain card flag.
     * @param retainCardFlag The flag to set.
     */
    public void setRetainCardFlag(
            final Boolean retainCardFlag) {
        // Passing null clears the flag, and toXmlNode then omits the element entirely.
        this.m_RetainCardFlag = retainCardFlag;
    }

    /**
     * Sets the silent flag.
     * @param silentFlag The flag to set.
     */
    public void setSilentFlag(
            final Boolean silentFlag) {
        this.m_SilentFlag = silentFlag;
    }

    /**
     * Internal factory class.
     */
    public static class Factory implements SixmlMessageFactories.Factory {

        @Override
        public SixmlMessage createMessage(
                final XmlNode xmlNode) {
            return new Notification_Cancel(xmlNode);
        }
    }

}
