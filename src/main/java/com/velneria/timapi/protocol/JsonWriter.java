package com.velneria.timapi.protocol;

/**
 * This prints a JsonNode tree as compact JSON. The name of the root node is not written.
 */
public class JsonWriter {

	public String writeJson(final JsonNode rootNode) {
		final StringBuilder builder = new StringBuilder();
		writeValue(rootNode, builder);
		return builder.toString();
	}

	/**
	 * A node with a value is written as that value, a list node as array and a dictionary node as
	 * object. A dictionary node without value and children is written as null.
	 */
	private void writeValue(final JsonNode node, final StringBuilder builder) {
		final Object value = node.getValue();
		if (value instanceof String) {
			writeString((String) value, builder);
		} else if (value != null) {
			builder.append(value);
		} else if (!node.isDictionary()) {
			builder.append('[');
			for (int i = 0; i < node.getChildren().size(); ++i) {
				if (i > 0) builder.append(',');
				writeValue(node.getChildren().get(i), builder);
			}
			builder.append(']');
		} else if (node.getChildren().isEmpty()) {
			builder.append("null");
		} else {
			builder.append('{');
			for (int i = 0; i < node.getChildren().size(); ++i) {
				if (i > 0) builder.append(',');
				writeString(node.getChildren().get(i).getName(), builder);
				builder.append(':');
				writeValue(node.getChildren().get(i), builder);
			}
			builder.append('}');
		}
	}

	private void writeString(final String value, final StringBuilder builder) {
		builder.append('"');
		for (int i = 0; i < value.length(); ++i) {
			final char c = value.charAt(i);
			switch (c) {
			case '"': builder.append("\\\""); break;
			case '\\': builder.append("\\\\"); break;
			case '\n': builder.append("\\n"); break;
			case '\r': builder.append("\\r"); break;
			case '\t': builder.append("\\t"); break;
			default:
				if (c < 0x20) builder.append(String.format("\\u%04x", (int) c));
				else builder.append(c);
			}
		}
		builder.append('"');
	}
}
