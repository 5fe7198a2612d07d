/*
 * Gives every SIXml state its default behaviour, so a concrete state overrides only what it
 * handles. Each request goes through refuse, which asks the context whether a request is running
 * and calls the matching error action. A disconnect and a keep-alive timeout both clear the
 * pending event and cancel, end the running request with an error, drop the connection and switch
 * the context to a new Disconnected state. All other events are written to the log at FINE level
 * and otherwise have no effect.
 */
package com.velneria.timapi.statemachine.sixml.states;

import com.velneria.timapi.Terminal;
import com.velneria.timapi.statemachine.sixml.AbstractContext;
import com.velneria.timapi.statemachine.sixml.AbstractState;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base of all states. A request is refused: with a request-in-progress error while one runs,
 * else with a wrong-state error. Events from the terminal and the timers are ignored; a lost
 * connection or a disconnect ends in Disconnected.
 */
public class DefaultState implements AbstractState
{
  /**
   * Named like the context's logger, from the terminal's logger name plus this package's suffix
   * after Terminal.LOGGER_NAME.
   */
  protected final Logger logger;
  /**
   * All actions, conditions and state changes go through this context.
   */
  private final AbstractContext context;

  public DefaultState(AbstractContext context) {
    this.context = context;
    this.logger = Logger.getLogger(context.getTerminal().getLoggerName()
        + getClass().getPackage().getName().substring(Terminal.LOGGER_NAME.length()));
  }

  public AbstractContext getContext() {
    return context;
  }

  @Override
  public void enterState() throws Exception
  {
  }

  @Override
  public void exitState() throws Exception
  {
  }

  private void refuse() throws Exception
  {
    // With StateMachine as context both error actions throw, so the request fails at its caller
    // and the state stays as it is.
    if (getContext().conditionHasRunningRequest())
    {
      getContext().actionErrorRequestInProgress();
    }
    else
    {
      getContext().actionErrorWrongState();
    }
  }

  @Override public void activate() throws Exception { refuse(); }
  @Override public void activateServiceMenu() throws Exception { refuse(); }
  @Override public void ageCheck() throws Exception { refuse(); }
  @Override public void applicationInformation() throws Exception { refuse(); }
  @Override public void balance() throws Exception { refuse(); }
  @Override public void balanceInquiry() throws Exception { refuse(); }
  @Override public void changeSettings() throws Exception { refuse(); }
  @Override public void clientIdentification() throws Exception { refuse(); }
  @Override public void closeDialogMode() throws Exception { refuse(); }
  @Override public void closeMaintenanceWindow() throws Exception { refuse(); }
  @Override public void closeReader() throws Exception { refuse(); }
  @Override public void commit() throws Exception { refuse(); }
  @Override public void connect() throws Exception { refuse(); }
  @Override public void counterRequest() throws Exception { refuse(); }
  @Override public void dccRates() throws Exception { refuse(); }
  @Override public void deactivate() throws Exception { refuse(); }
  @Override public void deviceMaintenance() throws Exception { refuse(); }
  @Override public void ejectCard() throws Exception { refuse(); }
  @Override public void finishCheckout() throws Exception { refuse(); }
  @Override public void hardwareInformation() throws Exception { refuse(); }
  @Override public void initTransaction() throws Exception { refuse(); }
  @Override public void initTransactionWithDialog() throws Exception { refuse(); }
  @Override public void login() throws Exception { refuse(); }
  @Override public void logout() throws Exception { refuse(); }
  @Override public void loyaltyData() throws Exception { refuse(); }
  @Override public void mobileTopup() throws Exception { refuse(); }
  @Override public void mobileTopupIssuerInfo() throws Exception { refuse(); }
  @Override public void openDialogMode() throws Exception { refuse(); }
  @Override public void openMaintenanceWindow() throws Exception { refuse(); }
  @Override public void openReader() throws Exception { refuse(); }
  @Override public void printOnTerminal() throws Exception { refuse(); }
  @Override public void provideLoyaltyBasket() throws Exception { refuse(); }
  @Override public void provideVasResult() throws Exception { refuse(); }
  @Override public void reboot() throws Exception { refuse(); }
  @Override public void receiptRequest() throws Exception { refuse(); }
  @Override public void reconciliation() throws Exception { refuse(); }
  @Override public void reconfig() throws Exception { refuse(); }
  @Override public void rollback() throws Exception { refuse(); }
  @Override public void sendCardCommand() throws Exception { refuse(); }
  @Override public void showDialog() throws Exception { refuse(); }
  @Override public void showSignatureCapture() throws Exception { refuse(); }
  @Override public void softwareUpdate() throws Exception { refuse(); }
  @Override public void startCheckout() throws Exception { refuse(); }
  @Override public void systemInformation() throws Exception { refuse(); }
  @Override public void transaction() throws Exception { refuse(); }
  @Override public void transactionInfoRequest() throws Exception { refuse(); }

  /**
   * The running request is answered with an error before the connection is dropped.
   */
  @Override
  public void disconnect() throws Exception
  {
    // The error response is sent first, while the backend still knows the running request; after
    // actionDisconnect there is nothing left to report.
    getContext().actionSendErrorResponseDisconnect();
    getContext().actionClearPendingEvent();
    getContext().actionClearPendingCancel();
    getContext().actionDisconnect();
    getContext().setState(new Disconnected(getContext()));
  }

  /**
   * Also sent when the connection ends. Disconnected is entered even if a cleanup action throws.
   */
  @Override
  public void keepAliveTimeout() throws Exception
  {
      // The running request gets a communication failure before the connection is dropped,
      // matching the order in disconnect.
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
          // Catching Throwable means even an Error from a cleanup action is logged and not
          // rethrown, so the state change below always happens.
          logger.log(Level.WARNING, "Exception", e);
          getContext().setState(new Disconnected(getContext()));
      }
  }

  /**
   * The log line names the concrete state, for example Ignored cancel in DialogMode.
   */
  @Override public void cancel() throws Exception { logger.fine("Ignored cancel in " + getClass().getSimpleName()); }
  @Override public void connected() throws Exception { logger.fine("Ignored connected in " + getClass().getSimpleName()); }
  @Override public void connectFailed() throws Exception { logger.fine("Ignored connectFailed in " + getClass().getSimpleName()); }
  @Override public void responseRequest() throws Exception { logger.fine("Ignored responseRequest in " + getClass().getSimpleName()); }
  @Override public void responseError() throws Exception { logger.fine("Ignored responseError in " + getClass().getSimpleName()); }
  @Override public void responseBusy() throws Exception { logger.fine("Ignored responseBusy in " + getClass().getSimpleName()); }
  @Override public void responseWrongState() throws Exception { logger.fine("Ignored responseWrongState in " + getClass().getSimpleName()); }
  @Override public void trxStateBusyToIdle() throws Exception { logger.fine("Ignored trxStateBusyToIdle in " + getClass().getSimpleName()); }
  @Override public void timeout() throws Exception { logger.fine("Ignored timeout in " + getClass().getSimpleName()); }
}
