package com.velneria.timapi.protocol.constants.sixml;

public final class ResourceId {
	private ResourceId() {
	}

	/**
	 * The protocol value of a resource is its position in the API enum counted from 1, so
	 * ENTER_MILEAGE gives 1. New resources must therefore be appended to the enum.
	 */
	public static int convert(final com.velneria.timapi.constants.ResourceId resourceId) {
		return resourceId.ordinal() + 1;
	}
}
