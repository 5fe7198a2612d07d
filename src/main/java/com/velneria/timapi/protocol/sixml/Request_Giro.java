/*
 * Models the FinTransaction/Giro request, with the same three attributes and the optional Amount,
 * Language, TransactionData and MerchantOptionList children. An instance is created with preset
 * function group and function, copied from another Giro request, or parsed from an XmlNode.
 * toXmlNode rebuilds a sixml:Request element from whatever fields are set. Accessors share
 * references with the caller instead of copying them.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_Giro extends SixmlMessage {
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	/**
	 * Each child stays null unless it is parsed or set, and a null child produces no element.
	 */
	private Amount m_Amount = null;
	private String m_Language = null;
	private TransactionData m_TransactionData = null;
	private MerchantOptionList m_MerchantOptionList = null;

	public Request_Giro() {
		// set message default values
		setFunctionGroup( "FinTransaction" );
		setFunction( "Giro" );
	}
	
	/**
	 * Amount, TransactionData and MerchantOptionList are rebuilt through their own constructors,
	 * so the new request has its own child instances. Language and the attributes are immutable
	 * values and are assigned directly.
	 */
	public Request_Giro(
			Request_Giro other) {
		super( other );
		// clone attributes
		m_FunctionGroup = other.m_FunctionGroup; 
		m_Function = other.m_Function; 
		m_SequenceNumber = other.m_SequenceNumber; 
		// clone children
		m_Amount = ( other.m_Amount != null ) ? new Amount( other.m_Amount ) : null; 
		m_Language = other.m_Language; 
		m_TransactionData = ( other.m_TransactionData != null ) ? new TransactionData( other.m_TransactionData ) : null; 
		m_MerchantOptionList = ( other.m_MerchantOptionList != null ) ? new MerchantOptionList( other.m_MerchantOptionList ) : null; 
	}

	/**
	 * Only what the element contains is set here; the FinTransaction/Giro defaults from the no-arg
	 * constructor are not applied.
	 */
	public Request_Giro(
			XmlNode node ) {
		// parse attributes
		if ( xmlHasAttribute( node, "FunctionGroup" ) ) { m_FunctionGroup = xmlGetAttribute( node, "FunctionGroup" ); }
		if ( xmlHasAttribute( node, "Function" ) ) { m_Function = xmlGetAttribute( node, "Function" ); }
		// A present but empty SequenceNumber yields 0, and unparsable text raises
		// NumberFormatException from Long.parseLong.
		if ( xmlHasAttribute( node, "SequenceNumber" ) ) { m_SequenceNumber = xmlGetAttribute( node, "SequenceNumber" ).isEmpty() ? 0 : Long.parseLong( xmlGetAttribute( node, "SequenceNumber" ) ); }
		// parse children
		if ( xmlHasChild( node, "sixml:Amount" ) ) { m_Amount = new Amount( xmlGetChild( node, "sixml:Amount" ) ); }
		// Language holds only the text content of its child element.
		if ( xmlHasChild( node, "sixml:Language" ) ) { m_Language = xmlGetChild( node, "sixml:Language" ).getTextContent(); }
		if ( xmlHasChild( node, "sixml:TransactionData" ) ) { m_TransactionData = new TransactionData( xmlGetChild( node, "sixml:TransactionData" ) ); }
		if ( xmlHasChild( node, "sixml:MerchantOptionList" ) ) { m_MerchantOptionList = new MerchantOptionList( xmlGetChild( node, "sixml:MerchantOptionList" ) ); }
	}

	@Override
	public XmlNode toXmlNode() {
		XmlNode node = new XmlNode( "sixml:Request" );
		// append attributes
		xmlSetAttribute( node, "xmlns:sixml", "http://www.worldline.com/" );
		if ( m_FunctionGroup != null ) { xmlSetAttribute( node, "FunctionGroup", m_FunctionGroup ); }
		if ( m_Function != null ) { xmlSetAttribute( node, "Function", m_Function ); }
		if ( m_SequenceNumber != null ) { xmlSetAttribute( node, "SequenceNumber", m_SequenceNumber.toString() ); }
		// append children
		if ( m_Amount != null ) { xmlAddChild( node, "sixml:Amount", m_Amount ); }
		if ( m_Language != null ) { xmlAddChild( node, "sixml:Language", m_Language ); }
		if ( m_TransactionData != null ) { xmlAddChild( node, "sixml:TransactionData", m_TransactionData ); }
		if ( m_MerchantOptionList != null ) { xmlAddChild( node, "sixml:MerchantOptionList", m_MerchantOptionList ); }
		return node;
	}

	public Amount getAmount() {
		return( m_Amount );
	}

	@Override
	public String getFunction() {
		return( m_Function );
	}

	@Override
	public String getFunctionGroup() {
		return( m_FunctionGroup );
	}

	public String getLanguage() {
		return( m_Language );
	}

	public MerchantOptionList getMerchantOptionList() {
		return( m_MerchantOptionList );
	}

	@Override
	public Long getSequenceNumber() {
		return( m_SequenceNumber );
	}

	public TransactionData getTransactionData() {
		return( m_TransactionData );
	}

	public void setAmount(
			Amount amount) {
		m_Amount = amount;
	}

	public void setFunction(
			String function) {
		m_Function = function;
	}

	public void setFunctionGroup(
			String function_Group) {
		m_FunctionGroup = function_Group;
	}

	public void setLanguage(
			String language) {
		m_Language = language;
	}

	public void setMerchantOptionList(
			MerchantOptionList merchant_Option_List) {
		m_MerchantOptionList = merchant_Option_List;
	}

	public void setSequenceNumber(
			Long sequence_Number) {
		m_SequenceNumber = sequence_Number;
	}

	public void setTransactionData(
			TransactionData transaction_Data) {
		m_TransactionData = transaction_Data;
	}

	/**
	 * Creates the request through the XmlNode constructor, so absent fields end up null, exactly
	 * as in direct parsing.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(
				XmlNode node ) {
			return new Request_Giro( node );
		} 
	}
}
