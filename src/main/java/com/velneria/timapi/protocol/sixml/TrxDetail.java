/*
 * Holds one set of transaction detail values, such as a count, amount sums and markup figures, and
 * converts them to and from a sixml:TrxDetail XML element. The XmlNode constructor sets a field
 * only when its attribute is present, and toXmlNode writes only non-null fields, so null stands
 * for absent both ways. Every value is an attribute. Numbers are written as decimal text, and
 * DccFlag and NGVUsedFlag as "1" or "0".
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Fields start null; boxed types keep zero apart from absence.
 */
public class TrxDetail extends SixmlContainer {

    private String m_Aid = null;
    private Boolean m_DccFlag = null;
    private String m_TransactionType = null;
    private Long m_Count = null;
    private Long m_Markup = null;
    private Long m_MarkupExponent = null;
    private Long m_AmountSum = null;
    private Long m_AmountSumOther = null;
    private Long m_AmountSumTip = null;
    private Boolean m_NGVUsedFlag = null;

    public TrxDetail() {
        super();
    }

    /**
     * Copies each field reference. String, Boolean and Long are immutable, and the setters replace
     * references rather than modifying values. Later changes to either object's fields through the
     * setters therefore do not affect the other.
     */
    public TrxDetail(TrxDetail other) {
        super(other);
        m_Aid = other.m_Aid;
        m_DccFlag = other.m_DccFlag;
        m_TransactionType = other.m_TransactionType;
        m_Count = other.m_Count;
        m_Markup = other.m_Markup;
        m_MarkupExponent = other.m_MarkupExponent;
        m_AmountSum = other.m_AmountSum;
        m_AmountSumOther = other.m_AmountSumOther;
        m_AmountSumTip = other.m_AmountSumTip;
        m_NGVUsedFlag = other.m_NGVUsedFlag;
    }

    /**
     * An empty numeric attribute becomes 0, so AmountSum="" reads as 0 and is written back as "0".
     * Non-digit text, or a value beyond the long range, makes parseLong throw
     * NumberFormatException.
     */
    public TrxDetail(XmlNode xml) {
        super();
        if (xmlHasAttribute(xml, "Aid")) {
            m_Aid = xmlGetAttribute(xml, "Aid");
        }

        if (xmlHasAttribute(xml, "DccFlag")) {
            // True only for exactly "1"; any other present value, including "true", gives false.
            m_DccFlag = xmlGetAttribute(xml, "DccFlag").equals("1");
        }

        if (xmlHasAttribute(xml, "TransactionType")) {
            m_TransactionType = xmlGetAttribute(xml, "TransactionType");
        }

        if (xmlHasAttribute(xml, "Count")) {
            m_Count = !xmlGetAttribute(xml, "Count").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "Count")) : 0;
        }

        if (xmlHasAttribute(xml, "Markup")) {
            m_Markup = !xmlGetAttribute(xml, "Markup").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "Markup")) : 0;
        }

        // Markup and MarkupExponent are kept as two separate longs, and this class does no
        // arithmetic combining them.
        if (xmlHasAttribute(xml, "MarkupExponent")) {
            m_MarkupExponent = !xmlGetAttribute(xml, "MarkupExponent").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "MarkupExponent")) : 0;
        }

        if (xmlHasAttribute(xml, "AmountSum")) {
            m_AmountSum = !xmlGetAttribute(xml, "AmountSum").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "AmountSum")) : 0;
        }

        if (xmlHasAttribute(xml, "AmountSumOther")) {
            m_AmountSumOther = !xmlGetAttribute(xml, "AmountSumOther").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "AmountSumOther")) : 0;
        }

        if (xmlHasAttribute(xml, "AmountSumTip")) {
            m_AmountSumTip = !xmlGetAttribute(xml, "AmountSumTip").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "AmountSumTip")) : 0;
        }

        if (xmlHasAttribute(xml, "NGVUsedFlag")) {
            m_NGVUsedFlag = xmlGetAttribute(xml, "NGVUsedFlag").equals("1");
        }
    }

    @Override
    public XmlNode toXmlNode() {
        // Each call builds a new element and skips null fields, so an object with nothing set
        // yields an empty sixml:TrxDetail element.
        XmlNode response = new XmlNode("sixml:TrxDetail");
        if (m_Aid != null) {
            xmlSetAttribute(response, "Aid", m_Aid);
        }

        if (m_DccFlag != null) {
            // Booleans are written as "1"/"0" to match the constructor's test against "1".
            xmlSetAttribute(response, "DccFlag", m_DccFlag ? "1" : "0");
        }

        if (m_TransactionType != null) {
            xmlSetAttribute(response, "TransactionType", m_TransactionType);
        }

        if (m_Count != null) {
            xmlSetAttribute(response, "Count", m_Count.toString());
        }

        if (m_Markup != null) {
            xmlSetAttribute(response, "Markup", m_Markup.toString());
        }

        if (m_MarkupExponent != null) {
            xmlSetAttribute(response, "MarkupExponent", m_MarkupExponent.toString());
        }

        if (m_AmountSum != null) {
            xmlSetAttribute(response, "AmountSum", m_AmountSum.toString());
        }

        if (m_AmountSumOther != null) {
            xmlSetAttribute(response, "AmountSumOther", m_AmountSumOther.toString());
        }

        if (m_AmountSumTip != null) {
            xmlSetAttribute(response, "AmountSumTip", m_AmountSumTip.toString());
        }

        if (m_NGVUsedFlag != null) {
            xmlSetAttribute(response, "NGVUsedFlag", m_NGVUsedFlag ? "1" : "0");
        }

        return response;
    }

    /**
     * Getters return null for any value that was never set or was absent from the parsed XML.
     */
    public String getAid() {
        return m_Aid;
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

    public Boolean getDccFlag() {
        return m_DccFlag;
    }

    public Long getMarkup() {
        return m_Markup;
    }

    public Long getMarkupExponent() {
        return m_MarkupExponent;
    }

    public Boolean getNGVUsedFlag() {
        return m_NGVUsedFlag;
    }

    public String getTransactionType() {
        return m_TransactionType;
    }

    /**
     * Setters take any value without checks; null drops the attribute from the next toXmlNode
     * output.
     */
    public void setAid(String aid) {
        m_Aid = aid;
    }

    public void setAmountSum(Long amountSum) {
        m_AmountSum = amountSum;
    }

    public void setAmountSumOther(Long amountSumOther) {
        m_AmountSumOther = amountSumOther;
    }

    public void setAmountSumTip(Long amountSumTip) {
        m_AmountSumTip = amountSumTip;
    }

    public void setCount(Long count) {
        m_Count = count;
    }

    public void setDccFlag(Boolean dccFlag) {
        m_DccFlag = dccFlag;
    }

    public void setMarkup(Long markup) {
        m_Markup = markup;
    }

    public void setMarkupExponent(Long markupExponent) {
        m_MarkupExponent = markupExponent;
    }

    public void setNGVUsedFlag(Boolean NGVUsedFlag) {
        m_NGVUsedFlag = NGVUsedFlag;
    }

    public void setTransactionType(String transactionType) {
        m_TransactionType = transactionType;
    }

}
