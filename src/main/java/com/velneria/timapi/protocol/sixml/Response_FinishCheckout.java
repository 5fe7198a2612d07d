/*
 * Maps a FinishCheckout response in the NonFinTransaction group to and from a sixml:Response XML
 * node, carrying the common header attributes plus one optional VasCheckoutInformation child.
 * Instances are built empty with the fixed function names, copied from another instance, or parsed
 * from an XmlNode, and toXmlNode writes them back. Null fields stand for absent attributes or
 * children and are left out of the output. The Factory builds the message from a parsed node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_FinishCheckout extends SixmlMessage {

    private String m_FunctionGroup;
    private String m_Function;
    private Long m_SequenceNumber;
    private Long m_ResultCode;
    private TimeDate m_TimeStamp;
    /**
     * The only body element of this response; null when the node had no such child or none was
     * set.
     */
    private VasCheckoutInformation m_VasCheckoutInformation;

    public Response_FinishCheckout() {

        this.m_FunctionGroup = null;
        this.m_Function = null;
        this.m_SequenceNumber = null;
        this.m_ResultCode = null;
        this.m_TimeStamp = null;
        this.m_VasCheckoutInformation = null;

        // Only this constructor fills in the identity; the XML constructor relies on the node's
        // attributes instead.
        this.setFunctionGroup("NonFinTransaction");
        this.setFunction("FinishCheckout");
    }

    public Response_FinishCheckout(Response_FinishCheckout other) {
        super(other);

        this.m_FunctionGroup = null;
        this.m_Function = null;
        this.m_SequenceNumber = null;
        this.m_ResultCode = null;
        this.m_TimeStamp = null;
        this.m_VasCheckoutInformation = null;

        this.m_FunctionGroup = other.m_FunctionGroup;
        this.m_Function = other.m_Function;
        this.m_SequenceNumber = other.m_SequenceNumber;
        this.m_ResultCode = other.m_ResultCode;
        // Shares the same TimeDate object with the source, while the checkout information below
        // gets its own copy.
        this.m_TimeStamp = other.m_TimeStamp;
        this.m_VasCheckoutInformation = ((other.m_VasCheckoutInformation != null) ? new VasCheckoutInformation(other.m_VasCheckoutInformation) : null);
    }

    /**
     * Missing attributes or children leave their fields null.
     */
    public Response_FinishCheckout(XmlNode node) {

        this.m_FunctionGroup = null;
        this.m_Function = null;
        this.m_SequenceNumber = null;
        this.m_ResultCode = null;
        this.m_TimeStamp = null;
        this.m_VasCheckoutInformation = null;

        if (this.xmlHasAttribute(node, "FunctionGroup")) {
            this.m_FunctionGroup = this.xmlGetAttribute(node, "FunctionGroup");
        }
        if (this.xmlHasAttribute(node, "Function")) {
            this.m_Function = this.xmlGetAttribute(node, "Function");
        }
        if (this.xmlHasAttribute(node, "SequenceNumber")) {
            // Empty SequenceNumber or ResultCode text becomes 0L, digits such as "5" become 5L,
            // and non-numeric text throws NumberFormatException.
            this.m_SequenceNumber = ((this.xmlGetAttribute(node, "SequenceNumber").isEmpty()) ? (long) 0 : Long.parseLong(this.xmlGetAttribute(node, "SequenceNumber")));
        }
        if (this.xmlHasAttribute(node, "ResultCode")) {
            this.m_ResultCode = ((this.xmlGetAttribute(node, "ResultCode").isEmpty()) ? (long) 0 : Long.parseLong(this.xmlGetAttribute(node, "ResultCode")));
        }
        if (this.xmlHasAttribute(node, "TimeStamp")) {
            // Parsed with the same pattern that toXmlNode uses to write it.
            this.m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", this.xmlGetAttribute(node, "TimeStamp"));
        }

        if (this.xmlHasChild(node, "sixml:VasCheckoutInformation")) {
            this.m_VasCheckoutInformation = new VasCheckoutInformation(this.xmlGetChild(node, "sixml:VasCheckoutInformation"));
        }

    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode node = new XmlNode("sixml:Response");

        // The sixml namespace declaration is added unconditionally, before the optional
        // attributes.
        this.xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");

        // Each header attribute is written only when its field is non-null, matching how the XML
        // constructor leaves absent ones null.
        if (this.m_FunctionGroup != null) {
            this.xmlSetAttribute(node, "FunctionGroup", this.m_FunctionGroup);
        }
        if (this.m_Function != null) {
            this.xmlSetAttribute(node, "Function", this.m_Function);
        }
        if (this.m_SequenceNumber != null) {
            this.xmlSetAttribute(node, "SequenceNumber", this.m_SequenceNumber.toString());
        }
        if (this.m_ResultCode != null) {
            this.xmlSetAttribute(node, "ResultCode", this.m_ResultCode.toString());
        }
        if (this.m_TimeStamp != null) {
            this.xmlSetAttribute(node, "TimeStamp", this.m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
        }

        // The child is serialised through VasCheckoutInformation under its prefixed element name.
        if (this.m_VasCheckoutInformation != null) {
            this.xmlAddChild(node, "sixml:VasCheckoutInformation", this.m_VasCheckoutInformation);
        }

        return node;
    }

    @Override
    public String getFunction() {
        return this.m_Function;
    }

    @Override
    public String getFunctionGroup() {
        return this.m_FunctionGroup;
    }

    @Override
    public Long getResultCode() {
        return this.m_ResultCode;
    }

    @Override
    public Long getSequenceNumber() {
        return this.m_SequenceNumber;
    }

    public TimeDate getTimeStamp() {
        return this.m_TimeStamp;
    }

    public VasCheckoutInformation getVasCheckoutInformation() {
        return this.m_VasCheckoutInformation;
    }

    public void setFunction(String value) {
        this.m_Function = value;
    }

    public void setFunctionGroup(String value) {
        this.m_FunctionGroup = value;
    }

    public void setResultCode(Long value) {
        this.m_ResultCode = value;
    }

    public void setSequenceNumber(Long value) {
        this.m_SequenceNumber = value;
    }

    public void setTimeStamp(TimeDate value) {
        this.m_TimeStamp = value;
    }

    public void setVasCheckoutInformation(VasCheckoutInformation value) {
        this.m_VasCheckoutInformation = value;
    }

    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode node) {
            return new Response_FinishCheckout(node);
        }
    }
}
