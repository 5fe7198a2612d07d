/*
 * Declares the calls a state of the SIXml state machine must answer: enterState and exitState
 * around a change of state, then one method per request and one per event. DefaultState implements
 * all of them, refusing requests and ignoring most events, so a concrete state overrides only the
 * calls it handles. Every method may throw, which lets a refused request reach its caller as an
 * exception.
 */
package com.velneria.timapi.statemachine.sixml;

/**
 * A state of the SIXml state machine: one method per request of the API and per event from the
 * terminal, the connection and the timers. The context calls them on its current state.
 */
public interface AbstractState {

	/**
	 * DefaultState leaves both empty, so a state overrides them only when it has work to do on
	 * entry or exit.
	 */
	void enterState() throws Exception;
	void exitState() throws Exception;

	// Requests
	void activate() throws Exception;
	void activateServiceMenu() throws Exception;
	void ageCheck() throws Exception;
	void applicationInformation() throws Exception;
	void balance() throws Exception;
	void balanceInquiry() throws Exception;
	void changeSettings() throws Exception;
	void clientIdentification() throws Exception;
	void closeDialogMode() throws Exception;
	void closeMaintenanceWindow() throws Exception;
	void closeReader() throws Exception;
	void commit() throws Exception;
	void connect() throws Exception;
	void counterRequest() throws Exception;
	void dccRates() throws Exception;
	void deactivate() throws Exception;
	void deviceMaintenance() throws Exception;
	void ejectCard() throws Exception;
	void finishCheckout() throws Exception;
	void hardwareInformation() throws Exception;
	void initTransaction() throws Exception;
	void initTransactionWithDialog() throws Exception;
	void login() throws Exception;
	void logout() throws Exception;
	void loyaltyData() throws Exception;
	void mobileTopup() throws Exception;
	void mobileTopupIssuerInfo() throws Exception;
	void openDialogMode() throws Exception;
	void openMaintenanceWindow() throws Exception;
	void openReader() throws Exception;
	void printOnTerminal() throws Exception;
	void provideLoyaltyBasket() throws Exception;
	void provideVasResult() throws Exception;
	void reboot() throws Exception;
	void receiptRequest() throws Exception;
	void reconciliation() throws Exception;
	void reconfig() throws Exception;
	void rollback() throws Exception;
	void sendCardCommand() throws Exception;
	void showDialog() throws Exception;
	void showSignatureCapture() throws Exception;
	void softwareUpdate() throws Exception;
	void startCheckout() throws Exception;
	void systemInformation() throws Exception;
	void transaction() throws Exception;
	void transactionInfoRequest() throws Exception;

	// Events
	void cancel() throws Exception;
	void disconnect() throws Exception;
	void connected() throws Exception;
	void connectFailed() throws Exception;
	void responseRequest() throws Exception;
	void responseError() throws Exception;
	void responseBusy() throws Exception;
	void responseWrongState() throws Exception;
	void keepAliveTimeout() throws Exception;
	void trxStateBusyToIdle() throws Exception;
	void timeout() throws Exception;
}
