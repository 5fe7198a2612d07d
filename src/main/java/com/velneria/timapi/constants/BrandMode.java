package com.velneria.timapi.constants;

/**
 * Which brands a brand bar shows.
 */
public enum BrandMode {
	ALL,
	SELECTED
}
