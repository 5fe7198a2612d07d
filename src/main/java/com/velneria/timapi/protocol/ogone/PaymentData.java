/*
 * Holds the dpan and expiryDate strings and maps them to and from a JsonNode.
 * MobilePaymentMethodSpecificOutput builds an instance from its paymentData child and renders it
 * back the same way. Both members are read from JSON unconditionally and written without null
 * guards.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class PaymentData extends OgoneContainer
{
   //**************************************************************************
   //* fields
   //**************************************************************************
   private String m_Dpan = null;
   private String m_ExpiryDate = null;
   
   //**************************************************************************
   //* methods
   //**************************************************************************
   /**
    * Copy constructor.
    * 
    * @param paymentData object to be copied
    */   
   public PaymentData(PaymentData paymentData)
   {
      super(paymentData);

      // The superclass constructor copies the base part first. Sharing the two String references
      // is then enough for an independent copy, because strings are immutable.
      m_Dpan       = paymentData.m_Dpan;
      m_ExpiryDate = paymentData.m_ExpiryDate;
   }

   /**
    * Create a new object from a JSON representation.
    * 
    * @param paymentDataNode node containing JSON seed data
    */
   public PaymentData(JsonNode paymentDataNode)
   {
      // Neither key is checked with jsonHasChild, so the node must contain both dpan and
      // expiryDate. The expiry date is kept as the string it arrives as, with no parsing or format
      // check.
      m_Dpan       = (String) jsonGetChild(paymentDataNode, "dpan").getValue();
      m_ExpiryDate = (String) jsonGetChild(paymentDataNode, "expiryDate").getValue();
   }

   /**
    * Create a default object.
    */
   public PaymentData()
   {
   }

   /**
    * Render object into JSON node.
    */
   @Override
   public JsonNode toJsonNode()
   {
      JsonNode paymentDataNode = new JsonNode("paymentData");

      jsonAddChild(paymentDataNode, "dpan", m_Dpan);
      jsonAddChild(paymentDataNode, "expiryDate", m_ExpiryDate);

      return paymentDataNode;
   }
   
   //**************************************************************************
   //* accessors
   //**************************************************************************
   public String getDpan()
   {
      return m_Dpan;
   }
   
   public String getExpiryDate()
   {
      return m_ExpiryDate;
   }
   
   //**************************************************************************
   //* mutators
   //**************************************************************************
   public void setDpan(String dpan)
   {
      m_Dpan = dpan;
   }
   
   public void setExpiryDate(String expiryDate)
   {
      m_ExpiryDate = expiryDate;
   }
}
