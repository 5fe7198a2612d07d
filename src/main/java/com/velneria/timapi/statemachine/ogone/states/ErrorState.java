package com.velneria.timapi.statemachine.ogone.states;

import com.velneria.timapi.statemachine.ogone.AbstractContext;
import com.velneria.timapi.statemachine.ogone.AbstractState;

/**
 * Entered when an action failed. The running request ends with an error; a new refund starts
 * afresh from Idle, and everything else is ignored.
 */
public class ErrorState implements AbstractState {

	private final AbstractContext context;

	public ErrorState(AbstractContext context) {
		this.context = context;
	}

	@Override
	public void enterState() throws Exception {
		context.actionCancelTimeout();
		context.actionErrorRequestFailed();
		context.actionClearStoredData();
	}

	@Override
	public void exitState() throws Exception {
	}

	@Override
	public void refund() throws Exception {
		context.setState(new Idle(context));
		context.getState().refund();
	}

	@Override
	public void refundWithoutGetPayment() throws Exception {
	}

	@Override
	public void responseInvalid() throws Exception {
	}

	@Override
	public void responseError() throws Exception {
	}

	@Override
	public void responseRequest() throws Exception {
	}

	@Override
	public void timeout() throws Exception {
	}
}
