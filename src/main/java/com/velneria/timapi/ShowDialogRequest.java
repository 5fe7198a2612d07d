package com.velneria.timapi;

import com.velneria.timapi.constants.BrandBarBrand;
import com.velneria.timapi.constants.BrandMode;
import com.velneria.timapi.constants.ResourceId;
import com.velneria.timapi.constants.ResourceParameterType;
import com.velneria.timapi.constants.Theme;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mutable request holder. Brand bar and placeholder collections are copied on both set and get, so
 * callers cannot change the stored content afterwards.
 */
public class ShowDialogRequest {
	private List<BrandBarBrand> brandBar = new ArrayList<>();
	private BrandMode brandMode = BrandMode.ALL;
	private ResourceId resourceId = ResourceId.POST_WELCOME_CARD;
	private Theme theme = Theme.SIX;
	/**
	 * Timeout in seconds. Zero is accepted; setTimeout rejects negatives.
	 */
	private int timeout = 60;
	/**
	 * Null leaves the language unset.
	 */
	private String language = null;
	private Map<Integer, String> placeholderItems = new HashMap<>();
	private Map<ResourceParameterType, String> resourceParameters = new HashMap<>();

	/**
	 * Create an empty {@link ShowDialogRequest} instance.
	 */
	public ShowDialogRequest() {
	}

	/**
	 * Creates a copy of the given {@link ShowDialogRequest}.
	 *
	 * @param src source {@link ShowDialogRequest} instance to be copied.
	 */
	public ShowDialogRequest(final ShowDialogRequest src) {
		// Collections are copied rather than shared, so changing one request leaves the other
		// untouched. The enum, String and int fields are immutable values and can be shared.
		this.brandBar = new ArrayList<>(src.brandBar);
		this.brandMode = src.brandMode;
		this.resourceId = src.resourceId;
		this.theme = src.theme;
		this.timeout = src.timeout;
		this.language = src.language;
		this.placeholderItems = new HashMap<>(src.placeholderItems);
		// The field already holds a fresh map from its initializer, so putAll yields the same
		// independent copy as the other collections.
		this.resourceParameters.putAll(src.resourceParameters);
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
		// A null list throws NullPointerException from the ArrayList copy constructor.
		this.brandBar = new ArrayList<>(brandBar);
	}

	/**
	 * Defines if only defined brand bar images, if any, or all available images should be shown.
	 * <p>
	 * Default: BrandMode.ALL.
	 *
	 * @param brandMode BrandMode, must not be null
	 */
	public void setBrandMode(final BrandMode brandMode) {
		// Only null is rejected here. Every BrandMode constant is accepted.
		if (brandMode == null) {
			throw new IllegalArgumentException();
		}
		this.brandMode = brandMode;
	}

	/**
	 * Sets the theme which should be used for the dialog.
	 * <p>
	 * Default: Theme.SIX.
	 *
	 * @param theme Theme, must not be null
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
	 * @param timeout Timeout
	 */
	public void setTimeout(final int timeout) {
		if (timeout < 0) {
			throw new IllegalArgumentException();
		}
		this.timeout = timeout;
	}

	/**
	 * Returns a copy of the map of items to show at a certain position.
	 * 
	 * @return Map of items.
	 */
	public Map<Integer, String> getPlaceholderItems() {
		return new HashMap<>(placeholderItems);
	}

	/**
	 * Sets a Map of items to show at a certain position.
	 * 
	 * @param placeholderItems	Map of items to set
	 */
	public void setPlaceholderItems(final Map<Integer, String> placeholderItems) {
		// Keys are positions. A null map throws NullPointerException from the HashMap copy
		// constructor.
		this.placeholderItems = new HashMap<>(placeholderItems);
	}

	/**
	 * Set Map of ResourceParameters, which are used to reference specific content
	 * 
	 * @param resourceParameters ResourceParameters
	 */
	public void setResourceParameters(final Map<ResourceParameterType, String> resourceParameters) {
		this.resourceParameters = new HashMap<>(resourceParameters);
	}

	/**
	 * Returns defined if only defined brand bar images, if any, or all available images should be shown.
	 */
	public BrandMode getBrandMode() {
		return brandMode;
	}

	/**
	 * Returns the language for the dialog.
	 */
	public String getLanguage() {
		return this.language;
	}

	/**
	 * Returns resource identifier of the template.
	 */
	public ResourceId getResourceId() {
		return resourceId;
	}

	/**
	 * Returns ResourceParameters of the template.
	 */
	public Map<ResourceParameterType, String> getResourceParameters() {
		return resourceParameters;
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
	 * Sets the language for the dialog, e.g. "de_CH".
	 *
	 * @param language language code
	 */
	public void setLanguage(final String language) {
		this.language = language;
	}

	/**
	 * Identifier of the template.
	 * 
	 * @param resourceId resourceId
	 */
	public void setResourceId(final ResourceId resourceId) {
		this.resourceId = resourceId;
	}
}
