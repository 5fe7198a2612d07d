/*
 * Maps a FinalizePurchase response in the FinTransaction group to and from a sixml:Response XML
 * node. An instance is built in one of three ways: empty with fixed function names, as a copy of
 * another instance, or parsed from an XmlNode; toXmlNode turns it back into XML. Each field is
 * nullable, and null means the attribute or child element is absent both when parsing and when
 * writing. Nested PrintData, Basket, Amount and TransactionInformation objects are read and
 * written through their own XmlNode constructors and serialisation. The Factory lets a factory
 * registry build this message from a parsed node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_FinalizePurchase extends SixmlMessage {

    /**
     * Together with m_Function, identifies the message kind; only the no-argument constructor
     * fills these with fixed values, while the XML constructor keeps whatever the node holds,
     * possibly null.
     */
    private String m_FunctionGroup;
    private String m_Function;
    /**
     * Boxed Long so that null can mean the attribute was absent, which toXmlNode then leaves out.
     */
    private Long m_SequenceNumber;
    private Long m_ResultCode;
    private TimeDate m_TimeStamp;
    private PrintData m_PrintData;
    private Basket m_Basket;
    private Amount m_Amount;
    private TransactionInformation m_TransactionInformation;

    /**
     * Starts with every field null and then sets the fixed group and function names, so a message
     * built for sending already carries its identity.
     */
    public Response_FinalizePurchase() {

        this.m_FunctionGroup = null;
        this.m_Function = null;
        this.m_SequenceNumber = null;
        this.m_ResultCode = null;
        this.m_TimeStamp = null;
        this.m_PrintData = null;
        this.m_Basket = null;
        this.m_Amount = null;
        this.m_TransactionInformation = null;

        this.setFunctionGroup("FinTransaction");
        this.setFunction("FinalizePurchase");
    }

    public Response_FinalizePurchase(Response_FinalizePurchase other) {
        // The superclass copy runs first; this class's own fields are then set explicitly after
        // it.
        super(other);

        this.m_FunctionGroup = null;
        this.m_Function = null;
        this.m_SequenceNumber = null;
        this.m_ResultCode = null;
        this.m_TimeStamp = null;
        this.m_PrintData = null;
        this.m_Basket = null;
        this.m_Amount = null;
        this.m_TransactionInformation = null;

        this.m_FunctionGroup = other.m_FunctionGroup;
        this.m_Function = other.m_Function;
        this.m_SequenceNumber = other.m_SequenceNumber;
        this.m_ResultCode = other.m_ResultCode;
        // The TimeDate reference is shared rather than duplicated, so both instances point to the
        // same TimeDate object.
        this.m_TimeStamp = other.m_TimeStamp;
        // Nested objects are duplicated through their copy constructors, so changing the copy's
        // PrintData leaves the source untouched; a null source stays null.
        this.m_PrintData = ((other.m_PrintData != null) ? new PrintData(other.m_PrintData) : null);
        this.m_Basket = ((other.m_Basket != null) ? new Basket(other.m_Basket) : null);
        this.m_Amount = ((other.m_Amount != null) ? new Amount(other.m_Amount) : null);
        this.m_TransactionInformation = ((other.m_TransactionInformation != null) ? new TransactionInformation(other.m_TransactionInformation) : null);
    }

    /**
     * Reads only what the node contains; any attribute or child that is missing leaves its field
     * null, including FunctionGroup and Function.
     */
    public Response_FinalizePurchase(XmlNode node) {

        this.m_FunctionGroup = null;
        this.m_Function = null;
        this.m_SequenceNumber = null;
        this.m_ResultCode = null;
        this.m_TimeStamp = null;
        this.m_PrintData = null;
        this.m_Basket = null;
        this.m_Amount = null;
        this.m_TransactionInformation = null;

        if (this.xmlHasAttribute(node, "FunctionGroup")) {
            this.m_FunctionGroup = this.xmlGetAttribute(node, "FunctionGroup");
        }
        if (this.xmlHasAttribute(node, "Function")) {
            this.m_Function = this.xmlGetAttribute(node, "Function");
        }
        if (this.xmlHasAttribute(node, "SequenceNumber")) {
            // An empty attribute becomes 0 rather than null: SequenceNumber="" gives 0L, "17"
            // gives 17L, and "abc" makes Long.parseLong throw NumberFormatException out of the
            // constructor.
            this.m_SequenceNumber = ((this.xmlGetAttribute(node, "SequenceNumber").isEmpty()) ? (long) 0 : Long.parseLong(this.xmlGetAttribute(node, "SequenceNumber")));
        }
        if (this.xmlHasAttribute(node, "ResultCode")) {
            this.m_ResultCode = ((this.xmlGetAttribute(node, "ResultCode").isEmpty()) ? (long) 0 : Long.parseLong(this.xmlGetAttribute(node, "ResultCode")));
        }
        if (this.xmlHasAttribute(node, "TimeStamp")) {
            // Uses the same pattern as toXmlNode, so a timestamp that is read and written back
            // keeps its format.
            this.m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", this.xmlGetAttribute(node, "TimeStamp"));
        }

        // Child elements are looked up by their prefixed sixml: names, and each one is parsed by
        // its own type's XmlNode constructor.
        if (this.xmlHasChild(node, "sixml:PrintData")) {
            this.m_PrintData = new PrintData(this.xmlGetChild(node, "sixml:PrintData"));
        }
        if (this.xmlHasChild(node, "sixml:Basket")) {
            this.m_Basket = new Basket(this.xmlGetChild(node, "sixml:Basket"));
        }
        if (this.xmlHasChild(node, "sixml:Amount")) {
            this.m_Amount = new Amount(this.xmlGetChild(node, "sixml:Amount"));
        }
        if (this.xmlHasChild(node, "sixml:TransactionInformation")) {
            this.m_TransactionInformation = new TransactionInformation(this.xmlGetChild(node, "sixml:TransactionInformation"));
        }

    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode node = new XmlNode("sixml:Response");

        // The sixml namespace is declared on every output node, whatever the field values are.
        this.xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");

        // Null fields are skipped, so a message parsed from a node that lacked an attribute writes
        // it out without that attribute again.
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

        // Children are added in a fixed order: PrintData, Basket, Amount, TransactionInformation.
        if (this.m_PrintData != null) {
            this.xmlAddChild(node, "sixml:PrintData", this.m_PrintData);
        }
        if (this.m_Basket != null) {
            this.xmlAddChild(node, "sixml:Basket", this.m_Basket);
        }
        if (this.m_Amount != null) {
            this.xmlAddChild(node, "sixml:Amount", this.m_Amount);
        }
        if (this.m_TransactionInformation != null) {
            this.xmlAddChild(node, "sixml:TransactionInformation", this.m_TransactionInformation);
        }

        return node;
    }

    public Amount getAmount() {
        return this.m_Amount;
    }

    public Basket getBasket() {
        return this.m_Basket;
    }

    @Override
    public String getFunction() {
        return this.m_Function;
    }

    @Override
    public String getFunctionGroup() {
        return this.m_FunctionGroup;
    }

    public PrintData getPrintData() {
        return this.m_PrintData;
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

    public TransactionInformation getTransactionInformation() {
        return this.m_TransactionInformation;
    }

    public void setAmount(Amount value) {
        this.m_Amount = value;
    }

    public void setBasket(Basket value) {
        this.m_Basket = value;
    }

    public void setFunction(String value) {
        this.m_Function = value;
    }

    public void setFunctionGroup(String value) {
        this.m_FunctionGroup = value;
    }

    public void setPrintData(PrintData value) {
        this.m_PrintData = value;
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

    public void setTransactionInformation(TransactionInformation value) {
        this.m_TransactionInformation = value;
    }

    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode node) {
            return new Response_FinalizePurchase(node);
        }
    }
}
