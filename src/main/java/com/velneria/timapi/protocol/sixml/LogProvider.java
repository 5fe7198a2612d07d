/*
 * Describes a log provider as read from and written to a sixml:LogProvider node. The type is an
 * XML attribute. The URL, certificate fingerprint and trace setup are child elements whose text is
 * stored as plain strings, and the trace start and end are child elements parsed into TimeDate
 * values. Each value is optional: a null field means the attribute or child was absent, and
 * toXmlNode leaves it out.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class LogProvider extends SixmlContainer {
	private String m_LogProviderType  = null;
	private String m_LogProviderUrl  = null;
	private String m_LogProviderCertificateFingerprint  = null;
	private String m_TraceLogActSetup  = null;
	private TimeDate m_TraceStart  = null;
	private TimeDate m_TraceEnd  = null;
	public LogProvider(){
	}
	/**
	 * All fields are assigned by reference, including both TimeDate values, so the copy and the
	 * original hold the same TimeDate objects.
	 */
	public LogProvider(LogProvider other){
		super(other);
		m_LogProviderType = other.m_LogProviderType;
		m_LogProviderUrl = other.m_LogProviderUrl;
		m_LogProviderCertificateFingerprint = other.m_LogProviderCertificateFingerprint;
		m_TraceLogActSetup = other.m_TraceLogActSetup;
		m_TraceStart = other.m_TraceStart;
		m_TraceEnd = other.m_TraceEnd;
	}
	public LogProvider(XmlNode xmlNode){
		if(xmlHasAttribute(xmlNode,"LogProviderType")) {
			m_LogProviderType = xmlGetAttribute(xmlNode,"LogProviderType");
		}
		if(xmlHasChild(xmlNode,"sixml:LogProviderUrl")) {
			// Only the child's text is kept; any attributes on these string children are dropped.
			m_LogProviderUrl = xmlGetChild(xmlNode,"sixml:LogProviderUrl").getTextContent();
		}
		if(xmlHasChild(xmlNode,"sixml:LogProviderCertificateFingerprint")) {
			m_LogProviderCertificateFingerprint = xmlGetChild(xmlNode,"sixml:LogProviderCertificateFingerprint").getTextContent();
		}
		if(xmlHasChild(xmlNode,"sixml:TraceLogActSetup")) {
			m_TraceLogActSetup = xmlGetChild(xmlNode,"sixml:TraceLogActSetup").getTextContent();
		}
		if(xmlHasChild(xmlNode,"sixml:TraceStart")) {
			// The same pattern string appears here and in toXmlNode. In the usual pattern letters,
			// yyyyMMdd is the date, 'T' a literal T, HHmmss the time and Z the zone. Changing it
			// in only one place breaks reading back what was written.
			m_TraceStart = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetChild(xmlNode,"sixml:TraceStart").getTextContent());
		}
		if(xmlHasChild(xmlNode,"sixml:TraceEnd")) {
			m_TraceEnd = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetChild(xmlNode,"sixml:TraceEnd").getTextContent());
		}
	}
	@Override
	public XmlNode toXmlNode(){
		XmlNode result = new XmlNode("sixml:LogProvider"); ;
		if(m_LogProviderType != null)
			xmlSetAttribute(result,"LogProviderType",m_LogProviderType);
		if(m_LogProviderUrl != null)
			xmlAddChild(result,"sixml:LogProviderUrl",m_LogProviderUrl);
		if(m_LogProviderCertificateFingerprint != null)
			xmlAddChild(result,"sixml:LogProviderCertificateFingerprint",m_LogProviderCertificateFingerprint);
		if(m_TraceLogActSetup != null)
			xmlAddChild(result,"sixml:TraceLogActSetup",m_TraceLogActSetup);
		if(m_TraceStart != null)
			xmlAddChild(result,"sixml:TraceStart",m_TraceStart.format("yyyyMMdd'T'HHmmssZ"));
		if(m_TraceEnd != null)
			xmlAddChild(result,"sixml:TraceEnd",m_TraceEnd.format("yyyyMMdd'T'HHmmssZ"));
		return result;
	}
	public String getLogProviderCertificateFingerprint( ) {
		return m_LogProviderCertificateFingerprint;
	}
	public String getLogProviderType( ) {
		return m_LogProviderType;
	}
	public String getLogProviderUrl( ) {
		return m_LogProviderUrl;
	}
	public TimeDate getTraceEnd( ) {
		return m_TraceEnd;
	}
	public String getTraceLogActSetup( ) {
		return m_TraceLogActSetup;
	}
	public TimeDate getTraceStart( ) {
		return m_TraceStart;
	}
	public void setLogProviderCertificateFingerprint(String value) {
		m_LogProviderCertificateFingerprint = value;
	}
	public void setLogProviderType(String value) {
		m_LogProviderType = value;
	}
	public void setLogProviderUrl(String value) {
		m_LogProviderUrl = value;
	}
	public void setTraceEnd(TimeDate value) {
		m_TraceEnd = value;
	}
	public void setTraceLogActSetup(String value) {
		m_TraceLogActSetup = value;
	}
	public void setTraceStart(TimeDate value) {
		m_TraceStart = value;
	}
}
