/*
 * Holds an error reply of the payment protocol and converts it between a JsonNode tree and typed
 * fields. The JsonNode constructor reads ResponseHeader, Behavior, ErrorName and ErrorMessage
 * unconditionally, and reads the other fields only when their keys are present, leaving absent
 * ones null. toJsonNode writes the same keys back and skips null optional fields, so a parsed
 * message serializes with the same set of keys. The copy constructor gives the copy its own header
 * and its own detail list, while the strings themselves are shared.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayMessage;

import java.util.ArrayList;
import java.util.List;

public class Response_Error extends SaferpayMessage
{
	private ResponseHeader m_ResponseHeader = null;
	private String m_Behavior = null;
	private String m_ErrorName = null;
	private String m_ErrorMessage = null;
	private String m_TransactionId = null;
	/**
	 * Stays null when the key is absent, and toJsonNode uses that to omit ErrorDetail rather than
	 * write an empty list.
	 */
	private List<String> m_ErrorDetail = null;
	private String m_ProcessorName = null;
	private String m_ProcessorResult = null;
	private String m_ProcessorMessage = null;
	
	public Response_Error()
	{
	}
	
	public Response_Error (Response_Error src)
	{
		super (src);
		
		m_ResponseHeader = (src.m_ResponseHeader == null) ? null : new ResponseHeader (src.m_ResponseHeader);
		m_Behavior = src.m_Behavior;
		m_ErrorName = src.m_ErrorName;
		m_ErrorMessage = src.m_ErrorMessage;
		m_TransactionId = src.m_TransactionId;
		// A new list is built so that adding to or removing from the copy's list leaves the
		// source's list unchanged; a null source list stays null.
		if (src.m_ErrorDetail != null)
		{
			m_ErrorDetail = new ArrayList<String> ();
			for (String s: src.m_ErrorDetail)
			{
				m_ErrorDetail.add (s);
			}
		}
		m_ProcessorName = src.m_ProcessorName;
		m_ProcessorResult = src.m_ProcessorResult;
		m_ProcessorMessage = src.m_ProcessorMessage;
	}
	
	public Response_Error (final JsonNode update)
	{
		JsonNode member;

		m_ResponseHeader = new ResponseHeader (jsonGetChild (update, "ResponseHeader"));

		// Each required value is cast straight to String, so a JSON value of another type, such as
		// a number, raises ClassCastException here.
		m_Behavior = (String) jsonGetChild (update, "Behavior").getValue();

		m_ErrorName = (String) jsonGetChild (update, "ErrorName").getValue();

		m_ErrorMessage = (String) jsonGetChild (update, "ErrorMessage").getValue();

		if (jsonHasChild (update, "TransactionId"))
		{
			m_TransactionId = (String) jsonGetChild (update, "TransactionId").getValue();
		}

		if (jsonHasChild (update, "ErrorDetail"))
		{
			m_ErrorDetail = new ArrayList<String> ();
			member = jsonGetChild (update, "ErrorDetail");
			// Child order is kept, so the detail strings appear in the list in the order the JSON
			// array gave them.
			for (JsonNode s: member.getChildren())
			{
				m_ErrorDetail.add ((String)s.getValue ());
			}
		}

		if (jsonHasChild (update, "ProcessorName"))
		{
			m_ProcessorName = (String) jsonGetChild (update, "ProcessorName").getValue();
		}

		if (jsonHasChild (update, "ProcessorResult"))
		{
			m_ProcessorResult = (String) jsonGetChild (update, "ProcessorResult").getValue();
		}

		if (jsonHasChild (update, "ProcessorMessage"))
		{
			m_ProcessorMessage = (String) jsonGetChild (update, "ProcessorMessage").getValue();
		}
	}

	@Override
	public JsonNode toJsonNode()
	{
		JsonNode member;
		// The root node is named Message, unlike the Response root used by the other reply types
		// here.
		JsonNode result = new JsonNode ("Message");
		
		jsonAddChild (result, "ResponseHeader", m_ResponseHeader);
		
		jsonAddChild (result, "Behavior", m_Behavior);
		
		jsonAddChild (result, "ErrorName", m_ErrorName);
		
		jsonAddChild (result, "ErrorMessage", m_ErrorMessage);
		
		if (m_TransactionId != null)
		{
			jsonAddChild (result, "TransactionId", m_TransactionId);
		}
		
		if (m_ErrorDetail != null)
		{
			// Serialized as a list, not as a dictionary
			member = new JsonNode ("ErrorDetail");
			member.setIsDictionary (false);
			for (String s: m_ErrorDetail)
			{
				jsonAddListChild (member, s);
			}
			// The hand-built list node is appended directly to the root's children, after
			// ErrorMessage and TransactionId and before the processor fields, which is the same
			// order the constructor reads them in.
			result.getChildren ().add (member);
		}
		
		if (m_ProcessorName != null)
		{
			jsonAddChild (result, "ProcessorName", m_ProcessorName);
		}
		
		if (m_ProcessorResult != null)
		{
			jsonAddChild (result, "ProcessorResult", m_ProcessorResult);
		}
		
		if (m_ProcessorMessage != null)
		{
			jsonAddChild (result, "ProcessorMessage", m_ProcessorMessage);
		}
		
		return result;
	}
	
	public String getBehavior()
	{
		return m_Behavior;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller alter this message and its
	 * next toJsonNode output.
	 */
	public List<String> getErrorDetail ()
	{
		return m_ErrorDetail;
	}

	public String getErrorMessage()
	{
		return m_ErrorMessage;
	}

	public String getErrorName()
	{
		return m_ErrorName;
	}

	public String getProcessorMessage()
	{
		return m_ProcessorMessage;
	}

	public String getProcessorName()
	{
		return m_ProcessorName;
	}

	public String getProcessorResult()
	{
		return m_ProcessorResult;
	}
	/**
	 * Data relevant for delivery and diagnostic/processing purposes
	 */
	public ResponseHeader getResponseHeader()
	{
		return m_ResponseHeader;
	}

	public String getTransactionId()
	{
		return m_TransactionId;
	}
	
	public void setBehavior (String value)
	{
		m_Behavior = value;
	}

	/**
	 * Stores the caller's list without copying it; passing null makes toJsonNode leave out
	 * ErrorDetail.
	 */
	public void setErrorDetail (List<String> value)
	{
		m_ErrorDetail = value;
	}

	public void setErrorMessage (String value)
	{
		m_ErrorMessage = value;
	}

	public void setErrorName (String value)
	{
		m_ErrorName = value;
	}

	public void setProcessorMessage (String value)
	{
		m_ProcessorMessage = value;
	}

	public void setProcessorName (String value)
	{
		m_ProcessorName = value;
	}

	public void setProcessorResult (String value)
	{
		m_ProcessorResult = value;
	}

	public void setResponseHeader (ResponseHeader value)
	{
		m_ResponseHeader = value;
	}

	public void setTransactionId (String value)
	{
		m_TransactionId = value;
	}
}
