/*
 * Holds two optional strings, an eligibility value and a type, nested in
 * PaymentProduct840specificOutput under the protectionEligibility key. They are read from a
 * JsonNode when present and written back only when non-null.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class ProtectionEligibility extends OgoneContainer
{
	private String eligibility = null;
	private String type = null;

	public ProtectionEligibility()
	{

	}

	/* copy constructor */
	public ProtectionEligibility(ProtectionEligibility spec)
	{
		super(spec);
		this.eligibility = spec.eligibility;
		this.type = spec.type;
	}

	public ProtectionEligibility(JsonNode node)
	{
		// Values are stored as given, with no check against a set of allowed strings. A non-String
		// value throws ClassCastException at the cast.
		if (jsonHasChild(node, "eligibility"))
			this.eligibility = (String) jsonGetChild(node, "eligibility").getValue();
		if (jsonHasChild(node, "type"))
			this.type = (String) jsonGetChild(node, "type").getValue();
	}

	@Override
	public JsonNode toJsonNode()
	{
		JsonNode n = new JsonNode("protectionEligibility");
		if (eligibility != null)
			jsonAddChild(n, "eligibility", eligibility);
		if (type != null)
			jsonAddChild(n, "type", type);
		return n;
	}

	public String getEligibility()
	{
		return eligibility;
	}

	public String getType()
	{
		return type;
	}

	public void setEligibility(String value)
	{
		eligibility = value;
	}

	public void setType(String value)
	{
		type = value;
	}

}
