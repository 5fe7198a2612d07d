/*
 * Carries out the actions and answers the conditions that the SIXml states call on their context,
 * working on one BackendSixml. A request starts by setting the backend's running request and
 * sending a message; the answer is stored with setLastReceivedMessage and handed to an
 * actionProcessResponse method, which converts it and completes the running request with a
 * response or an exception. A purchase under auto commit takes two round trips: the converted
 * response is held until the commit answer arrives. The pending event, pending message, pending
 * cancel and wrong-state recovery fields are only set, cleared and tested here, leaving the states
 * to decide when each happens.
 */
package com.velneria.timapi.statemachine.sixml;

import com.velneria.timapi.Convenience;
import com.velneria.timapi.Terminal;
import com.velneria.timapi.TerminalStatus;
import com.velneria.timapi.TimException;
import com.velneria.timapi.TransactionRequest;
import com.velneria.timapi.TransactionResponse;
import com.velneria.timapi.backends.BackendSixml;
import com.velneria.timapi.constants.ConnectionStatus;
import com.velneria.timapi.constants.RequestType;
import com.velneria.timapi.constants.ResultCode;
import com.velneria.timapi.constants.TransactionStatus;
import com.velneria.timapi.constants.TransactionType;
import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;
import com.velneria.timapi.protocol.sixml.Notification_Cancel;
import com.velneria.timapi.protocol.sixml.Request_Activate;
import com.velneria.timapi.protocol.sixml.Request_Balance;
import com.velneria.timapi.protocol.sixml.Request_Commit;
import com.velneria.timapi.protocol.sixml.Request_HardwareInformation;
import com.velneria.timapi.protocol.sixml.Request_Rollback;
import com.velneria.timapi.protocol.sixml.Response_Balance;
import com.velneria.timapi.protocol.sixml.Response_Commit;
import com.velneria.timapi.protocol.sixml.Response_Error;
import com.velneria.timapi.protocol.sixml.Response_HardwareInformation;
import com.velneria.timapi.protocol.sixml.Response_Login;
import com.velneria.timapi.protocol.sixml.Response_Purchase;
import com.velneria.timapi.protocol.sixml.Response_Rollback;

import java.util.logging.Logger;

/**
 * Executes the actions of the SIXml state machine for one BackendSixml. It keeps the request data,
 * the last message sent and received, and the pending request between states. Every call holds
 * the lock on this object.
 */
public class StateMachine extends AbstractContext {

	/**
	 * Fully qualified class name, available to callers that need the name without the class.
	 */
	public static final String CLASS_NAME = StateMachine.class.getName();

	/**
	 * Every message, connection change, running request and completion goes through this backend;
	 * the constructor refuses null.
	 */
	private final BackendSixml backend;

	/**
	 * Both set by setRequestTransaction and read by actionTransaction and the purchase answer, so
	 * they must be set before a transaction starts.
	 */
	private TransactionType requestTransactionType = null;
	private TransactionRequest requestTransaction = null;
	/** A purchase answered but not yet committed by the library. */
	private TransactionResponse uncommittedTransaction = null;

	/**
	 * The message awaiting its answer; complete and actionDisconnect clear it, and
	 * actionRestorePendingMessage copies it for a resend.
	 */
	private XmlNode lastSentMessage = null;
	private SixmlMessage lastReceivedMessage = null;
	/**
	 * Only tested for null by conditionHasPendingEvent; its value is kept for the states' use.
	 */
	private RequestType pendingEvent = null;
	/**
	 * When set, actionActivate and actionSendPendingMessage send it instead of building a new
	 * request.
	 */
	private XmlNode pendingMessage = null;
	private boolean pendingCancel = false;
	private boolean recoveringWrongState = false;

	public StateMachine(BackendSixml backend) {
		if (backend == null) {
			throw new IllegalArgumentException("backend is null");
		}
		this.backend = backend;
		// The package name is expected to start with Terminal.LOGGER_NAME; the rest of it is
		// appended to the terminal's logger name, so a LOGGER_NAME of com.velneria.timapi would
		// add .statemachine.sixml.
		logger = Logger.getLogger(backend.getTerminal().getLoggerName()
				+ getClass().getPackage().getName().substring(Terminal.LOGGER_NAME.length()));
	}

	@Override
	public Terminal getTerminal() {
		return backend.getTerminal();
	}

	/** Must be set before any actionProcessResponse* call. */
	public void setLastReceivedMessage(SixmlMessage message) {
		this.lastReceivedMessage = message;
	}

	/** The sequence number of the request awaiting its answer, null if none. */
	public Long getAwaitedSequenceNumber() {
		// Parses the SequenceNumber attribute of the last sent message; a missing or non-numeric
		// attribute makes Long.valueOf throw NumberFormatException.
		return lastSentMessage != null ? Long.valueOf(lastSentMessage.getAttributes().get("SequenceNumber")) : null;
	}

	public void setRequestTransaction(TransactionType type, TransactionRequest request) {
		this.requestTransactionType = type;
		this.requestTransaction = request;
	}

	/**
	 * The running request is set before sending so the answer, even a fast one, finds its type in
	 * actionProcessResponse.
	 */
	private void start(RequestType type, SixmlMessage message) throws Exception {
		backend.setRunningRequest(type);
		send(message.toXmlNode());
	}

	private void send(XmlNode message) throws Exception {
		// Recorded before sending, so the message stays known as awaited even if sendRequest
		// throws.
		lastSentMessage = message;
		backend.sendRequest(message);
	}

	/** Ends the running request; its listeners are called once the lock is released. */
	private void complete(TimException exception, Object response) {
		// The running request and awaited message are cleared before listeners are notified; with
		// no running request nothing is reported.
		final RequestType type = backend.getRunningRequest();
		backend.setRunningRequest(null);
		lastSentMessage = null;
		if (type != null) {
			backend.notifyCompleted(type, exception, response);
		}
	}

	private void fail(ResultCode resultCode) {
		// Dropping the held purchase keeps a later commit answer from reporting it.
		uncommittedTransaction = null;
		complete(new TimException(resultCode), null);
	}

	private void updateConnectionStatus(ConnectionStatus connectionStatus) {
		final TerminalStatus s = getTerminal().getTerminalStatus();
		// Copies every other field of the current status so only the connection status changes.
		backend.updateTerminalStatus(new TerminalStatus(s.getDisplayContent(), connectionStatus, s.getManagementStatus(),
				s.getCardReaderStatus(), s.getTransactionStatus(), s.getSleepModeStatus(), s.isReceiptInformation(),
				s.getCardData(), s.getSwUpdateAvailable(), s.getFinalAmount()));
	}

	@Override
	public void actionLogin() throws Exception {
		// Only connects here; the login message itself goes out in actionSendLogin once the
		// connection is up.
		backend.setRunningRequest(RequestType.LOGIN);
		backend.connect();
	}

	@Override
	public void actionSendLogin() throws Exception {
		// Connected but not logged in until the answer comes.
		if (getTerminal().getTerminalStatus().getConnectionStatus() == ConnectionStatus.DISCONNECTED) {
			updateConnectionStatus(ConnectionStatus.LOGGED_OUT);
		}
		send(ConvertTimApi2SIXml.createLoginRequest(getTerminal()).toXmlNode());
	}

	@Override
	public void actionActivate() throws Exception {
		backend.setRunningRequest(RequestType.ACTIVATE);
		// Clearing after sending means that if send throws, the pending message is kept for
		// another try.
		send(pendingMessage != null ? pendingMessage : new Request_Activate().toXmlNode());
		actionClearPendingEvent();
	}

	@Override
	public void actionHardwareInformation() throws Exception {
		start(RequestType.HARDWARE_INFORMATION, new Request_HardwareInformation());
	}

	@Override
	public void actionBalance() throws Exception {
		start(RequestType.BALANCE, new Request_Balance());
	}

	@Override
	public void actionTransaction() throws Exception {
		// The transaction type is handed to the backend before the request goes out.
		backend.setFailTransactionType(requestTransactionType);
		// The request is built from the stored transaction data and the terminal's guides setting.
		start(RequestType.TRANSACTION, ConvertTimApi2SIXml.convertTransactionRequest(getTerminal(), requestTransaction,
				requestTransactionType, getTerminal().getSettings().getGuides()));
	}

	@Override
	public void actionRollback() throws Exception {
		start(RequestType.ROLLBACK, new Request_Rollback());
	}

	@Override
	public void actionCancel() throws Exception {
		// Sent as a notification, so the running request stays in place until the terminal answers
		// it.
		final Notification_Cancel cancel = new Notification_Cancel();
		cancel.setFunctionGroup("NonFinTransaction");
		cancel.setFunction("Cancel");
		backend.sendNotification(cancel.toXmlNode());
	}

	/**
	 * With auto commit a purchase the terminal holds for commit is committed here before it is
	 * reported, unless the cardholder still has to be checked (a signature): then it stays waiting
	 * for the ECR's commit or rollback.
	 */
	@Override
	public void actionProcessResponse() throws Exception {
		final RequestType type = backend.getRunningRequest();
		// An answer with no running request to match it is dropped without a result.
		if (type == null) {
			return;
		}
		switch (type) {
		case HARDWARE_INFORMATION:
			complete(null, ConvertSIXml2TimApi.convertHardwareInformation((Response_HardwareInformation) lastReceivedMessage));
			break;
		case BALANCE:
			complete(null, ConvertSIXml2TimApi.convertBalance(getTerminal(), (Response_Balance) lastReceivedMessage));
			break;
		case ROLLBACK:
			// A rollback completes with the print data of its answer, which is null when the
			// answer carries none.
			complete(null, ConvertSIXml2TimApi.convertPrintData(getTerminal(), ((Response_Rollback) lastReceivedMessage).getPrintData()));
			break;
		case TRANSACTION:
			if (lastReceivedMessage instanceof Response_Commit) {
				// The answer to the commit sent below: the purchase held since then is reported
				// now and cleared.
				final TransactionResponse response = uncommittedTransaction;
				uncommittedTransaction = null;
				complete(null, response);
			} else if (lastReceivedMessage instanceof Response_Purchase) {
				final TransactionResponse response = ConvertSIXml2TimApi.convertTransactionResponse(getTerminal(),
						requestTransactionType, (Response_Purchase) lastReceivedMessage);
				// False when the transaction information or its CVM is missing, so such a purchase
				// can still be auto committed.
				final boolean needsSignature = response.getTransactionInformation() != null
						&& response.getTransactionInformation().getCvm() != null
						&& Convenience.needsSignature(response.getTransactionInformation().getCvm());
				// All three must hold: auto commit on, no signature check, and a terminal in
				// WAIT_FOR_COMMIT; e.g. a purchase in IDLE status is reported at once, while one
				// waiting for commit is held and the request keeps running until Response_Commit.
				if (getTerminal().getSettings().isAutoCommit() && !needsSignature
						&& getTerminal().getTerminalStatus().getTransactionStatus() == TransactionStatus.WAIT_FOR_COMMIT) {
					uncommittedTransaction = response;
					send(new Request_Commit().toXmlNode());
				} else {
					complete(null, response);
				}
			} else {
				// Any other message type for a running transaction ends it with an invalid-answer
				// error.
				fail(ResultCode.API_INVALID_ANSWER);
			}
			break;
		default:
			// Other request types complete without a response object.
			complete(null, null);
			break;
		}
	}

	@Override
	public void actionProcessResponseActivate() throws Exception {
		actionProcessResponse();
	}

	@Override
	public void actionProcessResponseLogin() throws Exception {
		final TerminalStatus s = getTerminal().getTerminalStatus();
		// Requires lastReceivedMessage to be a Response_Login; the management status is replaced
		// only when the answer carries one.
		final String managementStatus = ((Response_Login) lastReceivedMessage).getManagementStatus();
		backend.updateTerminalStatus(new TerminalStatus(s.getDisplayContent(), ConnectionStatus.LOGGED_IN,
				managementStatus != null ? com.velneria.timapi.protocol.constants.sixml.ManagementStatus.convert(managementStatus) : s.getManagementStatus(),
				s.getCardReaderStatus(), s.getTransactionStatus(), s.getSleepModeStatus(), s.isReceiptInformation(),
				s.getCardData(), s.getSwUpdateAvailable(), s.getFinalAmount()));
		// A login sent while another request runs leaves that request running; only a LOGIN
		// request is completed here.
		if (backend.getRunningRequest() == RequestType.LOGIN) {
			complete(null, null);
		}
	}

	@Override
	public void actionProcessResponseError() throws Exception {
		// The error ends the running request, and any purchase held for commit is dropped with it.
		uncommittedTransaction = null;
		complete(ConvertSIXml2TimApi.convertException(getTerminal(), (Response_Error) lastReceivedMessage), null);
	}

	@Override
	public void actionErrorRequestInProgress() throws Exception {
		// Thrown to the caller of the request instead of completing the running request, which
		// stays untouched.
		throw new TimException(ResultCode.REQUEST_PENDING);
	}

	@Override
	public void actionErrorWrongState() throws Exception {
		throw new TimException(ResultCode.SIXML_WRONG_STATE);
	}

	@Override
	public void actionErrorCancelledByEcr() throws Exception {
		// Both cancel errors and both connection errors go through fail, so the held purchase is
		// dropped as well.
		fail(ResultCode.API_CANCEL_ECR);
	}

	@Override
	public void actionErrorConnectFailed() throws Exception {
		fail(ResultCode.API_CONNECT_FAIL_TERMINAL);
	}

	@Override
	public void actionErrorConnectionLost() throws Exception {
		fail(ResultCode.TIM_COMMUNICATION_FAILURE);
	}

	@Override
	public void actionSendErrorResponseDisconnect() throws Exception {
		// Gives the running request the same ECR-cancel error before the connection is dropped.
		fail(ResultCode.API_CANCEL_ECR);
	}

	@Override
	public void actionDisconnect() throws Exception {
		// The backend disconnects first; the awaited message is then forgotten and the status set
		// to disconnected.
		backend.disconnect();
		lastSentMessage = null;
		backend.setDisconnectedTerminalStatus();
	}

	@Override
	public void actionDisconnectConnectionLost() throws Exception {
		actionDisconnect();
	}

	@Override
	public void actionRestorePendingMessage() throws Exception {
		// Keeps the unanswered message so it can be sent again later.
		pendingMessage = lastSentMessage;
	}

	@Override
	public void actionSetPendingActivate() throws Exception {
		pendingEvent = RequestType.ACTIVATE;
	}

	@Override
	public void actionSetPendingRequest() throws Exception {
		pendingEvent = backend.getRunningRequest();
	}

	@Override
	public void actionSendPendingMessage() throws Exception {
		// Copied first, because actionClearPendingEvent sets pendingMessage to null.
		final XmlNode message = pendingMessage;
		actionClearPendingEvent();
		send(message);
	}

	@Override
	public void actionClearPendingEvent() throws Exception {
		pendingEvent = null;
		pendingMessage = null;
	}

	@Override
	public void actionSetPendingCancel() throws Exception {
		pendingCancel = true;
	}

	@Override
	public void actionClearPendingCancel() throws Exception {
		pendingCancel = false;
	}

	@Override
	public void actionSetRecoveringWrongState() throws Exception {
		recoveringWrongState = true;
	}

	@Override
	public void actionClearRecoveringWrongState() throws Exception {
		recoveringWrongState = false;
	}

	@Override
	public void actionArmTimeoutBusyRetry() throws Exception {
		backend.armTimeoutBusyRetry();
	}

	@Override
	public boolean conditionHasRunningRequest() {
		return backend.hasRunningRequest();
	}

	@Override
	public boolean conditionHasPendingEvent() {
		return pendingEvent != null;
	}

	@Override
	public boolean conditionHasPendingCancel() {
		return pendingCancel;
	}

	@Override
	public boolean conditionIsRecoveringWrongState() {
		return recoveringWrongState;
	}

	@Override
	public boolean conditionIsStateBusy() {
		// Reads the transaction status last stored in the terminal status, not a fresh answer from
		// the terminal.
		return getTerminal().getTerminalStatus().getTransactionStatus() == TransactionStatus.BUSY;
	}
}
