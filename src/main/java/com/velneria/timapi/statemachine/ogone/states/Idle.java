/*
 * No handler here changes state. A refund clears leftover data, sends the request and arms its
 * timeout. Each outcome event then cancels the timeout where needed and clears stored data.
 */
package com.velneria.timapi.statemachine.ogone.states;

import com.velneria.timapi.statemachine.ogone.AbstractContext;
import com.velneria.timapi.statemachine.ogone.AbstractState;

/**
 * Waits for a refund, sends it and reports its outcome. The refund is reported without the
 * payment's card data.
 */
public class Idle implements AbstractState {

	private final AbstractContext context;

	public Idle(AbstractContext context) {
		this.context = context;
	}

	@Override
	public void enterState() throws Exception {
	}

	@Override
	public void exitState() throws Exception {
	}

	@Override
	public void refund() throws Exception {
		context.actionClearStoredData();
		context.actionRefund();
		context.actionArmTimeoutRequest();
	}

	@Override
	public void refundWithoutGetPayment() throws Exception {
		context.actionNotifyTransactionCompleted();
		context.actionClearStoredData();
	}

	@Override
	public void responseRequest() throws Exception {
		context.actionCancelTimeout();
		context.actionProcessResponseRefund();
		// Goes back through the context rather than calling the method directly, so the current
		// state handles it; in Idle, that notifies completion and clears stored data.
		context.eventRefundWithoutGetPayment();
	}

	@Override
	public void responseError() throws Exception {
		context.actionCancelTimeout();
		context.actionProcessResponseError();
		context.actionClearStoredData();
	}

	@Override
	public void responseInvalid() throws Exception {
		context.actionCancelTimeout();
		context.actionProcessResponseInvalid();
		context.actionClearStoredData();
	}

	@Override
	public void timeout() throws Exception {
		context.actionErrorTimeout();
		context.actionClearStoredData();
	}
}
