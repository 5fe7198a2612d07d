/*
 * Holds one rule that routes a parsed SixTransactionReference to a fixed Backend, where null enum
 * fields and an acqID of -1 mean any value. RoutingLogic keeps these rules in a list, and
 * findRouteBySixTrxRefNum returns the backend of the first match. The order in which rules are
 * added therefore decides which backend wins when several rules match.
 */
package com.velneria.timapi.backends;

import com.velneria.timapi.constants.TransactionType;

/*
 * The backend uses a SixRefNum which is a sequence of fields
 */
public class RouteBySixTrxRefNum {
	private SixTransactionReference.SourceID sourceID				= null;
	private long acqID								= -1;
	private SixTransactionReference.ReferenceType refType	= null;
	private TransactionType transactionType			= null;
	private Backend backend 						= null;
	
	public RouteBySixTrxRefNum(SixTransactionReference.SourceID sourceID, long acqID, SixTransactionReference.ReferenceType refType,
			TransactionType transactionType, Backend backend) {
		if (backend == null) throw new IllegalArgumentException();
		this.sourceID = sourceID;
		this.acqID = acqID;
		this.refType = refType;
		this.transactionType = transactionType;
		this.backend = backend;
	}

	/**
	 * Return true if this routing matches the given SixTrxRefNum
	 */
	public boolean matches(SixTransactionReference sixTrxRefNum, TransactionType transactionType) {
		if (this.sourceID != null) {
			if (sixTrxRefNum.getSourceID() != this.sourceID) return false;
		}
		if (this.acqID != -1) {
			if (sixTrxRefNum.getAcqID() != this.acqID) return false;
		}
		if (this.refType != null) {
			if (sixTrxRefNum.getRefType() != this.refType) return false;
		}
		// Transaction types are checked only if both are non-null. For example, addSaferPayRoute's
		// REFTYPE_REF_NUM rule for CREDIT also matches a REF_NUM reference routed with a null
		// type.
		if (this.transactionType != null && transactionType != null) {
			if (transactionType != this.transactionType) return false;
		}
		return true;
	}

	public long getAcqID() {
		return acqID;
	}

	public Backend getBackend() {
		return backend;
	}

	public SixTransactionReference.ReferenceType getRefType() {
		return refType;
	}

	public SixTransactionReference.SourceID getSourceID() {
		return sourceID;
	}

	public TransactionType getTransactionType() {
		return transactionType;
	}
}
