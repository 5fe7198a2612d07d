/*
 * Represents a Status/Error notification: a numeric result code plus optional error details,
 * namely an additional error info list, PpInfo, print data, an error message text and a native
 * error. An instance is built locally with a preset group and function, copied, or parsed from XML
 * through its Factory, and toXmlNode writes back only the non-null fields. The result code is the
 * one attribute converted between text and a number, parsed on the way in and turned back into
 * decimal text on the way out.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Notification_Error extends SixmlMessage {
	// Properties
	private String m_FunctionGroup;
	private String m_Function;
	/**
	 * Boxed Long so that null can mean the ResultCode attribute was absent; in that case toXmlNode
	 * omits the attribute.
	 */
	private Long m_ResultCode;
	private AdditionalErrorInfoList m_AdditionalErrorInfoList;
	private PpInfo m_PpInfo;
	private PrintData m_PrintData;
	private String m_ErrorMessage;
	private NativeError m_NativeError;

	//
	// Constructors
	//

	public Notification_Error() {
		super();

		m_FunctionGroup = null;
		m_Function = null;
		m_ResultCode = null;
		m_AdditionalErrorInfoList = null;
		m_PpInfo = null;
		m_PrintData = null;
		m_ErrorMessage = null;
		m_NativeError = null;

		// Only this constructor presets Status and Error; the XML constructor leaves both null
		// when the attributes are missing.
		setFunctionGroup("Status");
		setFunction("Error");
	}

	public Notification_Error(Notification_Error other) {
		// ResultCode and ErrorMessage are shared because Long and String are immutable; the nested
		// types are rebuilt through their copy constructors.
		super(other);

		m_FunctionGroup = null;
		m_Function = null;
		m_ResultCode = null;
		m_AdditionalErrorInfoList = null;
		m_PpInfo = null;
		m_PrintData = null;
		m_ErrorMessage = null;
		m_NativeError = null;

		m_FunctionGroup = other.m_FunctionGroup;
		m_Function = other.m_Function;
		m_ResultCode = other.m_ResultCode;
		m_AdditionalErrorInfoList = other.m_AdditionalErrorInfoList != null ? new AdditionalErrorInfoList(
				other.m_AdditionalErrorInfoList) : null;
		m_PpInfo = other.m_PpInfo != null ? new PpInfo(other.m_PpInfo) : null;
		m_PrintData = other.m_PrintData != null ? new PrintData(other.m_PrintData) : null;
		m_ErrorMessage = other.m_ErrorMessage;
		m_NativeError = other.m_NativeError != null ? new NativeError(other.m_NativeError) : null;
	}

	public Notification_Error(XmlNode xml) {
		super();

		m_FunctionGroup = null;
		m_Function = null;
		m_ResultCode = null;
		m_AdditionalErrorInfoList = null;
		m_PpInfo = null;
		m_PrintData = null;
		m_ErrorMessage = null;
		m_NativeError = null;

		if (xmlHasAttribute(xml, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
		}
		if (xmlHasAttribute(xml, "Function")) {
			m_Function = xmlGetAttribute(xml, "Function");
		}
		if (xmlHasAttribute(xml, "ResultCode")) {
			// An empty ResultCode becomes 0L instead of failing, so "" is read as 0 and later
			// written back as "0"; "42" becomes 42L, and non-numeric text makes Long.parseLong
			// throw NumberFormatException out of the constructor.
			m_ResultCode = !xmlGetAttribute(xml, "ResultCode").isEmpty() ? Long.parseLong(xmlGetAttribute(xml,
					"ResultCode")) : 0L;
		}
		if (xmlHasChild(xml, "sixml:AdditionalErrorInfoList")) {
			m_AdditionalErrorInfoList = new AdditionalErrorInfoList(xmlGetChild(xml,
					"sixml:AdditionalErrorInfoList"));
		}
		if (xmlHasChild(xml, "sixml:PpInfo")) {
			m_PpInfo = new PpInfo(xmlGetChild(xml, "sixml:PpInfo"));
		}
		if (xmlHasChild(xml, "sixml:PrintData")) {
			m_PrintData = new PrintData(xmlGetChild(xml, "sixml:PrintData"));
		}
		if (xmlHasChild(xml, "sixml:ErrorMessage")) {
			// The error message is kept as the element's plain text content.
			m_ErrorMessage = xmlGetChild(xml, "sixml:ErrorMessage").getTextContent();
		}
		if (xmlHasChild(xml, "sixml:NativeError")) {
			m_NativeError = new NativeError(xmlGetChild(xml, "sixml:NativeError"));
		}
	}

	/** Methods ***************************************************************/
	@Override
	public XmlNode toXmlNode() {
		XmlNode node = new XmlNode("sixml:Notification");

		// Attributes
		xmlSetAttribute(node, "xmlns:sixml", "http://terminal-vendor.example/");

		if (m_FunctionGroup != null) {
			xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup);
		}
		if (m_Function != null) {
			xmlSetAttribute(node, "Function", m_Function);
		}
		if (m_ResultCode != null) {
			// Written with Long.toString, so the attribute is plain decimal text such as "42" or
			// "-5", which the XML constructor can parse back.
			xmlSetAttribute(node, "ResultCode", m_ResultCode.toString());
		}

		// Elements
		if (m_AdditionalErrorInfoList != null) {
			// Children are added in a fixed order, from the additional error info list to the
			// native error, and only when non-null.
			xmlAddChild(node, "sixml:AdditionalErrorInfoList", m_AdditionalErrorInfoList);
		}
		if (m_PpInfo != null) {
			xmlAddChild(node, "sixml:PpInfo", m_PpInfo);
		}
		if (m_PrintData != null) {
			xmlAddChild(node, "sixml:PrintData", m_PrintData);
		}
		if (m_ErrorMessage != null) {
			xmlAddChild(node, "sixml:ErrorMessage", m_ErrorMessage);
		}
		if (m_NativeError != null) {
			xmlAddChild(node, "sixml:NativeError", m_NativeError);
		}

		// Return
		return node;
	}

	// Inner Class
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode xml) {
			// Parses through the XmlNode constructor, so a malformed ResultCode surfaces here as a
			// NumberFormatException.
			return new Notification_Error(xml);
		}
	}

	// Getters
	public AdditionalErrorInfoList getAdditionalErrorInfoList() {
		return m_AdditionalErrorInfoList;
	}

	public String getErrorMessage() {
		return m_ErrorMessage;
	}

	@Override
	public String getFunction() {
		return m_Function;
	}

	@Override
	public String getFunctionGroup() {
		return m_FunctionGroup;
	}

	public NativeError getNativeError() {
		return m_NativeError;
	}

	public PpInfo getPpInfo() {
		return m_PpInfo;
	}

	public PrintData getPrintData() {
		return m_PrintData;
	}

	@Override
	public Long getResultCode() {
		// Returns null when the parsed XML had no ResultCode attribute, even though this overrides
		// the base accessor.
		return m_ResultCode;
	}

	// Setters
	public void setAdditionalErrorInfoList(AdditionalErrorInfoList value) {
		m_AdditionalErrorInfoList = value;
	}

	public void setErrorMessage(String value) {
		m_ErrorMessage = value;
	}

	public void setFunction(String value) {
		m_Function = value;
	}

	public void setFunctionGroup(String value) {
		m_FunctionGroup = value;
	}

	public void setNativeError(NativeError value) {
		m_NativeError = value;
	}

	public void setPpInfo(PpInfo value) {
		m_PpInfo = value;
	}

	public void setPrintData(PrintData value) {
		m_PrintData = value;
	}

	/**
	 * Accepts null, which drops the ResultCode attribute from the next toXmlNode output.
	 */
	public void setResultCode(Long value) {
		m_ResultCode = value;
	}

}
