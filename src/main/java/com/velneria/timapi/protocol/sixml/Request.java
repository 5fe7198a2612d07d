/*
 * Represents a generic request message whose function group, function, sequence number and repeat
 * count travel as attributes on a request element. The XmlNode constructor reads whatever
 * attributes are present. toXmlNode writes them back along with the namespace declaration. The
 * nested Factory lets code holding a SixmlMessageFactories.Factory build this type from a node.
 * Values are not checked against any particular function, so this class can hold the header
 * attributes of any request.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request extends SixmlMessage {
    public Request() {
    }

    /**
     * Only the four header fields are copied. All are immutable String or Long values, so sharing
     * the references gives an independent copy.
     */
    public Request(Request other) {
        super(other);
        m_FunctionGroup = other.m_FunctionGroup;
        m_Function = other.m_Function;
        m_SequenceNumber = other.m_SequenceNumber;
        m_Repeat = other.m_Repeat;
    }

    public Request(XmlNode node) {
        if(xmlHasAttribute(node,"FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(node,"FunctionGroup");
        }
        if(xmlHasAttribute(node,"Function")) {
            m_Function = xmlGetAttribute(node,"Function");
        }
        // Empty SequenceNumber or Repeat attributes become 0L. Absent ones stay null and are not
        // written back.
        if(xmlHasAttribute(node,"SequenceNumber")) {
            m_SequenceNumber = xmlGetAttribute(node,"SequenceNumber").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(node,"SequenceNumber"));
        }
        if(xmlHasAttribute(node,"Repeat")) {
            m_Repeat = xmlGetAttribute(node,"Repeat").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(node,"Repeat"));
        }
    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode result = new XmlNode("sixml:Request");

        // The namespace declaration is added on every call because this is the root request
        // element and the element names here use the sixml prefix.
        xmlSetAttribute(result, "xmlns:sixml", "http://www.worldline.com/");
        if(m_FunctionGroup!=null) {
            xmlSetAttribute(result, "FunctionGroup", m_FunctionGroup);
        }
        if(m_Function!=null) {
            xmlSetAttribute(result, "Function", m_Function);
        }
        if(m_SequenceNumber!=null) {
            xmlSetAttribute(result, "SequenceNumber", m_SequenceNumber.toString());
        }
        if(m_Repeat!=null) {
            xmlSetAttribute(result, "Repeat", m_Repeat.toString());
        }

        return result;
    }

    @Override
    public String getFunction() { return m_Function; }

    @Override
    public String getFunctionGroup() { return m_FunctionGroup; }

    public Long getRepeat() { return m_Repeat; }

    @Override
    public Long getSequenceNumber() { return m_SequenceNumber; }

    public void setFunction(String value) { m_Function = value; }

    public void setFunctionGroup(String value) { m_FunctionGroup = value; }

    public void setRepeat(Long value) { m_Repeat = value; }

    public void setSequenceNumber(Long value) { m_SequenceNumber = value; }

    private String m_FunctionGroup = null;
    private String m_Function = null;
    private Long m_SequenceNumber = null;
    private Long m_Repeat = null;

    /**
     * Holds no state; each call parses a new Request from the given node.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode node) {
            return new Request(node);
        }
    }
}
