/*
 * Adds nothing to DefaultState, so in dialog mode requests are refused and events handled as
 * there. Its Factory creates a new DialogMode for a given context each time it is called.
 */
package com.velneria.timapi.statemachine.sixml.states;

import com.velneria.timapi.statemachine.sixml.AbstractContext;
import com.velneria.timapi.statemachine.sixml.AbstractState;

/**
 * Idle state while the terminal's dialog mode is open.
 */
public class DialogMode extends DefaultState
{

  static final String CLASS_NAME = "com.velneria.timapi.statemachine.sixml.states.DialogMode";

  public DialogMode(AbstractContext context) {
    super(context);
  }

  public static class Factory implements SixmlStateFactories.Factory
  {
      @Override
      public AbstractState createState(AbstractContext context)
      {
          return new DialogMode(context);
      }
  }
}
