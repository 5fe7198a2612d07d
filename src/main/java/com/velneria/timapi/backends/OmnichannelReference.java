/*
 * Holds an omnichannel payment reference as source, acquirer ID, reference type and reference
 * text, which RouteByOmnichannelPaymentId compares against. A static check classifies raw payment
 * IDs by their prefix so RoutingLogic.routeTransaction can choose a backend.
 */
package com.velneria.timapi.backends;

public class OmnichannelReference {
	
	public enum SourceID { SOURCE_SIX, SOURCE_EP2, SOURCE_SPECIAL };
	public enum ReferenceType { REFTYPE_PAYMENT_ID };

	private final SourceID sourceID;
	private final long acqID;
	private final ReferenceType refType;
	private final String reference;
	
	public OmnichannelReference(SourceID sourceID, long acqID, ReferenceType refType, String reference) {
		this.sourceID = sourceID;
		this.acqID = acqID;
		this.refType = refType;
		this.reference = reference;
	}
	
	/**
	 * Returns "Ogone" only when the ID starts with "90", and null for any other prefix. An ID
	 * shorter than two characters makes substring throw StringIndexOutOfBoundsException.
	 */
	public static String checkPaymentIdForOmnichannelCompatibility(String paymentId) {
		String id = paymentId.substring(0, 2);
		switch (id) {
		case "90":
			return "Ogone";
		default:
			return null;
		}
	}

	public long getAcqID() {
		return acqID;
	}

	public ReferenceType getRefType() {
		return refType;
	}
	
	public String getReference() {
		return reference;
	}

	public SourceID getSourceID() {
		return sourceID;
	}
}
