package com.velneria.timapi.statemachine.sixml.states;

import com.velneria.timapi.statemachine.sixml.AbstractContext;
import com.velneria.timapi.statemachine.sixml.AbstractState;

import java.util.logging.Level;

/**
 * Entered when an action failed. The running request ends with an error and the connection is
 * dropped, so the next login starts afresh from Disconnected.
 */
public class ErrorState extends DefaultState
{

  static final String CLASS_NAME = "com.velneria.timapi.statemachine.sixml.states.ErrorState";

  public ErrorState(AbstractContext context) {
    super(context);
  }

  //
  // Class: ``EntryAction``
  //
  @Override
  public void enterState() throws Exception
  {
    super.enterState();
    try
    {
      getContext().actionClearPendingEvent();
      getContext().actionClearPendingCancel();
      getContext().actionClearRecoveringWrongState();
      getContext().actionErrorConnectionLost();
      getContext().actionDisconnect();
    }
    catch (Throwable e)
    {
      logger.log(Level.WARNING, "Exception", e);
    }
    getContext().setState(new Disconnected(getContext()));
  }

  public static class Factory implements SixmlStateFactories.Factory
  {
      @Override
      public AbstractState createState(AbstractContext context)
      {
          return new ErrorState(context);
      }
  }
}
