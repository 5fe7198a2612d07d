/*
 * Holds one receipt header line as element text plus an optional numeric LineNum attribute, and
 * converts it to and from an XmlNode. A null line number means the attribute is left out when
 * writing.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class ReceiptHeader extends SixmlContainer {
    public ReceiptHeader() {
    }

    public ReceiptHeader(ReceiptHeader other) {
        super(other);
        m_value = other.m_value;
        m_LineNum = other.m_LineNum;
    }

    public ReceiptHeader(XmlNode node) {
        m_value = node.getTextContent();
        // An absent LineNum leaves the field null. An empty one becomes 0L, so LineNum="" is
        // written back as "0". A non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        if(xmlHasAttribute(node,"LineNum")) {
            m_LineNum = xmlGetAttribute(node,"LineNum").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(node,"LineNum"));
        }
    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode result = new XmlNode("sixml:ReceiptHeader");

        result.setTextContent(m_value);

        if(m_LineNum!=null) {
            xmlSetAttribute(result, "LineNum", m_LineNum.toString());
        }

        return result;
    }

    public Long getLineNum() { return m_LineNum; }

    public String getValue() { return m_value; }

    public void setLineNum(Long value) { m_LineNum = value; }

    public void setValue(String value) { m_value = value; }

    private String m_value = "";
    private Long m_LineNum = null;
}
