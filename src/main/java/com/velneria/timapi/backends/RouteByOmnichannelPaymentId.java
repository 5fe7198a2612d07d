/*
 * Holds one routing rule that sends an OmnichannelReference to a fixed Backend when the rule's set
 * fields agree with the reference. A null enum field or an acqID of -1 acts as a wildcard.
 * RoutingLogic.addOgoneRoute builds these rules with only the reference type and one preferred
 * transaction type set.
 */
package com.velneria.timapi.backends;

import com.velneria.timapi.constants.TransactionType;

public class RouteByOmnichannelPaymentId {
	private final OmnichannelReference.SourceID sourceID;
	private final long acqID;
	private final OmnichannelReference.ReferenceType refType;
	private final TransactionType transactionType;
	private final Backend backend;

	public RouteByOmnichannelPaymentId(OmnichannelReference.SourceID sourceID, long acqID, OmnichannelReference.ReferenceType refType, TransactionType transactionType, Backend backend) {
		// The backend is the only mandatory argument; every matching criterion may be left open.
		if (backend == null) throw new IllegalArgumentException("backend is null");
		this.sourceID = sourceID;
		this.acqID = acqID;
		this.refType = refType;
		this.transactionType = transactionType;
		this.backend = backend;
	}

	/**
	 * Return true if this routing matches the given OmnichannelReference
	 */
	public boolean matches(OmnichannelReference reference, TransactionType transactionType) {
		if (this.sourceID != null) {
			if (!reference.getSourceID().equals(this.sourceID))
				return false;
		}
		if (this.acqID != -1) {
			if (reference.getAcqID() != this.acqID)
				return false;
		}
		if (this.refType != null) {
			if (!reference.getRefType().equals(this.refType))
				return false;
		}
		// The transaction type is compared only when both the caller and the rule give one, so a
		// null argument passes any rule. Example: a rule for PAYMENT_ID and CREDIT matches a
		// PAYMENT_ID reference asked for with CREDIT or null, but not with another type.
		if (transactionType != null) {
			if ((this.transactionType != null) && (transactionType != this.transactionType)) {
				return false;
			}
		}
		return true;
	}

	public long getAcqID() {
		return acqID;
	}

	public Backend getBackend() {
		return backend;
	}

	public OmnichannelReference.ReferenceType getRefType() {
		return refType;
	}

	public OmnichannelReference.SourceID getSourceID() {
		return sourceID;
	}

	public TransactionType getTransactionType() {
		return transactionType;
	}
}
