package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

/**
 * IBAN is required; holder name, BIC and bank name are optional. The JSON keys are "IBAN" and
 * "BIC" in capitals, while the accessors use Iban and Bic.
 */
public class Payee extends SaferpayContainer
{
	private String m_Iban = null;
	private String m_HolderName = null;
	private String m_Bic = null;
	private String m_BankName = null;
	
	/**
	 * Default constructor
	 */
	public Payee()
	{
		
	}
	
	/**
	 * Copy constructor
	 * @param source the instance to be cloned
	 */
	public Payee(Payee source)
	{
		super(source);
		m_Iban = source.m_Iban;
		m_HolderName = source.m_HolderName;
		m_Bic = source.m_Bic;
		m_BankName = source.m_BankName;
	}
		
	/**
	 * JsonNode constructor
	 * @param source the JsonNode to parse
	 */
	public Payee(JsonNode source)
	{		
		// IBAN is read without a jsonHasChild check, unlike the optional keys below.
		m_Iban = jsonGetChild(source, "IBAN").<String>getValue();
		if(jsonHasChild(source, "HolderName"))
			m_HolderName = jsonGetChild(source, "HolderName").<String>getValue();
		if(jsonHasChild(source, "BIC"))
			m_Bic = jsonGetChild(source, "BIC").<String>getValue();
		if(jsonHasChild(source, "BankName"))
			m_BankName = jsonGetChild(source, "BankName").<String>getValue();
	}
	
	/**
	 * Converts the object into a JsonNode
	 * @return the JsonNode representing the object
	 */
	@Override
	public JsonNode toJsonNode()
	{			
		JsonNode json = new JsonNode("Payee");
		
		// Always written, even when m_Iban is null; only the optional fields are guarded.
		jsonAddChild(json, "IBAN", m_Iban);
		if(m_HolderName != null)
			jsonAddChild(json, "HolderName", m_HolderName);
		if(m_Bic != null)
			jsonAddChild(json, "BIC", m_Bic);
		if(m_BankName != null)
			jsonAddChild(json, "BankName", m_BankName);

		return json;
	}

	
	/**
	 * Retrieves the value: Bank name
	 * @return the value: Bank name
	 */
	public String getBankName()
	{
		return this.m_BankName;
	}
	
	/**
	 * Retrieves the value: BIC
	 * @return the value: BIC
	 */
	public String getBic()
	{
		return this.m_Bic;
	}
	
	/**
	 * Retrieves the value: Holder name
	 * @return the value: Holder name
	 */
	public String getHolderName()
	{
		return this.m_HolderName;
	}
	
	/**
	 * Retrieves the value: IBAN
	 * @return the value: IBAN
	 */
	public String getIban()
	{
		return this.m_Iban;
	}
	
	/**
	 * Set the value: Bank name
	 * @param m_BankName the value: Bank name
	 */
	public void setBankName(String m_BankName)
	{
		this.m_BankName = m_BankName;
	}
	
	/**
	 * Set the value: BIC
	 * @param m_Bic the value: BIC
	 */
	public void setBic(String m_Bic)
	{
		this.m_Bic = m_Bic;
	}
	
	/**
	 * Set the value: Holder name
	 * @param m_HolderName the value: Holder name
	 */
	public void setHolderName(String m_HolderName)
	{
		this.m_HolderName = m_HolderName;
	}
	
	/**
	 * Set the value: IBAN
	 * @param m_Iban the value: IBAN
	 */
	public void setIban(String m_Iban)
	{
		// Setting null does not drop the key, because toJsonNode writes IBAN unconditionally.
		this.m_Iban = m_Iban;
	}

}
