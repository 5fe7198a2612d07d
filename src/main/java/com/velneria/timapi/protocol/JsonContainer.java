package com.velneria.timapi.protocol;

/**
 * Base of the Saferpay and Ogone JSON types: each reads itself from a JsonNode and writes itself
 * back with toJsonNode, using the static helpers below.
 */
public abstract class JsonContainer {

	public abstract JsonNode toJsonNode();

	public static boolean jsonHasChild(JsonNode node, String name) {
		return jsonGetChild(node, name) != null;
	}

	/**
	 * Returns the first child with the given name or null if there is none.
	 */
	public static JsonNode jsonGetChild(JsonNode node, String name) {
		for (JsonNode child : node.getChildren()) {
			if (name.equals(child.getName())) return child;
		}
		return null;
	}

	public static void jsonAddChild(JsonNode node, String name, String value) {
		node.getChildren().add(new JsonNode(name, value));
	}

	public static void jsonAddChild(JsonNode node, String name, Long value) {
		node.getChildren().add(new JsonNode(name, value));
	}

	public static void jsonAddChild(JsonNode node, String name, Boolean value) {
		node.getChildren().add(new JsonNode(name, value));
	}

	/**
	 * Adds the container's JSON under the given name.
	 */
	public static void jsonAddChild(JsonNode node, String name, JsonContainer container) {
		final JsonNode child = container.toJsonNode();
		child.setName(name);
		node.getChildren().add(child);
	}

	/**
	 * Adds a value to a list node; list entries have no name.
	 */
	public static void jsonAddListChild(JsonNode node, String value) {
		node.getChildren().add(new JsonNode(null, value));
	}

	public static void jsonAddListChild(JsonNode node, JsonContainer container) {
		final JsonNode child = container.toJsonNode();
		child.setName(null);
		node.getChildren().add(child);
	}
}
