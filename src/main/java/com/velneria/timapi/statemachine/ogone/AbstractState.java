package com.velneria.timapi.statemachine.ogone;

/**
 * <p>
 * State interface of the state machine. The implementation of the process-flow has to be done by sub-classes. Each
 * state implements the process-flow for one specific state.
 *
 */
public interface AbstractState {

	/**
	 * Anything thrown here sends the context to ErrorState. The exception is a REQUEST_PENDING or
	 * SIXML_WRONG_STATE TimException from an event method, which reaches the caller.
	 */
	public abstract void enterState() throws Exception;

	public abstract void exitState() throws Exception;

	public abstract void refund() throws Exception;

	public abstract void refundWithoutGetPayment() throws Exception;

	public abstract void responseInvalid() throws Exception;

	public abstract void responseError() throws Exception;

	public abstract void responseRequest() throws Exception;

	public abstract void timeout() throws Exception;

}
