package com.velneria.timapi.protocol;

/**
 * Base of all Saferpay JSON types.
 */
public abstract class SaferpayContainer extends JsonContainer {

	public SaferpayContainer() {
	}

	public SaferpayContainer(SaferpayContainer other) {
	}
}
