/*
 * Holds a request carrying zero or more VasInformationList entries and converts it to and from a
 * sixml:Request XML element. A new instance starts with function group NonFinTransaction and
 * function ProvideVasResult. The XmlNode constructor adds one entry per sixml:VasInformationList
 * child, in the order xmlGetChildren returns them. toXmlNode writes one child per entry in list
 * order, so reading and then writing keeps the same entries in the same order. The list has no
 * setter; callers fill it through the list returned by its getter.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class Request_ProvideVasResult extends SixmlMessage {

    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(final XmlNode node) {
            return new Request_ProvideVasResult(node);
        }
    }

    private String m_FunctionGroup = null;
    private String m_Function = null;
    private Long m_SequenceNumber = null;
    /**
     * Final and never null. With no matching children it stays empty, and toXmlNode then writes no
     * VasInformationList child.
     */
    private final List<VasInformationList> m_VasInformationList = new ArrayList<>();

    public Request_ProvideVasResult() {
        setFunctionGroup("NonFinTransaction");
        setFunction("ProvideVasResult");
    }

    public Request_ProvideVasResult(final Request_ProvideVasResult src) {
        super(src);
        m_FunctionGroup = src.m_FunctionGroup;
        m_Function = src.m_Function;
        m_SequenceNumber = src.m_SequenceNumber;
        
        // Each entry is copied through VasInformationList's copy constructor, and a null entry
        // stays null at the same position. The copy therefore has the same size and order as the
        // source.
        for (VasInformationList l : src.m_VasInformationList) {
            m_VasInformationList.add(l != null ? new VasInformationList(l) : null);
        }
    } 

    public Request_ProvideVasResult(final XmlNode xp) {
        if (xmlHasAttribute(xp, "FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(xp, "FunctionGroup");
        }
        if (xmlHasAttribute(xp, "Function")) {
            m_Function = xmlGetAttribute(xp, "Function");
        }
        if (xmlHasAttribute(xp, "SequenceNumber")) {
            // An empty SequenceNumber attribute becomes 0, while non-numeric text throws
            // NumberFormatException.
            m_SequenceNumber = xmlGetAttribute(xp, "SequenceNumber").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(xp, "SequenceNumber"));
        }
        
        // Three matching children, for example, yield three entries, in the order xmlGetChildren
        // returns them.
        for (XmlNode c : xmlGetChildren(xp, "sixml:VasInformationList")) {
            m_VasInformationList.add(new VasInformationList(c));
        }
    }

    @Override
    public XmlNode toXmlNode() {
        final XmlNode xp = new XmlNode("sixml:Request");
        xmlSetAttribute(xp, "xmlns:sixml", "http://www.worldline.com/");

        if (m_FunctionGroup != null) {
            xmlSetAttribute(xp, "FunctionGroup", m_FunctionGroup);
        }
        if (m_Function != null) {
            xmlSetAttribute(xp, "Function", m_Function);
        }
        if (m_SequenceNumber != null) {
            xmlSetAttribute(xp, "SequenceNumber", m_SequenceNumber.toString());
        }
        // Entries are appended as repeated sibling elements all named sixml:VasInformationList.
        for (VasInformationList c : m_VasInformationList) {
            xmlAddChild(xp, "sixml:VasInformationList", c);
        }

        return xp;
    }

    @Override
    public String getFunction() {
        return m_Function;
    }

    @Override
    public String getFunctionGroup() {
        return m_FunctionGroup;
    }

    @Override
    public Long getSequenceNumber() {
        return m_SequenceNumber;
    }

    /**
     * Returns the field itself, not a copy, so adding or removing entries here changes what
     * toXmlNode writes.
     */
    public List<VasInformationList> getVasInformationList() {
        return m_VasInformationList;
    }

    public void setFunction(final String Function) {
        m_Function = Function;
    }

    public void setFunctionGroup(final String FunctionGroup) {
        m_FunctionGroup = FunctionGroup;
    }

    public void setSequenceNumber(final Long SequenceNumber) {
        m_SequenceNumber = SequenceNumber;
    }
}
