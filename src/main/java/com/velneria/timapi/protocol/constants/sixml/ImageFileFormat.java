/*
 * Gives the protocol text for an API image file format, JPEG as "Jpeg" and PNG as "Png"; convert
 * is a one-way map read that returns null for a format with no entry.
 */
package com.velneria.timapi.protocol.constants.sixml;

import java.util.HashMap;
import java.util.Map;

public final class ImageFileFormat {
	private static final Map<com.velneria.timapi.constants.ImageFileFormat, String> timApi2Protocol = new HashMap<>();

	static {
		timApi2Protocol.put(com.velneria.timapi.constants.ImageFileFormat.JPEG, "Jpeg");
		timApi2Protocol.put(com.velneria.timapi.constants.ImageFileFormat.PNG, "Png");
	}

	private ImageFileFormat() {
	}

	public static String convert(final com.velneria.timapi.constants.ImageFileFormat imageFileFormat) {
		return timApi2Protocol.get(imageFileFormat);
	}
}
