/*
 * Models the request that asks for a card activation in the FinTransaction group, carrying an
 * optional sequence number, transaction data, merchant options and language. It can be built empty
 * with its function preset, copied from another instance, or read from a parsed XML node, and
 * toXmlNode writes it back as a sixml:Request element. Every field is nullable, and null means the
 * attribute or child is absent both when reading and when writing. Reading a node and writing it
 * again therefore keeps the same set of attributes and children. The nested Factory lets generic
 * code create the message from a node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_ActivateCard extends SixmlMessage
{
	private String mFunctionGroup = null;
	private String mFunction = null;
	/**
	 * Boxed so that null can mean the attribute is absent; an attribute that is present but empty
	 * is read as 0.
	 */
	private Long mSequenceNumber = null;
	private TransactionData mTransactionData = null;
	private MerchantOptionList mMerchantOptionList = null;
	private String mLanguage = null;
	
	/**
	 * Presets the function group and function so a new request identifies itself without further
	 * setup; the XML constructor does not do this and keeps only what the node carries.
	 */
	public Request_ActivateCard()
	{
		this.setFunctionGroup("FinTransaction");
		this.setFunction("ActivateCard");
	}
	
	/**
	 * Deep-copies the nested TransactionData and MerchantOptionList through their own copy
	 * constructors, so editing the copy does not touch the source; the strings and the Long are
	 * immutable and are shared.
	 */
	public Request_ActivateCard(final Request_ActivateCard source)
	{
		super(source);
		
		this.mFunctionGroup = source.mFunctionGroup;
		this.mFunction = source.mFunction;
		this.mSequenceNumber = source.mSequenceNumber;
		this.mTransactionData = source.mTransactionData != null ? new TransactionData(source.mTransactionData) : null;
		this.mMerchantOptionList = source.mMerchantOptionList != null ? new MerchantOptionList(source.mMerchantOptionList) : null;
		this.mLanguage = source.mLanguage;
	}
	
	public Request_ActivateCard(final XmlNode xmlNode)
	{
		super();
		
		if ( xmlHasAttribute(xmlNode, "FunctionGroup") )
			this.mFunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
		if ( xmlHasAttribute(xmlNode, "Function") )
			this.mFunction = xmlGetAttribute(xmlNode, "Function");
		if ( xmlHasAttribute(xmlNode, "SequenceNumber") )
			this.mSequenceNumber = !xmlGetAttribute(xmlNode, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "SequenceNumber")) : 0;
		if ( xmlHasChild(xmlNode, "sixml:TransactionData") )
			this.mTransactionData = new TransactionData(xmlGetChild(xmlNode, "sixml:TransactionData"));
		if ( xmlHasChild(xmlNode, "sixml:MerchantOptionList") )
			this.mMerchantOptionList = new MerchantOptionList(xmlGetChild(xmlNode, "sixml:MerchantOptionList"));
		if ( xmlHasChild(xmlNode, "sixml:Language") )
			this.mLanguage = xmlGetChild(xmlNode, "sixml:Language").getTextContent();
	}
	
	/**
	 * Builds a fresh node on each call; attributes are set before children, and children are added
	 * in the order TransactionData, MerchantOptionList, Language.
	 */
	public XmlNode toXmlNode()
	{
		XmlNode xmlNode = new XmlNode("sixml:Request");
		xmlSetAttribute(xmlNode, "xmlns:sixml", "http://www.worldline.com/");
		if ( this.mFunctionGroup != null )
			xmlSetAttribute(xmlNode, "FunctionGroup", this.mFunctionGroup);
		if ( this.mFunction != null )
			xmlSetAttribute(xmlNode, "Function", this.mFunction);
		if ( this.mSequenceNumber != null )
			xmlSetAttribute(xmlNode, "SequenceNumber", this.mSequenceNumber.toString());
		if ( this.mTransactionData != null )
			xmlAddChild(xmlNode, "sixml:TransactionData", this.mTransactionData);
		if ( this.mMerchantOptionList != null )
			xmlAddChild(xmlNode, "sixml:MerchantOptionList", this.mMerchantOptionList);
		if ( this.mLanguage != null )
			xmlAddChild(xmlNode, "sixml:Language", this.mLanguage);
		return xmlNode;
	}
	
	public String getFunction()
	{
		return this.mFunction;
	}
	
	public String getFunctionGroup()
	{
		return this.mFunctionGroup;
	}
	
	public String getLanguage()
	{
		return this.mLanguage;
	}
	
	public MerchantOptionList getMerchantOptionList()
	{
		return this.mMerchantOptionList;
	}
	
	public Long getSequenceNumber()
	{
		return this.mSequenceNumber;
	}
	
	public TransactionData getTransactionData()
	{
		return this.mTransactionData;
	}
	
	public void setFunction(final String function)
	{
		this.mFunction = function;
	}
	
	public void setFunctionGroup(final String functionGroup)
	{
		this.mFunctionGroup = functionGroup;
	}
	
	public void setLanguage(final String language)
	{
		this.mLanguage = language;
	}
	
	public void setMerchantOptionList(final MerchantOptionList merchantOptionList)
	{
		this.mMerchantOptionList = merchantOptionList;
	}
	
	public void setSequenceNumber(final Long sequenceNumber)
	{
		this.mSequenceNumber = sequenceNumber;
	}
	
	public void setTransactionData(final TransactionData transactionData)
	{
		this.mTransactionData = transactionData;
	}
	
	public static class Factory implements SixmlMessageFactories.Factory
	{
        @Override
        public SixmlMessage createMessage(XmlNode xmlNode)
        {
            return new Request_ActivateCard(xmlNode);
        }
	}
}
