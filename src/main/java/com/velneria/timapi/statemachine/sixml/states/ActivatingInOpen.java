/*
 * Tracks the session while an activation begun from the Open state waits for the terminal's
 * answer. Each handler works through actions and conditions on the shared AbstractContext and, to
 * change state, passes a newly built state object to setState. Most client requests are refused
 * with a request-in-progress error and leave the state unchanged. Cancel, disconnect, a failed
 * connect, a keep-alive timeout and the terminal's responses move the machine on to Open,
 * BusyRetryOpen, RecoverWrongState, ErrorState or Disconnected. The pending-event, pending-cancel
 * and recovering-wrong-state flags on the context carry what this state knows into the states it
 * hands off to.
 */
package com.velneria.timapi.statemachine.sixml.states;

import com.velneria.timapi.statemachine.sixml.AbstractContext;
import com.velneria.timapi.statemachine.sixml.AbstractState;

import java.util.logging.Level;

public class ActivatingInOpen extends DefaultState
{

  /**
   * Fully qualified class name held as a literal, so it does not follow the class if the class is
   * renamed or moved.
   */
  static final String CLASS_NAME = "com.velneria.timapi.statemachine.sixml.states.ActivatingInOpen";

  /**
   * A new instance is created on every transition into this state, so the instance holds nothing
   * but the shared context passed to DefaultState.
   */
  public ActivatingInOpen(AbstractContext context) {
    super(context);
  }

  //
  // Class: ``EntryAction``
  //
  /**
   * A cancel that arrived before entering this state aborts the activation
   * and returns to Open.
   */
  @Override
  public void enterState() throws Exception
  {
    // The base entry behaviour runs first, before the pending-cancel check, which may leave this
    // state straight away.
    super.enterState();
    if ((getContext().conditionHasPendingCancel()))
    {
      // Both flags are cleared before the error is reported and Open is entered, so Open never
      // sees a cancel or request that belonged to the aborted activation.
      getContext().actionClearPendingCancel();
      getContext().actionClearPendingEvent();
      getContext().actionErrorCancelledByEcr();
      getContext().setState(new Open(getContext()));
    }
  }

  //
  // Class: ``Activate``
  //
  @Override
  public void activate() throws Exception
  {
    // Like the other request handlers that only call actionErrorRequestInProgress, this reports
    // the error to the caller and stays in this state without touching the activation in progress.
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``ApplicationInformation``
  //
  @Override
  public void applicationInformation() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``Balance``
  //
  @Override
  public void balance() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``Cancel``
  //
  /**
   * The cancel is always forwarded to the terminal. If a request is still
   * pending, a pending cancel is recorded as well.
   */
  @Override
  public void cancel() throws Exception
  {
    // The pending cancel is recorded only while a request is pending; that flag is what enterState
    // checks, so a later entry into this state aborts rather than carries on.
    if ((getContext().conditionHasPendingEvent()))
    {
      getContext().actionSetPendingCancel();
      getContext().actionCancel();
    }
    else
    {
      getContext().actionCancel();
    }
  }

  //
  // Class: ``ChangeSettings``
  //
  @Override
  public void changeSettings() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``Commit``
  //
  @Override
  public void commit() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``Connect``
  //
  @Override
  public void connect() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``CounterRequest``
  //
  @Override
  public void counterRequest() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``Deactivate``
  //
  @Override
  public void deactivate() throws  Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``Disconnect``
  //
  @Override
  public void disconnect() throws Exception
  {
    // The error response is sent before actionDisconnect so the caller learns of the failed
    // request while the connection still exists, and the flags are cleared so Disconnected starts
    // with no leftover request or cancel.
    getContext().actionSendErrorResponseDisconnect();
    getContext().actionClearPendingEvent();
    getContext().actionClearPendingCancel();
    getContext().actionDisconnect();
    getContext().setState(new Disconnected(getContext()));
  }

  //
  // Class: ``DccRates``
  //
  @Override
  public void dccRates() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``HardwareInformation``
  //
  @Override
  public void hardwareInformation() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``InitTransaction``
  //
  @Override
  public void initTransaction() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``InitTransactionWithDialog``
  //
  @Override
  public void initTransactionWithDialog() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``ClientIdentification``
  //
  @Override
  public void clientIdentification() throws  Exception
  {
	  getContext().actionErrorRequestInProgress();
  }
  
  //
  // Class: ``Login``
  //
  @Override
  public void login() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``Logout``
  //
  @Override
  public void logout() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``Reboot``
  //
  @Override
  public void reboot() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``Reconciliation``
  //
  @Override
  public void reconciliation() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``ReceiptRequest``
  //
  @Override
  public void receiptRequest() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``Reconfig``
  //
  @Override
  public void reconfig() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``Rollback``
  //
  @Override
  public void rollback() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``SoftwareUpdate``
  //
  @Override
  public void softwareUpdate() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``SystemInformation``
  //
  @Override
  public void systemInformation() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``Transaction``
  //
  @Override
  public void transaction() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``TransactionInfoRequest``
  //
  @Override
  public void transactionInfoRequest() throws Exception
  {
    getContext().actionErrorRequestInProgress();
  }

  //
  // Class: ``ConnectFailed``
  //
  @Override
  public void connectFailed() throws Exception
  {
    // Unlike disconnect, no error is reported here; only the pending flags are cleared before the
    // machine moves to ErrorState.
    getContext().actionClearPendingEvent();
    getContext().actionClearPendingCancel();
    getContext().setState(new ErrorState(getContext()));
  }

  //
  // Class: ``ResponseRequest``
  //
  @Override
  public void responseRequest() throws Exception
  {
    // Clearing the recovering flag on success means a later wrong-state answer starts a new
    // recovery instead of being treated as a failed one.
    getContext().actionClearRecoveringWrongState();
    getContext().actionProcessResponseActivate();
    getContext().setState(new Open(getContext()));
  }

  //
  // Class: ``ResponseError``
  //
  @Override
  public void responseError() throws Exception
  {
    // Flags are cleared before the error is processed so that the return to Open starts from a
    // clean context.
    getContext().actionClearRecoveringWrongState();
    getContext().actionClearPendingEvent();
    getContext().actionClearPendingCancel();
    getContext().actionProcessResponseError();
    getContext().setState(new Open(getContext()));
  }

  //
  // Class: ``ResponseBusy``
  //
  @Override
  public void responseBusy() throws Exception
  {
    // With no request pending, the last message is restored and a pending activate is set so it
    // can be sent again after the busy wait; if a request is already pending it is kept unchanged.
    // Both paths go to BusyRetryOpen.
    if ((!(getContext().conditionHasPendingEvent())))
    {
      getContext().actionRestorePendingMessage();
      getContext().actionSetPendingActivate();
      getContext().setState(new BusyRetryOpen(getContext()));
    }
    else
    {
      getContext().setState(new BusyRetryOpen(getContext()));
    }
  }

  //
  // Class: ``ResponseWrongState``
  //
  @Override
  public void responseWrongState() throws Exception
  {
    // Recovery is tried once. On the first wrong-state answer the recovering flag is clear, so a
    // pending activate is set and RecoverWrongState takes over. If the answer comes again while
    // the flag is set, the request is given up, everything is cleared, the error is processed and
    // the machine returns to Open.
    if ((getContext().conditionIsRecoveringWrongState()))
    {
      getContext().actionClearPendingEvent();
      getContext().actionClearPendingCancel();
      getContext().actionClearRecoveringWrongState();
      getContext().actionProcessResponseError();
      getContext().setState(new Open(getContext()));
    }
    else
    {
      getContext().actionSetPendingActivate();
      getContext().setState(new RecoverWrongState(getContext()));
    }
  }

  //
  // Class: ``KeepAliveTimeout``
  //
  @Override
  public void keepAliveTimeout() throws Exception
  {
      // Any Throwable from the cleanup actions is logged and swallowed, and the switch to
      // Disconnected happens on both paths, so a lost connection never leaves the machine in this
      // state.
      try
      {
          getContext().actionClearPendingEvent();
          getContext().actionClearPendingCancel();
          getContext().actionErrorConnectionLost();
          getContext().actionDisconnectConnectionLost();
          getContext().setState(new Disconnected(getContext()));
      }
      catch (Throwable e)
      {
          logger.log(Level.WARNING, "Exception", e);
          getContext().setState(new Disconnected(getContext()));
      }
  }

  //
  // Class: ``TrxStateBusyToIdle``
  //
  @Override
  public void trxStateBusyToIdle() throws Exception
  {
    // Once the terminal's transaction state drops from busy to idle, the activation is sent again
    // only if a request is still pending. Otherwise the event is ignored, and in both cases the
    // state stays the same.
    if ((getContext().conditionHasPendingEvent()))
    {
      getContext().actionActivate();
    }
  }

  @Override
  public void closeReader() throws Exception {
        getContext().actionErrorRequestInProgress();
  }
  @Override
  public void ejectCard() throws Exception {
    getContext().actionErrorRequestInProgress();
  }
  @Override
  public void openReader() throws Exception {
        getContext().actionErrorRequestInProgress();
  }
  
  @Override
  public void openMaintenanceWindow() throws Exception {
        getContext().actionErrorRequestInProgress();
  }
  
  @Override
  public void closeMaintenanceWindow() throws Exception {
        getContext().actionErrorRequestInProgress();
  }
  @Override
  public void activateServiceMenu() throws Exception {
        getContext().actionErrorRequestInProgress();
  }
  
  @Override
  public void connected() throws Exception
  {
      // Nothing to do while the activation is in progress
  }
  @Override
  public void balanceInquiry() throws Exception {
        getContext().actionErrorRequestInProgress();
    
  }

  @Override
  public void openDialogMode() throws Exception {
        getContext().actionErrorRequestInProgress();
  }

  @Override
  public void closeDialogMode() throws Exception {
        getContext().actionErrorRequestInProgress();
  }

  @Override
  public void showSignatureCapture() throws Exception {
        getContext().actionErrorRequestInProgress();
  }

  @Override
  public void showDialog() throws Exception {
        getContext().actionErrorRequestInProgress();
  }

  @Override
  public void sendCardCommand() throws Exception {
        getContext().actionErrorRequestInProgress();
  }

  @Override
  public void printOnTerminal() throws Exception {
        getContext().actionErrorRequestInProgress();
  }

  @Override
  public void loyaltyData() throws Exception {
        getContext().actionErrorRequestInProgress();
  }

  @Override
  public void startCheckout() throws Exception {
        getContext().actionErrorRequestInProgress();
  }

  @Override
  public void finishCheckout() throws Exception {
        getContext().actionErrorRequestInProgress();
  }

  @Override
  public void provideLoyaltyBasket() throws Exception {
        getContext().actionErrorRequestInProgress();
  }

  @Override
  public void provideVasResult() throws Exception {
        getContext().actionErrorRequestInProgress();
  }

  @Override public void mobileTopupIssuerInfo() throws Exception {
      getContext().actionErrorRequestInProgress();
  }

  @Override public void mobileTopup() throws Exception {
      getContext().actionErrorRequestInProgress();
  }

  @Override public void ageCheck() throws Exception {
      getContext().actionErrorRequestInProgress();
  }

  @Override public void deviceMaintenance() throws Exception {
      getContext().actionErrorRequestInProgress();
  }

    /**
     * Lets SixmlStateFactories build this state from a context without naming the class directly.
     */
    public static class Factory implements SixmlStateFactories.Factory
    {
        @Override
        public AbstractState createState(AbstractContext context)
        {
            return new ActivatingInOpen(context);
        }
    }
}
