/*
 * Gathers payment-level data: an amount, merchant parameters, references, an amount paid, customer
 * data, a payment method name, status data, an id, and one nested output per payment method type
 * (card, mobile, redirect, SepaDirectDebit). The JSON constructor builds each nested container
 * from the child node of the same key, and the copy constructor clones each one through its own
 * copy constructor. toJsonNode renders them back under those keys, so a parsed object round-trips
 * with the same set of keys. amountOfMoney is the only member treated as required in both
 * directions. Every other member is read only when its key is present and written only when it is
 * non-null.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class PaymentOutput extends OgoneContainer
{
   //**************************************************************************
   //* fields
   //**************************************************************************
   private AmountOfMoney       m_AmountOfMoney = null;
   private String              m_MerchantParameters = null;
   private References          m_References = null;
   private Long                m_AmountPaid = null;
   private Customer            m_Customer = null;
   /**
    * The four method-specific outputs are separate fields, and neither the constructors nor
    * toJsonNode require that only one of them be set, so several may be present at once.
    */
   private CardPaymentMethodSpecificOutput m_CardPaymentMethodSpecificOutput = null;
   private MobilePaymentMethodSpecificOutput m_MobilePaymentMethodSpecificOutput = null;
   private String              m_PaymentMethod = null;
   private RedirectPaymentMethodSpecificOutput m_RedirectPaymentMethodSpecificOutput = null;
   private SepaDirectDebitPaymentMethodSpecificOutput m_SepaDirectDebitPaymentMethodSpecificOutput = null;
   private String              m_Status    = null;
   private StatusOutput        m_StatusOutput    = null;
   private String              m_Id    = null;
   
   //**************************************************************************
   //* methods
   //**************************************************************************
   /**
    * Copy constructor.
    * 
    * @param paymentOutput object to be copied
    */   
   public PaymentOutput(PaymentOutput paymentOutput)
   {
      // The base class copy runs first. Each nested container is then copied through its own copy
      // constructor when it is non-null, while the Strings and the Long are shared because they
      // are immutable.
      super(paymentOutput);

      // Each ternary keeps a null member null in the copy instead of passing null to a copy
      // constructor. At this level the copy shares no nested container object with the source, so
      // editing one leaves the other unchanged.
      m_AmountOfMoney          = (paymentOutput.m_AmountOfMoney != null) ? new AmountOfMoney(paymentOutput.m_AmountOfMoney) : null;
      m_MerchantParameters     = paymentOutput.m_MerchantParameters;
      m_References             = (paymentOutput.m_References != null) ? new References(paymentOutput.m_References) : null;
      m_AmountPaid             = paymentOutput.m_AmountPaid;
      m_Customer               = (paymentOutput.m_Customer != null) ? new Customer(paymentOutput.m_Customer) : null;
      m_CardPaymentMethodSpecificOutput      = (paymentOutput.m_CardPaymentMethodSpecificOutput != null) ? new CardPaymentMethodSpecificOutput(paymentOutput.m_CardPaymentMethodSpecificOutput) : null;
      // The mobile output's copy constructor in turn copies its FraudResults, PaymentData and
      // ThreeDsecureResults, so the copy reaches down that subtree as well.
      m_MobilePaymentMethodSpecificOutput    = (paymentOutput.m_MobilePaymentMethodSpecificOutput != null) ? new MobilePaymentMethodSpecificOutput(paymentOutput.m_MobilePaymentMethodSpecificOutput) : null;
      m_PaymentMethod          = paymentOutput.m_PaymentMethod;
      m_RedirectPaymentMethodSpecificOutput = (paymentOutput.m_RedirectPaymentMethodSpecificOutput != null) ? new RedirectPaymentMethodSpecificOutput(paymentOutput.m_RedirectPaymentMethodSpecificOutput) : null;
      m_SepaDirectDebitPaymentMethodSpecificOutput = (paymentOutput.m_SepaDirectDebitPaymentMethodSpecificOutput != null) ? new SepaDirectDebitPaymentMethodSpecificOutput(paymentOutput.m_SepaDirectDebitPaymentMethodSpecificOutput) : null;
      m_Status                 = paymentOutput.m_Status;
      m_StatusOutput           = (paymentOutput.m_StatusOutput != null) ? new StatusOutput(paymentOutput.m_StatusOutput) : null;
      m_Id                     = paymentOutput.m_Id;
   }

   /**
    * Create a new object from a JSON representation.
    * 
    * @param paymentOutputNode node containing JSON seed data
    */
   public PaymentOutput(JsonNode paymentOutputNode)
   {
      // amountOfMoney is the only child read without a jsonHasChild check, so the node is expected
      // to carry it; every later read is optional.
      m_AmountOfMoney = new AmountOfMoney(jsonGetChild(paymentOutputNode, "amountOfMoney"));
      
      if (jsonHasChild(paymentOutputNode, "merchantParameters"))
         m_MerchantParameters = (String) jsonGetChild(paymentOutputNode, "merchantParameters").getValue();
      
      if (jsonHasChild(paymentOutputNode, "references"))
         m_References = new References(jsonGetChild(paymentOutputNode, "references"));
         
      if (jsonHasChild(paymentOutputNode, "amountPaid"))
         m_AmountPaid = (long) jsonGetChild(paymentOutputNode, "amountPaid").getValue();
      
      if (jsonHasChild(paymentOutputNode, "customer"))
         m_Customer = new Customer(jsonGetChild(paymentOutputNode, "customer"));

      // Each method-specific child that is present is parsed by its own class. For the mobile one,
      // its paymentData child must also be present, because MobilePaymentMethodSpecificOutput
      // reads that child unconditionally.
      if (jsonHasChild(paymentOutputNode, "cardPaymentMethodSpecificOutput"))
         m_CardPaymentMethodSpecificOutput = new CardPaymentMethodSpecificOutput(jsonGetChild(paymentOutputNode, "cardPaymentMethodSpecificOutput"));
      
      if (jsonHasChild(paymentOutputNode, "mobilePaymentMethodSpecificOutput"))
         m_MobilePaymentMethodSpecificOutput = new MobilePaymentMethodSpecificOutput(jsonGetChild(paymentOutputNode, "mobilePaymentMethodSpecificOutput"));
      
      if (jsonHasChild(paymentOutputNode, "paymentMethod"))
         m_PaymentMethod = (String) jsonGetChild(paymentOutputNode, "paymentMethod").getValue();
      
      if (jsonHasChild(paymentOutputNode, "redirectPaymentMethodSpecificOutput"))
         m_RedirectPaymentMethodSpecificOutput = new RedirectPaymentMethodSpecificOutput(jsonGetChild(paymentOutputNode, "redirectPaymentMethodSpecificOutput"));

      if (jsonHasChild(paymentOutputNode, "sepaDirectDebitPaymentMethodSpecificOutput"))
         m_SepaDirectDebitPaymentMethodSpecificOutput = new SepaDirectDebitPaymentMethodSpecificOutput(jsonGetChild(paymentOutputNode, "sepaDirectDebitPaymentMethodSpecificOutput"));
      
      // The status is kept as the raw string from the JSON, and no check limits it to a fixed set
      // of values.
      if (jsonHasChild(paymentOutputNode, "status"))
         m_Status = (String) jsonGetChild(paymentOutputNode, "status").getValue();
      
      // statusOutput is parsed independently of status, so either one can be present without the
      // other.
      if (jsonHasChild(paymentOutputNode, "statusOutput"))
         m_StatusOutput = new StatusOutput(jsonGetChild(paymentOutputNode, "statusOutput"));
      
      if (jsonHasChild(paymentOutputNode, "id"))
         m_Id = (String) jsonGetChild(paymentOutputNode, "id").getValue();
   }
   
   /**
    * Create a default object.
    */
   public PaymentOutput()
   {
   }

   /**
    * Render object into JSON node.
    */
   @Override
   public JsonNode toJsonNode()
   {
      JsonNode paymentOutputSpecificOutputNode = new JsonNode("paymentOutput");

      // amountOfMoney is written unconditionally, matching the required read. On a
      // default-constructed object it is still null here and is handed to jsonAddChild as null.
      jsonAddChild(paymentOutputSpecificOutputNode, "amountOfMoney", m_AmountOfMoney);
      // Each remaining member is written only when non-null, in the same order the JSON
      // constructor reads them, so JSON that is parsed and rendered again keeps the same set of
      // keys.
      if (m_MerchantParameters != null)
         jsonAddChild(paymentOutputSpecificOutputNode, "merchantParameters", m_MerchantParameters);
      if (m_References != null)
         jsonAddChild(paymentOutputSpecificOutputNode, "references", m_References);
      if (m_AmountPaid != null)
         jsonAddChild(paymentOutputSpecificOutputNode, "amountPaid", m_AmountPaid);
      if (m_Customer != null)
         jsonAddChild(paymentOutputSpecificOutputNode, "customer", m_Customer);
      if (m_CardPaymentMethodSpecificOutput != null)
         jsonAddChild(paymentOutputSpecificOutputNode, "cardPaymentMethodSpecificOutput", m_CardPaymentMethodSpecificOutput);
      if (m_MobilePaymentMethodSpecificOutput != null)
         jsonAddChild(paymentOutputSpecificOutputNode, "mobilePaymentMethodSpecificOutput", m_MobilePaymentMethodSpecificOutput);
      if (m_PaymentMethod != null)
         jsonAddChild(paymentOutputSpecificOutputNode, "paymentMethod", m_PaymentMethod);
      if (m_RedirectPaymentMethodSpecificOutput != null)
         jsonAddChild(paymentOutputSpecificOutputNode, "redirectPaymentMethodSpecificOutput", m_RedirectPaymentMethodSpecificOutput);
      if (m_SepaDirectDebitPaymentMethodSpecificOutput != null)
         jsonAddChild(paymentOutputSpecificOutputNode, "sepaDirectDebitPaymentMethodSpecificOutput", m_SepaDirectDebitPaymentMethodSpecificOutput);
      if (m_Status != null)
         jsonAddChild(paymentOutputSpecificOutputNode, "status", m_Status);
      if (m_StatusOutput != null)
         jsonAddChild(paymentOutputSpecificOutputNode, "statusOutput", m_StatusOutput);
      if (m_Id != null)
         jsonAddChild(paymentOutputSpecificOutputNode, "id", m_Id);
      
      return paymentOutputSpecificOutputNode;
   }

   //**************************************************************************
   //* accessors
   //**************************************************************************
   public AmountOfMoney getAmountOfMoney()
   {
      // The getters return the stored references, not copies, so changes made through a returned
      // nested container show up in this object and in its toJsonNode output.
      return m_AmountOfMoney;
   }
   
   public Long getAmountPaid()
   {
      return m_AmountPaid;
   }
   
   public CardPaymentMethodSpecificOutput getCardPaymentMethodSpecificOutput()
   {
      return m_CardPaymentMethodSpecificOutput;
   }
   
   public Customer getCustomer()
   {
      return m_Customer;
   }
   
   public String getId()
   {
      return m_Id;
   }
   
   public String getMerchantParameters()
   {
      return m_MerchantParameters;
   }
   
   public MobilePaymentMethodSpecificOutput getMobilePaymentMethodSpecificOutput()
   {
      return m_MobilePaymentMethodSpecificOutput;
   }
   
   public String getPaymentMethod()
   {
      return m_PaymentMethod;
   }
   
   public RedirectPaymentMethodSpecificOutput getRedirectPaymentMethodSpecificOutput()
   {
      return m_RedirectPaymentMethodSpecificOutput;
   }
   
   public References getReferences()
   {
      return m_References;
   }
   
   public SepaDirectDebitPaymentMethodSpecificOutput getSepaDirectDebitPaymentMethodSpecificOutput()
   {
      return m_SepaDirectDebitPaymentMethodSpecificOutput;
   }
   
   public String getStatus()
   {
      return m_Status;
   }
   
   public StatusOutput getStatusOutput()
   {
      return m_StatusOutput;
   }
   
   //**************************************************************************
   //* mutators
   //**************************************************************************
   public void setAmountOfMoney(AmountOfMoney amountOfMoney)
   {
      // The setters store the given reference without copying or validation. Setting amountOfMoney
      // to null still passes null to jsonAddChild, while setting any other member to null drops
      // its key from toJsonNode.
      m_AmountOfMoney = amountOfMoney;
   }
   
   public void setAmountPaid(Long amountPaid)
   {
      m_AmountPaid = amountPaid;
   }
   
   public void setCardPaymentMethodSpecificOutput(CardPaymentMethodSpecificOutput cardPaymentMethodSpecificOutput)
   {
      m_CardPaymentMethodSpecificOutput = cardPaymentMethodSpecificOutput;
   }
   
   public void setCustomer(Customer customer)
   {
      m_Customer = customer;
   }
   
   public void setId(String id)
   {
      m_Id = id;
   }
   
   public void setMerchantParameters(String merchantParameters)
   {
      m_MerchantParameters = merchantParameters;
   }
   
   public void setMobilePaymentMethodSpecificOutput(MobilePaymentMethodSpecificOutput mobilePaymentMethodSpecificOutput)
   {
      m_MobilePaymentMethodSpecificOutput = mobilePaymentMethodSpecificOutput;
   }
   
   public void setPaymentMethod(String paymentMethod)
   {
      m_PaymentMethod = paymentMethod;
   }
   
   public void setRedirectPaymentMethodSpecificOutput(RedirectPaymentMethodSpecificOutput redirectPaymentMethodSpecificOutput)
   {
      m_RedirectPaymentMethodSpecificOutput = redirectPaymentMethodSpecificOutput;
   }
   
   public void setReferences(References references)
   {
      m_References = references;
   }
   
   public void setSepaDirectDebitPaymentMethodSpecificOutput(SepaDirectDebitPaymentMethodSpecificOutput sepaDirectDebitPaymentMethodSpecificOutput)
   {
      m_SepaDirectDebitPaymentMethodSpecificOutput = sepaDirectDebitPaymentMethodSpecificOutput;
   }
   
   public void setStatus(String status)
   {
      m_Status = status;
   }
   
   public void setStatusOutput(StatusOutput statusOutput)
   {
      m_StatusOutput = statusOutput;
   }
   
}
