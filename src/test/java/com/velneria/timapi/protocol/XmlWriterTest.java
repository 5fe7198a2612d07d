/*
 * Checks that XmlWriter escapes quotes, apostrophes, <, > and & in attribute values and text, and
 * that it writes an element with neither text nor children as self-closing. XmlReader must turn
 * every escape back into the original characters.
 */
package com.velneria.timapi.protocol;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XmlWriterTest {

	@Test
	public void escapesTextAndAttributesSoTheyReadBack() throws Exception {
		final XmlNode node = new XmlNode("Text");
		node.getAttributes().put("Value", "a\"b'c<d&e");
		node.setTextContent("x<y & \"z\" 'w'>");
		final XmlNode empty = new XmlNode("Empty");
		final XmlNode root = new XmlNode("Root");
		root.getChildren().add(node);
		root.getChildren().add(empty);

		// The whole output is compared, XML declaration included, so any change in quoting or
		// escaping breaks this test.
		final String xml = new XmlWriter().writeXml(root);
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Root>"
				+ "<Text Value=\"a&quot;b&apos;c&lt;d&amp;e\">x&lt;y &amp; &quot;z&quot; &apos;w&apos;&gt;</Text>"
				+ "<Empty/></Root>", xml);

		final XmlNode read = new XmlReader().readXml(xml).getChildren().get(0);
		assertEquals("a\"b'c<d&e", read.getAttributes().get("Value"));
		assertEquals("x<y & \"z\" 'w'>", read.getTextContent());
	}
}
