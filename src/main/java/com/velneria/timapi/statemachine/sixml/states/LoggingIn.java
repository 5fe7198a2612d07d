package com.velneria.timapi.statemachine.sixml.states;

import com.velneria.timapi.statemachine.sixml.AbstractContext;
import com.velneria.timapi.statemachine.sixml.AbstractState;

/**
 * Waits for the connection, then for the answer to the login sent on it. Success ends in
 * LoggedIn, a failed connect or a refused login in Disconnected.
 */
public class LoggingIn extends DefaultState
{

  static final String CLASS_NAME = "com.velneria.timapi.statemachine.sixml.states.LoggingIn";

  public LoggingIn(AbstractContext context) {
    super(context);
  }

  //
  // Class: ``Connected``
  //
  @Override
  public void connected() throws Exception
  {
    getContext().actionSendLogin();
  }

  //
  // Class: ``ConnectFailed``
  //
  @Override
  public void connectFailed() throws Exception
  {
    getContext().actionErrorConnectFailed();
    getContext().setState(new Disconnected(getContext()));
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
   * A refused login drops the connection again.
   */
  @Override
  public void responseError() throws Exception
  {
    getContext().actionProcessResponseError();
    getContext().actionDisconnect();
    getContext().setState(new Disconnected(getContext()));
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
          return new LoggingIn(context);
      }
  }
}
