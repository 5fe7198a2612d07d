/*
 * Carries the fields of a payment initialisation request and maps them to and from a JsonNode
 * named "Request". RequestHeader, TerminalId, Payment and ReturnUrls are treated as required: they
 * are parsed with no presence check and serialised with no null check. ConfigSet, PaymentMeans,
 * Payer, Styling, Wallet and PaymentMethods are parsed only when present and written only when
 * non-null. PaymentMethods is the one list field and is carried as a JSON array of strings. The
 * copy constructor builds new nested containers and a new list, but shares the immutable String
 * and Long values.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayMessage;

import java.util.ArrayList;
import java.util.List;

public class Request_Initialize 
extends SaferpayMessage {

	private RequestHeader m_RequestHeader = null;

	private String m_ConfigSet = null;

	private Long m_TerminalId = null;

	private Payment m_Payment = null;

	private PaymentMeans m_PaymentMeans = null;

	private Payer m_Payer = null;

	private ReturnUrls m_ReturnUrls = null;

	private Styling m_Styling = null;

	private Wallet m_Wallet = null;

	/**
	 * Null means absent, which is not the same as empty: an empty list is still written, as an
	 * array with no elements.
	 */
	private List<String> m_PaymentMethods = null;

	public Request_Initialize() {
	}

	public Request_Initialize(Request_Initialize copyContainer)
	{
		super(copyContainer);

		m_RequestHeader = copyContainer.m_RequestHeader != null ? new RequestHeader(copyContainer.m_RequestHeader) : null;
		m_ConfigSet = copyContainer.m_ConfigSet;
		m_TerminalId = copyContainer.m_TerminalId;
		m_Payment = copyContainer.m_Payment != null ? new Payment(copyContainer.m_Payment) : null;
		m_PaymentMeans = copyContainer.m_PaymentMeans != null ? new PaymentMeans(copyContainer.m_PaymentMeans) : null;
		m_Payer = copyContainer.m_Payer != null ? new Payer(copyContainer.m_Payer) : null;
		m_ReturnUrls = copyContainer.m_ReturnUrls != null ? new ReturnUrls(copyContainer.m_ReturnUrls) : null;
		m_Styling = copyContainer.m_Styling != null ? new Styling(copyContainer.m_Styling) : null;
		m_Wallet = copyContainer.m_Wallet != null ? new Wallet(copyContainer.m_Wallet) : null;
		// A fresh ArrayList is filled element by element, so adding to or removing from either
		// list later does not affect the other. The strings themselves are shared, which is
		// harmless because String is immutable.
		if (copyContainer.m_PaymentMethods != null)
		{
			m_PaymentMethods = new ArrayList<String>();
			for (String listElement : copyContainer.m_PaymentMethods)
				m_PaymentMethods.add(listElement);
		}
	}

	public Request_Initialize(JsonNode jsonNode)
	{
		m_RequestHeader = new RequestHeader(jsonGetChild(jsonNode, "RequestHeader"));
		if (jsonHasChild(jsonNode, "ConfigSet"))
			m_ConfigSet = (String) jsonGetChild(jsonNode, "ConfigSet").getValue();
		// The value must be a Long. Any other type fails the cast with ClassCastException, and a
		// null value throws NullPointerException at longValue(). The result is boxed back into
		// m_TerminalId.
		m_TerminalId = ((Long) jsonGetChild(jsonNode, "TerminalId").getValue()).longValue();
		m_Payment = new Payment(jsonGetChild(jsonNode, "Payment"));
		if (jsonHasChild(jsonNode, "PaymentMeans"))
			m_PaymentMeans = new PaymentMeans(jsonGetChild(jsonNode, "PaymentMeans"));
		if (jsonHasChild(jsonNode, "Payer"))
			m_Payer = new Payer(jsonGetChild(jsonNode, "Payer"));
		m_ReturnUrls = new ReturnUrls(jsonGetChild(jsonNode, "ReturnUrls"));
		if (jsonHasChild(jsonNode, "Styling"))
			m_Styling = new Styling(jsonGetChild(jsonNode, "Styling"));
		if (jsonHasChild(jsonNode, "Wallet"))
			m_Wallet = new Wallet(jsonGetChild(jsonNode, "Wallet"));
		// Each child of the PaymentMethods node becomes one list element, with its value cast to
		// String, so a non-string entry fails the cast.
		if (jsonHasChild(jsonNode, "PaymentMethods"))
		{
			m_PaymentMethods = new ArrayList<String>();
			for (JsonNode listElement2 : jsonGetChild(jsonNode, "PaymentMethods").getChildren())
				m_PaymentMethods.add((String) listElement2.getValue());
		}
	}

	public JsonNode toJsonNode()
	{
		JsonNode jsonNode = new JsonNode("Request");

		jsonAddChild(jsonNode, "RequestHeader", m_RequestHeader);
		if (m_ConfigSet != null)
			jsonAddChild(jsonNode, "ConfigSet", m_ConfigSet);
		// Unlike ConfigSet just above, TerminalId is written with no null check.
		jsonAddChild(jsonNode, "TerminalId", m_TerminalId);
		jsonAddChild(jsonNode, "Payment", m_Payment);
		if (m_PaymentMeans != null)
			jsonAddChild(jsonNode, "PaymentMeans", m_PaymentMeans);
		if (m_Payer != null)
			jsonAddChild(jsonNode, "Payer", m_Payer);
		jsonAddChild(jsonNode, "ReturnUrls", m_ReturnUrls);
		if (m_Styling != null)
			jsonAddChild(jsonNode, "Styling", m_Styling);
		if (m_Wallet != null)
			jsonAddChild(jsonNode, "Wallet", m_Wallet);
		if (m_PaymentMethods != null)
		{
			// serialized as a JSON array rather than an object
			JsonNode PaymentMethodsNode = new JsonNode("PaymentMethods");
			PaymentMethodsNode.setIsDictionary(false);
			for (String listElement : m_PaymentMethods)
				jsonAddListChild(PaymentMethodsNode, listElement);
			// The finished array node is appended directly to the root's children after Wallet, so
			// it comes last in the output.
			jsonNode.getChildren().add(PaymentMethodsNode);
		}

		return jsonNode;
	}

	public String getConfigSet() {
		return m_ConfigSet;
	}

	public Payer getPayer() {
		return m_Payer;
	}

	public Payment getPayment() {
		return m_Payment;
	}

	public PaymentMeans getPaymentMeans() {
		return m_PaymentMeans;
	}

	public List<String> getPaymentMethods() {
		return m_PaymentMethods;
	}

	public RequestHeader getRequestHeader() {
		return m_RequestHeader;
	}

	public ReturnUrls getReturnUrls() {
		return m_ReturnUrls;
	}

	public Styling getStyling() {
		return m_Styling;
	}

	public Long getTerminalId() {
		return m_TerminalId;
	}

	public Wallet getWallet() {
		return m_Wallet;
	}

	/**
	 * Name of Configuration Set to be used for PaymentPage
	 */
	public void setConfigSet(String ConfigSet) {
		m_ConfigSet = ConfigSet;
	}

	public void setPayer(Payer Payer) {
		m_Payer = Payer;
	}

	public void setPayment(Payment Payment) {
		m_Payment = Payment;
	}

	public void setPaymentMeans(PaymentMeans PaymentMeans) {
		m_PaymentMeans = PaymentMeans;
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later changes the caller makes to
	 * that list appear in this request and in toJsonNode. getPaymentMethods likewise returns the
	 * stored list.
	 */
	public void setPaymentMethods(List<String> PaymentMethods) {
		m_PaymentMethods = PaymentMethods;
	}

	public void setRequestHeader(RequestHeader RequestHeader) {
		m_RequestHeader = RequestHeader;
	}

	public void setReturnUrls(ReturnUrls ReturnUrls) {
		m_ReturnUrls = ReturnUrls;
	}

	public void setStyling(Styling Styling) {
		m_Styling = Styling;
	}

	public void setTerminalId(Long TerminalId) {
		m_TerminalId = TerminalId;
	}

	public void setWallet(Wallet Wallet) {
		m_Wallet = Wallet;
	}

}
