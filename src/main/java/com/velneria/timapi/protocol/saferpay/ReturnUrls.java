package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

/**
 * Success and Fail are required. Abort is optional and is omitted from the output when null.
 */
public class ReturnUrls extends SaferpayContainer
{
	private String m_Success = null;
	private String m_Fail = null;
	private String m_Abort = null;
	
	public ReturnUrls()
	{
	}
	
	public ReturnUrls (ReturnUrls src)
	{
		super (src);

		m_Success = src.m_Success;
		m_Fail = src.m_Fail;
		m_Abort = src.m_Abort;
	}
	
	public ReturnUrls (final JsonNode update)
	{
		// Parse update
		m_Success = (String) jsonGetChild (update, "Success").getValue();

		m_Fail = (String) jsonGetChild (update, "Fail").getValue();

		if (jsonHasChild (update, "Abort"))
		{
			m_Abort = (String) jsonGetChild (update, "Abort").getValue();
		}
	}
	
	@Override
	public JsonNode toJsonNode ()
	{
		JsonNode result = new JsonNode ("ReturnUrls");
		
		jsonAddChild (result, "Success", m_Success);
		
		jsonAddChild (result, "Fail", m_Fail);
		
		// Writing Abort only when non-null keeps an absent Abort absent after a round trip.
		if (m_Abort != null)
		{
			jsonAddChild (result, "Abort", m_Abort);
		}
		
		return result;
	}

	/**
	 * (optional) Url to which the customer will be redirected if the customer cancels the payment procedure.
	 */
	public String getAbort()
	{
		return m_Abort;
	}
	/**
	 * Url to which the customer will be redirected when the payment process fails.
	 */
	public String getFail()
	{
		return m_Fail;
	}
	/**
	 * Url to which the client will be redirected when the payment process is successful.
	 */
	public String getSuccess()
	{
		return m_Success;
	}

	public void setAbort (String value)
	{
		m_Abort = value;
	}

	public void setFail (String value)
	{
		m_Fail = value;
	}

	public void setSuccess (String value)
	{
		m_Success = value;
	}
}
