/*
 * Checks that merchant options survive a saved-state round trip. A Terminal's saved state is
 * written to XML text with XmlWriter and read back with XmlReader into a TimSavedState. A new
 * Terminal built from it must hold the same single RECEIPT_NUMBER option with value R-7.
 */
package com.velneria.timapi;

import static org.junit.Assert.assertEquals;

import com.velneria.timapi.constants.MerchantOptionType;
import com.velneria.timapi.internal.TimSavedState;
import com.velneria.timapi.protocol.XmlReader;
import com.velneria.timapi.protocol.XmlWriter;

import org.junit.Test;

import java.util.Collections;

public class TerminalTest {
	@Test
	public void savedStateRestoresTheMerchantOptions() throws Exception {
		Terminal terminal = new Terminal(new TerminalSettings(), null);
		terminal.setMerchantOptions(Collections.singletonList(new MerchantOption(MerchantOptionType.RECEIPT_NUMBER, "R-7")));
		// Going through the XML text, not just the node, checks that the options survive being
		// written out and parsed back.
		String xml = new XmlWriter().writeXml(terminal.createSavedState().getNode());

		Terminal restored = new Terminal(new TerminalSettings(), new TimSavedState(new XmlReader().readXml(xml)));

		assertEquals(1, restored.getMerchantOptions().size());
		assertEquals(MerchantOptionType.RECEIPT_NUMBER, restored.getMerchantOptions().get(0).getType());
		assertEquals("R-7", restored.getMerchantOptions().get(0).getValue());
	}
}
