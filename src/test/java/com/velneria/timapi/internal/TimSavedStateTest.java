/*
 * Checks that a saved state keeps each kind of value it can hold when written to XML and read
 * back. It also checks what lookups of keys that were never set give. The round trip goes from the
 * state to an XmlNode, then to XML text, then back to a node and a new state, so it covers the
 * writer's escaping and the reader's unescaping along with the state's own encoding of booleans,
 * longs, bytes, enum sets, repeated strings and nested states.
 */
package com.velneria.timapi.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velneria.timapi.Amount;
import com.velneria.timapi.constants.Currency;
import com.velneria.timapi.constants.Guides;
import com.velneria.timapi.protocol.XmlReader;
import com.velneria.timapi.protocol.XmlWriter;

import org.junit.Test;

import java.util.Arrays;
import java.util.EnumSet;

public class TimSavedStateTest {
	private static TimSavedState throughXml(TimSavedState state) throws Exception {
		return new TimSavedState(new XmlReader().readXml(new XmlWriter().writeXml(state.getNode())));
	}

	@Test
	public void valuesAndNestedStatesSurviveTheXmlRoundTrip() throws Exception {
		TimSavedState state = new TimSavedState("root");
		// The value holds <, >, & and ', which must be escaped in the XML and restored on reading.
		state.addString("text", "a <b> & 'c'");
		state.addBoolean("flag", true);
		// 1L << 40 is 1099511627776, beyond the int range, so a value cut to 32 bits would not
		// read back equal.
		state.addLong("long", 1L << 40);
		// 0xAB is a negative byte (-85) and the leading 0 checks that zero bytes are kept.
		state.addBytes("bytes", new byte[] {0, (byte) 0xAB});
		state.addEnumSet("guides", EnumSet.of(Guides.RETAIL, Guides.GASTRO));
		// An empty set must read back as an empty set; a null would make isEmpty below throw.
		state.addEnumSet("noGuides", EnumSet.noneOf(Guides.class));
		state.addStrings("line", Arrays.asList("one", "two"));
		// The nested state is named "amount" and is read back by that name through Amount's state
		// constructor.
		state.addSavedState(new Amount(1234L, Currency.EUR).createSavedState("amount"));

		TimSavedState read = throughXml(state);

		assertEquals("root", read.getName());
		assertEquals("a <b> & 'c'", read.getString("text"));
		assertTrue(read.getBoolean("flag"));
		assertEquals(Long.valueOf(1L << 40), read.getLong("long"));
		assertArrayEquals(new byte[] {0, (byte) 0xAB}, read.getBytes("bytes"));
		assertEquals(EnumSet.of(Guides.RETAIL, Guides.GASTRO), read.getEnumSet("guides", Guides.class));
		assertTrue(read.getEnumSet("noGuides", Guides.class).isEmpty());
		assertEquals(Arrays.asList("one", "two"), read.allString("line"));
		Amount amount = read.getSavedState("amount", Amount::new);
		assertEquals(1234, amount.getAmount());
		assertEquals(Currency.EUR, amount.getCurrency());
	}

	@Test
	public void missingKeysReadAsAbsent() {
		TimSavedState state = new TimSavedState("root");
		// Storing a null string reads back as null.
		state.addString("nothing", null);

		assertNull(state.getString("nothing"));
		assertNull(state.getInteger("missing"));
		// A missing boolean reads as false, not null.
		assertFalse(state.getBoolean("missing"));
		assertNull(state.getEnum("missing", Guides.class));
		// With the three-argument overload, a missing key gives the fallback passed in.
		assertEquals(Guides.BANKING, state.getEnum("missing", Guides.class, Guides.BANKING));
		assertNull(state.getSavedState("missing"));
		assertTrue(state.allString("missing").isEmpty());
	}
}
