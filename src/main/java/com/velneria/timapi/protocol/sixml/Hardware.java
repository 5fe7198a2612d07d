/*
 * Holds a set of optional hardware identification attributes, such as type, serial number,
 * versions, mobile identifiers and two dates, and maps them to and from the attributes of a
 * sixml:Hardware node. Every field starts null and is filled only when its attribute is present.
 * toXmlNode writes only the fields that are not null, so an attribute absent on input stays absent
 * on output. Both date fields are parsed and formatted with the same yyyyMMdd pattern. The element
 * carries no text content or child nodes.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Hardware identification attributes, all optional.
 */
public class Hardware extends SixmlContainer
{
	private String m_HardwareType = null;
	private String m_SerialNumber = null;
	/**
	 * Stored as a TimeDate rather than text, and read from XML using the yyyyMMdd pattern.
	 */
	private TimeDate m_ProductionDate = null;
	private String m_ProductVersion = null;
	private String m_FirmwareVersion = null;
	private String m_SecurityStatus = null;
	private TimeDate m_LastCleaningDate = null;
	private String m_Imei = null;
	private String m_Imsi = null;
	private String m_Iccid = null;
	private String m_HardwareAddress = null;
	private String m_HardwareDescription = null;

	public Hardware()
	{
	}

	/**
	 * Strings are immutable, but the TimeDate fields are assigned by reference, so the copy and
	 * the source share the same date objects.
	 */
	public Hardware(Hardware other)
	{
		super(other);
		m_HardwareType = other.m_HardwareType;
		m_SerialNumber = other.m_SerialNumber;
		m_ProductionDate = other.m_ProductionDate;
		m_ProductVersion = other.m_ProductVersion;
		m_FirmwareVersion = other.m_FirmwareVersion;
		m_SecurityStatus = other.m_SecurityStatus;
		m_LastCleaningDate = other.m_LastCleaningDate;
		m_Imei = other.m_Imei;
		m_Imsi = other.m_Imsi;
		m_Iccid = other.m_Iccid;
		m_HardwareAddress = other.m_HardwareAddress;
		m_HardwareDescription = other.m_HardwareDescription;
	}

	/**
	 * Each attribute is checked on its own. A node with none of them yields an object whose fields
	 * are all null, and its toXmlNode then emits a bare sixml:Hardware element.
	 */
	public Hardware(XmlNode node)
	{
		if (xmlHasAttribute( node, "HardwareType" )) {
			m_HardwareType = xmlGetAttribute( node, "HardwareType" );
		}

		if (xmlHasAttribute( node, "SerialNumber" )) {
			m_SerialNumber = xmlGetAttribute( node, "SerialNumber" );
		}

		if (xmlHasAttribute( node, "ProductionDate" )) {
			// The attribute text is parsed by TimeDate as an eight-digit year, month and day
			// value, and TimeDate decides how malformed text is handled.
			m_ProductionDate = new TimeDate("yyyyMMdd", xmlGetAttribute( node, "ProductionDate" ));
		}

		if (xmlHasAttribute( node, "ProductVersion" )) {
			m_ProductVersion = xmlGetAttribute( node, "ProductVersion" );
		}

		if (xmlHasAttribute( node, "FirmwareVersion" )) {
			m_FirmwareVersion = xmlGetAttribute( node, "FirmwareVersion" );
		}

		if (xmlHasAttribute( node, "SecurityStatus" )) {
			m_SecurityStatus = xmlGetAttribute( node, "SecurityStatus" );
		}

		if (xmlHasAttribute( node, "LastCleaningDate" )) {
			m_LastCleaningDate = new TimeDate("yyyyMMdd", xmlGetAttribute( node, "LastCleaningDate" ));
		}

		if (xmlHasAttribute( node, "Imei" )) {
			m_Imei = xmlGetAttribute( node, "Imei" );
		}

		if (xmlHasAttribute( node, "Imsi" )) {
			m_Imsi = xmlGetAttribute( node, "Imsi" );
		}

		if (xmlHasAttribute( node, "Iccid" )) {
			m_Iccid = xmlGetAttribute( node, "Iccid" );
		}

		if (xmlHasAttribute( node, "HardwareAddress" )) {
			m_HardwareAddress = xmlGetAttribute( node, "HardwareAddress" );
		}

		if (xmlHasAttribute( node, "HardwareDescription" )) {
			m_HardwareDescription = xmlGetAttribute( node, "HardwareDescription" );
		}

	}

	public XmlNode toXmlNode()
	{
		XmlNode node = new XmlNode("sixml:Hardware");
		
		if (m_HardwareType != null) {
			xmlSetAttribute( node, "HardwareType", m_HardwareType);
		}

		if (m_SerialNumber != null) {
			xmlSetAttribute( node, "SerialNumber", m_SerialNumber);
		}

		if (m_ProductionDate != null) {
			// Formats with the same yyyyMMdd pattern used when parsing, so a parsed date is
			// written back in the same layout.
			xmlSetAttribute( node, "ProductionDate", m_ProductionDate.format("yyyyMMdd"));
		}

		if (m_ProductVersion != null) {
			xmlSetAttribute( node, "ProductVersion", m_ProductVersion);
		}

		if (m_FirmwareVersion != null) {
			xmlSetAttribute( node, "FirmwareVersion", m_FirmwareVersion);
		}

		if (m_SecurityStatus != null) {
			xmlSetAttribute( node, "SecurityStatus", m_SecurityStatus);
		}

		if (m_LastCleaningDate != null) {
			// The last cleaning date follows the same yyyyMMdd rule as the production date in both
			// directions.
			xmlSetAttribute( node, "LastCleaningDate", m_LastCleaningDate.format("yyyyMMdd"));
		}

		if (m_Imei != null) {
			xmlSetAttribute( node, "Imei", m_Imei);
		}

		if (m_Imsi != null) {
			xmlSetAttribute( node, "Imsi", m_Imsi);
		}

		if (m_Iccid != null) {
			xmlSetAttribute( node, "Iccid", m_Iccid);
		}

		if (m_HardwareAddress != null) {
			xmlSetAttribute( node, "HardwareAddress", m_HardwareAddress);
		}

		if (m_HardwareDescription != null) {
			xmlSetAttribute( node, "HardwareDescription", m_HardwareDescription);
		}

		return node;
	}

	public String getFirmwareVersion()
	{
		return m_FirmwareVersion;
	}

	public String getHardwareAddress()
	{
		return m_HardwareAddress;
	}

	public String getHardwareDescription()
	{
		return m_HardwareDescription;
	}

	public String getHardwareType()
	{
		return m_HardwareType;
	}

	public String getIccid()
	{
		return m_Iccid;
	}

	public String getImei()
	{
		return m_Imei;
	}

	public String getImsi()
	{
		return m_Imsi;
	}

	/**
	 * Returns the held TimeDate reference, or null if the attribute was absent and never set.
	 */
	public TimeDate getLastCleaningDate()
	{
		return m_LastCleaningDate;
	}

	public String getProductVersion()
	{
		return m_ProductVersion;
	}

	public TimeDate getProductionDate()
	{
		return m_ProductionDate;
	}

	public String getSecurityStatus()
	{
		return m_SecurityStatus;
	}

	public String getSerialNumber()
	{
		return m_SerialNumber;
	}

	public void setFirmwareVersion(String FirmwareVersion)
	{
		m_FirmwareVersion = FirmwareVersion;
	}

	public void setHardwareAddress(String HardwareAddress)
	{
		m_HardwareAddress = HardwareAddress;
	}

	public void setHardwareDescription(String HardwareDescription)
	{
		m_HardwareDescription = HardwareDescription;
	}

	public void setHardwareType(String HardwareType)
	{
		m_HardwareType = HardwareType;
	}

	public void setIccid(String Iccid)
	{
		m_Iccid = Iccid;
	}

	public void setImei(String Imei)
	{
		m_Imei = Imei;
	}

	public void setImsi(String Imsi)
	{
		m_Imsi = Imsi;
	}

	/**
	 * Setting null drops LastCleaningDate from the next toXmlNode output, and a non-null value is
	 * formatted as yyyyMMdd there.
	 */
	public void setLastCleaningDate(TimeDate LastCleaningDate)
	{
		m_LastCleaningDate = LastCleaningDate;
	}

	public void setProductVersion(String ProductVersion)
	{
		m_ProductVersion = ProductVersion;
	}

	/**
	 * Follows the same null and formatting rule as setLastCleaningDate.
	 */
	public void setProductionDate(TimeDate ProductionDate)
	{
		m_ProductionDate = ProductionDate;
	}

	public void setSecurityStatus(String SecurityStatus)
	{
		m_SecurityStatus = SecurityStatus;
	}

	public void setSerialNumber(String SerialNumber)
	{
		// Like every setter here, it accepts any string without checking, and null removes the
		// attribute on output.
		m_SerialNumber = SerialNumber;
	}

}
