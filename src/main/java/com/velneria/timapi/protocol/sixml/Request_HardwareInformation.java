/*
 * Models the Status/HardwareInformation request, which has only the FunctionGroup, Function and
 * SequenceNumber attributes and no children. The no-arg constructor presets the function group and
 * function. The copy constructor takes all three values from another request, and the XmlNode
 * constructor reads them from an element. toXmlNode writes the set values back as a sixml:Request
 * element, and the nested Factory builds the type from a node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_HardwareInformation extends SixmlMessage {
	private String m_FunctionGroup = null;
	private String m_Function = null;
	/**
	 * SequenceNumber is null until set or parsed, and while null it is not written out.
	 */
	private Long m_SequenceNumber = null;

	public Request_HardwareInformation() {
		// set message default values
		setFunctionGroup( "Status" );
		setFunction( "HardwareInformation" );
	}
	
	public Request_HardwareInformation(
			Request_HardwareInformation other) {
		super( other );
		// clone attributes
		m_FunctionGroup = other.m_FunctionGroup; 
		m_Function = other.m_Function; 
		m_SequenceNumber = other.m_SequenceNumber; 
	}

	/**
	 * Parsing does not apply the Status/HardwareInformation defaults, so missing attributes stay
	 * null.
	 */
	public Request_HardwareInformation(
			XmlNode node ) {
		// parse attributes
		if ( xmlHasAttribute( node, "FunctionGroup" ) ) { m_FunctionGroup = xmlGetAttribute( node, "FunctionGroup" ); }
		if ( xmlHasAttribute( node, "Function" ) ) { m_Function = xmlGetAttribute( node, "Function" ); }
		// An empty value is read as 0, so an empty attribute comes back as "0" on output.
		// Non-numeric text throws NumberFormatException.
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
			return new Request_HardwareInformation( node );
		} 
	}
}
