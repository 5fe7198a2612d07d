/*
 * Parses JSON by recursive descent over one string. readJson resets the cursor, then readValue
 * picks a branch from the next character and calls itself for object members and array entries.
 * All helpers advance the shared m_pos cursor, so one instance parses one text at a time.
 */
package com.velneria.timapi.protocol;

/**
 * This decodes JSON into a JsonNode tree. Object members become named children, array entries
 * unnamed children of a node with isDictionary false. Integers are read as Long, other numbers as
 * Double, strings as String, true and false as Boolean and null as a node without value.
 * Malformed input throws IllegalArgumentException.
 */
public class JsonReader {

	/**
	 * The text being parsed and the current position in it; both are set by each call to readJson.
	 */
	private String m_text;
	private int m_pos;

	public JsonNode readJson(final String json) {
		m_text = json;
		m_pos = 0;
		final JsonNode root = readValue("");
		skipWhitespace();
		// Rejects trailing content. For example, "{} x" parses the object, then stops at the x and
		// throws.
		if (m_pos != m_text.length()) throw error();
		return root;
	}

	private JsonNode readValue(final String name) {
		skipWhitespace();
		final JsonNode node = new JsonNode(name);
		final char c = peek();
		if (c == '{') {
			++m_pos;
			// consume skips whitespace first, so "{ }" also reads as an empty object.
			if (!consume('}')) {
				do {
					skipWhitespace();
					final String memberName = readString();
					if (!consume(':')) throw error();
					node.getChildren().add(readValue(memberName));
				} while (consume(','));
				if (!consume('}')) throw error();
			}
		} else if (c == '[') {
			++m_pos;
			node.setIsDictionary(false);
			if (!consume(']')) {
				do {
					node.getChildren().add(readValue(null));
				} while (consume(','));
				if (!consume(']')) throw error();
			}
		} else if (c == '"') {
			node.setValue(readString());
		} else if (m_text.startsWith("true", m_pos)) {
			m_pos += 4;
			node.setValue(Boolean.TRUE);
		} else if (m_text.startsWith("false", m_pos)) {
			m_pos += 5;
			node.setValue(Boolean.FALSE);
		} else if (m_text.startsWith("null", m_pos)) {
			// Only the cursor moves for null: the node keeps no value.
			m_pos += 4;
		} else {
			node.setValue(readNumber());
		}
		return node;
	}

	private Object readNumber() {
		final int start = m_pos;
		boolean integral = true;
		// Collects characters that can appear in a number, then parses them. For example, "-12"
		// becomes Long -12 and "1.5e3" becomes Double 1500.0. "1-2", or an empty run before an
		// unexpected character, makes the parse throw NumberFormatException, which is reported as
		// error().
		while (m_pos < m_text.length() && "+-0123456789.eE".indexOf(m_text.charAt(m_pos)) >= 0) {
			if ("eE.".indexOf(m_text.charAt(m_pos)) >= 0) integral = false;
			++m_pos;
		}
		try {
			final String number = m_text.substring(start, m_pos);
			return integral ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
		} catch (NumberFormatException e) {
			throw error();
		}
	}

	private String readString() {
		if (peek() != '"') throw error();
		++m_pos;
		final StringBuilder builder = new StringBuilder();
		char c;
		while ((c = next()) != '"') {
			if (c != '\\') {
				builder.append(c);
				continue;
			}
			c = next();
			switch (c) {
			case 'b': builder.append('\b'); break;
			case 'f': builder.append('\f'); break;
			case 'n': builder.append('\n'); break;
			case 'r': builder.append('\r'); break;
			case 't': builder.append('\t'); break;
			case 'u':
				if (m_pos + 4 > m_text.length()) throw error();
				try {
					builder.append((char) Integer.parseInt(m_text.substring(m_pos, m_pos + 4), 16));
				} catch (NumberFormatException e) {
					throw error();
				}
				m_pos += 4;
				break;
			// Escapes such as \" and \\ keep the character after the backslash, as does any
			// unknown escape letter.
			default: builder.append(c);
			}
		}
		return builder.toString();
	}

	private boolean consume(final char c) {
		skipWhitespace();
		if (m_pos < m_text.length() && m_text.charAt(m_pos) == c) {
			++m_pos;
			return true;
		}
		return false;
	}

	private char peek() {
		// Running past the end throws here, so an unterminated string or a truncated value fails.
		if (m_pos >= m_text.length()) throw error();
		return m_text.charAt(m_pos);
	}

	private char next() {
		final char c = peek();
		++m_pos;
		return c;
	}

	private void skipWhitespace() {
		while (m_pos < m_text.length() && Character.isWhitespace(m_text.charAt(m_pos))) ++m_pos;
	}

	private IllegalArgumentException error() {
		// The message carries the cursor position at which parsing stopped.
		return new IllegalArgumentException("Failed parsing JSON at " + m_pos);
	}
}
