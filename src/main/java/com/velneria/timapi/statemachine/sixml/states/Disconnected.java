/*
 * Initial state of the SIXML state machine. A login call runs the context's login action and then
 * moves to LoggingIn, which waits for the connection.
 */
package com.velneria.timapi.statemachine.sixml.states;

import com.velneria.timapi.statemachine.sixml.AbstractContext;
import com.velneria.timapi.statemachine.sixml.AbstractState;

/**
 * No connection to the terminal; the initial state. A login connects first.
 */
public class Disconnected extends DefaultState
{

  static final String CLASS_NAME = "com.velneria.timapi.statemachine.sixml.states.Disconnected";

  public Disconnected(AbstractContext context) {
    super(context);
  }

  //
  // Class: ``Login``
  //
  @Override
  public void login() throws Exception
  {
    // The login action runs before the state change, so if it throws, setState is never reached
    // and the machine stays in Disconnected.
    getContext().actionLogin();
    getContext().setState(new LoggingIn(getContext()));
  }

  public static class Factory implements SixmlStateFactories.Factory
  {
      @Override
      public AbstractState createState(AbstractContext context)
      {
          return new Disconnected(context);
      }
  }
}
