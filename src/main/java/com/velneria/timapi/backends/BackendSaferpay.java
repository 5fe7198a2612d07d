package com.velneria.timapi.backends;

import com.velneria.timapi.Terminal;
import com.velneria.timapi.internal.TimSavedState;

/**
 * Route to the Saferpay host. RoutingLogic creates it only when the Saferpay settings are set; it
 * serves no request yet.
 */
public class BackendSaferpay extends BackendSupportNone {

	public BackendSaferpay(Terminal terminal, TimSavedState state) {
		super(terminal, state);
	}

	@Override
	public TimSavedState createSavedState() {
		// Named as RoutingLogic looks it up.
		TimSavedState state = new TimSavedState("backendSaferpay");
		updateSavedState(state);
		return state;
	}
}
