/*
 * Holds the reply to a payment initialization and converts it between a JsonNode tree and typed
 * fields. The JsonNode constructor reads the header, Token, Expiration and RedirectRequired
 * unconditionally, and reads LiabilityShift and Redirect only when present. toJsonNode writes them
 * back under a Response root and omits the two optional ones when they are null. Expiration is
 * parsed and formatted with the same date pattern, so the text layout read is the layout written.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayMessage;
import com.velneria.timapi.protocol.TimeDate;

public class Response_Initialize extends SaferpayMessage
{
	private ResponseHeader m_ResponseHeader = null;
	private String m_Token = null;
	/**
	 * Required in toJsonNode: format is called on it without a null check, so serializing with no
	 * expiration set raises NullPointerException.
	 */
	private TimeDate m_Expiration = null;
	private Boolean m_LiabilityShift = null;
	private Boolean m_RedirectRequired = null;
	private Redirect m_Redirect = null;

	public Response_Initialize()
	{
	}
	
	public Response_Initialize (Response_Initialize src)
	{
		super (src);

		m_ResponseHeader = (src.m_ResponseHeader == null) ? null : new ResponseHeader (src.m_ResponseHeader);
		m_Token = src.m_Token;
		// The copy shares this TimeDate reference, whereas the header and redirect are copied into
		// new objects.
		m_Expiration = src.m_Expiration;
		m_LiabilityShift = src.m_LiabilityShift;
		m_RedirectRequired = src.m_RedirectRequired;
		m_Redirect = (src.m_Redirect == null) ? null : new Redirect(src.m_Redirect);
	}
	
	public Response_Initialize (final JsonNode update)
	{
		// Parse update
		m_ResponseHeader = new ResponseHeader (jsonGetChild (update, "ResponseHeader"));

		m_Token = (String) jsonGetChild (update, "Token").getValue();

		m_Expiration = new TimeDate ("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", (String)jsonGetChild (update, "Expiration").getValue ());

		if (jsonHasChild (update, "LiabilityShift"))
		{
			// The cast and booleanValue call raise ClassCastException for a non-boolean JSON value
			// and NullPointerException for a null one; the result is boxed back into the Boolean
			// field.
			m_LiabilityShift = ((Boolean)jsonGetChild (update, "LiabilityShift").getValue ()).booleanValue ();
		}

		m_RedirectRequired = ((Boolean)jsonGetChild (update, "RedirectRequired").getValue ()).booleanValue ();

		if (jsonHasChild (update, "Redirect"))
		{
			m_Redirect = new Redirect (jsonGetChild (update, "Redirect"));
		}
	}
	
	@Override
	public JsonNode toJsonNode ()
	{
		JsonNode result = new JsonNode ("Response");
		
		jsonAddChild (result, "ResponseHeader", m_ResponseHeader);
		
		jsonAddChild (result, "Token", m_Token);
		
		jsonAddChild (result, "Expiration", m_Expiration.format ("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
		
		if (m_LiabilityShift != null)
		{
			jsonAddChild (result, "LiabilityShift", m_LiabilityShift);
		}
		
		jsonAddChild (result, "RedirectRequired", m_RedirectRequired);
		
		if (m_Redirect != null)
		{
			jsonAddChild (result, "Redirect", m_Redirect);
		}
		
		return result;
	}

	/**
	 * The expiration time of the token expressed in ISO8601 format.
	 */
	public TimeDate getExpiration()
	{
		return m_Expiration;
	}
	/**
	 * Boolean idicates if merchant has liability shift.
	 */
	public Boolean getLiabilityShift()
	{
		return m_LiabilityShift;
	}
	/**
	 * Contains information to redirect the user’s browser to the Payment Page.
	 */
	public Redirect getRedirect()
	{
		return m_Redirect;
	}
	/**
	 * Defines if you need to redirect to the Redirect.RedirectUrl.
	 */
	public Boolean getRedirectRequired()
	{
		return m_RedirectRequired;
	}
	/**
	 * Data relevant for delivery and diagnostic/processing purposes
	 */
	public ResponseHeader getResponseHeader()
	{
		return m_ResponseHeader;
	}
	/**
	 * Unique token that identifies a specific Payment (PaymentPage).
	 */
	public String getToken()
	{
		return m_Token;
	}

	public void setExpiration (TimeDate value)
	{
		m_Expiration = value;
	}

	public void setLiabilityShift (Boolean value)
	{
		m_LiabilityShift = value;
	}

	public void setRedirect (Redirect value)
	{
		m_Redirect = value;
	}

	public void setRedirectRequired (Boolean value)
	{
		// Accepts null, though a successful JsonNode parse always fills this field, because
		// booleanValue would have thrown on a missing value.
		m_RedirectRequired = value;
	}

	public void setResponseHeader (ResponseHeader value)
	{
		m_ResponseHeader = value;
	}

	public void setToken (String value)
	{
		m_Token = value;
	}
}
