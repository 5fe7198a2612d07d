package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Notification informing about an amount adjustment.
 */
public class Notification_AmtAdjustment extends SixmlMessage {

    /** The amount. */
    private Amount m_Amount;

    /** The amount discount. */
    private AmountDiscount m_AmountDiscount;

    /** The function. */
    private String m_Function;

    /** The group name of the function. */
    private String m_FunctionGroup;

    /** The list of loyalty coupons. */
    private LoyaltyCouponList m_LoyaltyCouponList;

    /** The provided loyalty information. */
    private LoyaltyInformationList m_LoyaltyInformationList;

    /**
     * Creates an empty instance.
     */
    public Notification_AmtAdjustment() {
        super();
        m_FunctionGroup = null;
        m_Function = null;
        m_Amount = null;
        m_LoyaltyCouponList = null;
        m_AmountDiscount = null;
        m_LoyaltyInformationList = null;

        // Preset identity: a new instance has FunctionGroup "FinTransaction" and Function
        // "AmtAdjustment". Setting either to null drops that attribute from toXmlNode.
        setFunctionGroup("FinTransaction");
        setFunction("AmtAdjustment");
    }

    /**
     * Creates an instance based on a previously existing instance.
     * @param source The existing instance.
     */
    public Notification_AmtAdjustment(
            final Notification_AmtAdjustment source) {
        super(source);
        m_FunctionGroup = source.m_FunctionGroup;
        m_Function = source.m_Function;
        // Each nested object is rebuilt through its own copy constructor instead of sharing the
        // source's reference. A null part stays null.
        m_Amount = source.m_Amount != null ? new Amount(source.m_Amount) : null;
        m_LoyaltyCouponList = source.m_LoyaltyCouponList != null ? new LoyaltyCouponList(source.m_LoyaltyCouponList) : null;
        m_AmountDiscount = source.m_AmountDiscount != null ? new AmountDiscount(source.m_AmountDiscount) : null;
        m_LoyaltyInformationList = source.m_LoyaltyInformationList != null ? new LoyaltyInformationList(source.m_LoyaltyInformationList) : null;
    }

    /**
     * Creates an instance based on an XML node.
     * @param xmlNode The XML structure.
     */
    public Notification_AmtAdjustment(
            final XmlNode xmlNode) {

        // No defaults are applied when parsing. A node lacking FunctionGroup or Function leaves
        // that field null, unlike the no-argument constructor.
        if (xmlHasAttribute(xmlNode, "FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
        }
        if (xmlHasAttribute(xmlNode, "Function")) {
            m_Function = xmlGetAttribute(xmlNode, "Function");
        }
        // All four children are optional. One missing from the node leaves its field null, and
        // toXmlNode then omits it too, so absence survives a parse-and-write round trip.
        if (xmlHasChild(xmlNode, "sixml:Amount")) {
            m_Amount = new Amount(xmlGetChild(xmlNode, "sixml:Amount"));
        }
        if (xmlHasChild(xmlNode, "sixml:LoyaltyCouponList")) {
            m_LoyaltyCouponList = new LoyaltyCouponList(xmlGetChild(xmlNode, "sixml:LoyaltyCouponList"));
        }
        if (xmlHasChild(xmlNode, "sixml:AmountDiscount")) {
            m_AmountDiscount = new AmountDiscount(xmlGetChild(xmlNode, "sixml:AmountDiscount"));
        }
        if (xmlHasChild(xmlNode, "sixml:LoyaltyInformationList")) {
            m_LoyaltyInformationList = new LoyaltyInformationList(xmlGetChild(xmlNode, "sixml:LoyaltyInformationList"));
        }
    }

    @Override
    public XmlNode toXmlNode() {
        final XmlNode xmlElem = new XmlNode("sixml:Notification");
        // The namespace declaration is always written, even when every other field is null.
        xmlSetAttribute(xmlElem, "xmlns:sixml", "http://www.worldline.com/");
        if (m_FunctionGroup != null) {
            xmlSetAttribute(xmlElem, "FunctionGroup", m_FunctionGroup);
        }
        if (m_Function != null) {
            xmlSetAttribute(xmlElem, "Function", m_Function);
        }
        // Children are emitted in this fixed order: amount, coupon list, discount, loyalty
        // information. This differs from the field declarations, and moving a block changes the
        // element order in the output.
        if (m_Amount != null) {
            xmlAddChild(xmlElem, "sixml:Amount", m_Amount);
        }
        if (m_LoyaltyCouponList != null) {
            xmlAddChild(xmlElem, "sixml:LoyaltyCouponList", m_LoyaltyCouponList);
        }
        if (m_AmountDiscount != null) {
            xmlAddChild(xmlElem, "sixml:AmountDiscount", m_AmountDiscount);
        }
        if (m_LoyaltyInformationList != null) {
            xmlAddChild(xmlElem, "sixml:LoyaltyInformationList", m_LoyaltyInformationList);
        }
        return xmlElem;
    }

    /**
     * Returns the amount.
     * @return The amount.
     */
    public Amount getAmount() {
        return m_Amount;
    }

    /**
     * Returns the amount discount.
     * @return The amount discount.
     */
    public AmountDiscount getAmountDiscount() {
        return m_AmountDiscount;
    }

    @Override
    public String getFunction() {
        return m_Function;
    }

    @Override
    public String getFunctionGroup() {
        return m_FunctionGroup;
    }

    /**
     * Returns the loyalty coupon list.
     * @return The loyalty coupon list.
     */
    public LoyaltyCouponList getLoyaltyCouponList() {
        return m_LoyaltyCouponList;
    }

    /**
     * Returns the loyalty information list.
     * @return The loyalty information list.
     */
    public LoyaltyInformationList getLoyaltyInformationList() {
        return m_LoyaltyInformationList;
    }

    /**
     * Sets the amount.
     * @param amount The amount to set.
     */
    public void setAmount(
            final Amount amount) {
        // Stores the reference as given. Later changes to the passed object show up in this
        // message, unlike with the copy constructor.
        this.m_Amount = amount;
    }

    /**
     * Sets the amount discount.
     * @param amountDiscount The amount discount to set.
     */
    public void setAmountDiscount(
            final AmountDiscount amountDiscount) {
        this.m_AmountDiscount = amountDiscount;
    }

    /**
     * Sets the function.
     * @param function The function to set.
     */
    public void setFunction(
            final String function) {
        this.m_Function = function;
    }

    /**
     * Sets the function group.
     * @param functionGroup The function group to set.
     */
    public void setFunctionGroup(
            final String functionGroup) {
        this.m_FunctionGroup = functionGroup;
    }

    /**
     * Sets the loyalty coupon list.
     * @param loyaltyCouponList The loyalty coupon list to set.
     */
    public void setLoyaltyCouponList(
            final LoyaltyCouponList loyaltyCouponList) {
        this.m_LoyaltyCouponList = loyaltyCouponList;
    }

    /**
     * Sets the loyalty information list.
     * @param loyaltyInformationList The loyalty information list to set.
     */
    public void setLoyaltyInformationList(
            final LoyaltyInformationList loyaltyInformationList) {
        this.m_LoyaltyInformationList = loyaltyInformationList;
    }

    /**
     * Internal factory class.
     */
    public static class Factory implements SixmlMessageFactories.Factory {

        @Override
        public SixmlMessage createMessage(
                final XmlNode xmlNode) {
            // Parses the node into this type. See the XML constructor for how missing attributes
            // and children are handled.
            return new Notification_AmtAdjustment(xmlNode);
        }
    }

}
