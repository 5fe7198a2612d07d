/*
 * Tree node for JSON data holding a name, an optional value and a mutable child list. The
 * isDictionary flag starts true and changes only through setIsDictionary.
 */
package com.velneria.timapi.protocol;

import java.util.ArrayList;
import java.util.List;

public class JsonNode {
	private String name = null;
	private Object value = null;
	private boolean isDictionary = true;
	
	private final List<JsonNode> children = new ArrayList<>();
	
	public JsonNode(String name) {
		this.name = name;
	}
	
	public JsonNode(String name, Object value) {
		this.name = name;
		this.value = value;
	}
	
	public List<JsonNode> getChildren() { return children; }
	public String getName() { return name; }
	/**
	 * The cast is unchecked, so a wrong type shows up as ClassCastException where the caller
	 * assigns the result.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getValue() { return (T) value; }
	
	public boolean isDictionary() { return isDictionary; }
	public void setIsDictionary(boolean isDictionary) { this.isDictionary = isDictionary; }
	public void setName(String name) { this.name = name; }
	public void setValue(Object value) { this.value = value; }
}
