/*
 * Holds the card and acquirer details of an earlier transaction and converts them to and from a
 * sixml:OriginalTrxInformation element, with six attributes that map one to one onto the fields.
 * The node constructor sets a field only when its attribute is present. toXmlNode writes only
 * non-null fields, so reading an element and writing it back keeps the same set of attributes. The
 * copy constructor shares the field values, which is enough because String and Long are immutable.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class OriginalTrxInformation extends SixmlContainer
{
    /**
     * Every field starts as null, which means the attribute is absent. A setter given null removes
     * that attribute from the next toXmlNode output.
     */
    private String m_Aid = null;
    private String m_CardNumberPrintable = null;
    private String m_BrandName = null;
    private String m_AcqTransRef = null;
    private String m_TenderName = null;
    private Long m_CardCountryCode = null;

    public OriginalTrxInformation()
    {
    }

    public OriginalTrxInformation(OriginalTrxInformation obj)
    {
        super(obj);
        this.m_Aid = obj.m_Aid;
        this.m_CardNumberPrintable = obj.m_CardNumberPrintable;
        this.m_BrandName = obj.m_BrandName;
        this.m_AcqTransRef = obj.m_AcqTransRef;
        this.m_TenderName = obj.m_TenderName;
        this.m_CardCountryCode = obj.m_CardCountryCode;
    }

    /**
     * Reads the six attributes one by one; this constructor reads no others from the node. The
     * base container is built through its no-argument constructor, not from the node.
     */
    public OriginalTrxInformation(XmlNode node)
    {
        if (xmlHasAttribute(node, "Aid"))
        {
            this.m_Aid = xmlGetAttribute(node, "Aid");
        }

        if (xmlHasAttribute(node, "CardNumberPrintable"))
        {
            this.m_CardNumberPrintable = xmlGetAttribute(node, "CardNumberPrintable");
        }

        if (xmlHasAttribute(node, "BrandName"))
        {
            this.m_BrandName = xmlGetAttribute(node, "BrandName");
        }

        if (xmlHasAttribute(node, "AcqTransRef"))
        {
            this.m_AcqTransRef = xmlGetAttribute(node, "AcqTransRef");
        }

        if (xmlHasAttribute(node, "TenderName"))
        {
            this.m_TenderName = xmlGetAttribute(node, "TenderName");
        }

        // An empty CardCountryCode becomes 0, so writing the object back yields "0" rather than an
        // empty attribute. Text that is not a decimal long, such as "12a", makes Long.parseLong
        // throw NumberFormatException out of the constructor.
        if (xmlHasAttribute(node, "CardCountryCode"))
        {
            this.m_CardCountryCode = !xmlGetAttribute(node, "CardCountryCode").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "CardCountryCode")) : 0;
        }
    }

    /**
     * Builds a fresh node on each call, with attributes added in the order of the checks below. A
     * value of 0 is still written, because only null is skipped.
     */
    public XmlNode toXmlNode()
    {
        XmlNode node = new XmlNode("sixml:OriginalTrxInformation");

        if (this.m_Aid != null)
        {
            xmlSetAttribute(node, "Aid", this.m_Aid);
        }

        if (this.m_CardNumberPrintable != null)
        {
            xmlSetAttribute(node, "CardNumberPrintable", this.m_CardNumberPrintable);
        }

        if (this.m_BrandName != null)
        {
            xmlSetAttribute(node, "BrandName", this.m_BrandName);
        }

        if (this.m_AcqTransRef != null)
        {
            xmlSetAttribute(node, "AcqTransRef", this.m_AcqTransRef);
        }

        if (this.m_TenderName != null)
        {
            xmlSetAttribute(node, "TenderName", this.m_TenderName);
        }

        if (this.m_CardCountryCode != null)
        {
            xmlSetAttribute(node, "CardCountryCode", this.m_CardCountryCode.toString());
        }

        return node;
    }

    /**
     * Each getter returns null for an attribute that was absent in the parsed node or was never
     * set.
     */
    public String getAcqTransRef()
    {
        return this.m_AcqTransRef;
    }

    public String getAid()
    {
        return this.m_Aid;
    }

    public String getBrandName()
    {
        return this.m_BrandName;
    }

    public Long getCardCountryCode()
    {
        return this.m_CardCountryCode;
    }

    public String getCardNumberPrintable()
    {
        return this.m_CardNumberPrintable;
    }

    public String getTenderName()
    {
        return this.m_TenderName;
    }

    public void setAcqTransRef(String value)
    {
        this.m_AcqTransRef = value;
    }

    public void setAid(String value)
    {
        this.m_Aid = value;
    }

    public void setBrandName(String value)
    {
        this.m_BrandName = value;
    }

    public void setCardCountryCode(Long value)
    {
        this.m_CardCountryCode = value;
    }

    public void setCardNumberPrintable(String value)
    {
        this.m_CardNumberPrintable = value;
    }

    public void setTenderName(String value)
    {
        this.m_TenderName = value;
    }
}
