package com.velneria.timapi;

import java.util.Collections;
import java.util.List;

/**
 * The configuration data.
 */
public class ConfigData {

	/**
	 * The configured language.
	 */
	private final String language;

	/**
	 * A list of strings where each item is one line of the receipt header.
	 */
	private final List<String> receiptHeader;

	/**
	 * Constructor
	 */
	public ConfigData(List<String> receiptHeader, String language) {
		// Wraps the list read-only without copying. A null receiptHeader throws
		// NullPointerException, and later changes by the caller still show through.
		this.receiptHeader = Collections.unmodifiableList(receiptHeader);
		this.language = language;
	}

	public String getLanguage() {
		return language;
	}

	public List<String> getReceiptHeader() {
		return receiptHeader;
	}

}
