/*
 * Checks that JSON messages from two message families parse into their typed classes and write
 * back character for character. The cases cover escapes, nested objects, arrays, numbers and
 * booleans. The output is compared with the exact compact input, so the writer must keep member
 * order and re-escape strings the same way. Malformed input must throw IllegalArgumentException
 * with a message starting "Failed parsing JSON".
 */
package com.velneria.timapi.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.velneria.timapi.protocol.ogone.Response_GetPayment;
import com.velneria.timapi.protocol.saferpay.Response_Error;

public class JsonReaderWriterTest {

	@Test
	public void saferpayMessageReadAndWrittenBack() {
		// In the JSON text the error message holds an escaped quote, an escaped backslash and an
		// escaped newline; the Java literal doubles each backslash.
		final String json = "{\"ResponseHeader\":{\"SpecVersion\":\"1.10\",\"RequestId\":\"r1\"},"
				+ "\"Behavior\":\"ABORT\",\"ErrorName\":\"VALIDATION_FAILED\",\"ErrorMessage\":\"Say \\\"no\\\" \\\\ \\n\","
				+ "\"ErrorDetail\":[\"a\",\"b\"]}";
		final Response_Error message = new Response_Error(new JsonReader().readJson(json));
		assertEquals("Say \"no\" \\ \n", message.getErrorMessage());
		assertEquals(json, new JsonWriter().writeJson(message.toJsonNode()));
	}

	@Test
	public void ogoneMessageReadAndWrittenBack() {
		final String json = "{\"status\":\"REJECTED\",\"statusOutput\":{\"errors\":[{\"code\":\"21\",\"httpStatusCode\":404,"
				+ "\"message\":\"not found\"}],\"isCancellable\":false,\"statusCode\":5,\"isAuthorized\":true},\"id\":\"p1\"}";
		// Padding around the commas and a leading space check that the reader skips whitespace,
		// while the writer must still emit the compact form.
		final Response_GetPayment message = new Response_GetPayment(new JsonReader().readJson(" " + json.replace(",", " ,\n ")));
		assertEquals(Long.valueOf(404), message.getStatusOutput().getErrors().get(0).getHttpStatusCode());
		assertEquals(json, new JsonWriter().writeJson(message.toJsonNode()));
	}

	@Test
	public void malformedJsonThrows() {
		// The four cases are an unclosed object, a missing colon, a trailing comma in an array and
		// text after the closing brace.
		for (String json : new String[] { "{\"a\":1", "{\"a\" 1}", "[1,]", "{\"a\":1} x" }) {
			try {
				new JsonReader().readJson(json);
				throw new AssertionError(json);
			} catch (IllegalArgumentException e) {
				assertTrue(e.getMessage().startsWith("Failed parsing JSON"));
			}
		}
	}
}
