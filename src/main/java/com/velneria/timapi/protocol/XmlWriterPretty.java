/*
 * Turns an XmlNode tree into indented, line-broken XML text by recursion. writeXml(XmlNode)
 * supplies a StringBuilder, the two-argument form adds a declaration with single-quoted values,
 * and the protected three-argument form writes each node on its own line, indented by m_indent
 * repeated once per depth. Attribute values and text pass through the inherited escapeXmlString.
 */
package com.velneria.timapi.protocol;

import java.util.Map;

/**
 * This prints an XmlNode tree in xml with indent and newlines
 */
public class XmlWriterPretty extends XmlWriter {
	
	private String m_indent = "  ";
	private String m_linePrefix = "";
	private final String m_stringDelimiter = "'";
	
	public XmlWriterPretty() {
		super(false, false);
	}
	
	public XmlWriterPretty(boolean printIndent, boolean printNewlines) {
		super(printIndent, printNewlines);
	}

	/**
	 * Rejecting null matters because StringBuilder appends the text "null" for a null string,
	 * which writeIndent would repeat at every level.
	 */
	public void setIndent(String indent) {
		if (indent == null) {
			throw new IllegalArgumentException("indent is null");
		}
		m_indent = indent;
	}
	
	public void setLinePrefix(String prefix) {
		if (prefix == null) {
			throw new IllegalArgumentException("prefix is null");
		}
		m_linePrefix = prefix; 
	}

	@Override
	public String writeXml(final XmlNode rootNode) {
		final StringBuilder stringBuilder = new StringBuilder();
		
		writeXml(rootNode, stringBuilder);
		
		return stringBuilder.toString();
	}

	@Override
	public void writeXml(final XmlNode rootNode, final StringBuilder builder) {
		builder.append("<?xml version=").append(m_stringDelimiter).append("1.0").append(m_stringDelimiter);
		builder.append(" encoding=").append(m_stringDelimiter).append("UTF-8").append(m_stringDelimiter).append("?>\n");
		writeXml(rootNode, builder, 0);
	}
	
	protected void writeXml(final XmlNode node, final StringBuilder builder, final int level) {
		writeIndent(builder, level);
		
		builder.append("<").append(node.getName());
		
		// Add attribute(s)
		for (Map.Entry<String, String> attribute : node.getAttributes().entrySet()) {
			builder.append(" ").append(attribute.getKey()).append("=").append(m_stringDelimiter);
			// String.valueOf turns a null attribute value into the text "null" instead of failing.
			escapeXmlString(builder, String.valueOf(attribute.getValue()));
			builder.append(m_stringDelimiter);
		}

		// A childless node with empty text becomes a self-closing tag such as <Foo a='1'/>; with
		// text it stays on one line between its open and close tags.
		if (node.getChildren().isEmpty()) {
			if (node.getTextContent().isEmpty()) {
				builder.append("/>\n");
				return;
			}

			// Text node
			builder.append(">");
			escapeXmlString(builder, node.getTextContent());
			builder.append("</").append(node.getName()).append(">\n");
			return;
		}
		
		// A node with children gets its open tag line, then each child one level deeper, then the
		// close tag back at its own indent.
		builder.append(">\n");
		
		// Add child node(s)
		for (XmlNode curChild : node.getChildren()) {
			writeXml(curChild, builder, level+1);
		}
		
		writeIndent(builder, level);
		builder.append("</").append(node.getName()).append(">\n");
	}

	/**
	 * Level 0 writes nothing; level 2 with the default two-space indent writes four spaces.
	 */
	protected void writeIndent(final StringBuilder builder, final int level) {
		for (int n = 0; n < level; ++n) {
			builder.append(m_indent);
		}
	}

	public String getIndent() { return m_indent; }
	public String getLinePrefix() { return m_linePrefix; }

}
