package com.velneria.timapi.constants;

/**
 * Flags that suppress parts of a receipt.
 */
public enum PrintFlag {
	SUPPRESS_HEADER,
	SUPPRESS_ECR_INFO,
	SUPPRESS_EFT_INFO,
	SUPPRESS_SIGNATURE,
	SUPPRESS_FOOTER
}
