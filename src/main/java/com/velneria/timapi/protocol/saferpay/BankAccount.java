/*
 * Represents a bank account with a required IBAN and an optional holder name, BIC and bank name,
 * and converts it to and from a JsonNode named BankAccount. The JSON keys IBAN and BIC are upper
 * case while the fields are m_Iban and m_Bic, so renaming a key means changing both the JsonNode
 * constructor and toJsonNode. Optional fields are skipped on output when null and stay null on
 * input when their child is missing.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

public class BankAccount extends SaferpayContainer
{
    public BankAccount()
    {
        m_Iban = null;
        m_HolderName = null;
        m_Bic = null;
        m_BankName = null;
    }

    /**
     * Strings are immutable, so sharing the four references gives a copy that later setters on
     * either object do not affect.
     */
    public BankAccount( BankAccount obj )
    {
        super(obj);
        m_Iban = obj.m_Iban;
        m_HolderName = obj.m_HolderName;
        m_Bic = obj.m_Bic;
        m_BankName = obj.m_BankName;
    }

    /**
     * IBAN is read with no presence check; each optional child is cast to String only when
     * jsonHasChild reports it.
     */
    public BankAccount( JsonNode node )
    {
        m_Iban = (String)jsonGetChild(node, "IBAN").getValue();

        if( jsonHasChild(node, "HolderName") ) {
            m_HolderName = (String)jsonGetChild(node, "HolderName").getValue();
        }

        if( jsonHasChild(node, "BIC") ) {
            m_Bic = (String)jsonGetChild(node, "BIC").getValue();
        }

        if( jsonHasChild(node, "BankName") ) {
            m_BankName = (String)jsonGetChild(node, "BankName").getValue();
        }
    }

    public JsonNode toJsonNode()
    {
        JsonNode node = new JsonNode("BankAccount");

        // Required attribute
        jsonAddChild(node, "IBAN", m_Iban);

        // Optional attributes
        if( m_HolderName != null ) {
            jsonAddChild(node, "HolderName", m_HolderName);
        }

        // A null BIC or bank name produces no child at all, so a round trip through the JsonNode
        // constructor restores it as null.
        if( m_Bic != null ) {
            jsonAddChild(node, "BIC", m_Bic);
        }

        if( m_BankName != null ) {
            jsonAddChild(node, "BankName", m_BankName);
        }

        return node;
    }


    // -- READ-METHODS ---------------------------------------------------------------------------
    public String getBankName()
        { return m_BankName; }

    public String getBic()
        { return m_Bic; }

    public String getHolderName()
        { return m_HolderName; }

    public String getIban()
        { return m_Iban; }


    // -- WRITE-METHODS --------------------------------------------------------------------------
    public void setBankName( String v )
        { m_BankName = v; }

    public void setBic( String v )
        { m_Bic = v; }

    public void setHolderName( String v )
        { m_HolderName = v; }

    public void setIban( String v )
        { m_Iban = v; }


    // -- ATTRIBUTES -----------------------------------------------------------------------------
    private String m_Iban;              // required;
    private String m_HolderName;        // optional; account holder name
    private String m_Bic;               // optional;
    private String m_BankName;          // optional;
}
