package com.velneria.timapi;

import com.velneria.timapi.constants.ImageFileFormat;
import com.velneria.timapi.constants.Reason;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Result of a signature capture. The image is decoded once in the constructor, so a decode
 * IOException surfaces when the response is built, not when getImage is called.
 */
public class ShowSignatureCaptureResponse {
	private final Reason reason;
	private final ImageFileFormat imageFileFormat;
	private final int imageWidth;
	private final int imageHeight;
	private final byte[] imageData;
	private final Image image;

	public ShowSignatureCaptureResponse(final Reason reason, final ImageFileFormat imageFileFormat, final int imageWidth, final int imageHeight, final byte[] imageData)
			throws IOException {
		this.reason = reason;
		this.imageFileFormat = imageFileFormat;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.imageData = imageData;
		// Must run after imageData is assigned, because decoding reads that field.
		this.image = createImageFromData();
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append(getClass().getCanonicalName());
		builder.append("(reason=");
		builder.append(reason);
		builder.append(" imageFileFormat=").append(imageFileFormat);
		builder.append(" imageWidth=").append(imageWidth);
		builder.append(" imageHeight=").append(imageHeight);
		// Prints only the byte count, or 0 for null data, never the image bytes.
		builder.append(" imageData=").append(imageData != null ? imageData.length : 0).append(" Bytes)");
		return builder.toString();
	}

	/**
	 * Creates the Image object based on the image data
	 * @return Image object, or null if the data could not be decoded
	 * @throws IOException if reading the image data fails
	 */
	@SuppressWarnings("resource")
	private Image createImageFromData() throws IOException {
		// Closing a ByteArrayInputStream has no effect, so the close calls below release nothing.
		final ByteArrayInputStream inputStream = new ByteArrayInputStream(imageData);
		BufferedImage bufferedImage = null;
			try {
				// ImageIO.read returns null when no installed reader recognises the data, so
				// getImage may return null.
				bufferedImage = ImageIO.read(inputStream);
			} catch (IOException ex) {
				inputStream.close();
				throw ex;
			}
			if (bufferedImage == null) {
				inputStream.close();
			}
		return bufferedImage;
	}

	/**
	 * Returns the image decoded from the image data.
	 *
	 * @return Image object
	 */
	public Image getImage() {
		return image;
	}

	/**
	 * Returns the binary file.
	 *
	 * @return data of the writable image file.
	 */
	public byte[] getImageData() {
		// Returns the same array passed to the constructor, not a copy.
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

	/**
	 * Returns cause indicator for the response of the corresponding dialog.
	 */
	public Reason getReason() {
		return reason;
	}
}
