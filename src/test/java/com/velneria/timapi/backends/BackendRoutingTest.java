package com.velneria.timapi.backends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.velneria.timapi.Amount;
import com.velneria.timapi.Terminal;
import com.velneria.timapi.TerminalSettings;
import com.velneria.timapi.TimException;
import com.velneria.timapi.constants.Currency;
import com.velneria.timapi.constants.ResultCode;
import com.velneria.timapi.constants.TransactionType;

import org.junit.Test;

import java.util.EnumSet;

/**
 * Which backend a transaction reaches. Neither is connected: the terminal refuses it in its
 * Disconnected state (SIXML_WRONG_STATE), the Saferpay host route as unsupported
 * (API_FUNCTION_DISALLOWED), so no host is called.
 */
public class BackendRoutingTest {

	private static ResultCode refusal(TerminalSettings settings, TransactionType type) throws Exception {
		Terminal terminal = new Terminal(settings, null);
		// A reference of the online host's kind, which the preferred types route there.
		terminal.getTransactionData().setSixTrxRefNum("1:123:1:456");
		try {
			terminal.transactionAsync(type, new Amount(1000, Currency.EUR));
			fail("transaction accepted");
			return null;
		} catch (TimException e) {
			return e.getResultCode();
		} finally {
			terminal.dispose();
		}
	}

	private static TerminalSettings saferpaySettings() {
		TerminalSettings settings = new TerminalSettings();
		settings.setSaferpayTerminalId("17000001");
		settings.setSaferpayCredentials("user:secret");
		settings.setSaferpayCustomerId("400001");
		settings.setPreferOmniChannel(EnumSet.of(TransactionType.CREDIT));
		return settings;
	}

	@Test
	public void transactionGoesToTheTerminalUnlessTheOnlineHostIsPreferredForItsType() throws Exception {
		assertEquals(ResultCode.SIXML_WRONG_STATE, refusal(new TerminalSettings(), TransactionType.CREDIT));
		assertEquals(ResultCode.API_FUNCTION_DISALLOWED, refusal(saferpaySettings(), TransactionType.CREDIT));
		assertEquals(ResultCode.SIXML_WRONG_STATE, refusal(saferpaySettings(), TransactionType.PURCHASE));
	}
}
