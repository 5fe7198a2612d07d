package com.velneria.timapi.constants;

/**
 * Third-party apps the ECR allows.
 */
public enum ThirdPartyApps {
	LOYALTY,
	VOUCHER
}
