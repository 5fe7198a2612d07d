package com.velneria.timapi.backends;

/*
 * The backend uses 2 different types of reference numbers:
 * - SixTransactionReference which is a sequence of fields
 * - TRM transaction references which is comprised of a 2 digit header, then
 * 	 the rest is the reference number
 */
public class RouteByReferenceNumber {
	private TrmTransRef.ReferenceType referenceType = null;
	private Backend backend 		 = null;

	/**
	 * Both arguments are required. This route has no wildcards, so it matches exactly one
	 * reference type.
	 */
	public RouteByReferenceNumber(TrmTransRef.ReferenceType referenceType, Backend backend) {
		if ((referenceType == null) || (backend == null)) {
			throw new IllegalArgumentException();
		}
		this.referenceType = referenceType;
		this.backend = backend;
	}
	
	/**
	 * Return true if this routing matches the given TrmTransRef
	 */
	public boolean matches(TrmTransRef trmTransRef) {
		// A null trmTransRef throws here. Enum values are compared by identity.
		return (trmTransRef.getType() == this.referenceType);
	}

	public Backend getBackend() {
		return backend;
	}
	
	public TrmTransRef.ReferenceType getReferenceType() {
		return this.referenceType;
	}
}
