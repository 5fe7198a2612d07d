/*
 * Maps a sixml:EcrInfo element made only of nine optional string attributes, each with one String
 * field, getter and setter. The XmlNode constructor copies each attribute that is present into its
 * field and leaves the rest null. toXmlNode writes each non-null field back as an attribute, so
 * absent attributes stay absent across a parse and rebuild. Neither direction handles text content
 * or child elements.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class EcrInfo extends SixmlContainer {
	/**
	 * All nine fields start as null, which stands for an absent attribute. The empty string is a
	 * distinct value that toXmlNode still writes, so clear a field with null, not "", to drop its
	 * attribute.
	 */
	private String 			m_EcrInfoType						  = null;
	private String 			m_EcrInfoName 						  = null;
	private String 			m_EcrInfoManufacturerName 			  = null;
	private String 			m_EcrInfoVers 						  = null;
	private String 			m_EcrInfoSerialNumber 				  = null;
	private String 			m_EcrInfoArchitecture 				  = null;
	private String 			m_RemoteIp 							  = null;
	private String 			m_IntegratorSolution 				  = null;
	private String 			m_EcrInfoConfiguration 				  = null;

	public EcrInfo() {};

	/**
	 * super(src) runs first, as Java requires, and only then are the nine fields copied.
	 */
	public EcrInfo(EcrInfo src) {
		// All fields are immutable Strings, so copying the references yields an independent
		// object: assigning a field on the copy leaves src unchanged.
		super(src);
		this.m_EcrInfoType						                  = src.m_EcrInfoType;
		this.m_EcrInfoName						                  = src.m_EcrInfoName;
		this.m_EcrInfoManufacturerName			                  = src.m_EcrInfoManufacturerName;
		this.m_EcrInfoVers						                  = src.m_EcrInfoVers;
		this.m_EcrInfoSerialNumber				                  = src.m_EcrInfoSerialNumber;
		this.m_EcrInfoArchitecture				                  = src.m_EcrInfoArchitecture;
		this.m_RemoteIp						                    	= src.m_RemoteIp;
		this.m_IntegratorSolution				                  = src.m_IntegratorSolution;
		this.m_EcrInfoConfiguration				                  = src.m_EcrInfoConfiguration;
	}

	public EcrInfo(XmlNode src) {
		// Each presence check is independent, so any subset of attributes may be present. None of
		// the values is parsed or validated; each is kept exactly as xmlGetAttribute returns it.
		if (xmlHasAttribute(src, "EcrInfoType")) {
			this.m_EcrInfoType						                  = xmlGetAttribute(src, "EcrInfoType");
		}
		if (xmlHasAttribute(src, "EcrInfoName")) {
			this.m_EcrInfoName						                  = xmlGetAttribute(src, "EcrInfoName");
		}
		if (xmlHasAttribute(src, "EcrInfoManufacturerName")) {
			this.m_EcrInfoManufacturerName			                = xmlGetAttribute(src, "EcrInfoManufacturerName");
		}
		if (xmlHasAttribute(src, "EcrInfoVers")) {
			this.m_EcrInfoVers						                  = xmlGetAttribute(src, "EcrInfoVers");
		}
		if (xmlHasAttribute(src, "EcrInfoSerialNumber")) {
			this.m_EcrInfoSerialNumber				                = xmlGetAttribute(src, "EcrInfoSerialNumber");
		}
		if (xmlHasAttribute(src, "EcrInfoArchitecture")) {
			this.m_EcrInfoArchitecture				                = xmlGetAttribute(src, "EcrInfoArchitecture");
		}
		if (xmlHasAttribute(src, "RemoteIp")) {
			this.m_RemoteIp						                    = xmlGetAttribute(src, "RemoteIp");
		}
		if (xmlHasAttribute(src, "IntegratorSolution")) {
			this.m_IntegratorSolution				                = xmlGetAttribute(src, "IntegratorSolution");
		}
		if (xmlHasAttribute(src, "EcrInfoConfiguration")) {
			this.m_EcrInfoConfiguration			                  = xmlGetAttribute(src, "EcrInfoConfiguration");
		}
	}
	
	public XmlNode toXmlNode() {
		XmlNode e = new XmlNode("sixml:EcrInfo");
		// Attributes are set in a fixed order, type first and configuration last, and each null
		// field is skipped without affecting the others.
		if (this.m_EcrInfoType				                  	!= null) {
			xmlSetAttribute(e, "EcrInfoType", this.m_EcrInfoType);
		}
		if (this.m_EcrInfoName				                  	!= null) {
			xmlSetAttribute(e, "EcrInfoName", this.m_EcrInfoName);
		}
		if (this.m_EcrInfoManufacturerName	                  	!= null) {
			xmlSetAttribute(e, "EcrInfoManufacturerName", this.m_EcrInfoManufacturerName);
		}
		if (this.m_EcrInfoVers					               	!= null) {
			xmlSetAttribute(e, "EcrInfoVers", this.m_EcrInfoVers);
		}
		if (this.m_EcrInfoSerialNumber		                  	!= null) {
			xmlSetAttribute(e, "EcrInfoSerialNumber", this.m_EcrInfoSerialNumber);
		}
		if (this.m_EcrInfoArchitecture		                  	!= null) {
			xmlSetAttribute(e, "EcrInfoArchitecture", this.m_EcrInfoArchitecture);
		}
		if (this.m_RemoteIp								       	!= null) {
			xmlSetAttribute(e, "RemoteIp", this.m_RemoteIp);
		}
		if (this.m_IntegratorSolution                   		!= null) {
			xmlSetAttribute(e, "IntegratorSolution", this.m_IntegratorSolution);
		}
		if (this.m_EcrInfoConfiguration                   		!= null) {
			xmlSetAttribute(e, "EcrInfoConfiguration", this.m_EcrInfoConfiguration);
		}
		return e;
	}

	public String getEcrInfoArchitecture() {
		return this.m_EcrInfoArchitecture;
	}

	/**
	 * Returns the raw attribute string; nothing in this class parses it.
	 */
	public String getEcrInfoConfiguration() {
		return this.m_EcrInfoConfiguration;
	}

	public String getEcrInfoManufacturerName() {
		return this.m_EcrInfoManufacturerName;
	}

	public String getEcrInfoName() {
		return this.m_EcrInfoName;
	}

	public String getEcrInfoSerialNumber() {
		return this.m_EcrInfoSerialNumber;
	}

	public String getEcrInfoType() {
		return this.m_EcrInfoType;
	}

	public String getEcrInfoVers() {
		return this.m_EcrInfoVers;
	}

	public String getIntegratorSolution() {
		return this.m_IntegratorSolution;
	}

	/**
	 * Returns the attribute text as read, without checking that it forms an address.
	 */
	public String getRemoteIp() {
		return this.m_RemoteIp;
	}

	/**
	 * These setters accept null, which removes the attribute from the next toXmlNode output.
	 */
	public void setEcrInfoArchitecture(String _EcrInfoArchitecture) {
		this.m_EcrInfoArchitecture = _EcrInfoArchitecture;
	}

	public void setEcrInfoConfiguration(String _EcrInfoConfiguration) {
		this.m_EcrInfoConfiguration = _EcrInfoConfiguration;
	}

	public void setEcrInfoManufacturerName(String _EcrInfoManufacturerName) {
		this.m_EcrInfoManufacturerName = _EcrInfoManufacturerName;
	}

	public void setEcrInfoName(String _EcrInfoName) {
		this.m_EcrInfoName = _EcrInfoName;
	}

	public void setEcrInfoSerialNumber(String _EcrInfoSerialNumber) {
		this.m_EcrInfoSerialNumber = _EcrInfoSerialNumber;
	}

	public void setEcrInfoType(String _EcrInfoType) {
		this.m_EcrInfoType = _EcrInfoType;
	}

	public void setEcrInfoVers(String _EcrInfoVers) {
		this.m_EcrInfoVers = _EcrInfoVers;
	}

	public void setIntegratorSolution(String _IntegratorSolution) {
		this.m_IntegratorSolution = _IntegratorSolution;
	}

	public void setRemoteIp(String _RemoteIp) {
		this.m_RemoteIp = _RemoteIp;
	}
}
