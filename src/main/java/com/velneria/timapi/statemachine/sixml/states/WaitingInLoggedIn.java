package com.velneria.timapi.statemachine.sixml.states;

import com.velneria.timapi.statemachine.sixml.AbstractContext;
import com.velneria.timapi.statemachine.sixml.AbstractState;

/**
 * Waits for the terminal's answer to a request sent from LoggedIn. Any new request is refused
 * with a request-in-progress error. Answers return to LoggedIn, or go to BusyRetryLoggedIn or
 * RecoverWrongState; a follow-up the answer needs (the commit of a purchase) is awaited here.
 */
public class WaitingInLoggedIn extends DefaultState
{

  static final String CLASS_NAME = "com.velneria.timapi.statemachine.sixml.states.WaitingInLoggedIn";

  public WaitingInLoggedIn(AbstractContext context) {
    super(context);
  }

  //
  // Class: ``ResponseRequest``
  //
  @Override
  public void responseRequest() throws Exception
  {
    getContext().actionClearRecoveringWrongState();
    getContext().actionProcessResponse();
    // Processing may have sent a follow-up request for the same running request.
    if ((!(getContext().conditionHasRunningRequest())))
    {
      getContext().setState(new LoggedIn(getContext()));
    }
  }

  //
  // Class: ``ResponseError``
  //
  @Override
  public void responseError() throws Exception
  {
    getContext().actionClearRecoveringWrongState();
    getContext().actionClearPendingEvent();
    getContext().actionClearPendingCancel();
    getContext().actionProcessResponseError();
    getContext().setState(new LoggedIn(getContext()));
  }

  //
  // Class: ``ResponseBusy``
  //
  /**
   * The sent message is kept pending and sent again from LoggedIn once BusyRetryLoggedIn is over.
   */
  @Override
  public void responseBusy() throws Exception
  {
    if ((!(getContext().conditionHasPendingEvent())))
    {
      getContext().actionRestorePendingMessage();
      getContext().actionSetPendingRequest();
    }
    getContext().setState(new BusyRetryLoggedIn(getContext()));
  }

  //
  // Class: ``ResponseWrongState``
  //
  /**
   * One recovery per request: a second wrong-state answer ends the request with the error.
   */
  @Override
  public void responseWrongState() throws Exception
  {
    if ((getContext().conditionIsRecoveringWrongState()))
    {
      getContext().actionClearPendingEvent();
      getContext().actionClearPendingCancel();
      getContext().actionClearRecoveringWrongState();
      getContext().actionProcessResponseError();
      getContext().setState(new LoggedIn(getContext()));
    }
    else
    {
      getContext().actionRestorePendingMessage();
      getContext().actionSetPendingRequest();
      getContext().setState(new RecoverWrongState(getContext()));
    }
  }

  public static class Factory implements SixmlStateFactories.Factory
  {
      @Override
      public AbstractState createState(AbstractContext context)
      {
          return new WaitingInLoggedIn(context);
      }
  }
}
