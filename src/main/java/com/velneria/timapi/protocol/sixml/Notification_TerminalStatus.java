/*
 * Maps the terminal status notification between an XmlNode and an object with two header
 * attributes, three nested objects (DisplayContent, CardData, FinalAmount), six text fields and
 * two flags. The XmlNode constructor fills each field only when its attribute or child exists and
 * leaves the rest null. toXmlNode emits only non-null fields, in a fixed child order, under a
 * sixml:Notification root. Flags travel as the text 1 or 0 and are held as nullable Booleans, so
 * null, true and false are three distinct states. The no-argument constructor presets Status and
 * TerminalStatus for messages built locally.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Notification_TerminalStatus extends SixmlMessage {
	
	// Public Classes
	
	public static class Factory implements SixmlMessageFactories.Factory{
		
		@Override
		public SixmlMessage createMessage(XmlNode in_XmlNode) {	
			// Goes through the XmlNode constructor, so parsed messages get no
			// Status/TerminalStatus defaults.
			return new Notification_TerminalStatus(in_XmlNode);
		}
	}
	
	// Private Members	
	
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private DisplayContent m_DisplayContent = null;
	/**
	 * Status strings are kept as the element's raw text; nothing here checks them against a set of
	 * allowed values.
	 */
	private String m_CardReaderStatus = null;
	private String m_TransactionStatus = null;
	private String m_ConnectionStatus = null;
	private String m_ManagementStatus = null;
	private String m_SleepModeStatus = null;
	/**
	 * Null means the element is absent and is left out of the XML; a non-null value is written as
	 * 1 for true and 0 for false.
	 */
	private Boolean m_ReceiptInformation = null;
	private CardData m_CardData = null;
	private Boolean m_SwUpdateAvailable = null;
	private String m_TerminalId = null;
	private FinalAmount m_FinalAmount = null;
	
	// Public Constructors				
	
	public Notification_TerminalStatus(){

		setFunctionGroup("Status");
		setFunction("TerminalStatus");
		
	}

	public Notification_TerminalStatus(Notification_TerminalStatus in_Notification_TerminalStatus){	
		super(in_Notification_TerminalStatus);		
		m_FunctionGroup = in_Notification_TerminalStatus.m_FunctionGroup;
		m_Function = in_Notification_TerminalStatus.m_Function;
		// Nested objects are rebuilt through their own copy constructors, so the copy doesn't hold
		// the source's references; null fields stay null.
		m_DisplayContent = in_Notification_TerminalStatus.m_DisplayContent!=null?new DisplayContent(in_Notification_TerminalStatus.m_DisplayContent):null;
		// Strings and Booleans are immutable, so sharing the source's references is enough here.
		m_CardReaderStatus = in_Notification_TerminalStatus.m_CardReaderStatus;
		m_TransactionStatus = in_Notification_TerminalStatus.m_TransactionStatus;
		m_ConnectionStatus = in_Notification_TerminalStatus.m_ConnectionStatus;
		m_ManagementStatus = in_Notification_TerminalStatus.m_ManagementStatus;
		m_SleepModeStatus = in_Notification_TerminalStatus.m_SleepModeStatus;
		m_ReceiptInformation = in_Notification_TerminalStatus.m_ReceiptInformation;
		m_CardData = in_Notification_TerminalStatus.m_CardData!=null?new CardData(in_Notification_TerminalStatus.m_CardData):null;
		m_SwUpdateAvailable = in_Notification_TerminalStatus.m_SwUpdateAvailable;
		m_TerminalId = in_Notification_TerminalStatus.m_TerminalId;
		m_FinalAmount = in_Notification_TerminalStatus.m_FinalAmount!=null?new FinalAmount(in_Notification_TerminalStatus.m_FinalAmount):null;	
	}
	
	/**
	 * Each field is set only if its attribute or child exists; with an empty node every field,
	 * FunctionGroup and Function included, stays null.
	 */
	public Notification_TerminalStatus(XmlNode in_XmlNode){
		if(xmlHasAttribute(in_XmlNode, "FunctionGroup")){
			m_FunctionGroup = xmlGetAttribute(in_XmlNode,"FunctionGroup");
		}
		if(xmlHasAttribute(in_XmlNode, "Function")){
			m_Function = xmlGetAttribute(in_XmlNode,"Function");
		}
		
		
		if(xmlHasChild(in_XmlNode, "sixml:DisplayContent")){
			m_DisplayContent = new DisplayContent(xmlGetChild(in_XmlNode, "sixml:DisplayContent"));
		}
		if(xmlHasChild(in_XmlNode, "sixml:CardReaderStatus")){
			m_CardReaderStatus = xmlGetChild(in_XmlNode,"sixml:CardReaderStatus").getTextContent();
		}
		if(xmlHasChild(in_XmlNode, "sixml:TransactionStatus")){
			m_TransactionStatus = xmlGetChild(in_XmlNode,"sixml:TransactionStatus").getTextContent();
		}
		if(xmlHasChild(in_XmlNode, "sixml:ConnectionStatus")){
			m_ConnectionStatus = xmlGetChild(in_XmlNode,"sixml:ConnectionStatus").getTextContent();
		}
		if(xmlHasChild(in_XmlNode, "sixml:ManagementStatus")){
			m_ManagementStatus = xmlGetChild(in_XmlNode,"sixml:ManagementStatus").getTextContent();
		}
		if(xmlHasChild(in_XmlNode, "sixml:SleepModeStatus")){
			m_SleepModeStatus = xmlGetChild(in_XmlNode,"sixml:SleepModeStatus").getTextContent();
		}
		if(xmlHasChild(in_XmlNode, "sixml:ReceiptInformation")){
			// Only the exact text 1 yields true; any other text, such as 0, true or an empty
			// string, yields false, so a parsed "true" is written back by toXmlNode as 0.
			m_ReceiptInformation = xmlGetChild(in_XmlNode,"sixml:ReceiptInformation").getTextContent().equals("1");
		}
		if(xmlHasChild(in_XmlNode, "sixml:CardData")){
			m_CardData = new CardData(xmlGetChild(in_XmlNode, "sixml:CardData"));
		}
		if(xmlHasChild(in_XmlNode, "sixml:SwUpdateAvailable")){
			// Same rule as ReceiptInformation: only the exact text 1 counts as true.
			m_SwUpdateAvailable = xmlGetChild(in_XmlNode,"sixml:SwUpdateAvailable").getTextContent().equals("1");
		}
		if(xmlHasChild(in_XmlNode, "sixml:TerminalId")){
			m_TerminalId = xmlGetChild(in_XmlNode,"sixml:TerminalId").getTextContent();
		}
		if(xmlHasChild(in_XmlNode, "sixml:FinalAmount")){
			m_FinalAmount = new FinalAmount(xmlGetChild(in_XmlNode, "sixml:FinalAmount"));
		}
	}
	
	// Public Methods	
	
	@Override
	public XmlNode toXmlNode(){
		// The root name is the same one the other notification classes here use; only the
		// FunctionGroup and Function attributes mark this one as a terminal status.
		XmlNode xnResult = new XmlNode("sixml:Notification");
		xmlSetAttribute(xnResult, "xmlns:sixml","http://www.payment-vendor.example/");
		

		if(m_FunctionGroup!=null){ 
			xmlSetAttribute(xnResult, "FunctionGroup", m_FunctionGroup);
		}		
		if(m_Function!=null){ 
			xmlSetAttribute(xnResult, "Function", m_Function);
		}
		// Children are added in this fixed sequence, whatever order they had in a parsed node.
		if(m_DisplayContent!=null){ 
			xmlAddChild(xnResult, "sixml:DisplayContent", m_DisplayContent);			
		}
		if(m_CardReaderStatus!=null){
			xmlAddChild(xnResult, "sixml:CardReaderStatus", m_CardReaderStatus);
		}
		if(m_TransactionStatus!=null){
			xmlAddChild(xnResult, "sixml:TransactionStatus", m_TransactionStatus);
		}
		if(m_ConnectionStatus!=null){
			xmlAddChild(xnResult, "sixml:ConnectionStatus", m_ConnectionStatus);
		}
		if(m_ManagementStatus!=null){
			xmlAddChild(xnResult, "sixml:ManagementStatus", m_ManagementStatus);
		}
		if(m_SleepModeStatus!=null){
			xmlAddChild(xnResult, "sixml:SleepModeStatus", m_SleepModeStatus);
		}
		if(m_ReceiptInformation!=null){
			// The null check above must stay, since the ternary unboxes the Boolean and a null
			// there would throw a NullPointerException.
			xmlAddChild(xnResult, "sixml:ReceiptInformation", m_ReceiptInformation ? "1" : "0");
		}
		if(m_CardData!=null){ 
			xmlAddChild(xnResult, "sixml:CardData", m_CardData);			
		}
		if(m_SwUpdateAvailable!=null){
			xmlAddChild(xnResult, "sixml:SwUpdateAvailable", m_SwUpdateAvailable ? "1" : "0");
		}
		if(m_TerminalId!=null){
			xmlAddChild(xnResult, "sixml:TerminalId", m_TerminalId);
		}
		if(m_FinalAmount!=null){ 
			xmlAddChild(xnResult, "sixml:FinalAmount", m_FinalAmount);			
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
	public DisplayContent getDisplayContent(){ 
		return m_DisplayContent;
	}	
		
	public String getCardReaderStatus(){ 
		return m_CardReaderStatus;
	}
	public String getTransactionStatus(){ 
		return m_TransactionStatus;
	}
	public String getConnectionStatus(){ 
		return m_ConnectionStatus;
	}
	public String getManagementStatus(){ 
		return m_ManagementStatus;
	}
	public String getSleepModeStatus(){ 
		return m_SleepModeStatus;
	}
	public Boolean getReceiptInformation(){ 
		return m_ReceiptInformation;
	}
	public CardData getCardData(){ 
		return m_CardData;
	}	
		
	public Boolean getSwUpdateAvailable(){ 
		return m_SwUpdateAvailable;
	}
	public String getTerminalId(){ 
		return m_TerminalId;
	}
	public FinalAmount getFinalAmount(){ 
		return m_FinalAmount;
	}	
		
	public void setFunction(String in_Function){ 
		m_Function = in_Function;
	}
	public void setFunctionGroup(String in_FunctionGroup){ 
		m_FunctionGroup = in_FunctionGroup;
	}
	/**
	 * Stores the reference as given, with no copy, so if the passed object is changed later, the
	 * change shows up in this message's XML.
	 */
	public void setDisplayContent(DisplayContent in_DisplayContent){ 
		m_DisplayContent = in_DisplayContent;
	}	
		
	public void setCardReaderStatus(String in_CardReaderStatus){ 
		m_CardReaderStatus = in_CardReaderStatus;
	}
	public void setTransactionStatus(String in_TransactionStatus){ 
		m_TransactionStatus = in_TransactionStatus;
	}
	public void setConnectionStatus(String in_ConnectionStatus){ 
		m_ConnectionStatus = in_ConnectionStatus;
	}
	public void setManagementStatus(String in_ManagementStatus){ 
		m_ManagementStatus = in_ManagementStatus;
	}
	public void setSleepModeStatus(String in_SleepModeStatus){ 
		m_SleepModeStatus = in_SleepModeStatus;
	}
	/**
	 * Passing null removes the element from the next toXmlNode output.
	 */
	public void setReceiptInformation(Boolean in_ReceiptInformation){ 
		m_ReceiptInformation = in_ReceiptInformation;
	}	
	public void setCardData(CardData in_CardData){ 
		m_CardData = in_CardData;
	}	
		
	public void setSwUpdateAvailable(Boolean in_SwUpdateAvailable){ 
		m_SwUpdateAvailable = in_SwUpdateAvailable;
	}
	public void setTerminalId(String in_TerminalId){ 
		m_TerminalId = in_TerminalId;
	}	
	public void setFinalAmount(FinalAmount in_FinalAmount){ 
		m_FinalAmount = in_FinalAmount;
	}
}
