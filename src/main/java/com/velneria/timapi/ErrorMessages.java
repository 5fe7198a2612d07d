/*
 * Maps result codes to English error texts through a fixed enum-keyed table, filled once when the
 * class loads. A lookup returns null in two cases: for any language other than exactly "en", and
 * for a result code that has no entry. Callers therefore see null both for an unsupported language
 * and for an unlisted code.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.ResultCode;

import java.util.EnumMap;
import java.util.Map;

/**
 * Error texts per result code. Only English ("en") texts exist.
 */
final class ErrorMessages {
	/**
	 * Written only by the static block below. Codes missing from it have no text.
	 */
	private static final Map<ResultCode, String> english = new EnumMap<>(ResultCode.class);

	static {
		english.put(ResultCode.OK, "No error.");
		english.put(ResultCode.REQUEST_PENDING, "Another request is still running.");
		english.put(ResultCode.API_CANCEL_ECR, "Cancelled by the cash register.");
		english.put(ResultCode.API_CONNECT_FAIL_TERMINAL, "Cannot connect to the terminal.");
		english.put(ResultCode.API_FUNCTION_DISALLOWED, "This function is not allowed.");
		english.put(ResultCode.API_INVALID_ANSWER, "The answer is invalid.");
		english.put(ResultCode.DECLINED_GENERIC, "The transaction was declined.");
		english.put(ResultCode.DECLINED_INVALID_MERCHANT, "Declined: invalid merchant.");
		english.put(ResultCode.DECLINED_TRX_INVALID, "Declined: invalid transaction.");
		english.put(ResultCode.ACTION_NOT_ALLOWED_ON_THE_TRANSACTION, "This action is not allowed on the transaction.");
		english.put(ResultCode.SIXML_GENERAL_ERROR, "General terminal error.");
		english.put(ResultCode.SIXML_INVALID_REQUEST, "The terminal rejected the request as invalid.");
		english.put(ResultCode.SIXML_UNKNOWN_REFERENCE_NUMBER, "Unknown reference number.");
		english.put(ResultCode.SIXML_WRONG_STATE, "The terminal is in the wrong state for this request.");
		english.put(ResultCode.SIXML_TERMINAL_BUSY, "The terminal is busy.");
		english.put(ResultCode.TIM_COMMUNICATION_FAILURE, "Communication with the terminal failed.");
		english.put(ResultCode.TIM_CONNECT_FAIL_PAYMENT_HOST, "The terminal cannot reach the payment host.");
	}

	/**
	 * Private so that the class is used only through its static lookup.
	 */
	private ErrorMessages() {
	}

	/**
	 * Returns null for a language without texts.
	 */
	static String getErrorMessageOrNull(ResultCode resultCode, String language) {
		// The comparison is case-sensitive and made on the literal, so "EN", "en-US" and a null
		// language all return null without an exception.
		return "en".equals(language) ? english.get(resultCode) : null;
	}
}
