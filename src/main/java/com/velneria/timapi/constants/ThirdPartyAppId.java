package com.velneria.timapi.constants;

/**
 * Identifies a third-party app on the terminal.
 */
public enum ThirdPartyAppId {
	LOYALTY,
	VOUCHER
}
