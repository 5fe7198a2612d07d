/*
 * Relays one backend's callbacks to BackendRouting, whose forward hands them to the terminal's
 * listeners with the backend's own event and response unchanged. Balance answers take another
 * path: they are counted in balanceCompleted, and only the merged result reaches the listeners.
 */
package com.velneria.timapi.backends;

import com.velneria.timapi.BalanceResponse;
import com.velneria.timapi.HardwareInformationResponse;
import com.velneria.timapi.PrintData;
import com.velneria.timapi.Terminal;
import com.velneria.timapi.TerminalListener;
import com.velneria.timapi.TimEvent;
import com.velneria.timapi.TransactionResponse;

/**
 * Listens to one backend and passes its callbacks on to the routing backend. Balance answers are
 * collected there instead.
 */
public class ForwardListener implements TerminalListener {
	private final BackendRouting backendRouting;

	public ForwardListener(BackendRouting backendRouting) {
		this.backendRouting = backendRouting;
	}

	@Override
	public void terminalStatusChanged(Terminal terminal) {
		backendRouting.forward(listener -> listener.terminalStatusChanged(terminal));
	}

	@Override
	public void loginCompleted(TimEvent event) {
		backendRouting.forward(listener -> listener.loginCompleted(event));
	}

	@Override
	public void hardwareInformationCompleted(TimEvent event, HardwareInformationResponse response) {
		backendRouting.forward(listener -> listener.hardwareInformationCompleted(event, response));
	}

	@Override
	public void balanceCompleted(TimEvent event, BalanceResponse response) {
		// Only the event's exception is passed on; a null exception counts the response as that
		// route's success. BackendRouting builds its own event for the merged answer.
		backendRouting.balanceCompleted(event.getException(), response);
	}

	@Override
	public void transactionCompleted(TimEvent event, TransactionResponse response) {
		backendRouting.forward(listener -> listener.transactionCompleted(event, response));
	}

	@Override
	public void rollbackCompleted(TimEvent event, PrintData printData) {
		backendRouting.forward(listener -> listener.rollbackCompleted(event, printData));
	}
}
