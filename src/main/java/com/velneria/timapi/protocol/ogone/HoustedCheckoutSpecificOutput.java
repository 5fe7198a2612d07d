/*
 * Holds two strings, hostedCheckoutId and variant, and maps them to and from a JsonNode through
 * the OgoneContainer helpers jsonGetChild and jsonAddChild. The JSON constructor reads both keys,
 * toJsonNode writes them back under the same keys, and the copy constructor duplicates an existing
 * instance.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class HoustedCheckoutSpecificOutput extends OgoneContainer
{
   //**************************************************************************
   //* fields
   //**************************************************************************
   private String m_HostedCheckoutId = null;
   private String m_Variant          = null;

   //**************************************************************************
   //* methods
   //**************************************************************************
   public HoustedCheckoutSpecificOutput(HoustedCheckoutSpecificOutput houstedCheckoutSpecificOutput)
   {
      // The base OgoneContainer part of the source goes to the superclass copy constructor first.
      // Sharing the two String references is then enough for an independent copy, because strings
      // are immutable.
      super(houstedCheckoutSpecificOutput); // copy super propertiers
 
      m_HostedCheckoutId = houstedCheckoutSpecificOutput.m_HostedCheckoutId;
      m_Variant          = houstedCheckoutSpecificOutput.m_Variant;
   }

   public HoustedCheckoutSpecificOutput(JsonNode houstedCheckoutSpecificOutputNode)
   {
      // Neither key is checked with jsonHasChild first, so the node is expected to contain both
      // hostedCheckoutId and variant.
      m_HostedCheckoutId = (String) jsonGetChild(houstedCheckoutSpecificOutputNode, "hostedCheckoutId").getValue();
      m_Variant          = (String) jsonGetChild(houstedCheckoutSpecificOutputNode, "variant").getValue();
   }

   public HoustedCheckoutSpecificOutput()
   {
   }

   @Override
   public JsonNode toJsonNode()
   {
      JsonNode houstedCheckoutSpecificOutputNode = new JsonNode("houstedCheckoutSpecificOutput");
      
      // Both members are added even when null, without the guards the other containers use, so how
      // a null is rendered is left to jsonAddChild.
      jsonAddChild(houstedCheckoutSpecificOutputNode, "hostedCheckoutId", m_HostedCheckoutId);
      jsonAddChild(houstedCheckoutSpecificOutputNode, "variant", m_Variant);

      return houstedCheckoutSpecificOutputNode;
   }
   
   //**************************************************************************
   //* accessors
   //**************************************************************************
   public String getHostedCheckoutId()
   {
      return m_HostedCheckoutId;
   }
   
   public String getVariant()
   {
      return m_Variant;
   }

   //**************************************************************************
   //* mutators
   //**************************************************************************
   public void setHostedCheckoutId(String hostedCheckoutId)
   {
      m_HostedCheckoutId = hostedCheckoutId;
   }
   
   public void setVariant(String variant)
   {
      m_Variant = variant;
   }
}
