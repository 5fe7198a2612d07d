/*
 * Holds a FinTransaction "Combined" response and converts it to and from an XmlNode tree. The XML
 * constructor reads each attribute or child element only when it is present and leaves the rest
 * null. toXmlNode writes back only the non-null fields under a "sixml:Response" root, so absent
 * parts stay absent in both directions. Nested parts (amounts, print data, transaction and card
 * data) are handled by their own classes' node constructors and copy constructors. The nested
 * Factory lets code that holds only an XmlNode get this type as a SixmlMessage.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Result of a Combined request.
 */
public class Response_Combined extends SixmlMessage {
    /**
     * Every field starts as null, meaning "not present". toXmlNode skips null fields, so setting a
     * field to null removes it from the output.
     */
    private String      m_FunctionGroup = null;
    private String      m_Function = null;
    /**
     * Long is boxed so that a missing attribute (null) stays distinct from an empty one, which the
     * XML constructor reads as 0.
     */
    private Long        m_SequenceNumber = null;
    private Long        m_ResultCode = null;
    private TimeDate    m_TimeStamp = null;
    private Amount      m_Amount = null;
    private AmountSaldo m_AmountSaldo = null;
    private String      m_Disclaimer = null;
    private PrintData   m_PrintData = null;
    private TransactionInformation      m_TransactionInformation = null;
    private CardData    m_CardData = null;

    /** Constructor. */
    public Response_Combined() {
        // Only this constructor fills in the FunctionGroup and Function defaults. The copy and XML
        // constructors take these values from their source instead.
        setFunctionGroup("FinTransaction");
        setFunction("Combined");
    }

    /**
     * Constructor.
     *
     * @param cpy - source message
     */
    public Response_Combined(final Response_Combined cpy) {
        super(cpy);
        // Strings, Longs and the TimeDate are assigned by reference, so the copy and cpy share the
        // same TimeDate object.
        m_FunctionGroup = cpy.m_FunctionGroup;
        m_Function = cpy.m_Function;
        m_SequenceNumber = cpy.m_SequenceNumber;
        m_ResultCode = cpy.m_ResultCode;
        m_TimeStamp = cpy.m_TimeStamp;
        // Each nested part is rebuilt through its own copy constructor, guarded against null. The
        // copy therefore holds its own Amount instance rather than cpy's.
        m_Amount = (cpy.m_Amount != null) ? new Amount(cpy.m_Amount) : null;
        m_AmountSaldo = (cpy.m_AmountSaldo != null) ? new AmountSaldo(cpy.m_AmountSaldo) : null;
        m_Disclaimer = cpy.m_Disclaimer;
        m_PrintData = (cpy.m_PrintData != null) ? new PrintData(cpy.m_PrintData) : null;
        m_TransactionInformation =
                (cpy.m_TransactionInformation != null) ? new TransactionInformation(cpy.m_TransactionInformation) : null;
        m_CardData =
                (cpy.m_CardData != null) ? new CardData(cpy.m_CardData) : null;
    }

    /**
     * Constructor.
     *
     * @param node - XML node to read the message from
     */
    public Response_Combined(final XmlNode node) {
        // A missing attribute leaves its field null. Unlike the no-argument constructor, this one
        // gives FunctionGroup and Function no defaults.
        if (xmlHasAttribute(node, "FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
        }
        if (xmlHasAttribute(node, "Function")) {
            m_Function = xmlGetAttribute(node, "Function");
        }
        if (xmlHasAttribute(node, "SequenceNumber")) {
            // An attribute that is present but empty becomes 0: SequenceNumber="" yields 0, which
            // toXmlNode later writes back as "0". Non-numeric text makes Long.parseLong throw
            // NumberFormatException out of this constructor.
            m_SequenceNumber =
                    !xmlGetAttribute(node, "SequenceNumber").isEmpty() ?
                            Long.parseLong(xmlGetAttribute(node, "SequenceNumber")) : 0;
        }
        if (xmlHasAttribute(node, "ResultCode")) {
            m_ResultCode =
                    !xmlGetAttribute(node, "ResultCode").isEmpty() ?
                            Long.parseLong(xmlGetAttribute(node, "ResultCode")) : 0;
        }
        if (xmlHasAttribute(node, "TimeStamp")) {
            // toXmlNode formats with the same pattern, so a timestamp read here is written back in
            // the same layout.
            m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(node, "TimeStamp"));
        }
        if (xmlHasChild(node,"sixml:Amount")) {
            m_Amount = new Amount(xmlGetChild(node, "sixml:Amount"));
        }
        if (xmlHasChild(node,"sixml:AmountSaldo")) {
            m_AmountSaldo = new AmountSaldo(xmlGetChild(node, "sixml:AmountSaldo"));
        }
        if (xmlHasChild(node,"sixml:Disclaimer")) {
            // The disclaimer is kept as the child's plain text, not as a nested object.
            m_Disclaimer = xmlGetChild(node, "sixml:Disclaimer").getTextContent();
        }
        if (xmlHasChild(node,"sixml:PrintData")) {
            m_PrintData = new PrintData(xmlGetChild(node, "sixml:PrintData"));
        }
        if (xmlHasChild(node,"sixml:TransactionInformation")) {
            m_TransactionInformation = new TransactionInformation(xmlGetChild(node, "sixml:TransactionInformation"));
        }
        if (xmlHasChild(node,"sixml:CardData")) {
            m_CardData = new CardData(xmlGetChild(node, "sixml:CardData"));
        }
    }

    /** {@inheritDoc} */
    @Override
    public XmlNode toXmlNode() {
        // Attributes are set first. Children are then appended in a fixed order: Amount,
        // AmountSaldo, Disclaimer, PrintData, TransactionInformation, CardData.
        final XmlNode node = new XmlNode("sixml:Response");

        // Set namespace (global; just on root node)
        xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");

        if (m_FunctionGroup != null) {
            xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup);
        }
        if (m_Function != null) {
            xmlSetAttribute(node, "Function", m_Function);
        }
        if (m_SequenceNumber != null) {
            xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString());
        }
        if (m_ResultCode != null) {
            xmlSetAttribute(node, "ResultCode", m_ResultCode.toString());
        }
        if (m_TimeStamp != null) {
            xmlSetAttribute(node, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
        }
        if (m_Amount != null) {
            xmlAddChild(node, "sixml:Amount", m_Amount);
        }
        if (m_AmountSaldo != null) {
            xmlAddChild(node, "sixml:AmountSaldo", m_AmountSaldo);
        }
        if (m_Disclaimer != null) {
            // The disclaimer is passed as a plain string, matching the XML constructor, which
            // reads this child back with getTextContent.
            xmlAddChild(node, "sixml:Disclaimer", m_Disclaimer);
        }
        if (m_PrintData != null) {
            xmlAddChild(node, "sixml:PrintData", m_PrintData);
        }
        if (m_TransactionInformation != null) {
            xmlAddChild(node, "sixml:TransactionInformation", m_TransactionInformation);
        }
        if (m_CardData != null) {
            xmlAddChild(node, "sixml:CardData", m_CardData);
        }
        return node;
    }

    /**
     * Getter.
     * @return the Amount
     */
    public Amount getAmount() {
        // Getters return the stored object itself, not a copy.
        return m_Amount;
    }

    /**
     * Getter.
     * @return the AmountSaldo
     */
    public AmountSaldo getAmountSaldo() {
        return m_AmountSaldo;
    }

    /**
     * Getter.
     * @return the CardData
     */
    public CardData getCardData() {
        return m_CardData;
    }

    /**
     * Getter.
     * @return the Disclaimer
     */
    public String getDisclaimer() {
        return m_Disclaimer;
    }

    /**
     * Getter.
     * @return the Function
     */
    @Override
    public String getFunction() {
        // For a message built from XML, this returns null when the node had no Function attribute.
        return m_Function;
    }

    /**
     * Getter.
     * @return the FunctionGroup
     */
    @Override
    public String getFunctionGroup() {
        return m_FunctionGroup;
    }

    /**
     * Getter.
     * @return the PrintData
     */
    public PrintData getPrintData() {
        return m_PrintData;
    }

    /**
     * Getter.
     * @return the ResultCode
     */
    @Override
    public Long getResultCode() {
        // Null means no ResultCode was read or set. An empty attribute gives 0 instead.
        return m_ResultCode;
    }

    /**
     * Getter.
     * @return the SequenceNumber
     */
    @Override
    public Long getSequenceNumber() {
        return m_SequenceNumber;
    }

    /**
     * Getter.
     * @return the TimeStamp
     */
    public TimeDate getTimeStamp() {
        return m_TimeStamp;
    }

    /**
     * Getter.
     * @return the TransactionInformation
     */
    public TransactionInformation getTransactionInformation() {
        return m_TransactionInformation;
    }
    
    /**
     * Setter.
     * @param value the Amount to set
     */
    public void setAmount(final Amount value) {
        // Setters store the given reference as is, including null. A null value drops that part
        // from the next toXmlNode result.
        m_Amount = value;
    }

    /**
     * Setter.
     * @param value the AmountSaldo to set
     */
    public void setAmountSaldo(final AmountSaldo value) {
        m_AmountSaldo = value;
    }

    /**
     * Setter.
     * @param value the CardData to set
     */
    public void setCardData(final CardData value) {
        m_CardData = value;
    }

    /**
     * Setter.
     * @param value the Disclaimer to set
     */
    public void setDisclaimer(final String value) {
        m_Disclaimer = value;
    }

    /**
     * Setter.
     * @param value the Function to set
     */
    public void setFunction(final String value) {
        // The no-argument constructor calls this to set the "Combined" default.
        m_Function = value;
    }

    /**
     * Setter.
     * @param value the FunctionGroup to set
     */
    public void setFunctionGroup(final String value) {
        m_FunctionGroup = value;
    }

    /**
     * Setter.
     * @param value the PrintData to set
     */
    public void setPrintData(PrintData value) {
        m_PrintData = value;
    }

    /**
     * Setter.
     * @param value the ResultCode to set
     */
    public void setResultCode(final Long value) {
        m_ResultCode = value;
    }

    /**
     * Setter.
     * @param value the SequenceNumber to set
     */
    public void setSequenceNumber(final Long value) {
        m_SequenceNumber = value;
    }

    /**
     * Setter.
     * @param value the TimeStamp to set
     */
    public void setTimeStamp(final TimeDate value) {
        m_TimeStamp = value;
    }

    /**
     * Setter.
     * @param value the TransactionInformation to set
     */
    public void setTransactionInformation(final TransactionInformation value) {
        m_TransactionInformation = value;
    }

    /** Factory class. */
    public static class Factory implements SixmlMessageFactories.Factory {
        /** Factory method.
         * {@inheritDoc}
         */
        @Override
        public SixmlMessage createMessage(final XmlNode node) {
            // Delegates to the XML constructor, so a parse failure such as a non-numeric
            // SequenceNumber surfaces from this call.
            return new Response_Combined(node);
        }
    }
}
