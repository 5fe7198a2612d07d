/*
 * Holds a purchase request with amount, transaction, merchant-option, customer, language, basket,
 * tip, coupon and discount data, and converts it to and from a sixml:Request XML element. A new
 * instance starts with function group FinTransaction and function Purchase. The XmlNode
 * constructor reads three attributes and up to ten child elements, handing each structured child
 * to its own type's XmlNode constructor. toXmlNode writes the same items back in a fixed order,
 * skipping null fields. The copy constructor rebuilds every non-null nested object instead of
 * sharing it, and the Factory builds instances from parsed nodes.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_Purchase extends SixmlMessage {

    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(final XmlNode node) {
            return new Request_Purchase(node);
        }
    }

    private String m_FunctionGroup = null;
    private String m_Function = null;
    private Long m_SequenceNumber = null;
    /**
     * Read from the UsrId child's text as a decimal long and written back as element text, not as
     * an attribute.
     */
    private Long m_UsrId = null;
    /**
     * This and each following field stay null until set or read from XML; a null field produces no
     * child element.
     */
    private Amount m_Amount = null;
    private TransactionData m_TransactionData = null;
    private MerchantOptionList m_MerchantOptionList = null;
    private CustomerData m_CustomerData = null;
    /**
     * Kept as the raw text of the Language child, without any parsing.
     */
    private String m_Language = null;
    private Basket m_Basket = null;
    private AmountTip m_AmountTip = null;
    private LoyaltyCouponList m_LoyaltyCouponList = null;
    private AmountDiscount m_AmountDiscount = null;

    /**
     * SequenceNumber and all payload fields stay null here, so only the namespace and the two
     * function attributes are written until more is set.
     */
    public Request_Purchase() {
        setFunctionGroup("FinTransaction");
        setFunction("Purchase");
    }

    public Request_Purchase(final Request_Purchase src) {
        super(src);
        m_FunctionGroup = src.m_FunctionGroup;
        m_Function = src.m_Function;
        m_SequenceNumber = src.m_SequenceNumber;
        // Long and String values are immutable, so sharing them directly is enough.
        m_UsrId = src.m_UsrId;
        // Each non-null nested object is rebuilt through its copy constructor, so the copy never
        // holds the same instance as the source; a null stays null.
        m_Amount = src.m_Amount != null ? new Amount(src.m_Amount) : null;
        m_TransactionData = src.m_TransactionData != null ? new TransactionData(src.m_TransactionData) : null;
        m_MerchantOptionList = src.m_MerchantOptionList != null ? new MerchantOptionList(src.m_MerchantOptionList) : null;
        m_CustomerData = src.m_CustomerData != null ? new CustomerData(src.m_CustomerData) : null;
        m_Language = src.m_Language;
        m_Basket = src.m_Basket != null ? new Basket(src.m_Basket) : null;
        m_AmountTip = src.m_AmountTip != null ? new AmountTip(src.m_AmountTip) : null;
        m_LoyaltyCouponList = src.m_LoyaltyCouponList != null ? new LoyaltyCouponList(src.m_LoyaltyCouponList) : null;
        m_AmountDiscount = src.m_AmountDiscount != null ? new AmountDiscount(src.m_AmountDiscount) : null;
    } 

    /**
     * A missing attribute or child leaves its field null. Children are looked up by name, one call
     * per element type.
     */
    public Request_Purchase(final XmlNode xp) {
        if (xmlHasAttribute(xp, "FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(xp, "FunctionGroup");
        }
        if (xmlHasAttribute(xp, "Function")) {
            m_Function = xmlGetAttribute(xp, "Function");
        }
        if (xmlHasAttribute(xp, "SequenceNumber")) {
            m_SequenceNumber = xmlGetAttribute(xp, "SequenceNumber").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(xp, "SequenceNumber"));
        }
        if (xmlHasChild(xp, "sixml:UsrId")) {
            // UsrId follows the SequenceNumber rule but applies it to child text. Empty text gives
            // 0, "42" gives 42, and non-numeric text throws NumberFormatException.
            m_UsrId = xmlGetChild(xp, "sixml:UsrId").getTextContent().isEmpty() ? 0 : Long.parseLong(xmlGetChild(xp, "sixml:UsrId").getTextContent());
        }
        if (xmlHasChild(xp, "sixml:Amount")) {
            // Structured children are passed whole to their type's XmlNode constructor, which
            // reads their contents.
            m_Amount = new Amount(xmlGetChild(xp, "sixml:Amount"));
        }
        if (xmlHasChild(xp, "sixml:TransactionData")) {
            m_TransactionData = new TransactionData(xmlGetChild(xp, "sixml:TransactionData"));
        }
        if (xmlHasChild(xp, "sixml:MerchantOptionList")) {
            m_MerchantOptionList = new MerchantOptionList(xmlGetChild(xp, "sixml:MerchantOptionList"));
        }
        if (xmlHasChild(xp, "sixml:CustomerData")) {
            m_CustomerData = new CustomerData(xmlGetChild(xp, "sixml:CustomerData"));
        }
        if (xmlHasChild(xp, "sixml:Language")) {
            m_Language = xmlGetChild(xp, "sixml:Language").getTextContent();
        }
        if (xmlHasChild(xp, "sixml:Basket")) {
            m_Basket = new Basket(xmlGetChild(xp, "sixml:Basket"));
        }
        if (xmlHasChild(xp, "sixml:AmountTip")) {
            m_AmountTip = new AmountTip(xmlGetChild(xp, "sixml:AmountTip"));
        }
        if (xmlHasChild(xp, "sixml:LoyaltyCouponList")) {
            m_LoyaltyCouponList = new LoyaltyCouponList(xmlGetChild(xp, "sixml:LoyaltyCouponList"));
        }
        if (xmlHasChild(xp, "sixml:AmountDiscount")) {
            m_AmountDiscount = new AmountDiscount(xmlGetChild(xp, "sixml:AmountDiscount"));
        }
    }

    @Override
    public XmlNode toXmlNode() {
        final XmlNode xp = new XmlNode("sixml:Request");
        xmlSetAttribute(xp, "xmlns:sixml", "http://www.worldline.com/");

        if (m_FunctionGroup != null) {
            xmlSetAttribute(xp, "FunctionGroup", m_FunctionGroup);
        }
        if (m_Function != null) {
            xmlSetAttribute(xp, "Function", m_Function);
        }
        if (m_SequenceNumber != null) {
            xmlSetAttribute(xp, "SequenceNumber", m_SequenceNumber.toString());
        }
        if (m_UsrId != null) {
            // Written with toString, the inverse of the parse above. A UsrId read as 0 from empty
            // text is therefore written back as "0", not as empty text.
            xmlAddChild(xp, "sixml:UsrId", m_UsrId.toString());
        }
        if (m_Amount != null) {
            xmlAddChild(xp, "sixml:Amount", m_Amount);
        }
        if (m_TransactionData != null) {
            xmlAddChild(xp, "sixml:TransactionData", m_TransactionData);
        }
        if (m_MerchantOptionList != null) {
            xmlAddChild(xp, "sixml:MerchantOptionList", m_MerchantOptionList);
        }
        if (m_CustomerData != null) {
            xmlAddChild(xp, "sixml:CustomerData", m_CustomerData);
        }
        if (m_Language != null) {
            xmlAddChild(xp, "sixml:Language", m_Language);
        }
        if (m_Basket != null) {
            xmlAddChild(xp, "sixml:Basket", m_Basket);
        }
        if (m_AmountTip != null) {
            xmlAddChild(xp, "sixml:AmountTip", m_AmountTip);
        }
        if (m_LoyaltyCouponList != null) {
            xmlAddChild(xp, "sixml:LoyaltyCouponList", m_LoyaltyCouponList);
        }
        if (m_AmountDiscount != null) {
            xmlAddChild(xp, "sixml:AmountDiscount", m_AmountDiscount);
        }

        return xp;
    }

    /**
     * Getters return the stored objects themselves, so changes made to them appear in the next
     * toXmlNode output.
     */
    public Amount getAmount() {
        return m_Amount;
    }

    public AmountDiscount getAmountDiscount() {
        return m_AmountDiscount;
    }

    public AmountTip getAmountTip() {
        return m_AmountTip;
    }

    public Basket getBasket() {
        return m_Basket;
    }

    public CustomerData getCustomerData() {
        return m_CustomerData;
    }

    @Override
    public String getFunction() {
        return m_Function;
    }

    @Override
    public String getFunctionGroup() {
        return m_FunctionGroup;
    }

    public String getLanguage() {
        return m_Language;
    }

    public LoyaltyCouponList getLoyaltyCouponList() {
        return m_LoyaltyCouponList;
    }

    public MerchantOptionList getMerchantOptionList() {
        return m_MerchantOptionList;
    }

    @Override
    public Long getSequenceNumber() {
        return m_SequenceNumber;
    }

    public TransactionData getTransactionData() {
        return m_TransactionData;
    }

    public Long getUsrId() {
        return m_UsrId;
    }

    /**
     * Setters store the given reference without copying, and passing null removes the matching
     * element from the output.
     */
    public void setAmount(final Amount Amount) {
        m_Amount = Amount;
    }

    public void setAmountDiscount(final AmountDiscount AmountDiscount) {
        m_AmountDiscount = AmountDiscount;
    }

    public void setAmountTip(final AmountTip AmountTip) {
        m_AmountTip = AmountTip;
    }

    public void setBasket(final Basket Basket) {
        m_Basket = Basket;
    }

    public void setCustomerData(final CustomerData CustomerData) {
        m_CustomerData = CustomerData;
    }

    public void setFunction(final String Function) {
        m_Function = Function;
    }

    public void setFunctionGroup(final String FunctionGroup) {
        m_FunctionGroup = FunctionGroup;
    }

    public void setLanguage(final String Language) {
        m_Language = Language;
    }

    public void setLoyaltyCouponList(final LoyaltyCouponList LoyaltyCouponList) {
        m_LoyaltyCouponList = LoyaltyCouponList;
    }

    public void setMerchantOptionList(final MerchantOptionList MerchantOptionList) {
        m_MerchantOptionList = MerchantOptionList;
    }

    public void setSequenceNumber(final Long SequenceNumber) {
        m_SequenceNumber = SequenceNumber;
    }

    public void setTransactionData(final TransactionData TransactionData) {
        m_TransactionData = TransactionData;
    }

    public void setUsrId(final Long UsrId) {
        m_UsrId = UsrId;
    }
}
