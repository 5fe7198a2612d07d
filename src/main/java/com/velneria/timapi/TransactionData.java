/*
 * Holds the optional fields that travel with a transaction; each getter returns the stored value
 * or reference itself. Terminal keeps one instance and TransactionRequest can hold one. Nothing is
 * checked or defaulted except subTransactions, which starts as an empty list, and
 * ngvClearingDelay, a primitive that starts at 0.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.AllowedAccounts;
import com.velneria.timapi.constants.NgvMode;
import com.velneria.timapi.constants.TokenPanType;
import com.velneria.timapi.constants.TransactionReason;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Data sent along with a transaction. Every field is optional: null, or empty for the list, leaves
 * it out of the request.
 */
public class TransactionData {
	/**
	 * Fields use boxed types such as Long and Boolean so that null can mean not set, and a
	 * getter's result must be checked before it is unboxed.
	 */
	private String omnichannelPaymentId;
	private String omnichannelMerchantId;
	private String saferpayAlias;
	private String sixTrxRefNum;
	private String trmTransRef;
	private String language;
	private Long acqId;
	private String acqTransRef;
	private Long ageToCheck;
	/**
	 * Starts null rather than as an empty set, and getAllowedAccounts returns the set itself, so
	 * changing that set changes this data.
	 */
	private EnumSet<AllowedAccounts> allowedAccounts;
	private TimeDate appExpirationDate;
	private String authCode;
	private String cardRef;
	private Long cvc2;
	private Boolean dccAllowed;
	private Boolean deferredAuthInd;
	private Long ecrSeqCounter;
	private Boolean installmentAllowed;
	private Boolean multiCurrencyFlag;
	/**
	 * A primitive int, so unlike the boxed fields it has no null state and stays 0 until set.
	 */
	private int ngvClearingDelay;
	private NgvMode ngvMode;
	private Boolean partialApprovalAllowed;
	private String phoneAuthCode;
	/**
	 * The only field created here, so getSubTransactions returns a list even before anything is
	 * set, and adding to that list adds to this data.
	 */
	private List<SubTransaction> subTransactions = new ArrayList<>();
	private Boolean tipAllowed;
	private String tokenPan;
	private TokenPanType tokenPanType;
	private Long transRef;
	private Long transSeq;
	private TransactionReason transactionReason;
	private TimeDate trxOriginalDate;

	public String getOmnichannelPaymentId() {
		return omnichannelPaymentId;
	}

	public String getOmnichannelMerchantId() {
		return omnichannelMerchantId;
	}

	public String getSaferpayAlias() {
		return saferpayAlias;
	}

	public String getSixTrxRefNum() {
		return sixTrxRefNum;
	}

	/**
	 * The reference of an earlier transaction; a host's reference routes the request to that host.
	 */
	public void setSixTrxRefNum(String sixTrxRefNum) {
		this.sixTrxRefNum = sixTrxRefNum;
	}

	public String getTrmTransRef() {
		return trmTransRef;
	}

	public String getLanguage() {
		return language;
	}

	public Long getAcqId() {
		return acqId;
	}

	public String getAcqTransRef() {
		return acqTransRef;
	}

	public Long getAgeToCheck() {
		return ageToCheck;
	}

	public EnumSet<AllowedAccounts> getAllowedAccounts() {
		return allowedAccounts;
	}

	public TimeDate getAppExpirationDate() {
		return appExpirationDate;
	}

	public String getAuthCode() {
		return authCode;
	}

	public String getCardRef() {
		return cardRef;
	}

	public Long getCvc2() {
		return cvc2;
	}

	public Boolean getDccAllowed() {
		return dccAllowed;
	}

	public Boolean getDeferredAuthInd() {
		return deferredAuthInd;
	}

	public Long getEcrSeqCounter() {
		return ecrSeqCounter;
	}

	public Boolean getInstallmentAllowed() {
		return installmentAllowed;
	}

	public Boolean getMultiCurrencyFlag() {
		return multiCurrencyFlag;
	}

	public int getNGVClearingDelay() {
		return ngvClearingDelay;
	}

	public NgvMode getNGVMode() {
		return ngvMode;
	}

	public Boolean getPartialApprovalAllowed() {
		return partialApprovalAllowed;
	}

	public String getPhoneAuthCode() {
		return phoneAuthCode;
	}

	public List<SubTransaction> getSubTransactions() {
		return subTransactions;
	}

	public Boolean getTipAllowed() {
		return tipAllowed;
	}

	public String getTokenPan() {
		return tokenPan;
	}

	public TokenPanType getTokenPanType() {
		return tokenPanType;
	}

	public Long getTransRef() {
		return transRef;
	}

	public Long getTransSeq() {
		return transSeq;
	}

	public TransactionReason getTransactionReason() {
		return transactionReason;
	}

	public TimeDate getTrxOriginalDate() {
		return trxOriginalDate;
	}
}
