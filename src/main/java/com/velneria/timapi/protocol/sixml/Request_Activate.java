/*
 * Models an activation request. The default constructor presets the Admin group and the Activate
 * function, and the object also holds an optional numeric user id. Header fields travel as
 * attributes, but the user id is carried as the text of a UsrId child element, so it is parsed
 * from and written to child text. The nested Factory builds an instance from a parsed node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_Activate extends SixmlMessage {
    public Request_Activate() {
        setFunctionGroup("Admin");
        setFunction("Activate");
    }

    public Request_Activate(Request_Activate other) {
        super(other);
        m_FunctionGroup = other.m_FunctionGroup;
        m_Function = other.m_Function;
        m_SequenceNumber = other.m_SequenceNumber;
        m_UsrId = other.m_UsrId;
    }

    public Request_Activate(XmlNode node) {
        if(xmlHasAttribute(node,"FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(node,"FunctionGroup");
        }
        if(xmlHasAttribute(node,"Function")) {
            m_Function = xmlGetAttribute(node,"Function");
        }
        if(xmlHasAttribute(node,"SequenceNumber")) {
            m_SequenceNumber = xmlGetAttribute(node,"SequenceNumber").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(node,"SequenceNumber"));
        }
        if(xmlHasChild(node,"sixml:UsrId")) {
            // An empty UsrId element becomes 0L. For example, text "7" gives 7L, and non-numeric
            // text makes Long.parseLong throw NumberFormatException.
            m_UsrId = xmlGetChild(node,"sixml:UsrId").getTextContent().isEmpty() ? 0L : Long.parseLong(xmlGetChild(node,"sixml:UsrId").getTextContent());
        }
    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode result = new XmlNode("sixml:Request");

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
        if(m_UsrId!=null) {
            // The id is passed as its decimal string, which is the same form the XmlNode
            // constructor parses back.
            xmlAddChild(result,"sixml:UsrId",m_UsrId.toString());
        }

        return result;
    }

    @Override
    public String getFunction() { return m_Function; }

    @Override
    public String getFunctionGroup() { return m_FunctionGroup; }

    @Override
    public Long getSequenceNumber() { return m_SequenceNumber; }

    public Long getUsrId() { return m_UsrId; }

    public void setFunction(String value) { m_Function = value; }

    public void setFunctionGroup(String value) { m_FunctionGroup = value; }

    public void setSequenceNumber(Long value) { m_SequenceNumber = value; }

    public void setUsrId(Long value) { m_UsrId = value; }

    private String m_FunctionGroup = null;
    private String m_Function = null;
    private Long m_SequenceNumber = null;
    private Long m_UsrId = null;

    /**
     * Holds no state; each call returns a new Request_Activate parsed from the node, with no check
     * that the node's Function is Activate.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode node) {
            return new Request_Activate(node);
        }
    }
}
