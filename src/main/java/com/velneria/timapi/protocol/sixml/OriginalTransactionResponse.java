/*
 * Maps one "sixml:OriginalTransactionResponse" XML element to a mutable object and back. The
 * object holds three optional attributes and a set of optional child elements, and each is null
 * when absent. The XmlNode constructor fills members from attributes and named children. Nested
 * children are parsed by their own types; text children are kept as strings. toXmlNode writes back
 * only the non-null members, in one fixed order. The copy constructor rebuilds every nested child
 * through its own copy constructor, while the getters and setters pass references straight
 * through.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Inherits the xmlHasAttribute, xmlGetAttribute, xmlHasChild, xmlGetChild, xmlSetAttribute and
 * xmlAddChild helpers from SixmlContainer. A null member always means "not present" both when
 * reading and when writing XML.
 */
public class OriginalTransactionResponse extends SixmlContainer {

    // Attributes
    private String m_Outcome;
    /**
     * Boxed Long so that a missing attribute (null) stays distinct from an empty one, which
     * parsing turns into 0.
     */
    private Long m_ResultCode;
    private String m_Function;
    
    // Sub-Elements
    private TransactionInformation m_TransactionInformation;
    private LastStatusReceipt m_LastStatusReceipt;
    private Amount m_Amount;
    private AmountDcc m_AmountDcc;
    private AmountSaldo m_AmountSaldo;
    private AmountDue m_AmountDue;
    private AmountTip m_AmountTip;
    private AmountOther m_AmountOther;
    private AmountSurcharge m_AmountSurcharge;
    /**
     * Plain-text child elements: these four strings come from the element's text content, not from
     * attributes, and are written back as text children.
     */
    private String m_DccDisclaimer;
    private String m_Disclaimer;
    private CardData m_CardData;
    private PrintData m_PrintData;
    private CustomerData m_CustomerData;
    private String m_Language;
    private Basket m_Basket;
    private AdditionalInfoList m_AdditionalInfoList;
    private LoyaltyCashbackAmount m_LoyaltyCashbackAmount;
    private String m_ErrorMessage;
    private NativeError m_NativeError;
    private PpInfo m_PpInfo;
    private AdditionalErrorInfoList m_AdditionalErrorInfoList;

    /**
     * Leaves every member null, so toXmlNode on a fresh instance yields a bare element with no
     * attributes and no children until setters are called.
     */
    public OriginalTransactionResponse() {
        m_Outcome = null;
        m_ResultCode = null;
        m_Function = null;

        m_TransactionInformation = null;
        m_LastStatusReceipt = null;
        m_Amount = null;
        m_AmountDcc = null;
        m_AmountSaldo = null;
        m_AmountDue = null;
        m_AmountTip = null;
        m_AmountOther = null;
        m_AmountSurcharge = null;
        m_DccDisclaimer = null;
        m_Disclaimer = null;
        m_CardData = null;
        m_PrintData = null;
        m_CustomerData = null;
        m_Language = null;
        m_Basket = null;
        m_AdditionalInfoList = null;
        m_LoyaltyCashbackAmount = null;
        m_ErrorMessage = null;
        m_NativeError = null;
        m_PpInfo = null;
        m_AdditionalErrorInfoList = null;
    }

    /**
     * cpy must be non-null because its fields are read directly. super(cpy) copies whatever state
     * the base class keeps before the members here are filled.
     */
    public OriginalTransactionResponse(final OriginalTransactionResponse cpy) {
        super(cpy);

        // Deep copy all the data members
        m_Outcome = cpy.m_Outcome;
        // Strings and Long are immutable, so sharing these references gives the same result as
        // copying them.
        m_ResultCode = cpy.m_ResultCode;
        m_Function = cpy.m_Function;

        // Each nested member gets a new instance from its own copy constructor, or stays null. The
        // copy therefore never holds the same sub-element object as cpy, and setters on one side
        // do not swap children on the other.
        m_TransactionInformation = (cpy.m_TransactionInformation != null) ? new TransactionInformation(cpy.m_TransactionInformation) : null;
        m_LastStatusReceipt = (cpy.m_LastStatusReceipt != null) ? new LastStatusReceipt(cpy.m_LastStatusReceipt) : null;
        m_Amount = (cpy.m_Amount != null) ? new Amount(cpy.m_Amount) : null;
        m_AmountDcc = (cpy.m_AmountDcc != null) ? new AmountDcc(cpy.m_AmountDcc) : null;
        m_AmountSaldo = (cpy.m_AmountSaldo != null) ? new AmountSaldo(cpy.m_AmountSaldo) : null;
        m_AmountDue = (cpy.m_AmountDue != null) ? new AmountDue(cpy.m_AmountDue) : null;
        m_AmountTip = (cpy.m_AmountTip != null) ? new AmountTip(cpy.m_AmountTip) : null;
        m_AmountOther = (cpy.m_AmountOther != null) ? new AmountOther(cpy.m_AmountOther) : null;
        m_AmountSurcharge = (cpy.m_AmountSurcharge != null) ? new AmountSurcharge(cpy.m_AmountSurcharge) : null;
        m_DccDisclaimer = cpy.m_DccDisclaimer;
        m_Disclaimer = cpy.m_Disclaimer;
        m_CardData = (cpy.m_CardData != null) ? new CardData(cpy.m_CardData) : null;
        m_PrintData = (cpy.m_PrintData != null) ? new PrintData(cpy.m_PrintData) : null;
        m_CustomerData = (cpy.m_CustomerData != null) ? new CustomerData(cpy.m_CustomerData) : null;
        m_Language = cpy.m_Language;
        m_Basket = (cpy.m_Basket != null) ? new Basket(cpy.m_Basket) : null;
        m_AdditionalInfoList = (cpy.m_AdditionalInfoList != null) ? new AdditionalInfoList(cpy.m_AdditionalInfoList) : null;
        m_LoyaltyCashbackAmount = (cpy.m_LoyaltyCashbackAmount != null) ? new LoyaltyCashbackAmount(cpy.m_LoyaltyCashbackAmount) : null;
        m_ErrorMessage = cpy.m_ErrorMessage;
        m_NativeError = (cpy.m_NativeError != null) ? new NativeError(cpy.m_NativeError) : null;
        m_PpInfo = (cpy.m_PpInfo != null) ? new PpInfo(cpy.m_PpInfo) : null;
        m_AdditionalErrorInfoList = (cpy.m_AdditionalErrorInfoList != null) ? new AdditionalErrorInfoList(cpy.m_AdditionalErrorInfoList) : null;
    }

    /**
     * Has no explicit super call, so the no-argument SixmlContainer constructor runs first. Every
     * member is reset to null, and only the attributes and children actually found in node are
     * filled in.
     */
    public OriginalTransactionResponse(final XmlNode node) {
        m_Outcome = null;
        m_ResultCode = null;
        m_Function = null;

        m_TransactionInformation = null;
        m_LastStatusReceipt = null;
        m_Amount = null;
        m_AmountDcc = null;
        m_AmountSaldo = null;
        m_AmountDue = null;
        m_AmountTip = null;
        m_AmountOther = null;
        m_AmountSurcharge = null;
        m_DccDisclaimer = null;
        m_Disclaimer = null;
        m_CardData = null;
        m_PrintData = null;
        m_CustomerData = null;
        m_Language = null;
        m_Basket = null;
        m_AdditionalInfoList = null;
        m_LoyaltyCashbackAmount = null;
        m_ErrorMessage = null;
        m_NativeError = null;
        m_PpInfo = null;
        m_AdditionalErrorInfoList = null;

        // Attributes
        if (xmlHasAttribute(node, "Outcome")) {
            m_Outcome = xmlGetAttribute(node, "Outcome");
        }
        // Long.parseLong accepts a signed decimal, so "42" gives 42 and "-5" gives -5. Text such
        // as "4x", or a number outside the long range, throws NumberFormatException and aborts
        // construction.
        if (xmlHasAttribute(node, "ResultCode")) {
            // An empty value reads as 0
            m_ResultCode = !xmlGetAttribute(node, "ResultCode").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "ResultCode")) : 0L;
        }
        if (xmlHasAttribute(node, "Function")) {
            m_Function = xmlGetAttribute(node, "Function");
        }

        // Fields
        if (xmlHasChild(node, "sixml:TransactionInformation")) {
            // Children are looked up by their "sixml:" prefixed names. Each nested type builds
            // itself from the child node it is handed, so the parse recurses one element at a
            // time.
            m_TransactionInformation = new TransactionInformation(xmlGetChild(node, "sixml:TransactionInformation"));
        }
        if (xmlHasChild(node, "sixml:LastStatusReceipt")) {
            m_LastStatusReceipt = new LastStatusReceipt(xmlGetChild(node, "sixml:LastStatusReceipt"));
        }
        if (xmlHasChild(node, "sixml:Amount")) {
            m_Amount = new Amount(xmlGetChild(node, "sixml:Amount"));
        }
        if (xmlHasChild(node, "sixml:AmountDcc")) {
            m_AmountDcc = new AmountDcc(xmlGetChild(node, "sixml:AmountDcc"));
        }
        if (xmlHasChild(node, "sixml:AmountSaldo")) {
            m_AmountSaldo = new AmountSaldo(xmlGetChild(node, "sixml:AmountSaldo"));
        }
        if (xmlHasChild(node, "sixml:AmountDue")) {
            m_AmountDue = new AmountDue(xmlGetChild(node, "sixml:AmountDue"));
        }
        if (xmlHasChild(node, "sixml:AmountTip")) {
            m_AmountTip = new AmountTip(xmlGetChild(node, "sixml:AmountTip"));
        }
        if (xmlHasChild(node, "sixml:AmountOther")) {
            m_AmountOther = new AmountOther(xmlGetChild(node, "sixml:AmountOther"));
        }
        if (xmlHasChild(node, "sixml:AmountSurcharge")) {
            m_AmountSurcharge = new AmountSurcharge(xmlGetChild(node, "sixml:AmountSurcharge"));
        }
        if (xmlHasChild(node, "sixml:DccDisclaimer")) {
            // Text children take the child's getTextContent directly and do no further parsing or
            // trimming here.
            m_DccDisclaimer = xmlGetChild(node, "sixml:DccDisclaimer").getTextContent();
        }
        if (xmlHasChild(node, "sixml:Disclaimer")) {
            m_Disclaimer = xmlGetChild(node, "sixml:Disclaimer").getTextContent();
        }
        if (xmlHasChild(node, "sixml:CardData")) {
            m_CardData = new CardData(xmlGetChild(node, "sixml:CardData"));
        }
        if (xmlHasChild(node, "sixml:PrintData")) {
            m_PrintData = new PrintData(xmlGetChild(node, "sixml:PrintData"));
        }
        if (xmlHasChild(node, "sixml:CustomerData")) {
            m_CustomerData = new CustomerData(xmlGetChild(node, "sixml:CustomerData"));
        }
        if (xmlHasChild(node, "sixml:Language")) {
            m_Language = xmlGetChild(node, "sixml:Language").getTextContent();
        }
        if (xmlHasChild(node, "sixml:Basket")) {
            m_Basket = new Basket(xmlGetChild(node, "sixml:Basket"));
        }
        if (xmlHasChild(node, "sixml:AdditionalInfoList")) {
            m_AdditionalInfoList = new AdditionalInfoList(xmlGetChild(node, "sixml:AdditionalInfoList"));
        }
        if (xmlHasChild(node, "sixml:LoyaltyCashbackAmount")) {
            m_LoyaltyCashbackAmount = new LoyaltyCashbackAmount(xmlGetChild(node, "sixml:LoyaltyCashbackAmount"));
        }
        if (xmlHasChild(node, "sixml:ErrorMessage")) {
            m_ErrorMessage = xmlGetChild(node, "sixml:ErrorMessage").getTextContent();
        }
        if (xmlHasChild(node, "sixml:NativeError")) {
            m_NativeError = new NativeError(xmlGetChild(node, "sixml:NativeError"));
        }
        if (xmlHasChild(node, "sixml:PpInfo")) {
            m_PpInfo = new PpInfo(xmlGetChild(node, "sixml:PpInfo"));
        }
        if (xmlHasChild(node, "sixml:AdditionalErrorInfoList")) {
            m_AdditionalErrorInfoList = new AdditionalErrorInfoList(xmlGetChild(node, "sixml:AdditionalErrorInfoList"));
        }
    }

    @Override
    public XmlNode toXmlNode() {
        // The element name is fixed. Children are emitted in the same order the XmlNode
        // constructor reads them, whatever their order in the source XML.
        final XmlNode node = new XmlNode("sixml:OriginalTransactionResponse");

        // Optional attributes
        if (m_Outcome != null) {
            xmlSetAttribute(node, "Outcome", m_Outcome);
        }
        if (m_ResultCode != null) {
            // Written in decimal, so 42 becomes "42". A source attribute ResultCode="" was parsed
            // to 0, so a round trip writes "0" instead of an empty value.
            xmlSetAttribute(node, "ResultCode", m_ResultCode.toString());
        }
        if (m_Function != null) {
            xmlSetAttribute(node, "Function", m_Function);
        }

        // Fields (if existing)
        if (m_TransactionInformation != null) {
            // The same xmlAddChild call is given a nested container here and a String for the text
            // children further down, so the overload is chosen by the member's type.
            xmlAddChild(node, "sixml:TransactionInformation", m_TransactionInformation);
        }
        if (m_LastStatusReceipt != null) {
            xmlAddChild(node, "sixml:LastStatusReceipt", m_LastStatusReceipt);
        }
        if (m_Amount != null) {
            xmlAddChild(node, "sixml:Amount", m_Amount);
        }
        if (m_AmountDcc != null) {
            xmlAddChild(node, "sixml:AmountDcc", m_AmountDcc);
        }
        if (m_AmountSaldo != null) {
            xmlAddChild(node, "sixml:AmountSaldo", m_AmountSaldo);
        }
        if (m_AmountDue != null) {
            xmlAddChild(node, "sixml:AmountDue", m_AmountDue);
        }
        if (m_AmountTip != null) {
            xmlAddChild(node, "sixml:AmountTip", m_AmountTip);
        }
        if (m_AmountOther != null) {
            xmlAddChild(node, "sixml:AmountOther", m_AmountOther);
        }
        if (m_AmountSurcharge != null) {
            xmlAddChild(node, "sixml:AmountSurcharge", m_AmountSurcharge);
        }
        if (m_DccDisclaimer != null) {
            // The disclaimer strings, language and error message go out as text children under the
            // given element names.
            xmlAddChild(node, "sixml:DccDisclaimer", m_DccDisclaimer);
        }
        if (m_Disclaimer != null) {
            xmlAddChild(node, "sixml:Disclaimer", m_Disclaimer);
        }
        if (m_CardData != null) {
            xmlAddChild(node, "sixml:CardData", m_CardData);
        }
        if (m_PrintData != null) {
            xmlAddChild(node, "sixml:PrintData", m_PrintData);
        }
        if (m_CustomerData != null) {
            xmlAddChild(node, "sixml:CustomerData", m_CustomerData);
        }
        if (m_Language != null) {
            xmlAddChild(node, "sixml:Language", m_Language);
        }
        if (m_Basket != null) {
            xmlAddChild(node, "sixml:Basket", m_Basket);
        }
        if (m_AdditionalInfoList != null) {
            xmlAddChild(node, "sixml:AdditionalInfoList", m_AdditionalInfoList);
        }
        if (m_LoyaltyCashbackAmount != null) {
            xmlAddChild(node, "sixml:LoyaltyCashbackAmount", m_LoyaltyCashbackAmount);
        }
        if (m_ErrorMessage != null) {
            xmlAddChild(node, "sixml:ErrorMessage", m_ErrorMessage);
        }
        if (m_NativeError != null) {
            xmlAddChild(node, "sixml:NativeError", m_NativeError);
        }
        if (m_PpInfo != null) {
            xmlAddChild(node, "sixml:PpInfo", m_PpInfo);
        }
        if (m_AdditionalErrorInfoList != null) {
            xmlAddChild(node, "sixml:AdditionalErrorInfoList", m_AdditionalErrorInfoList);
        }

        // The returned node is newly built on each call, so later setter calls do not change a
        // node that was already returned.
        return node;
    }

    /**
     * Getters return the stored reference, not a copy. A null result means the element was absent
     * or was cleared, and changes to a returned container affect this object.
     */
    public AdditionalErrorInfoList getAdditionalErrorInfoList() {
        return m_AdditionalErrorInfoList;
    }

    public AdditionalInfoList getAdditionalInfoList() {
        return m_AdditionalInfoList;
    }

    public Amount getAmount() {
        return m_Amount;
    }

    public AmountDcc getAmountDcc() {
        return m_AmountDcc;
    }

    public AmountDue getAmountDue() {
        return m_AmountDue;
    }

    public AmountOther getAmountOther() {
        return m_AmountOther;
    }

    public AmountSaldo getAmountSaldo() {
        return m_AmountSaldo;
    }

    public AmountSurcharge getAmountSurcharge() {
        return m_AmountSurcharge;
    }

    public AmountTip getAmountTip() {
        return m_AmountTip;
    }

    public Basket getBasket() {
        return m_Basket;
    }

    public CardData getCardData() {
        return m_CardData;
    }

    public CustomerData getCustomerData() {
        return m_CustomerData;
    }

    /**
     * The text-valued getters return the child element's text as read or as set, and return null
     * when that child is absent.
     */
    public String getDccDisclaimer() {
        return m_DccDisclaimer;
    }

    public String getDisclaimer() {
        return m_Disclaimer;
    }

    public String getErrorMessage() {
        return m_ErrorMessage;
    }

    public String getFunction() {
        return m_Function;
    }

    public String getLanguage() {
        return m_Language;
    }

    public LastStatusReceipt getLastStatusReceipt() {
        return m_LastStatusReceipt;
    }

    public LoyaltyCashbackAmount getLoyaltyCashbackAmount() {
        return m_LoyaltyCashbackAmount;
    }

    public NativeError getNativeError() {
        return m_NativeError;
    }

    public String getOutcome() {
        return m_Outcome;
    }

    public PpInfo getPpInfo() {
        return m_PpInfo;
    }

    public PrintData getPrintData() {
        return m_PrintData;
    }

    /**
     * Null means the attribute was missing. A value of 0 can come from either a literal "0" or an
     * empty attribute, and the code cannot tell the two apart.
     */
    public Long getResultCode() {
        return m_ResultCode;
    }

    public TransactionInformation getTransactionInformation() {
        return m_TransactionInformation;
    }

    /**
     * Setters store the given reference as is, with no validation or copying. Passing null removes
     * the matching child or attribute from the next toXmlNode output.
     */
    public void setAdditionalErrorInfoList(final AdditionalErrorInfoList additionalErrorInfoList) {
        m_AdditionalErrorInfoList = additionalErrorInfoList;
    }

    public void setAdditionalInfoList(final AdditionalInfoList additionalInfoList) {
        m_AdditionalInfoList = additionalInfoList;
    }

    public void setAmount(final Amount amount) {
        m_Amount = amount;
    }

    public void setAmountDcc(final AmountDcc amountDcc) {
        m_AmountDcc = amountDcc;
    }

    public void setAmountDue(final AmountDue amountDue) {
        m_AmountDue = amountDue;
    }

    public void setAmountOther(final AmountOther amountOther) {
        m_AmountOther = amountOther;
    }

    public void setAmountSaldo(final AmountSaldo amountSaldo) {
        m_AmountSaldo = amountSaldo;
    }

    public void setAmountSurcharge(final AmountSurcharge amountSurcharge) {
        m_AmountSurcharge = amountSurcharge;
    }

    public void setAmountTip(final AmountTip amountTip) {
        m_AmountTip = amountTip;
    }

    public void setBasket(final Basket basket) {
        m_Basket = basket;
    }

    public void setCardData(final CardData cardData) {
        m_CardData = cardData;
    }

    public void setCustomerData(final CustomerData customerData) {
        m_CustomerData = customerData;
    }

    /**
     * Any string is accepted, including an empty one, and toXmlNode writes it as a text child
     * whenever it is non-null.
     */
    public void setDccDisclaimer(final String dccDisclaimer) {
        m_DccDisclaimer = dccDisclaimer;
    }

    public void setDisclaimer(final String disclaimer) {
        m_Disclaimer = disclaimer;
    }

    public void setErrorMessage(final String errorMessage) {
        m_ErrorMessage = errorMessage;
    }

    /**
     * Stored as is and written back as the Function attribute by toXmlNode. Null drops the
     * attribute.
     */
    public void setFunction(final String function) {
        m_Function = function;
    }

    public void setLanguage(final String language) {
        m_Language = language;
    }

    public void setLastStatusReceipt(final LastStatusReceipt lastStatusReceipt) {
        m_LastStatusReceipt = lastStatusReceipt;
    }

    public void setLoyaltyCashbackAmount(final LoyaltyCashbackAmount loyaltyCashbackAmount) {
        m_LoyaltyCashbackAmount = loyaltyCashbackAmount;
    }

    public void setNativeError(final NativeError nativeError) {
        m_NativeError = nativeError;
    }

    /**
     * Any string is accepted. Nothing here checks it against a list of values, and null drops the
     * Outcome attribute.
     */
    public void setOutcome(final String outcome) {
        m_Outcome = outcome;
    }

    public void setPpInfo(final PpInfo ppInfo) {
        m_PpInfo = ppInfo;
    }

    public void setPrintData(final PrintData printData) {
        m_PrintData = printData;
    }

    /**
     * Null removes the ResultCode attribute. Any other value, negative or zero included, is
     * written in decimal.
     */
    public void setResultCode(final Long resultCode) {
        m_ResultCode = resultCode;
    }

    /**
     * Keeps the caller's instance, so later changes the caller makes to it show up in this
     * object's XML output.
     */
    public void setTransactionInformation(final TransactionInformation transactionInformation) {
        m_TransactionInformation = transactionInformation;
    }

}
