/*
 * Models the NonFinTransaction/FinishCheckout request, which carries only the FunctionGroup,
 * Function and SequenceNumber attributes and has no child elements. An instance comes from the
 * no-arg constructor with its preset function group and function, from another request, or from a
 * parsed XmlNode. toXmlNode writes the current field values back as a sixml:Request element. The
 * nested Factory creates this type from a node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_FinishCheckout extends SixmlMessage {
	/**
	 * Each field stays null until it is set or parsed, and toXmlNode writes only the fields that
	 * are not null.
	 */
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;

	public Request_FinishCheckout() {
		// set message default values
		setFunctionGroup( "NonFinTransaction" );
		setFunction( "FinishCheckout" );
	}
	
	public Request_FinishCheckout(
			Request_FinishCheckout other) {
		super( other );
		// clone attributes
		m_FunctionGroup = other.m_FunctionGroup; 
		m_Function = other.m_Function; 
		m_SequenceNumber = other.m_SequenceNumber; 
	}

	/**
	 * The no-arg defaults are not applied here, so an element without FunctionGroup or Function
	 * leaves those fields null, and they are then omitted on output.
	 */
	public Request_FinishCheckout(
			XmlNode node ) {
		// parse attributes
		if ( xmlHasAttribute( node, "FunctionGroup" ) ) { m_FunctionGroup = xmlGetAttribute( node, "FunctionGroup" ); }
		if ( xmlHasAttribute( node, "Function" ) ) { m_Function = xmlGetAttribute( node, "Function" ); }
		// An empty SequenceNumber becomes 0, so SequenceNumber="" is written back as
		// SequenceNumber="0". Other non-numeric text makes Long.parseLong throw
		// NumberFormatException.
		if ( xmlHasAttribute( node, "SequenceNumber" ) ) { m_SequenceNumber = xmlGetAttribute( node, "SequenceNumber" ).isEmpty() ? 0 : Long.parseLong( xmlGetAttribute( node, "SequenceNumber" ) ); }
	}

	@Override
	public XmlNode toXmlNode() {
		XmlNode node = new XmlNode( "sixml:Request" );
		// append attributes
		xmlSetAttribute( node, "xmlns:sixml", "http://www.worldline.com/" );
		if ( m_FunctionGroup != null ) { xmlSetAttribute( node, "FunctionGroup", m_FunctionGroup ); }
		if ( m_Function != null ) { xmlSetAttribute( node, "Function", m_Function ); }
		if ( m_SequenceNumber != null ) { xmlSetAttribute( node, "SequenceNumber", m_SequenceNumber.toString() ); }
		return node;
	}

	@Override
	public String getFunction() {
		return( m_Function );
	}

	@Override
	public String getFunctionGroup() {
		return( m_FunctionGroup );
	}

	@Override
	public Long getSequenceNumber() {
		return( m_SequenceNumber );
	}

	public void setFunction(
			String function) {
		m_Function = function;
	}

	public void setFunctionGroup(
			String function_Group) {
		m_FunctionGroup = function_Group;
	}

	public void setSequenceNumber(
			Long sequence_Number) {
		m_SequenceNumber = sequence_Number;
	}

	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(
				XmlNode node ) {
			return new Request_FinishCheckout( node );
		} 
	}
}
