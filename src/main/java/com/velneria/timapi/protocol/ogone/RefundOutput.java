/*
 * Holds the output of a refund as a tree of nested containers and converts it to and from
 * JsonNode. An instance is built empty, as a deep copy of another instance, or from a parsed
 * JsonNode, and toJsonNode turns it back into a node named "refundOutput". The amount of money is
 * handled as required in both directions. Every other field is read only when its key is present
 * and written only when non-null, so an absent key stays null and stays absent after a round trip.
 * Getters and setters hand out and store the held objects themselves.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class RefundOutput extends OgoneContainer 
{

    //*********************************
    //Fields
    //*********************************
    private AmountOfMoney m_AmountOfMoney = null;
    private String m_MerchantParameters = null;
    private References m_References = null;
    /**
     * A boxed Long lets null mean the key was absent, which is different from an amount of zero.
     */
    private Long m_AmountPaid = null;
    /**
     * The card, redirect and e-wallet outputs sit side by side, and each is read from and written
     * to its own key.
     */
    private CardRefundMethodSpecificOutput m_CardRefundMethodSpecificOutput = null;
    private RedirectRefundMethodSpecificOutput m_RedirectRefundMethodSpecificOutput = null;
    private EWalletRefundMethodSpecificOutput m_EWalletRefundMethodSpecificOutput = null;
    private String m_PaymentMethod = null;

    //*********************************
    //Constructors
    //*********************************
    public RefundOutput()
    {
        m_AmountOfMoney = null;
        m_MerchantParameters = null;
        m_References = null;
        m_AmountPaid = null;
        m_CardRefundMethodSpecificOutput = null;
        m_RedirectRefundMethodSpecificOutput = null;
        m_EWalletRefundMethodSpecificOutput = null;
        m_PaymentMethod = null;
    }

    //*********************************
    //Constructors
    //*********************************
    public RefundOutput(RefundOutput item)
    {
        // Nested containers are rebuilt through their own copy constructors, so edits to the copy
        // do not reach the source. The Strings and the Long are shared, which is enough because
        // they are immutable. item must not be null, or the field reads throw
        // NullPointerException.
        super(item);
        m_AmountOfMoney = null;
        m_MerchantParameters = null;
        m_References = null;
        m_AmountPaid = null;
        m_CardRefundMethodSpecificOutput = null;
        m_RedirectRefundMethodSpecificOutput = null;
        m_EWalletRefundMethodSpecificOutput = null;
        m_PaymentMethod = null;
        m_AmountOfMoney = (item.m_AmountOfMoney != null) ? new AmountOfMoney(item.m_AmountOfMoney) : null;
        m_MerchantParameters = item.m_MerchantParameters;
        m_References = (item.m_References != null) ? new References(item.m_References) : null;
        m_AmountPaid = item.m_AmountPaid;
        m_CardRefundMethodSpecificOutput = (item.m_CardRefundMethodSpecificOutput != null) ? new CardRefundMethodSpecificOutput(item.m_CardRefundMethodSpecificOutput) : null;
        m_RedirectRefundMethodSpecificOutput = (item.m_RedirectRefundMethodSpecificOutput != null) ?new RedirectRefundMethodSpecificOutput(item.m_RedirectRefundMethodSpecificOutput) : null;
        m_EWalletRefundMethodSpecificOutput = (item.m_EWalletRefundMethodSpecificOutput != null) ? new EWalletRefundMethodSpecificOutput(item.m_EWalletRefundMethodSpecificOutput) : null;
        m_PaymentMethod = item.m_PaymentMethod;
    }

    //*********************************
    //Constructors
    //*********************************
    public RefundOutput(JsonNode node)
    {
        m_AmountOfMoney = null;
        m_MerchantParameters = null;
        m_References = null;
        m_AmountPaid = null;
        m_CardRefundMethodSpecificOutput = null;
        m_RedirectRefundMethodSpecificOutput = null;
        m_EWalletRefundMethodSpecificOutput = null;
        m_PaymentMethod = null;
        // amountOfMoney is read with no presence check, unlike every other key here, so the
        // incoming node is expected to carry it.
        m_AmountOfMoney = new AmountOfMoney(jsonGetChild(node, "amountOfMoney"));
        if (jsonHasChild(node, "merchantParameters"))
        {
            // The value is cast to String, so the parsed node must hold a string here; any other
            // type throws ClassCastException.
            m_MerchantParameters = (String)jsonGetChild(node, "merchantParameters").getValue();
        }
        if (jsonHasChild(node, "references"))
        {
            m_References = new References(jsonGetChild(node, "references"));
        }
        if (jsonHasChild(node, "amountPaid"))
        {
            // The value is cast to Long, unboxed, and boxed again on assignment. The parsed value
            // must already be held as a Long, otherwise the cast throws ClassCastException.
            m_AmountPaid = ((Long)jsonGetChild(node, "amountPaid").getValue()).longValue();
        }
        if (jsonHasChild(node, "cardRefundMethodSpecificOutput"))
        {
            m_CardRefundMethodSpecificOutput = new CardRefundMethodSpecificOutput(jsonGetChild(node, "cardRefundMethodSpecificOutput"));
        }
        if (jsonHasChild(node, "redirectRefundMethodSpecificOutput"))
        {
            m_RedirectRefundMethodSpecificOutput = new RedirectRefundMethodSpecificOutput(jsonGetChild(node, "redirectRefundMethodSpecificOutput"));
        }
        if (jsonHasChild(node, "eWalletRefundMethodSpecificOutput"))
        {
            m_EWalletRefundMethodSpecificOutput = new EWalletRefundMethodSpecificOutput(jsonGetChild(node, "eWalletRefundMethodSpecificOutput"));
        }
        if (jsonHasChild(node, "paymentMethod"))
        {
            m_PaymentMethod = (String)jsonGetChild(node, "paymentMethod").getValue();
        }
    }

    //*********************************
    //toJsonNode
    //*********************************
    @Override
    public JsonNode toJsonNode()
    {
        JsonNode node = new JsonNode("refundOutput");
        // amountOfMoney is added without a null check, matching the constructor that always reads
        // it. The other children follow in a fixed order and are skipped when null. For example,
        // an object parsed from JSON that held only amountOfMoney and paymentMethod produces
        // exactly those two children again.
        jsonAddChild(node, "amountOfMoney", m_AmountOfMoney);
        if (m_MerchantParameters != null) jsonAddChild(node, "merchantParameters", m_MerchantParameters);
        if (m_References != null) jsonAddChild(node, "references", m_References);
        if (m_AmountPaid != null) jsonAddChild(node, "amountPaid", m_AmountPaid);
        if (m_CardRefundMethodSpecificOutput != null) jsonAddChild(node, "cardRefundMethodSpecificOutput", m_CardRefundMethodSpecificOutput);
        if (m_RedirectRefundMethodSpecificOutput != null) jsonAddChild(node, "redirectRefundMethodSpecificOutput", m_RedirectRefundMethodSpecificOutput);
        if (m_EWalletRefundMethodSpecificOutput != null) jsonAddChild(node, "eWalletRefundMethodSpecificOutput", m_EWalletRefundMethodSpecificOutput);
        if (m_PaymentMethod != null) jsonAddChild(node, "paymentMethod", m_PaymentMethod);
        return node;
    }

    //*********************************
    //Getters
    //*********************************
    public AmountOfMoney getAmountOfMoney()
    {
        // Returns the held instance, not a copy, so mutating it changes this output; only the copy
        // constructor duplicates nested containers.
        return m_AmountOfMoney;
    }

    public Long getAmountPaid()
    {
        return m_AmountPaid;
    }

    public CardRefundMethodSpecificOutput getCardRefundMethodSpecificOutput()
    {
        return m_CardRefundMethodSpecificOutput;
    }

    public EWalletRefundMethodSpecificOutput getEWalletRefundMethodSpecificOutput()
    {
        return m_EWalletRefundMethodSpecificOutput;
    }

    public String getMerchantParameters()
    {
        return m_MerchantParameters;
    }

    public String getPaymentMethod()
    {
        return m_PaymentMethod;
    }

    public RedirectRefundMethodSpecificOutput getRedirectRefundMethodSpecificOutput()
    {
        return m_RedirectRefundMethodSpecificOutput;
    }

    public References getReferences()
    {
        return m_References;
    }

    //*********************************
    //Setters
    //*********************************
    public void setAmountOfMoney(AmountOfMoney value)
    {
        // Stores the reference as given. If value is null, toJsonNode still calls jsonAddChild for
        // amountOfMoney, because that key is written without a null check.
        m_AmountOfMoney = value;
    }

    public void setAmountPaid(Long value)
    {
        // Setting null drops amountPaid from the serialised node, since toJsonNode skips null
        // fields.
        m_AmountPaid = value;
    }

    public void setCardRefundMethodSpecificOutput(CardRefundMethodSpecificOutput value)
    {
        m_CardRefundMethodSpecificOutput = value;
    }

    public void setEWalletRefundMethodSpecificOutput(EWalletRefundMethodSpecificOutput value)
    {
        m_EWalletRefundMethodSpecificOutput = value;
    }

    public void setMerchantParameters(String value)
    {
        m_MerchantParameters = value;
    }

    public void setPaymentMethod(String value)
    {
        m_PaymentMethod = value;
    }

    public void setRedirectRefundMethodSpecificOutput(RedirectRefundMethodSpecificOutput value)
    {
        m_RedirectRefundMethodSpecificOutput = value;
    }

    public void setReferences(References value)
    {
        m_References = value;
    }
}
