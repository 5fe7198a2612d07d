/*
 * Aggregates the card-specific result of a payment: scalar ids, codes and amounts alongside four
 * nested containers (Card, FraudResults, ThreeDsecureResults, ExternalTokenLinked). The JsonNode
 * constructor reads each key only if it is present and hands nested keys to the child types' own
 * JsonNode constructors. toJsonNode mirrors this by adding only non-null fields. The copy
 * constructor deep-copies the nested containers and shares the immutable scalars, so changing a
 * child of the copy leaves the source's children untouched.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class CardPaymentMethodSpecificOutput extends OgoneContainer
{
    /**
     * All ten fields start null, meaning absent; both parsing and serialisation rely on that
     * convention.
     */
    private Long m_PaymentProductId = null;
    private String m_AuthorisationCode = null;
    private Card m_Card = null;
    private FraudResults m_FraudResults = null;
    private String m_InitialSchemeTransactionId = null;
    private ThreeDsecureResults m_ThreeDsecureResults = null;
    private String m_Token = null;
    private String m_PaymentOption = null;
    private ExternalTokenLinked m_ExternalTokenLinked = null;
    private Long m_AuthenticatedAmount = null;

    /**
     * Constructs an instance of this class.
     */
    public CardPaymentMethodSpecificOutput()
    {
    }

    /**
     * Each nested object is copied through its own copy constructor only when it is non-null, so a
     * null child stays null. It is never passed to a constructor that, like Card's, reads the
     * source's fields.
     */
    public CardPaymentMethodSpecificOutput(CardPaymentMethodSpecificOutput instance)
    {
        super(instance);
        m_PaymentProductId = instance.m_PaymentProductId;
        m_AuthorisationCode = instance.m_AuthorisationCode;
        m_Card = (instance.m_Card != null) ? new Card(instance.m_Card) : null;
        m_FraudResults = (instance.m_FraudResults != null) ? new FraudResults(instance.m_FraudResults) : null;
        m_InitialSchemeTransactionId = instance.m_InitialSchemeTransactionId;
        m_ThreeDsecureResults = (instance.m_ThreeDsecureResults != null) ? new ThreeDsecureResults(instance.m_ThreeDsecureResults) : null;
        m_Token = instance.m_Token;
        m_PaymentOption = instance.m_PaymentOption;
        m_ExternalTokenLinked = (instance.m_ExternalTokenLinked != null) ? new ExternalTokenLinked(instance.m_ExternalTokenLinked) : null;
        m_AuthenticatedAmount = instance.m_AuthenticatedAmount;
    }

    /**
     * Numeric values must be stored as Long in the JsonNode, since another boxed type fails the
     * cast. The longValue call unboxes the value and the assignment reboxes it, yielding an equal
     * Long.
     */
    public CardPaymentMethodSpecificOutput(JsonNode json)
    {
        if (jsonHasChild(json, "paymentProductId")) {
            m_PaymentProductId = ((Long)jsonGetChild(json, "paymentProductId").getValue()).longValue();
        }
        if (jsonHasChild(json, "authorisationCode")) {
            m_AuthorisationCode = (String)jsonGetChild(json, "authorisationCode").getValue();
        }
        if (jsonHasChild(json, "card")) {
            m_Card = new Card(jsonGetChild(json, "card"));
        }
        if (jsonHasChild(json, "fraudResults")) {
            m_FraudResults = new FraudResults(jsonGetChild(json, "fraudResults"));
        }
        if (jsonHasChild(json, "initialSchemeTransactionId")) {
            m_InitialSchemeTransactionId = (String)jsonGetChild(json, "initialSchemeTransactionId").getValue();
        }
        // The JSON key is spelt threeDSecureResults, with a capital S, while the field and type
        // use ThreeDsecure. Parsing and writing use the same key, so a round trip preserves it.
        if (jsonHasChild(json, "threeDSecureResults")) {
            m_ThreeDsecureResults = new ThreeDsecureResults(jsonGetChild(json, "threeDSecureResults"));
        }
        if (jsonHasChild(json, "token")) {
            m_Token = (String)jsonGetChild(json, "token").getValue();
        }
        if (jsonHasChild(json, "paymentOption")) {
            m_PaymentOption = (String)jsonGetChild(json, "paymentOption").getValue();
        }
        if (jsonHasChild(json, "externalTokenLinked")) {
            m_ExternalTokenLinked = new ExternalTokenLinked(jsonGetChild(json, "externalTokenLinked"));
        }
        if (jsonHasChild(json, "authenticatedAmount")) {
            m_AuthenticatedAmount = ((Long)jsonGetChild(json, "authenticatedAmount").getValue()).longValue();
        }
    }


    // Method Implementations //

    @Override
    public JsonNode toJsonNode()
    {
        // Nested containers are passed to jsonAddChild as objects, not as prebuilt JsonNode
        // values. Example: an instance with only m_Token and m_Card set produces a
        // cardPaymentMethodSpecificOutput node with exactly the keys card and token.
        JsonNode json = new JsonNode("cardPaymentMethodSpecificOutput");

        if (m_PaymentProductId != null) {
            jsonAddChild(json, "paymentProductId", m_PaymentProductId);
        }
        if (m_AuthorisationCode != null) {
            jsonAddChild(json, "authorisationCode", m_AuthorisationCode);
        }
        if (m_Card != null) {
            jsonAddChild(json, "card", m_Card);
        }
        if (m_FraudResults != null) {
            jsonAddChild(json, "fraudResults", m_FraudResults);
        }
        if (m_InitialSchemeTransactionId != null) {
            jsonAddChild(json, "initialSchemeTransactionId", m_InitialSchemeTransactionId);
        }
        if (m_ThreeDsecureResults != null) {
            jsonAddChild(json, "threeDSecureResults", m_ThreeDsecureResults);
        }
        if (m_Token != null) {
            jsonAddChild(json, "token", m_Token);
        }
        if (m_PaymentOption != null) {
            jsonAddChild(json, "paymentOption", m_PaymentOption);
        }
        if (m_ExternalTokenLinked != null) {
            jsonAddChild(json, "externalTokenLinked", m_ExternalTokenLinked);
        }
        if (m_AuthenticatedAmount != null) {
            jsonAddChild(json, "authenticatedAmount", m_AuthenticatedAmount);
        }

        return json;
    }


    // Getters & Setters //

    public Long getAuthenticatedAmount()
    {
        return m_AuthenticatedAmount;
    }

    public String getAuthorisationCode()
    {
        return m_AuthorisationCode;
    }

    /**
     * Getters return the stored nested objects themselves, so changes made through them alter this
     * instance; use the copy constructor for an independent snapshot.
     */
    public Card getCard()
    {
        return m_Card;
    }

    public ExternalTokenLinked getExternalTokenLinked()
    {
        return m_ExternalTokenLinked;
    }

    public FraudResults getFraudResults()
    {
        return m_FraudResults;
    }

    public String getInitialSchemeTransactionId()
    {
        return m_InitialSchemeTransactionId;
    }

    public String getPaymentOption()
    {
        return m_PaymentOption;
    }

    public Long getPaymentProductId()
    {
        return m_PaymentProductId;
    }

    public ThreeDsecureResults getThreeDsecureResults()
    {
        return m_ThreeDsecureResults;
    }

    public String getToken()
    {
        return m_Token;
    }

    /**
     * authenticatedAmount is a boxed Long, so null means the key is omitted from toJsonNode, while
     * any numeric value, zero included, is written.
     */
    public void setAuthenticatedAmount(Long authenticatedAmount)
    {
        m_AuthenticatedAmount = authenticatedAmount;
    }

    public void setAuthorisationCode(String authorisationCode)
    {
        m_AuthorisationCode = authorisationCode;
    }

    /**
     * Setters store the given reference without copying, and null clears the field and drops its
     * key from toJsonNode output.
     */
    public void setCard(Card card)
    {
        m_Card = card;
    }

    public void setExternalTokenLinked(ExternalTokenLinked externalTokenLinked)
    {
        m_ExternalTokenLinked = externalTokenLinked;
    }

    public void setFraudResults(FraudResults fraudResults)
    {
        m_FraudResults = fraudResults;
    }

    public void setInitialSchemeTransactionId(String initialSchemeTransactionId)
    {
        m_InitialSchemeTransactionId = initialSchemeTransactionId;
    }

    public void setPaymentOption(String paymentOption)
    {
        m_PaymentOption = paymentOption;
    }

    public void setPaymentProductId(Long paymentProductId)
    {
        m_PaymentProductId = paymentProductId;
    }

    public void setThreeDsecureResults(ThreeDsecureResults threeDsecureResults)
    {
        m_ThreeDsecureResults = threeDsecureResults;
    }

    public void setToken(String token)
    {
        m_Token = token;
    }

}
