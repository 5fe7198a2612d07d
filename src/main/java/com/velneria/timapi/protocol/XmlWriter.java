/*
 * Serializes an XmlNode tree to a string: writeXml appends the UTF-8 declaration, then writeNode
 * recurses depth-first, writing attributes in the node's map order and passing attribute values
 * and text through escapeXmlString. The two flags are fixed at construction and consulted by
 * indent and newline on every tag; the no-argument constructor turns both off, so the whole
 * document comes out as one unbroken line.
 */
package com.velneria.timapi.protocol;

import java.util.Map;

/**
 * This prints an XmlNode tree in compact xml. Indent and newlines are only written if enabled.
 */
public class XmlWriter {

	private final boolean m_printIndent;
	private final boolean m_printNewlines;

	public XmlWriter() {
		this(false, false);
	}

	public XmlWriter(boolean printIndent, boolean printNewlines) {
		m_printIndent = printIndent;
		m_printNewlines = printNewlines;
	}

	public String writeXml(final XmlNode rootNode) {
		final StringBuilder builder = new StringBuilder();
		writeXml(rootNode, builder);
		return builder.toString();
	}

	public void writeXml(final XmlNode rootNode, final StringBuilder builder) {
		builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		newline(builder);
		writeNode(rootNode, builder, 0);
	}

	private void writeNode(final XmlNode node, final StringBuilder builder, final int level) {
		indent(builder, level);
		builder.append("<").append(node.getName());
		for (Map.Entry<String, String> attribute : node.getAttributes().entrySet()) {
			builder.append(" ").append(attribute.getKey()).append("=\"");
			escapeXmlString(builder, attribute.getValue());
			builder.append("\"");
		}
		// A leaf is written on one line: self-closing when its text is empty, otherwise open tag,
		// escaped text, close tag. An element with children never has its text written.
		if (node.getChildren().isEmpty()) {
			if (node.getTextContent().isEmpty()) {
				builder.append("/>");
			} else {
				builder.append(">");
				escapeXmlString(builder, node.getTextContent());
				builder.append("</").append(node.getName()).append(">");
			}
			newline(builder);
			return;
		}
		// The children go one level deeper, and the closing tag returns to the parent's own
		// indent.
		builder.append(">");
		newline(builder);
		for (XmlNode child : node.getChildren()) {
			writeNode(child, builder, level + 1);
		}
		indent(builder, level);
		builder.append("</").append(node.getName()).append(">");
		newline(builder);
	}

	/**
	 * Each level adds two spaces, so a grandchild of the root gets four.
	 */
	private void indent(final StringBuilder builder, final int level) {
		if (!m_printIndent) return;
		for (int n = 0; n < level; ++n) {
			builder.append("  ");
		}
	}

	private void newline(final StringBuilder builder) {
		if (m_printNewlines) builder.append("\n");
	}

	/**
	 * Appends the string with the characters that xml reserves replaced by entities.
	 */
	protected void escapeXmlString(final StringBuilder builder, final String value) {
		// Characters are checked one at a time and all others are copied unchanged, so a<b&c
		// becomes a&lt;b&amp;c.
		for (int i = 0; i < value.length(); ++i) {
			final char c = value.charAt(i);
			switch (c) {
			case '<': builder.append("&lt;"); break;
			case '>': builder.append("&gt;"); break;
			case '&': builder.append("&amp;"); break;
			case '"': builder.append("&quot;"); break;
			case '\'': builder.append("&apos;"); break;
			default: builder.append(c);
			}
		}
	}
}
