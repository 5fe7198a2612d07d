/*
 * Models a response whose function group is Admin and whose function is Balance, and converts it
 * to and from XML. It holds the header attributes (function group, function, sequence number,
 * result code, timestamp) and optional print data and counters. The XmlNode constructor reads a
 * sixml:Response element, and toXmlNode writes one back. The nested Factory exposes that
 * constructor through the SixmlMessageFactories.Factory interface. Every field may be null, and
 * null means the attribute or child is left out of the written XML.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_Balance extends SixmlMessage {
	/**
	 * Each field stays null until a setter, the copy constructor or the XML constructor fills it,
	 * and toXmlNode treats null as "omit this item".
	 */
	private String m_FunctionGroup;
	private String m_Function;
	private Long m_SequenceNumber;
	private Long m_ResultCode;
	private TimeDate m_TimeStamp;
	private PrintData m_PrintData;
	private Counters m_Counters;
	
	// =========================================================================
	/** Constructor.
	 * 
	 */
	public Response_Balance() {
		super();
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_PrintData = null;
		m_Counters = null;
		
		// Presets the identifying attributes so that a message built in code writes itself out as
		// Admin/Balance with no extra calls.
		setFunctionGroup("Admin");
		setFunction("Balance");
	}
	
	// =========================================================================
	/** Copy constructor.
	 * 
	 */
	public Response_Balance(Response_Balance src) {
		super(src);
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_PrintData = null;
		m_Counters = null;

		// Strings, Longs and the TimeStamp are assigned by reference, while PrintData and Counters
		// go through their own copy constructors so that the copy holds separate nested objects. A
		// null source field stays null.
		m_FunctionGroup = src.m_FunctionGroup;
		m_Function = src.m_Function;
		m_SequenceNumber = src.m_SequenceNumber;
		m_ResultCode = src.m_ResultCode;
		m_TimeStamp = src.m_TimeStamp;
		m_PrintData = src.m_PrintData != null ? new PrintData(src.m_PrintData) : null;
		m_Counters = src.m_Counters != null ? new Counters(src.m_Counters) : null;
	}

	// =========================================================================
	/** Constructor for node.
	 * 
	 */
	public Response_Balance(XmlNode node) {
		// Only what the node carries is read, so FunctionGroup and Function stay null when the
		// element lacks them rather than defaulting to Admin/Balance.
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_PrintData = null;
		m_Counters = null;

		if (xmlHasAttribute(node, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
		}
		if (xmlHasAttribute(node, "Function")) {
			m_Function = xmlGetAttribute(node, "Function");
		}
		// An absent attribute leaves null and an empty one gives 0: SequenceNumber="42" yields 42,
		// and SequenceNumber="" yields 0. Other non-numeric text makes Long.parseLong throw
		// NumberFormatException out of the constructor.
		if (xmlHasAttribute(node, "SequenceNumber")) {
			m_SequenceNumber =
				!xmlGetAttribute(node, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "SequenceNumber")) : 0L;
		}
		if (xmlHasAttribute(node, "ResultCode")) {
			m_ResultCode =
				!xmlGetAttribute(node, "ResultCode").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "ResultCode")) : 0L;
		}
		// Uses the same pattern that toXmlNode formats with, so a timestamp that was read can be
		// written back in identical form.
		if (xmlHasAttribute(node, "TimeStamp")) {
			m_TimeStamp =
				new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(node, "TimeStamp"));
		}
		if (xmlHasChild(node, "sixml:PrintData")) {
			m_PrintData =
				new PrintData(xmlGetChild(node, "sixml:PrintData"));
		}
		if (xmlHasChild(node, "sixml:Counters")) {
			m_Counters =
				new Counters(xmlGetChild(node, "sixml:Counters"));
		}
	}
	
	// =========================================================================
	/** Convert to XML node.
	 * 
	 */
	public XmlNode toXmlNode() {
		// The element name and namespace declaration are set unconditionally. After that,
		// attributes and children are added only for non-null fields, with PrintData written
		// before Counters.
		XmlNode node = new XmlNode("sixml:Response");
		xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
		
		if (m_FunctionGroup != null) {
			xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup);
		}
		if (m_Function != null) {
			xmlSetAttribute(node, "Function", m_Function);
		}
		if (m_SequenceNumber != null) {
			xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString());
		}
		if (m_ResultCode != null) {
			xmlSetAttribute(node, "ResultCode", m_ResultCode.toString());
		}
		if (m_TimeStamp != null) {
			xmlSetAttribute(node, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		}
		if (m_PrintData != null) {
			xmlAddChild(node, "sixml:PrintData", m_PrintData);
		}
		if (m_Counters != null) {
			xmlAddChild(node, "sixml:Counters", m_Counters);
		}
		
		return node;
	}
	
	// =========================================================================
	public Counters getCounters() {
		return m_Counters;
	}

	// =========================================================================
	public String getFunction() {
		return m_Function;
	}
	
	// =========================================================================
	public String getFunctionGroup() {
		return m_FunctionGroup;
	}
	
	// =========================================================================
	public PrintData getPrintData() {
		return m_PrintData;
	}
	
	// =========================================================================
	public Long getResultCode() {
		return m_ResultCode;
	}
	
	// =========================================================================
	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}
	
	// =========================================================================
	public TimeDate getTimeStamp() {
		return m_TimeStamp;
	}

	// =========================================================================
	public void setCounters(Counters counters) {
		m_Counters = counters;
	}

	// =========================================================================
	public void setFunction(String function) {
		m_Function = function;
	}
	
	// =========================================================================
	public void setFunctionGroup(String functionGroup) {
		m_FunctionGroup = functionGroup;
	}
	
	// =========================================================================
	public void setPrintData(PrintData printData) {
		m_PrintData = printData;
	}
	
	// =========================================================================
	public void setResultCode(Long resultCode) {
		m_ResultCode = resultCode;
	}
	
	// =========================================================================
	public void setSequenceNumber(Long sequenceNumber) {
		m_SequenceNumber = sequenceNumber;
	}
	
	// =========================================================================
	public void setTimeStamp(TimeDate timeStamp) {
		m_TimeStamp = timeStamp;
	}

	
	// =========================================================================
	// Factory
	// =========================================================================
	static public class Factory implements SixmlMessageFactories.Factory {
		/**
		 * Delegates to the XmlNode constructor, so its parsing rules and its NumberFormatException
		 * on bad numbers apply here as well.
		 */
		public SixmlMessage createMessage(XmlNode node) {
			return new Response_Balance(node);
		}
	}
};
