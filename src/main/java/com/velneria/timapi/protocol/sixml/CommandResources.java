/*
 * Carries the four optional numeric attributes of a sixml:CommandResources element, which has no
 * child elements. Each is a boxed Long where null means absent: parsing sets only the attributes
 * that appear, and toXmlNode writes only the non-null ones. CommandRequest holds one of these and
 * duplicates it through the copy constructor.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class CommandResources extends SixmlContainer {

    public CommandResources() {
        m_PositiveResource = null;
        m_NegativeResource = null;
        m_ExecutionResource = null;
        m_PreResource = null;
    }

    /**
     * All four fields are immutable Long values, so copying the references gives a fully
     * independent copy.
     */
    public CommandResources(CommandResources other) {
        super(other);
        this.m_PositiveResource = other.m_PositiveResource;
        this.m_NegativeResource = other.m_NegativeResource;
        this.m_ExecutionResource = other.m_ExecutionResource;
        this.m_PreResource = other.m_PreResource;
    }

    public CommandResources(XmlNode xmlNode) {
        // All four attributes follow the same rule: a missing attribute leaves null, an empty one
        // gives 0, and digits such as "15" give 15L; any other text makes Long.parseLong throw
        // NumberFormatException and stops construction.
        if(xmlHasAttribute(xmlNode, "PositiveResource")) {
            this.m_PositiveResource = !xmlGetAttribute(xmlNode, "PositiveResource").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "PositiveResource")) : 0L;
        }

        if(xmlHasAttribute(xmlNode, "NegativeResource")) {
            this.m_NegativeResource = !xmlGetAttribute(xmlNode, "NegativeResource").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "NegativeResource")) : 0L;
        }

        if(xmlHasAttribute(xmlNode, "ExecutionResource")) {
            this.m_ExecutionResource = !xmlGetAttribute(xmlNode, "ExecutionResource").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "ExecutionResource")) : 0L;
        }

        if(xmlHasAttribute(xmlNode, "PreResource")) {
            this.m_PreResource = !xmlGetAttribute(xmlNode, "PreResource").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "PreResource")): 0L;
        }
    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode xmlNode = new XmlNode("sixml:CommandResources");

        // Long.toString writes plain decimal, so a value parsed from "007" is written back as "7".
        if(this.m_PositiveResource != null) {
            xmlSetAttribute(xmlNode, "PositiveResource", this.m_PositiveResource.toString());
        }

        if(this.m_NegativeResource != null) {
            xmlSetAttribute(xmlNode, "NegativeResource", this.m_NegativeResource.toString());
        }

        if(this.m_ExecutionResource != null) {
            xmlSetAttribute(xmlNode, "ExecutionResource", this.m_ExecutionResource.toString());
        }

        if(this.m_PreResource != null) {
            xmlSetAttribute(xmlNode, "PreResource", this.m_PreResource.toString());
        }

        return xmlNode;
    }

    public Long getExecutionResource() {
        return m_ExecutionResource;
    }

    public Long getNegativeResource() {
        return m_NegativeResource;
    }

    public Long getPositiveResource() {
        return m_PositiveResource;
    }

    public Long getPreResource() {
        return m_PreResource;
    }

    public void setExecutionResource(Long executionResource) {
        m_ExecutionResource = executionResource;
    }

    public void setNegativeResource(Long negativeResource) {
        m_NegativeResource = negativeResource;
    }

    public void setPositiveResource(Long positiveResource) {
        m_PositiveResource = positiveResource;
    }

    public void setPreResource(Long preResource) {
        m_PreResource = preResource;
    }

    private Long m_PositiveResource;
    private Long m_NegativeResource;
    private Long m_ExecutionResource;
    private Long m_PreResource;
}
