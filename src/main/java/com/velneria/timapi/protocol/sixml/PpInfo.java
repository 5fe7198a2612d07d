/*
 * Carries payment-protocol details for a transaction, two text values and three numeric ones, and
 * converts them to and from the attributes of a sixml:PpInfo element. The node constructor sets
 * only the fields whose attributes are present. toXmlNode writes only non-null fields. The copy
 * constructor shares the immutable String and Long values.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class PpInfo extends SixmlContainer
{
    /**
     * Null in any field means the attribute is absent and will not be written.
     */
    private String m_PaymentProtocol = null;
    /**
     * PpEp2TransSeqCntOrig and PpEp2TransSeqCnt are separate attributes. Each is parsed and
     * written on its own, and no check relates the two.
     */
    private Long m_PpEp2TransSeqCntOrig = null;
    private Long m_PpEp2TransSeqCnt = null;
    private Long m_PpEp2AuthReslt = null;
    private String m_PpEp2AuthRespC = null;

    public PpInfo()
    {
    }

    public PpInfo(PpInfo obj)
    {
        super(obj);
        this.m_PaymentProtocol = obj.m_PaymentProtocol;
        this.m_PpEp2TransSeqCntOrig = obj.m_PpEp2TransSeqCntOrig;
        this.m_PpEp2TransSeqCnt = obj.m_PpEp2TransSeqCnt;
        this.m_PpEp2AuthReslt = obj.m_PpEp2AuthReslt;
        this.m_PpEp2AuthRespC = obj.m_PpEp2AuthRespC;
    }

    /**
     * Every numeric attribute follows one rule: an empty value gives 0 and any other value goes
     * through Long.parseLong. So PpEp2TransSeqCnt="42" gives 42, an empty PpEp2TransSeqCnt gives
     * 0, and "x" throws NumberFormatException.
     */
    public PpInfo(XmlNode node)
    {
        if (xmlHasAttribute(node, "PaymentProtocol"))
        {
            this.m_PaymentProtocol = xmlGetAttribute(node, "PaymentProtocol");
        }

        if (xmlHasAttribute(node, "PpEp2TransSeqCntOrig"))
        {
            this.m_PpEp2TransSeqCntOrig = !xmlGetAttribute(node, "PpEp2TransSeqCntOrig").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "PpEp2TransSeqCntOrig")) : 0;
        }

        if (xmlHasAttribute(node, "PpEp2TransSeqCnt"))
        {
            this.m_PpEp2TransSeqCnt = !xmlGetAttribute(node, "PpEp2TransSeqCnt").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "PpEp2TransSeqCnt")) : 0;
        }

        if (xmlHasAttribute(node, "PpEp2AuthReslt"))
        {
            // PpEp2AuthReslt is parsed as a number while PpEp2AuthRespC below stays text. So
            // PpEp2AuthReslt="007" is stored as 7 and written back as "7", while PpEp2AuthRespC
            // keeps its leading zeros.
            this.m_PpEp2AuthReslt = !xmlGetAttribute(node, "PpEp2AuthReslt").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "PpEp2AuthReslt")) : 0;
        }

        if (xmlHasAttribute(node, "PpEp2AuthRespC"))
        {
            this.m_PpEp2AuthRespC = xmlGetAttribute(node, "PpEp2AuthRespC");
        }
    }

    /**
     * Builds a new node on each call. A numeric field set to 0, including one read from an empty
     * attribute, is written as "0".
     */
    public XmlNode toXmlNode()
    {
        XmlNode node = new XmlNode("sixml:PpInfo");

        if (this.m_PaymentProtocol != null)
        {
            xmlSetAttribute(node, "PaymentProtocol", this.m_PaymentProtocol);
        }

        if (this.m_PpEp2TransSeqCntOrig != null)
        {
            xmlSetAttribute(node, "PpEp2TransSeqCntOrig", this.m_PpEp2TransSeqCntOrig.toString());
        }

        if (this.m_PpEp2TransSeqCnt != null)
        {
            xmlSetAttribute(node, "PpEp2TransSeqCnt", this.m_PpEp2TransSeqCnt.toString());
        }

        if (this.m_PpEp2AuthReslt != null)
        {
            xmlSetAttribute(node, "PpEp2AuthReslt", this.m_PpEp2AuthReslt.toString());
        }

        if (this.m_PpEp2AuthRespC != null)
        {
            xmlSetAttribute(node, "PpEp2AuthRespC", this.m_PpEp2AuthRespC);
        }

        return node;
    }

    public String getPaymentProtocol()
    {
        return this.m_PaymentProtocol;
    }

    public Long getPpEp2AuthReslt()
    {
        return this.m_PpEp2AuthReslt;
    }

    public String getPpEp2AuthRespC()
    {
        return this.m_PpEp2AuthRespC;
    }

    public Long getPpEp2TransSeqCnt()
    {
        return this.m_PpEp2TransSeqCnt;
    }

    public Long getPpEp2TransSeqCntOrig()
    {
        return this.m_PpEp2TransSeqCntOrig;
    }

    public void setPaymentProtocol(String value)
    {
        this.m_PaymentProtocol = value;
    }

    /**
     * Every setter here accepts null, which drops the attribute from the next output.
     */
    public void setPpEp2AuthReslt(Long value)
    {
        this.m_PpEp2AuthReslt = value;
    }

    public void setPpEp2AuthRespC(String value)
    {
        this.m_PpEp2AuthRespC = value;
    }

    public void setPpEp2TransSeqCnt(Long value)
    {
        this.m_PpEp2TransSeqCnt = value;
    }

    public void setPpEp2TransSeqCntOrig(Long value)
    {
        this.m_PpEp2TransSeqCntOrig = value;
    }
}
