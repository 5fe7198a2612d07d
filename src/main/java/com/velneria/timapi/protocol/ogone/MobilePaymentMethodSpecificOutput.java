/*
 * Carries the result of a mobile payment: a product id, an authorisation code, and the nested
 * containers FraudResults, PaymentData and ThreeDsecureResults. The JSON constructor builds each
 * nested container from its own child node, and toJsonNode renders them back under the same keys.
 * The copy constructor clones each nested container through that container's own copy constructor,
 * so the tree is copied level by level. Every member except paymentData is optional in both
 * directions: it is read only when its key is present and written only when it is non-null.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class MobilePaymentMethodSpecificOutput extends OgoneContainer
{
   //**************************************************************************
   //* fields
   //**************************************************************************
   private Long       m_PaymentProductId    = null;
   private String     m_AuthorisationCode   = null;
   private FraudResults m_FraudResults = null;
   private PaymentData m_PaymentData = null;
   private ThreeDsecureResults m_ThreeDsecureResults = null;

   //**************************************************************************
   //* methods
   //**************************************************************************
   /**
    * Copy constructor.
    * 
    * @param mobilePaymentMethodSpecificOutput object to be copied
    */   
   public MobilePaymentMethodSpecificOutput(MobilePaymentMethodSpecificOutput mobilePaymentMethodSpecificOutput)
   {
      super(mobilePaymentMethodSpecificOutput);

      m_PaymentProductId  = mobilePaymentMethodSpecificOutput.m_PaymentProductId;
      m_AuthorisationCode = mobilePaymentMethodSpecificOutput.m_AuthorisationCode;
      
      // The nested containers are copied rather than shared, so changing the copy's fraud results,
      // payment data or ThreeDsecureResults leaves the source untouched. The null checks keep an
      // absent member absent in the copy.
      if (mobilePaymentMethodSpecificOutput.m_FraudResults != null)
         m_FraudResults = new FraudResults(mobilePaymentMethodSpecificOutput.m_FraudResults);
      
      if (mobilePaymentMethodSpecificOutput.m_PaymentData != null)
         m_PaymentData = new PaymentData(mobilePaymentMethodSpecificOutput.m_PaymentData);
      
      if (mobilePaymentMethodSpecificOutput.m_ThreeDsecureResults != null)
         m_ThreeDsecureResults = new ThreeDsecureResults(mobilePaymentMethodSpecificOutput.m_ThreeDsecureResults);
   }
   
   /**
    * Create a new object from a JSON representation.
    * 
    * @param mobilePaymentMethodSpecificOutputNode node containing JSON seed data
    */
   public MobilePaymentMethodSpecificOutput(JsonNode mobilePaymentMethodSpecificOutputNode)
   {
      if (jsonHasChild(mobilePaymentMethodSpecificOutputNode, "paymentProductId"))
         m_PaymentProductId = (long) jsonGetChild(mobilePaymentMethodSpecificOutputNode, "paymentProductId").getValue();

      if (jsonHasChild(mobilePaymentMethodSpecificOutputNode, "authorisationCode"))
         m_AuthorisationCode = (String) jsonGetChild(mobilePaymentMethodSpecificOutputNode, "authorisationCode").getValue();

      if (jsonHasChild(mobilePaymentMethodSpecificOutputNode, "fraudResults"))
         m_FraudResults = new FraudResults(jsonGetChild(mobilePaymentMethodSpecificOutputNode, "fraudResults"));
      
      // paymentData is the only child read without a jsonHasChild check, so the node is expected
      // to contain it.
      m_PaymentData = new PaymentData(jsonGetChild(mobilePaymentMethodSpecificOutputNode, "paymentData"));
      
      // The JSON key spells threeDSecureResults with a capital S, unlike the field name.
      // toJsonNode writes the same spelling, so a parsed object renders back under the key it was
      // read from.
      if (jsonHasChild(mobilePaymentMethodSpecificOutputNode, "threeDSecureResults"))
         m_ThreeDsecureResults = new ThreeDsecureResults(jsonGetChild(mobilePaymentMethodSpecificOutputNode, "threeDSecureResults"));
      
   }

   /**
    * Create a default object.
    */
   public MobilePaymentMethodSpecificOutput()
   {
   }

   /**
    * Render object into JSON node.
    */
   @Override
   public JsonNode toJsonNode()
   {
      // create node
      JsonNode mobilePaymentMethodSpecificOutputNode = new JsonNode("mobilePaymentMethodSpecificOutput");

      // render members
      if (m_PaymentProductId != null)
         jsonAddChild(mobilePaymentMethodSpecificOutputNode, "paymentProductId", m_PaymentProductId);
      if (m_AuthorisationCode != null)
         jsonAddChild(mobilePaymentMethodSpecificOutputNode, "authorisationCode", m_AuthorisationCode);
      if (m_FraudResults != null)
         jsonAddChild(mobilePaymentMethodSpecificOutputNode, "fraudResults", m_FraudResults);
      // This write has no null guard, which mirrors the unconditional read in the JSON
      // constructor. On a default-constructed object, m_PaymentData is still null here.
      jsonAddChild(mobilePaymentMethodSpecificOutputNode, "paymentData", m_PaymentData);
      if (m_ThreeDsecureResults != null)
         jsonAddChild(mobilePaymentMethodSpecificOutputNode, "threeDSecureResults", m_ThreeDsecureResults);

      // return node
      return mobilePaymentMethodSpecificOutputNode;
   }
   
   //**************************************************************************
   //* accessors
   //**************************************************************************
   public String getAuthorisationCode()
   {
      return m_AuthorisationCode;
   }
   
   public FraudResults getFraudResults()
   {
      return m_FraudResults;
   }
   
   public PaymentData getPaymentData()
   {
      return m_PaymentData;
   }
   
   public Long getPaymentProductId()
   {
      return m_PaymentProductId;
   }
   
   public ThreeDsecureResults getThreeDsecureResults()
   {
      return m_ThreeDsecureResults;
   }
   
   //**************************************************************************
   //* mutators
   //**************************************************************************
   public void setAuthorisationCode(String authorisationCode)
   {
      m_AuthorisationCode = authorisationCode;
   }

   /**
    * The setters store the given reference as it is, without copying, so the caller and this
    * object share the nested container afterwards.
    */
   public void setFraudResults(FraudResults fraudResults)
   {
      m_FraudResults = fraudResults;
   }
   
   public void setPaymentData(PaymentData paymentData)
   {
      m_PaymentData = paymentData;
   }
   
   public void setPaymentProductId(Long paymentProductId)
   {
      m_PaymentProductId = paymentProductId;
   }
   
   public void setThreeDsecureResults(ThreeDsecureResults threeDsecureResults)
   {
      m_ThreeDsecureResults = threeDsecureResults;
   }
}
