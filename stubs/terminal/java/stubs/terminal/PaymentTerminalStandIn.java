// Stand-in for the payment terminal, a device this project does not rebuild. It announces itself
// for BROADCAST discovery and answers the library's requests over TCP on the loopback address,
// keeping an idle link alive with the library's keep-alive timing.
package stubs.terminal;

import com.velneria.timapi.Convenience;
import com.velneria.timapi.backends.BackendSixml;
import com.velneria.timapi.comm.BroadcastCommEndpoint;
import com.velneria.timapi.comm.SocketCommEndpoint;
import com.velneria.timapi.constants.CounterType;
import com.velneria.timapi.constants.ManagementStatus;
import com.velneria.timapi.constants.ResultCode;
import com.velneria.timapi.constants.TransactionStatus;
import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;
import com.velneria.timapi.protocol.XmlReader;
import com.velneria.timapi.protocol.XmlWriter;
import com.velneria.timapi.protocol.constants.sixml.Cvm;
import com.velneria.timapi.protocol.constants.sixml.MerchantOptionType;
import com.velneria.timapi.protocol.constants.sixml.Recipient;
import com.velneria.timapi.protocol.sixml.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PaymentTerminalStandIn {

	private static final Logger logger = Logger.getLogger(PaymentTerminalStandIn.class.getName());
	/** The card presented when none was given: a PIN debit card that is not declined. */
	private static final Card DEBIT_CARD = new Card("Debit Card", com.velneria.timapi.constants.Cvm.PIN, false);

	private final String terminalId;
	private ServerSocket server;
	private DatagramSocket announcer;
	private OutputStream out;
	private long lastSent;
	/** Set by goSilent: reads on, but neither answers nor sends. */
	private volatile boolean silent;

	private long batteryLevel = 100;
	private Card presentedCard;

	private boolean loggedIn;
	private TransactionStatus status = TransactionStatus.IDLE;
	/** Purchases booked since the last balance; the last one is the one waiting for commit. */
	private final List<Sale> booked = new ArrayList<>();
	private long transactionReference;
	private long balanceNumber;

	/** A card: its brand, the cardholder verification it asks for, and whether its issuer declines it. */
	public record Card(String brand, com.velneria.timapi.constants.Cvm cvm, boolean declined) {
	}

	private record Sale(Request_Purchase purchase, Card card) {
	}

	public PaymentTerminalStandIn(String terminalId) {
		this.terminalId = terminalId;
	}

	public static void main(String[] args) throws Exception {
		final PaymentTerminalStandIn terminal = new PaymentTerminalStandIn(args[0]);
		terminal.start();
		System.out.println("Terminal " + args[0] + " on port " + terminal.getPort());
		Thread.currentThread().join();
	}

	public synchronized void start() throws IOException {
		server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		announcer = new DatagramSocket();
		daemon(this::serve);
		daemon(this::announce);
		daemon(this::keepAlive);
	}

	public synchronized void stop() {
		close(server);
		announcer.close();
		close(out);
	}

	/** From now on neither answers nor sends anything, keeping its socket open (switched off, out of range). */
	public void goSilent() {
		silent = true;
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public synchronized void setBatteryLevel(long batteryLevel) {
		this.batteryLevel = batteryLevel;
	}

	/** The card that the next purchase is paid with (without one, a PIN debit card). */
	public synchronized void presentCard(Card card) {
		presentedCard = card;
	}

	private static void daemon(Runnable runnable) {
		final Thread thread = new Thread(runnable, PaymentTerminalStandIn.class.getSimpleName());
		thread.setDaemon(true);
		thread.start();
	}

	private void announce() {
		final byte[] text = BroadcastCommEndpoint.announcement(terminalId, server.getLocalPort());
		try {
			while (!announcer.isClosed()) {
				// Sends to the loopback address every 200 ms rather than to a network broadcast
				// address, so only endpoints on this machine hear it.
				announcer.send(new DatagramPacket(text, text.length, InetAddress.getLoopbackAddress(), BroadcastCommEndpoint.BROADCAST_PORT));
				Thread.sleep(200);
			}
		} catch (IOException | InterruptedException e) {
			logger.log(Level.FINE, "Announcing ended", e);
		}
	}

	/** Sends a keep-alive whenever nothing was sent on the link for the library's interval. */
	private void keepAlive() {
		while (!server.isClosed()) {
			try {
				Thread.sleep(BackendSixml.KEEP_ALIVE_INTERVAL_MS);
				synchronized (this) {
					if (out != null && !silent && System.currentTimeMillis() - lastSent >= BackendSixml.KEEP_ALIVE_INTERVAL_MS) {
						write(new Notification_KeepAlive().toXmlNode());
					}
				}
			} catch (IOException | InterruptedException e) {
				logger.log(Level.FINE, "Keep-alive not sent", e);
			}
		}
	}

	/** Serves one ECR connection after the other, dropping one that stays silent past the library's timeout. */
	private void serve() {
		while (!server.isClosed()) {
			try (Socket socket = server.accept()) {
				socket.setSoTimeout((int) BackendSixml.KEEP_ALIVE_TIMEOUT_MS);
				synchronized (this) {
					out = socket.getOutputStream();
				}
				final InputStream in = socket.getInputStream();
				byte[] message;
				while ((message = SocketCommEndpoint.readFrame(in)) != null) {
					final XmlNode node = new XmlReader().readXml(SocketCommEndpoint.toXml(message));
					final SixmlMessage request = SixmlMessageFactories.createMessage(node);
					if (!silent && node.getName().equals("sixml:Request")) {
						handle(request);
					}
				}
			} catch (Exception e) {
				logger.log(Level.FINE, "Connection ended", e);
			}
			synchronized (this) {
				out = null;
				loggedIn = false;
			}
		}
	}

	private synchronized void handle(SixmlMessage request) throws IOException {
		final long sequenceNumber = request.getSequenceNumber();
		if (request instanceof Request_Login) {
			loggedIn = true;
			final Response_Login response = new Response_Login();
			response.setManagementStatus(com.velneria.timapi.protocol.constants.sixml.ManagementStatus.convert(ManagementStatus.CLOSED));
			send(response, sequenceNumber, ResultCode.OK);
		} else if (!loggedIn) {
			sendError(request, ResultCode.SIXML_WRONG_STATE, "Not logged in");
		} else if (request instanceof Request_Logout) {
			loggedIn = false;
			send(new Response_Logout(), sequenceNumber, ResultCode.OK);
		} else if (request instanceof Request_HardwareInformation) {
			final BatteryInformation battery = new BatteryInformation();
			// The level reported is whatever setBatteryLevel last set, 100 by default, not a
			// measured value.
			battery.setBatteryLevel(batteryLevel);
			final Response_HardwareInformation response = new Response_HardwareInformation();
			response.setBatteryInformation(battery);
			send(response, sequenceNumber, ResultCode.OK);
		} else if (status == TransactionStatus.WAIT_FOR_COMMIT && request instanceof Request_Commit) {
			setStatus(TransactionStatus.IDLE);
			send(new Response_Commit(), sequenceNumber, ResultCode.OK);
		} else if (status == TransactionStatus.WAIT_FOR_COMMIT && request instanceof Request_Rollback) {
			final Sale sale = booked.remove(booked.size() - 1);
			setStatus(TransactionStatus.IDLE);
			final Response_Rollback response = new Response_Rollback();
			response.setPrintData(receipts("Reversal", sale.purchase(), sale.card().brand(), null));
			send(response, sequenceNumber, ResultCode.OK);
		} else if (status != TransactionStatus.IDLE) {
			sendError(request, ResultCode.SIXML_WRONG_STATE, "Transaction waiting for commit");
		} else if (request instanceof Request_Purchase) {
			purchase((Request_Purchase) request, sequenceNumber);
		} else if (request instanceof Request_Balance) {
			balance(sequenceNumber);
		} else if (request instanceof Request_Commit || request instanceof Request_Rollback) {
			sendError(request, ResultCode.SIXML_WRONG_STATE, "No transaction waiting for commit");
		} else {
			sendError(request, ResultCode.SIXML_INVALID_REQUEST, "Not supported");
		}
	}

	private void purchase(Request_Purchase request, long sequenceNumber) throws IOException {
		final Card presented = presentedCard != null ? presentedCard : DEBIT_CARD;
		presentedCard = null;
		setStatus(TransactionStatus.BUSY);
		// Approval or decline is decided here from the presented Card's declined flag alone, with
		// no authorization request to a card issuer as a real terminal makes.
		if (presented.declined()) {
			setStatus(TransactionStatus.IDLE);
			sendError(request, ResultCode.DECLINED_GENERIC, "Declined");
			return;
		}
		booked.add(new Sale(request, presented));
		final TransactionInformation information = new TransactionInformation();
		information.setTransRef(++transactionReference);
		information.setTransSeq(transactionReference);
		// The auth code is the running reference padded to six digits; the first purchase gets
		// reference 1 and code "000001". A real terminal's code comes from the issuer.
		information.setAuthCode(String.format("%06d", transactionReference));
		information.setTimeStamp(new TimeDate());
		information.setCvm(Cvm.convert(presented.cvm()));
		final CardData card = new CardData();
		card.setBrandName(presented.brand());
		final Response_Purchase response = new Response_Purchase();
		response.setAmount(request.getAmount());
		response.setTransactionInformation(information);
		response.setCardData(card);
		response.setPrintData(receipts("Purchase", request, presented.brand(), information));
		// A signature has to be checked by the merchant, so such a transaction waits for commit.
		setStatus(Convenience.needsSignature(presented.cvm()) ? TransactionStatus.WAIT_FOR_COMMIT : TransactionStatus.IDLE);
		send(response, sequenceNumber, ResultCode.OK);
	}

	private void balance(long sequenceNumber) throws IOException {
		final Counters counters = new Counters();
		counters.setCounterType(CounterType.BALANCE.name());
		counters.setPeriodSeqCounter(++balanceNumber);
		counters.setActSeqCounter(balanceNumber + 1);
		for (Sale sale : booked) {
			Counter counter = null;
			for (Counter each : counters.getCounter()) {
				if (each.getBrandName().equals(sale.card().brand())) {
					counter = each;
				}
			}
			if (counter == null) {
				counter = new Counter();
				counter.setBrandName(sale.card().brand());
				counter.setCount(0L);
				counters.getCounter().add(counter);
			}
			counter.setCount(counter.getCount() + 1);
			final Amount amount = sale.purchase().getAmount();
			Total total = null;
			for (Total each : counter.getTotal()) {
				if (each.getCurrency().equals(amount.getCurrency())) {
					total = each;
				}
			}
			if (total == null) {
				total = new Total();
				total.setCurrency(amount.getCurrency());
				total.setExponent(amount.getExponent());
				total.setCount(0L);
				total.setAmountSum(0L);
				counter.getTotal().add(total);
			}
			total.setCount(total.getCount() + 1);
			total.setAmountSum(total.getAmountSum() + amount.getValue());
		}
		final StringBuilder text = new StringBuilder("Balance ").append(balanceNumber).append('\n');
		for (Counter counter : counters.getCounter()) {
			text.append(counter.getBrandName()).append('\n');
			for (Total total : counter.getTotal()) {
				text.append(total.getCount()).append(" x ").append(total.getCurrency()).append(' ')
						.append(format(total.getAmountSum(), total.getExponent())).append('\n');
			}
		}
		final PrintData printData = new PrintData();
		printData.getReceipt().add(receipt(com.velneria.timapi.constants.Recipient.MERCHANT, text.toString()));
		final Response_Balance response = new Response_Balance();
		response.setCounters(counters);
		response.setPrintData(printData);
		booked.clear();
		send(response, sequenceNumber, ResultCode.OK);
	}

	/** Merchant and cardholder receipt of a purchase (information null for a reversal). */
	private PrintData receipts(String title, Request_Purchase purchase, String brand, TransactionInformation information) {
		final StringBuilder text = new StringBuilder(title).append('\n')
				.append("Terminal ").append(terminalId).append('\n')
				.append(brand).append('\n')
				.append(purchase.getAmount().getCurrency()).append(' ')
				.append(format(purchase.getAmount().getValue(), purchase.getAmount().getExponent())).append('\n');
		if (purchase.getMerchantOptionList() != null) {
			for (MerchantOption option : purchase.getMerchantOptionList().getMerchantOption()) {
				if (MerchantOptionType.convert(com.velneria.timapi.constants.MerchantOptionType.RECEIPT_NUMBER).equals(option.getMerchantOptionType())) {
					text.append("Receipt ").append(option.getValue()).append('\n');
				}
			}
		}
		if (information != null) {
			text.append("Ref ").append(information.getTransRef()).append(" Auth ").append(information.getAuthCode()).append('\n')
					.append("Cvm ").append(information.getCvm()).append('\n');
		}
		final PrintData printData = new PrintData();
		printData.getReceipt().add(receipt(com.velneria.timapi.constants.Recipient.MERCHANT, text + "Merchant copy"));
		printData.getReceipt().add(receipt(com.velneria.timapi.constants.Recipient.CARDHOLDER, text + "Cardholder copy"));
		return printData;
	}

	private static Receipt receipt(com.velneria.timapi.constants.Recipient recipient, String text) {
		final Receipt receipt = new Receipt();
		receipt.setRecipient(Recipient.convert(recipient));
		receipt.setValue(text);
		return receipt;
	}

	private static String format(long value, Long exponent) {
		return BigDecimal.valueOf(value, exponent != null ? exponent.intValue() : 0).toPlainString();
	}

	private void setStatus(TransactionStatus status) throws IOException {
		if (this.status == status) {
			return;
		}
		this.status = status;
		final Notification_TerminalStatus notification = new Notification_TerminalStatus();
		notification.setTransactionStatus(com.velneria.timapi.protocol.constants.sixml.TransactionStatus.convert(status));
		notification.setTerminalId(terminalId);
		write(notification.toXmlNode());
	}

	private void sendError(SixmlMessage request, ResultCode resultCode, String text) throws IOException {
		final Response_Error response = new Response_Error();
		response.setFunctionGroup(request.getFunctionGroup());
		response.setFunction(request.getFunction());
		response.setErrorMessage(text);
		send(response, request.getSequenceNumber(), resultCode);
	}

	private void send(SixmlMessage response, long sequenceNumber, ResultCode resultCode) throws IOException {
		final XmlNode node = response.toXmlNode();
		node.getAttributes().put("SequenceNumber", Long.toString(sequenceNumber));
		node.getAttributes().put("ResultCode", com.velneria.timapi.protocol.constants.sixml.ResultCode.convert(resultCode).toString());
		node.getAttributes().put("TimeStamp", new TimeDate().format("yyyyMMdd'T'HHmmssZ"));
		write(node);
	}

	private void write(XmlNode node) throws IOException {
		SocketCommEndpoint.writeFrame(out, SocketCommEndpoint.toMessage(new XmlWriter().writeXml(node)));
		lastSent = System.currentTimeMillis();
	}

	private static void close(java.io.Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException e) {
			logger.log(Level.FINE, "Closing failed", e);
		}
	}
}
