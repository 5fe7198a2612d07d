/*
 * Holds a single optional brand string and maps it to and from a JsonNode through the
 * OgoneContainer helpers. The JSON constructor sets m_Brand only when a brand key is present, and
 * toJsonNode writes it back only when it is non-null, so an absent brand stays absent through a
 * round trip. The copy constructor copies the string after the base class part.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class PaymentProduct5402specificOutput extends OgoneContainer
{
   //**************************************************************************
   //* fields
   //**************************************************************************
   private String m_Brand = null;

   //**************************************************************************
   //* methods
   //**************************************************************************
   /**
    * Copy constructor.
    * 
    * @param paymentProduct5402specificOutput object to be copied
    */   
   public PaymentProduct5402specificOutput(PaymentProduct5402specificOutput paymentProduct5402specificOutput)
   {
      super(paymentProduct5402specificOutput);
 
      m_Brand = paymentProduct5402specificOutput.m_Brand;
   }
   
   /**
    * Create a new object from a JSON representation.
    * 
    * @param paymentProduct5402specificOutputSpecificOutputNode node containing JSON seed data
    */
   public PaymentProduct5402specificOutput(JsonNode paymentProduct5402specificOutputSpecificOutputNode)
   {
      // Without a brand key, the field keeps its null initial value instead of failing.
      if (jsonHasChild(paymentProduct5402specificOutputSpecificOutputNode, "brand"))
         m_Brand = (String) jsonGetChild(paymentProduct5402specificOutputSpecificOutputNode, "brand").getValue();
   }

   /**
    * Create a default object.
    */
   public PaymentProduct5402specificOutput()
   {
   }

   /**
    * Render object into JSON node.
    */
   @Override
   public JsonNode toJsonNode()
   {
      // The node name spells SpecificOutput with a capital S, unlike the class name. The rendered
      // node carries this string, not the class name.
      JsonNode paymentProduct5402specificOutputNode = new JsonNode("paymentProduct5402SpecificOutput");

      if (m_Brand != null)
         jsonAddChild(paymentProduct5402specificOutputNode, "brand", m_Brand);

      return paymentProduct5402specificOutputNode;
   }
   
   //**************************************************************************
   //* accessors
   //**************************************************************************
   public String getBrand()
   {
      return m_Brand;
   }
   
   //**************************************************************************
   //* mutators
   //**************************************************************************
   public void setBrand(String brand)
   {
      m_Brand = brand;
   }
}
