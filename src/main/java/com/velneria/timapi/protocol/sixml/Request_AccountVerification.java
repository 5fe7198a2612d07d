/*
 * Models an account verification request. The default constructor presets the NonFinTransaction
 * group and the AccountVerification function, and the object carries the usual header attributes
 * plus optional TransactionData and CustomerData child elements. Parsing reads each attribute and
 * child only if present. Serialization writes only the non-null ones under a request element with
 * the namespace declaration, placing TransactionData before CustomerData. The nested Factory
 * constructs instances from parsed nodes.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_AccountVerification extends SixmlMessage {
    /**
     * The setters run after the field initializers, so the preset function group and function are
     * not reset to null.
     */
    public Request_AccountVerification() {
        setFunctionGroup("NonFinTransaction");
        setFunction("AccountVerification");
    }

    /**
     * TransactionData and CustomerData are deep-copied through their copy constructors, so
     * changing them on the copy leaves the source untouched. Header fields are immutable and are
     * shared.
     */
    public Request_AccountVerification(Request_AccountVerification other) {
        super(other);
        m_FunctionGroup = other.m_FunctionGroup;
        m_Function = other.m_Function;
        m_SequenceNumber = other.m_SequenceNumber;
        m_TransactionData = other.m_TransactionData != null ? new TransactionData(other.m_TransactionData) : null;
        m_CustomerData = other.m_CustomerData != null ? new CustomerData(other.m_CustomerData) : null;
    }

    /**
     * Unlike the default constructor, this one presets nothing. A node without FunctionGroup or
     * Function attributes yields null for them, and toXmlNode then omits them.
     */
    public Request_AccountVerification(XmlNode node) {
        if(xmlHasAttribute(node,"FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(node,"FunctionGroup");
        }
        if(xmlHasAttribute(node,"Function")) {
            m_Function = xmlGetAttribute(node,"Function");
        }
        if(xmlHasAttribute(node,"SequenceNumber")) {
            m_SequenceNumber = xmlGetAttribute(node,"SequenceNumber").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(node,"SequenceNumber"));
        }
        if(xmlHasChild(node,"sixml:TransactionData")) {
            m_TransactionData = new TransactionData(xmlGetChild(node,"sixml:TransactionData"));
        }
        if(xmlHasChild(node,"sixml:CustomerData")) {
            m_CustomerData = new CustomerData(xmlGetChild(node,"sixml:CustomerData"));
        }
    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode result = new XmlNode("sixml:Request");

        xmlSetAttribute(result, "xmlns:sixml", "http://www.worldline.com/");
        if(m_FunctionGroup!=null) {
            xmlSetAttribute(result, "FunctionGroup", m_FunctionGroup);
        }
        if(m_Function!=null) {
            xmlSetAttribute(result, "Function", m_Function);
        }
        if(m_SequenceNumber!=null) {
            xmlSetAttribute(result, "SequenceNumber", m_SequenceNumber.toString());
        }
        // Children are appended in this fixed order, TransactionData then CustomerData, whatever
        // order they were set in.
        if(m_TransactionData!=null) {
            xmlAddChild(result,"sixml:TransactionData",m_TransactionData);
        }
        if(m_CustomerData!=null) {
            xmlAddChild(result,"sixml:CustomerData",m_CustomerData);
        }

        return result;
    }

    public CustomerData getCustomerData() { return m_CustomerData; }

    @Override
    public String getFunction() { return m_Function; }

    @Override
    public String getFunctionGroup() { return m_FunctionGroup; }

    @Override
    public Long getSequenceNumber() { return m_SequenceNumber; }

    public TransactionData getTransactionData() { return m_TransactionData; }

    /**
     * Stores the given object itself rather than a copy, so later changes made by the caller show
     * up in this request.
     */
    public void setCustomerData(CustomerData value) { m_CustomerData = value; }

    public void setFunction(String value) { m_Function = value; }

    public void setFunctionGroup(String value) { m_FunctionGroup = value; }

    public void setSequenceNumber(Long value) { m_SequenceNumber = value; }

    public void setTransactionData(TransactionData value) { m_TransactionData = value; }

    private String m_FunctionGroup = null;
    private String m_Function = null;
    private Long m_SequenceNumber = null;
    private TransactionData m_TransactionData = null;
    private CustomerData m_CustomerData = null;

    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode node) {
            return new Request_AccountVerification(node);
        }
    }
}
