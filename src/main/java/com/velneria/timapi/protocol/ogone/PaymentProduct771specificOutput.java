/*
 * Holds one optional mandateReference string, read from a JsonNode and written back under the tag
 * paymentProduct771SpecificOutput. An unset reference is left out in both directions, so a key
 * that was absent on input stays absent on output.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class PaymentProduct771specificOutput extends OgoneContainer
{
	private String mandateReference = null;

	public PaymentProduct771specificOutput()
	{

	}

	/* copy constructor */
	public PaymentProduct771specificOutput(PaymentProduct771specificOutput spec)
	{
		super(spec);
		this.mandateReference = spec.mandateReference;
	}

	public PaymentProduct771specificOutput(JsonNode node)
	{
		// A present key whose value is not a String fails at the cast with ClassCastException.
		if (jsonHasChild(node, "mandateReference"))
			this.mandateReference = (String) jsonGetChild(node, "mandateReference").getValue();
	}

	@Override
	public JsonNode toJsonNode()
	{
		JsonNode n = new JsonNode("paymentProduct771SpecificOutput");
		if (mandateReference != null)
			jsonAddChild(n, "mandateReference", mandateReference);
		return n;
	}

	public String getMandateReference()
	{
		return mandateReference;
	}

	public void setMandateReference(String value)
	{
		mandateReference = value;
	}

}
