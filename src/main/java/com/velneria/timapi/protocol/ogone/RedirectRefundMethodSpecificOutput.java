/*
 * Holds two Long amounts, total paid and total refunded, read from and written to a JsonNode
 * tagged redirectRefundMethodSpecificOutput.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class RedirectRefundMethodSpecificOutput extends OgoneContainer
{
	private Long totalAmountPaid = null;
	private Long totalAmountRefunded = null;

	public RedirectRefundMethodSpecificOutput()
	{

	}

	/* copy constructor */
	public RedirectRefundMethodSpecificOutput(RedirectRefundMethodSpecificOutput spec)
	{
		super(spec);
		this.totalAmountPaid = spec.totalAmountPaid;
		this.totalAmountRefunded = spec.totalAmountRefunded;
	}

	public RedirectRefundMethodSpecificOutput(JsonNode node)
	{
		// Both keys are read without a jsonHasChild check, so the code assumes the node contains
		// both. Each value must be a Long; any other number type throws ClassCastException at the
		// cast.
		this.totalAmountPaid = ((Long) jsonGetChild(node, "totalAmountPaid").getValue()).longValue();
		this.totalAmountRefunded = ((Long) jsonGetChild(node, "totalAmountRefunded").getValue()).longValue();
	}

	@Override
	public JsonNode toJsonNode()
	{
		JsonNode n = new JsonNode("redirectRefundMethodSpecificOutput");
		// Unlike the other containers here, both amounts are added unconditionally, so a null
		// field is passed to jsonAddChild as it is.
		jsonAddChild(n, "totalAmountPaid", totalAmountPaid);
		jsonAddChild(n, "totalAmountRefunded", totalAmountRefunded);
		return n;
	}

	public Long getTotalAmountPaid()
	{
		return totalAmountPaid;
	}

	public Long getTotalAmountRefunded()
	{
		return totalAmountRefunded;
	}

	public void setTotalAmountPaid(Long value)
	{
		totalAmountPaid = value;
	}

	public void setTotalAmountRefunded(Long value)
	{
		totalAmountRefunded = value;
	}

}
