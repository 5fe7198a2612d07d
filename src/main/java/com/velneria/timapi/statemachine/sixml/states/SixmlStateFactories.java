package com.velneria.timapi.statemachine.sixml.states;

import com.velneria.timapi.statemachine.sixml.AbstractContext;
import com.velneria.timapi.statemachine.sixml.AbstractState;

/**
 * Holder of the factory interface each state's nested Factory implements.
 */
public final class SixmlStateFactories
{
  public interface Factory
  {
    AbstractState createState(AbstractContext context);
  }

  private SixmlStateFactories() {
  }
}
