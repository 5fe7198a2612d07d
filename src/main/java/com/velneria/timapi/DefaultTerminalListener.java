package com.velneria.timapi;

/**
 * Listener that ignores every callback. Subclass it and override only the callbacks needed.
 */
public class DefaultTerminalListener implements TerminalListener {
	@Override
	public void terminalStatusChanged(Terminal terminal) {
	}

	@Override
	public void loginCompleted(TimEvent event) {
	}

	@Override
	public void hardwareInformationCompleted(TimEvent event, HardwareInformationResponse response) {
	}

	@Override
	public void balanceCompleted(TimEvent event, BalanceResponse response) {
	}

	@Override
	public void transactionCompleted(TimEvent event, TransactionResponse response) {
	}

	@Override
	public void rollbackCompleted(TimEvent event, PrintData printData) {
	}
}
