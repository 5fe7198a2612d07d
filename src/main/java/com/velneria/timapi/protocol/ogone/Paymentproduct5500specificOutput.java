/*
 * Carries a payment reference and a start and end date, all as optional plain strings, under the
 * tag paymentproduct5500SpecificOutput. Each key is read only when present and written only when
 * non-null, so unset fields never appear in the output.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class Paymentproduct5500specificOutput extends OgoneContainer
{
	private String paymentReference = null;
	private String paymentStartDate = null;
	private String paymentEndDate = null;

	public Paymentproduct5500specificOutput()
	{

	}

	/* copy constructor */
	public Paymentproduct5500specificOutput(Paymentproduct5500specificOutput spec)
	{
		super(spec);
		this.paymentReference = spec.paymentReference;
		this.paymentStartDate = spec.paymentStartDate;
		this.paymentEndDate = spec.paymentEndDate;
	}

	public Paymentproduct5500specificOutput(JsonNode node)
	{
		// Dates are kept as raw strings with no parsing or format check. A non-String value fails
		// at the cast.
		if (jsonHasChild(node, "paymentReference"))
			this.paymentReference = (String) jsonGetChild(node, "paymentReference").getValue();
		if (jsonHasChild(node, "paymentStartDate"))
			this.paymentStartDate = (String) jsonGetChild(node, "paymentStartDate").getValue();
		if (jsonHasChild(node, "paymentEndDate"))
			this.paymentEndDate = (String) jsonGetChild(node, "paymentEndDate").getValue();
	}

	@Override
	public JsonNode toJsonNode()
	{
		// The tag starts with a lowercase "paymentproduct", the same spelling
		// RedirectPaymentMethodSpecificOutput uses as its child key. Changing one without the
		// other breaks the round trip.
		JsonNode n = new JsonNode("paymentproduct5500SpecificOutput");
		if (paymentReference != null)
			jsonAddChild(n, "paymentReference", paymentReference);
		if (paymentStartDate != null)
			jsonAddChild(n, "paymentStartDate", paymentStartDate);
		if (paymentEndDate != null)
			jsonAddChild(n, "paymentEndDate", paymentEndDate);
		return n;
	}

	public String getPaymentEndDate()
	{
		return paymentEndDate;
	}

	public String getPaymentReference()
	{
		return paymentReference;
	}

	public String getPaymentStartDate()
	{
		return paymentStartDate;
	}

	public void setPaymentEndDate(String value)
	{
		paymentEndDate = value;
	}

	public void setPaymentReference(String value)
	{
		paymentReference = value;
	}

	public void setPaymentStartDate(String value)
	{
		paymentStartDate = value;
	}

}
