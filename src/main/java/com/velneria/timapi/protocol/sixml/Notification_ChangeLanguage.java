package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Notification informing about a language change.
 */
public class Notification_ChangeLanguage extends SixmlMessage {

    /** The function. */
    private String m_Function;

    /** The group name of the function. */
    private String m_FunctionGroup;

    /** The newly selected language. */
    private String m_Language;

    /**
     * Creates an empty instance.
     */
    public Notification_ChangeLanguage() {
        super();
        m_FunctionGroup = null;
        m_Function = null;
        m_Language = null;

        // Preset identity: FunctionGroup "Status" and Function "ChangeLanguage". The language
        // stays null until set.
        setFunctionGroup("Status");
        setFunction("ChangeLanguage");
    }

    /**
     * Creates an instance based on a previously existing instance.
     * @param source The existing instance.
     */
    public Notification_ChangeLanguage(
            final Notification_ChangeLanguage source) {
        super(source);
        m_FunctionGroup = source.m_FunctionGroup;
        m_Function = source.m_Function;
        // Strings are immutable, so sharing them with the source keeps the copy independent.
        m_Language = source.m_Language;
    }

    /**
     * Creates an instance based on an XML node.
     * @param xmlNode The XML structure.
     */
    public Notification_ChangeLanguage(
            final XmlNode xmlNode) {

        // No defaults are applied when parsing, so an absent FunctionGroup or Function attribute
        // stays null.
        if (xmlHasAttribute(xmlNode, "FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
        }
        if (xmlHasAttribute(xmlNode, "Function")) {
            m_Function = xmlGetAttribute(xmlNode, "Function");
        }
        if (xmlHasChild(xmlNode, "sixml:Language")) {
            // The element's text is taken as getTextContent returns it, with no trimming or check
            // here.
            m_Language = xmlGetChild(xmlNode, "sixml:Language").getTextContent();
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
        if (m_Language != null) {
            // The language is written as the text of a child element, not as an attribute. A null
            // language writes no element.
            xmlAddChild(xmlElem, "sixml:Language", m_Language);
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
     * Returns the language.
     * @return The language.
     */
    public String getLanguage() {
        return m_Language;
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
     * Sets the language.
     * @param language The language to set.
     */
    public void setLanguage(
            final String language) {
        // Any string is accepted here and goes out as given in toXmlNode.
        this.m_Language = language;
    }

    /**
     * Internal factory class.
     */
    public static class Factory implements SixmlMessageFactories.Factory {

        @Override
        public SixmlMessage createMessage(
                final XmlNode xmlNode) {
            return new Notification_ChangeLanguage(xmlNode);
        }
    }

}
