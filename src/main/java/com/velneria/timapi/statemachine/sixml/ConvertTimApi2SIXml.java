/*
 * Turns TimApi request objects into SIXML protocol payloads. It covers a login request with its
 * protocol options, transaction requests of many types, and dialog, signature-capture,
 * card-command and init-transaction requests, plus the amounts, lists and baskets they embed. All
 * methods are static and keep no state between calls. convertTransactionRequest converts the parts
 * shared by all types once, then switches on the transaction type and copies only the fields that
 * type carries into a single protocol TransactionData object. The smaller converters such as
 * convertAmount, convertBasket, convertBrandBar and convertColor are called by the larger builders
 * and are public as well. Many fields are sent only when a given Guides flag is active, so the
 * same request can give different payloads under different guides.
 */
package com.velneria.timapi.statemachine.sixml;

import com.velneria.timapi.BasketItem;
import com.velneria.timapi.CommandRequest;
import com.velneria.timapi.FeaturesSixml;
import com.velneria.timapi.LoyaltyCoupon;
import com.velneria.timapi.LoyaltyInformation;
import com.velneria.timapi.MerchantOption;
import com.velneria.timapi.PrintOption;
import com.velneria.timapi.ShowDialogRequest;
import com.velneria.timapi.ShowSignatureCaptureRequest;
import com.velneria.timapi.SubTransaction;
import com.velneria.timapi.Terminal;
import com.velneria.timapi.TerminalSettingsImmutable;
import com.velneria.timapi.TimException;
import com.velneria.timapi.TransactionData;
import com.velneria.timapi.TransactionRequest;
import com.velneria.timapi.backends.SixTransactionReference;
import com.velneria.timapi.constants.BrandBarBrand;
import com.velneria.timapi.constants.BrandMode;
import com.velneria.timapi.constants.CustomerDataType;
import com.velneria.timapi.constants.FunctionHint;
import com.velneria.timapi.constants.Guides;
import com.velneria.timapi.constants.ProtocolLevel;
import com.velneria.timapi.constants.ResourceParameterType;
import com.velneria.timapi.constants.ResultCode;
import com.velneria.timapi.constants.SettingType;
import com.velneria.timapi.constants.TransactionType;
import com.velneria.timapi.constants.VasInfoType;
import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.constants.sixml.AllowedAccounts;
import com.velneria.timapi.protocol.constants.sixml.CardReader;
import com.velneria.timapi.protocol.constants.sixml.CouponRejectionReason;
import com.velneria.timapi.protocol.constants.sixml.ImageFileFormat;
import com.velneria.timapi.protocol.constants.sixml.LoyaltyFunctionType;
import com.velneria.timapi.protocol.constants.sixml.MerchantOptionType;
import com.velneria.timapi.protocol.constants.sixml.NgvMode;
import com.velneria.timapi.protocol.constants.sixml.OptionType;
import com.velneria.timapi.protocol.constants.sixml.PrintFlag;
import com.velneria.timapi.protocol.constants.sixml.PrintFormat;
import com.velneria.timapi.protocol.constants.sixml.Recipient;
import com.velneria.timapi.protocol.constants.sixml.ResourceId;
import com.velneria.timapi.protocol.constants.sixml.Theme;
import com.velneria.timapi.protocol.constants.sixml.ThirdPartyApps;
import com.velneria.timapi.protocol.constants.sixml.TokenPanType;
import com.velneria.timapi.protocol.constants.sixml.TransactionReason;
import com.velneria.timapi.protocol.constants.sixml.VasInfoListType;
import com.velneria.timapi.protocol.sixml.AdditionalInfoItem;
import com.velneria.timapi.protocol.sixml.AdditionalInfoList;
import com.velneria.timapi.protocol.sixml.Amount;
import com.velneria.timapi.protocol.sixml.AmountDiscount;
import com.velneria.timapi.protocol.sixml.AmountGross;
import com.velneria.timapi.protocol.sixml.AmountOther;
import com.velneria.timapi.protocol.sixml.AmountTax;
import com.velneria.timapi.protocol.sixml.AmountTip;
import com.velneria.timapi.protocol.sixml.AmountTotal;
import com.velneria.timapi.protocol.sixml.Basket;
import com.velneria.timapi.protocol.sixml.BrandBar;
import com.velneria.timapi.protocol.sixml.CommandRequestList;
import com.velneria.timapi.protocol.sixml.CommandResources;
import com.velneria.timapi.protocol.sixml.CustomerData;
import com.velneria.timapi.protocol.sixml.CustomerDataItem;
import com.velneria.timapi.protocol.sixml.DisplayProductInfo;
import com.velneria.timapi.protocol.sixml.Item;
import com.velneria.timapi.protocol.sixml.ItemQuantity;
import com.velneria.timapi.protocol.sixml.LoyaltyCouponList;
import com.velneria.timapi.protocol.sixml.LoyaltyDiscount;
import com.velneria.timapi.protocol.sixml.LoyaltyDiscountList;
import com.velneria.timapi.protocol.sixml.LoyaltyInformationList;
import com.velneria.timapi.protocol.sixml.LoyaltyItem;
import com.velneria.timapi.protocol.sixml.MerchantOptionList;
import com.velneria.timapi.protocol.sixml.MobileTopupValue;
import com.velneria.timapi.protocol.sixml.PlaceholderItem;
import com.velneria.timapi.protocol.sixml.PlaceholderItemList;
import com.velneria.timapi.protocol.sixml.PositiveAnswerList;
import com.velneria.timapi.protocol.sixml.PrintOptionList;
import com.velneria.timapi.protocol.sixml.PrintOptions;
import com.velneria.timapi.protocol.sixml.ProtocolOption;
import com.velneria.timapi.protocol.sixml.ProtocolOptionList;
import com.velneria.timapi.protocol.sixml.Request_AccountVerification;
import com.velneria.timapi.protocol.sixml.Request_ActivateCard;
import com.velneria.timapi.protocol.sixml.Request_AdjustReservation;
import com.velneria.timapi.protocol.sixml.Request_AuthorizeCredit;
import com.velneria.timapi.protocol.sixml.Request_AuthorizeDeposit;
import com.velneria.timapi.protocol.sixml.Request_CancelReservation;
import com.velneria.timapi.protocol.sixml.Request_CashAdvance;
import com.velneria.timapi.protocol.sixml.Request_CollectPoints;
import com.velneria.timapi.protocol.sixml.Request_Combined;
import com.velneria.timapi.protocol.sixml.Request_Credit;
import com.velneria.timapi.protocol.sixml.Request_DebtRecovery;
import com.velneria.timapi.protocol.sixml.Request_FinalizePurchase;
import com.velneria.timapi.protocol.sixml.Request_Funding;
import com.velneria.timapi.protocol.sixml.Request_Giro;
import com.velneria.timapi.protocol.sixml.Request_InitTransaction;
import com.velneria.timapi.protocol.sixml.Request_Load;
import com.velneria.timapi.protocol.sixml.Request_LoadVoucher;
import com.velneria.timapi.protocol.sixml.Request_Login;
import com.velneria.timapi.protocol.sixml.Request_PreAuthorization;
import com.velneria.timapi.protocol.sixml.Request_Purchase;
import com.velneria.timapi.protocol.sixml.Request_PurchaseForcedAcceptance;
import com.velneria.timapi.protocol.sixml.Request_PurchaseMailOrdered;
import com.velneria.timapi.protocol.sixml.Request_PurchasePhoneAuthorized;
import com.velneria.timapi.protocol.sixml.Request_PurchasePhoneOrdered;
import com.velneria.timapi.protocol.sixml.Request_PurchaseReservation;
import com.velneria.timapi.protocol.sixml.Request_PurchaseReservationPhoneAuthorized;
import com.velneria.timapi.protocol.sixml.Request_PurchaseWithCashback;
import com.velneria.timapi.protocol.sixml.Request_Refunding;
import com.velneria.timapi.protocol.sixml.Request_Reservation;
import com.velneria.timapi.protocol.sixml.Request_Reversal;
import com.velneria.timapi.protocol.sixml.Request_SendCardCommand;
import com.velneria.timapi.protocol.sixml.Request_ShowDialog;
import com.velneria.timapi.protocol.sixml.Request_ShowSignatureCapture;
import com.velneria.timapi.protocol.sixml.Request_Unload;
import com.velneria.timapi.protocol.sixml.ResourceData;
import com.velneria.timapi.protocol.sixml.ResourceParameter;
import com.velneria.timapi.protocol.sixml.ResourceParameterList;
import com.velneria.timapi.protocol.sixml.Setting;
import com.velneria.timapi.protocol.sixml.SettingsList;
import com.velneria.timapi.protocol.sixml.SignatureData;
import com.velneria.timapi.protocol.sixml.SubTransactionList;
import com.velneria.timapi.protocol.sixml.UnitAmountDiscount;
import com.velneria.timapi.protocol.sixml.UnitAmountGross;
import com.velneria.timapi.protocol.sixml.VasInformation;
import com.velneria.timapi.protocol.sixml.VasInformationList;
import com.velneria.timapi.protocol.sixml.WatermarkItemList;

import java.awt.Color;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Set of functions that convert the TimApi data objects into their XML equivalents.
 */
public final class ConvertTimApi2SIXml {

	/**
	 * The constructor is private and never called, so the class serves only as a holder for the
	 * static converters. The annotation silences the warning about the unused constructor.
	 */
	@SuppressWarnings("unused")
	private ConvertTimApi2SIXml() {
	}
	
	/**
	 * Builds the login payload from the terminal's settings and features. The protocol level and
	 * guides options are always sent. Every other option is sent only when its setting differs
	 * from the value the code skips, so when all checked settings match those values the list
	 * holds just those two entries. Throws TimException with API_FUNCTION_DISALLOWED when no
	 * protocol level can be chosen.
	 */
	public static Request_Login createLoginRequest(final Terminal terminal) throws TimException {
		final TerminalSettingsImmutable settings = terminal.getSettings();
		final EnumSet<Guides> guides = settings.getGuides();
		
		final Request_Login payload = new Request_Login();
		
		payload.setIntegratorId(settings.getIntegratorId());
		// The manufacturer flags are widened to long to fit the protocol field, and the POS id is
		// taken from the terminal rather than from the settings.
		payload.setManufacturerFlags((long)settings.getManufacturerFlags());
		payload.setPosId(terminal.getPosId());
		
		// Define or enforce settings based on sensible defaults
		boolean autoCommit = settings.isAutoCommit();
		// The feature information overrides the setting. Once features are known and report auto
		// commit as DISABLED, auto commit is forced off even if the settings enable it. With no
		// feature information yet, the setting is used as it is. This relies on getSixml() being
		// non-null whenever features are present.
		if (terminal.getFeatures() != null && terminal.getFeatures().getSixml().getAutoCommit() == FeaturesSixml.Support.DISABLED) {
			autoCommit = false;
		}
		
		// Add the print options
		if (!terminal.getPrintOptions().isEmpty()) {
			// The print option list is built and attached only when the terminal has print
			// options, so an empty list is never attached to the payload.
			PrintOptionList pol = new PrintOptionList();
			
			// Each terminal print option becomes one SIXML entry, in the same order. Flags and
			// width are widened to long, and format and recipient go through their protocol enum
			// converters.
			for (PrintOption printOption : terminal.getPrintOptions()) {
				PrintOptions po = new PrintOptions();
				
				po.setPrintFlags((long)PrintFlag.convert(printOption.getPrintFlags()));
				po.setPrintFormat(PrintFormat.convert(printOption.getPrintFormat()));
				po.setPrintWidth((long)printOption.getPrintWidth());
				po.setRecipient(Recipient.convert(printOption.getRecipient()));
				
				pol.getPrintOptions().add(po);
			}
			
			payload.setPrintOptionList(pol);
		}
		
		// Protocol options are appended in a fixed order: the level first, then the guides, then
		// the optional options below in the order they appear in the code.
		ProtocolOptionList pol = new ProtocolOptionList();
		
		ProtocolOption po = new ProtocolOption();
		po.setOptionType(OptionType.SIXML_PROTOCOL_LEVEL.value);
		// A level of 0 is how findMatchingProtocolLevel reports that the terminal advertises no
		// SIXML level, so the login is refused before any further option is built. Otherwise the
		// highest level is written in decimal; for example, 3 becomes "3".
		final int protocolLevel = findMatchingProtocolLevel(terminal);
		if (protocolLevel == 0) {
			throw new TimException(ResultCode.API_FUNCTION_DISALLOWED);
		}
		po.setValue(String.format("%d", protocolLevel));
		pol.getProtocolOption().add(po);
		
		po = new ProtocolOption();
		po.setOptionType(OptionType.SIXML_GUIDES.value);
		// Guides are sent as an uppercase hexadecimal bitmask without leading zeros, using the
		// protocol-side Guides converter. A converted mask of 26 would be written as "1A".
		po.setValue(String.format("%X", com.velneria.timapi.protocol.constants.sixml.Guides.convert(guides)));
		pol.getProtocolOption().add(po);
		
		// Optional settings
		if (!autoCommit) {
			// Auto commit is sent only when it ended up off, so the ternary below always yields
			// "0".
			po = new ProtocolOption();
			po.setOptionType(OptionType.SIXML_AUTO_COMMIT.value);
			po.setValue(autoCommit ? "1" : "0");
			pol.getProtocolOption().add(po);
		}
		
		if (!settings.isDcc()) {
			// DCC follows the same rule: the option is added only when DCC is disabled, so its
			// value is always "0".
			po = new ProtocolOption();
			po.setOptionType(OptionType.SIXML_DCC.value);
			po.setValue(settings.isDcc() ? "1" : "0");
			pol.getProtocolOption().add(po);
		}

		// These three options are considered only with the UNATTENDED guide. Shift and shutter
		// management are sent only when turned off, with value "0". Partial commit is sent only
		// when turned on, with value "1".
		if (guides.contains(Guides.UNATTENDED)) {
			if (!settings.isAutoShiftManagement()) {
				po = new ProtocolOption();
				po.setOptionType(OptionType.SIXML_AUTO_SHIFT_MANAGEMENT.value);
				po.setValue(settings.isAutoShiftManagement() ? "1" : "0");
				pol.getProtocolOption().add(po);
			}
			
			if (!settings.isAutoShutterManagement()) {
				po = new ProtocolOption();
				po.setOptionType(OptionType.SIXML_AUTO_SHUTTER_MANAGEMENT.value);
				po.setValue(settings.isAutoShutterManagement() ? "1" : "0");
				pol.getProtocolOption().add(po);
			}

			if (settings.isPartialCommit()) {
				po = new ProtocolOption();
				po.setOptionType(OptionType.SIXML_PARTIAL_COMMIT.value);
				po.setValue(settings.isPartialCommit() ? "1" : "0");
				pol.getProtocolOption().add(po);
			}
		}
				
		// Each timeout is sent in decimal only when it differs from 60. For example, a card
		// insertion timeout of 90 gives the option value "90", while a timeout of 60 adds nothing.
		if (settings.getCardInsertionTimeout() != 60) {
			po = new ProtocolOption();
			po.setOptionType(OptionType.SIXML_CARD_INSERTION_TIMEOUT.value);
			po.setValue(String.format("%d", settings.getCardInsertionTimeout()));
			pol.getProtocolOption().add(po);
		}
		
		if (settings.getCardRemovalTimeout() != 60) {
			po = new ProtocolOption();
			po.setOptionType(OptionType.SIXML_CARD_REMOVAL_TIMEOUT.value);
			po.setValue(String.format("%d", settings.getCardRemovalTimeout()));
			pol.getProtocolOption().add(po);
		}
		
		// The commit timeout follows the same skip-at-60 rule as the two card timeouts above and
		// does not depend on any guide.
		if (settings.getCommitTimeout() != 60) {
			po = new ProtocolOption();
			po.setOptionType(OptionType.SIXML_COMMIT_TIMEOUT.value);
			po.setValue(String.format("%d", settings.getCommitTimeout()));
			pol.getProtocolOption().add(po);
		}
		
		// Partial approval is sent only when enabled, so its value is always "1"; unlike partial
		// commit, it is not tied to any guide.
		if (settings.isPartialApproval()) {
			po = new ProtocolOption();
			po.setOptionType(OptionType.SIXML_PARTIAL_APPROVAL.value);
			po.setValue(settings.isPartialApproval() ? "1" : "0");
			pol.getProtocolOption().add(po);
		}
		
		// The proceed timeout is considered only under the PETROL guide and, like the other
		// timeouts, is left out when it equals 60.
		if (guides.contains(Guides.PETROL) && settings.getProceedTimeout() != 60) {
			po = new ProtocolOption();
			po.setOptionType(OptionType.SIXML_PROCEED_TIMEOUT.value);
			po.setValue(String.format("%d", settings.getProceedTimeout()));
			pol.getProtocolOption().add(po);
		}
		
		// Under GASTRO, the tip option is sent only when tips are not allowed, so its value is
		// always "0".
		if (guides.contains(Guides.GASTRO) && !settings.isTipAllowed()) {
			po = new ProtocolOption();
			po.setOptionType(OptionType.SIXML_TIP.value);
			po.setValue(settings.isTipAllowed()? "1" : "0");
			pol.getProtocolOption().add(po);
		}
		
		// Fast NTF mode is sent only under AUSTRIAN_USE_CASES and only when enabled, so its value
		// is always "1".
		if (guides.contains(Guides.AUSTRIAN_USE_CASES) && settings.isFastNtfMode()) {
			po = new ProtocolOption();
			po.setOptionType(OptionType.SIXML_FAST_NTF_MODE.value);
			po.setValue(settings.isFastNtfMode() ? "1" : "0");
			pol.getProtocolOption().add(po);
		}
		
		// The two value-added-services timeouts use different skip values: the QRC timeout is left
		// out at 600, and the late check-in timeout below is left out at 0. For example, a late
		// check-in timeout of 30 yields "30".
		if (guides.contains(Guides.VALUE_ADDED_SERVICES) && settings.getQRCTimeout() != 600) {
			po = new ProtocolOption();
			po.setOptionType(OptionType.SIXML_QRCTIMEOUT.value);
			po.setValue(String.format("%d", settings.getQRCTimeout()));
			pol.getProtocolOption().add(po);
		}
		
		if (guides.contains(Guides.VALUE_ADDED_SERVICES) && settings.getLateCheckinTimeout() != 0) {
			po = new ProtocolOption();
			po.setOptionType(OptionType.SIXML_LATE_CHECKIN_TIMEOUT.value);
			po.setValue(String.format("%d", settings.getLateCheckinTimeout()));
			pol.getProtocolOption().add(po);
		}
		
		// Closed card insert is sent only when allowed, with value "1", and has no guide
		// condition.
		if (settings.isAllowClosedCardInsert()) {
			po = new ProtocolOption();
			po.setOptionType(OptionType.SIXML_ALLOW_CLOSED_CARD_INSERT.value);
			po.setValue(settings.isAllowClosedCardInsert() ? "1" : "0");
			pol.getProtocolOption().add(po);
		}

		// Persistent state follows the same pattern as auto commit, but the feature is a plain
		// boolean. When features are known and do not report persistent state, the setting is
		// overridden to false and the option is left out. When the option is sent, its value is
		// always "1".
		boolean persistentState = settings.isPersistentState();
		if (terminal.getFeatures() != null && !terminal.getFeatures().getSixml().getPersistentState()) {
			persistentState = false;
		}
		if (persistentState) {
			po = new ProtocolOption();
			po.setOptionType(OptionType.SIXML_PERSISTENT_STATE.value);
			po.setValue(persistentState ? "1" : "0");
			pol.getProtocolOption().add(po);
		}

		// Allowed third-party apps are sent only under VALUE_ADDED_SERVICES and only when the set
		// is non-empty, as an uppercase hex bitmask formatted the same way as the guides.
		if (guides.contains(Guides.VALUE_ADDED_SERVICES) && !terminal.getAllowedThirdPartyApps().isEmpty()) {
			po = new ProtocolOption();
			po.setOptionType(OptionType.SIXML_THIRD_PARTY_APPS.value);
			po.setValue(String.format("%X", ThirdPartyApps.convert(terminal.getAllowedThirdPartyApps())));
			pol.getProtocolOption().add(po);
		}
		
		// The protocol option list is always attached, because it holds at least the level and
		// guides entries.
		payload.setProtocolOptionList(pol);
		
		return payload;
	}

	/**
	 * Turns a settings map into a SIXML settings list, one Setting per entry. The key is mapped
	 * through the protocol-side SettingType converter and the value is copied as it is. Entries
	 * follow the map's iteration order, and an empty map gives an empty list.
	 */
	public static SettingsList convertSettings(final Map<SettingType, String> settings) {
		final SettingsList result = new SettingsList();
		
		for (final Entry<SettingType, String> entry : settings.entrySet()) {
			final Setting setting = new Setting();
			
			setting.setSettingType(com.velneria.timapi.protocol.constants.sixml.SettingType.convert(entry.getKey()));
			setting.setValue(entry.getValue());
			
			result.getSetting().add(setting);
		}
		
		return result;
	}

	/**
	 * Builds the payload for one transaction type. The guides passed in, not the terminal
	 * settings, decide which guide-dependent fields are filled. The terminal is used only for the
	 * user id of cash advance and of phone-authorized, phone-ordered and mail-ordered purchases.
	 * Any type not handled by the switch throws IllegalArgumentException with no message.
	 */
	public static SixmlMessage convertTransactionRequest(
			final Terminal terminal,
			final TransactionRequest request,
			final TransactionType type,
			final EnumSet<Guides> guides) {
		final TransactionData requestTransactionData = request.getTransactionData();
		
		// The guide flags are read once here and gate the fields below. Tip needs GASTRO, the
		// multi-currency flag needs BANKING, NGV data needs AUSTRIAN_USE_CASES, and discount,
		// coupons and age check need VALUE_ADDED_SERVICES. UNATTENDED widens the references sent
		// by pre-authorization and finalize purchase.
		final boolean isGastro = guides.contains(Guides.GASTRO);
		final boolean isUnattended = guides.contains(Guides.UNATTENDED);
		final boolean isBanking = guides.contains(Guides.BANKING);
		final boolean isAustria = guides.contains(Guides.AUSTRIAN_USE_CASES);
		final boolean isValueAddedServices = guides.contains(Guides.VALUE_ADDED_SERVICES);

		// Shared sub-objects are converted once before the switch. They stay null, rather than
		// becoming empty lists, when the source has nothing in it, and each case attaches only
		// those its message type carries.
		MerchantOptionList merchantOptionList = null;
		if (!request.getMerchantOptions().isEmpty()) {
			merchantOptionList = convertMerchantOptions(request.getMerchantOptions());
		}

		CustomerData customerData = null;
		if (!request.getCustomerData().isEmpty()) {
			customerData = convertCustomerData(request.getCustomerData());
		}
				
		// The discount and coupons are converted only under VALUE_ADDED_SERVICES, and only the
		// PURCHASE case attaches them to its payload.
		AmountDiscount amountDiscount = null;
		if (request.getAmountDiscount() != null && isValueAddedServices) {
			amountDiscount = convertAmountDiscount( request.getAmountDiscount());
		}
		
		LoyaltyCouponList loyaltyCouponList = null;
		if (!request.getLoyaltyCouponList().isEmpty() && isValueAddedServices) {
			loyaltyCouponList = convertLoyaltyCouponList(request.getLoyaltyCouponList());
	    }
		
		// Additional info is converted for every request that has it, but only FINALIZE_PURCHASE
		// attaches it.
		AdditionalInfoList additionalInfoList = null;
		if (!request.getAdditionalInfo().isEmpty()) {
			additionalInfoList = convertAdditionalInfoList(request.getAdditionalInfo());
		}
		
		// The basket is attached only by PURCHASE, CREDIT and FINALIZE_PURCHASE; the other cases
		// ignore it.
		Basket basket = null;
		if (request.getBasket() != null) {
			basket = convertBasket(request.getBasket());
		}
		
		// All per-transaction values start as null and are filled only when the request carries
		// TransactionData. As a result, the required-field checks in the switch also fail when no
		// transaction data was given at all.
		com.velneria.timapi.protocol.sixml.TransactionData sixmlTransactionData = null;
		
		String tokenPan = null;
		String tokenPanType = null;
		Long transSeq = null;
		String trmTransRef = null;
		String language = null;
		
		String transReason = null;
		Boolean tipAllowed = null;
		TimeDate appExpirationDate = null;
		String ngvMode = null;
		String cardRef = null;
		Long ngvClearingDelay = null;
		String acqTransRef = null;
		Boolean multiCurrencyFlag = null;
		Long allowedAccounts = null;
		TimeDate trxOriginalDate = null;
		Long transRef = null;
		Long acqId = null;
		String authCode = null;
		Long ageToCheck = null;
		
		if (requestTransactionData != null) {
			// The references are derived by SixTransactionReference from the combined SIX
			// reference number together with the matching separate field. These are the acquirer
			// id, the acquirer transaction reference, the transaction reference, the sequence and
			// the terminal transaction reference. The acquirer id is also given the separate
			// acquirer transaction reference.
			acqId = SixTransactionReference.parseAcqId(requestTransactionData.getSixTrxRefNum(), requestTransactionData.getAcqTransRef(), requestTransactionData.getAcqId());
			acqTransRef = SixTransactionReference.parseAcqTransRef(requestTransactionData.getSixTrxRefNum(), requestTransactionData.getAcqTransRef());
			cardRef = requestTransactionData.getCardRef();
			transRef = SixTransactionReference.parseTransRef(requestTransactionData.getSixTrxRefNum(), requestTransactionData.getTransRef());
			transSeq = SixTransactionReference.parseTransSeq(requestTransactionData.getSixTrxRefNum(), requestTransactionData.getTransSeq());
			trmTransRef = SixTransactionReference.parseTrmTransRef(requestTransactionData.getSixTrxRefNum(), requestTransactionData.getTrmTransRef());
			// The original date is converted to the protocol TimeDate, field by field from year to
			// second, only when it is present.
			trxOriginalDate = requestTransactionData.getTrxOriginalDate() != null ? convertTimeDate(requestTransactionData.getTrxOriginalDate()) : null;
			
			// Guide-dependent values are forced to null when their guide is missing. A tip flag
			// set by the caller is therefore dropped without GASTRO, and a multi-currency flag
			// without BANKING.
			tipAllowed = isGastro ? requestTransactionData.getTipAllowed() : null;
			multiCurrencyFlag = isBanking ? requestTransactionData.getMultiCurrencyFlag() : null;
			ngvMode = null;
			ngvClearingDelay = null;
			// NGV mode and clearing delay travel together. Both are set only under
			// AUSTRIAN_USE_CASES with a non-null mode, and the delay is widened to long; otherwise
			// both stay null even if a delay was given.
			if (isAustria && requestTransactionData.getNGVMode() != null) {
				ngvMode = NgvMode.convert(requestTransactionData.getNGVMode());
				ngvClearingDelay = (long) requestTransactionData.getNGVClearingDelay();
			}

			appExpirationDate = convertTimeDateOrNull(requestTransactionData.getAppExpirationDate());
			// Transaction reason and token PAN type go through their protocol enum converters only
			// when present. Language, token PAN and auth code below are copied as they were given.
			transReason = requestTransactionData.getTransactionReason() != null ? TransactionReason.convert(requestTransactionData.getTransactionReason()) : null;
			
			allowedAccounts = null;
			if (requestTransactionData.getAllowedAccounts() != null) {
				// Allowed accounts are converted to a numeric bitmask and widened to long; a null
				// input stays null.
				allowedAccounts = (long) AllowedAccounts.convert(requestTransactionData.getAllowedAccounts());
			}
			
			// The age to check is kept only under VALUE_ADDED_SERVICES. It reaches the payload
			// only in the purchase, pre-authorization, purchase-with-cashback and reservation
			// cases, since they are the ones that set it.
			ageToCheck = isValueAddedServices ? requestTransactionData.getAgeToCheck() : null;

			language = requestTransactionData.getLanguage();
			tokenPan = requestTransactionData.getTokenPan();
			tokenPanType = requestTransactionData.getTokenPanType() != null ? TokenPanType.convert(requestTransactionData.getTokenPanType()) : null;
			authCode = requestTransactionData.getAuthCode();

			// One protocol TransactionData object is created here and shared by whichever case
			// runs. The ECR sequence counter is set before the switch, so every payload that
			// attaches this object carries it. The remaining fields are chosen per case.
			sixmlTransactionData = new com.velneria.timapi.protocol.sixml.TransactionData();
			
			sixmlTransactionData.setEcrSeqCounter(requestTransactionData.getEcrSeqCounter());
		}
		
		// Each case creates its own payload type and sets the amount, lists and language as that
		// message allows. It then copies its own subset of the prepared values into the shared
		// TransactionData and attaches it. Every case returns directly, so none falls through.
		switch (type) {
		case PURCHASE: {
			final Request_Purchase payload = new Request_Purchase();

			// The amount is mandatory for a purchase, because convertAmount dereferences it and
			// its currency without a null check. The tip is added only under GASTRO and only when
			// the request has one.
			payload.setAmount(convertAmount(request.getAmount()));
			if (isGastro && request.getAmountTip() != null) {
				payload.setAmountTip(convertAmountTip(request.getAmountTip()));
			}
			payload.setMerchantOptionList(merchantOptionList);
			payload.setCustomerData(customerData);
			payload.setBasket(basket);
			payload.setAmountDiscount(amountDiscount);
			payload.setLoyaltyCouponList(loyaltyCouponList);
			payload.setLanguage(language);
			// A purchase takes the user id from the request. Cash advance and phone or mail orders
			// use the terminal's user id instead.
			payload.setUsrId(request.getUserId());
			
			// A purchase carries the widest set of transaction fields, including DCC, partial
			// approval, tip, NGV data, transaction reason and age check. It does not carry the
			// original transaction reference, sequence or original date.
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setDccAllowed(requestTransactionData.getDccAllowed());
				sixmlTransactionData.setPartialApprovalAllowed(requestTransactionData.getPartialApprovalAllowed());
				sixmlTransactionData.setTipAllowed(tipAllowed);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setMultiCurrencyFlag(multiCurrencyFlag);
				sixmlTransactionData.setNGVMode(ngvMode);
				sixmlTransactionData.setNGVClearingDelay(ngvClearingDelay);
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setTransactionReason(transReason);
				sixmlTransactionData.setAllowedAccounts(allowedAccounts);
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAgeToCheck(ageToCheck);
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTrmTransRef(trmTransRef);
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		case CREDIT: {
			final Request_Credit payload = new Request_Credit();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setMerchantOptionList(merchantOptionList);
			payload.setCustomerData(customerData);
			payload.setBasket(basket);
			payload.setUsrId(request.getUserId());
			payload.setLanguage(language);
			
			// Credit is the only case that sends the authorization code. It also carries the
			// original transaction reference and original date, but not DCC, partial approval or
			// tip.
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setMultiCurrencyFlag(multiCurrencyFlag);
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setAllowedAccounts(allowedAccounts);
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAuthCode(authCode);
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTransRef(transRef);
				sixmlTransactionData.setTrmTransRef(trmTransRef);
				sixmlTransactionData.setTrxOriginalDate(trxOriginalDate);
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		
		case REVERSAL: {
			// A reversal needs a transaction sequence number. transSeq can only be non-null when
			// transaction data was supplied, so the shared TransactionData exists here, and this
			// case fills it without a null check.
			if (null == transSeq)  {
				throw new IllegalArgumentException("transSeq is null");
			}
			final Request_Reversal payload = new Request_Reversal();
			
			// A reversal carries no amount or basket. It identifies the original transaction
			// through the sequence number and the references set below.
			payload.setMerchantOptionList(merchantOptionList);
			payload.setCustomerData(customerData);
			payload.setUsrId(request.getUserId());
			
			sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
			sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
			sixmlTransactionData.setMultiCurrencyFlag(multiCurrencyFlag);
			sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
			sixmlTransactionData.setAppExpirationDate(appExpirationDate);
			sixmlTransactionData.setAcqId(acqId);
			sixmlTransactionData.setAcqTransRef(acqTransRef);
			sixmlTransactionData.setCardRef(cardRef);
			sixmlTransactionData.setTransSeq(transSeq);
			sixmlTransactionData.setTrmTransRef(trmTransRef);
				
			payload.setTransactionData(sixmlTransactionData);
			
			return payload;
		}

		case PRE_AUTHORIZATION: {
			final Request_PreAuthorization payload = new Request_PreAuthorization();
			
			// The amount is optional for a pre-authorization and is left out when null. The
			// retain-card flag is copied from the request.
			if (request.getAmount() != null) {
				payload.setAmount(convertAmount(request.getAmount()));
			}
			
			payload.setMerchantOptionList(merchantOptionList);
			payload.setCustomerData(customerData);
			payload.setUsrId(request.getUserId());
			payload.setRetainCardFlag(request.getRetainCard());
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setDccAllowed(requestTransactionData.getDccAllowed());
				sixmlTransactionData.setPartialApprovalAllowed(requestTransactionData.getPartialApprovalAllowed());
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAgeToCheck(ageToCheck);
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setTrmTransRef(trmTransRef);
				// Only under UNATTENDED does a pre-authorization also carry the card reference,
				// transaction reference, sequence and original date; otherwise those prepared
				// values are not sent.
				if (isUnattended) {
					sixmlTransactionData.setCardRef(cardRef);
					sixmlTransactionData.setTransRef(transRef);
					sixmlTransactionData.setTransSeq(transSeq);
					sixmlTransactionData.setTrxOriginalDate(trxOriginalDate);
				}
							
				payload.setTransactionData(sixmlTransactionData);
				payload.setLanguage(language);
			}
			
			return payload;
		}
		
		case FINALIZE_PURCHASE: {
			// Finalizing requires the terminal transaction reference. As with the reversal check,
			// a non-null value also means transaction data was supplied. The amount is mandatory,
			// and the basket and additional info list are attached here.
			if (null == trmTransRef) {
				throw new IllegalArgumentException("trmTransref is null");
			}
			final Request_FinalizePurchase payload = new Request_FinalizePurchase();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setAdditionalInfoList(additionalInfoList);
			payload.setBasket( basket);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTransRef(transRef);
				sixmlTransactionData.setTransSeq(transSeq);
				sixmlTransactionData.setTrmTransRef(trmTransRef);
				// The original date is added only under UNATTENDED, while all the other references
				// are always copied for this type.
				if (isUnattended) {
					sixmlTransactionData.setTrxOriginalDate(trxOriginalDate);
				}
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		// A forced-acceptance purchase sends the same references as a purchase. It leaves out the
		// basket, discount, coupons, multi-currency flag, NGV data, transaction reason and age
		// check.
		case PURCHASE_FORCED_ACCEPTANCE: {
			final Request_PurchaseForcedAcceptance payload = new Request_PurchaseForcedAcceptance();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setMerchantOptionList(merchantOptionList);
			payload.setCustomerData(customerData);
			payload.setUsrId(request.getUserId());
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setDccAllowed(requestTransactionData.getDccAllowed());
				sixmlTransactionData.setPartialApprovalAllowed(requestTransactionData.getPartialApprovalAllowed());
				sixmlTransactionData.setTipAllowed(tipAllowed);
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setAllowedAccounts(allowedAccounts);
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTrmTransRef(trmTransRef);
			
				payload.setTransactionData(sixmlTransactionData);
		}
			
			return payload;
		}
		// Cash advance has no DCC, partial approval or tip fields but keeps the multi-currency
		// flag. Its user id comes from the terminal, cast to long.
		case CASH_ADVANCE: {
			final Request_CashAdvance payload = new Request_CashAdvance();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setMerchantOptionList(merchantOptionList);
			payload.setCustomerData(customerData);
			payload.setUsrId((long)terminal.getUserId());
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setMultiCurrencyFlag(multiCurrencyFlag);
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setAllowedAccounts(allowedAccounts);
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTrmTransRef(trmTransRef);
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		case PURCHASE_WITH_CASHBACK: {
			final Request_PurchaseWithCashback payload = new Request_PurchaseWithCashback();
			
			payload.setAmount(convertAmount(request.getAmount()));
			// A purchase with cashback always converts the other amount, so getAmountOther() must
			// be non-null here. In COMBINED, by contrast, the other amount is optional.
			payload.setAmountOther(convertAmountOther(request.getAmountOther()));
			payload.setMerchantOptionList(merchantOptionList);
			payload.setCustomerData(customerData);
			payload.setUsrId(request.getUserId());
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setDccAllowed(requestTransactionData.getDccAllowed());
				sixmlTransactionData.setPartialApprovalAllowed( requestTransactionData.getPartialApprovalAllowed());
				sixmlTransactionData.setTipAllowed(tipAllowed);
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setAllowedAccounts(allowedAccounts);
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAgeToCheck(ageToCheck);
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTrmTransRef(trmTransRef);
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		// The phone-authorized, phone-ordered and mail-ordered cases all send the phone
		// authorization code and the terminal's user id. The phone-authorized variant does not
		// send allowed accounts or token PAN data.
		case PURCHASE_PHONE_AUTHORIZED: {
			final Request_PurchasePhoneAuthorized payload = new Request_PurchasePhoneAuthorized();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setMerchantOptionList(merchantOptionList);
			payload.setCustomerData(customerData);
			payload.setUsrId((long)terminal.getUserId());
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setDccAllowed(requestTransactionData.getDccAllowed());
				sixmlTransactionData.setPartialApprovalAllowed(requestTransactionData.getPartialApprovalAllowed());
				sixmlTransactionData.setTipAllowed(tipAllowed);
				sixmlTransactionData.setPhoneAuthCode(requestTransactionData.getPhoneAuthCode());
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTrmTransRef(trmTransRef);
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		case PURCHASE_PHONE_ORDERED: {
			final Request_PurchasePhoneOrdered payload = new Request_PurchasePhoneOrdered();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setMerchantOptionList(merchantOptionList);
			payload.setCustomerData(customerData);
			payload.setUsrId((long)terminal.getUserId());
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setDccAllowed(requestTransactionData.getDccAllowed());
				sixmlTransactionData.setPartialApprovalAllowed(requestTransactionData.getPartialApprovalAllowed());
				sixmlTransactionData.setTipAllowed(tipAllowed);
				sixmlTransactionData.setPhoneAuthCode(requestTransactionData.getPhoneAuthCode());
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setAllowedAccounts(allowedAccounts);
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTrmTransRef(trmTransRef);
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		case PURCHASE_MAIL_ORDERED: {
			final Request_PurchaseMailOrdered payload = new Request_PurchaseMailOrdered();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setMerchantOptionList(merchantOptionList);
			payload.setCustomerData(customerData);
			payload.setUsrId((long)terminal.getUserId());
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setDccAllowed(requestTransactionData.getDccAllowed());
				sixmlTransactionData.setPartialApprovalAllowed(requestTransactionData.getPartialApprovalAllowed());
				sixmlTransactionData.setTipAllowed(tipAllowed);
				sixmlTransactionData.setPhoneAuthCode(requestTransactionData.getPhoneAuthCode());
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setAllowedAccounts(allowedAccounts);
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTrmTransRef(trmTransRef);

				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		
		// A reservation carries no merchant option list and no user id, and its amount is
		// mandatory.
		case RESERVATION: {
			final Request_Reservation payload = new Request_Reservation();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setCustomerData(customerData);
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setDccAllowed(requestTransactionData.getDccAllowed());
				sixmlTransactionData.setPartialApprovalAllowed(requestTransactionData.getPartialApprovalAllowed());
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate( appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAgeToCheck(ageToCheck);
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTrmTransRef(trmTransRef);

				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;

		}
		// Adjusting, cancelling and purchasing a reservation all require both the acquirer id and
		// the acquirer transaction reference, which come from the reference parsing above.
		case ADJUST_RESERVATION: {
			if( null == acqId) throw new IllegalArgumentException("acqId is null");
			if (null == acqTransRef) throw new IllegalArgumentException("acqTransRef is null");
			final Request_AdjustReservation payload = new Request_AdjustReservation();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setDccAllowed(requestTransactionData.getDccAllowed());
				sixmlTransactionData.setPartialApprovalAllowed(requestTransactionData.getPartialApprovalAllowed());
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);

				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;

		}
		// A cancellation sends no amount. It identifies the reservation by acquirer id and
		// acquirer transaction reference and adds only the card-related flags.
		case CANCEL_RESERVATION: {
			if( null == acqId) throw new IllegalArgumentException("acqId is null");
			if (null == acqTransRef) throw new IllegalArgumentException("acqTransRef is null");
			final Request_CancelReservation payload = new Request_CancelReservation();
			
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate( appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);

				payload.setTransactionData( sixmlTransactionData);
			}
			
			return payload;

		}
		
		case PURCHASE_RESERVATION: {
			if( null == acqId) throw new IllegalArgumentException("acqId is null");
			if (null == acqTransRef) throw new IllegalArgumentException("acqTransRef is null");
			final Request_PurchaseReservation payload = new Request_PurchaseReservation();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setDccAllowed(requestTransactionData.getDccAllowed());
				sixmlTransactionData.setTipAllowed(tipAllowed);
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				
				payload.setTransactionData( sixmlTransactionData);
			}
			
			return payload;

		}
		
		// The phone-authorized reservation purchase requires only the acquirer transaction
		// reference and does not send the acquirer id. It adds the phone authorization code
		// instead.
		case PURCHASE_RESERVATION_PHONE_AUTHORIZED: {
			if( null == acqTransRef) 
				throw new IllegalArgumentException("acqTransRef is null");
			final Request_PurchaseReservationPhoneAuthorized payload = new Request_PurchaseReservationPhoneAuthorized();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setDccAllowed(requestTransactionData.getDccAllowed());
				sixmlTransactionData.setTipAllowed(tipAllowed);
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setPhoneAuthCode(requestTransactionData.getPhoneAuthCode());
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				
				payload.setTransactionData( sixmlTransactionData);
			}
			
			return payload;

		}
		
		// Giro sends the transaction reference but no DCC or tip, while partial approval and the
		// multi-currency flag are kept.
		case GIRO: {
			final Request_Giro payload = new Request_Giro();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setMerchantOptionList(merchantOptionList);			
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setPartialApprovalAllowed(requestTransactionData.getPartialApprovalAllowed());
				sixmlTransactionData.setMultiCurrencyFlag(multiCurrencyFlag);
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTransRef(transRef);
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		
		// A combined request may carry an other amount and a list of sub-transactions.
		// Sub-transactions are read only when transaction data exists. Each must be a purchase,
		// cash advance or giro, or convertSubTransactionList throws.
		case COMBINED: {
			final Request_Combined payload = new Request_Combined();
			
			payload.setAmount(convertAmount(request.getAmount()));
			
			if (null != request.getAmountOther()) {
				payload.setAmountOther(convertAmountOther(request.getAmountOther()));
			}
			
			payload.setMerchantOptionList(merchantOptionList);
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setPartialApprovalAllowed(requestTransactionData.getPartialApprovalAllowed());
				sixmlTransactionData.setMultiCurrencyFlag(multiCurrencyFlag);
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTransRef(transRef);
				
				payload.setTransactionData(sixmlTransactionData);
				
				if (requestTransactionData.getSubTransactions() != null) {
					payload.setSubTransactionList(convertSubTransactionList(requestTransactionData.getSubTransactions()));
				}
			}
			
			return payload;
		}
		
		// Authorize-credit and authorize-deposit send the same fields, except that
		// authorize-credit also sends the original transaction date.
		case AUTHORIZE_CREDIT: {
			final Request_AuthorizeCredit payload = new Request_AuthorizeCredit();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setMerchantOptionList(merchantOptionList);
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setMultiCurrencyFlag(multiCurrencyFlag);
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTransRef(transRef);
				sixmlTransactionData.setTrxOriginalDate(trxOriginalDate);
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		
		case AUTHORIZE_DEPOSIT: {
			final Request_AuthorizeDeposit payload = new Request_AuthorizeDeposit();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setMerchantOptionList(merchantOptionList);
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setMultiCurrencyFlag(multiCurrencyFlag);
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTransRef(transRef);
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		
		// Collecting points and loading a voucher send identical transaction fields, and neither
		// sends the acquirer id.
		case COLLECT_POINTS: {
			final Request_CollectPoints payload = new Request_CollectPoints();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setMerchantOptionList(merchantOptionList);
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTrmTransRef(trmTransRef);
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		
		case LOAD_VOUCHER: {
			final Request_LoadVoucher payload = new Request_LoadVoucher();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setMerchantOptionList(merchantOptionList);
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTrmTransRef(trmTransRef);
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		
		// Debt recovery sends the purchase-like flags with NGV data and the user id from the
		// request, but no token PAN data.
		case DEBT_RECOVERY: {
			final Request_DebtRecovery payload = new Request_DebtRecovery();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setMerchantOptionList(merchantOptionList);
			payload.setCustomerData(customerData);
			payload.setUsrId(request.getUserId());
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setDccAllowed(requestTransactionData.getDccAllowed());
				sixmlTransactionData.setPartialApprovalAllowed(requestTransactionData.getPartialApprovalAllowed());
				sixmlTransactionData.setTipAllowed(tipAllowed);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setMultiCurrencyFlag(multiCurrencyFlag);
				sixmlTransactionData.setNGVMode(ngvMode);
				sixmlTransactionData.setNGVClearingDelay(ngvClearingDelay);
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTrmTransRef(trmTransRef);
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		
		// Account verification has no amount. It carries customer data, the transaction reason and
		// the full set of references, including the sequence and the original date.
		case ACCOUNT_VERIFICATION: {
			final Request_AccountVerification payload = new Request_AccountVerification();
			
			payload.setCustomerData(customerData);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setTransactionReason(transReason);
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTransRef(transRef);
				sixmlTransactionData.setTransSeq(transSeq);
				sixmlTransactionData.setTrmTransRef(trmTransRef);
				sixmlTransactionData.setTrxOriginalDate(trxOriginalDate);
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		// Load and refunding send the same transaction fields; refunding also requires the
		// acquirer transaction reference up front.
		case LOAD: {
			final Request_Load payload = new Request_Load();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setMerchantOptionList(merchantOptionList);
			payload.setCustomerData(customerData);
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setMultiCurrencyFlag(multiCurrencyFlag);
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTransRef(transRef);
				sixmlTransactionData.setTrmTransRef(trmTransRef);
				sixmlTransactionData.setTrxOriginalDate(trxOriginalDate);
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		
		case REFUNDING: {
			if (null == acqTransRef) throw new IllegalArgumentException("acqTransRef is null");
			
			final Request_Refunding payload = new Request_Refunding();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setMerchantOptionList(merchantOptionList);
			payload.setCustomerData(customerData);
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setMultiCurrencyFlag(multiCurrencyFlag);
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAcqId(acqId);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTransRef(transRef);
				sixmlTransactionData.setTrmTransRef(trmTransRef);
				sixmlTransactionData.setTrxOriginalDate(trxOriginalDate);
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		
		// Funding and unloading send the same fields, including NGV data and transaction reason
		// but no acquirer id; unloading also requires the acquirer transaction reference.
		case FUNDING: {
			final Request_Funding payload = new Request_Funding();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setMerchantOptionList(merchantOptionList);
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setDccAllowed(requestTransactionData.getDccAllowed());
				sixmlTransactionData.setPartialApprovalAllowed(requestTransactionData.getPartialApprovalAllowed());
				sixmlTransactionData.setTipAllowed(tipAllowed);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setMultiCurrencyFlag(multiCurrencyFlag);
				sixmlTransactionData.setNGVMode(ngvMode);
				sixmlTransactionData.setNGVClearingDelay(ngvClearingDelay);
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setTransactionReason(transReason);
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTrmTransRef(trmTransRef);
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		
		case UNLOAD: {
			if (null == acqTransRef) throw new IllegalArgumentException("acqTransRef is null");
		
			final Request_Unload payload = new Request_Unload();
			
			payload.setAmount(convertAmount(request.getAmount()));
			payload.setMerchantOptionList(merchantOptionList);
			payload.setLanguage(language);
			
			if (sixmlTransactionData != null) {
				sixmlTransactionData.setDccAllowed(requestTransactionData.getDccAllowed());
				sixmlTransactionData.setPartialApprovalAllowed(requestTransactionData.getPartialApprovalAllowed());
				sixmlTransactionData.setTipAllowed(tipAllowed);
				sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
				sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
				sixmlTransactionData.setMultiCurrencyFlag(multiCurrencyFlag);
				sixmlTransactionData.setNGVMode(ngvMode);
				sixmlTransactionData.setNGVClearingDelay(ngvClearingDelay);
				sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
				sixmlTransactionData.setAppExpirationDate(appExpirationDate);
				sixmlTransactionData.setTransactionReason(transReason);
				sixmlTransactionData.setTokenPan(tokenPan);
				sixmlTransactionData.setTokenPanType(tokenPanType);
				sixmlTransactionData.setAcqTransRef(acqTransRef);
				sixmlTransactionData.setCardRef(cardRef);
				sixmlTransactionData.setTrmTransRef(trmTransRef);
				
				payload.setTransactionData(sixmlTransactionData);
			}
			
			return payload;
		}
		
		// Card activation sends no amount. It fills the shared TransactionData without a null
		// check, so callers must supply transaction data for this type. Unlike funding, it also
		// sends the transaction sequence.
		case ACTIVATE_CARD: {
			final Request_ActivateCard payload = new Request_ActivateCard();
			
			payload.setMerchantOptionList(merchantOptionList);
			payload.setLanguage(language);
			
			sixmlTransactionData.setDccAllowed(requestTransactionData.getDccAllowed());
			sixmlTransactionData.setPartialApprovalAllowed(requestTransactionData.getPartialApprovalAllowed());
			sixmlTransactionData.setTipAllowed(tipAllowed);
			sixmlTransactionData.setInstallmentAllowed(requestTransactionData.getInstallmentAllowed());
			sixmlTransactionData.setDeferredAuthInd(requestTransactionData.getDeferredAuthInd());
			sixmlTransactionData.setMultiCurrencyFlag(multiCurrencyFlag);
			sixmlTransactionData.setNGVMode(ngvMode);
			sixmlTransactionData.setNGVClearingDelay(ngvClearingDelay);
			sixmlTransactionData.setCvc2(requestTransactionData.getCvc2());
			sixmlTransactionData.setAppExpirationDate(appExpirationDate);
			sixmlTransactionData.setTransactionReason(transReason);
			sixmlTransactionData.setTokenPan(tokenPan);
			sixmlTransactionData.setTokenPanType(tokenPanType);
			sixmlTransactionData.setAcqTransRef(acqTransRef);
			sixmlTransactionData.setCardRef(cardRef);
			sixmlTransactionData.setTransSeq(transSeq);
			sixmlTransactionData.setTrmTransRef(trmTransRef);

			payload.setTransactionData(sixmlTransactionData);
			
			return payload;
		}
		
		// Any other type, including one with no SIXML mapping here, is rejected.
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Copies the currency code, the integer value and the exponent, widening only the exponent to
	 * long; no scaling is done. For example, value 1250 with exponent 2 stays 1250 and 2. The
	 * source and its currency must be non-null. The tip, other, tax, total, gross and unit
	 * converters below differ from this one only in their target type.
	 */
	public static Amount convertAmount(final com.velneria.timapi.Amount src) {
		final Amount result = new Amount();
		
		result.setCurrency(src.getCurrency().code);
		result.setValue(src.getAmount());
		result.setExponent((long)src.getExponent());
		
		return result;
	}
	
	public static AmountTip convertAmountTip(final com.velneria.timapi.Amount src) {
		final AmountTip result = new AmountTip();
		
		result.setCurrency(src.getCurrency().code);
		result.setValue(src.getAmount());
		result.setExponent((long)src.getExponent());
		
		return result;
	}
	
	public static AmountOther convertAmountOther(final com.velneria.timapi.Amount src) {
		final AmountOther result = new AmountOther();
		
		result.setCurrency(src.getCurrency().code);
		result.setValue(src.getAmount());
		result.setExponent((long)src.getExponent());
		
		return result;
	}
	
	/**
	 * Same mapping as convertAmount, plus the discount id copied unchanged.
	 */
	public static AmountDiscount convertAmountDiscount(final com.velneria.timapi.AmountDiscount src) {
		final AmountDiscount result = new AmountDiscount();
		
		result.setCurrency(src.getCurrency().code);
		result.setValue(src.getAmount());
		result.setExponent((long)src.getExponent());
		result.setDiscountId(src.getDiscountId());
		
		return result;
	}

	public static AmountTax convertAmountTax(final com.velneria.timapi.Amount src) {
		final AmountTax result = new AmountTax();
		
		result.setCurrency(src.getCurrency().code);
		result.setValue(src.getAmount());
		result.setExponent((long)src.getExponent());
		
		return result;
	}
	
	
	public static AmountTotal convertAmountTotal(final com.velneria.timapi.Amount src) {
		final AmountTotal result = new AmountTotal();
		
		result.setCurrency(src.getCurrency().code);
		result.setValue(src.getAmount());
		result.setExponent((long)src.getExponent());
		
		return result;
	}
	
	
	public static AmountGross convertAmountGross(final com.velneria.timapi.Amount src) {
		final AmountGross result = new AmountGross();
		
		result.setCurrency(src.getCurrency().code);
		result.setValue(src.getAmount());
		result.setExponent((long)src.getExponent());
		
		return result;
	}
	
	
	public static UnitAmountDiscount convertUnitAmountDiscount(final com.velneria.timapi.Amount src) {
		final UnitAmountDiscount result = new UnitAmountDiscount();
		
		result.setCurrency(src.getCurrency().code);
		result.setValue(src.getAmount());
		result.setExponent((long)src.getExponent());
		
		return result;
	}
	
	
	public static UnitAmountGross convertUnitAmountGross(final com.velneria.timapi.Amount src) {
		final UnitAmountGross result = new UnitAmountGross();
		
		result.setCurrency(src.getCurrency().code);
		result.setValue(src.getAmount());
		result.setExponent((long)src.getExponent());
		
		return result;
	}
	
	
	/**
	 * Each list element becomes one protocol merchant option, in list order, with its type mapped
	 * through the protocol-side MerchantOptionType converter and its value copied as it is.
	 */
	public static MerchantOptionList convertMerchantOptions(final List<MerchantOption> merchantOptions) {
		final MerchantOptionList result = new MerchantOptionList();
		
		for (final MerchantOption merchantOption : merchantOptions) {
			final com.velneria.timapi.protocol.sixml.MerchantOption e = new com.velneria.timapi.protocol.sixml.MerchantOption();
			
			e.setMerchantOptionType(MerchantOptionType.convert(merchantOption.getType()));
			e.setValue(merchantOption.getValue());
			
			result.getMerchantOption().add(e);
		}
		
		return result;
	}

	/**
	 * Each map entry becomes one CustomerDataItem in the map's iteration order. Because each key
	 * appears only once in a map, no data type is repeated.
	 */
	public static CustomerData convertCustomerData(final Map<CustomerDataType, String> customerData) {
		final CustomerData result = new CustomerData();
		
		for (final Entry<CustomerDataType, String> entry : customerData.entrySet()) {
			final CustomerDataItem item = new CustomerDataItem();
			
			item.setCustomerDataType(com.velneria.timapi.protocol.constants.sixml.CustomerDataType.convert(entry.getKey()));
			item.setValue(entry.getValue());
			
			result.getCustomerDataItem().add(item);
		}
		
		return result;
	}
	
	/**
	 * The Long key becomes the item text code and is copied unchanged, along with the value.
	 */
	public static AdditionalInfoList convertAdditionalInfoList(final Map<Long, String> additionalInfo) {
		final AdditionalInfoList result = new AdditionalInfoList();
		
		for (final Entry<Long, String>	entry : additionalInfo.entrySet()) {
			final AdditionalInfoItem item = new AdditionalInfoItem();
			
			item.setItemTextcode(entry.getKey());
			item.setValue(entry.getValue());
			
			result.getAdditionalInfoItem().add(item);
		}
		
		return result;
	}
	
	/**
	 * Calculates the maximum SIXML protocol level of the terminal. If the
	 * feature information has not yet been retrieved, all protocol levels
	 * we know about are assumed to be supported.
	 * 
	 * Returns zero if the terminal does not advertise any support for the
	 * SIXML protocol.
	 */
	public static int findMatchingProtocolLevel(final Terminal terminal) {
		// The result is the highest converted level, not the first one found. Levels that convert
		// to 1 and 3 therefore yield 3, whatever their order in the set.
		int protocolLevel = 0; 

		// If we don't know what protocol levels are supported, lets see if we can guess. Just try
		// all of them we know about.
		if (terminal.getFeatures() == null) {
			// With no feature information, every ProtocolLevel constant counts as supported, so
			// the maximum over the whole enum is offered.
			for (ProtocolLevel pl : ProtocolLevel.values()) {
				protocolLevel = Math.max(protocolLevel, com.velneria.timapi.protocol.constants.sixml.ProtocolLevel.convert(pl));
			}			
		} else {
			// An empty level set returns 0 at once, which createLoginRequest turns into
			// API_FUNCTION_DISALLOWED.
			if (terminal.getFeatures().getSixml().getProtocolLevels().isEmpty()) {
				return 0;
			} else {
				for (ProtocolLevel pl : terminal.getFeatures().getSixml().getProtocolLevels()) {
					protocolLevel = Math.max(protocolLevel, com.velneria.timapi.protocol.constants.sixml.ProtocolLevel.convert(pl));
				}
			}
		}		

		return protocolLevel;
	}
	
	/**
	 * Converts each basket item, in order, into a protocol Item. Every amount field is optional
	 * and is converted only when non-null. The authorization result, item id, loyalty id and
	 * description are copied even when null. The basket-level loyalty authorization result is
	 * copied after the items.
	 */
	public static Basket convertBasket(com.velneria.timapi.Basket srcBasket) {
		final Basket dstBasket = new Basket();
		
		for (BasketItem srcItem : srcBasket.getItems()) {
			final Item dstItem = new Item();
			
			if (srcItem.getAmount() != null) {
				dstItem.setAmount(convertAmount(srcItem.getAmount()));
			}
			
			if(srcItem.getAmountDiscount() != null) {
				dstItem.setAmountDiscount(convertAmountDiscount(srcItem.getAmountDiscount()));
			}
			
			if (srcItem.getAmountTax() != null) {
				dstItem.setAmountTax(convertAmountTax(srcItem.getAmountTax()));
			}

			if (srcItem.getAmountTotal() != null) {
				dstItem.setAmountTotal(convertAmountTotal(srcItem.getAmountTotal()));
			}
			
			if (srcItem.getAmountGross() != null) {
				dstItem.setAmountGross(convertAmountGross(srcItem.getAmountGross()));
			}
			
			if (srcItem.getUnitAmountDiscount() != null) {
				dstItem.setUnitAmountDiscount(convertUnitAmountDiscount(srcItem.getUnitAmountDiscount()));
			}
			
			if (srcItem.getUnitAmountGross() != null) {
				dstItem.setUnitAmountGross(convertUnitAmountGross(srcItem.getUnitAmountGross()));
			}
			
			dstItem.setItemAuthResult(srcItem.getAuthResult());
			dstItem.setItemId(srcItem.getItemId());
			
			if (srcItem.getItemQuantity() != null) {
				dstItem.setItemQuantity(convertItemQuantity(srcItem.getItemQuantity()));
			}
			
			dstItem.setLoyaltyId(srcItem.getLoyaltyId());
			dstItem.setProdDescription(srcItem.getProdDescription());
			
			// The pump number is unboxed to long only when present, since calling longValue() on
			// null would throw.
			if (srcItem.getPetrolPumpNumber() != null) {
				dstItem.setPetrolPumpNumber(srcItem.getPetrolPumpNumber().longValue());
			}
			
			dstBasket.getItem().add(dstItem);
		}
		
		dstBasket.setLoyaltyAuthResult(srcBasket.getLoyaltyAuthResult());
		
		return dstBasket;
	}
	
	/**
	 * The exponent is widened to long, and the quantity type is copied unchanged.
	 */
	public static ItemQuantity convertItemQuantity(com.velneria.timapi.ItemQuantity src) {
		final ItemQuantity dst = new ItemQuantity();
		
		dst.setValue(src.getQuantity());
		dst.setExponent((long)src.getExponent());
		dst.setItemQuantityType(src.getQuantityType());
		
		return dst;
	}
	
	/**
	 * Builds a protocol TimeDate from the six fields. src must be non-null; use
	 * convertTimeDateOrNull when it may be absent.
	 */
	public static TimeDate convertTimeDate(com.velneria.timapi.TimeDate src) {
		return new TimeDate(src.getYear(), src.getMonth(), src.getDay(), src.getHour(), src.getMinute(), src.getSecond());
	}
	
	public static TimeDate convertTimeDateOrNull(com.velneria.timapi.TimeDate src) {
		return src != null ? convertTimeDate(src) : null;
	}

	/**
	 * Builds a signature capture request, brand bar first, then the signature data. Colors are
	 * written as RRGGBB hex, image format, resource id and theme go through their converters, and
	 * the dimensions and timeout are widened to long. Language and watermark color are set only
	 * when present, and the watermark list only when it has items, copied in order.
	 */
	public static Request_ShowSignatureCapture convertRequestShowSignatureCapture(final ShowSignatureCaptureRequest request) {
		final Request_ShowSignatureCapture result = new Request_ShowSignatureCapture();
		
		result.setBrandBar(convertBrandBar(request.getBrandMode(), request.getBrandBar()));
		
		final SignatureData signatureData = new SignatureData();
		
		signatureData.setBackgroundColor(convertColor(request.getBackgroundColor()));
		signatureData.setImageFileFormat(ImageFileFormat.convert(request.getImageFileFormat()));
		signatureData.setImageHeight((long)request.getImageFileHeight());
		signatureData.setImageWidth((long)request.getImageFileWidth());
		
		if (request.getLanguage() != null) {
			signatureData.setLanguage(request.getLanguage());
		}
		
		signatureData.setResourceId(ResourceId.convert(request.getResourceId()));
		signatureData.setSignatureColor(convertColor(request.getSignatureColor()));
		signatureData.setTheme(Theme.convert(request.getTheme()));
		signatureData.setTimeout((long)request.getTimeout());
		
		if (request.getWatermarkColor() != null) {
			signatureData.setWatermarkColor(convertColor(request.getWatermarkColor()));
		}
			
		if (!request.getWatermarkItems().isEmpty()) {
			final WatermarkItemList watermarkItemList = new WatermarkItemList();
			
			for (String item : request.getWatermarkItems()) {
				watermarkItemList.getWatermarkItem().add(item);
			}
			
			signatureData.setWatermarkItemList(watermarkItemList);
		}	
		
		
		result.setSignatureData(signatureData);
		
		return result;
	}
	
	/**
	 * The brand mode is always set, but a brand list string is produced only for SELECTED. For
	 * other modes the list is not read and may be null.
	 */
	public static BrandBar convertBrandBar(final BrandMode brandMode, final List<BrandBarBrand> brandBar) {
		final BrandBar result = new BrandBar();
		
		result.setBrandMode(com.velneria.timapi.protocol.constants.sixml.BrandMode.convert(brandMode));

		if (brandMode == BrandMode.SELECTED) {
			final StringBuilder sb = new StringBuilder();
			
			// The flag puts the separator before every brand except the first, so converted brands
			// X and Y give "X, Y" and an empty list gives an empty string.
			boolean commaNeeded = false;
			
			for (BrandBarBrand brand : brandBar) {
				if (commaNeeded) {
					sb.append(", ");
				}
				
				sb.append(com.velneria.timapi.protocol.constants.sixml.BrandBarBrand.convert(brand));
				
				commaNeeded = true;
			}
			
			result.setValue(sb.toString());
		}
		
		return result;
	}
	
	/**
	 * Builds a dialog request from the brand bar, the resource data and optional resource
	 * parameters. The resource data always carries resource id, theme and timeout. Language and
	 * placeholder items are added only when present, and the parameters become a list only when
	 * the map is non-empty.
	 */
	public static Request_ShowDialog convertRequestShowDialog(final ShowDialogRequest request) {
		final Request_ShowDialog result = new Request_ShowDialog();
		
		result.setBrandBar(convertBrandBar(request.getBrandMode(), request.getBrandBar()));
		
		final ResourceData resourceData = new ResourceData();
		
		resourceData.setResourceId(ResourceId.convert(request.getResourceId()));
		resourceData.setTheme(Theme.convert(request.getTheme()));
		resourceData.setTimeout((long)request.getTimeout());
		
		if (request.getLanguage() != null) {
			resourceData.setLanguage(request.getLanguage());
		}
		
		if (!request.getPlaceholderItems().isEmpty()) {
			final PlaceholderItemList placeholderItemList = new PlaceholderItemList();
			
			for (Entry<Integer, String> entry : request.getPlaceholderItems().entrySet()) {
				final PlaceholderItem placeholderItem = new PlaceholderItem();
				
				// The Integer key is unboxed and then widened to long; a null key would throw a
				// NullPointerException here.
				placeholderItem.setPlaceholderNumber((long)(int)entry.getKey());
				placeholderItem.setValue(entry.getValue());
				
				placeholderItemList.getPlaceholderItem().add(placeholderItem);
			}
			
			resourceData.setPlaceholderItemList(placeholderItemList);
		}
		
		result.setResourceData(resourceData);
		
		if (!request.getResourceParameters().isEmpty()) {
			final ResourceParameterList resourceParameterList = new ResourceParameterList();
			
			for (Entry<ResourceParameterType, String> entry : request.getResourceParameters().entrySet()) {
				final ResourceParameter item = new ResourceParameter();
				
				item.setResourceParameterType(com.velneria.timapi.protocol.constants.sixml.ResourceParameterType.convert(entry.getKey()));
				item.setValue(entry.getValue());
				
				resourceParameterList.getResourceParameter().add(item);
			}
			
			result.setResourceParameterList(resourceParameterList);
		}
		
		return result;
	}
	
	/**
	 * Formats the color as six uppercase hex digits, two per channel, and ignores alpha. For
	 * example, red 255, green 128 and blue 0 give "FF8000".
	 */
	public static String convertColor(final Color color) {
		return String.format(Locale.getDefault(), "%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue());
	}
	
	/**
	 * Builds a card command request whose language comes from the terminal's current transaction
	 * data, if there is any. Each command keeps its order number, card reader and command text.
	 */
	public static Request_SendCardCommand convertRequestSendCardCommand(Terminal terminal, List<CommandRequest> requests) {
		final Request_SendCardCommand request = new Request_SendCardCommand();	
		
		if (terminal.getTransactionData() != null) {
			request.setLanguage(terminal.getTransactionData().getLanguage());
		}
		
		final CommandRequestList commandRequestList = new CommandRequestList();
		
		for (final CommandRequest r : requests) {
			final com.velneria.timapi.protocol.sixml.CommandRequest commandRequest = new com.velneria.timapi.protocol.sixml.CommandRequest();
			
			commandRequest.setOrderNumber((long)r.getOrder());
			commandRequest.setCardReader(CardReader.convert(r.getCardReader()));
			commandRequest.setCardCommand(r.getCardCommand());
			
			// A CommandResources object is attached to every command, even when all four resources
			// are null. Each resource that is present is converted through ResourceId and widened
			// to long.
			final CommandResources commandResources = new CommandResources();
			
			if (r.getPositiveResource() != null) {
				commandResources.setPositiveResource((long)ResourceId.convert(r.getPositiveResource()));
			}
			
			if (r.getNegativeResource() != null) {
				commandResources.setNegativeResource((long)ResourceId.convert(r.getNegativeResource()));
			}
			
			if (r.getExecutionResource() != null) {
				commandResources.setExecutionResource((long)ResourceId.convert(r.getExecutionResource()));
			}
			
			if (r.getPreResource() != null) {
				commandResources.setPreResource((long) ResourceId.convert(r.getPreResource()));
			}

			commandRequest.setCommandResources(commandResources);
			
			if (!r.getPositiveAnswers().isEmpty()) {
				final PositiveAnswerList positiveAnswerList = new PositiveAnswerList();
				
				// All positive answers are copied in one call, keeping their order. The list is
				// attached only when there is at least one answer.
				positiveAnswerList.getPositiveAnswer().addAll(r.getPositiveAnswers());
				
				commandRequest.setPositiveAnswerList(positiveAnswerList);
			}
			
			commandRequestList.getCommandRequest().add(commandRequest);
		}
		
		request.setCommandRequestList(commandRequestList);
		
		return request;
	}
	
	
	
	/**
	 * The rejection reason is optional, but the currency must be non-null.
	 */
	public static LoyaltyCouponList convertLoyaltyCouponList(List<LoyaltyCoupon> loyaltyCoupons) {

		// Coupons keep their list order. The amount and coupon id are copied, the rejection reason
		// is converted only when present, and the exponent is widened to long.
		final LoyaltyCouponList loyaltyCouponList = new LoyaltyCouponList();

		for (LoyaltyCoupon loyaltyCoupon : loyaltyCoupons) {
			
			
			final com.velneria.timapi.protocol.sixml.LoyaltyCoupon coupon = new com.velneria.timapi.protocol.sixml.LoyaltyCoupon();
			
			coupon.setValue(loyaltyCoupon.getAmount());
			coupon.setCouponId(loyaltyCoupon.getCouponId());
			
			if (loyaltyCoupon.getCouponRejectionReason() != null) {
				coupon.setCouponRejectionReason(CouponRejectionReason.convert(loyaltyCoupon.getCouponRejectionReason()));
			}
			
			coupon.setCurrency(loyaltyCoupon.getCurrency().code);
			coupon.setExponent((long)loyaltyCoupon.getExponent());
			
			loyaltyCouponList.getLoyaltyCoupon().add(coupon);
		}

		return loyaltyCouponList;
	}
	
	/**
	 * Each entry copies its value and info type. The function type is converted, and the loyalty
	 * number copied, only when present.
	 */
	public static LoyaltyInformationList convertLoyaltyInformationList(List<LoyaltyInformation> loyaltyInformations) {

		final LoyaltyInformationList result = new LoyaltyInformationList();
		
		for (LoyaltyInformation  li : loyaltyInformations) {

			final com.velneria.timapi.protocol.sixml.LoyaltyInformation loyaltyInformation = new com.velneria.timapi.protocol.sixml.LoyaltyInformation();
			
			loyaltyInformation.setValue(li.getValue());
			
			if (li.getLoyaltyFunctionType() != null) {
				loyaltyInformation.setLoyaltyFunctionType(LoyaltyFunctionType.convert(li.getLoyaltyFunctionType()));
			}
			
			loyaltyInformation.setLoyaltyInfoType(li.getLoyaltyInfoType());
			
			if (li.getLoyaltyNumber() != null) {
				loyaltyInformation.setLoyaltyNumber(li.getLoyaltyNumber());
			}
			
			result.getLoyaltyInformation().add(loyaltyInformation);
		}

		return result;
	}

	/**
	 * Same currency, value and exponent mapping as convertAmount, plus the discount description.
	 */
	public static LoyaltyDiscount convertLoyaltyDiscount(final com.velneria.timapi.LoyaltyDiscount discount) {
		final LoyaltyDiscount loyaltyDiscount= new LoyaltyDiscount();
		
		loyaltyDiscount.setCurrency(discount.getCurrency().code);
		loyaltyDiscount.setValue(discount.getAmount());
		loyaltyDiscount.setExponent((long)discount.getExponent());
		loyaltyDiscount.setDiscountDescription(discount.getdiscountDescription());

		return loyaltyDiscount;
	}
	
	/**
	 * Every field is read without a null check. Colors are formatted with convertColor, the image
	 * format goes through its converter, and the dimensions are widened to long.
	 */
	public static DisplayProductInfo convertDisplayProductInfo(final com.velneria.timapi.DisplayProductInfo displayProductInfo) {
		final DisplayProductInfo result = new DisplayProductInfo();
		
		result.setBackgroundColor(convertColor(displayProductInfo.getBackgroundColor()));
		result.setImageFileFormat(ImageFileFormat.convert(displayProductInfo.getImageFileFormat()));
		result.setImageHeight((long)displayProductInfo.getImageHeight());
		result.setImageWidth((long)displayProductInfo.getImageWidth());
		result.setProductDisplayName(displayProductInfo.getProductDisplayName());
		result.setValue(displayProductInfo.getValue());

		return result;
	}
	
	/**
	 * Item id and description are always copied. Amount, quantity, total and display info are
	 * converted only when present. The discount and coupon lists are built only when non-empty,
	 * reusing convertLoyaltyDiscount and convertLoyaltyCouponList.
	 */
	public static LoyaltyItem convertLoyaltyItem(final com.velneria.timapi.LoyaltyItem item) {
		final LoyaltyItem loyaltyItem = new LoyaltyItem();
		
		loyaltyItem.setItemId(item.getItemId());
		loyaltyItem.setProdDescription(item.getProdDescription());
		
		if (item.getAmount() != null) {
			loyaltyItem.setAmount(convertAmount(item.getAmount()));
		}
		
		if (item.getItemQuantity() != null) {
			loyaltyItem.setItemQuantity(convertItemQuantity(item.getItemQuantity()));
		}
		
		if (item.getAmountTotal() != null) {
			loyaltyItem.setAmountTotal(convertAmountTotal(item.getAmountTotal()));
		}
		
		if (!item.getLoyaltyDiscounts().isEmpty()) {
			final LoyaltyDiscountList loyaltyDiscountList = new LoyaltyDiscountList();
			
			for (com.velneria.timapi.LoyaltyDiscount discount : item.getLoyaltyDiscounts()) {
				loyaltyDiscountList.getLoyaltyDiscount().add(convertLoyaltyDiscount(discount));
			}
			
			loyaltyItem.setLoyaltyDiscountList(loyaltyDiscountList);
		}
		
		if (!item.getLoyaltyCoupons().isEmpty()) {
			loyaltyItem.setLoyaltyCouponList(convertLoyaltyCouponList(item.getLoyaltyCoupons()));
		}
		
		if (item.getDisplayProductInfo() != null) {
			loyaltyItem.setDisplayProductInfo(convertDisplayProductInfo(item.getDisplayProductInfo()));
		}

		return loyaltyItem;
	}

	/**
	 * Maps each sub-transaction function to its protocol name and converts its amount; the rate
	 * and rate exponent are copied as they are. A function other than the three handled here
	 * aborts the whole list with IllegalArgumentException.
	 */
	public static SubTransactionList convertSubTransactionList(final List<SubTransaction> subTransactions) {
		final SubTransactionList subTransactionList = new SubTransactionList();

		for (final SubTransaction subTransaction : subTransactions) {

			final com.velneria.timapi.protocol.sixml.SubTransaction sub = new com.velneria.timapi.protocol.sixml.SubTransaction();
			
			switch (subTransaction.getFunction()) {
			case PURCHASE:
				sub.setFunction("Purchase");
				break;
			case CASH_ADVANCE:
				sub.setFunction("CashAdvance");
				break;
			case GIRO:
				sub.setFunction("Giro");
				break;
				
			default:
				throw new IllegalArgumentException();			
			}
			
			// Each sub-transaction must have an amount, because convertAmount dereferences it and
			// its currency.
			sub.setAmount(ConvertTimApi2SIXml.convertAmount(subTransaction.getAmount()));
			sub.setRate(subTransaction.getRate());
			sub.setRateExponent(subTransaction.getRateExponent());
			
			subTransactionList.getSubTransaction().add(sub);
		}

		return subTransactionList;
	}

	/**
	 * The list type is converted only when present, and each map entry becomes one VasInformation,
	 * in map order.
	 */
	public static VasInformationList convertVasInformationList(com.velneria.timapi.VasInformationList src) {
		final VasInformationList result = new VasInformationList();
		
		if(src.getVasInfoListType() != null) {
			result.setVasInfoListType(VasInfoListType.convert(src.getVasInfoListType()));
		}
		
		for (final Entry<VasInfoType, String> entry : src.getVasInformation().entrySet()) {
			final VasInformation vasInformation = new VasInformation();
			
			vasInformation.setVasInfoType(com.velneria.timapi.protocol.constants.sixml.VasInfoType.convert(entry.getKey()));
			vasInformation.setValue(entry.getValue());
			
			result.getVasInformation().add(vasInformation);
		}
		
		return result;
	}
	

	/**
	 * The expiration date may be null. The amount list is skipped entirely when null and is
	 * otherwise converted element by element, in order.
	 */
	public static MobileTopupValue convertMobileTopupValue(final com.velneria.timapi.MobileTopupValue mobileTopupValue) {
		MobileTopupValue sixmlMobileTopupValue = new MobileTopupValue();
		
		sixmlMobileTopupValue.setAppExpirationDate(convertTimeDateOrNull(mobileTopupValue.getAppExpirationDate()));
		sixmlMobileTopupValue.setIssuerName(mobileTopupValue.getIssuerName());
		sixmlMobileTopupValue.setCardRef(mobileTopupValue.getCardRef());
		
		if (mobileTopupValue.getAmount() != null) {
			for (com.velneria.timapi.Amount amount : mobileTopupValue.getAmount()) {
				sixmlMobileTopupValue.getAmount().add(ConvertTimApi2SIXml.convertAmount(amount));
			}
		}
		
		return sixmlMobileTopupValue;
	}
	
	/**
	 * Builds the init-transaction payload from optional parts, leaving out each null argument. The
	 * transaction data supplies language, card reference, expiration date, allowed accounts and
	 * CVC2. The dialog, when given, supplies resource data and parameters.
	 */
	public static Request_InitTransaction convertInitTransaction(
			TransactionData transactionData,
			Boolean displayAmount,
			com.velneria.timapi.Amount amount,
			FunctionHint functionHint,
			ShowDialogRequest showDialog) {
		final Request_InitTransaction payload = new Request_InitTransaction();
		
		if (displayAmount != null) {
			payload.setDisplayAmountFlag(displayAmount);
		}
		
		if (amount != null) {
			payload.setAmount(convertAmount(amount));
		}
		
		if (functionHint != null) {
			payload.setFunctionHint(com.velneria.timapi.protocol.constants.sixml.FunctionHint.convert(functionHint));
		}
		
		if (transactionData != null) {
			payload.setLanguage(transactionData.getLanguage());
			
			// The flag starts from the card reference check and is raised by the expiration date
			// and allowed accounts, while CVC2 is handled separately below. For example, data with
			// only CVC2 still attaches the object, while data with only a language sets the
			// language but attaches nothing.
			boolean hasTransactionData;	
			final com.velneria.timapi.protocol.sixml.TransactionData tx = new com.velneria.timapi.protocol.sixml.TransactionData();
			
			if (transactionData.getCardRef() != null) {
				tx.setCardRef(transactionData.getCardRef());
				hasTransactionData = true;
			} else {
				hasTransactionData = false;
			}
			
			if (transactionData.getAppExpirationDate() != null) {
				tx.setAppExpirationDate(convertTimeDateOrNull(transactionData.getAppExpirationDate()));
				hasTransactionData = true;
			}
			
			if (transactionData.getAllowedAccounts() != null) {
				tx.setAllowedAccounts((long)AllowedAccounts.convert(transactionData.getAllowedAccounts()));
				hasTransactionData = true;
			}

			// Only attach the transaction data if at least one field was set
			if (transactionData.getCvc2() != null) {
				tx.setCvc2(transactionData.getCvc2());
				
				payload.setTransactionData(tx);
			} else if (hasTransactionData) {
				payload.setTransactionData(tx);
			}
		}
		
		
		// Only the resource id, theme, timeout, language and parameters are taken from the dialog;
		// this method does not read its placeholder items or brand bar.
		if (showDialog != null) {
			final ResourceData resourceData = new ResourceData();
			
			resourceData.setResourceId(ResourceId.convert(showDialog.getResourceId()));
			resourceData.setTheme(Theme.convert(showDialog.getTheme()));
			resourceData.setTimeout((long)showDialog.getTimeout());
			
			// This is set after the transaction data language, so a dialog language replaces it,
			// and a null dialog language keeps the earlier one.
			if (showDialog.getLanguage() != null) {
				payload.setLanguage(showDialog.getLanguage());
			}
			
			payload.setResourceData(resourceData);
			
			// The parameters are converted the same way as in convertRequestShowDialog, and the
			// list is attached only when the map is non-empty.
			if (!showDialog.getResourceParameters().isEmpty()) {
				final ResourceParameterList resourceParameterList = new ResourceParameterList();
				
				for (Entry<ResourceParameterType, String> entry : showDialog.getResourceParameters().entrySet()) {
					final ResourceParameter item = new ResourceParameter();
					
					item.setResourceParameterType(com.velneria.timapi.protocol.constants.sixml.ResourceParameterType.convert(entry.getKey()));
					item.setValue(entry.getValue());
					
					resourceParameterList.getResourceParameter().add(item);
				}
				
				payload.setResourceParameterList(resourceParameterList);
			}
		}
		
		return payload;
	}	
}
