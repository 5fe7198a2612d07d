package com.velneria.timapi;

import com.velneria.timapi.constants.BrandBarBrand;
import com.velneria.timapi.constants.BrandMode;
import com.velneria.timapi.constants.ImageFileFormat;
import com.velneria.timapi.constants.ResourceId;
import com.velneria.timapi.constants.Theme;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Mutable settings for a signature capture dialog. The Color and enum setters other than
 * setResourceId reject null, and width, height and timeout reject negatives, so those fields keep
 * valid values from construction on.
 */
public class ShowSignatureCaptureRequest {
	private List<BrandBarBrand> brandBar = new ArrayList<>();
	private BrandMode brandMode = BrandMode.ALL;
	/**
	 * java.awt.Color is immutable, so the copy constructor and getters can share the same
	 * instances.
	 */
	private Color backgroundColor = Color.white;
	private ImageFileFormat imageFileFormat = ImageFileFormat.PNG;
	/**
	 * Default size is 200 x 150 pixels. It is only a suggestion, and the response reports its own
	 * width and height.
	 */
	private int imageFileWidth = 200;
	private int imageFileHeight = 150;
	/**
	 * Unlike ShowDialogRequest, the default template here is POST_EMPTY_DIALOG.
	 */
	private ResourceId resourceId = ResourceId.POST_EMPTY_DIALOG;
	private Color signatureColor = Color.black;
	private Theme theme = Theme.SIX;
	private int timeout = 60;
	/**
	 * Null means no language is set.
	 */
	private String language = null;
	private Color watermarkColor = Color.black;
	/**
	 * Watermark text items, kept in insertion order.
	 */
	private List<String> watermarkItems = new ArrayList<>();

	/**
	 * Create an empty {@link ShowSignatureCaptureRequest} instance.
	 */
	public ShowSignatureCaptureRequest() {
	}

	/**
	 * Creates a copy of the given {@link ShowSignatureCaptureRequest}.
	 *
	 * @param src source {@link ShowSignatureCaptureRequest} instance to be copied.
	 */
	public ShowSignatureCaptureRequest(final ShowSignatureCaptureRequest src) {
		// Lists are copied so the new request and the source can change independently.
		this.brandBar = new ArrayList<>(src.brandBar);
		this.brandMode = src.brandMode;
		this.backgroundColor = src.backgroundColor;
		this.imageFileFormat = src.imageFileFormat;
		this.imageFileWidth = src.imageFileWidth;
		this.imageFileHeight = src.imageFileHeight;
		this.resourceId = src.resourceId;
		this.signatureColor = src.signatureColor;
		this.theme = src.theme;
		this.timeout = src.timeout;
		this.language = src.language;
		this.watermarkColor = src.watermarkColor;
		// Appends to the empty list from the field initializer, which gives the same independent
		// copy as brandBar.
		this.watermarkItems.addAll(src.watermarkItems);
	}

	/**
	 * Returns a copy of the ordered list of brand bar images to display below the dialog message.
	 */
	public List<BrandBarBrand> getBrandBar() {
		return new ArrayList<>(brandBar);
	}

	/**
	 * Sets the ordered list of brand bar images to display below the dialog message.
	 * <p>
	 * Default: Empty list.
	 *
	 * @param brandBar ordered list of the brand bar
	 */
	public void setBrandBar(final List<BrandBarBrand> brandBar) {
		this.brandBar = new ArrayList<>(brandBar);
	}

	/**
	 * Defines if only defined brand bar images, if any, or all available images should be shown.
	 * <p>
	 * Default: BrandMode.ALL.
	 *
	 * @param brandMode BrandMode to set, must not be null
	 */
	public void setBrandMode(final BrandMode brandMode) {
		if (brandMode == null) {
			throw new IllegalArgumentException();
		}
		this.brandMode = brandMode;
	}

	/**
	 * Set the background color of the captured signature.
	 * <p>
	 * Default: white.
	 * 
	 * @param backgroundColor backgroundColor to set, must not be null
	 */
	public void setBackgroundColor(final Color backgroundColor) {
		if (backgroundColor == null) {
			throw new IllegalArgumentException();
		}
		this.backgroundColor = backgroundColor;
	}

	/**
	 * Requested image file format.
	 * <p>
	 * Default: PNG.
	 *
	 * @param imageFileFormat ImageFileFormat to set, must not be null
	 */
	public void setImageFileFormat(final ImageFileFormat imageFileFormat) {
		if (imageFileFormat == null) {
			throw new IllegalArgumentException();
		}
		this.imageFileFormat = imageFileFormat;
	}

	/**
	 * Suggested width of the file in pixels.
	 * <p>
	 * Default: 200. Must not be negative.
	 *
	 * @param imageFileWidth imageFileWidth to set
	 */
	public void setImageFileWidth(final int imageFileWidth) {
		// Zero passes the check. Only negative sizes throw.
		if (imageFileWidth < 0) {
			throw new IllegalArgumentException();
		}
		this.imageFileWidth = imageFileWidth;
	}

	/**
	 * Suggested height of the file in pixels.
	 * <p>
	 * Default: 150. Must not be negative.
	 *
	 * @param imageFileHeight imageFileHeight to set
	 */
	public void setImageFileHeight(final int imageFileHeight) {
		if (imageFileHeight < 0) {
			throw new IllegalArgumentException();
		}
		this.imageFileHeight = imageFileHeight;
	}

	/**
	 * Set the color of the signature line.
	 * <p>
	 * Default: black.
	 *
	 * @param signatureColor color of the signature, must not be null
	 */
	public void setSignatureColor(final Color signatureColor) {
		if (signatureColor == null) {
			throw new IllegalArgumentException();
		}
		this.signatureColor = signatureColor;
	}

	/**
	 * Sets the theme which should be used for the dialog.
	 * <p>
	 * Default: Theme#SIX.
	 *
	 * @param theme Theme to set, must not be null
	 */
	public void setTheme(final Theme theme) {
		if (theme == null) {
			throw new IllegalArgumentException();
		}
		this.theme = theme;
	}

	/**
	 * Timeout for the dialog in seconds.
	 * <p>
	 * Default: 60 seconds. Must not be negative.
	 *
	 * @param timeout to set
	 */
	public void setTimeout(final int timeout) {
		// Zero passes the check. Only negative timeouts throw.
		if (timeout < 0) {
			throw new IllegalArgumentException();
		}
		this.timeout = timeout;
	}

	/**
	 * Set the color of the watermark.
	 * <p>
	 * Default: black.
	 *
	 * @param watermarkColor color of the watermark, must not be null
	 */
	public void setWatermarkColor(final Color watermarkColor) {
		if (watermarkColor == null) {
			throw new IllegalArgumentException();
		}
		this.watermarkColor = watermarkColor;
	}

	/**
	 * Returns a copy of the list of items to show as watermarks.
	 * 
	 * @return List of watermark items.
	 */
	public List<String> getWatermarkItems() {
		// Returns a copy, so changes to it do not reach this request.
		return new ArrayList<>(watermarkItems);
	}

	/**
	 * Sets the list of items to show as watermarks.
	 * 
	 * @param watermarkItems	List of watermarkItems to set
	 */
	public void setWatermarkItems(final List<String> watermarkItems) {
		// A null list throws NullPointerException from the ArrayList copy constructor.
		this.watermarkItems = new ArrayList<>(watermarkItems);
	}

	/**
	 * Returns the background color of the captured signature.
	 */
	public Color getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * Returns defined if only defined brand bar images, if any, or all available images should be
	 * shown.
	 */
	public BrandMode getBrandMode() {
		return brandMode;
	}

	/**
	 * Returns the requested image file format.
	 */
	public ImageFileFormat getImageFileFormat() {
		return imageFileFormat;
	}

	/**
	 * Returns the suggested height of the file in pixels.
	 */
	public int getImageFileHeight() {
		return imageFileHeight;
	}

	/**
	 * Returns the suggested width of the file in pixels.
	 */
	public int getImageFileWidth() {
		return imageFileWidth;
	}

	/**
	 * Returns the language for the dialog.
	 */
	public String getLanguage() {
		return this.language;
	}

	/**
	 * Identifier of the template.
	 */
	public ResourceId getResourceId() {
		return resourceId;
	}

	/**
	 * Returns the color of the signature line.
	 */
	public Color getSignatureColor() {
		return signatureColor;
	}

	/**
	 * Returns the theme used for the dialog.
	 */
	public Theme getTheme() {
		return theme;
	}

	/**
	 * Returns timeout in seconds.
	 */
	public int getTimeout() {
		return timeout;
	}

	/**
	 * Returns the color of the watermark.
	 */
	public Color getWatermarkColor() {
		return watermarkColor;
	}

	/**
	 * Sets the language for the dialog, e.g. "de_CH".
	 * 
	 * @param language to set
	 */
	public void setLanguage(final String language) {
		this.language = language;
	}

	/**
	 * Identifier of the template.
	 * 
	 * @param resourceId to set
	 */
	public void setResourceId(final ResourceId resourceId) {
		this.resourceId = resourceId;
	}
}
