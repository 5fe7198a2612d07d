/*
 * Holds the optional result fields of one transaction and converts them to and from a
 * sixml:TransactionInformation XML element. The XmlNode constructor sets a field only when its
 * attribute or child element is present, and toXmlNode writes back only non-null fields, so null
 * means absent in both directions. Numbers travel as decimal text and booleans as "1" or "0". The
 * timestamp goes through one fixed pattern. SignatureInformation and AgeCheckResult are child
 * elements rather than attributes. Getters and setters give direct access with no checks.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Every field starts as null, which toXmlNode reads as "leave out"; boxed types keep a zero value
 * distinct from an absent one.
 */
public class TransactionInformation extends SixmlContainer {

    private Integer m_PosEntryMode = null;
    private String m_Cvm = null;
    private String m_MerchantAction = null;
    private String m_AuthCode = null;
    private TimeDate m_TimeStamp = null;
    private Long m_TransRef = null;
    private Long m_TransSeq = null;
    private Long m_AcqId = null;
    private String m_TrmTransRef = null;
    private String m_AcqTransRef = null;
    private Long m_EcrSeqCounter = null;
    private SignatureInformation m_SignatureInformation = null;
    private String m_OmnichannelPaymentId = null;
    private String m_SchemeTrxId = null;
    private Integer m_AgeCheckResult = null;
    private String m_Cardholder = null;
    private String m_ClientIdentifier = null;
    private String m_AccountNumber = null;
    private Long m_PersonOid = null;
    private String m_CardId = null;
    private Boolean m_NGVUsedFlag = null;

    public TransactionInformation() {
        super();
    }

    /**
     * Copies each field. SignatureInformation alone is rebuilt through its own copy constructor,
     * so the copy can alter that nested object without touching the source. The TimeDate instance
     * is shared by reference between both objects.
     */
    public TransactionInformation(TransactionInformation other) {
        super(other);
        m_PosEntryMode = other.m_PosEntryMode;
        m_Cvm = other.m_Cvm;
        m_MerchantAction = other.m_MerchantAction;
        m_AuthCode = other.m_AuthCode;
        m_TimeStamp = other.m_TimeStamp;
        m_TransRef = other.m_TransRef;
        m_TransSeq = other.m_TransSeq;
        m_AcqId = other.m_AcqId;
        m_TrmTransRef = other.m_TrmTransRef;
        m_AcqTransRef = other.m_AcqTransRef;
        m_EcrSeqCounter = other.m_EcrSeqCounter;
        m_SignatureInformation = other.m_SignatureInformation != null ? new SignatureInformation(other.m_SignatureInformation) : null;
        m_OmnichannelPaymentId = other.m_OmnichannelPaymentId;
        m_SchemeTrxId = other.m_SchemeTrxId;
        m_AgeCheckResult = other.m_AgeCheckResult;
        m_Cardholder = other.m_Cardholder;
        m_ClientIdentifier = other.m_ClientIdentifier;
        m_AccountNumber = other.m_AccountNumber;
        m_PersonOid = other.m_PersonOid;
        m_CardId = other.m_CardId;
        m_NGVUsedFlag = other.m_NGVUsedFlag;
    }

    /**
     * A numeric value that is present but empty becomes 0, so PosEntryMode="" reads as 0 and is
     * later written as "0". Non-numeric text, or a value outside the int or long range, makes
     * parseInt or parseLong throw NumberFormatException and aborts construction.
     */
    public TransactionInformation(XmlNode xml) {
        super();
        if (xmlHasAttribute(xml, "PosEntryMode")) {
            m_PosEntryMode = !xmlGetAttribute(xml, "PosEntryMode").isEmpty() ? Integer.parseInt(xmlGetAttribute(xml, "PosEntryMode")) : 0;
        }

        if (xmlHasAttribute(xml, "Cvm")) {
            m_Cvm = xmlGetAttribute(xml, "Cvm");
        }

        if (xmlHasAttribute(xml, "MerchantAction")) {
            m_MerchantAction = xmlGetAttribute(xml, "MerchantAction");
        }

        if (xmlHasAttribute(xml, "AuthCode")) {
            m_AuthCode = xmlGetAttribute(xml, "AuthCode");
        }

        if (xmlHasAttribute(xml, "TimeStamp")) {
            // Parsed with the same pattern string that toXmlNode formats with, so the attribute is
            // read and written in one layout.
            m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(xml, "TimeStamp"));
        }

        if (xmlHasAttribute(xml, "TransRef")) {
            m_TransRef = !xmlGetAttribute(xml, "TransRef").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "TransRef")) : 0;
        }

        if (xmlHasAttribute(xml, "TransSeq")) {
            m_TransSeq = !xmlGetAttribute(xml, "TransSeq").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "TransSeq")) : 0;
        }

        if (xmlHasAttribute(xml, "AcqId")) {
            m_AcqId = !xmlGetAttribute(xml, "AcqId").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "AcqId")) : 0;
        }

        if (xmlHasAttribute(xml, "TrmTransRef")) {
            m_TrmTransRef = xmlGetAttribute(xml, "TrmTransRef");
        }

        if (xmlHasAttribute(xml, "AcqTransRef")) {
            m_AcqTransRef = xmlGetAttribute(xml, "AcqTransRef");
        }

        if (xmlHasAttribute(xml, "EcrSeqCounter")) {
            m_EcrSeqCounter = !xmlGetAttribute(xml, "EcrSeqCounter").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "EcrSeqCounter")) : 0;
        }

        // Read from a child element rather than an attribute, and handed whole to
        // SignatureInformation's own XmlNode constructor.
        if (xmlHasChild(xml, "sixml:SignatureInformation")) {
            m_SignatureInformation = new SignatureInformation(xmlGetChild(xml, "sixml:SignatureInformation"));
        }

        if (xmlHasAttribute(xml, "OmnichannelPaymentId")) {
            m_OmnichannelPaymentId = xmlGetAttribute(xml, "OmnichannelPaymentId");
        }

        if (xmlHasAttribute(xml, "SchemeTrxId")) {
            m_SchemeTrxId = xmlGetAttribute(xml, "SchemeTrxId");
        }

        // Taken from the child element's text content rather than an attribute; empty text gives
        // 0, as with the numeric attributes.
        if (xmlHasChild(xml, "sixml:AgeCheckResult")) {
            m_AgeCheckResult = !xmlGetChild(xml, "sixml:AgeCheckResult").getTextContent().isEmpty() ? Integer.parseInt(xmlGetChild(xml, "sixml:AgeCheckResult").getTextContent()) : 0;
        }

        if (xmlHasAttribute(xml, "Cardholder")) {
            m_Cardholder = xmlGetAttribute(xml, "Cardholder");
        }

        if (xmlHasAttribute(xml, "ClientIdentifier")) {
            m_ClientIdentifier = xmlGetAttribute(xml, "ClientIdentifier");
        }

        if (xmlHasAttribute(xml, "AccountNumber")) {
            m_AccountNumber = xmlGetAttribute(xml, "AccountNumber");
        }

        if (xmlHasAttribute(xml, "PersonOid")) {
            m_PersonOid = !xmlGetAttribute(xml, "PersonOid").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "PersonOid")) : 0;
        }

        if (xmlHasAttribute(xml, "CardId")) {
            m_CardId = xmlGetAttribute(xml, "CardId");
        }

        // Only the exact text "1" gives true; "0", "true" or any other value gives false, so a
        // present attribute never leaves the field null.
        if (xmlHasAttribute(xml, "NGVUsedFlag")) {
            m_NGVUsedFlag = xmlGetAttribute(xml, "NGVUsedFlag").equals("1");
        }
    }

    @Override
    public XmlNode toXmlNode() {
        // Builds a fresh element on each call and skips every null field, so an object with
        // nothing set yields a bare sixml:TransactionInformation element.
        XmlNode response = new XmlNode("sixml:TransactionInformation");
        if (m_PosEntryMode != null) {
            xmlSetAttribute(response, "PosEntryMode", m_PosEntryMode.toString());
        }

        if (m_Cvm != null) {
            xmlSetAttribute(response, "Cvm", m_Cvm);
        }

        if (m_MerchantAction != null) {
            xmlSetAttribute(response, "MerchantAction", m_MerchantAction);
        }

        if (m_AuthCode != null) {
            xmlSetAttribute(response, "AuthCode", m_AuthCode);
        }

        if (m_TimeStamp != null) {
            // Uses the same pattern the XML constructor parses with, keeping both directions in
            // step.
            xmlSetAttribute(response, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
        }

        if (m_TransRef != null) {
            xmlSetAttribute(response, "TransRef", m_TransRef.toString());
        }

        if (m_TransSeq != null) {
            xmlSetAttribute(response, "TransSeq", m_TransSeq.toString());
        }

        if (m_AcqId != null) {
            xmlSetAttribute(response, "AcqId", m_AcqId.toString());
        }

        if (m_TrmTransRef != null) {
            xmlSetAttribute(response, "TrmTransRef", m_TrmTransRef);
        }

        if (m_AcqTransRef != null) {
            xmlSetAttribute(response, "AcqTransRef", m_AcqTransRef);
        }

        if (m_EcrSeqCounter != null) {
            xmlSetAttribute(response, "EcrSeqCounter", m_EcrSeqCounter.toString());
        }

        if (m_SignatureInformation != null) {
            // Passed as the object itself, so the child element comes from SignatureInformation,
            // mirroring how the constructor reads it from a child.
            xmlAddChild(response, "sixml:SignatureInformation", m_SignatureInformation);
        }

        if (m_OmnichannelPaymentId != null) {
            xmlSetAttribute(response, "OmnichannelPaymentId", m_OmnichannelPaymentId);
        }

        if (m_SchemeTrxId != null) {
            xmlSetAttribute(response, "SchemeTrxId", m_SchemeTrxId);
        }

        if (m_AgeCheckResult != null) {
            // Written as element text rather than an attribute. For example, 3 becomes a
            // sixml:AgeCheckResult child with text "3", which the constructor reads back through
            // getTextContent.
            xmlAddChild(response, "sixml:AgeCheckResult", m_AgeCheckResult.toString());
        }

        if (m_Cardholder != null) {
            xmlSetAttribute(response, "Cardholder", m_Cardholder);
        }

        if (m_ClientIdentifier != null) {
            xmlSetAttribute(response, "ClientIdentifier", m_ClientIdentifier);
        }

        if (m_AccountNumber != null) {
            xmlSetAttribute(response, "AccountNumber", m_AccountNumber);
        }

        if (m_PersonOid != null) {
            xmlSetAttribute(response, "PersonOid", m_PersonOid.toString());
        }

        if (m_CardId != null) {
            xmlSetAttribute(response, "CardId", m_CardId);
        }

        if (m_NGVUsedFlag != null) {
            // "1" and "0" are the forms that the constructor's comparison with "1" maps back to
            // true and false exactly.
            xmlSetAttribute(response, "NGVUsedFlag", m_NGVUsedFlag ? "1" : "0");
        }

        return response;
    }

    /**
     * Each getter returns the stored value as is: null when the value was never set or was absent
     * from the parsed XML.
     */
    public String getAccountNumber() {
        return m_AccountNumber;
    }

    public Long getAcqId() {
        return m_AcqId;
    }

    public String getAcqTransRef() {
        return m_AcqTransRef;
    }

    public Integer getAgeCheckResult() {
        return m_AgeCheckResult;
    }

    public String getAuthCode() {
        return m_AuthCode;
    }

    public String getCardId() {
        return m_CardId;
    }

    public String getCardholder() {
        return m_Cardholder;
    }

    public String getClientIdentifier() {
        return m_ClientIdentifier;
    }

    public String getCvm() {
        return m_Cvm;
    }

    public Long getEcrSeqCounter() {
        return m_EcrSeqCounter;
    }

    public String getMerchantAction() {
        return m_MerchantAction;
    }

    public Boolean getNGVUsedFlag() {
        return m_NGVUsedFlag;
    }

    public String getOmnichannelPaymentId() {
        return m_OmnichannelPaymentId;
    }

    public Long getPersonOid() {
        return m_PersonOid;
    }

    public Integer getPosEntryMode() {
        return m_PosEntryMode;
    }

    public String getSchemeTrxId() {
        return m_SchemeTrxId;
    }

    public SignatureInformation getSignatureInformation() {
        return m_SignatureInformation;
    }

    public TimeDate getTimeStamp() {
        return m_TimeStamp;
    }

    public Long getTransRef() {
        return m_TransRef;
    }

    public Long getTransSeq() {
        return m_TransSeq;
    }

    public String getTrmTransRef() {
        return m_TrmTransRef;
    }

    /**
     * Setters store the argument without checks; passing null removes the value from the next
     * toXmlNode output.
     */
    public void setAccountNumber(String accountNumber) {
        m_AccountNumber = accountNumber;
    }

    public void setAcqId(Long acqId) {
        m_AcqId = acqId;
    }

    public void setAcqTransRef(String acqTransRef) {
        m_AcqTransRef = acqTransRef;
    }

    public void setAgeCheckResult(Integer ageCheckResult) {
        m_AgeCheckResult = ageCheckResult;
    }

    public void setAuthCode(String authCode) {
        m_AuthCode = authCode;
    }

    public void setCardId(String cardId) {
        m_CardId = cardId;
    }

    public void setCardholder(String cardholder) {
        m_Cardholder = cardholder;
    }

    public void setClientIdentifier(String clientIdentifier) {
        m_ClientIdentifier = clientIdentifier;
    }

    public void setCvm(String cvm) {
        m_Cvm = cvm;
    }

    public void setEcrSeqCounter(Long ecrSeqCounter) {
        m_EcrSeqCounter = ecrSeqCounter;
    }

    public void setMerchantAction(String merchantAction) {
        m_MerchantAction = merchantAction;
    }

    public void setNGVUsedFlag(Boolean NGVUsedFlag) {
        m_NGVUsedFlag = NGVUsedFlag;
    }

    public void setOmnichannelPaymentId(String omnichannelPaymentId) {
        m_OmnichannelPaymentId = omnichannelPaymentId;
    }

    public void setPersonOid(Long personOid) {
        m_PersonOid = personOid;
    }

    public void setPosEntryMode(Integer posEntryMode) {
        m_PosEntryMode = posEntryMode;
    }

    public void setSchemeTrxId(String schemeTrxId) {
        m_SchemeTrxId = schemeTrxId;
    }

    /**
     * The object is stored by reference, not copied, so later changes to it show up here; only the
     * copy constructor makes a separate SignatureInformation.
     */
    public void setSignatureInformation(SignatureInformation signatureInformation) {
        m_SignatureInformation = signatureInformation;
    }

    public void setTimeStamp(TimeDate timeStamp) {
        m_TimeStamp = timeStamp;
    }

    public void setTransRef(Long transRef) {
        m_TransRef = transRef;
    }

    public void setTransSeq(Long transSeq) {
        m_TransSeq = transSeq;
    }

    public void setTrmTransRef(String trmTransRef) {
        m_TrmTransRef = trmTransRef;
    }

}
