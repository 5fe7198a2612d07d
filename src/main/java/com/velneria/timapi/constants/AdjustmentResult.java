package com.velneria.timapi.constants;

/**
 * Result of a final amount adjustment.
 */
public enum AdjustmentResult {
	SUCCESS,
	FAILURE
}
