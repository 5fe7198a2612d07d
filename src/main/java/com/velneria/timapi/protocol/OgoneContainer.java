package com.velneria.timapi.protocol;

/**
 * Base of all Ogone JSON types.
 */
public abstract class OgoneContainer extends JsonContainer {

	public OgoneContainer() {
	}

	public OgoneContainer(OgoneContainer other) {
	}
}
