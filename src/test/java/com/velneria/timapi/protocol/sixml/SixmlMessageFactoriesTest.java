/*
 * Checks how SixmlMessageFactories picks a message class from an XML root. The root name and its
 * Function attribute select the class, and a Response with a nonzero ResultCode becomes
 * Response_Error. Unknown functions fall back to the generic Request or Notification class, and an
 * unknown root name gives null. Each built message must write back to a tree equal to the input's,
 * and empty numeric attributes read as zero.
 */
package com.velneria.timapi.protocol.sixml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;
import com.velneria.timapi.protocol.XmlReader;
import com.velneria.timapi.protocol.XmlWriter;

public class SixmlMessageFactoriesTest {

	/**
	 * Uses single quotes, while the writer emits double quotes, which is one reason results are
	 * compared as parsed trees rather than as text.
	 */
	private static final String HEAD = "<?xml version='1.0' encoding='UTF-8'?>";

	/**
	 * Reads the xml, builds its message, writes it and checks that it reads back to the same tree.
	 */
	private static SixmlMessage roundTrip(String xml, Class<?> expectedClass) throws Exception {
		final XmlNode node = new XmlReader().readXml(HEAD + xml);
		final SixmlMessage message = SixmlMessageFactories.createMessage(node);
		assertEquals(expectedClass, message.getClass());
		// The message is written and parsed again, so the comparison is between trees and does not
		// depend on quoting or escaping.
		assertSameTree(node, new XmlReader().readXml(new XmlWriter().writeXml(message.toXmlNode())));
		return message;
	}

	/**
	 * Compares recursively the name, attributes, text and each child in order; the element name is
	 * the assertion message, so a failure shows which node differed.
	 */
	private static void assertSameTree(XmlNode expected, XmlNode actual) {
		assertEquals(expected.getName(), actual.getName());
		assertEquals(expected.getName(), expected.getAttributes(), actual.getAttributes());
		assertEquals(expected.getName(), expected.getTextContent(), actual.getTextContent());
		assertEquals(expected.getName(), expected.getChildren().size(), actual.getChildren().size());
		for (int i = 0; i < expected.getChildren().size(); ++i) {
			assertSameTree(expected.getChildren().get(i), actual.getChildren().get(i));
		}
	}

	@Test
	public void requestIsBuiltByItsFunction() throws Exception {
		// The merchant option text holds escaped &, < and >, which must survive the message's own
		// model and the writer.
		roundTrip("<sixml:Request xmlns:sixml='urn:t' FunctionGroup='FinTransaction' Function='Purchase' SequenceNumber='7'>"
				+ "<sixml:Amount Currency='CHF' Exponent='2'>1250</sixml:Amount>"
				+ "<sixml:MerchantOptionList><sixml:MerchantOption MerchantOptionType='Ref'>A &amp; &lt;B&gt;</sixml:MerchantOption>"
				+ "</sixml:MerchantOptionList></sixml:Request>", Request_Purchase.class);
	}

	@Test
	public void responseWithOkResultCodeIsBuiltByItsFunction() throws Exception {
		final SixmlMessage message = roundTrip("<sixml:Response xmlns:sixml='urn:t' FunctionGroup='FinTransaction' Function='Purchase'"
				+ " SequenceNumber='7' ResultCode='0'><sixml:Amount Currency='CHF' Exponent='2'>1250</sixml:Amount>"
				+ "<sixml:Disclaimer>Thanks</sixml:Disclaimer></sixml:Response>", Response_Purchase.class);
		// ResultCode '0' is not an error, so the Purchase function selects Response_Purchase and
		// the code reads as 0.
		assertEquals(Long.valueOf(0), message.getResultCode());
	}

	@Test
	public void responseWithErrorResultCodeIsResponseError() throws Exception {
		// With ResultCode '12' the same Purchase response becomes Response_Error, which still
		// keeps the function name and the code.
		final SixmlMessage message = roundTrip("<sixml:Response xmlns:sixml='urn:t' FunctionGroup='FinTransaction' Function='Purchase'"
				+ " SequenceNumber='7' ResultCode='12'><sixml:ErrorMessage>Declined</sixml:ErrorMessage></sixml:Response>",
				Response_Error.class);
		assertEquals("Purchase", message.getFunction());
		assertEquals(Long.valueOf(12), message.getResultCode());
	}

	@Test
	public void notificationIsBuiltByItsFunction() throws Exception {
		roundTrip("<sixml:Notification xmlns:sixml='urn:t' FunctionGroup='Status' Function='TerminalStatus'>"
				+ "<sixml:TransactionStatus>Idle</sixml:TransactionStatus><sixml:TerminalId>T1</sixml:TerminalId></sixml:Notification>",
				Notification_TerminalStatus.class);
	}

	@Test
	public void unknownFunctionGivesGenericMessageAndUnknownRootNull() throws Exception {
		// Function 'Unknown' has no class of its own, so the generic class is built and must still
		// round-trip.
		roundTrip("<sixml:Request xmlns:sixml='urn:t' FunctionGroup='Admin' Function='Unknown' SequenceNumber='3'/>", Request.class);
		roundTrip("<sixml:Notification xmlns:sixml='urn:t' FunctionGroup='Status' Function='Unknown'/>", Notification.class);
		// A root with an unknown name and no attributes gives null, not a generic message.
		assertNull(SixmlMessageFactories.createMessage(new XmlNode("sixml:Other")));
	}

	@Test
	public void emptyNumericAttributesReadAsZero() throws Exception {
		// Empty SequenceNumber and ResultCode read as 0, so this Login response is Response_Login
		// rather than Response_Error.
		final XmlNode node = new XmlReader().readXml(HEAD + "<sixml:Response xmlns:sixml='urn:t' FunctionGroup='Admin'"
				+ " Function='Login' SequenceNumber='' ResultCode=''/>");
		final SixmlMessage message = SixmlMessageFactories.createMessage(node);
		assertEquals(Response_Login.class, message.getClass());
		assertEquals(Long.valueOf(0), message.getSequenceNumber());
		assertEquals(Long.valueOf(0), message.getResultCode());
	}
}
