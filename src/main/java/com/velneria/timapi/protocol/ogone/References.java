/*
 * Wraps one optional merchantReference string under the tag references. It is read from a JsonNode
 * only when the key exists and written back only when non-null.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class References extends OgoneContainer
{
	private String merchantReference = null;

	public References()
	{

	}

	/* copy constructor */
	public References(References spec)
	{
		super(spec);
		this.merchantReference = spec.merchantReference;
	}

	public References(JsonNode node)
	{
		// A non-String value for the key fails at the cast with ClassCastException.
		if (jsonHasChild(node, "merchantReference"))
			this.merchantReference = (String) jsonGetChild(node, "merchantReference").getValue();
	}

	@Override
	public JsonNode toJsonNode()
	{
		JsonNode n = new JsonNode("references");
		if (merchantReference != null)
			jsonAddChild(n, "merchantReference", merchantReference);
		return n;
	}

	public String getMerchantReference()
	{
		return merchantReference;
	}

	public void setMerchantReference(String value)
	{
		merchantReference = value;
	}

}
