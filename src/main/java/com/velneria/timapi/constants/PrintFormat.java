package com.velneria.timapi.constants;

/**
 * Form in which the terminal delivers receipts: none, formatted text or receipt items.
 */
public enum PrintFormat {
	NO_PRINT,
	NORMAL,
	FIELDS
}
