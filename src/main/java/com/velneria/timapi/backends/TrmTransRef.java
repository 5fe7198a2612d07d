/*
 * Splits a terminal transaction reference into a type, chosen by its two-digit header "00" to
 * "04", and keeps the remaining text as the number. RouteByReferenceNumber routes by that type.
 * For example, "00ABCDEFGH12" gives TID_TRANSSEQ with number "ABCDEFGH12".
 */
package com.velneria.timapi.backends;

public class TrmTransRef {

	public enum ReferenceType {
	    TID_TRANSSEQ, 
	    ACQID_TRANSREF, 
	    PAN_HASH, 
	    PAR, 
	    TOKEN_PAN 
	}

	private final ReferenceType type;
	private final String number;
	         
	public TrmTransRef(String trmTransRef) {
		if (trmTransRef == null) throw new IllegalArgumentException();
		// An unknown header throws IllegalArgumentException, and input shorter than two characters
		// throws StringIndexOutOfBoundsException from substring.
		switch (trmTransRef.substring(0,2)) {
			case "00":	type = ReferenceType.TID_TRANSSEQ;
						number = trmTransRef.substring(2);
						break;
			case "01":	type = ReferenceType.ACQID_TRANSREF;
						number = trmTransRef.substring(2);
						break;
			case "02":	type = ReferenceType.PAN_HASH;
						number = trmTransRef.substring(2);
						break;
			case "03":	type = ReferenceType.PAR;
						number = trmTransRef.substring(2);
						break;
			case "04":	type = ReferenceType.TOKEN_PAN;
						number = trmTransRef.substring(2);
						break;
			default:	throw new IllegalArgumentException();
		}
	}

	public String getNumber() {
		return number;
	}
	
	public ReferenceType getType() {
		return type;
	}
	
}
