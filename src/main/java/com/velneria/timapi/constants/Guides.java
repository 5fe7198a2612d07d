package com.velneria.timapi.constants;

/**
 * Feature guides enabled at login.
 */
public enum Guides {
	RETAIL,
	UNATTENDED,
	PETROL,
	GASTRO,
	AUSTRIAN_USE_CASES,
	VALUE_ADDED_SERVICES,
	BANKING
}
