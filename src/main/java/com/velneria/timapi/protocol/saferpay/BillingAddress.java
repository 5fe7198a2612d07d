/*
 * Models a billing address in which every one of the fourteen fields is optional, and converts it
 * to and from a JsonNode named BillingAddress. The JsonNode constructor reads each child only when
 * jsonHasChild finds it, and toJsonNode writes each field only when it is non-null, so absent and
 * null mean the same thing across a round trip. Thirteen fields are plain strings; the date of
 * birth is a TimeDate that is parsed from and formatted to the yyyy-MM-dd pattern at the JSON
 * boundary.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;
import com.velneria.timapi.protocol.TimeDate;

public class BillingAddress extends SaferpayContainer
{
    /**
     * Setting each field to null matches the Java default and keeps every element out of
     * toJsonNode until a setter fills it.
     */
    public BillingAddress()
    {
        m_FirstName = null;
        m_LastName = null;
        m_DateOfBirth = null;
        m_Company = null;
        m_Gender = null;
        m_LegalForm = null;
        m_Street = null;
        m_Street2 = null;
        m_Zip = null;
        m_City = null;
        m_CountrySubdivisionCode = null;
        m_CountryCode = null;
        m_Phone = null;
        m_Email = null;
    }

    /**
     * Copies references field by field; m_DateOfBirth ends up pointing at the same TimeDate
     * instance as obj's field, not at a new one.
     */
    public BillingAddress( BillingAddress obj )
    {
        super(obj);
        m_FirstName = obj.m_FirstName;
        m_LastName = obj.m_LastName;
        m_DateOfBirth = obj.m_DateOfBirth;
        m_Company = obj.m_Company;
        m_Gender = obj.m_Gender;
        m_LegalForm = obj.m_LegalForm;
        m_Street = obj.m_Street;
        m_Street2 = obj.m_Street2;
        m_Zip = obj.m_Zip;
        m_City = obj.m_City;
        m_CountrySubdivisionCode = obj.m_CountrySubdivisionCode;
        m_CountryCode = obj.m_CountryCode;
        m_Phone = obj.m_Phone;
        m_Email = obj.m_Email;
    }

    /**
     * Fields whose child is missing are never assigned and keep null. Each present string value is
     * cast to String, so a child holding another type throws ClassCastException.
     */
    public BillingAddress( JsonNode node )
    {
        if( jsonHasChild(node, "FirstName") ) {
            m_FirstName = (String)jsonGetChild(node, "FirstName").getValue();
        }

        if( jsonHasChild(node, "LastName") ) {
            m_LastName = (String)jsonGetChild(node, "LastName").getValue();
        }

        // The text must follow yyyy-MM-dd, that is a four-digit year, a two-digit month and a
        // two-digit day separated by hyphens; toJsonNode formats with the same pattern, so the two
        // must change together.
        if( jsonHasChild(node, "DateOfBirth") ) {
            m_DateOfBirth = new TimeDate("yyyy-MM-dd",
                    (String)jsonGetChild(node, "DateOfBirth").getValue()
            );
        }

        if( jsonHasChild(node, "Company") ) {
            m_Company = (String)jsonGetChild(node, "Company").getValue();
        }

        if( jsonHasChild(node, "Gender") ) {
            m_Gender = (String)jsonGetChild(node, "Gender").getValue();
        }

        if( jsonHasChild(node, "LegalForm") ) {
            m_LegalForm = (String)jsonGetChild(node, "LegalForm").getValue();
        }

        if( jsonHasChild(node, "Street") ) {
            m_Street = (String)jsonGetChild(node, "Street").getValue();
        }

        if( jsonHasChild(node, "Street2") ) {
            m_Street2 = (String)jsonGetChild(node, "Street2").getValue();
        }

        if( jsonHasChild(node, "Zip") ) {
            m_Zip = (String)jsonGetChild(node, "Zip").getValue();
        }

        if( jsonHasChild(node, "City") ) {
            m_City = (String)jsonGetChild(node, "City").getValue();
        }

        if( jsonHasChild(node, "CountrySubdivisionCode") ) {
            m_CountrySubdivisionCode = (String)jsonGetChild(node, "CountrySubdivisionCode").getValue();
        }

        if( jsonHasChild(node, "CountryCode") ) {
            m_CountryCode = (String)jsonGetChild(node, "CountryCode").getValue();
        }

        if( jsonHasChild(node, "Phone") ) {
            m_Phone = (String)jsonGetChild(node, "Phone").getValue();
        }

        if( jsonHasChild(node, "Email") ) {
            m_Email = (String)jsonGetChild(node, "Email").getValue();
        }
    }

    /**
     * Elements are written in the same order the constructor reads them; since only non-null
     * fields are added, a default-constructed object gets no child elements.
     */
    public JsonNode toJsonNode()
    {
        JsonNode node = new JsonNode("BillingAddress");

        // All attributes are optional
        if( m_FirstName != null ) {
            jsonAddChild(node, "FirstName", m_FirstName);
        }

        if( m_LastName != null ) {
            jsonAddChild(node, "LastName", m_LastName);
        }

        if( m_DateOfBirth != null ) {
            // Uses the same yyyy-MM-dd pattern as the parsing constructor, so both sides agree on
            // the text form of the date.
            jsonAddChild(node, "DateOfBirth", m_DateOfBirth.format("yyyy-MM-dd"));
        }

        if( m_Company != null ) {
            jsonAddChild(node, "Company", m_Company);
        }

        if( m_Gender != null ) {
            jsonAddChild(node, "Gender", m_Gender);
        }

        if( m_LegalForm != null ) {
            jsonAddChild(node, "LegalForm", m_LegalForm);
        }

        if( m_Street != null ) {
            jsonAddChild(node, "Street", m_Street);
        }

        if( m_Street2 != null ) {
            jsonAddChild(node, "Street2", m_Street2);
        }

        if( m_Zip != null ) {
            jsonAddChild(node, "Zip", m_Zip);
        }

        if( m_City != null ) {
            jsonAddChild(node, "City", m_City);
        }

        if( m_CountrySubdivisionCode != null ) {
            jsonAddChild(node, "CountrySubdivisionCode", m_CountrySubdivisionCode);
        }

        if( m_CountryCode != null ) {
            jsonAddChild(node, "CountryCode", m_CountryCode);
        }

        if( m_Phone != null ) {
            jsonAddChild(node, "Phone", m_Phone);
        }

        if( m_Email != null ) {
            jsonAddChild(node, "Email", m_Email);
        }

        return node;
    }


    // ── Read-Methods ───────────────────────────────────────────────────

    public String getCity()
        { return m_City; }

    public String getCompany()
        { return m_Company; }

    public String getCountryCode()
        { return m_CountryCode; }

    public String getCountrySubdivisionCode()
        { return m_CountrySubdivisionCode; }

    /**
     * Returns the stored TimeDate reference itself, so the caller shares that instance with this
     * object.
     */
    public TimeDate getDateOfBirth()
        { return m_DateOfBirth; }

    public String getEmail()
        { return m_Email; }

    public String getFirstName()
        { return m_FirstName; }

    public String getGender()
        { return m_Gender; }

    public String getLastName()
        { return m_LastName; }

    public String getLegalForm()
        { return m_LegalForm; }

    public String getPhone()
        { return m_Phone; }

    public String getStreet()
        { return m_Street; }

    public String getStreet2()
        { return m_Street2; }

    public String getZip()
        { return m_Zip; }


    // ── Write-Methods ──────────────────────────────────────────────────

    public void setCity( String v )
        { m_City = v; }

    public void setCompany( String v )
        { m_Company = v; }

    /**
     * The value is stored as given; nothing here checks it against m_CountrySubdivisionCode.
     */
    public void setCountryCode( String v )
        { m_CountryCode = v; }

    public void setCountrySubdivisionCode( String v )
        { m_CountrySubdivisionCode = v; }

    /**
     * Stores the reference as given; passing null removes DateOfBirth from later toJsonNode
     * output.
     */
    public void setDateOfBirth( TimeDate v )
        { m_DateOfBirth = v; }

    public void setEmail( String v )
        { m_Email = v; }

    public void setFirstName( String v )
        { m_FirstName = v; }

    /**
     * Accepts any string without checking it against a fixed set of values; null drops Gender from
     * the node.
     */
    public void setGender( String v )
        { m_Gender = v; }

    public void setLastName( String v )
        { m_LastName = v; }

    public void setLegalForm( String v )
        { m_LegalForm = v; }

    public void setPhone( String v )
        { m_Phone = v; }

    public void setStreet( String v )
        { m_Street = v; }

    public void setStreet2( String v )
        { m_Street2 = v; }

    public void setZip( String v )
        { m_Zip = v; }


    // ── Attributes ────────────────────────────────────────────────────

    private String m_City;                      // optional;
    private String m_Company;                   // optional;
    private String m_CountryCode;               // optional;
    private String m_CountrySubdivisionCode;    // optional;
    private TimeDate m_DateOfBirth;             // optional;
    private String m_Email;                     // optional;
    private String m_FirstName;                 // optional;
    private String m_Gender;                    // optional;
    private String m_LastName;                  // optional;
    private String m_LegalForm;                 // optional;
    private String m_Phone;                     // optional;
    private String m_Street;                    // optional;
    private String m_Street2;                   // optional;
    private String m_Zip;                       // optional;
}
