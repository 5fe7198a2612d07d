/*
 * Maps a third-party application data notification between an XmlNode and an object with
 * FunctionGroup and Function attributes and one optional ThirdPartyAppPayload child. Parsing
 * copies only the attributes and child that exist and leaves the rest null. toXmlNode writes back
 * only non-null fields under a sixml:Notification root. The no-argument constructor presets
 * NonFinTransaction and ThirdPartyAppData for locally built messages.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Notification_ThirdPartyAppData extends SixmlMessage {
	
	// Public Classes
	
	public static class Factory implements SixmlMessageFactories.Factory{
		
		@Override
		public SixmlMessage createMessage(XmlNode in_XmlNode) {	
			// Parsed messages keep whatever attributes the node has; the NonFinTransaction preset
			// is not applied.
			return new Notification_ThirdPartyAppData(in_XmlNode);
		}
	}
	
	// Private Members	
	
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private ThirdPartyAppPayload m_ThirdPartyAppPayload = null;
	
	// Public Constructors				
	
	public Notification_ThirdPartyAppData(){

		setFunctionGroup("NonFinTransaction");
		setFunction("ThirdPartyAppData");
		
	}

	public Notification_ThirdPartyAppData(Notification_ThirdPartyAppData in_Notification_ThirdPartyAppData){	
		super(in_Notification_ThirdPartyAppData);		
		m_FunctionGroup = in_Notification_ThirdPartyAppData.m_FunctionGroup;
		m_Function = in_Notification_ThirdPartyAppData.m_Function;		
		// The payload is rebuilt from the source's with its copy constructor instead of sharing
		// the reference; a null payload stays null.
		m_ThirdPartyAppPayload = in_Notification_ThirdPartyAppData.m_ThirdPartyAppPayload!=null?new ThirdPartyAppPayload(in_Notification_ThirdPartyAppData.m_ThirdPartyAppPayload):null;	
	}
	
	/**
	 * An attribute missing from the node leaves the matching field null, and toXmlNode then omits
	 * it.
	 */
	public Notification_ThirdPartyAppData(XmlNode in_XmlNode){
		if(xmlHasAttribute(in_XmlNode, "FunctionGroup")){
			m_FunctionGroup = xmlGetAttribute(in_XmlNode,"FunctionGroup");
		}
		if(xmlHasAttribute(in_XmlNode, "Function")){
			m_Function = xmlGetAttribute(in_XmlNode,"Function");
		}
		
		
		if(xmlHasChild(in_XmlNode, "sixml:ThirdPartyAppPayload")){
			m_ThirdPartyAppPayload = new ThirdPartyAppPayload(xmlGetChild(in_XmlNode, "sixml:ThirdPartyAppPayload"));
		}
	}
	
	// Public Methods	
	
	@Override
	public XmlNode toXmlNode(){
		XmlNode xnResult = new XmlNode("sixml:Notification");
		// Declares the sixml prefix on the root so the prefixed element names below belong to that
		// namespace.
		xmlSetAttribute(xnResult, "xmlns:sixml","http://www.payment-vendor.example/");
		

		if(m_FunctionGroup!=null){ 
			xmlSetAttribute(xnResult, "FunctionGroup", m_FunctionGroup);
		}		
		if(m_Function!=null){ 
			xmlSetAttribute(xnResult, "Function", m_Function);
		}
		if(m_ThirdPartyAppPayload!=null){ 
			xmlAddChild(xnResult, "sixml:ThirdPartyAppPayload", m_ThirdPartyAppPayload);			
		}
				
		return xnResult;
	}

	@Override	
	public String getFunction(){ 
		return m_Function;
	}		
	@Override	
	public String getFunctionGroup(){ 
		return m_FunctionGroup;
	}		
	public ThirdPartyAppPayload getThirdPartyAppPayload(){ 
		return m_ThirdPartyAppPayload;
	}	
		
	public void setFunction(String in_Function){ 
		m_Function = in_Function;
	}
	public void setFunctionGroup(String in_FunctionGroup){ 
		m_FunctionGroup = in_FunctionGroup;
	}
	/**
	 * Stores the object as given; null drops the payload child from later output.
	 */
	public void setThirdPartyAppPayload(ThirdPartyAppPayload in_ThirdPartyAppPayload){ 
		m_ThirdPartyAppPayload = in_ThirdPartyAppPayload;
	}
}
