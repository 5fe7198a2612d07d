/*
 * Holds a credit response message and converts it to and from an XML node. An instance can be made
 * in three ways: the default constructor presets the function group and function, the copy
 * constructor duplicates another instance, and the XML constructor fills only the attributes and
 * child elements that are present. toXmlNode turns the fields back into a "sixml:Response" element
 * and skips every field that is null, so null means absent in both directions. The nested Factory
 * builds instances from incoming XML through the XML constructor.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Credit response message.
 *
 */
public class Response_Credit extends SixmlMessage
{
    /**
     * All fields start as null, which means the attribute or element is absent; toXmlNode writes
     * only the non-null ones.
     */
    private String m_FunctionGroup = null;
    private String m_Function = null;
    /**
     * A boxed Long keeps three cases apart: null when the attribute is missing, 0 when it is
     * present but empty, and the parsed value otherwise.
     */
    private Long m_SequenceNumber = null;
    private Long m_ResultCode = null;
    /**
     * Read and written with the same pattern "yyyyMMdd'T'HHmmssZ", so a parsed stamp formats back
     * in the same layout.
     */
    private TimeDate m_TimeStamp = null;
    private TransactionInformation m_TransactionInformation = null;
    private Amount m_Amount = null;
    private AmountDcc m_AmountDcc = null;
    private AmountSaldo m_AmountSaldo = null;
    private String m_DccDisclaimer = null;
    private String m_Disclaimer = null;
    private CardData m_CardData = null;
    private PrintData m_PrintData = null;
    private CustomerData m_CustomerData = null;
    private Basket m_Basket = null;
    private AdditionalInfoList m_AdditionalInfoList = null;

    /**
     * Default constructor.
     */
    public Response_Credit()
    {
        // The defaults are set through the setters. The XML constructor does not set them, so a
        // parsed message keeps whatever the XML carried, or null if it carried nothing.
        super();

        // XML attributes
        setFunctionGroup("FinTransaction");
        setFunction("Credit");
    }

    /**
     * Copy constructor.
     * @param other Object to copy (must not be null)
     */
    public Response_Credit(Response_Credit other)
    {
        // The base class gets its own share of the copy before the fields here are filled in.
        super(other);

        // XML attributes
        m_FunctionGroup = other.m_FunctionGroup;
        // Strings and Longs are immutable, so sharing them with the other instance is harmless.
        // m_TimeStamp is assigned by reference, so both instances point to the same TimeDate
        // object.
        m_Function = other.m_Function;
        m_SequenceNumber = other.m_SequenceNumber;
        m_ResultCode = other.m_ResultCode;
        m_TimeStamp = other.m_TimeStamp;

        // XML elements
        m_TransactionInformation = (null != other.m_TransactionInformation) ? new TransactionInformation(other.m_TransactionInformation) : null;
        m_Amount = (null != other.m_Amount) ? new Amount(other.m_Amount) : null;
        m_AmountDcc = (null != other.m_AmountDcc) ? new AmountDcc(other.m_AmountDcc) : null;
        m_AmountSaldo = (null != other.m_AmountSaldo) ? new AmountSaldo(other.m_AmountSaldo) : null;
        // Disclaimers are plain strings, so plain assignment is enough here.
        m_DccDisclaimer = other.m_DccDisclaimer;
        m_Disclaimer = other.m_Disclaimer;
        m_CardData = (null != other.m_CardData) ? new CardData(other.m_CardData) : null;
        m_PrintData = (null != other.m_PrintData) ? new PrintData(other.m_PrintData) : null;
        m_CustomerData = (null != other.m_CustomerData) ? new CustomerData(other.m_CustomerData) : null;
        m_Basket = (null != other.m_Basket) ? new Basket(other.m_Basket) : null;
        m_AdditionalInfoList = (null != other.m_AdditionalInfoList) ? new AdditionalInfoList(other.m_AdditionalInfoList) : null;
    }

    /**
     * Constructor from XML representation.
     * @param xml XML node (must not be null)
     */
    public Response_Credit(final XmlNode xml)
    {
        // Fields are filled only from the node. Nothing is preset, unlike in the default
        // constructor.
        super();

        // XML attributes
        if (xmlHasAttribute(xml, "FunctionGroup"))
        {
            // A missing attribute leaves the field null, so toXmlNode will omit it again and the
            // absence survives a round trip.
            m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
        }
        if (xmlHasAttribute(xml, "Function"))
        {
            m_Function = xmlGetAttribute(xml, "Function");
        }
        if (xmlHasAttribute(xml, "SequenceNumber"))
        {
            String value = xmlGetAttribute(xml, "SequenceNumber");
            // An empty attribute becomes 0 instead of failing. For example, "42" gives 42 and ""
            // gives 0, while non-numeric text makes Long.parseLong throw NumberFormatException out
            // of the constructor.
            m_SequenceNumber = !value.isEmpty() ? Long.parseLong(value) : 0L;
        }
        if (xmlHasAttribute(xml, "ResultCode"))
        {
            String value = xmlGetAttribute(xml, "ResultCode");
            m_ResultCode = !value.isEmpty() ? Long.parseLong(value) : 0L;
        }
        if (xmlHasAttribute(xml, "TimeStamp"))
        {
            // The text must match the same pattern that toXmlNode uses when writing.
            m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(xml, "TimeStamp"));
        }

        // XML elements
        if (xmlHasChild(xml, "sixml:TransactionInformation"))
        {
            // Each child element is optional and is checked separately. Its subtree is handed to
            // the matching type's XML constructor for parsing.
            m_TransactionInformation = new TransactionInformation(xmlGetChild(xml, "sixml:TransactionInformation"));
        }
        if (xmlHasChild(xml, "sixml:Amount"))
        {
            m_Amount = new Amount(xmlGetChild(xml, "sixml:Amount"));
        }
        if (xmlHasChild(xml, "sixml:AmountDcc"))
        {
            m_AmountDcc = new AmountDcc(xmlGetChild(xml, "sixml:AmountDcc"));
        }
        if (xmlHasChild(xml, "sixml:AmountSaldo"))
        {
            m_AmountSaldo = new AmountSaldo(xmlGetChild(xml, "sixml:AmountSaldo"));
        }
        if (xmlHasChild(xml, "sixml:DccDisclaimer"))
        {
            // The two disclaimer elements are taken as the text content of the child node, not
            // parsed into nested objects.
            m_DccDisclaimer = xmlGetChild(xml, "sixml:DccDisclaimer").getTextContent();
        }
        if (xmlHasChild(xml, "sixml:Disclaimer"))
        {
            m_Disclaimer = xmlGetChild(xml, "sixml:Disclaimer").getTextContent();
        }
        if (xmlHasChild(xml, "sixml:CardData"))
        {
            m_CardData = new CardData(xmlGetChild(xml, "sixml:CardData"));
        }
        if (xmlHasChild(xml, "sixml:PrintData"))
        {
            m_PrintData = new PrintData(xmlGetChild(xml, "sixml:PrintData"));
        }
        if (xmlHasChild(xml, "sixml:CustomerData"))
        {
            m_CustomerData = new CustomerData(xmlGetChild(xml, "sixml:CustomerData"));
        }
        if (xmlHasChild(xml, "sixml:Basket"))
        {
            m_Basket = new Basket(xmlGetChild(xml, "sixml:Basket"));
        }
        if (xmlHasChild(xml, "sixml:AdditionalInfoList"))
        {
            m_AdditionalInfoList = new AdditionalInfoList(xmlGetChild(xml, "sixml:AdditionalInfoList"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public XmlNode toXmlNode()
    {
        // The root is always named "sixml:Response", and the namespace declaration is always
        // written, whatever the fields hold.
        XmlNode xml = new XmlNode("sixml:Response");

        // XML attributes
        xmlSetAttribute(xml, "xmlns:sixml", "http://www.worldline.com/");

        if (null != m_FunctionGroup)
        {
            // Attributes that are null are skipped rather than written as empty, because an empty
            // numeric attribute would be read back as 0 and not as absent.
            xmlSetAttribute(xml, "FunctionGroup", m_FunctionGroup);
        }
        if (null != m_Function)
        {
            xmlSetAttribute(xml, "Function", m_Function);
        }
        if (null != m_SequenceNumber)
        {
            // Long.toString gives plain decimal digits, which Long.parseLong in the XML
            // constructor accepts again.
            xmlSetAttribute(xml, "SequenceNumber", m_SequenceNumber.toString());
        }
        if (null != m_ResultCode)
        {
            xmlSetAttribute(xml, "ResultCode", m_ResultCode.toString());
        }
        if (null != m_TimeStamp)
        {
            xmlSetAttribute(xml, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
        }

        // XML elements
        if (null != m_TransactionInformation)
        {
            // Children are appended in the order of these checks, from TransactionInformation to
            // AdditionalInfoList. Reordering them changes the element order of the emitted XML.
            xmlAddChild(xml, "sixml:TransactionInformation", m_TransactionInformation);
        }
        if (null != m_Amount)
        {
            xmlAddChild(xml, "sixml:Amount", m_Amount);
        }
        if (null != m_AmountDcc)
        {
            xmlAddChild(xml, "sixml:AmountDcc", m_AmountDcc);
        }
        if (null != m_AmountSaldo)
        {
            xmlAddChild(xml, "sixml:AmountSaldo", m_AmountSaldo);
        }
        if (null != m_DccDisclaimer)
        {
            // The string is passed straight to xmlAddChild, so the disclaimer becomes the text of
            // its own child element, matching how the XML constructor reads it.
            xmlAddChild(xml, "sixml:DccDisclaimer", m_DccDisclaimer);
        }
        if (null != m_Disclaimer)
        {
            xmlAddChild(xml, "sixml:Disclaimer", m_Disclaimer);
        }
        if (null != m_CardData)
        {
            xmlAddChild(xml, "sixml:CardData", m_CardData);
        }
        if (null != m_PrintData)
        {
            xmlAddChild(xml, "sixml:PrintData", m_PrintData);
        }
        if (null != m_CustomerData)
        {
            xmlAddChild(xml, "sixml:CustomerData", m_CustomerData);
        }
        if (null != m_Basket)
        {
            xmlAddChild(xml, "sixml:Basket", m_Basket);
        }
        if (null != m_AdditionalInfoList)
        {
            xmlAddChild(xml, "sixml:AdditionalInfoList", m_AdditionalInfoList);
        }

        // Only the node is returned; this instance is not modified by the conversion.
        return xml;
    }

    /* Getters */

    /**
     * @return the m_AdditionalInfoList
     */
    public AdditionalInfoList getAdditionalInfoList()
    {
        // All getters return the stored reference itself, so changes made to a returned nested
        // object show up in this message.
        return m_AdditionalInfoList;
    }

    /**
     * @return the m_Amount
     */
    public Amount getAmount()
    {
        return m_Amount;
    }

    /**
     * @return the m_AmountDcc
     */
    public AmountDcc getAmountDcc()
    {
        return m_AmountDcc;
    }

    /**
     * @return the m_AmountSaldo
     */
    public AmountSaldo getAmountSaldo()
    {
        return m_AmountSaldo;
    }

    /**
     * @return the m_Basket
     */
    public Basket getBasket()
    {
        return m_Basket;
    }

    /**
     * @return the m_CardData
     */
    public CardData getCardData()
    {
        return m_CardData;
    }

    /**
     * @return the m_CustomerData
     */
    public CustomerData getCustomerData()
    {
        return m_CustomerData;
    }

    /**
     * @return the m_DccDisclaimer
     */
    public String getDccDisclaimer()
    {
        return m_DccDisclaimer;
    }

    /**
     * @return the m_Disclaimer
     */
    public String getDisclaimer()
    {
        return m_Disclaimer;
    }

    /**
     * @return the m_Function
     */
    @Override
    public String getFunction()
    {
        // Overrides the accessor declared by SixmlMessage. It returns null when the instance was
        // parsed from XML that lacked the attribute.
        return m_Function;
    }

    /**
     * @return the m_FunctionGroup
     */
    @Override
    public String getFunctionGroup()
    {
        return m_FunctionGroup;
    }

    /**
     * @return the m_PrintData
     */
    public PrintData getPrintData()
    {
        return m_PrintData;
    }

    /**
     * @return the m_ResultCode
     */
    @Override
    public Long getResultCode()
    {
        // Null means the attribute was missing, while 0 can also mean the attribute was present
        // but empty.
        return m_ResultCode;
    }

    /**
     * @return the m_SequenceNumber
     */
    @Override
    public Long getSequenceNumber()
    {
        // Null after parsing means the incoming XML had no SequenceNumber attribute.
        return m_SequenceNumber;
    }

    /**
     * @return the m_TimeStamp
     */
    public TimeDate getTimeStamp()
    {
        return m_TimeStamp;
    }

    /**
     * @return the m_TransactionInformation
     */
    public TransactionInformation getTransactionInformation()
    {
        return m_TransactionInformation;
    }

    /* Setters */

    /**
     * @param additionalInfoList the m_AdditionalInfoList to set
     */
    public void setAdditionalInfoList(AdditionalInfoList additionalInfoList)
    {
        // Setters store the argument as given, without copying, so the caller and this message
        // share the object afterwards.
        m_AdditionalInfoList = additionalInfoList;
    }

    /**
     * @param amount the m_Amount to set
     */
    public void setAmount(Amount amount)
    {
        m_Amount = amount;
    }

    /**
     * @param amountDcc the m_AmountDcc to set
     */
    public void setAmountDcc(AmountDcc amountDcc)
    {
        m_AmountDcc = amountDcc;
    }

    /**
     * @param amountSaldo the m_AmountSaldo to set
     */
    public void setAmountSaldo(AmountSaldo amountSaldo)
    {
        m_AmountSaldo = amountSaldo;
    }

    /**
     * @param basket the m_Basket to set
     */
    public void setBasket(Basket basket)
    {
        m_Basket = basket;
    }

    /**
     * @param cardData the m_CardData to set
     */
    public void setCardData(CardData cardData)
    {
        m_CardData = cardData;
    }

    /**
     * @param customerData the m_CustomerData to set
     */
    public void setCustomerData(CustomerData customerData)
    {
        m_CustomerData = customerData;
    }

    /**
     * @param dccDisclaimer the m_DccDisclaimer to set
     */
    public void setDccDisclaimer(String dccDisclaimer)
    {
        m_DccDisclaimer = dccDisclaimer;
    }

    /**
     * @param disclaimer the m_Disclaimer to set
     */
    public void setDisclaimer(String disclaimer)
    {
        m_Disclaimer = disclaimer;
    }

    /**
     * @param function the m_Function to set
     */
    public void setFunction(String function)
    {
        // The default constructor calls this with "Credit". Passing null removes the Function
        // attribute from the output of toXmlNode.
        m_Function = function;
    }

    /**
     * @param functionGroup the m_FunctionGroup to set
     */
    public void setFunctionGroup(String functionGroup)
    {
        // The default constructor calls this with "FinTransaction". Null drops the attribute from
        // the output.
        m_FunctionGroup = functionGroup;
    }

    /**
     * @param printData the m_PrintData to set
     */
    public void setPrintData(PrintData printData)
    {
        m_PrintData = printData;
    }

    /**
     * @param resultCode the m_ResultCode to set
     */
    public void setResultCode(Long resultCode)
    {
        // Null removes the ResultCode attribute from the XML that toXmlNode builds.
        m_ResultCode = resultCode;
    }

    /**
     * @param sequenceNumber the m_SequenceNumber to set
     */
    public void setSequenceNumber(Long sequenceNumber)
    {
        // Null removes the SequenceNumber attribute from the output.
        m_SequenceNumber = sequenceNumber;
    }

    /**
     * @param timeStamp the m_TimeStamp to set
     */
    public void setTimeStamp(TimeDate timeStamp)
    {
        // The TimeDate is stored by reference and formatted only when toXmlNode runs.
        m_TimeStamp = timeStamp;
    }

    /**
     * @param transactionInformation the m_TransactionInformation to set
     */
    public void setTransactionInformation(TransactionInformation transactionInformation)
    {
        m_TransactionInformation = transactionInformation;
    }

    /**
     * Factory creating a credit response message from an XML node.
     */
    public static class Factory implements SixmlMessageFactories.Factory
    {
        /**
         * The factory holds no state; every call creates a new message from the given node.
         */
        @Override
        public SixmlMessage createMessage(XmlNode xml)
        {
            // Parsing errors raised by the XML constructor, such as a non-numeric SequenceNumber,
            // propagate to the caller of createMessage.
            return new Response_Credit(xml);
        }
    }
}
