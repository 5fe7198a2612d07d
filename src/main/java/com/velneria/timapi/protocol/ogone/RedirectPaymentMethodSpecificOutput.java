/*
 * Collects a product id, a payment option, a token, fraud results and three product-specific
 * sub-blocks into one output. The JsonNode constructor reads each key only when present and hands
 * nested blocks to their own node constructors. toJsonNode writes back only the fields that are
 * set, under the same keys. Nothing here ties paymentProductId to which sub-block is filled, so
 * any mix of sub-blocks can be held, from none to all three.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class RedirectPaymentMethodSpecificOutput extends OgoneContainer
{
	/**
	 * The id is boxed so that null can mean the key was absent; toJsonNode then omits it.
	 */
	private Long paymentProductId = null;
	private FraudResults fraudResults = null;
	private PaymentProduct840specificOutput paymentProduct840SpecificOutput = null;
	private Paymentproduct5500specificOutput paymentproduct5500SpecificOutput = null;
	private PaymentProduct5402specificOutput paymentProduct5402SpecificOutput = null;
	private String paymentOption = null;
	private String token = null;

	public RedirectPaymentMethodSpecificOutput()
	{

	}

	/* copy constructor, nested objects are copied as well */
	public RedirectPaymentMethodSpecificOutput(RedirectPaymentMethodSpecificOutput spec)
	{
		super(spec);
		this.paymentProductId = spec.paymentProductId;
		// Nested containers are rebuilt through their copy constructors. Long and String are
		// immutable, so sharing those references is enough.
		this.fraudResults = spec.fraudResults != null ? new FraudResults(spec.fraudResults) : null;
		this.paymentProduct840SpecificOutput = spec.paymentProduct840SpecificOutput != null ? new PaymentProduct840specificOutput(spec.paymentProduct840SpecificOutput) : null;
		this.paymentproduct5500SpecificOutput = spec.paymentproduct5500SpecificOutput != null ? new Paymentproduct5500specificOutput(spec.paymentproduct5500SpecificOutput) : null;
		this.paymentProduct5402SpecificOutput = spec.paymentProduct5402SpecificOutput != null ? new PaymentProduct5402specificOutput(spec.paymentProduct5402SpecificOutput) : null;
		this.paymentOption = spec.paymentOption;
		this.token = spec.token;
	}

	public RedirectPaymentMethodSpecificOutput(JsonNode node)
	{
		if (jsonHasChild(node, "paymentProductId"))
			this.paymentProductId = ((Long) jsonGetChild(node, "paymentProductId").getValue()).longValue();
		if (jsonHasChild(node, "fraudResults"))
			this.fraudResults = new FraudResults(jsonGetChild(node, "fraudResults"));
		if (jsonHasChild(node, "paymentProduct840SpecificOutput"))
			this.paymentProduct840SpecificOutput = new PaymentProduct840specificOutput(jsonGetChild(node, "paymentProduct840SpecificOutput"));
		// This key starts with a lowercase "paymentproduct", unlike the 840 and 5402 keys. It must
		// match toJsonNode below and the tag of Paymentproduct5500specificOutput.
		if (jsonHasChild(node, "paymentproduct5500SpecificOutput"))
			this.paymentproduct5500SpecificOutput = new Paymentproduct5500specificOutput(jsonGetChild(node, "paymentproduct5500SpecificOutput"));
		if (jsonHasChild(node, "paymentProduct5402SpecificOutput"))
			this.paymentProduct5402SpecificOutput = new PaymentProduct5402specificOutput(jsonGetChild(node, "paymentProduct5402SpecificOutput"));
		if (jsonHasChild(node, "paymentOption"))
			this.paymentOption = (String) jsonGetChild(node, "paymentOption").getValue();
		if (jsonHasChild(node, "token"))
			this.token = (String) jsonGetChild(node, "token").getValue();
	}

	@Override
	public JsonNode toJsonNode()
	{
		JsonNode n = new JsonNode("redirectPaymentMethodSpecificOutput");
		// Each field is added only when non-null, so an object read from a partial node writes
		// back only the keys that were set.
		if (paymentProductId != null)
			jsonAddChild(n, "paymentProductId", paymentProductId);
		if (fraudResults != null)
			jsonAddChild(n, "fraudResults", fraudResults);
		if (paymentProduct840SpecificOutput != null)
			jsonAddChild(n, "paymentProduct840SpecificOutput", paymentProduct840SpecificOutput);
		if (paymentproduct5500SpecificOutput != null)
			jsonAddChild(n, "paymentproduct5500SpecificOutput", paymentproduct5500SpecificOutput);
		if (paymentProduct5402SpecificOutput != null)
			jsonAddChild(n, "paymentProduct5402SpecificOutput", paymentProduct5402SpecificOutput);
		if (paymentOption != null)
			jsonAddChild(n, "paymentOption", paymentOption);
		if (token != null)
			jsonAddChild(n, "token", token);
		return n;
	}

	public FraudResults getFraudResults()
	{
		return fraudResults;
	}

	public String getPaymentOption()
	{
		return paymentOption;
	}

	/**
	 * Getters hand out the live nested objects and setters store references without copying. Only
	 * the copy constructor detaches one instance from another.
	 */
	public PaymentProduct5402specificOutput getPaymentProduct5402specificOutput()
	{
		return paymentProduct5402SpecificOutput;
	}

	public PaymentProduct840specificOutput getPaymentProduct840specificOutput()
	{
		return paymentProduct840SpecificOutput;
	}

	public Long getPaymentProductId()
	{
		return paymentProductId;
	}

	public Paymentproduct5500specificOutput getPaymentproduct5500specificOutput()
	{
		return paymentproduct5500SpecificOutput;
	}

	public String getToken()
	{
		return token;
	}

	public void setFraudResults(FraudResults value)
	{
		fraudResults = value;
	}

	public void setPaymentOption(String value)
	{
		paymentOption = value;
	}

	public void setPaymentProduct5402specificOutput(PaymentProduct5402specificOutput value)
	{
		paymentProduct5402SpecificOutput = value;
	}

	public void setPaymentProduct840specificOutput(PaymentProduct840specificOutput value)
	{
		paymentProduct840SpecificOutput = value;
	}

	/**
	 * Passing null clears the id, and toJsonNode then omits paymentProductId.
	 */
	public void setPaymentProductId(Long value)
	{
		paymentProductId = value;
	}

	public void setPaymentproduct5500specificOutput(Paymentproduct5500specificOutput value)
	{
		paymentproduct5500SpecificOutput = value;
	}

	public void setToken(String value)
	{
		token = value;
	}

}
