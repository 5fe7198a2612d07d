package com.velneria.timapi.constants;

/**
 * Possible values of requested data.
 * 
 */
public enum AdditionalInfoItem {
	/** Mileage information. */
	MILEAGE,
	/** Car number information. */
	CAR_NUMBER,
	/** Driver's code information. */
	DRIVER_CODE,
	/** Fleet ID information. */
	FLEET_ID,
	/** Additional textual information. */
	ADDITIONAL_INFORMATION,
	/** Employee's number information. */
	EMPLOYEE_NO,
	/** Cost centre information. */
	COST_CENTER,
	/** Project number information. */
	PROJECT_NO,
	/** Licence plate information. */
	LICENSE_PLATE,
	/** Reference information. */
	REFERENCE}
