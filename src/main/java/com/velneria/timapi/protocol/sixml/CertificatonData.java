/*
 * Holds one binary value that travels as hex text inside a sixml:CertificatonData element, plus an
 * optional CertificatonDataType attribute. The XmlNode constructor decodes the element text with
 * ConversionHelper and toXmlNode encodes it back the same way, so parsing and writing form a round
 * trip.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.ConversionHelper;
import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class CertificatonData extends SixmlContainer {

    /**
     * The value starts as an empty array rather than null, and the type starts as null, so
     * toXmlNode writes no CertificatonDataType attribute until one is set.
     */
    public CertificatonData() {
        this.m_value = new byte[0];
        this.m_CertificatonDataType = null;
    }

    public CertificatonData(CertificatonData data) {
        super(data);

        // The copy refers to the same byte array as the source, so changes to the array's contents
        // through either object show in both; only setValue gives the copy its own array.
        this.m_value = data.m_value;
        this.m_CertificatonDataType = data.m_CertificatonDataType;
    }

    public CertificatonData(XmlNode xmlNode) {
        this.m_value = ConversionHelper.hexStringToByte(xmlNode.getTextContent());

        // When the attribute is absent the field keeps its default null, which toXmlNode reads as
        // "leave the attribute out".
        if(xmlHasAttribute(xmlNode, "CertificatonDataType")) {
            this.m_CertificatonDataType = xmlGetAttribute(xmlNode, "CertificatonDataType");
        }
    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode xmlNode = new XmlNode("sixml:CertificatonData");

        xmlNode.setTextContent(ConversionHelper.byteToHexString(this.m_value));

        if(this.m_CertificatonDataType != null) {
            xmlSetAttribute(xmlNode, "CertificatonDataType", this.m_CertificatonDataType);
        }

        return xmlNode;
    }

    public String getCertificatonDataType() {
        return m_CertificatonDataType;
    }

    public byte[] getValue() {
        return m_value;
    }

    public void setCertificatonDataType(String certificatonDataType) {
        m_CertificatonDataType = certificatonDataType;
    }

    public void setValue(byte[] value) {
        m_value = value;
    }

    private byte[] m_value;
    private String m_CertificatonDataType;

}
