package com.velneria.timapi.protocol;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Element of an XML tree: name, attributes in insertion order, text content and child elements.
 */
public class XmlNode {
	private final String name;
	private final Map<String, String> attributes = new LinkedHashMap<>();
	private final List<XmlNode> children = new ArrayList<>();
	/**
	 * Never null; empty when the element has no text.
	 */
	private String textContent = "";

	public XmlNode(String name) {
		this.name = name;
	}

	public String getName() { return name; }
	public Map<String, String> getAttributes() { return attributes; }
	public List<XmlNode> getChildren() { return children; }
	public String getTextContent() { return textContent; }
	public void setTextContent(String textContent) { this.textContent = textContent; }
}
