package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;
import com.velneria.timapi.protocol.TimeDate;

/**
 * Delivery address container. Every field is optional: a key missing from the JSON leaves the
 * field null, and null fields are left out of toJsonNode, so keys present in a parsed node come
 * back out under the same names.
 */
public class DeliveryAddress extends SaferpayContainer
{
	private String m_FirstName = null;
	private String m_LastName = null;
	/**
	 * Held as a TimeDate but sent as a "yyyy-MM-dd" string, in both the JSON constructor and
	 * toJsonNode.
	 */
	private TimeDate m_DateOfBirth = null;
	private String m_Company = null;
	private String m_Gender = null;
	private String m_LegalForm = null;
	private String m_Street = null;
	private String m_Street2 = null;
	private String m_Zip = null;
	private String m_City = null;
	private String m_CountrySubdivisionCode = null;
	private String m_CountryCode = null;
	private String m_Phone = null;
	private String m_Email = null;
	
	/**
	 * Default constructor
	 */
	public DeliveryAddress()
	{
		
	}
	
	/**
	 * Copy constructor
	 * @param source the instance to be cloned
	 */
	public DeliveryAddress(DeliveryAddress source)
	{
		// Plain reference assignment. The copy shares the same TimeDate instance for the date of
		// birth; the other fields are immutable Strings.
		super(source);
		m_FirstName = source.m_FirstName;
		m_LastName = source.m_LastName;
		m_DateOfBirth = source.m_DateOfBirth;
		m_Company = source.m_Company;
		m_Gender = source.m_Gender;
		m_LegalForm = source.m_LegalForm;
		m_Street = source.m_Street;
		m_Street2 = source.m_Street2;
		m_Zip = source.m_Zip;
		m_City = source.m_City;
		m_CountrySubdivisionCode = source.m_CountrySubdivisionCode;
		m_CountryCode = source.m_CountryCode;
		m_Phone = source.m_Phone;
		m_Email = source.m_Email;
	}
	
	/**
	 * JsonNode constructor
	 * @param source the JsonNode to parse
	 */
	public DeliveryAddress(JsonNode source)
	{
		// Each key is read only when present, so a partial node parses without touching the fields
		// it lacks.
		if(jsonHasChild(source, "FirstName"))
			m_FirstName = jsonGetChild(source, "FirstName").<String>getValue();
		if(jsonHasChild(source, "LastName"))
			m_LastName = jsonGetChild(source, "LastName").<String>getValue();
		if(jsonHasChild(source, "DateOfBirth"))
			m_DateOfBirth = new TimeDate("yyyy-MM-dd", jsonGetChild(source, "DateOfBirth").<String>getValue());
		if(jsonHasChild(source, "Company"))
			m_Company = jsonGetChild(source, "Company").<String>getValue();
		if(jsonHasChild(source, "Gender"))
			m_Gender = jsonGetChild(source, "Gender").<String>getValue();
		if(jsonHasChild(source, "LegalForm"))
			m_LegalForm = jsonGetChild(source, "LegalForm").<String>getValue();
		if(jsonHasChild(source, "Street"))
			m_Street = jsonGetChild(source, "Street").<String>getValue();
		if(jsonHasChild(source, "Street2"))
			m_Street2 = jsonGetChild(source, "Street2").<String>getValue();
		if(jsonHasChild(source, "Zip"))
			m_Zip = jsonGetChild(source, "Zip").<String>getValue();
		if(jsonHasChild(source, "City"))
			m_City = jsonGetChild(source, "City").<String>getValue();
		if(jsonHasChild(source, "CountrySubdivisionCode"))
			m_CountrySubdivisionCode = jsonGetChild(source, "CountrySubdivisionCode").<String>getValue();
		if(jsonHasChild(source, "CountryCode"))
			m_CountryCode = jsonGetChild(source, "CountryCode").<String>getValue();
		if(jsonHasChild(source, "Phone"))
			m_Phone = jsonGetChild(source, "Phone").<String>getValue();
		if(jsonHasChild(source, "Email"))
			m_Email = jsonGetChild(source, "Email").<String>getValue();
	}
	
	/**
	 * Converts the object into a JsonNode
	 * @return the JsonNode representing the object
	 */
	@Override
	public JsonNode toJsonNode()
	{
		// Key names here must match those read by the JSON constructor, or a round trip through
		// JSON loses fields.
		JsonNode json = new JsonNode("DeliveryAddress");
		
		if(m_FirstName != null)
			jsonAddChild(json, "FirstName", m_FirstName);
		if(m_LastName != null)
			jsonAddChild(json, "LastName", m_LastName);
		if(m_DateOfBirth != null)
			jsonAddChild(json, "DateOfBirth", m_DateOfBirth.format("yyyy-MM-dd"));
		if(m_Company != null)
			jsonAddChild(json, "Company", m_Company);
		if(m_Gender != null)
			jsonAddChild(json, "Gender", m_Gender);
		if(m_LegalForm != null)
			jsonAddChild(json, "LegalForm", m_LegalForm);
		if(m_Street != null)
			jsonAddChild(json, "Street", m_Street);
		if(m_Street2 != null)
			jsonAddChild(json, "Street2", m_Street2);
		if(m_Zip != null)
			jsonAddChild(json, "Zip", m_Zip);
		if(m_City != null)
			jsonAddChild(json, "City", m_City);
		if(m_CountrySubdivisionCode != null)
			jsonAddChild(json, "CountrySubdivisionCode", m_CountrySubdivisionCode);
		if(m_CountryCode != null)
			jsonAddChild(json, "CountryCode", m_CountryCode);
		if(m_Phone != null)
			jsonAddChild(json, "Phone", m_Phone);
		if(m_Email != null)
			jsonAddChild(json, "Email", m_Email);
		
		return json;
	}
	
	/**
	 * Retrieves the value: City
	 * @return the value: City
	 */
	public String getCity()
	{
		return this.m_City;
	}
	
	/**
	 * Retrieves the value: Company
	 * @return the value: Company
	 */
	public String getCompany()
	{
		return this.m_Company;
	}
	
	/**
	 * Retrieves the value: Country code
	 * @return the value: Country code
	 */
	public String getCountryCode()
	{
		return this.m_CountryCode;
	}
	
	/**
	 * Retrieves the value: Country subdivision code
	 * @return the value: Country subdivision code
	 */
	public String getCountrySubdivisionCode()
	{
		return this.m_CountrySubdivisionCode;
	}
	
	/**
	 * Retrieves the value: Date of birth
	 * @return the value: Date of birth
	 */
	public TimeDate getDateOfBirth()
	{
		return this.m_DateOfBirth;
	}
	
	/**
	 * Retrieves the value: Email
	 * @return the value: Email
	 */
	public String getEmail()
	{
		return this.m_Email;
	}
	
	/**
	 * Retrieves the value: First name
	 * @return the value: First name
	 */
	public String getFirstName()
	{
		return this.m_FirstName;
	}
	
	/**
	 * Retrieves the value: Gender
	 * @return the value: Gender
	 */
	public String getGender()
	{
		return this.m_Gender;
	}
	
	/**
	 * Retrieves the value: Last name
	 * @return the value: Last name
	 */
	public String getLastName()
	{
		return this.m_LastName;
	}
	
	/**
	 * Retrieves the value: Legal form
	 * @return the value: Legal form
	 */
	public String getLegalForm()
	{
		return this.m_LegalForm;
	}
	
	/**
	 * Retrieves the value: Phone
	 * @return the value: Phone
	 */
	public String getPhone()
	{
		return this.m_Phone;
	}
	
	/**
	 * Retrieves the value: Street
	 * @return the value: Street
	 */
	public String getStreet()
	{
		return this.m_Street;
	}
	
	/**
	 * Retrieves the value: Street2
	 * @return the value: Street2
	 */
	public String getStreet2()
	{
		return this.m_Street2;
	}
	
	/**
	 * Retrieves the value: Zip
	 * @return the value: Zip
	 */
	public String getZip()
	{
		return this.m_Zip;
	}
	
	/**
	 * Set the value: City
	 * @param value the value: City
	 */
	public void setCity(final String value)
	{
		this.m_City = value;
	}
	
	/**
	 * Set the value: Company
	 * @param value the value: Company
	 */
	public void setCompany(final String value)
	{
		this.m_Company = value;
	}
	
	/**
	 * Set the value: Country code
	 * @param value the value: Country code
	 */
	public void setCountryCode(final String value)
	{
		this.m_CountryCode = value;
	}
	
	/**
	 * Set the value: Country subdivision code
	 * @param value the value: Country subdivision code
	 */
	public void setCountrySubdivisionCode(final String value)
	{
		this.m_CountrySubdivisionCode = value;
	}
	
	/**
	 * Set the value: Date of birth
	 * @param value the value: Date of birth
	 */
	public void setDateOfBirth(final TimeDate value)
	{
		// Stores the given reference as is; passing null removes the key from the next toJsonNode
		// output.
		this.m_DateOfBirth = value;
	}
	
	/**
	 * Set the value: Email
	 * @param value the value: Email
	 */
	public void setEmail(final String value)
	{
		this.m_Email = value;
	}
	
	/**
	 * Set the value: First name
	 * @param value the value: First name
	 */
	public void setFirstName(final String value)
	{
		this.m_FirstName = value;
	}
	
	/**
	 * Set the value: Gender
	 * @param value the value: Gender
	 */
	public void setGender(final String value)
	{
		this.m_Gender = value;
	}
	
	/**
	 * Set the value: Last name
	 * @param value the value: Last name
	 */
	public void setLastName(final String value)
	{
		this.m_LastName = value;
	}
	
	/**
	 * Set the value: Legal form
	 * @param value the value: Legal form
	 */
	public void setLegalForm(final String value)
	{
		this.m_LegalForm = value;
	}
	
	/**
	 * Set the value: Phone
	 * @param value the value: Phone
	 */
	public void setPhone(final String value)
	{
		this.m_Phone = value;
	}
	
	/**
	 * Set the value: Street
	 * @param value the value: Street
	 */
	public void setStreet(final String value)
	{
		this.m_Street = value;
	}
	
	/**
	 * Set the value: Street2
	 * @param value the value: Street2
	 */
	public void setStreet2(final String value)
	{
		this.m_Street2 = value;
	}
	
	/**
	 * Set the value: Zip
	 * @param value the value: Zip
	 */
	public void setZip(final String value)
	{
		this.m_Zip = value;
	}

}
