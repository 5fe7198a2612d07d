/*
 * Idle state that sends a pending activation again. On entry, or when the terminal's transaction
 * state changes from busy to idle, a pending event triggers the activate action and a move to
 * ActivatingInOpen, where the answer is awaited.
 */
package com.velneria.timapi.statemachine.sixml.states;

import com.velneria.timapi.statemachine.sixml.AbstractContext;
import com.velneria.timapi.statemachine.sixml.AbstractState;

/**
 * Idle state after activation. A pending activate is sent again as soon as the terminal is not
 * busy.
 */
public class Open extends DefaultState
{

  static final String CLASS_NAME = "com.velneria.timapi.statemachine.sixml.states.Open";

  public Open(AbstractContext context) {
    super(context);
  }

  //
  // Class: ``EntryAction``
  //
  @Override
  public void enterState() throws Exception
  {
    super.enterState();
    // On entry the terminal may still be busy, so a pending event is sent only when it is not.
    // Otherwise it waits for the busy-to-idle event below.
    if ((getContext().conditionHasPendingEvent() && !(getContext().conditionIsStateBusy())))
    {
      getContext().actionActivate();
      getContext().setState(new ActivatingInOpen(getContext()));
    }
  }

  //
  // Class: ``TrxStateBusyToIdle``
  //
  @Override
  public void trxStateBusyToIdle() throws Exception
  {
    // This event already reports the terminal as idle, so only the pending event is checked here.
    if ((getContext().conditionHasPendingEvent()))
    {
      getContext().actionActivate();
      getContext().setState(new ActivatingInOpen(getContext()));
    }
  }

  public static class Factory implements SixmlStateFactories.Factory
  {
      @Override
      public AbstractState createState(AbstractContext context)
      {
          return new Open(context);
      }
  }
}
