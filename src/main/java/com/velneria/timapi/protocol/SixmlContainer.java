package com.velneria.timapi.protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of all SIXML types. Subclasses read themselves from an XmlNode and write themselves back
 * with toXmlNode, using the helpers below.
 */
public abstract class SixmlContainer {

	public SixmlContainer() {
	}

	public SixmlContainer(SixmlContainer other) {
	}

	public abstract XmlNode toXmlNode();

	protected static boolean xmlHasAttribute(XmlNode node, String name) {
		return node.getAttributes().containsKey(name);
	}

	protected static String xmlGetAttribute(XmlNode node, String name) {
		return node.getAttributes().get(name);
	}

	protected static void xmlSetAttribute(XmlNode node, String name, String value) {
		node.getAttributes().put(name, value);
	}

	protected static boolean xmlHasChild(XmlNode node, String name) {
		return xmlGetChild(node, name) != null;
	}

	/**
	 * Returns the first child with the given name or null if there is none.
	 */
	protected static XmlNode xmlGetChild(XmlNode node, String name) {
		for (XmlNode child : node.getChildren()) {
			if (child.getName().equals(name)) return child;
		}
		return null;
	}

	/**
	 * Returns all children with the given name in document order.
	 */
	protected static List<XmlNode> xmlGetChildren(XmlNode node, String name) {
		final List<XmlNode> result = new ArrayList<>();
		for (XmlNode child : node.getChildren()) {
			if (child.getName().equals(name)) result.add(child);
		}
		return result;
	}

	/**
	 * Adds a child element holding the given text.
	 */
	protected static void xmlAddChild(XmlNode node, String name, String text) {
		final XmlNode child = new XmlNode(name);
		child.setTextContent(text);
		node.getChildren().add(child);
	}

	/**
	 * Adds the container as child. Its toXmlNode gives the element, named as the container's type.
	 */
	protected static void xmlAddChild(XmlNode node, String name, SixmlContainer container) {
		node.getChildren().add(container.toXmlNode());
	}
}
