/*
 * Holds the amount paid, the amount refunded and the network string of a mobile refund, and maps
 * them to and from a JsonNode through the OgoneContainer helpers. All three members are treated as
 * required: the JSON constructor reads every key without a presence check, and toJsonNode writes
 * every member without a null guard. The copy constructor copies the three values after the base
 * class part, which is enough because Long and String are immutable.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class MobileRefundMethodSpecificOutput extends OgoneContainer
{
   //**************************************************************************
   //* fields
   //**************************************************************************
   private Long   m_TotalAmountPaid = null;
   private Long   m_TotalAmountRefunded = null;
   private String m_Network    = null;

   //**************************************************************************
   //* methods
   //**************************************************************************
   /**
    * Copy constructor.
    * 
    * @param mobileRefundMethodSpecificOutput object to be copied
    */   
   public MobileRefundMethodSpecificOutput(MobileRefundMethodSpecificOutput mobileRefundMethodSpecificOutput)
   {
      // The superclass copy runs first. The three plain assignments that follow give an
      // independent copy, because none of the members can be changed in place.
      super(mobileRefundMethodSpecificOutput);
 
      m_TotalAmountPaid     = mobileRefundMethodSpecificOutput.m_TotalAmountPaid;
      m_TotalAmountRefunded = mobileRefundMethodSpecificOutput.m_TotalAmountRefunded;
      m_Network             = mobileRefundMethodSpecificOutput.m_Network;
   }
   
   /**
    * Create a new object from a JSON representation.
    * 
    * @param mobileRefundMethodSpecificOutputSpecificOutputNode node containing JSON seed data
    */
   public MobileRefundMethodSpecificOutput(JsonNode mobileRefundMethodSpecificOutputSpecificOutputNode)
   {
      // Each amount is cast to a primitive long and boxed back. A null from getValue would throw
      // NullPointerException at that unboxing cast.
      m_TotalAmountPaid     = (long) jsonGetChild(mobileRefundMethodSpecificOutputSpecificOutputNode, "totalAmountPaid").getValue();
      m_TotalAmountRefunded = (long) jsonGetChild(mobileRefundMethodSpecificOutputSpecificOutputNode, "totalAmountRefunded").getValue();
      m_Network             = (String) jsonGetChild(mobileRefundMethodSpecificOutputSpecificOutputNode, "network").getValue();
   }

   /**
    * Create a default object.
    */
   public MobileRefundMethodSpecificOutput()
   {
   }

   /**
    * Render object into JSON node.
    */
   @Override
   public JsonNode toJsonNode()
   {
      JsonNode mobileRefundMethodSpecificOutputNode = new JsonNode("mobileRefundMethodSpecificOutput");
      
      // All three children are added even if null, unlike the guarded writes in
      // MobilePaymentMethodSpecificOutput, so how a null is rendered is left to jsonAddChild.
      jsonAddChild(mobileRefundMethodSpecificOutputNode, "totalAmountPaid", m_TotalAmountPaid);
      jsonAddChild(mobileRefundMethodSpecificOutputNode, "totalAmountRefunded", m_TotalAmountRefunded);
      jsonAddChild(mobileRefundMethodSpecificOutputNode, "network", m_Network);

      return mobileRefundMethodSpecificOutputNode;
   }

   //**************************************************************************
   //* accessors
   //**************************************************************************
   public String getNetwork()
   {
      return m_Network;
   }
   
   public Long getTotalAmountPaid()
   {
      return m_TotalAmountPaid;
   }
   
   public Long getTotalAmountRefunded()
   {
      return m_TotalAmountRefunded;
   }
   
   //**************************************************************************
   //* mutators
   //**************************************************************************
   public void setNetwork(String network)
   {
      m_Network = network;
   }
   
   /**
    * The setters accept null, and toJsonNode then passes that null straight to jsonAddChild.
    */
   public void setTotalAmountPaid(Long totalAmountPaid)
   {
      m_TotalAmountPaid = totalAmountPaid;
   }
   

   public void setTotalAmountRefunded(Long totalAmountRefunded)
   {
      m_TotalAmountRefunded = totalAmountRefunded;
   }

}
