/*
 * Models the request whose default function group and function are FinTransaction and
 * FinalizePurchase. It carries optional transaction data, amount, basket and additional-info list
 * as nested child elements. Values come from setters or from the XmlNode constructor, which fills
 * only what the node contains. toXmlNode writes back each non-null field in a fixed order. The
 * copy constructor rebuilds the nested objects, while setters and getters pass references through
 * unchanged. Factory exposes the XmlNode constructor to generic message creation.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Finalize purchase exchange.
 */
public class Request_FinalizePurchase extends SixmlMessage {

    /**
     * A null field is both what an absent node value produces and what makes toXmlNode skip it.
     */
    private String                     m_FunctionGroup         = null;
    private String                     m_Function              = null;
    private Long                       m_SequenceNumber        = null;
    private TransactionData            m_TransactionData       = null;
    private Amount                     m_Amount                = null;
    /**
     * Like the other nested fields, this holds the exact object supplied by the setter or built
     * from the Basket child.
     */
    private Basket                     m_Basket                = null;
    private AdditionalInfoList         m_AdditionalInfoList    = null;

    /**
     * Default constructor.
     */
    public Request_FinalizePurchase() {
        super();
        // Presets the identifying attributes; the XmlNode constructor leaves them null when the
        // node lacks them.
        setFunctionGroup("FinTransaction");
        setFunction("FinalizePurchase");
    }

    /**
     * Copy constructor.
     */
    public Request_FinalizePurchase(Request_FinalizePurchase message) {
        // Immutable values are shared, while each nested object is rebuilt through its own copy
        // constructor; a null source stays null.
        super(message);
        m_FunctionGroup = message.m_FunctionGroup;
        m_Function = message.m_Function;
        m_SequenceNumber = message.m_SequenceNumber;
        // The null guard is needed because the copy constructors are called with the source
        // object, and a null argument is avoided here.
        m_TransactionData = message.m_TransactionData != null ? new TransactionData(message.m_TransactionData) : null;
        m_Amount = message.m_Amount != null ? new Amount(message.m_Amount) : null;
        m_Basket = message.m_Basket != null ? new Basket(message.m_Basket) : null;
        m_AdditionalInfoList = message.m_AdditionalInfoList != null ? new AdditionalInfoList(message.m_AdditionalInfoList) : null;
    }

    /**
     * XmlNode constructor.
     */
    public Request_FinalizePurchase(XmlNode xml) {
        // Each attribute and child is checked separately, so any subset of them may be present.
        super();
        if (xmlHasAttribute(xml, "FunctionGroup"))
            m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
        if (xmlHasAttribute(xml, "Function"))
            m_Function = xmlGetAttribute(xml, "Function");
        // An empty attribute maps to 0; "12" parses to 12, and non-numeric text throws
        // NumberFormatException out of the constructor.
        if (xmlHasAttribute(xml, "SequenceNumber"))
            m_SequenceNumber = (xmlGetAttribute(xml, "SequenceNumber").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(xml, "SequenceNumber")));
        if (xmlHasChild(xml, "sixml:TransactionData"))
            m_TransactionData = new TransactionData(xmlGetChild(xml, "sixml:TransactionData"));
        if (xmlHasChild(xml, "sixml:Amount"))
            m_Amount = new Amount(xmlGetChild(xml, "sixml:Amount"));
        // Each child is handed whole to the nested type's XmlNode constructor, which does its own
        // parsing.
        if (xmlHasChild(xml, "sixml:Basket"))
            m_Basket = new Basket(xmlGetChild(xml, "sixml:Basket"));
        if (xmlHasChild(xml, "sixml:AdditionalInfoList"))
            m_AdditionalInfoList = new AdditionalInfoList(xmlGetChild(xml, "sixml:AdditionalInfoList"));
    }

    /**
     * Protocol factory.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode xml) {
            return new Request_FinalizePurchase(xml);
        }
    }

    /**
     * Protocol serialization.
     */
    @Override
    public XmlNode toXmlNode() {
        // Writes attributes first, then children in the order TransactionData, Amount, Basket,
        // AdditionalInfoList; changing the order of these blocks changes the output element order.
        XmlNode xml = new XmlNode("sixml:Request");
        xmlSetAttribute(xml, "xmlns:sixml", "http://www.worldline.com/");
        if (m_FunctionGroup != null)
            xmlSetAttribute(xml, "FunctionGroup", m_FunctionGroup);
        if (m_Function != null)
            xmlSetAttribute(xml, "Function", m_Function);
        if (m_SequenceNumber != null)
            xmlSetAttribute(xml, "SequenceNumber", m_SequenceNumber.toString());
        // The nested object is passed to xmlAddChild as is, and a null field adds no element.
        if (m_TransactionData != null)
            xmlAddChild(xml, "sixml:TransactionData", m_TransactionData);
        if (m_Amount != null)
            xmlAddChild(xml, "sixml:Amount", m_Amount);
        if (m_Basket != null)
            xmlAddChild(xml, "sixml:Basket", m_Basket);
        if (m_AdditionalInfoList != null)
            xmlAddChild(xml, "sixml:AdditionalInfoList", m_AdditionalInfoList);
        return xml;
    }

    /**
     * Accessor methods.
     */
    public AdditionalInfoList getAdditionalInfoList() {
        // Returns the stored reference, so edits through it affect this message's later output.
        return m_AdditionalInfoList;
    }

    public Amount getAmount() {
        return m_Amount;
    }

    public Basket getBasket() {
        return m_Basket;
    }

    @Override
    public String getFunction() {
        return m_Function;
    }

    @Override
    public String getFunctionGroup() {
        return m_FunctionGroup;
    }

    @Override
    public Long getSequenceNumber() {
        return m_SequenceNumber;
    }

    public TransactionData getTransactionData() {
        return m_TransactionData;
    }

    public void setAdditionalInfoList(AdditionalInfoList value) {
        m_AdditionalInfoList = value;
    }

    public void setAmount(Amount value) {
        m_Amount = value;
    }

    /**
     * Null removes the Basket element; a non-null value is stored without copying.
     */
    public void setBasket(Basket value) {
        m_Basket = value;
    }

    public void setFunction(String value) {
        m_Function = value;
    }

    public void setFunctionGroup(String value) {
        m_FunctionGroup = value;
    }

    public void setSequenceNumber(Long value) {
        m_SequenceNumber = value;
    }

    public void setTransactionData(TransactionData value) {
        m_TransactionData = value;
    }

}
