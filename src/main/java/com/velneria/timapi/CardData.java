/*
 * Immutable snapshot of the card used in a transaction, built either from all its values at once
 * or by restoring a TimSavedState tree. createSavedState and the TimSavedState constructor work as
 * a pair: each field is written and read under the same key. The expiry date, the track data list
 * and the loyalty map are stored as nested child states. A field added to one side must be added
 * to the other under the same key, or it will not survive a save and restore. There are no
 * setters, and the getters hand out the stored references.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.AccountType;
import com.velneria.timapi.constants.CardProductType;
import com.velneria.timapi.constants.PosEntryMode;
import com.velneria.timapi.constants.ProcessingDisposition;
import com.velneria.timapi.constants.TokenPanType;
import com.velneria.timapi.internal.TimSavedState;
import com.velneria.timapi.internal.TimSavedState.SavedStateLoader;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Information about the card
 */
public class CardData {

	private final PosEntryMode posEntryMode;
	private final String aid;
	private final String acc;
	private final String cardNumber;
	private final String cardNumberPrintable;
	private final String cardNumberPrintableCardholder;
	/**
	 * Held and returned by reference, not copied, so a caller that changes the array from
	 * getCardNumberEnc changes this object's value too; asrpd behaves the same way.
	 */
	private final byte[] cardNumberEnc;
	private final int cardNumberEncKeyIndex;
	private final TimeDate cardExpiryDate;
	private final String brandName;
	private final String tenderName;
	private final List<CardTrackData> cardTrackDatas;
	/**
	 * Maps a key string to raw bytes; in saved state each entry becomes its own child holding key
	 * and value fields.
	 */
	private final Map<String, byte[]> loyaltyInformation;
	private final String cardRef;
	private final ProcessingDisposition processingDisposition;
	private final String language;
	private final Integer cardCountryCode;
	private final Integer terminalCountryCode;
	private final String uid;
	private final byte[] asrpd;
	private final CardProductType cardProductType;
	private final Long cardType;
	private final String cardholder;
	private final AccountType accountType;
	private final String emvPar;
	private final String tokenPan;
	private final TokenPanType tokenPanType;

	/**
	 * Constructor
	 */
	public CardData(PosEntryMode posEntryMode,
			String aid,
			String acc,
			String cardNumber,
			String cardNumberPrintable,
			String cardNumberPrintableCardholder,
			byte[] cardNumberEnc,
			int cardNumberEncKeyIndex,
			TimeDate cardExpiryDate,
			String brandName,
			String tenderName,
			List<CardTrackData> cardTrackDatas,
			Map<String, byte[]> loyaltyInformation,
			String cardRef,
			ProcessingDisposition processingDisposition,
			String language,
			Integer cardCountryCode,
			Integer terminalCountryCode,
			String uid,
			byte[] asrpd,
			CardProductType cardProductType,
			Long cardType,
			String cardholder,
			AccountType accountType,
			String emvPar,
			String tokenPan,
			TokenPanType tokenPanType) {
		this.posEntryMode = posEntryMode;
		this.aid = aid;
		this.acc = acc;
		this.cardNumber = cardNumber;
		this.cardNumberPrintable = cardNumberPrintable;
		this.cardNumberPrintableCardholder = cardNumberPrintableCardholder;
		this.cardNumberEnc = cardNumberEnc;
		this.cardNumberEncKeyIndex = cardNumberEncKeyIndex;
		this.cardExpiryDate = cardExpiryDate;
		this.brandName = brandName;
		this.tenderName = tenderName;
		// The list and the map must both be non-null, since Collections.unmodifiableList and
		// unmodifiableMap throw NullPointerException on null. The wrappers are views, so the
		// caller's collections are not copied and later changes to them stay visible here.
		this.cardTrackDatas = Collections.unmodifiableList(cardTrackDatas);
		this.loyaltyInformation = Collections.unmodifiableMap(loyaltyInformation);
		this.cardRef = cardRef;
		this.processingDisposition = processingDisposition;
		this.language = language;
		this.cardCountryCode = cardCountryCode;
		this.terminalCountryCode = terminalCountryCode;
		this.uid = uid;
		this.asrpd = asrpd;
		this.cardProductType = cardProductType;
		this.cardType = cardType;
		this.cardholder = cardholder;
		this.accountType = accountType;
		this.emvPar = emvPar;
		this.tokenPan = tokenPan;
		this.tokenPanType = tokenPanType;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Builds a single-line dump of every field in declaration order. Byte arrays go through
		// the hex helper, and the track list and loyalty map through ConversionHelper.toString.
		// The enums, the boxed numbers, emvPar, tokenPan and tokenPanType are appended with their
		// plain toString, and a null among them appears as the text null.
		StringBuilder b = new StringBuilder();
		b.append(getClass().getCanonicalName());
		b.append("(posEntryMode=").append(posEntryMode);
		b.append(" aid=").append(ConversionHelper.quotedOrNull(aid));
		b.append(" acc=").append(ConversionHelper.quotedOrNull(acc));
		b.append(" cardNumber=").append(ConversionHelper.quotedOrNull(cardNumber));
		b.append(" cardNumberPrintable=").append(ConversionHelper.quotedOrNull(cardNumberPrintable));
		b.append(" cardNumberPrintableCardholder=").append(ConversionHelper.quotedOrNull(cardNumberPrintableCardholder));
		b.append(" cardNumberEnc=").append(ConversionHelper.byteOrNullToHexString(cardNumberEnc));
		b.append(" cardNumberEncKeyIndex=").append(cardNumberEncKeyIndex);
		b.append(" cardExpiryDate=").append(cardExpiryDate);
		b.append(" brandName=").append(ConversionHelper.quotedOrNull(brandName));
		b.append(" tenderName=").append(ConversionHelper.quotedOrNull(tenderName));
		b.append(" cardTrackDatas=").append(ConversionHelper.toString(cardTrackDatas));
		b.append(" loyaltyInformation=").append(ConversionHelper.toString(loyaltyInformation));
		b.append(" cardRef=").append(ConversionHelper.quotedOrNull(cardRef));
		b.append(" processingDisposition=").append(processingDisposition);
		b.append(" language=").append(ConversionHelper.quotedOrNull(language));
		b.append(" cardCountryCode=").append(cardCountryCode);
		b.append(" terminalCountryCode=").append(terminalCountryCode);
		b.append(" uid=").append(ConversionHelper.quotedOrNull(uid));
		b.append(" asrpd=").append(ConversionHelper.byteOrNullToHexString(asrpd));
		b.append(" cardProductType=").append(cardProductType);
		b.append(" cardType=").append(cardType);
		b.append(" cardholder=").append(ConversionHelper.quotedOrNull(cardholder));
		b.append(" accountType=").append(accountType);
		b.append(" emvPar=").append(emvPar);
		b.append(" tokenPan=").append(tokenPan);
		b.append(" tokenPanType=").append(tokenPanType);
		b.append(")");
		return b.toString();
	}

	/**
	 * Restores a card from a state written by createSavedState, reading each field under the key
	 * that method used. Unlike the other constructor, it stores the track list and loyalty map
	 * exactly as the loaders return them, without read-only wrappers. Their mutability therefore
	 * depends on what the loaders build; the loyalty loader below returns a plain HashMap.
	 */
	public CardData(TimSavedState savedState) {
		posEntryMode = savedState.getEnum("posEntryMode", PosEntryMode.class);
		aid = savedState.getString("aid");
		acc = savedState.getString("acc");
		cardNumber = savedState.getString("cardNumber");
		cardNumberPrintable = savedState.getString("cardNumberPrintable");
		cardNumberPrintableCardholder = savedState.getString("cardNumberPrintableCardholder");
		cardNumberEnc = savedState.getBytes("cardNumberEnc");
		cardNumberEncKeyIndex = savedState.getInteger("cardNumberEncKeyIndex");
		// The expiry date lives in a nested child named cardExpiryDate, which matches the name
		// createSavedState passes to TimeDate.createSavedState. The loader turns that child back
		// into a TimeDate.
		cardExpiryDate = savedState.getSavedState("cardExpiryDate", new SavedStateLoader<TimeDate>() {

			@Override
			public TimeDate load(TimSavedState state) {
				return new TimeDate(state);
			}
		});
		brandName = savedState.getString("brandName");
		tenderName = savedState.getString("tenderName");
		// Two levels: the child named cardTrackDatas holds one child per track, each named
		// cardTrackData, the name CardTrackData.createSavedState gives its own state. Each track
		// is rebuilt through the CardTrackData saved-state constructor, which keeps the stored
		// text without normalizing it again.
		cardTrackDatas = savedState.getSavedState("cardTrackDatas", new SavedStateLoader<List<CardTrackData>>() {

			@Override
			public List<CardTrackData> load(TimSavedState state) {
				return state.allSavedState("cardTrackData", new SavedStateLoader<CardTrackData>() {

					@Override
					public CardTrackData load(TimSavedState state) {
						return new CardTrackData(state);
					}

				});
			}

		});
		// The outer loyaltyInformation child holds one child per entry, also named
		// loyaltyInformation, each with a key string and a value byte array. The loop rebuilds the
		// map from these children; if two children carried the same key, HashMap.put would keep
		// the later one.
		loyaltyInformation = savedState.getSavedState("loyaltyInformation", new SavedStateLoader<Map<String, byte[]>>() {

			@Override
			public Map<String, byte[]> load(TimSavedState savedState) {
				Map<String, byte[]> value = new HashMap<>();
				for (TimSavedState child : savedState.allSavedState("loyaltyInformation")) {
					value.put(child.getString("key"), child.getBytes("value"));
				}
				return value;
			}

		});
		cardRef = savedState.getString("cardRef");
		processingDisposition = savedState.getEnum("processingDisposition", ProcessingDisposition.class);
		language = savedState.getString("language");
		cardCountryCode = savedState.getInteger("cardCountryCode");
		terminalCountryCode = savedState.getInteger("terminalCountryCode");
		uid = savedState.getString("uid");
		asrpd = savedState.getBytes("asrpd");
		cardProductType = savedState.getEnum("cardProductType", CardProductType.class);
		cardType = savedState.getLong("cardType");
		cardholder = savedState.getString("cardholder");
		accountType = savedState.getEnum("accountType", AccountType.class);
		emvPar = savedState.getString("emvPar");
		tokenPan = savedState.getString("tokenPan");
		tokenPanType = savedState.getEnum("tokenPanType", TokenPanType.class);
	}

	/**
	 * Writes every field into a root state named cardData, under the key the TimSavedState
	 * constructor reads. Scalar fields are added directly whatever their value. The expiry date,
	 * the track list and the loyalty map are added as nested children only when non-null, so for
	 * those three a null field produces no child at all.
	 */
	public TimSavedState createSavedState() {
		TimSavedState r = new TimSavedState("cardData");
		r.addEnum("posEntryMode", posEntryMode);
		r.addString("aid", aid);
		r.addString("acc", acc);
		r.addString("cardNumber", cardNumber);
		r.addString("cardNumberPrintable", cardNumberPrintable);
		r.addString("cardNumberPrintableCardholder", cardNumberPrintableCardholder);
		r.addBytes("cardNumberEnc", cardNumberEnc);
		r.addInteger("cardNumberEncKeyIndex", cardNumberEncKeyIndex);
		if (cardExpiryDate != null) {
			r.addSavedState(cardExpiryDate.createSavedState("cardExpiryDate"));
		}
		r.addString("brandName", brandName);
		r.addString("tenderName", tenderName);
		// The container child is named cardTrackDatas, while each entry takes its name from
		// CardTrackData.createSavedState; an empty list still writes an empty container.
		if (cardTrackDatas != null) {
			TimSavedState cardTrackDatasState = new TimSavedState("cardTrackDatas");
			for (CardTrackData cardTrackDataItem: cardTrackDatas) {
				cardTrackDatasState.addSavedState(cardTrackDataItem.createSavedState());
			}
			r.addSavedState(cardTrackDatasState);
		}
		if (loyaltyInformation != null) {
			TimSavedState loyaltyInformationState = new TimSavedState("loyaltyInformation");
			for (Entry<String, byte[]> loyaltyInformationItem : loyaltyInformation.entrySet()) {
				// Each map entry becomes a child named loyaltyInformation inside a container of
				// the same name, holding key and value. Entries are written in the map's iteration
				// order, which is unspecified for the HashMap built on restore.
				TimSavedState loyaltyInformationItemState = new TimSavedState("loyaltyInformation");
				loyaltyInformationItemState.addString("key", loyaltyInformationItem.getKey());
				loyaltyInformationItemState.addBytes("value", loyaltyInformationItem.getValue());
				loyaltyInformationState.addSavedState(loyaltyInformationItemState);
			}
			r.addSavedState(loyaltyInformationState);
		}
		r.addString("cardRef", cardRef);
		r.addEnum("processingDisposition", processingDisposition);
		r.addString("language", language);
		r.addInteger("cardCountryCode", cardCountryCode);
		r.addInteger("terminalCountryCode", terminalCountryCode);
		r.addString("uid", uid);
		r.addBytes("asrpd", asrpd);
		r.addEnum("cardProductType", cardProductType);
		r.addLong("cardType", cardType);
		r.addString("cardholder", cardholder);
		r.addEnum("accountType", accountType);
		r.addString("emvPar", emvPar);
		r.addString("tokenPan", tokenPan);
		r.addEnum("tokenPanType", tokenPanType);
		return r;
	}

	public String getAcc() {
		return acc;
	}

	public AccountType getAccountType() {
		return accountType;
	}

	/**
	 * Returns the application id.
	 */
	public String getAid() {
		return aid;
	}

	/**
	 * Returns the asrpd.
	 */
	public byte[] getAsrpd() {
		return asrpd;
	}

	/**
	 * Returns the brand name.
	 */
	public String getBrandName() {
		return brandName;
	}

	/**
	 * Returns the card country code.
	 */
	public Integer getCardCountryCode() {
		return cardCountryCode;
	}

	/**
	 * Returns the card expiration date.
	 */
	public TimeDate getCardExpiryDate() {
		return cardExpiryDate;
	}

	/**
	 * Returns the card number.
	 */
	public String getCardNumber() {
		return cardNumber;
	}

	/**
	 * Returns the encrypted card number.
	 */
	public byte[] getCardNumberEnc() {
		return cardNumberEnc;
	}

	/**
	 * Returns the key index of the encrypted card number.
	 */
	public int getCardNumberEncKeyIndex() {
		return cardNumberEncKeyIndex;
	}

	/**
	 * Returns the printable card number.
	 */
	public String getCardNumberPrintable() {
		return cardNumberPrintable;
	}

	/**
	 * Returns the printable card number for the cardholder.
	 */
	public String getCardNumberPrintableCardholder() {
		return cardNumberPrintableCardholder;
	}

	/**
	 * Returns the card product type.
	 */
	public CardProductType getCardProductType() {
		return cardProductType;
	}

	/**
	 * Returns the card reference.
	 */
	public String getCardRef() {
		return cardRef;
	}

	/**
	 * Returns the card track data.
	 */
	public List<CardTrackData> getCardTrackDatas() {
		// Returns the list as stored: a read-only view when the card was built by the main
		// constructor, or the loader's list when it was restored from saved state.
		return cardTrackDatas;
	}

	/**
	 * Returns the card type.
	 */
	public Long getCardType() {
		return cardType;
	}
	public String getCardholder() {
		return cardholder;
	}
	/**
	 * Returns the emv par.
	 */
	public String getEmvPar() {
		return emvPar;
	}

	/**
	 * Returns the language.
	 */
	public String getLanguage() {
		return language;
	}
	/**
	 * Returns the loyalty information.
	 */
	public Map<String, byte[]> getLoyaltyInformation() {
		// Returns the same map as getLoyaltyInformations; both getters read the one field.
		return loyaltyInformation;
	}

	/**
	 * Returns the loyalty informations.
	 */
	public Map<String, byte[]> getLoyaltyInformations() {
		return loyaltyInformation;
	}

	/**
	 * Returns the POS entry mode.
	 */
	public PosEntryMode getPosEntryMode() {
		return posEntryMode;
	}

	/**
	 * Returns the processingDisposition
	 */
	public ProcessingDisposition getProcessingDisposition() {
		return processingDisposition;
	}

	/**
	 * Returns a textual name identifying the tender.
	 */
	public String getTenderName() {
		return tenderName;
	}

	/**
	 * Returns the terminal country code.
	 */
	public Integer getTerminalCountryCode() {
		return terminalCountryCode;
	}

	/**
	 * Returns the token pan.
	 */
	public String getTokenPan() {
		return tokenPan;
	}

	/**
	 * Returns the type of token pan information.
	 */
	public TokenPanType getTokenPanType() {
		return tokenPanType;
	}
	/**
	 * Returns the card uid.
	 */
	public String getUid() {
		return uid;
	}

}
