/*
 * Groups optional nested address, account and protection-eligibility containers into one output
 * block. The JsonNode constructor builds each nested object from its child node through that
 * type's own node constructor. toJsonNode adds each non-null one back under the same key, so
 * reading and writing must keep matching key spellings. Absent keys stay null and are skipped when
 * writing.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class PaymentProduct840specificOutput extends OgoneContainer
{
	private BillingAddress __billingAddress = null;
	private CustomerAccount __customerAccount = null;
	private CustomerAddress __customerAddress = null;
	private ProtectionEligibility __protectionEligibility = null;

	public PaymentProduct840specificOutput()
	{

	}

	/* copy constructor, nested objects are copied as well */
	public PaymentProduct840specificOutput(PaymentProduct840specificOutput spec)
	{
		super(spec);
		// Each nested object is rebuilt through its own copy constructor, so edits to the copy's
		// nested objects do not reach the source. A null in the source stays null.
		this.__billingAddress = spec.__billingAddress != null ? new BillingAddress(spec.__billingAddress) : null;
		this.__customerAccount = spec.__customerAccount != null ? new CustomerAccount(spec.__customerAccount) : null;
		this.__customerAddress = spec.__customerAddress != null ? new CustomerAddress(spec.__customerAddress) : null;
		this.__protectionEligibility = spec.__protectionEligibility != null ? new ProtectionEligibility(spec.__protectionEligibility) : null;
	}

	public PaymentProduct840specificOutput(JsonNode node)
	{
		if (jsonHasChild(node, "billingAddress"))
			this.__billingAddress = new BillingAddress(jsonGetChild(node, "billingAddress"));
		if (jsonHasChild(node, "customerAccount"))
			this.__customerAccount = new CustomerAccount(jsonGetChild(node, "customerAccount"));
		if (jsonHasChild(node, "customerAddress"))
			this.__customerAddress = new CustomerAddress(jsonGetChild(node, "customerAddress"));
		if (jsonHasChild(node, "protectionEligibility"))
			this.__protectionEligibility = new ProtectionEligibility(jsonGetChild(node, "protectionEligibility"));
	}

	@Override
	public JsonNode toJsonNode()
	{
		JsonNode n = new JsonNode("paymentProduct840SpecificOutput");
		// The nested container object itself is passed to jsonAddChild, not a node built here. The
		// key must match the one read in the node constructor for a round trip to work.
		if (__billingAddress != null)
			jsonAddChild(n, "billingAddress", __billingAddress);
		if (__customerAccount != null)
			jsonAddChild(n, "customerAccount", __customerAccount);
		if (__customerAddress != null)
			jsonAddChild(n, "customerAddress", __customerAddress);
		if (__protectionEligibility != null)
			jsonAddChild(n, "protectionEligibility", __protectionEligibility);
		return n;
	}

	/**
	 * Getters return the live nested object, so changing it changes this container.
	 */
	public BillingAddress getBillingAddress()
	{
		return __billingAddress;
	}

	public CustomerAccount getCustomerAccount()
	{
		return __customerAccount;
	}

	public CustomerAddress getCustomerAddress()
	{
		return __customerAddress;
	}

	public ProtectionEligibility getProtectionEligibility()
	{
		return __protectionEligibility;
	}

	/**
	 * Setters keep the given reference without copying, unlike the copy constructor. Setting null
	 * drops that key from the next toJsonNode output.
	 */
	public void setBillingAddress(BillingAddress value)
	{
		__billingAddress = value;
	}

	public void setCustomerAccount(CustomerAccount value)
	{
		__customerAccount = value;
	}

	public void setCustomerAddress(CustomerAddress value)
	{
		__customerAddress = value;
	}

	public void setProtectionEligibility(ProtectionEligibility value)
	{
		__protectionEligibility = value;
	}

}
