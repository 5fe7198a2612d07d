/*
 * Parses and rebuilds reference strings of the form source:acqID:type:reference. Static helpers
 * pull out the acquirer ID, the acquirer and terminal transaction references, the transaction
 * sequence and the transaction reference. The reference part is read by type: for REFTYPE_REF_NUM
 * it is the transaction reference; for REFTYPE_TID_SEQ_CNT it is eight TID characters followed by
 * the sequence; for REFTYPE_COMBINED the TID is in characters 0 to 8, the sequence in 8 to 16 and
 * the transaction reference from 16 on. RoutingLogic parses request data with the string
 * constructor and matches the result against RouteBySixTrxRefNum rules.
 */
package com.velneria.timapi.backends;

public class SixTransactionReference {

	public enum SourceID { SOURCE_SIX, SOURCE_EP2, SOURCE_SPECIAL };
	public enum ReferenceType { REFTYPE_REF_NUM, REFTYPE_TID_SEQ_CNT, REFTYPE_SAFERPAY, REFTYPE_COMBINED };

	private final SourceID sourceID;
	private final long acqID;
	private final ReferenceType refType;
	private final String reference;
	
	public SixTransactionReference(SourceID sourceID, long acqID, ReferenceType refType, String reference) {
		this.sourceID = sourceID;
		this.acqID = acqID;
		this.refType = refType;
		this.reference = reference;
	}
	
	public SixTransactionReference(String sixTrxRefNum) {
		// split drops trailing empty fields, so a string with an empty reference such as "1:5:1:"
		// yields three parts and is rejected. A colon inside the reference gives more than four
		// parts and is rejected too.
		String []arr = sixTrxRefNum.split(":");
		if (arr.length != 4) {
			throw new IllegalArgumentException(String.format("SixTrxRefNum Invalid format: '%s'", sixTrxRefNum));
		}
		// Source codes 0 to 2 and type codes 1 to 4 must stay in step with toString. A non-numeric
		// field throws NumberFormatException, which is itself an IllegalArgumentException.
		switch (Integer.parseInt(arr[0])) { 
			case 0: sourceID = SourceID.SOURCE_SPECIAL;
			        break;
			case 1: sourceID = SourceID.SOURCE_SIX;
					break;
			case 2: sourceID = SourceID.SOURCE_EP2;
					break;
			default: throw new IllegalArgumentException(String.format("SixTrxRefNum: Invalid SourceID: '%s'", sixTrxRefNum));
		}
		acqID = Long.parseLong(arr[1]);
		switch (Integer.parseInt(arr[2])) { 
			case 1: refType = ReferenceType.REFTYPE_REF_NUM;
				    break;
			case 2: refType = ReferenceType.REFTYPE_TID_SEQ_CNT;
				    break;
			case 3: refType = ReferenceType.REFTYPE_SAFERPAY;
					break;
			case 4: refType = ReferenceType.REFTYPE_COMBINED;
				    break;
			default: throw new IllegalArgumentException(String.format("SixTrxRefNum: Invalid TrxRefType: '%s'", sixTrxRefNum));
		}
		reference = arr[3];
	}

	@Override
	public String toString() {
		String arr[] = new String[4];
		switch (sourceID) {
			case SOURCE_SPECIAL: arr[0] = "0";
			                     break;
			case SOURCE_SIX:     arr[0] = "1";
			                     break;
			case SOURCE_EP2:     arr[0] = "2";
			                     break;
		}
		// acqID is written without padding, so leading zeros in a parsed string are lost:
		// "1:007:1:55" prints as "1:7:1:55".
		arr[1] = String.format("%d", acqID);
		switch (refType) {
			case REFTYPE_REF_NUM:     arr[2] = "1";
			                          break;
			case REFTYPE_TID_SEQ_CNT: arr[2] = "2";
			                          break;
			case REFTYPE_SAFERPAY:    arr[2] = "3";
									  break;
			case REFTYPE_COMBINED:    arr[2] = "4";
			                          break;
		}
		arr[3] = reference;
		return String.format("%s:%s:%s:%s", arr[0], arr[1], arr[2], arr[3]);
	}

	public static long parseAcqId(String sixTrxRefNum) {
		return new SixTransactionReference(sixTrxRefNum).getAcqID();
	}

	/**
	 * Picks the acquirer ID by precedence: first the explicit value, then the eleven digits after
	 * the two-character header of acqTransRef, then the field from sixTrxRefNum, else null. For
	 * example, "010000000004299" gives 42.
	 */
	public static Long parseAcqId(String sixTrxRefNum, String acqTransRef, Long acqID) {
		if (acqID != null) return acqID;
		if (acqTransRef != null) {
			try {
				return Long.parseLong(acqTransRef.substring(2, 13));
			} catch (Exception e) {
				throw new IllegalArgumentException(String.format("AcqTransRef: Invalid format: '%s'", acqTransRef));
			}
		}
		if (sixTrxRefNum != null) {
			return parseAcqId(sixTrxRefNum);
		}
		return null;
	}

	public static String parseAcqTransRef(String sixTrxRefNum) {
		SixTransactionReference trxRef = new SixTransactionReference(sixTrxRefNum);
		switch (trxRef.refType) {
        // Builds "01", then the acquirer ID zero-padded to eleven digits, then the transaction
        // reference. For "1:42:4:ABCDEFGH0000001299", the combined branch yields
        // "010000000004299". Other types return null.
        case REFTYPE_REF_NUM		: return String.format("01%011d%s", trxRef.getAcqID(), trxRef.getReference());
        case REFTYPE_COMBINED		: try {
        								return String.format("01%011d%s", trxRef.getAcqID(), trxRef.getReference().substring(16));
        							  } catch (Exception e) {
        								  throw new IllegalArgumentException(String.format("SixTrxRefNum: Invalid format (TransRef): '%s'", sixTrxRefNum));
        							  }
        default						: return null;
		}
	}

	/**
	 * The value derived from sixTrxRefNum wins, and acqTransRef is used only when sixTrxRefNum is
	 * null or of a type that yields null. The other two-argument helpers follow the same rule.
	 */
	public static String parseAcqTransRef(String sixTrxRefNum, String acqTransRef) {
		String localAcqTransRef = sixTrxRefNum != null ? parseAcqTransRef(sixTrxRefNum) : null;
		return localAcqTransRef != null ? localAcqTransRef : acqTransRef;
	}
	
	public static String parseTrmTransRef(String sixTrxRefNum) {
		SixTransactionReference trxRef = new SixTransactionReference(sixTrxRefNum);
		// Parsing the sequence as a long drops its leading zeros, so the combined example gives
		// "00ABCDEFGH12". TrmTransRef reads the "00" header of that result as TID_TRANSSEQ.
		switch (trxRef.refType) {
			case REFTYPE_TID_SEQ_CNT	: return "00" + trxRef.getReference().substring(0,8) + Long.parseLong(trxRef.getReference().substring(8));
			case REFTYPE_COMBINED		: try {
											return "00" + trxRef.getReference().substring(0,8) + Long.parseLong(trxRef.getReference().substring(8,16));
										  } catch (Exception e) {
											  throw new IllegalArgumentException(String.format("SixTrxRefNum: Invalid format (TID + TransSeq): '%s'", sixTrxRefNum));
										  }
			default						: return null;
		}
	}

	public static String parseTrmTransRef(String sixTrxRefNum, String trmTransRef) {
		String localTrmTransRef = sixTrxRefNum != null ? parseTrmTransRef(sixTrxRefNum) : null;
		return localTrmTransRef != null ? localTrmTransRef : trmTransRef;
	}

	public static Long parseTransSeq(String sixTrxRefNum) {
		SixTransactionReference trxRef = new SixTransactionReference(sixTrxRefNum);
		// For REFTYPE_TID_SEQ_CNT everything after the eight TID characters is the sequence, while
		// COMBINED uses only characters 8 to 16, so the example gives 12.
		switch (trxRef.refType) {
			case REFTYPE_TID_SEQ_CNT	: return Long.parseLong(trxRef.getReference().substring(8));
			case REFTYPE_COMBINED		: try {
											return Long.parseLong(trxRef.getReference().substring(8,16));
										  } catch (Exception e) {
											  throw new IllegalArgumentException(String.format("SixTrxRefNum: Invalid format (TransSeq): '%s'", sixTrxRefNum));
										  }
			default						: return null;
		}
	}

	public static Long parseTransSeq(String sixTrxRefNum, Long transSeq) {
		Long localTransSeq = sixTrxRefNum != null ? parseTransSeq(sixTrxRefNum) : null;
		return localTransSeq != null ? localTransSeq : transSeq;
	}
	
	public static Long parseTransRef(String sixTrxRefNum) {
		SixTransactionReference trxRef = new SixTransactionReference(sixTrxRefNum);
		// REF_NUM needs a wholly numeric reference, while COMBINED parses the characters from
		// position 16, so the example gives 99.
		switch (trxRef.refType) {
			case REFTYPE_REF_NUM		: return Long.parseLong(trxRef.getReference());
			case REFTYPE_COMBINED		: try {
											return Long.parseLong(trxRef.getReference().substring(16));
										  } catch (Exception e) {
											  throw new IllegalArgumentException(String.format("SixTrxRefNum: Invalid format (TransRef): '%s'", sixTrxRefNum));
										  }
			default						: return null;
		}
	}

	public static Long parseTransRef(String sixTrxRefNum, Long transRef) {
		Long localTransRef = sixTrxRefNum != null ? parseTransRef(sixTrxRefNum) : null;
		return localTransRef != null ? localTransRef : transRef;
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
