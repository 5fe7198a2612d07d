/*
 * Holds the attributes and TrxDetail children of a sixml:Total element, read from an XmlNode by
 * one constructor and written back by toXmlNode. Each scalar field stays null until its attribute
 * is parsed or set, and toXmlNode writes only the non-null ones, so null means the attribute is
 * left out. The TrxDetail list is created once and filled by the parsing and copy constructors. It
 * is handed out directly by getTrxDetail, so callers edit entries in place before serializing.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class Total extends SixmlContainer {
    private String            m_Currency;
    private Long              m_Exponent;
    private Long              m_Count;
    private Long              m_AmountSum;
    private final List<TrxDetail> m_TrxDetail = new ArrayList<TrxDetail>();
    private Long              m_AmountSumOther;
    private Long              m_AmountSumTip;

    /**
     * Every scalar starts null, so a fresh instance serializes to a bare sixml:Total element with
     * no attributes or children.
     */
    public Total() {
        this.m_Currency = null;
        this.m_Exponent = null;
        this.m_Count = null;
        this.m_AmountSum = null;
        this.m_AmountSumOther = null;
        this.m_AmountSumTip = null;
    }

    /**
     * Creates a copy of the 'src' instance; the TrxDetail entries are copied too.
     *
     * @param src The instance to be cloned
     */
    public Total(final Total src) {
        super(src);
        this.m_Currency = src.m_Currency;
        this.m_Exponent = src.m_Exponent;
        this.m_Count = src.m_Count;
        this.m_AmountSum = src.m_AmountSum;
        // Each non-null entry gets its own TrxDetail copy, so editing the copy's details leaves
        // src untouched; null entries stay null in the same position.
        for (final TrxDetail t : src.m_TrxDetail) {
            this.m_TrxDetail.add((t != null)? new TrxDetail(t) : null);
        }
        this.m_AmountSumOther = src.m_AmountSumOther;
        this.m_AmountSumTip = src.m_AmountSumTip;
    }
    
    /**
     * Numeric attributes that are present but empty become 0 rather than null, so Count="" is
     * written back as Count="0". A non-numeric value such as "abc" makes Long.parseLong throw
     * NumberFormatException, and no Total is built.
     */
    public Total(final XmlNode elem) {
        if (xmlHasAttribute(elem, "Currency")) {
            this.m_Currency = xmlGetAttribute(elem, "Currency");
        }
        if (xmlHasAttribute(elem, "Exponent")) {
            // Example: Exponent="2" gives 2L, Exponent="" gives 0L, and a missing Exponent leaves
            // the field null.
            this.m_Exponent = !xmlGetAttribute(elem, "Exponent").isEmpty() ? Long.parseLong(xmlGetAttribute(elem, "Exponent")) : new Long((long)(0));
        }
        if (xmlHasAttribute(elem, "Count")) {
            this.m_Count = !xmlGetAttribute(elem, "Count").isEmpty() ? Long.parseLong(xmlGetAttribute(elem, "Count")) : new Long((long)(0));
        }
        if (xmlHasAttribute(elem, "AmountSum")) {
            this.m_AmountSum = !xmlGetAttribute(elem, "AmountSum").isEmpty() ? Long.parseLong(xmlGetAttribute(elem, "AmountSum")) : new Long((long)(0));
        }
        // Children are added in the order xmlGetChildren returns them, and toXmlNode writes them
        // back in that list order.
        for (final XmlNode xTrxDetail : xmlGetChildren(elem, "sixml:TrxDetail")) {
            this.m_TrxDetail.add(new TrxDetail(xTrxDetail));
        }
        if (xmlHasAttribute(elem, "AmountSumOther")) {
            this.m_AmountSumOther = !xmlGetAttribute(elem, "AmountSumOther").isEmpty() ? Long.parseLong(xmlGetAttribute(elem, "AmountSumOther")) : new Long((long)(0));
        }
        if (xmlHasAttribute(elem, "AmountSumTip")) {
            this.m_AmountSumTip = !xmlGetAttribute(elem, "AmountSumTip").isEmpty() ? Long.parseLong(xmlGetAttribute(elem, "AmountSumTip")) : new Long((long)(0));
        }
    }
    
    @Override
    public XmlNode toXmlNode() {
        final XmlNode elem = new XmlNode("sixml:Total");
        if (m_Currency != null) {
            xmlSetAttribute(elem, "Currency", m_Currency);
        }
        if (m_Exponent != null) {
            xmlSetAttribute(elem, "Exponent", m_Exponent.toString());
        }
        if (m_Count != null) {
            xmlSetAttribute(elem, "Count", m_Count.toString());
        }
        if (m_AmountSum != null) {
            xmlSetAttribute(elem, "AmountSum", m_AmountSum.toString());
        }
        // Entries go out in list order, including any added or removed through getTrxDetail since
        // parsing.
        for (final TrxDetail oTrxDetail : m_TrxDetail) {
            xmlAddChild(elem, "sixml:TrxDetail", oTrxDetail);
        }
        if (m_AmountSumOther != null) {
            xmlSetAttribute(elem, "AmountSumOther", m_AmountSumOther.toString());
        }
        if (m_AmountSumTip != null) {
            xmlSetAttribute(elem, "AmountSumTip", m_AmountSumTip.toString());
        }
        return elem;
    }
    
        public Long getAmountSum() {
        return m_AmountSum;
    }
    
    public Long getAmountSumOther() {
        return m_AmountSumOther;
    }
    
    public Long getAmountSumTip() {
        return m_AmountSumTip;
    }
    
    public Long getCount() {
        return m_Count;
    }
    
    public String getCurrency() {
        return m_Currency;
    }
    
    public Long getExponent() {
        return m_Exponent;
    }
    
    /**
     * Returns the backing list itself, not a copy; there is no setter, so changes to the details
     * go through this list.
     */
    public List<TrxDetail> getTrxDetail() {
        return m_TrxDetail;
    }
    /**
     * Setting any of these to null drops the matching attribute from the next toXmlNode output.
     */
    public void setAmountSum(final Long f_AmountSum) {
        this.m_AmountSum = f_AmountSum;
    }
    public void setAmountSumOther(final Long f_AmountSumOther) {
        this.m_AmountSumOther = f_AmountSumOther;
    }
    public void setAmountSumTip(final Long f_AmountSumTip) {
        this.m_AmountSumTip = f_AmountSumTip;
    }
    public void setCount(final Long f_Count) {
        this.m_Count = f_Count;
    }
    public void setCurrency(final String f_Currency) {
        this.m_Currency = f_Currency;
    }
    public void setExponent(final Long f_Exponent) {
        this.m_Exponent = f_Exponent;
    }
}
