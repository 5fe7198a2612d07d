package com.velneria.timapi.protocol;

/**
 * Base of the Ogone requests and responses.
 */
public abstract class OgoneMessage extends OgoneContainer {

	public OgoneMessage() {
	}

	public OgoneMessage(OgoneMessage other) {
		super(other);
	}
}
