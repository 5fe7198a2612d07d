package com.velneria.timapi.constants;

/**
 * Kinds of ECR information.
 */
public enum EcrInfoType {
	ECR_APPLICATION,
	OPERATING_SYSTEM
}
