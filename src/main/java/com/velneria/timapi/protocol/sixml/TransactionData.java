/*
 * Holds the optional fields of a sixml:TransactionData element and converts them to and from
 * XmlNode trees. Every field is a nullable wrapper or reference, and null means the value is
 * absent. The XmlNode constructor fills only the fields whose attribute or child element is
 * present, and toXmlNode writes out only the fields that are non-null, so which values are present
 * survives a round trip. Flags are encoded as "1" or "0", numbers as decimal text, and the two
 * dates use fixed patterns. AllowedAppList and AgeToCheck are carried as child elements rather
 * than attributes.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class TransactionData extends SixmlContainer {

    /**
     * The declared order of these fields is not what sets the XML order; toXmlNode writes
     * attributes and children in the order of its own if-blocks.
     */
    private Long m_AcqId;

    private Boolean m_DccAllowed;

    private Boolean m_PartialApprovalAllowed;

    private Boolean m_InstallmentAllowed;

    /**
     * Read and written with the pattern yyyyMMdd'T'HHmmssZ, so parsing and formatting must keep
     * using the same pattern string.
     */
    private TimeDate m_TrxOriginalDate;

    private Long m_EcrSeqCounter;

    private Long m_TransRef;

    private Long m_TransSeq;

    private Long m_ForcePosEntryModes;

    private String m_CardRef;

    private String m_TrmTransRef;

    private String m_AcqTransRef;

    private Long m_Cvc2;

    /**
     * Read and written with the pattern MMyy: a two-digit month followed by a two-digit year, four
     * characters in all.
     */
    private TimeDate m_AppExpirationDate;

    private String m_TransactionReason;

    /**
     * This is the only field holding a nested container; it is serialized as a
     * sixml:AllowedAppList child element, not as an attribute.
     */
    private AllowedAppList m_AllowedAppList;

    private Long m_AllowedAccounts;

    private String m_TokenPan;

    private String m_TokenPanType;

    /**
     * Unlike the other numeric fields, this is stored as the text content of a sixml:AgeToCheck
     * child element.
     */
    private Long m_AgeToCheck;

    private String m_AuthCode;

    private Boolean m_DeferredAuthInd;

    private String m_PhoneAuthCode;

    private Boolean m_MultiCurrencyFlag;

    private Boolean m_TipAllowed;

    private String m_NGVMode;

    private Long m_NGVClearingDelay;

    /**
     * Starts with every field null, and super() is called implicitly, so toXmlNode on a fresh
     * instance yields an empty sixml:TransactionData element.
     */
    public TransactionData() {
        m_AcqId = null;
        m_DccAllowed = null;
        m_PartialApprovalAllowed = null;
        m_InstallmentAllowed = null;
        m_TrxOriginalDate = null;
        m_EcrSeqCounter = null;
        m_TransRef = null;
        m_TransSeq = null;
        m_ForcePosEntryModes = null;
        m_CardRef = null;
        m_TrmTransRef = null;
        m_AcqTransRef = null;
        m_Cvc2 = null;
        m_AppExpirationDate = null;
        m_TransactionReason = null;
        m_AllowedAppList = null;
        m_AllowedAccounts = null;
        m_TokenPan = null;
        m_TokenPanType = null;
        m_AgeToCheck = null;
        m_AuthCode = null;
        m_DeferredAuthInd = null;
        m_PhoneAuthCode = null;
        m_MultiCurrencyFlag = null;
        m_TipAllowed = null;
        m_NGVMode = null;
        m_NGVClearingDelay = null;
    }

    /**
     * Copy constructor; the argument must not be null, because its fields are read directly and a
     * null argument throws NullPointerException when those fields are read.
     */
    public TransactionData(TransactionData transactionData) {
        super(transactionData);
        m_AcqId = null;
        m_DccAllowed = null;
        m_PartialApprovalAllowed = null;
        m_InstallmentAllowed = null;
        m_TrxOriginalDate = null;
        m_EcrSeqCounter = null;
        m_TransRef = null;
        m_TransSeq = null;
        m_ForcePosEntryModes = null;
        m_CardRef = null;
        m_TrmTransRef = null;
        m_AcqTransRef = null;
        m_Cvc2 = null;
        m_AppExpirationDate = null;
        m_TransactionReason = null;
        m_AllowedAppList = null;
        m_AllowedAccounts = null;
        m_TokenPan = null;
        m_TokenPanType = null;
        m_AgeToCheck = null;
        m_AuthCode = null;
        m_DeferredAuthInd = null;
        m_PhoneAuthCode = null;
        m_MultiCurrencyFlag = null;
        m_TipAllowed = null;
        m_NGVMode = null;
        m_NGVClearingDelay = null;
        // Long, Boolean and String values are immutable, so sharing them keeps the copies
        // independent; the two TimeDate fields are assigned by reference, so both instances hold
        // the same TimeDate objects.
        m_AcqId = transactionData.m_AcqId;
        m_DccAllowed = transactionData.m_DccAllowed;
        m_PartialApprovalAllowed = transactionData.m_PartialApprovalAllowed;
        m_InstallmentAllowed = transactionData.m_InstallmentAllowed;
        m_TrxOriginalDate = transactionData.m_TrxOriginalDate;
        m_EcrSeqCounter = transactionData.m_EcrSeqCounter;
        m_TransRef = transactionData.m_TransRef;
        m_TransSeq = transactionData.m_TransSeq;
        m_ForcePosEntryModes = transactionData.m_ForcePosEntryModes;
        m_CardRef = transactionData.m_CardRef;
        m_TrmTransRef = transactionData.m_TrmTransRef;
        m_AcqTransRef = transactionData.m_AcqTransRef;
        m_Cvc2 = transactionData.m_Cvc2;
        m_AppExpirationDate = transactionData.m_AppExpirationDate;
        m_TransactionReason = transactionData.m_TransactionReason;
        // Only the app list is rebuilt through AllowedAppList's own copy constructor; a null
        // source list stays null.
        m_AllowedAppList = transactionData.m_AllowedAppList != null ? new AllowedAppList(transactionData.m_AllowedAppList) : null;
        m_AllowedAccounts = transactionData.m_AllowedAccounts;
        m_TokenPan = transactionData.m_TokenPan;
        m_TokenPanType = transactionData.m_TokenPanType;
        m_AgeToCheck = transactionData.m_AgeToCheck;
        m_AuthCode = transactionData.m_AuthCode;
        m_DeferredAuthInd = transactionData.m_DeferredAuthInd;
        m_PhoneAuthCode = transactionData.m_PhoneAuthCode;
        m_MultiCurrencyFlag = transactionData.m_MultiCurrencyFlag;
        m_TipAllowed = transactionData.m_TipAllowed;
        m_NGVMode = transactionData.m_NGVMode;
        m_NGVClearingDelay = transactionData.m_NGVClearingDelay;
    }

    /**
     * Parses a node with the implicit super() constructor; every field whose attribute or child is
     * missing keeps the null set just below.
     */
    public TransactionData(XmlNode node) {
        m_AcqId = null;
        m_DccAllowed = null;
        m_PartialApprovalAllowed = null;
        m_InstallmentAllowed = null;
        m_TrxOriginalDate = null;
        m_EcrSeqCounter = null;
        m_TransRef = null;
        m_TransSeq = null;
        m_ForcePosEntryModes = null;
        m_CardRef = null;
        m_TrmTransRef = null;
        m_AcqTransRef = null;
        m_Cvc2 = null;
        m_AppExpirationDate = null;
        m_TransactionReason = null;
        m_AllowedAppList = null;
        m_AllowedAccounts = null;
        m_TokenPan = null;
        m_TokenPanType = null;
        m_AgeToCheck = null;
        m_AuthCode = null;
        m_DeferredAuthInd = null;
        m_PhoneAuthCode = null;
        m_MultiCurrencyFlag = null;
        m_TipAllowed = null;
        m_NGVMode = null;
        m_NGVClearingDelay = null;
        // Numeric attributes follow one rule: a present but empty value becomes 0, so AcqId=""
        // gives 0 and AcqId="42" gives 42. A non-numeric value such as "4x", or one outside the
        // long range, makes Long.parseLong throw NumberFormatException, which ends construction.
        if(super.xmlHasAttribute(node, "AcqId")) {
            m_AcqId = !super.xmlGetAttribute(node, "AcqId").isEmpty() ? Long.parseLong(super.xmlGetAttribute(node, "AcqId")) : 0L;
        }
        if(super.xmlHasAttribute(node, "DccAllowed")) {
            // Flag attributes are true only for the exact text "1"; "0", "true" or an empty value
            // all give false, and toXmlNode then writes them back as "0".
            m_DccAllowed = Boolean.valueOf(super.xmlGetAttribute(node, "DccAllowed").equals("1"));
        }
        if(super.xmlHasAttribute(node, "PartialApprovalAllowed")) {
            m_PartialApprovalAllowed = Boolean.valueOf(super.xmlGetAttribute(node, "PartialApprovalAllowed").equals("1"));
        }
        if(super.xmlHasAttribute(node, "InstallmentAllowed")) {
            m_InstallmentAllowed = Boolean.valueOf(super.xmlGetAttribute(node, "InstallmentAllowed").equals("1"));
        }
        if(super.xmlHasAttribute(node, "TrxOriginalDate")) {
            // The pattern here matches the one toXmlNode formats with, so a date that was read in
            // is written back in the same form.
            m_TrxOriginalDate = new TimeDate("yyyyMMdd'T'HHmmssZ", super.xmlGetAttribute(node, "TrxOriginalDate"));
        }
        if(super.xmlHasAttribute(node, "EcrSeqCounter")) {
            m_EcrSeqCounter = !super.xmlGetAttribute(node, "EcrSeqCounter").isEmpty() ? Long.parseLong(super.xmlGetAttribute(node, "EcrSeqCounter")) : 0L;
        }
        if(super.xmlHasAttribute(node, "TransRef")) {
            m_TransRef = !super.xmlGetAttribute(node, "TransRef").isEmpty() ? Long.parseLong(super.xmlGetAttribute(node, "TransRef")) : 0L;
        }
        if(super.xmlHasAttribute(node, "TransSeq")) {
            m_TransSeq = !super.xmlGetAttribute(node, "TransSeq").isEmpty() ? Long.parseLong(super.xmlGetAttribute(node, "TransSeq")) : 0L;
        }
        if(super.xmlHasAttribute(node, "ForcePosEntryModes")) {
            m_ForcePosEntryModes = !super.xmlGetAttribute(node, "ForcePosEntryModes").isEmpty() ? Long.parseLong(super.xmlGetAttribute(node, "ForcePosEntryModes")) : 0L;
        }
        if(super.xmlHasAttribute(node, "CardRef")) {
            // String attributes are stored as read; an empty attribute becomes an empty string,
            // not null, so it is still written out again.
            m_CardRef = super.xmlGetAttribute(node, "CardRef");
        }
        if(super.xmlHasAttribute(node, "TrmTransRef")) {
            m_TrmTransRef = super.xmlGetAttribute(node, "TrmTransRef");
        }
        if(super.xmlHasAttribute(node, "AcqTransRef")) {
            m_AcqTransRef = super.xmlGetAttribute(node, "AcqTransRef");
        }
        if(super.xmlHasAttribute(node, "Cvc2")) {
            // Parsing to Long drops leading zeros: Cvc2="012" is stored as 12 and written back as
            // "12". The same applies to every numeric attribute.
            m_Cvc2 = !super.xmlGetAttribute(node, "Cvc2").isEmpty() ? Long.parseLong(super.xmlGetAttribute(node, "Cvc2")) : 0L;
        }
        if(super.xmlHasAttribute(node, "AppExpirationDate")) {
            m_AppExpirationDate = new TimeDate("MMyy", super.xmlGetAttribute(node, "AppExpirationDate"));
        }
        if(super.xmlHasAttribute(node, "TransactionReason")) {
            m_TransactionReason = super.xmlGetAttribute(node, "TransactionReason");
        }
        // Child elements are looked up by their prefixed name, while attributes are looked up
        // without a prefix.
        if(super.xmlHasChild(node, "sixml:AllowedAppList")) {
            m_AllowedAppList = new AllowedAppList(super.xmlGetChild(node, "sixml:AllowedAppList"));
        }
        if(super.xmlHasAttribute(node, "AllowedAccounts")) {
            m_AllowedAccounts = !super.xmlGetAttribute(node, "AllowedAccounts").isEmpty() ? Long.parseLong(super.xmlGetAttribute(node, "AllowedAccounts")) : 0L;
        }
        if(super.xmlHasAttribute(node, "TokenPan")) {
            m_TokenPan = super.xmlGetAttribute(node, "TokenPan");
        }
        if(super.xmlHasAttribute(node, "TokenPanType")) {
            m_TokenPanType = super.xmlGetAttribute(node, "TokenPanType");
        }
        // Uses the child's text content under the same rule as numeric attributes: empty text
        // gives 0, and "18" gives 18.
        if(super.xmlHasChild(node, "sixml:AgeToCheck")) {
            m_AgeToCheck = !super.xmlGetChild(node, "sixml:AgeToCheck").getTextContent().isEmpty() ? Long.parseLong(super.xmlGetChild(node, "sixml:AgeToCheck").getTextContent()) : 0L;
        }
        if(super.xmlHasAttribute(node, "AuthCode")) {
            m_AuthCode = super.xmlGetAttribute(node, "AuthCode");
        }
        if(super.xmlHasAttribute(node, "DeferredAuthInd")) {
            m_DeferredAuthInd = Boolean.valueOf(super.xmlGetAttribute(node, "DeferredAuthInd").equals("1"));
        }
        if(super.xmlHasAttribute(node, "PhoneAuthCode")) {
            m_PhoneAuthCode = super.xmlGetAttribute(node, "PhoneAuthCode");
        }
        if(super.xmlHasAttribute(node, "MultiCurrencyFlag")) {
            m_MultiCurrencyFlag = Boolean.valueOf(super.xmlGetAttribute(node, "MultiCurrencyFlag").equals("1"));
        }
        if(super.xmlHasAttribute(node, "TipAllowed")) {
            m_TipAllowed = Boolean.valueOf(super.xmlGetAttribute(node, "TipAllowed").equals("1"));
        }
        if(super.xmlHasAttribute(node, "NGVMode")) {
            m_NGVMode = super.xmlGetAttribute(node, "NGVMode");
        }
        if(super.xmlHasAttribute(node, "NGVClearingDelay")) {
            // The last field parsed; it follows the same empty-to-zero numeric rule as AcqId.
            m_NGVClearingDelay = !super.xmlGetAttribute(node, "NGVClearingDelay").isEmpty() ? Long.parseLong(super.xmlGetAttribute(node, "NGVClearingDelay")) : 0L;
        }
    }

    /**
     * Builds a new node on every call, so later changes to this object do not touch nodes that
     * were already returned. A null field adds nothing, which keeps an attribute that was missing
     * on input missing on output.
     */
    public XmlNode toXmlNode() {
        XmlNode node = new XmlNode("sixml:TransactionData");
        if(m_AcqId != null) {
            super.xmlSetAttribute(node, "AcqId", m_AcqId.toString());
        }
        if(m_DccAllowed != null) {
            // True is written as "1" and false as "0", the encoding the XmlNode constructor
            // expects when it reads the flag back.
            super.xmlSetAttribute(node, "DccAllowed", m_DccAllowed.booleanValue() ? "1" : "0");
        }
        if(m_PartialApprovalAllowed != null) {
            super.xmlSetAttribute(node, "PartialApprovalAllowed", m_PartialApprovalAllowed.booleanValue() ? "1" : "0");
        }
        if(m_InstallmentAllowed != null) {
            super.xmlSetAttribute(node, "InstallmentAllowed", m_InstallmentAllowed.booleanValue() ? "1" : "0");
        }
        if(m_TrxOriginalDate != null) {
            // Formats with the same pattern the parser uses; changing one pattern without the
            // other would stop dates from round-tripping.
            super.xmlSetAttribute(node, "TrxOriginalDate", m_TrxOriginalDate.format("yyyyMMdd'T'HHmmssZ"));
        }
        if(m_EcrSeqCounter != null) {
            super.xmlSetAttribute(node, "EcrSeqCounter", m_EcrSeqCounter.toString());
        }
        if(m_TransRef != null) {
            super.xmlSetAttribute(node, "TransRef", m_TransRef.toString());
        }
        if(m_TransSeq != null) {
            super.xmlSetAttribute(node, "TransSeq", m_TransSeq.toString());
        }
        if(m_ForcePosEntryModes != null) {
            super.xmlSetAttribute(node, "ForcePosEntryModes", m_ForcePosEntryModes.toString());
        }
        if(m_CardRef != null) {
            super.xmlSetAttribute(node, "CardRef", m_CardRef);
        }
        if(m_TrmTransRef != null) {
            super.xmlSetAttribute(node, "TrmTransRef", m_TrmTransRef);
        }
        if(m_AcqTransRef != null) {
            super.xmlSetAttribute(node, "AcqTransRef", m_AcqTransRef);
        }
        if(m_Cvc2 != null) {
            super.xmlSetAttribute(node, "Cvc2", m_Cvc2.toString());
        }
        if(m_AppExpirationDate != null) {
            super.xmlSetAttribute(node, "AppExpirationDate", m_AppExpirationDate.format("MMyy"));
        }
        if(m_TransactionReason != null) {
            super.xmlSetAttribute(node, "TransactionReason", m_TransactionReason);
        }
        if(m_AllowedAppList != null) {
            // The list container is added as a child element under its prefixed name, so it is
            // parsed back through xmlHasChild and xmlGetChild rather than as an attribute.
            super.xmlAddChild(node, "sixml:AllowedAppList", m_AllowedAppList);
        }
        if(m_AllowedAccounts != null) {
            super.xmlSetAttribute(node, "AllowedAccounts", m_AllowedAccounts.toString());
        }
        if(m_TokenPan != null) {
            super.xmlSetAttribute(node, "TokenPan", m_TokenPan);
        }
        if(m_TokenPanType != null) {
            super.xmlSetAttribute(node, "TokenPanType", m_TokenPanType);
        }
        if(m_AgeToCheck != null) {
            // Written as a child whose text is the decimal value, for example 18 becomes the text
            // "18", matching how the constructor reads it through getTextContent.
            super.xmlAddChild(node, "sixml:AgeToCheck", m_AgeToCheck.toString());
        }
        if(m_AuthCode != null) {
            super.xmlSetAttribute(node, "AuthCode", m_AuthCode);
        }
        if(m_DeferredAuthInd != null) {
            super.xmlSetAttribute(node, "DeferredAuthInd", m_DeferredAuthInd.booleanValue() ? "1" : "0");
        }
        if(m_PhoneAuthCode != null) {
            super.xmlSetAttribute(node, "PhoneAuthCode", m_PhoneAuthCode);
        }
        if(m_MultiCurrencyFlag != null) {
            super.xmlSetAttribute(node, "MultiCurrencyFlag", m_MultiCurrencyFlag.booleanValue() ? "1" : "0");
        }
        if(m_TipAllowed != null) {
            super.xmlSetAttribute(node, "TipAllowed", m_TipAllowed.booleanValue() ? "1" : "0");
        }
        if(m_NGVMode != null) {
            super.xmlSetAttribute(node, "NGVMode", m_NGVMode);
        }
        if(m_NGVClearingDelay != null) {
            super.xmlSetAttribute(node, "NGVClearingDelay", m_NGVClearingDelay.toString());
        }
        // The node holds only the non-null fields, so an instance built from an empty node gives
        // an element with no attributes or children.
        return node;
    }

    /**
     * The getters return the stored values unchanged; null means the field was neither parsed nor
     * set and will be left out of toXmlNode.
     */
    public Long getAcqId() {
        return m_AcqId;
    }

    public String getAcqTransRef() {
        return m_AcqTransRef;
    }

    public Long getAgeToCheck() {
        return m_AgeToCheck;
    }

    public Long getAllowedAccounts() {
        return m_AllowedAccounts;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it show up in later
     * toXmlNode output and in this object.
     */
    public AllowedAppList getAllowedAppList() {
        return m_AllowedAppList;
    }

    /**
     * Returns the held TimeDate reference; after the copy constructor, a copy and its source hold
     * the same object.
     */
    public TimeDate getAppExpirationDate() {
        return m_AppExpirationDate;
    }

    public String getAuthCode() {
        return m_AuthCode;
    }

    public String getCardRef() {
        return m_CardRef;
    }

    public Long getCvc2() {
        return m_Cvc2;
    }

    public Boolean getDccAllowed() {
        return m_DccAllowed;
    }

    public Boolean getDeferredAuthInd() {
        return m_DeferredAuthInd;
    }

    public Long getEcrSeqCounter() {
        return m_EcrSeqCounter;
    }

    public Long getForcePosEntryModes() {
        return m_ForcePosEntryModes;
    }

    public Boolean getInstallmentAllowed() {
        return m_InstallmentAllowed;
    }

    public Boolean getMultiCurrencyFlag() {
        return m_MultiCurrencyFlag;
    }

    public Long getNGVClearingDelay() {
        return m_NGVClearingDelay;
    }

    public String getNGVMode() {
        return m_NGVMode;
    }

    public Boolean getPartialApprovalAllowed() {
        return m_PartialApprovalAllowed;
    }

    public String getPhoneAuthCode() {
        return m_PhoneAuthCode;
    }

    public Boolean getTipAllowed() {
        return m_TipAllowed;
    }

    public String getTokenPan() {
        return m_TokenPan;
    }

    public String getTokenPanType() {
        return m_TokenPanType;
    }

    public Long getTransRef() {
        return m_TransRef;
    }

    public Long getTransSeq() {
        return m_TransSeq;
    }

    public String getTransactionReason() {
        return m_TransactionReason;
    }

    public String getTrmTransRef() {
        return m_TrmTransRef;
    }

    public TimeDate getTrxOriginalDate() {
        return m_TrxOriginalDate;
    }

    /**
     * The setters store their argument without checks; passing null removes the field from later
     * toXmlNode output.
     */
    public void setAcqId(Long acqId) {
        m_AcqId = acqId;
    }


    public void setAcqTransRef(String acqTransRef) {
        m_AcqTransRef = acqTransRef;
    }


    public void setAgeToCheck(Long ageToCheck) {
        m_AgeToCheck = ageToCheck;
    }


    public void setAllowedAccounts(Long allowedAccounts) {
        m_AllowedAccounts = allowedAccounts;
    }


    /**
     * Stores the given list by reference; only the copy constructor makes a separate list.
     */
    public void setAllowedAppList(AllowedAppList allowedAppList) {
        m_AllowedAppList = allowedAppList;
    }


    public void setAppExpirationDate(TimeDate appExpirationDate) {
        m_AppExpirationDate = appExpirationDate;
    }


    public void setAuthCode(String authCode) {
        m_AuthCode = authCode;
    }


    public void setCardRef(String cardRef) {
        m_CardRef = cardRef;
    }


    /**
     * A Long cannot keep leading zeros, so a value set here is written without them.
     */
    public void setCvc2(Long cvc2) {
        m_Cvc2 = cvc2;
    }


    public void setDccAllowed(Boolean dccAllowed) {
        m_DccAllowed = dccAllowed;
    }


    public void setDeferredAuthInd(Boolean deferredAuthInd) {
        m_DeferredAuthInd = deferredAuthInd;
    }


    public void setEcrSeqCounter(Long ecrSeqCounter) {
        m_EcrSeqCounter = ecrSeqCounter;
    }


    public void setForcePosEntryModes(Long forcePosEntryModes) {
        m_ForcePosEntryModes = forcePosEntryModes;
    }


    public void setInstallmentAllowed(Boolean installmentAllowed) {
        m_InstallmentAllowed = installmentAllowed;
    }


    public void setMultiCurrencyFlag(Boolean multiCurrencyFlag) {
        m_MultiCurrencyFlag = multiCurrencyFlag;
    }


    /**
     * The delay is written as plain decimal text with no unit added.
     */
    public void setNGVClearingDelay(Long nGVClearingDelay) {
        m_NGVClearingDelay = nGVClearingDelay;
    }


    public void setNGVMode(String nGVMode) {
        m_NGVMode = nGVMode;
    }


    public void setPartialApprovalAllowed(Boolean partialApprovalAllowed) {
        m_PartialApprovalAllowed = partialApprovalAllowed;
    }


    public void setPhoneAuthCode(String phoneAuthCode) {
        m_PhoneAuthCode = phoneAuthCode;
    }


    public void setTipAllowed(Boolean tipAllowed) {
        m_TipAllowed = tipAllowed;
    }


    public void setTokenPan(String tokenPan) {
        m_TokenPan = tokenPan;
    }


    public void setTokenPanType(String tokenPanType) {
        m_TokenPanType = tokenPanType;
    }


    public void setTransRef(Long transRef) {
        m_TransRef = transRef;
    }


    public void setTransSeq(Long transSeq) {
        m_TransSeq = transSeq;
    }


    public void setTransactionReason(String transactionReason) {
        m_TransactionReason = transactionReason;
    }


    public void setTrmTransRef(String trmTransRef) {
        m_TrmTransRef = trmTransRef;
    }


    /**
     * The date given here is later formatted with the yyyyMMdd'T'HHmmssZ pattern when the node is
     * built.
     */
    public void setTrxOriginalDate(TimeDate trxOriginalDate) {
        m_TrxOriginalDate = trxOriginalDate;
    }

}
