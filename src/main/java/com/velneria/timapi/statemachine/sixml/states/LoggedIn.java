package com.velneria.timapi.statemachine.sixml.states;

import com.velneria.timapi.statemachine.sixml.AbstractContext;
import com.velneria.timapi.statemachine.sixml.AbstractState;

/**
 * Idle state after login. Each request is sent from here and its answer awaited in
 * WaitingInLoggedIn. A request kept pending after a busy or wrong-state answer is sent again as
 * soon as the terminal is not busy.
 */
public class LoggedIn extends DefaultState
{

  static final String CLASS_NAME = "com.velneria.timapi.statemachine.sixml.states.LoggedIn";

  public LoggedIn(AbstractContext context) {
    super(context);
  }

  //
  // Class: ``EntryAction``
  //
  @Override
  public void enterState() throws Exception
  {
    super.enterState();
    if ((getContext().conditionHasPendingEvent() && !(getContext().conditionIsStateBusy())))
    {
      getContext().actionSendPendingMessage();
      getContext().setState(new WaitingInLoggedIn(getContext()));
    }
  }

  //
  // Class: ``TrxStateBusyToIdle``
  //
  @Override
  public void trxStateBusyToIdle() throws Exception
  {
    if ((getContext().conditionHasPendingEvent()))
    {
      getContext().actionSendPendingMessage();
      getContext().setState(new WaitingInLoggedIn(getContext()));
    }
  }

  @Override
  public void hardwareInformation() throws Exception
  {
    if (!requestPending())
    {
      getContext().actionHardwareInformation();
      getContext().setState(new WaitingInLoggedIn(getContext()));
    }
  }

  @Override
  public void balance() throws Exception
  {
    if (!requestPending())
    {
      getContext().actionBalance();
      getContext().setState(new WaitingInLoggedIn(getContext()));
    }
  }

  @Override
  public void transaction() throws Exception
  {
    if (!requestPending())
    {
      getContext().actionTransaction();
      getContext().setState(new WaitingInLoggedIn(getContext()));
    }
  }

  @Override
  public void rollback() throws Exception
  {
    if (!requestPending())
    {
      getContext().actionRollback();
      getContext().setState(new WaitingInLoggedIn(getContext()));
    }
  }

  /**
   * A request kept pending still runs, so a new one is refused.
   */
  private boolean requestPending() throws Exception
  {
    if ((getContext().conditionHasPendingEvent()))
    {
      getContext().actionErrorRequestInProgress();
      return true;
    }
    return false;
  }

  public static class Factory implements SixmlStateFactories.Factory
  {
      @Override
      public AbstractState createState(AbstractContext context)
      {
          return new LoggedIn(context);
      }
  }
}
