package com.velneria.timapi.backends;

import com.velneria.timapi.Amount;
import com.velneria.timapi.BalanceResponse;
import com.velneria.timapi.HardwareInformationResponse;
import com.velneria.timapi.PrintData;
import com.velneria.timapi.Terminal;
import com.velneria.timapi.TerminalListener;
import com.velneria.timapi.TerminalStatus;
import com.velneria.timapi.TimEvent;
import com.velneria.timapi.TimException;
import com.velneria.timapi.TransactionRequest;
import com.velneria.timapi.TransactionResponse;
import com.velneria.timapi.constants.ConnectionStatus;
import com.velneria.timapi.constants.RequestType;
import com.velneria.timapi.constants.TransactionType;
import com.velneria.timapi.internal.TimSavedState;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.logging.Logger;

/**
 * A way to reach a payment host or terminal. Keeps the running request and the listeners, and
 * reports each request's completion to them.
 */
public abstract class Backend {
	public static final String CLASS_NAME = Backend.class.getCanonicalName();

	/** One daemon thread for the timers of all backends. */
	private static final Timer sharedTimer = new Timer(CLASS_NAME, true);

	private final Terminal terminal;
	private final List<TerminalListener> listeners = new CopyOnWriteArrayList<>();
	private volatile RequestType runningRequest = null;
	private TransactionType failTransactionType = null;

	protected Logger logger = null;

	protected Backend(Terminal terminal, TimSavedState state) {
		this.terminal = terminal;
		// Same naming as RoutingLogic: the terminal's logger name plus the package below LOGGER_NAME.
		this.logger = Logger.getLogger(terminal.getLoggerName() +
				getClass().getPackage().getName().substring(Terminal.LOGGER_NAME.length()));
	}

	static void sharedTimerSchedule(TimerTask task, long delayMs) {
		sharedTimer.schedule(task, delayMs);
	}

	public Terminal getTerminal() {
		return terminal;
	}

	/**
	 * Drops all listeners. The backend must not be used afterwards.
	 */
	public void dispose() {
		listeners.clear();
	}

	public abstract TimSavedState createSavedState();

	protected void updateSavedState(TimSavedState state) {
	}

	public void addListener(TerminalListener listener) {
		listeners.add(listener);
	}

	public void removeListener(TerminalListener listener) {
		listeners.remove(listener);
	}

	public boolean hasRunningRequest() {
		return runningRequest != null;
	}

	public RequestType getRunningRequest() {
		return runningRequest;
	}

	public void setRunningRequest(RequestType runningRequest) {
		this.runningRequest = runningRequest;
	}

	/**
	 * The type of the transaction being started, told to the listeners if it fails.
	 */
	public void setFailTransactionType(TransactionType failTransactionType) {
		this.failTransactionType = failTransactionType;
	}

	public abstract void loginAsync() throws TimException;

	public abstract void hardwareInformationAsync() throws TimException;

	public abstract void balanceAsync() throws TimException;

	public abstract void rollbackAsync() throws TimException;

	public abstract TransactionResponse transaction(TransactionType transactionType, Amount amount) throws TimException;

	public abstract TransactionResponse transaction(TransactionType transactionType, TransactionRequest transaction) throws TimException;

	public abstract void transactionAsync(TransactionType transactionType, Amount amount) throws TimException;

	public abstract void transactionAsync(TransactionType transactionType, TransactionRequest transaction) throws TimException;

	/**
	 * Ends the running request with the exception; nothing happens if none runs.
	 */
	public void failRunningRequest(TimException exception) {
		final RequestType type = runningRequest;
		runningRequest = null;
		if (type != null) {
			notifyRequestCompleted(type, exception, null);
		}
	}

	public void notifyTransactionCompleted(TimException exception, TransactionResponse response) {
		runningRequest = null;
		notifyRequestCompleted(RequestType.TRANSACTION, exception, response);
	}

	/**
	 * Reports the completion of a request of the given type to the listeners, through dispatch.
	 * The response's class must fit the type.
	 */
	protected void notifyRequestCompleted(RequestType type, TimException exception, Object response) {
		final TimEvent event = new TimEvent(terminal, exception, type);
		switch (type) {
		case LOGIN:
			dispatch(listener -> listener.loginCompleted(event));
			break;
		case HARDWARE_INFORMATION:
			dispatch(listener -> listener.hardwareInformationCompleted(event, (HardwareInformationResponse) response));
			break;
		case BALANCE:
			dispatch(listener -> listener.balanceCompleted(event, (BalanceResponse) response));
			break;
		case TRANSACTION:
			// A failed transaction is answered with its type alone.
			final TransactionResponse transactionResponse = exception != null && response == null
					? new TransactionResponse(failTransactionType, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
					: (TransactionResponse) response;
			dispatch(listener -> listener.transactionCompleted(event, transactionResponse));
			break;
		case ROLLBACK:
			dispatch(listener -> listener.rollbackCompleted(event, (PrintData) response));
			break;
		default:
			// Requests without a listener callback end silently.
			logger.fine("Request completed: " + type);
			break;
		}
	}

	/**
	 * Stores the status in the terminal and reports it if it differs from the one before.
	 */
	public void updateTerminalStatus(TerminalStatus status) {
		final TerminalStatus previous = terminal.getTerminalStatus();
		terminal.setTerminalStatus(status);
		if (!status.toString().equals(previous.toString())) {
			dispatch(listener -> listener.terminalStatusChanged(terminal));
		}
	}

	public void setDisconnectedTerminalStatus() {
		updateTerminalStatus(new TerminalStatus(new ArrayList<String>(), ConnectionStatus.DISCONNECTED,
				null, null, null, null, false, null, false, null));
	}

	/**
	 * Calls every listener at once. Backends that run events under a lock override this to call
	 * them after the lock is released.
	 */
	protected void dispatch(Consumer<TerminalListener> callback) {
		for (TerminalListener listener : listeners) {
			callback.accept(listener);
		}
	}
}
