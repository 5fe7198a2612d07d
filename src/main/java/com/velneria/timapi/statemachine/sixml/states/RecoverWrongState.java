package com.velneria.timapi.statemachine.sixml.states;

import com.velneria.timapi.statemachine.sixml.AbstractContext;
import com.velneria.timapi.statemachine.sixml.AbstractState;

/**
 * Entered after a wrong-state answer with the request kept pending. Logs in again to bring the
 * terminal to a known state; LoggedIn then sends the pending request once more.
 */
public class RecoverWrongState extends DefaultState
{

  static final String CLASS_NAME = "com.velneria.timapi.statemachine.sixml.states.RecoverWrongState";

  public RecoverWrongState(AbstractContext context) {
    super(context);
  }

  //
  // Class: ``EntryAction``
  //
  @Override
  public void enterState() throws Exception
  {
    super.enterState();
    getContext().actionSetRecoveringWrongState();
    getContext().actionSendLogin();
  }

  //
  // Class: ``ResponseRequest``
  //
  @Override
  public void responseRequest() throws Exception
  {
    getContext().actionProcessResponseLogin();
    getContext().setState(new LoggedIn(getContext()));
  }

  //
  // Class: ``ResponseError``
  //
  /**
   * Recovery failed: the pending request ends with the login's error.
   */
  @Override
  public void responseError() throws Exception
  {
    getContext().actionClearRecoveringWrongState();
    getContext().actionClearPendingEvent();
    getContext().actionClearPendingCancel();
    getContext().actionProcessResponseError();
    getContext().setState(new LoggedIn(getContext()));
  }

  @Override
  public void responseBusy() throws Exception
  {
    responseError();
  }

  @Override
  public void responseWrongState() throws Exception
  {
    responseError();
  }

  public static class Factory implements SixmlStateFactories.Factory
  {
      @Override
      public AbstractState createState(AbstractContext context)
      {
          return new RecoverWrongState(context);
      }
  }
}
