package com.velneria.timapi.backends;

import com.velneria.timapi.Amount;
import com.velneria.timapi.Terminal;
import com.velneria.timapi.TerminalListener;
import com.velneria.timapi.TimException;
import com.velneria.timapi.TransactionRequest;
import com.velneria.timapi.constants.ConnectionMode;
import com.velneria.timapi.constants.RequestType;
import com.velneria.timapi.constants.ResultCode;
import com.velneria.timapi.constants.TransactionStatus;
import com.velneria.timapi.constants.TransactionType;
import com.velneria.timapi.comm.CommEndpoint;
import com.velneria.timapi.comm.CommEndpointFactories;
import com.velneria.timapi.comm.CommListener;
import com.velneria.timapi.comm.SocketCommEndpoint;
import com.velneria.timapi.internal.TimSavedState;
import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;
import com.velneria.timapi.protocol.XmlReader;
import com.velneria.timapi.protocol.XmlWriter;
import com.velneria.timapi.protocol.sixml.Notification_KeepAlive;
import com.velneria.timapi.protocol.sixml.Notification_TerminalStatus;
import com.velneria.timapi.protocol.sixml.Response_Error;
import com.velneria.timapi.protocol.sixml.SixmlMessageFactories;
import com.velneria.timapi.statemachine.sixml.ConvertSIXml2TimApi;
import com.velneria.timapi.statemachine.sixml.StateMachine;

import java.io.IOException;
import java.util.Queue;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;
import java.util.logging.Level;

/**
 * Backend to the payment terminal over SIXml. Requests and the endpoint's events run the state
 * machine under its lock; listeners are called after the lock is released.
 */
public class BackendSixml extends BackendSupportNone {

	public static final String CLASS_NAME = BackendSixml.class.getCanonicalName();

	/** Pause after a busy answer before the request is sent again. */
	private static final long BUSY_RETRY_DELAY_MS = 2000L;
	/** With keep-alive enabled, a Notification_KeepAlive goes out once nothing was sent for this long. */
	public static final long KEEP_ALIVE_INTERVAL_MS = 1000L;
	/** With keep-alive enabled, the connection counts as lost once nothing came from the terminal for this long. */
	public static final long KEEP_ALIVE_TIMEOUT_MS = 4000L;

	private final StateMachine stateMachine = new StateMachine(this);
	/** Callbacks waiting for the state machine's lock to be released. */
	private final Queue<Runnable> callbacks = new ConcurrentLinkedQueue<>();
	private CommEndpoint endpoint = null;
	/** Counts the connections, so events of an endpoint given up are ignored. */
	private int connection = 0;
	private long sequenceNumber = 0;
	private TimerTask taskBusyRetry = null;
	private TimerTask taskKeepAlive = null;
	private long lastSent = 0;
	private long lastReceived = 0;

	public BackendSixml(Terminal terminal, TimSavedState state) {
		super(terminal, state);
		stateMachine.start();
	}

	@Override
	public void dispose() {
		run("dispose", stateMachine::eventDisconnect);
		synchronized (stateMachine) {
			++connection;
			if (endpoint != null) {
				endpoint.dispose();
				endpoint = null;
			}
			cancelTaskBusyRetry();
		}
		super.dispose();
	}

	@Override
	public TimSavedState createSavedState() {
		TimSavedState state = new TimSavedState("backendSixml");
		updateSavedState(state);
		return state;
	}

	private interface Event {
		void send() throws TimException;
	}

	/**
	 * Runs the event under the lock, then calls the listeners it completed.
	 */
	private void run(String name, Event event) {
		try {
			runRequest(event);
		} catch (TimException e) {
			logger.log(Level.WARNING, name, e);
		}
	}

	private void runRequest(Event event) throws TimException {
		try {
			synchronized (stateMachine) {
				event.send();
			}
		} finally {
			Runnable callback;
			while ((callback = callbacks.poll()) != null) {
				callback.run();
			}
		}
	}

	@Override
	protected void dispatch(Consumer<TerminalListener> callback) {
		callbacks.add(() -> super.dispatch(callback));
	}

	/** Reports a completion of the state machine once its lock is released. */
	public void notifyCompleted(RequestType type, TimException exception, Object response) {
		notifyRequestCompleted(type, exception, response);
	}

	@Override
	public void loginAsync() throws TimException {
		runRequest(stateMachine::eventLogin);
	}

	@Override
	public void hardwareInformationAsync() throws TimException {
		runRequest(stateMachine::eventHardwareInformation);
	}

	@Override
	public void balanceAsync() throws TimException {
		runRequest(stateMachine::eventBalance);
	}

	@Override
	public void rollbackAsync() throws TimException {
		runRequest(stateMachine::eventRollback);
	}

	@Override
	public void transactionAsync(TransactionType transactionType, Amount amount) throws TimException {
		TransactionRequest request = new TransactionRequest();
		request.setTransactionData(getTerminal().getTransactionData());
		request.setMerchantOptions(getTerminal().getMerchantOptions());
		request.setAmount(amount);
		transactionAsync(transactionType, request);
	}

	@Override
	public void transactionAsync(TransactionType transactionType, TransactionRequest transaction) throws TimException {
		runRequest(() -> {
			// Kept only if the state machine accepts the request.
			if (!hasRunningRequest()) {
				stateMachine.setRequestTransaction(transactionType, transaction);
			}
			stateMachine.eventTransaction();
		});
	}

	/**
	 * Opens a new connection with the endpoint the connection mode names.
	 */
	public void connect() throws IOException {
		if (endpoint != null) {
			endpoint.dispose();
		}
		final int current = ++connection;
		// The factories are named after the modes, ON_FIX_IP being the plain socket.
		final String name = getTerminal().getSettings().getConnectionMode() == ConnectionMode.ON_FIX_IP ? "socket"
				: getTerminal().getSettings().getConnectionMode().name().toLowerCase();
		endpoint = CommEndpointFactories.getFactory(name).createEndpoint(getTerminal(), getTerminal().getSettings(),
				new EndpointListener(current));
		endpoint.connect(false);
	}

	public void disconnect() {
		// A keep-alive tick still scheduled finds itself replaced and stops.
		taskKeepAlive = null;
		if (endpoint != null) {
			endpoint.disconnect();
		}
	}

	/**
	 * Numbers the request and sends it.
	 */
	public void sendRequest(XmlNode message) throws IOException {
		++sequenceNumber;
		message.getAttributes().put("SequenceNumber", Long.toString(sequenceNumber));
		send((int) sequenceNumber, message);
	}

	public void sendNotification(XmlNode message) throws IOException {
		send(0, message);
	}

	private void send(int command, XmlNode message) throws IOException {
		final String xml = new XmlWriter().writeXml(message);
		logger.info("Send: " + xml);
		if (endpoint == null) {
			throw new IOException("Not connected");
		}
		endpoint.sendMessage(command, SocketCommEndpoint.toMessage(xml));
		lastSent = System.currentTimeMillis();
	}

	public void armTimeoutBusyRetry() {
		cancelTaskBusyRetry();
		taskBusyRetry = new TimerTask() {
			@Override
			public void run() {
				BackendSixml.this.run("timeout", stateMachine::eventTimeout);
			}
		};
		Backend.sharedTimerSchedule(taskBusyRetry, BUSY_RETRY_DELAY_MS);
	}

	private void cancelTaskBusyRetry() {
		if (taskBusyRetry != null) {
			taskBusyRetry.cancel();
			taskBusyRetry = null;
		}
	}

	/**
	 * Checks the link every KEEP_ALIVE_INTERVAL_MS until the tick is replaced: fires the keep-alive
	 * timeout if the terminal has been silent too long, else sends a keep-alive if the link is idle.
	 */
	private void armKeepAlive() {
		taskKeepAlive = new TimerTask() {
			@Override
			public void run() {
				BackendSixml.this.run("keepAlive", () -> {
					if (taskKeepAlive != this) {
						return;
					}
					final long now = System.currentTimeMillis();
					if (now - lastReceived > KEEP_ALIVE_TIMEOUT_MS) {
						stateMachine.eventKeepAliveTimeout();
						return;
					}
					if (now - lastSent >= KEEP_ALIVE_INTERVAL_MS) {
						try {
							sendNotification(new Notification_KeepAlive().toXmlNode());
						} catch (IOException e) {
							logger.log(Level.WARNING, "Keep-alive not sent", e);
						}
					}
					armKeepAlive();
				});
			}
		};
		Backend.sharedTimerSchedule(taskKeepAlive, KEEP_ALIVE_INTERVAL_MS);
	}

	/**
	 * Any message shows the terminal alive. A status notification updates the terminal status; a
	 * response to the awaited request is sorted by its result code. Anything else is ignored.
	 */
	private void messageReceived(byte[] bytes) throws Exception {
		lastReceived = System.currentTimeMillis();
		final String xml = SocketCommEndpoint.toXml(bytes);
		logger.info("Received: " + xml);
		final XmlNode node = new XmlReader().readXml(xml);
		final SixmlMessage message = SixmlMessageFactories.createMessage(node);
		if (message instanceof Notification_TerminalStatus) {
			final TransactionStatus before = getTerminal().getTerminalStatus().getTransactionStatus();
			updateTerminalStatus(ConvertSIXml2TimApi.convertTerminalStatus((Notification_TerminalStatus) message,
					getTerminal().getTerminalStatus().getConnectionStatus()));
			if (before == TransactionStatus.BUSY && getTerminal().getTerminalStatus().getTransactionStatus() == TransactionStatus.IDLE) {
				stateMachine.eventTrxStateBusyToIdle();
			}
			return;
		}
		if (!node.getName().equals("sixml:Response") || message.getSequenceNumber() == null
				|| !message.getSequenceNumber().equals(stateMachine.getAwaitedSequenceNumber())) {
			logger.fine("Ignored: " + node.getName());
			return;
		}
		cancelTaskBusyRetry();
		stateMachine.setLastReceivedMessage(message);
		final ResultCode resultCode = message instanceof Response_Error
				? com.velneria.timapi.protocol.constants.sixml.ResultCode.convert(message.getResultCode()) : ResultCode.OK;
		if (resultCode == ResultCode.OK) {
			stateMachine.eventResponseRequest();
		} else if (resultCode == ResultCode.SIXML_TERMINAL_BUSY) {
			stateMachine.eventResponseBusy();
		} else if (resultCode == ResultCode.SIXML_WRONG_STATE) {
			stateMachine.eventResponseWrongState();
		} else {
			stateMachine.eventResponseError();
		}
	}

	private class EndpointListener implements CommListener {
		private final int connection;

		EndpointListener(int connection) {
			this.connection = connection;
		}

		private void run(String name, Event event) {
			BackendSixml.this.run(name, () -> {
				if (connection == BackendSixml.this.connection) {
					event.send();
				}
			});
		}

		@Override
		public void connected() {
			run("connected", () -> {
				if (getTerminal().getSettings().isEnabledKeepAlive()) {
					lastReceived = System.currentTimeMillis();
					armKeepAlive();
				}
				stateMachine.eventConnected();
			});
		}

		@Override
		public void disconnected() {
			run("disconnected", stateMachine::eventKeepAliveTimeout);
		}

		@Override
		public void connectionFailed(ResultCode reasonCode) {
			run("connectionFailed", stateMachine::eventConnectFailed);
		}

		@Override
		public void messageReceived(byte[] message) {
			run("messageReceived", () -> {
				try {
					BackendSixml.this.messageReceived(message);
				} catch (TimException e) {
					throw e;
				} catch (Exception e) {
					logger.log(Level.WARNING, "Invalid message", e);
				}
			});
		}
	}
}
