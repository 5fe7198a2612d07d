package com.velneria.timapi;

import com.velneria.timapi.constants.ImageFileFormat;

/**
 * Holds a captured signature image without decoding it. Unlike ShowSignatureCaptureResponse, it
 * does no I/O and cannot throw on construction.
 */
public class SignatureInformation {
	private final ImageFileFormat imageFileFormat;
	private final int imageWidth;
	private final int imageHeight;
	private final byte[] imageData;

	public SignatureInformation(final ImageFileFormat imageFileFormat, final int imageWidth, final int imageHeight, final byte[] imageData) {
		this.imageFileFormat = imageFileFormat;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.imageData = imageData;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append(getClass().getCanonicalName());
		builder.append("(imageData=");
		// Prints the length, or 0 when data is null, never the bytes.
		builder.append(imageData != null ? imageData.length : 0).append(" Bytes");
		builder.append(" imageFileFormat=").append(imageFileFormat);
		builder.append(" imageWidth=").append(imageWidth);
		builder.append(" imageHeight=").append(imageHeight);
		builder.append(")");
		return builder.toString();
	}

	/**
	 * Returns the binary file.
	 *
	 * @return data of the writable image file.
	 */
	public byte[] getImageData() {
		// Returns the same array given to the constructor, so writes through it are visible here.
		return imageData;
	}

	/**
	 * Returns the requested image file format.
	 */
	public ImageFileFormat getImageFileFormat() {
		return imageFileFormat;
	}

	/**
	 * Returns the height of the image file in pixels.
	 */
	public int getImageHeight() {
		return imageHeight;
	}

	/**
	 * Returns the width of the image file in pixels.
	 */
	public int getImageWidth() {
		return imageWidth;
	}

}
