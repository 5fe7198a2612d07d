package com.velneria.timapi;

/**
 * Receives the results of a terminal's asynchronous requests and its status changes. Callbacks
 * run outside the terminal's locks, so a listener may call the terminal, including adding and
 * removing listeners.
 */
public interface TerminalListener {
	void terminalStatusChanged(Terminal terminal);

	void loginCompleted(TimEvent event);

	void hardwareInformationCompleted(TimEvent event, HardwareInformationResponse response);

	void balanceCompleted(TimEvent event, BalanceResponse response);

	/**
	 * On success the event has no exception and the response is not null.
	 */
	void transactionCompleted(TimEvent event, TransactionResponse response);

	void rollbackCompleted(TimEvent event, PrintData printData);
}
