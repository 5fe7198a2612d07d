/*
 * Stores typed values as text inside an XmlNode tree and reads them back. Each add method converts
 * its value to a string and appends a "value" child, in call order. Each get method scans the
 * children in order and parses the first match. Nested states are appended as "state" children and
 * found again by their "name" attribute. The SavedStateLoader overloads turn each nested state
 * they find into an object.
 */
package com.velneria.timapi.internal;

import com.velneria.timapi.ConversionHelper;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Named bag of saved values and nested saved states, kept as an XML tree: the state is a "state"
 * element with a "name" attribute, each value a "value" element with a "key" attribute and the
 * value as text. Keys may repeat. Null values are not written, and getters return null for a
 * missing key.
 */
public class TimSavedState {
	private static final String STATE = "state";
	private static final String VALUE = "value";

	/**
	 * Every add and get works on this node. Nested states returned by the getters wrap their child
	 * nodes directly, so changes made through them show up in this tree.
	 */
	private final XmlNode node;

	/**
	 * Builds an object from one nested state. The loader overloads of getSavedState and
	 * allSavedState call it for each state they find.
	 */
	public interface SavedStateLoader<T> {
		T load(TimSavedState state);
	}

	public TimSavedState(String name) {
		node = new XmlNode(STATE);
		node.getAttributes().put("name", name);
	}

	/**
	 * Wraps the given node as it is. Reading a stored tree back starts here.
	 */
	public TimSavedState(XmlNode node) {
		this.node = node;
	}

	public XmlNode getNode() {
		return node;
	}

	public String getName() {
		return node.getAttributes().get("name");
	}

	public void addString(String key, String value) {
		// Skipping null means getString later returns null for the key, as if it had never been
		// added. An empty string is still written.
		if (value == null) {
			return;
		}
		XmlNode child = new XmlNode(VALUE);
		child.getAttributes().put("key", key);
		child.setTextContent(value);
		node.getChildren().add(child);
	}

	public void addBoolean(String key, boolean value) {
		addString(key, String.valueOf(value));
	}

	/**
	 * Bytes are stored as text from ConversionHelper.byteToHexString; getBytes reverses this with
	 * hexStringToByte.
	 */
	public void addBytes(String key, byte[] value) {
		addString(key, value == null ? null : ConversionHelper.byteToHexString(value));
	}

	public void addInteger(String key, Integer value) {
		addString(key, value == null ? null : value.toString());
	}

	public void addLong(String key, Long value) {
		addString(key, value == null ? null : value.toString());
	}

	/**
	 * Stores the constant's name(), so renaming a constant makes getEnum throw on states written
	 * earlier.
	 */
	public <E extends Enum<E>> void addEnum(String key, E value) {
		addString(key, value == null ? null : value.name());
	}

	/**
	 * The set is written as one comma-separated list of names, so an empty set reads back empty.
	 */
	public <E extends Enum<E>> void addEnumSet(String key, EnumSet<E> value) {
		if (value == null) {
			return;
		}
		// For example, an EnumSet of A and B, in the set's iteration order, becomes "A,B", and an
		// empty set becomes "".
		StringBuilder names = new StringBuilder();
		for (E e : value) {
			if (names.length() > 0) {
				names.append(',');
			}
			names.append(e.name());
		}
		addString(key, names.toString());
	}

	/**
	 * Each entry becomes its own value element with the same key, and null entries are skipped.
	 * allString reads the entries back in order.
	 */
	public void addStrings(String key, List<String> values) {
		for (String value : values) {
			addString(key, value);
		}
	}

	/**
	 * The child's node is appended itself, so anything added to savedState later also appears
	 * here.
	 */
	public void addSavedState(TimSavedState savedState) {
		node.getChildren().add(savedState.getNode());
	}

	/**
	 * Only the first match counts, so for a repeated key this returns the earliest value added.
	 */
	public String getString(String key) {
		for (XmlNode child : node.getChildren()) {
			if (child.getName().equals(VALUE) && key.equals(child.getAttributes().get("key"))) {
				return child.getTextContent();
			}
		}
		return null;
	}

	public List<String> allString(String key) {
		List<String> result = new ArrayList<>();
		for (XmlNode child : node.getChildren()) {
			if (child.getName().equals(VALUE) && key.equals(child.getAttributes().get("key"))) {
				result.add(child.getTextContent());
			}
		}
		return result;
	}

	/**
	 * A missing key reads as false.
	 */
	public boolean getBoolean(String key) {
		// parseBoolean accepts "true" in any case; any other text reads as false.
		return Boolean.parseBoolean(getString(key));
	}

	public byte[] getBytes(String key) {
		String value = getString(key);
		return value == null ? null : ConversionHelper.hexStringToByte(value);
	}

	public Integer getInteger(String key) {
		String value = getString(key);
		// Text that is not a number makes Integer.valueOf throw NumberFormatException.
		return value == null ? null : Integer.valueOf(value);
	}

	public Long getLong(String key) {
		String value = getString(key);
		return value == null ? null : Long.valueOf(value);
	}

	public <E extends Enum<E>> E getEnum(String key, Class<E> enumClass) {
		return getEnum(key, enumClass, null);
	}

	public <E extends Enum<E>> E getEnum(String key, Class<E> enumClass, E defaultValue) {
		String value = getString(key);
		// The default applies only to a missing key. A stored name that matches no constant makes
		// Enum.valueOf throw IllegalArgumentException.
		return value == null ? defaultValue : Enum.valueOf(enumClass, value);
	}

	public <E extends Enum<E>> EnumSet<E> getEnumSet(String key, Class<E> enumClass) {
		String value = getString(key);
		if (value == null) {
			return null;
		}
		EnumSet<E> result = EnumSet.noneOf(enumClass);
		// "A,B" splits into A and B. "" splits into one empty name, which is skipped, so the
		// result is an empty set.
		for (String name : value.split(",")) {
			if (!name.isEmpty()) {
				result.add(Enum.valueOf(enumClass, name));
			}
		}
		return result;
	}

	public TimSavedState getSavedState(String name) {
		List<TimSavedState> states = allSavedState(name);
		// The first nested state with this name, in the order the states were added.
		return states.isEmpty() ? null : states.get(0);
	}

	public <T> T getSavedState(String name, SavedStateLoader<T> loader) {
		TimSavedState state = getSavedState(name);
		return state == null ? null : loader.load(state);
	}

	public List<TimSavedState> allSavedState(String name) {
		List<TimSavedState> result = new ArrayList<>();
		for (XmlNode child : node.getChildren()) {
			if (child.getName().equals(STATE) && name.equals(child.getAttributes().get("name"))) {
				result.add(new TimSavedState(child));
			}
		}
		return result;
	}

	public <T> List<T> allSavedState(String name, SavedStateLoader<T> loader) {
		List<T> result = new ArrayList<>();
		for (TimSavedState state : allSavedState(name)) {
			result.add(loader.load(state));
		}
		return result;
	}
}
