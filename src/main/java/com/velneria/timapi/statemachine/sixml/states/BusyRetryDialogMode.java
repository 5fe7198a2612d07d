/*
 * Holds the dialog-mode session while the terminal is busy, then hands control back to DialogMode
 * when the busy-retry timer fires or the terminal reports it went from busy to idle. A keep-alive
 * timeout instead drops the connection and moves to Disconnected.
 */
package com.velneria.timapi.statemachine.sixml.states;

import com.velneria.timapi.statemachine.sixml.AbstractContext;
import com.velneria.timapi.statemachine.sixml.AbstractState;

import java.util.logging.Level;

public class BusyRetryDialogMode extends DefaultState
{

  static final String CLASS_NAME = "com.velneria.timapi.statemachine.sixml.states.BusyRetryDialogMode";

  public BusyRetryDialogMode(AbstractContext context) {
    super(context);
  }

  //
  // Class: ``EntryAction``
  //
  @Override
  public void enterState() throws Exception
  {
    super.enterState();
    // When a request is pending and the state-busy condition holds, the wait is skipped and
    // DialogMode is entered at once. Otherwise the retry timer is armed, and timeout() returns
    // later.
    if ((getContext().conditionHasPendingEvent() && getContext().conditionIsStateBusy()))
    {
      getContext().setState(new DialogMode(getContext()));
    }
    else
    {
      getContext().actionArmTimeoutBusyRetry();
    }
  }

  @Override
  public void timeout() throws Exception
  {
    getContext().setState(new DialogMode(getContext()));
  }

  //
  // Class: ``KeepAliveTimeout``
  //
  @Override
  public void keepAliveTimeout() throws Exception
  {
      // Failures in the cleanup actions are logged and ignored so that the move to Disconnected
      // still happens.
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
    getContext().setState(new DialogMode(getContext()));
  }

  public static class Factory implements SixmlStateFactories.Factory
  {
      @Override
      public AbstractState createState(AbstractContext context)
      {
          return new BusyRetryDialogMode(context);
      }
  }
}
