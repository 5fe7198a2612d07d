/*
 * Holds the attributes and child elements of a sixml:CardData XML element and converts them in
 * both directions. The XmlNode constructor reads each attribute or child that is present into a
 * nullable field and leaves absent ones null. toXmlNode writes back only the non-null fields, so a
 * parsed element comes back out with the same set of attributes. Nested data is handed to
 * CardTrackData, LoyaltyInformationList and CertificatonDataList, which each build from and emit
 * their own child nodes. The copy constructor, getters and setters all work on the same private
 * fields, and the getter hands out the track-data list by reference.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.ConversionHelper;
import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

/**
 * XML : CardData
 */
public class CardData extends SixmlContainer {

    /**
     * Creates a deep copy of the given CardData object
     *
     * @param orig The CardData object to be copied
     */
    public CardData(CardData orig) {
        // The base container's state is copied first, because Java requires the super call before
        // any field assignment.
        super(orig);

        // Strings, boxed numbers and the TimeDate are assigned by reference, while the two byte
        // arrays are cloned. Nested containers are rebuilt through their own copy constructors. As
        // a result, changing the copy's byte arrays or track list leaves the original's untouched.
        m_PosEntryMode = orig.m_PosEntryMode;
        m_Aid = orig.m_Aid;
        m_Acc = orig.m_Acc;
        // A null array stays null instead of failing on clone().
        m_Asrpd = (orig.m_Asrpd != null) ? orig.m_Asrpd.clone() : null;
        m_Cardholder = orig.m_Cardholder;
        m_CardNumber = orig.m_CardNumber;
        m_CardNumberPrintable = orig.m_CardNumberPrintable;
        m_CardNumberPrintableCardholder = orig.m_CardNumberPrintableCardholder;
        m_CardNumberEnc = (orig.m_CardNumberEnc != null) ? orig.m_CardNumberEnc.clone() : null;
        m_CardNumberEncKeyIndex = orig.m_CardNumberEncKeyIndex;
        m_CardExpiryDate = orig.m_CardExpiryDate;
        m_CardProductType = orig.m_CardProductType;
        m_BrandName = orig.m_BrandName;
        m_TenderName = orig.m_TenderName;
        m_CardRef = orig.m_CardRef;
        m_CardCountryCode = orig.m_CardCountryCode;
        m_TerminalCountryCode = orig.m_TerminalCountryCode;
        m_Uid = orig.m_Uid;
        // Each track entry is copied one by one into this object's own list. A null entry is kept
        // as null, so the copy has the same size and positions as the original.
        for (CardTrackData list_elem : orig.m_CardTrackData) {
            m_CardTrackData.add((list_elem != null) ? new CardTrackData(list_elem) : null);
        }
        // A null loyalty list stays null; otherwise LoyaltyInformationList's copy constructor
        // produces a separate instance.
        m_LoyaltyInformationList = (orig.m_LoyaltyInformationList != null) ? new LoyaltyInformationList(orig.m_LoyaltyInformationList) : null;
        m_AccountType = orig.m_AccountType;
        m_EmvPar = orig.m_EmvPar;
        m_TokenPan = orig.m_TokenPan;
        m_TokenPanType = orig.m_TokenPanType;
        m_Language = orig.m_Language;
        m_ProcessingDisposition = orig.m_ProcessingDisposition;
        m_CardType = orig.m_CardType;
        m_CertificatonDataList = (orig.m_CertificatonDataList != null) ? new CertificatonDataList(orig.m_CertificatonDataList) : null;
    }

    /**
     * All fields stay null and the track list stays empty, so toXmlNode on a fresh instance yields
     * a bare sixml:CardData element with no attributes or children.
     */
    public CardData() {
    }

    /**
     * Parses an element into fields, reading only the attributes and children that exist, so
     * missing ones stay null. The implicit super() here runs the no-argument base constructor.
     */
    public CardData(XmlNode node) {

        // An empty numeric attribute becomes 0 rather than null: PosEntryMode="" yields 0, which
        // toXmlNode later writes as "0". Non-numeric text makes Integer.parseInt throw
        // NumberFormatException, and that exception escapes this constructor.
        if (xmlHasAttribute(node, "PosEntryMode")) {
            m_PosEntryMode = (xmlGetAttribute(node, "PosEntryMode").isEmpty()) ? 0 : Integer.parseInt(xmlGetAttribute(node, "PosEntryMode"));
        }
        if (xmlHasAttribute(node, "Aid")) {
            // String attributes are stored exactly as read, including an empty string, unlike the
            // numeric ones, which map empty text to 0.
            m_Aid = xmlGetAttribute(node, "Aid");
        }
        if (xmlHasAttribute(node, "Acc")) {
            m_Acc = xmlGetAttribute(node, "Acc");
        }
        if (xmlHasAttribute(node, "Asrpd")) {
            // The attribute text is turned into bytes by ConversionHelper.hexStringToByte;
            // toXmlNode reverses this with byteToHexString.
            m_Asrpd = ConversionHelper.hexStringToByte(xmlGetAttribute(node, "Asrpd"));
        }
        if (xmlHasAttribute(node, "Cardholder")) {
            m_Cardholder = xmlGetAttribute(node, "Cardholder");
        }
        if (xmlHasAttribute(node, "CardNumber")) {
            m_CardNumber = xmlGetAttribute(node, "CardNumber");
        }
        if (xmlHasAttribute(node, "CardNumberPrintable")) {
            m_CardNumberPrintable = xmlGetAttribute(node, "CardNumberPrintable");
        }
        if (xmlHasAttribute(node, "CardNumberPrintableCardholder")) {
            m_CardNumberPrintableCardholder = xmlGetAttribute(node, "CardNumberPrintableCardholder");
        }
        if (xmlHasAttribute(node, "CardNumberEnc")) {
            m_CardNumberEnc = ConversionHelper.hexStringToByte(xmlGetAttribute(node, "CardNumberEnc"));
        }
        if (xmlHasAttribute(node, "CardNumberEncKeyIndex")) {
            // Parsed as a long, with the same empty-to-0 rule as PosEntryMode.
            m_CardNumberEncKeyIndex = (xmlGetAttribute(node, "CardNumberEncKeyIndex").isEmpty()) ? 0 : Long.parseLong(xmlGetAttribute(node, "CardNumberEncKeyIndex"));
        }
        if (xmlHasAttribute(node, "CardExpiryDate")) {
            // Parsed with the "MMyy" pattern, the same pattern toXmlNode uses for output. Changing
            // one without the other means a parsed date is no longer written back in the form it
            // was read.
            m_CardExpiryDate = new TimeDate("MMyy", xmlGetAttribute(node, "CardExpiryDate"));
        }
        if (xmlHasAttribute(node, "CardProductType")) {
            m_CardProductType = xmlGetAttribute(node, "CardProductType");
        }
        if (xmlHasAttribute(node, "BrandName")) {
            m_BrandName = xmlGetAttribute(node, "BrandName");
        }
        if (xmlHasAttribute(node, "TenderName")) {
            m_TenderName = xmlGetAttribute(node, "TenderName");
        }
        if (xmlHasAttribute(node, "CardRef")) {
            m_CardRef = xmlGetAttribute(node, "CardRef");
        }
        if (xmlHasAttribute(node, "CardCountryCode")) {
            // Both country codes follow the empty-to-0 rule. Text that is not a number, or is
            // outside the long range, makes Long.parseLong throw.
            m_CardCountryCode = (xmlGetAttribute(node, "CardCountryCode").isEmpty()) ? 0 : Long.parseLong(xmlGetAttribute(node, "CardCountryCode"));
        }
        if (xmlHasAttribute(node, "TerminalCountryCode")) {
            m_TerminalCountryCode = (xmlGetAttribute(node, "TerminalCountryCode").isEmpty()) ? 0 : Long.parseLong(xmlGetAttribute(node, "TerminalCountryCode"));
        }
        if (xmlHasAttribute(node, "Uid")) {
            m_Uid = xmlGetAttribute(node, "Uid");
        }
        // Every sixml:CardTrackData child becomes one list entry, in the order xmlGetChildren
        // returns them. With no such children the list stays empty rather than null.
        final List<XmlNode> listCardTrackData = xmlGetChildren(node, "sixml:CardTrackData");
        for (XmlNode list_node : listCardTrackData) {
            m_CardTrackData.add(new CardTrackData(list_node));
        }
        // A single child is taken through xmlGetChild and parsed by LoyaltyInformationList's own
        // XmlNode constructor.
        if (xmlHasChild(node, "sixml:LoyaltyInformationList")) {
            m_LoyaltyInformationList = new LoyaltyInformationList(xmlGetChild(node, "sixml:LoyaltyInformationList"));
        }
        if (xmlHasAttribute(node, "AccountType")) {
            m_AccountType = xmlGetAttribute(node, "AccountType");
        }
        if (xmlHasAttribute(node, "EmvPar")) {
            m_EmvPar = xmlGetAttribute(node, "EmvPar");
        }
        if (xmlHasAttribute(node, "TokenPan")) {
            m_TokenPan = xmlGetAttribute(node, "TokenPan");
        }
        if (xmlHasAttribute(node, "TokenPanType")) {
            m_TokenPanType = xmlGetAttribute(node, "TokenPanType");
        }
        if (xmlHasChild(node, "sixml:Language")) {
            // Language comes from the text of a child element, not from an attribute, and
            // toXmlNode writes it back the same way as a child.
            m_Language = xmlGetChild(node, "sixml:Language").getTextContent();
        }
        if (xmlHasAttribute(node, "ProcessingDisposition")) {
            m_ProcessingDisposition = xmlGetAttribute(node, "ProcessingDisposition");
        }
        if (xmlHasAttribute(node, "CardType")) {
            // CardType follows the same empty-to-0 rule as the other numeric attributes.
            m_CardType = (xmlGetAttribute(node, "CardType").isEmpty()) ? 0 : Long.parseLong(xmlGetAttribute(node, "CardType"));
        }
        // The certification list is built the same way as the loyalty list, from one child
        // element.
        if (xmlHasChild(node, "sixml:CertificatonDataList")) {
            m_CertificatonDataList = new CertificatonDataList(xmlGetChild(node, "sixml:CertificatonDataList"));
        }

    }

    /**
     * Builds a new element on every call. Null fields are skipped, so an unset value leaves no
     * attribute or child rather than an empty one.
     */
    @Override
    public XmlNode toXmlNode() {
        XmlNode node = new XmlNode("sixml:CardData");

        // Numeric fields are written with toString, so a 0 produced from an empty attribute is
        // emitted as "0", not as an empty string.
        if (m_PosEntryMode != null) {
            xmlSetAttribute(node, "PosEntryMode", m_PosEntryMode.toString());
        }

        if (m_Aid != null) {
            xmlSetAttribute(node, "Aid", m_Aid);
        }

        if (m_Acc != null) {
            xmlSetAttribute(node, "Acc", m_Acc);
        }

        // Bytes are written as hex text, mirroring the parse step.
        if (m_Asrpd != null) {
            xmlSetAttribute(node, "Asrpd", ConversionHelper.byteToHexString(m_Asrpd));
        }

        if (m_Cardholder != null) {
            xmlSetAttribute(node, "Cardholder", m_Cardholder);
        }

        if (m_CardNumber != null) {
            xmlSetAttribute(node, "CardNumber", m_CardNumber);
        }

        if (m_CardNumberPrintable != null) {
            xmlSetAttribute(node, "CardNumberPrintable", m_CardNumberPrintable);
        }

        if (m_CardNumberPrintableCardholder != null) {
            xmlSetAttribute(node, "CardNumberPrintableCardholder", m_CardNumberPrintableCardholder);
        }

        if (m_CardNumberEnc != null) {
            xmlSetAttribute(node, "CardNumberEnc", ConversionHelper.byteToHexString(m_CardNumberEnc));
        }

        if (m_CardNumberEncKeyIndex != null) {
            xmlSetAttribute(node, "CardNumberEncKeyIndex", m_CardNumberEncKeyIndex.toString());
        }

        if (m_CardExpiryDate != null) {
            // Uses the same "MMyy" pattern as the parsing constructor.
            xmlSetAttribute(node, "CardExpiryDate", m_CardExpiryDate.format("MMyy"));
        }

        if (m_CardProductType != null) {
            xmlSetAttribute(node, "CardProductType", m_CardProductType);
        }

        if (m_BrandName != null) {
            xmlSetAttribute(node, "BrandName", m_BrandName);
        }

        if (m_TenderName != null) {
            xmlSetAttribute(node, "TenderName", m_TenderName);
        }

        if (m_CardRef != null) {
            xmlSetAttribute(node, "CardRef", m_CardRef);
        }

        if (m_CardCountryCode != null) {
            xmlSetAttribute(node, "CardCountryCode", m_CardCountryCode.toString());
        }

        if (m_TerminalCountryCode != null) {
            xmlSetAttribute(node, "TerminalCountryCode", m_TerminalCountryCode.toString());
        }

        if (m_Uid != null) {
            xmlSetAttribute(node, "Uid", m_Uid);
        }

        // Each track entry becomes its own sixml:CardTrackData child, and an empty list adds none.
        // Children are added in the order track data, loyalty list, Language, certification list,
        // which is the order the parsing constructor reads them.
        for (CardTrackData c : m_CardTrackData) {
            xmlAddChild(node, "sixml:CardTrackData", c);
        }

        if (m_LoyaltyInformationList != null) {
            xmlAddChild(node, "sixml:LoyaltyInformationList", m_LoyaltyInformationList);
        }

        if (m_AccountType != null) {
            xmlSetAttribute(node, "AccountType", m_AccountType);
        }

        if (m_EmvPar != null) {
            xmlSetAttribute(node, "EmvPar", m_EmvPar);
        }

        if (m_TokenPan != null) {
            xmlSetAttribute(node, "TokenPan", m_TokenPan);
        }

        if (m_TokenPanType != null) {
            xmlSetAttribute(node, "TokenPanType", m_TokenPanType);
        }

        if (m_Language != null) {
            // Language is added as a child element carrying the string, matching how the
            // constructor reads it from child text.
            xmlAddChild(node, "sixml:Language", m_Language);
        }

        if (m_ProcessingDisposition != null) {
            xmlSetAttribute(node, "ProcessingDisposition", m_ProcessingDisposition);
        }

        if (m_CardType != null) {
            xmlSetAttribute(node, "CardType", m_CardType.toString());
        }

        if (m_CertificatonDataList != null) {
            xmlAddChild(node, "sixml:CertificatonDataList", m_CertificatonDataList);
        }

        return node;
    }

    /**
     * Get Acc
     * 
     * @return
     */
    public String getAcc() {
        return m_Acc;
    }

    /**
     * Get AccountType
     * 
     * @return
     */
    public String getAccountType() {
        return m_AccountType;
    }

    /**
     * Get Aid
     * 
     * @return
     */
    public String getAid() {
        return m_Aid;
    }

    /**
     * Get Asrpd
     * 
     * @return
     */
    public byte[] getAsrpd() {
        // Returns the stored array itself, so changes made by the caller alter this object and its
        // next toXmlNode output.
        return m_Asrpd;
    }

    /**
     * Get BrandName
     * 
     * @return
     */
    public String getBrandName() {
        return m_BrandName;
    }

    /**
     * Get CardCountryCode
     * 
     * @return
     */
    public Long getCardCountryCode() {
        return m_CardCountryCode;
    }

    /**
     * Get CardExpiryDate
     * 
     * @return
     */
    public TimeDate getCardExpiryDate() {
        return m_CardExpiryDate;
    }

    /**
     * Get CardNumber
     * 
     * @return
     */
    public String getCardNumber() {
        return m_CardNumber;
    }

    /**
     * Get CardNumberEnc
     * 
     * @return
     */
    public byte[] getCardNumberEnc() {
        return m_CardNumberEnc;
    }

    /**
     * Get CardNumberEncKeyIndex
     * 
     * @return
     */
    public Long getCardNumberEncKeyIndex() {
        return m_CardNumberEncKeyIndex;
    }

    /**
     * Get CardNumberPrintable
     * 
     * @return
     */
    public String getCardNumberPrintable() {
        return m_CardNumberPrintable;
    }

    /**
     * Get CardNumberPrintableCardholder
     * 
     * @return
     */
    public String getCardNumberPrintableCardholder() {
        return m_CardNumberPrintableCardholder;
    }

    /**
     * Get CardProductType
     * 
     * @return
     */
    public String getCardProductType() {
        return m_CardProductType;
    }

    /**
     * Get CardRef
     * 
     * @return
     */
    public String getCardRef() {
        return m_CardRef;
    }

    /**
     * Get CardTrackData
     * 
     * @return
     */
    public List<CardTrackData> getCardTrackData() {
        // Returns the live list, not a copy. There is no setter, so callers add or remove track
        // data through this reference.
        return m_CardTrackData;
    }

    /**
     * Get CardType
     * 
     * @return
     */
    public Long getCardType() {
        return m_CardType;
    }

    /**
     * Get Cardholder
     * 
     * @return
     */
    public String getCardholder() {
        return m_Cardholder;
    }

    /**
     * Get CertificatonDataList
     * 
     * @return
     */
    public CertificatonDataList getCertificatonDataList() {
        return m_CertificatonDataList;
    }

    /**
     * Get EmvPar
     * 
     * @return
     */
    public String getEmvPar() {
        return m_EmvPar;
    }

    /**
     * Get Language
     * 
     * @return
     */
    public String getLanguage() {
        return m_Language;
    }

    /**
     * Get LoyaltyInformationList
     * 
     * @return
     */
    public LoyaltyInformationList getLoyaltyInformationList() {
        return m_LoyaltyInformationList;
    }

    /**
     * Get PosEntryMode
     * 
     * @return
     */
    public Integer getPosEntryMode() {
        return m_PosEntryMode;
    }

    /**
     * Get ProcessingDisposition
     * 
     * @return
     */
    public String getProcessingDisposition() {
        return m_ProcessingDisposition;
    }

    /**
     * Get TenderName
     * 
     * @return
     */
    public String getTenderName() {
        return m_TenderName;
    }

    /**
     * Get TerminalCountryCode
     * 
     * @return
     */
    public Long getTerminalCountryCode() {
        return m_TerminalCountryCode;
    }

    /**
     * Get TokenPan
     * 
     * @return
     */
    public String getTokenPan() {
        return m_TokenPan;
    }

    /**
     * Get TokenPanType
     * 
     * @return
     */
    public String getTokenPanType() {
        return m_TokenPanType;
    }

    /**
     * Get Uid
     * 
     * @return
     */
    public String getUid() {
        return m_Uid;
    }

    /**
     * Set Acc
     * 
     * @param Acc
     */
    public void setAcc(String Acc) {
        this.m_Acc = Acc;
    }

    /**
     * Set AccountType
     * 
     * @param AccountType
     */
    public void setAccountType(String AccountType) {
        this.m_AccountType = AccountType;
    }

    /**
     * Set Aid
     * 
     * @param Aid
     */
    public void setAid(String Aid) {
        this.m_Aid = Aid;
    }

    /**
     * Set Asrpd
     * 
     * @param Asrpd
     */
    public void setAsrpd(byte[] Asrpd) {
        // Stores the caller's array as is, so later changes the caller makes to it show up in this
        // object.
        this.m_Asrpd = Asrpd;
    }

    /**
     * Set BrandName
     * 
     * @param BrandName
     */
    public void setBrandName(String BrandName) {
        this.m_BrandName = BrandName;
    }

    /**
     * Set CardCountryCode
     * 
     * @param CardCountryCode
     */
    public void setCardCountryCode(Long CardCountryCode) {
        this.m_CardCountryCode = CardCountryCode;
    }

    /**
     * Set CardExpiryDate
     * 
     * @param CardExpiryDate
     */
    public void setCardExpiryDate(TimeDate CardExpiryDate) {
        // Passing null drops CardExpiryDate from the toXmlNode output.
        this.m_CardExpiryDate = CardExpiryDate;
    }

    /**
     * Set CardNumber
     * 
     * @param CardNumber
     */
    public void setCardNumber(String CardNumber) {
        this.m_CardNumber = CardNumber;
    }

    /**
     * Set CardNumberEnc
     * 
     * @param CardNumberEnc
     */
    public void setCardNumberEnc(byte[] CardNumberEnc) {
        // Stores the caller's array as is, like setAsrpd.
        this.m_CardNumberEnc = CardNumberEnc;
    }

    /**
     * Set CardNumberEncKeyIndex
     * 
     * @param CardNumberEncKeyIndex
     */
    public void setCardNumberEncKeyIndex(Long CardNumberEncKeyIndex) {
        this.m_CardNumberEncKeyIndex = CardNumberEncKeyIndex;
    }

    /**
     * Set CardNumberPrintable
     * 
     * @param CardNumberPrintable
     */
    public void setCardNumberPrintable(String CardNumberPrintable) {
        this.m_CardNumberPrintable = CardNumberPrintable;
    }

    /**
     * Set CardNumberPrintableCardholder
     * 
     * @param CardNumberPrintableCardholder
     */
    public void setCardNumberPrintableCardholder(String CardNumberPrintableCardholder) {
        this.m_CardNumberPrintableCardholder = CardNumberPrintableCardholder;
    }

    /**
     * Set CardProductType
     * 
     * @param CardProductType
     */
    public void setCardProductType(String CardProductType) {
        this.m_CardProductType = CardProductType;
    }

    /**
     * Set CardRef
     * 
     * @param CardRef
     */
    public void setCardRef(String CardRef) {
        this.m_CardRef = CardRef;
    }

    /**
     * Set CardType
     * 
     * @param CardType
     */
    public void setCardType(Long CardType) {
        this.m_CardType = CardType;
    }

    /**
     * Set Cardholder
     * 
     * @param Cardholder
     */
    public void setCardholder(String Cardholder) {
        this.m_Cardholder = Cardholder;
    }

    /**
     * Set CertificatonDataList
     * 
     * @param CertificatonDataList
     */
    public void setCertificatonDataList(CertificatonDataList CertificatonDataList) {
        this.m_CertificatonDataList = CertificatonDataList;
    }

    /**
     * Set EmvPar
     * 
     * @param EmvPar
     */
    public void setEmvPar(String EmvPar) {
        this.m_EmvPar = EmvPar;
    }

    /**
     * Set Language
     * 
     * @param Language
     */
    public void setLanguage(String Language) {
        this.m_Language = Language;
    }

    /**
     * Set LoyaltyInformationList
     * 
     * @param LoyaltyInformationList
     */
    public void setLoyaltyInformationList(LoyaltyInformationList LoyaltyInformationList) {
        this.m_LoyaltyInformationList = LoyaltyInformationList;
    }

    /**
     * Set PosEntryMode
     * 
     * @param PosEntryMode
     */
    public void setPosEntryMode(Integer PosEntryMode) {
        // Passing null removes PosEntryMode from the toXmlNode output; passing 0 writes "0".
        this.m_PosEntryMode = PosEntryMode;
    }

    /**
     * Set ProcessingDisposition
     * 
     * @param ProcessingDisposition
     */
    public void setProcessingDisposition(String ProcessingDisposition) {
        this.m_ProcessingDisposition = ProcessingDisposition;
    }

    /**
     * Set TenderName
     * 
     * @param TenderName
     */
    public void setTenderName(String TenderName) {
        this.m_TenderName = TenderName;
    }

    /**
     * Set TerminalCountryCode
     * 
     * @param TerminalCountryCode
     */
    public void setTerminalCountryCode(Long TerminalCountryCode) {
        this.m_TerminalCountryCode = TerminalCountryCode;
    }

    /**
     * Set TokenPan
     * 
     * @param TokenPan
     */
    public void setTokenPan(String TokenPan) {
        this.m_TokenPan = TokenPan;
    }

    /**
     * Set TokenPanType
     * 
     * @param TokenPanType
     */
    public void setTokenPanType(String TokenPanType) {
        this.m_TokenPanType = TokenPanType;
    }

    /**
     * Set Uid
     * 
     * @param Uid
     */
    public void setUid(String Uid) {
        this.m_Uid = Uid;
    }

    /**
     * Every field starts null, meaning absent, and toXmlNode emits only the non-null ones.
     */
    private Integer m_PosEntryMode = null;
    private String m_Aid = null;
    private String m_Acc = null;
    private byte[] m_Asrpd = null;
    private String m_Cardholder = null;
    private String m_CardNumber = null;
    private String m_CardNumberPrintable = null;
    private String m_CardNumberPrintableCardholder = null;
    private byte[] m_CardNumberEnc = null;
    private Long m_CardNumberEncKeyIndex = null;
    private TimeDate m_CardExpiryDate = null;
    private String m_CardProductType = null;
    private String m_BrandName = null;
    private String m_TenderName = null;
    private String m_CardRef = null;
    private Long m_CardCountryCode = null;
    private Long m_TerminalCountryCode = null;
    private String m_Uid = null;
    /**
     * Final and created at construction, so it is never null. Both the copy and the parsing
     * constructor add into it, and getCardTrackData exposes it.
     */
    private final List<CardTrackData> m_CardTrackData = new ArrayList<>(); // 0-n
    private LoyaltyInformationList m_LoyaltyInformationList = null;
    private String m_AccountType = null;
    private String m_EmvPar = null;
    private String m_TokenPan = null;
    private String m_TokenPanType = null;
    private String m_Language = null;
    private String m_ProcessingDisposition = null;
    private Long m_CardType = null;
    private CertificatonDataList m_CertificatonDataList = null;

}
