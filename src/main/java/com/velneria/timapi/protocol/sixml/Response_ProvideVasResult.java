/*
 * Models a non-financial response that carries any number of VAS information lists and maps them
 * to and from a namespaced XML Response element. The nested Factory builds it from a parsed node
 * through the XML constructor, and toXmlNode turns it back into a node. A null scalar field means
 * the attribute is absent. The list field is final and never null, so entries are added or removed
 * through the getter. The default constructor presets the function group and function, while the
 * XML constructor takes only what the node holds.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class Response_ProvideVasResult extends SixmlMessage
{
	private String m_FunctionGroup;
	private String m_Function;
	private Long m_SequenceNumber;
	private Long m_ResultCode;
	private TimeDate m_TimeStamp;
	/**
	 * Created in every constructor and never reassigned; no setter exists, so callers edit it
	 * through getVasInformationList.
	 */
	private final List<VasInformationList> m_VasInformationList;

	/**
	 * Lets a factory table create this message from a node, handing the node straight to the XML
	 * constructor.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
	{
		@Override
		public SixmlMessage createMessage(final XmlNode xmlNode)
		{
			return new Response_ProvideVasResult(xmlNode);
		}
	}

	/**
	 * The list starts empty and the function names are preset so toXmlNode writes them; the other
	 * scalars stay absent until set.
	 */
	public Response_ProvideVasResult()
	{
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_VasInformationList = new ArrayList<>();
		setFunctionGroup("NonFinTransaction");
		setFunction("ProvideVasResult");
	}

	/**
	 * Each entry is rebuilt through its copy constructor in the same order, and null entries are
	 * kept as null, so the copy's list can be changed without touching the source.
	 */
	public Response_ProvideVasResult(final Response_ProvideVasResult rhs)
	{
		super(rhs);
		m_FunctionGroup = rhs.m_FunctionGroup;
		m_Function = rhs.m_Function;
		m_SequenceNumber = rhs.m_SequenceNumber;
		m_ResultCode = rhs.m_ResultCode;
		m_TimeStamp = rhs.m_TimeStamp;
		m_VasInformationList = new ArrayList<>();
		for (VasInformationList VasInformationList_it : rhs.m_VasInformationList)
		{
			m_VasInformationList.add(VasInformationList_it != null ? new VasInformationList(VasInformationList_it) : null);
		}
	}

	/**
	 * Nothing is preset here, so an attribute missing from the node leaves its field null.
	 */
	public Response_ProvideVasResult(final XmlNode xmlNode)
	{
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_VasInformationList = new ArrayList<>();
		if (xmlHasAttribute(xmlNode, "FunctionGroup"))
		{
			m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
		}
		if (xmlHasAttribute(xmlNode, "Function"))
		{
			m_Function = xmlGetAttribute(xmlNode, "Function");
		}
		// An empty numeric attribute is read as 0
		if (xmlHasAttribute(xmlNode, "SequenceNumber"))
		{
			// Non-numeric text makes Long.parseLong throw NumberFormatException and aborts
			// construction; "7" gives 7L.
			m_SequenceNumber = !xmlGetAttribute(xmlNode, "SequenceNumber").isEmpty()
					? Long.parseLong(xmlGetAttribute(xmlNode, "SequenceNumber")) : 0L;
		}
		if (xmlHasAttribute(xmlNode, "ResultCode"))
		{
			m_ResultCode = !xmlGetAttribute(xmlNode, "ResultCode").isEmpty()
					? Long.parseLong(xmlGetAttribute(xmlNode, "ResultCode")) : 0L;
		}
		if (xmlHasAttribute(xmlNode, "TimeStamp"))
		{
			// Uses the same pattern toXmlNode writes with, so the time stamp keeps its layout on a
			// round trip.
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(xmlNode, "TimeStamp"));
		}
		// Every child with this name becomes one entry; two such children give a list of size 2,
		// and none leaves it empty.
		List<XmlNode> xmlNodeChildren_VasInformationList = xmlGetChildren(xmlNode, "sixml:VasInformationList");
		for (XmlNode xmlNode_VasInformationList : xmlNodeChildren_VasInformationList)
		{
			m_VasInformationList.add(new VasInformationList(xmlNode_VasInformationList));
		}
	}

	@Override
	public String getFunction() { return m_Function; }
	@Override
	public String getFunctionGroup() { return m_FunctionGroup; }
	@Override
	public Long getResultCode() { return m_ResultCode; }
	@Override
	public Long getSequenceNumber() { return m_SequenceNumber; }
	public TimeDate getTimeStamp() { return m_TimeStamp; }

	/**
	 * Returns the live list rather than a copy, which is the only way to change its contents.
	 */
	public List<VasInformationList> getVasInformationList() { return m_VasInformationList; }

	public void setFunction(final String Function) { m_Function = Function; }
	public void setFunctionGroup(final String FunctionGroup) { m_FunctionGroup = FunctionGroup; }
	public void setResultCode(final Long ResultCode) { m_ResultCode = ResultCode; }
	public void setSequenceNumber(final Long SequenceNumber) { m_SequenceNumber = SequenceNumber; }
	public void setTimeStamp(final TimeDate TimeStamp) { m_TimeStamp = TimeStamp; }

	@Override
	public XmlNode toXmlNode() {
		// The element name stays Response for every function; the FunctionGroup and Function
		// attributes identify the message.
		XmlNode node = new XmlNode("sixml:Response");
		xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
		// Only non-null scalars are written, and an empty numeric attribute read in as zero is
		// written back as "0".
		if (!(m_FunctionGroup == null)) { xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup); }
		if (!(m_Function == null)) { xmlSetAttribute(node, "Function", m_Function); }
		if (!(m_SequenceNumber == null)) { xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString()); }
		if (!(m_ResultCode == null)) { xmlSetAttribute(node, "ResultCode", m_ResultCode.toString()); }
		if (!(m_TimeStamp == null)) { xmlSetAttribute(node, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ")); }
		// One child element per entry in list order; an empty list adds no children.
		for (final VasInformationList VasInformationList_it : m_VasInformationList)
		{
			xmlAddChild(node, "sixml:VasInformationList", VasInformationList_it);
		}
		return node;
	}
}
