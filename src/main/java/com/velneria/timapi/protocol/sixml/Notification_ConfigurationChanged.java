package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Notification informing about a configuration change.
 */
public class Notification_ConfigurationChanged extends SixmlMessage {

    /** The device's features. */
    private Features m_Features;

    /** The function. */
    private String m_Function;

    /** The group name of the function. */
    private String m_FunctionGroup;

    /** The available log providers. */
    private LogProviders m_LogProviders;

    /**
     * Creates an empty instance.
     */
    public Notification_ConfigurationChanged() {
        super();
        m_FunctionGroup = null;
        m_Function = null;
        m_Features = null;
        m_LogProviders = null;

        // Preset identity: FunctionGroup "Status" and Function "ConfigurationChanged". This is the
        // same group as the language-change notification, so only Function tells the two apart.
        setFunctionGroup("Status");
        setFunction("ConfigurationChanged");
    }

    /**
     * Creates an instance based on a previously existing instance.
     * @param source The existing instance.
     */
    public Notification_ConfigurationChanged(
            final Notification_ConfigurationChanged source) {
        super(source);
        m_FunctionGroup = source.m_FunctionGroup;
        m_Function = source.m_Function;
        // Features and LogProviders are rebuilt through their copy constructors rather than
        // shared. A null part stays null.
        m_Features = source.m_Features != null ? new Features(source.m_Features) : null;
        m_LogProviders = source.m_LogProviders != null ? new LogProviders(source.m_LogProviders) : null;
    }

    /**
     * Creates an instance based on an XML node.
     * @param xmlNode The XML structure.
     */
    public Notification_ConfigurationChanged(
            final XmlNode xmlNode) {

        // Parsing applies no defaults, so a missing FunctionGroup or Function attribute leaves the
        // field null.
        if (xmlHasAttribute(xmlNode, "FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
        }
        if (xmlHasAttribute(xmlNode, "Function")) {
            m_Function = xmlGetAttribute(xmlNode, "Function");
        }
        // Both children are optional. One missing from the node stays null and is then omitted by
        // toXmlNode.
        if (xmlHasChild(xmlNode, "sixml:Features")) {
            m_Features = new Features(xmlGetChild(xmlNode, "sixml:Features"));
        }
        if (xmlHasChild(xmlNode, "sixml:LogProviders")) {
            m_LogProviders = new LogProviders(xmlGetChild(xmlNode, "sixml:LogProviders"));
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
        if (m_Features != null) {
            // Features is always written before LogProviders, whatever order they had in a parsed
            // node.
            xmlAddChild(xmlElem, "sixml:Features", m_Features);
        }
        if (m_LogProviders != null) {
            xmlAddChild(xmlElem, "sixml:LogProviders", m_LogProviders);
        }
        return xmlElem;
    }

    /**
     * Returns the features.
     * @return The features.
     */
    public Features getFeatures() {
        return m_Features;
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
     * Returns the log providers.
     * @return The log providers.
     */
    public LogProviders getLogProviders() {
        return m_LogProviders;
    }

    /**
     * Sets the features.
     * @param features The features to set.
     */
    public void setFeatures(
            final Features features) {
        // Stores the reference as given, so later changes to the passed object show up in this
        // message.
        this.m_Features = features;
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
     * Sets the log providers.
     * @param logProviders The log providers to set.
     */
    public void setLogProviders(
            final LogProviders logProviders) {
        this.m_LogProviders = logProviders;
    }

    /**
     * Internal factory class.
     */
    public static class Factory implements SixmlMessageFactories.Factory {

        @Override
        public SixmlMessage createMessage(
                final XmlNode xmlNode) {
            // Parses the node into this type. See the XML constructor for how absent attributes
            // and children are handled.
            return new Notification_ConfigurationChanged(xmlNode);
        }
    }

}
