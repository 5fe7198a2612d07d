/*
 * Each constant holds the exact protocol text for its option in its value field, set once by the
 * constructor. Callers read value rather than name(), which would give "SIXML_TIP" instead of
 * "Tip" and "SIXML_QRCTIMEOUT" instead of "QrcTimeout".
 */
package com.velneria.timapi.protocol.constants.sixml;

/**
 * Protocol options sent at login, with the OptionType text each one has on the wire.
 */
public enum OptionType {
	SIXML_PROTOCOL_LEVEL("ProtocolLevel"),
	SIXML_GUIDES("Guides"),
	SIXML_AUTO_COMMIT("AutoCommit"),
	SIXML_DCC("Dcc"),
	SIXML_AUTO_SHIFT_MANAGEMENT("AutoShiftManagement"),
	SIXML_AUTO_SHUTTER_MANAGEMENT("AutoShutterManagement"),
	SIXML_PARTIAL_COMMIT("PartialCommit"),
	SIXML_CARD_INSERTION_TIMEOUT("CardInsertionTimeout"),
	SIXML_CARD_REMOVAL_TIMEOUT("CardRemovalTimeout"),
	SIXML_COMMIT_TIMEOUT("CommitTimeout"),
	SIXML_PARTIAL_APPROVAL("PartialApproval"),
	SIXML_PROCEED_TIMEOUT("ProceedTimeout"),
	SIXML_TIP("Tip"),
	SIXML_FAST_NTF_MODE("FastNtfMode"),
	SIXML_QRCTIMEOUT("QrcTimeout"),
	SIXML_LATE_CHECKIN_TIMEOUT("LateCheckinTimeout"),
	SIXML_ALLOW_CLOSED_CARD_INSERT("AllowClosedCardInsert"),
	SIXML_PERSISTENT_STATE("PersistentState"),
	SIXML_THIRD_PARTY_APPS("ThirdPartyApps");

	/**
	 * Public and final, so the text can be read directly but never reassigned.
	 */
	public final String value;

	OptionType(String value) {
		this.value = value;
	}
}
