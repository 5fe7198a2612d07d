/*
 * Maps a screenshot notification between an XmlNode and a plain object holding two header
 * attributes and an optional ScreenshotInformation child. Incoming nodes go through the Factory to
 * the XmlNode constructor, which copies only what is present. toXmlNode writes out only non-null
 * fields, so anything absent on input stays absent on output. The no-argument constructor presets
 * Remote and Screenshot for messages built locally.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Notification_Screenshot extends SixmlMessage {
	
	// Public Classes
	
	public static class Factory implements SixmlMessageFactories.Factory{
		
		/**
		 * Goes straight to the XmlNode constructor, so the result carries no preset attribute
		 * values.
		 */
		@Override
		public SixmlMessage createMessage(XmlNode in_XmlNode) {	
			return new Notification_Screenshot(in_XmlNode);
		}
	}
	
	// Private Members	
	
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private ScreenshotInformation m_ScreenshotInformation = null;
	
	// Public Constructors				
	
	public Notification_Screenshot(){

		// The XmlNode and copy constructors skip these presets and take their values from their
		// source instead.
		setFunctionGroup("Remote");
		setFunction("Screenshot");
		
	}

	public Notification_Screenshot(Notification_Screenshot in_Notification_Screenshot){	
		super(in_Notification_Screenshot);		
		m_FunctionGroup = in_Notification_Screenshot.m_FunctionGroup;
		m_Function = in_Notification_Screenshot.m_Function;		
		// A null source field stays null; otherwise the copy gets its own ScreenshotInformation
		// object, not the source's reference.
		m_ScreenshotInformation = in_Notification_Screenshot.m_ScreenshotInformation!=null?new ScreenshotInformation(in_Notification_Screenshot.m_ScreenshotInformation):null;	
	}
	
	public Notification_Screenshot(XmlNode in_XmlNode){
		if(xmlHasAttribute(in_XmlNode, "FunctionGroup")){
			m_FunctionGroup = xmlGetAttribute(in_XmlNode,"FunctionGroup");
		}
		if(xmlHasAttribute(in_XmlNode, "Function")){
			m_Function = xmlGetAttribute(in_XmlNode,"Function");
		}
		
		
		if(xmlHasChild(in_XmlNode, "sixml:ScreenshotInformation")){
			m_ScreenshotInformation = new ScreenshotInformation(xmlGetChild(in_XmlNode, "sixml:ScreenshotInformation"));
		}
	}
	
	// Public Methods	
	
	@Override
	public XmlNode toXmlNode(){
		// The root name has no screenshot-specific part; only the FunctionGroup and Function
		// attributes mark this message as a screenshot, and each is dropped when null.
		XmlNode xnResult = new XmlNode("sixml:Notification");
		xmlSetAttribute(xnResult, "xmlns:sixml","http://www.payment-vendor.example/");
		

		if(m_FunctionGroup!=null){ 
			xmlSetAttribute(xnResult, "FunctionGroup", m_FunctionGroup);
		}		
		if(m_Function!=null){ 
			xmlSetAttribute(xnResult, "Function", m_Function);
		}
		if(m_ScreenshotInformation!=null){ 
			xmlAddChild(xnResult, "sixml:ScreenshotInformation", m_ScreenshotInformation);			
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
	public ScreenshotInformation getScreenshotInformation(){ 
		return m_ScreenshotInformation;
	}	
		
	public void setFunction(String in_Function){ 
		m_Function = in_Function;
	}
	public void setFunctionGroup(String in_FunctionGroup){ 
		m_FunctionGroup = in_FunctionGroup;
	}
	public void setScreenshotInformation(ScreenshotInformation in_ScreenshotInformation){ 
		m_ScreenshotInformation = in_ScreenshotInformation;
	}
}
