package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

/**
 * Container for the data of a styling.
 */
public class Styling extends SaferpayContainer
{
	/**
	 * All fields are optional; null means "not set", and toJsonNode leaves null fields out.
	 */
	private String m_CssUrl;
	private Boolean m_ContentSecurityEnabled;
	private String m_Theme;

	/**
	 * Default contructor
	 */
	public Styling()
	{
		m_CssUrl = null;
		m_ContentSecurityEnabled = null;
		m_Theme = null;
	}

	/**
	 * Contructor of a styling data set.
	 *
	 * @param src Source object from which to copy data.
	 */
	public Styling(Styling src)
	{
		// Boolean and String are immutable, so copying the references gives an independent copy.
		super(src);

		m_CssUrl = src.m_CssUrl;
		m_ContentSecurityEnabled = src.m_ContentSecurityEnabled;
		m_Theme = src.m_Theme;
	}

	/**
	 * Contructor from JSON.
	 *
	 * @param json JSON node
	 */
	public Styling(JsonNode json)
	{
		m_CssUrl = null;
		m_ContentSecurityEnabled = null;
		m_Theme = null;

		// A missing key leaves its field null, and toJsonNode skips null fields, so absent keys
		// stay absent when the node is written back.
		if (jsonHasChild(json, "CssUrl"))
		{
			m_CssUrl = (String)jsonGetChild(json, "CssUrl").getValue();
		}

		if (jsonHasChild(json, "ContentSecurityEnabled"))
		{
			// The value must be a non-null Boolean: another type throws ClassCastException and
			// null throws NullPointerException.
			m_ContentSecurityEnabled = ((Boolean)jsonGetChild(json, "ContentSecurityEnabled").getValue()).booleanValue();
		}

		if (jsonHasChild(json, "Theme"))
		{
			m_Theme = (String)jsonGetChild(json, "Theme").getValue();
		}
	}

	/**
	 * Returns the styling data as JSON node.
	 *
	 * @return Styling json node.
	 */
	@Override
	public JsonNode toJsonNode()
	{
		// An instance with every field null yields an empty Styling node.
		JsonNode json = new JsonNode("Styling");

		if (m_CssUrl != null)
		{
			jsonAddChild(json, "CssUrl", m_CssUrl);
		}

		if (m_ContentSecurityEnabled != null)
		{
			jsonAddChild(json, "ContentSecurityEnabled", m_ContentSecurityEnabled);
		}

		if (m_Theme != null)
		{
			jsonAddChild(json, "Theme", m_Theme);
		}

		return json;
	}

	/**
	 * Returns the content security flag.
	 *
	 * @return The content security flag.
	 */
	public Boolean getContentSecurityEnabled()
	{
		return m_ContentSecurityEnabled;
	}

	/**
	 * Returns the CSS URL.
	 *
	 * @return The CSS URL
	 */
	public String getCssUrl()
	{
		return m_CssUrl;
	}

	/**
	 * Returns the theme name.
	 *
	 * @return The theme name.
	 */
	public String getTheme()
	{
		return m_Theme;
	}

	/**
	 * Sets the content security flag.
	 *
	 * @param value Up to date content security flag.
	 */
	public void setContentSecurityEnabled(Boolean value)
	{
		m_ContentSecurityEnabled = value;
	}

	/**
	 * Sets the CSS URL.
	 *
	 * @param value Up to date CSS URL.
	 */
	public void setCssUrl(String value)
	{
		m_CssUrl = value;
	}

	/**
	 * Sets the theme name.
	 *
	 * @param value Up to date theme name.
	 */
	public void setTheme(String value)
	{
		m_Theme = value;
	}
}
