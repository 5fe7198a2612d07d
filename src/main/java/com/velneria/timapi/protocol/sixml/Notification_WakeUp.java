/*
 * Maps the wake-up notification, which carries only the FunctionGroup and Function attributes and
 * no child elements, between an XmlNode and an object. The no-argument constructor presets Status
 * and WakeUp, and the XmlNode constructor copies only the attributes that are present. toXmlNode
 * emits a sixml:Notification root with the non-null attributes.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Notification_WakeUp extends SixmlMessage {
	
	// Public Classes
	
	public static class Factory implements SixmlMessageFactories.Factory{
		
		@Override
		public SixmlMessage createMessage(XmlNode in_XmlNode) {	
			return new Notification_WakeUp(in_XmlNode);
		}
	}
	
	// Private Members	
	
	private String m_FunctionGroup = null;
	private String m_Function = null;
	
	// Public Constructors				
	
	public Notification_WakeUp(){

		setFunctionGroup("Status");
		setFunction("WakeUp");
		
	}

	/**
	 * Both fields are immutable strings, so copying the references gives an independent message.
	 */
	public Notification_WakeUp(Notification_WakeUp in_Notification_WakeUp){	
		super(in_Notification_WakeUp);		
		m_FunctionGroup = in_Notification_WakeUp.m_FunctionGroup;
		m_Function = in_Notification_WakeUp.m_Function;		
	}
	
	/**
	 * Any child elements of the node are ignored, and a missing attribute leaves its field null.
	 */
	public Notification_WakeUp(XmlNode in_XmlNode){
		if(xmlHasAttribute(in_XmlNode, "FunctionGroup")){
			m_FunctionGroup = xmlGetAttribute(in_XmlNode,"FunctionGroup");
		}
		if(xmlHasAttribute(in_XmlNode, "Function")){
			m_Function = xmlGetAttribute(in_XmlNode,"Function");
		}
		
		
	}
	
	// Public Methods	
	
	@Override
	public XmlNode toXmlNode(){
		XmlNode xnResult = new XmlNode("sixml:Notification");
		xmlSetAttribute(xnResult, "xmlns:sixml","http://www.payment-vendor.example/");
		

		if(m_FunctionGroup!=null){ 
			xmlSetAttribute(xnResult, "FunctionGroup", m_FunctionGroup);
		}		
		// With both fields null the output is a root carrying only the namespace declaration.
		if(m_Function!=null){ 
			xmlSetAttribute(xnResult, "Function", m_Function);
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
		
	public void setFunction(String in_Function){ 
		m_Function = in_Function;
	}
	public void setFunctionGroup(String in_FunctionGroup){ 
		m_FunctionGroup = in_FunctionGroup;
	}
}
