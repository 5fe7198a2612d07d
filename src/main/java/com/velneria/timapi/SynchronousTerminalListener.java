package com.velneria.timapi;

import com.velneria.timapi.constants.RequestType;

/**
 * Lets a thread wait for the completion of one request. Call prepareWait before starting the
 * request, so a completion that arrives before waitForRequestCompleted is not lost.
 */
public class SynchronousTerminalListener extends DefaultTerminalListener {
	private RequestType waitingFor;
	private boolean completed;
	private TimException lastException;
	private TransactionResponse lastTransactionResponse;

	public synchronized void prepareWait(RequestType requestType) {
		waitingFor = requestType;
		completed = false;
		lastException = null;
		lastTransactionResponse = null;
	}

	/**
	 * Blocks until the request given to prepareWait completes. An interrupt does not end the wait;
	 * it is kept pending for the caller.
	 */
	public synchronized void waitForRequestCompleted() {
		boolean interrupted = false;
		while (!completed) {
			try {
				wait();
			} catch (InterruptedException e) {
				interrupted = true;
			}
		}
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
	}

	public synchronized TimException getLastException() {
		return lastException;
	}

	public synchronized TransactionResponse getLastTransactionResponse() {
		return lastTransactionResponse;
	}

	private synchronized void completed(TimEvent event, TransactionResponse transactionResponse) {
		// Completions of other requests are not the one waited for.
		if (event.getRequestType() != waitingFor) {
			return;
		}
		lastException = event.getException();
		lastTransactionResponse = transactionResponse;
		completed = true;
		notifyAll();
	}

	@Override
	public void loginCompleted(TimEvent event) {
		completed(event, null);
	}

	@Override
	public void hardwareInformationCompleted(TimEvent event, HardwareInformationResponse response) {
		completed(event, null);
	}

	@Override
	public void balanceCompleted(TimEvent event, BalanceResponse response) {
		completed(event, null);
	}

	@Override
	public void transactionCompleted(TimEvent event, TransactionResponse response) {
		completed(event, response);
	}

	@Override
	public void rollbackCompleted(TimEvent event, PrintData printData) {
		completed(event, null);
	}
}
