/*
 * Immutable record of how a transaction ran and which references identify it. The constructor
 * stores all 21 values in declaration order, and each is read through one getter. Fields are
 * final, but the objects they refer to, such as timeStamp and signatureInformation, are stored
 * without being copied.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.Cvm;
import com.velneria.timapi.constants.MerchantAction;
import com.velneria.timapi.constants.PosEntryMode;

/**
 * How a transaction was carried out and the references that identify it.
 */
public class TransactionInformation {
	private final PosEntryMode posEntryMode;
	private final Cvm cvm;
	private final MerchantAction merchantAction;
	private final String authCode;
	private final TimeDate timeStamp;
	/**
	 * transRef, transSeq and ecrSeqCounter are boxed and may be null. acqId and personOid are
	 * primitive longs, so they always hold a number.
	 */
	private final Long transRef;
	private final Long transSeq;
	private final long acqId;
	private final String trmTransRef;
	private final String acqTransRef;
	private final Long ecrSeqCounter;
	private final SignatureInformation signatureInformation;
	private final String cardholder;
	private final String clientIdentifier;
	private final String accountNumber;
	private final long personOid;
	private final String cardId;
	/**
	 * ngvUsedFlag is a primitive and always true or false. ageCheckResult is an Integer and may be
	 * null, so unbox it only after a null check.
	 */
	private final boolean ngvUsedFlag;
	private final String omnichannelPaymentId;
	private final String schemeTrxId;
	private final Integer ageCheckResult;

	/**
	 * Several neighbouring parameters share a type, such as transRef and transSeq, or trmTransRef
	 * and acqTransRef. Swapping them still compiles, so callers must keep this exact order.
	 */
	public TransactionInformation(PosEntryMode posEntryMode, Cvm cvm, MerchantAction merchantAction, String authCode, TimeDate timeStamp, Long transRef, Long transSeq, long acqId, String trmTransRef, String acqTransRef, Long ecrSeqCounter, SignatureInformation signatureInformation, String cardholder, String clientIdentifier, String accountNumber, long personOid, String cardId, boolean ngvUsedFlag, String omnichannelPaymentId, String schemeTrxId, Integer ageCheckResult) {
		this.posEntryMode = posEntryMode;
		this.cvm = cvm;
		this.merchantAction = merchantAction;
		this.authCode = authCode;
		this.timeStamp = timeStamp;
		this.transRef = transRef;
		this.transSeq = transSeq;
		this.acqId = acqId;
		this.trmTransRef = trmTransRef;
		this.acqTransRef = acqTransRef;
		this.ecrSeqCounter = ecrSeqCounter;
		this.signatureInformation = signatureInformation;
		this.cardholder = cardholder;
		this.clientIdentifier = clientIdentifier;
		this.accountNumber = accountNumber;
		this.personOid = personOid;
		this.cardId = cardId;
		this.ngvUsedFlag = ngvUsedFlag;
		this.omnichannelPaymentId = omnichannelPaymentId;
		this.schemeTrxId = schemeTrxId;
		this.ageCheckResult = ageCheckResult;
	}

	public PosEntryMode getPosEntryMode() {
		return posEntryMode;
	}

	public Cvm getCvm() {
		return cvm;
	}

	public MerchantAction getMerchantAction() {
		return merchantAction;
	}

	public String getAuthCode() {
		return authCode;
	}

	public TimeDate getTimeStamp() {
		return timeStamp;
	}

	public Long getTransRef() {
		return transRef;
	}

	public Long getTransSeq() {
		return transSeq;
	}

	public long getAcqId() {
		return acqId;
	}

	public String getTrmTransRef() {
		return trmTransRef;
	}

	public String getAcqTransRef() {
		return acqTransRef;
	}

	public Long getEcrSeqCounter() {
		return ecrSeqCounter;
	}

	public SignatureInformation getSignatureInformation() {
		return signatureInformation;
	}

	public String getCardholder() {
		return cardholder;
	}

	public String getClientIdentifier() {
		return clientIdentifier;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public long getPersonOid() {
		return personOid;
	}

	public String getCardId() {
		return cardId;
	}

	public boolean isNgvUsedFlag() {
		return ngvUsedFlag;
	}

	public String getOmnichannelPaymentId() {
		return omnichannelPaymentId;
	}

	public String getSchemeTrxId() {
		return schemeTrxId;
	}

	public Integer getAgeCheckResult() {
		return ageCheckResult;
	}
}
