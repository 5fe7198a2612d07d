/*
 * Maps a VasInfo notification between an XmlNode and an object with FunctionGroup and Function
 * attributes and an optional VasCheckoutInformation child. The Factory and the XmlNode constructor
 * fill only what the node contains. toXmlNode writes back only the non-null fields, so the
 * attributes and the child keep the same present-or-absent state through a round trip. The
 * no-argument constructor presets Status and VasInfo.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Notification_VasInfo extends SixmlMessage {
	
	// Public Classes
	
	public static class Factory implements SixmlMessageFactories.Factory{
		
		@Override
		public SixmlMessage createMessage(XmlNode in_XmlNode) {	
			// Parsing through the XmlNode constructor means Status and VasInfo are set only if the
			// node carries them.
			return new Notification_VasInfo(in_XmlNode);
		}
	}
	
	// Private Members	
	
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private VasCheckoutInformation m_VasCheckoutInformation = null;
	
	// Public Constructors				
	
	public Notification_VasInfo(){

		setFunctionGroup("Status");
		setFunction("VasInfo");
		
	}

	public Notification_VasInfo(Notification_VasInfo in_Notification_VasInfo){	
		super(in_Notification_VasInfo);		
		m_FunctionGroup = in_Notification_VasInfo.m_FunctionGroup;
		m_Function = in_Notification_VasInfo.m_Function;		
		// Gives the copy its own VasCheckoutInformation built by that type's copy constructor;
		// null stays null.
		m_VasCheckoutInformation = in_Notification_VasInfo.m_VasCheckoutInformation!=null?new VasCheckoutInformation(in_Notification_VasInfo.m_VasCheckoutInformation):null;	
	}
	
	public Notification_VasInfo(XmlNode in_XmlNode){
		if(xmlHasAttribute(in_XmlNode, "FunctionGroup")){
			m_FunctionGroup = xmlGetAttribute(in_XmlNode,"FunctionGroup");
		}
		if(xmlHasAttribute(in_XmlNode, "Function")){
			m_Function = xmlGetAttribute(in_XmlNode,"Function");
		}
		
		
		if(xmlHasChild(in_XmlNode, "sixml:VasCheckoutInformation")){
			// Only this named child is read; any other children of the node are ignored.
			m_VasCheckoutInformation = new VasCheckoutInformation(xmlGetChild(in_XmlNode, "sixml:VasCheckoutInformation"));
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
		if(m_Function!=null){ 
			xmlSetAttribute(xnResult, "Function", m_Function);
		}
		// Skipped when null, so a message without checkout information yields a root with only the
		// header attributes.
		if(m_VasCheckoutInformation!=null){ 
			xmlAddChild(xnResult, "sixml:VasCheckoutInformation", m_VasCheckoutInformation);			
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
	public VasCheckoutInformation getVasCheckoutInformation(){ 
		return m_VasCheckoutInformation;
	}	
		
	public void setFunction(String in_Function){ 
		m_Function = in_Function;
	}
	public void setFunctionGroup(String in_FunctionGroup){ 
		m_FunctionGroup = in_FunctionGroup;
	}
	public void setVasCheckoutInformation(VasCheckoutInformation in_VasCheckoutInformation){ 
		m_VasCheckoutInformation = in_VasCheckoutInformation;
	}
}
