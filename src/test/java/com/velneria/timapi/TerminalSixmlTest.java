/*
 * Runs Terminal against a PaymentTerminalStandIn through login, hardware information, purchase,
 * balance, rollback, decline, lost connection, keep-alive and dispose. Each test starts a terminal
 * under a fresh id and builds a Terminal in broadcast mode on bt-pan with auto commit and the
 * retail guide, with the shared Recorder as listener. Every completion callback lands in the
 * Recorder's queue, and the test blocks in Recorder.next for the request type it expects. That way
 * completions are checked in the order they were issued. Connection status changes other than
 * LOGGED_OUT go into a second queue that tests poll or clear.
 */
package com.velneria.timapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.velneria.timapi.backends.BackendSixml;
import com.velneria.timapi.constants.ConnectionMode;
import com.velneria.timapi.constants.ConnectionStatus;
import com.velneria.timapi.constants.CounterType;
import com.velneria.timapi.constants.Currency;
import com.velneria.timapi.constants.Cvm;
import com.velneria.timapi.constants.Guides;
import com.velneria.timapi.constants.MerchantOptionType;
import com.velneria.timapi.constants.Recipient;
import com.velneria.timapi.constants.RequestType;
import com.velneria.timapi.constants.ResultCode;
import com.velneria.timapi.constants.TransactionStatus;
import com.velneria.timapi.constants.TransactionType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Collections;
import java.util.EnumSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.terminal.PaymentTerminalStandIn;

/**
 * The payment jobs through Terminal with the app's settings, against the terminal stand-in.
 */
public class TerminalSixmlTest {
	/**
	 * Static, so ids keep counting across tests (T1, T2, ...) and each test's terminal gets its
	 * own id.
	 */
	private static int terminalCount = 0;

	private PaymentTerminalStandIn standIn;
	private String terminalId;
	private Terminal terminal;
	/**
	 * One recorder per test instance; it outlives a disposed Terminal, so the dispose test's
	 * second Terminal reports into the same queues.
	 */
	private final Recorder recorder = new Recorder();

	@Before
	public void setUp() throws Exception {
		terminalId = "T" + (++terminalCount);
		standIn = new PaymentTerminalStandIn(terminalId);
		standIn.start();
		terminal = createTerminal();
	}

	@After
	public void tearDown() {
		terminal.dispose();
		standIn.stop();
	}

	private Terminal createTerminal() throws Exception {
		TerminalSettings settings = new TerminalSettings();
		settings.setTerminalId(terminalId);
		settings.setConnectionMode(ConnectionMode.BROADCAST);
		settings.setBroadcastInterface("bt-pan");
		settings.setIntegratorId("YOUR_INTEGRATOR_ID");
		// With auto commit, a completed purchase leaves the transaction status IDLE, as the
		// purchases test checks; the signature test instead sees WAIT_FOR_COMMIT at completion.
		settings.setAutoCommit(true);
		settings.setGuides(EnumSet.of(Guides.RETAIL));
		Terminal terminal = new Terminal(settings, null);
		terminal.addListener(recorder);
		return terminal;
	}

	private void login() throws Exception {
		terminal.loginAsync();
		// Waits up to 10 s for the login completion and requires that it carried no exception.
		assertNull(recorder.next(RequestType.LOGIN).event.getException());
	}

	private TransactionResponse purchase(long cents) throws Exception {
		// The receipt number is derived from the amount, e.g. 1250 cents gives R1250, so purchases
		// of different amounts get different numbers.
		terminal.setMerchantOptions(Collections.singletonList(new MerchantOption(MerchantOptionType.RECEIPT_NUMBER, "R" + cents)));
		// The amount is in minor units: 1250 with EUR is 12.50 EUR.
		terminal.transactionAsync(TransactionType.PURCHASE, new Amount(cents, Currency.EUR));
		Completion completion = recorder.next(RequestType.TRANSACTION);
		// A failed purchase would still complete, so its exception is checked before the response
		// is used.
		assertNull(completion.event.getException());
		return (TransactionResponse) completion.response;
	}

	@Test
	public void loginConnectsAndRefusesASecondRequestMeanwhile() throws Exception {
		terminal.loginAsync();
		// While the login is pending, a second request is refused at once with REQUEST_PENDING
		// rather than queued.
		try {
			terminal.hardwareInformationAsync();
			fail("second request accepted");
		} catch (TimException e) {
			assertEquals(ResultCode.REQUEST_PENDING, e.getResultCode());
		}
		Completion completion = recorder.next(RequestType.LOGIN);

		assertNull(completion.event.getException());
		assertEquals(terminal, completion.event.getTerminal());
		assertEquals(ConnectionStatus.LOGGED_IN, terminal.getTerminalStatus().getConnectionStatus());
		// The first status the Recorder keeps, LOGGED_OUT being dropped, must be LOGGED_IN.
		assertEquals(ConnectionStatus.LOGGED_IN, recorder.statuses.poll(1, TimeUnit.SECONDS));
	}

	@Test
	public void hardwareInformationReturnsTheBatteryLevel() throws Exception {
		standIn.setBatteryLevel(42);
		login();

		terminal.hardwareInformationAsync();

		// The battery level comes back as a Long, hence Long.valueOf(42) in the comparison.
		assertEquals(Long.valueOf(42), ((HardwareInformationResponse) recorder.next(RequestType.HARDWARE_INFORMATION).response).getBatteryLevel());
	}

	@Test
	public void purchasesReturnReceiptsBrandAndAmountAndTheBalanceTheirTotal() throws Exception {
		login();

		TransactionResponse response = purchase(1250);
		// The second purchase is there only so the balance has two transactions to total.
		purchase(300);

		assertEquals(Recipient.MERCHANT, response.getPrintData().getReceipts().get(0).getRecipient());
		assertEquals(Recipient.CARDHOLDER, response.getPrintData().getReceipts().get(1).getRecipient());
		assertEquals("Debit Card", response.getCardData().getBrandName());
		assertEquals(1250, response.getAmount().getAmount());
		assertEquals(TransactionStatus.IDLE, terminal.getTerminalStatus().getTransactionStatus());

		terminal.balanceAsync();
		BalanceResponse balance = (BalanceResponse) recorder.next(RequestType.BALANCE).response;

		assertEquals(0, balance.getPartialExceptions().size());
		assertEquals(CounterType.BALANCE, balance.getCounters().getCounterType());
		// The balance totals both purchases: count 2 and sum 1250 + 300 = 1550 cents, under
		// sequence counter 1.
		assertEquals(1, balance.getCounters().getSeqCounter());
		Total total = balance.getCounters().getCounters().get(0).getTotals().get(0);
		assertEquals(2, total.getCount());
		assertEquals(1550, total.getAmountSum());
	}

	@Test
	public void purchaseNeedingASignatureWaitsForCommitAndIsRolledBack() throws Exception {
		standIn.presentCard(new PaymentTerminalStandIn.Card("Debit Card", Cvm.SIGNATURE, false));
		login();
		// One-shot listener: on the first transaction completion it removes itself and starts the
		// rollback from inside the callback, while the transaction is still waiting for commit.
		terminal.addListener(new DefaultTerminalListener() {
			@Override
			public void transactionCompleted(TimEvent event, TransactionResponse response) {
				terminal.removeListener(this);
				try {
					terminal.rollbackAsync();
				} catch (TimException e) {
					throw new AssertionError(e);
				}
			}
		});

		terminal.transactionAsync(TransactionType.PURCHASE, new Amount(990, Currency.EUR));

		// The transaction completes in WAIT_FOR_COMMIT; the rollback started by the one-shot
		// listener then completes with both receipts and leaves the status IDLE.
		assertEquals(TransactionStatus.WAIT_FOR_COMMIT, recorder.next(RequestType.TRANSACTION).transactionStatus);
		Completion rollback = recorder.next(RequestType.ROLLBACK);
		assertNull(rollback.event.getException());
		assertEquals(2, ((PrintData) rollback.response).getReceipts().size());
		assertEquals(TransactionStatus.IDLE, terminal.getTerminalStatus().getTransactionStatus());
	}

	@Test
	public void declinedPurchaseEndsWithTheTerminalsErrorAndItsType() throws Exception {
		// With this card the terminal declines the purchase, which ends with DECLINED_GENERIC.
		standIn.presentCard(new PaymentTerminalStandIn.Card("Debit Card", Cvm.PIN, true));
		login();

		terminal.transactionAsync(TransactionType.PURCHASE, new Amount(500, Currency.EUR));

		Completion declined = recorder.next(RequestType.TRANSACTION);
		assertEquals(ResultCode.DECLINED_GENERIC, declined.event.getException().getResultCode());
		// A declined purchase still completes through transactionCompleted with a response, and
		// that response keeps the type PURCHASE.
		assertEquals(TransactionType.PURCHASE, ((TransactionResponse) declined.response).getTransactionType());
	}

	@Test
	public void lostConnectionGoesToDisconnected() throws Exception {
		login();
		// Drops the statuses recorded during login, so the poll below sees only what follows the
		// stop.
		recorder.statuses.clear();

		// The connection is cut from the terminal's side, with no call on Terminal.
		standIn.stop();

		assertEquals(ConnectionStatus.DISCONNECTED, recorder.statuses.poll(10, TimeUnit.SECONDS));
		assertEquals(ConnectionStatus.DISCONNECTED, terminal.getTerminalStatus().getConnectionStatus());
	}

	@Test
	public void anIdleLiveLinkStaysLoggedInPastTheKeepAliveTimeout() throws Exception {
		login();
		recorder.statuses.clear();

		// Sleeps past the keep-alive timeout plus two keep-alive intervals, long enough for a
		// timeout to have fired on an idle link.
		Thread.sleep(BackendSixml.KEEP_ALIVE_TIMEOUT_MS + 2 * BackendSixml.KEEP_ALIVE_INTERVAL_MS);

		// poll without a timeout returns null at once if the queue is empty, so no status change
		// may have been recorded during the sleep.
		assertNull(recorder.statuses.poll());
		assertEquals(ConnectionStatus.LOGGED_IN, terminal.getTerminalStatus().getConnectionStatus());
	}

	@Test
	public void disposeClosesTheConnectionSoANewTerminalCanLogIn() throws Exception {
		login();

		// The second Terminal uses the same id and connects to the same running terminal, so its
		// login below must succeed after the first one is disposed.
		terminal.dispose();
		terminal = createTerminal();

		login();
	}

	/**
	 * One completion callback's event and response. The transaction status is read in the
	 * constructor, i.e. while the callback runs, because it changes afterwards: the signature test
	 * records WAIT_FOR_COMMIT here, while the status after rollback is IDLE.
	 */
	private static class Completion {
		final TimEvent event;
		/**
		 * Null for a login, which has no response; otherwise the response or PrintData the
		 * callback was given.
		 */
		final Object response;
		/** The terminal's transaction status when the callback ran. */
		final TransactionStatus transactionStatus;

		Completion(TimEvent event, Object response) {
			this.event = event;
			this.response = response;
			this.transactionStatus = event.getTerminal().getTerminalStatus().getTransactionStatus();
		}
	}

	/**
	 * Listener that turns the callbacks into blocking queues, so the test thread can wait for them
	 * in order.
	 */
	private static class Recorder extends DefaultTerminalListener {
		final BlockingQueue<Completion> completions = new LinkedBlockingQueue<>();
		final BlockingQueue<ConnectionStatus> statuses = new LinkedBlockingQueue<>();

		/**
		 * Takes the oldest unconsumed completion, waiting up to 10 s, and fails if it is of
		 * another type; each completion is consumed once, in arrival order.
		 */
		Completion next(RequestType type) throws InterruptedException {
			Completion completion = completions.poll(10, TimeUnit.SECONDS);
			assertNotNull("no completion of " + type, completion);
			assertEquals(type, completion.event.getRequestType());
			return completion;
		}

		@Override
		public void terminalStatusChanged(Terminal terminal) {
			ConnectionStatus status = terminal.getTerminalStatus().getConnectionStatus();
			// LOGGED_OUT is left out, so tests polling the queue only see the statuses they check,
			// such as LOGGED_IN or DISCONNECTED.
			if (status != ConnectionStatus.LOGGED_OUT) {
				statuses.add(status);
			}
		}

		@Override
		public void loginCompleted(TimEvent event) {
			// Login has no response object, so null is stored.
			completions.add(new Completion(event, null));
		}

		@Override
		public void hardwareInformationCompleted(TimEvent event, HardwareInformationResponse response) {
			completions.add(new Completion(event, response));
		}

		@Override
		public void balanceCompleted(TimEvent event, BalanceResponse response) {
			completions.add(new Completion(event, response));
		}

		@Override
		public void transactionCompleted(TimEvent event, TransactionResponse response) {
			completions.add(new Completion(event, response));
		}

		@Override
		public void rollbackCompleted(TimEvent event, PrintData printData) {
			completions.add(new Completion(event, printData));
		}
	}
}
