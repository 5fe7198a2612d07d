/*
 * Describes one counter entry with seven optional attributes, of which AcqId, Count, CountDcc and
 * CountForeign are numeric and the others are text, plus a list of nested Total elements. A null
 * attribute means absent: parsing sets only the attributes that appear, and toXmlNode writes only
 * the non-null ones, followed by one sixml:Total child per list entry. The copy constructor copies
 * each Total through its own copy constructor, so a copied counter shares no Total objects with
 * its source.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class Counter extends SixmlContainer {
    public Counter() {
        this.m_BrandName = null;
        this.m_PaymentProtocol = null;
        this.m_AcqId = null;
        this.m_Count = null;
        this.m_CountDcc = null;
        this.m_CountForeign = null;
        this.m_CardProductType = null;
    }

    public Counter(Counter other) {
        super(other);

        // Strings and Longs are immutable, so these reference copies are independent.
        this.m_BrandName = other.m_BrandName;
        this.m_PaymentProtocol = other.m_PaymentProtocol;
        this.m_AcqId = other.m_AcqId;
        this.m_Count = other.m_Count;
        this.m_CountDcc = other.m_CountDcc;
        this.m_CountForeign = other.m_CountForeign;
        this.m_CardProductType = other.m_CardProductType;

        // Totals are copied one by one and null entries stay null, so the copy's list and its
        // entries are separate from the source's.
        for (Total ch : other.m_Total) {
            this.m_Total.add(ch != null ? new Total(ch) : null);
        }
    }

    public Counter(XmlNode xmlNode) {
        if(xmlHasAttribute(xmlNode, "BrandName")) {
            this.m_BrandName = xmlGetAttribute(xmlNode, "BrandName");
        }

        if(xmlHasAttribute(xmlNode, "PaymentProtocol")) {
            this.m_PaymentProtocol = xmlGetAttribute(xmlNode, "PaymentProtocol");
        }

        if(xmlHasAttribute(xmlNode, "AcqId")) {
            // All four numeric attributes use the same rule: AcqId="" gives 0, AcqId="42" gives
            // 42L, and a missing attribute leaves null. Non-numeric text makes Long.parseLong
            // throw NumberFormatException, and the whole counter fails to parse.
            this.m_AcqId = !xmlGetAttribute(xmlNode, "AcqId").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "AcqId")) : 0L;
        }

        if(xmlHasAttribute(xmlNode, "Count")) {
            this.m_Count = !xmlGetAttribute(xmlNode, "Count").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "Count")) : 0L;
        }

        if(xmlHasAttribute(xmlNode, "CountDcc")) {
            this.m_CountDcc = !xmlGetAttribute(xmlNode, "CountDcc").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "CountDcc")) : 0L;
        }

        if(xmlHasAttribute(xmlNode, "CountForeign")) {
            this.m_CountForeign = !xmlGetAttribute(xmlNode, "CountForeign").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "CountForeign")) : 0L;
        }

        if(xmlHasAttribute(xmlNode, "CardProductType")) {
            this.m_CardProductType = xmlGetAttribute(xmlNode, "CardProductType");
        }

        // Totals are read after the attributes, in the order xmlGetChildren returns them; a
        // counter without Total children keeps an empty list.
        for(XmlNode node : xmlGetChildren(xmlNode, "sixml:Total")) {
            m_Total.add(new Total(node));
        }
    }

    @Override
    public XmlNode toXmlNode() {
        // Attributes are set in a fixed order before any Total child is added, so Total elements
        // always follow the attributes on output.
        XmlNode xmlNode = new XmlNode("sixml:Counter");

        if(this.m_BrandName != null) {
            xmlSetAttribute(xmlNode, "BrandName", this.m_BrandName);
        }

        if(this.m_PaymentProtocol != null) {
            xmlSetAttribute(xmlNode, "PaymentProtocol", this.m_PaymentProtocol);
        }

        if(this.m_AcqId != null) {
            xmlSetAttribute(xmlNode, "AcqId", this.m_AcqId.toString());
        }

        if(this.m_Count != null) {
            xmlSetAttribute(xmlNode, "Count", this.m_Count.toString());
        }

        if(this.m_CountDcc != null) {
            xmlSetAttribute(xmlNode, "CountDcc", this.m_CountDcc.toString());
        }

        if(this.m_CountForeign != null) {
            xmlSetAttribute(xmlNode, "CountForeign", this.m_CountForeign.toString());
        }

        if(this.m_CardProductType != null) {
            xmlSetAttribute(xmlNode, "CardProductType", this.m_CardProductType);
        }

        for(Total ch : this.m_Total) {
            xmlAddChild(xmlNode, "sixml:Total", ch);
        }

        return xmlNode;
    }

    public Long getAcqId() {
        return m_AcqId;
    }

    public String getBrandName() {
        return m_BrandName;
    }

    public String getCardProductType() {
        return m_CardProductType;
    }

    public Long getCount() {
        return m_Count;
    }

    public Long getCountDcc() {
        return m_CountDcc;
    }

    public Long getCountForeign() {
        return m_CountForeign;
    }

    public String getPaymentProtocol() {
        return m_PaymentProtocol;
    }

    /**
     * Returns the live list; there is no setter for it, so Totals are added or removed only
     * through this reference.
     */
    public List<Total> getTotal() {
        return m_Total;
    }

    public void setAcqId(Long acqId) {
        m_AcqId = acqId;
    }

    public void setBrandName(String brandName) {
        m_BrandName = brandName;
    }

    public void setCardProductType(String cardProductType) {
        m_CardProductType = cardProductType;
    }

    public void setCount(Long count) {
        m_Count = count;
    }

    public void setCountDcc(Long countDcc) {
        m_CountDcc = countDcc;
    }

    public void setCountForeign(Long countForeign) {
        m_CountForeign = countForeign;
    }

    public void setPaymentProtocol(String paymentProtocol) {
        m_PaymentProtocol = paymentProtocol;
    }

    private String m_BrandName;
    private String m_PaymentProtocol;
    private Long m_AcqId;
    private Long m_Count;
    private Long m_CountDcc;
    private Long m_CountForeign;
    private String m_CardProductType;
    /**
     * The list is final and created at construction, so it is never null and every constructor
     * path, including the XML one, can add to it directly.
     */
    private final List<Total> m_Total = new ArrayList<>();

}
