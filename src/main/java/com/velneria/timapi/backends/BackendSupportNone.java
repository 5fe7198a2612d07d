/*
 * A base backend that refuses every request: each request method throws TimException with
 * API_FUNCTION_DISALLOWED before doing any work, so no listener callback ever follows. Subclasses
 * such as BackendSixml and BackendSaferpay override only the requests they serve and inherit the
 * refusal for the rest.
 */
package com.velneria.timapi.backends;

import com.velneria.timapi.Amount;
import com.velneria.timapi.Terminal;
import com.velneria.timapi.TimException;
import com.velneria.timapi.TransactionRequest;
import com.velneria.timapi.TransactionResponse;
import com.velneria.timapi.constants.ResultCode;
import com.velneria.timapi.constants.TransactionType;
import com.velneria.timapi.internal.TimSavedState;

/**
 * Backend that supports no request: each one throws API_FUNCTION_DISALLOWED. Subclasses override
 * what they support.
 */
public class BackendSupportNone extends Backend {

	public BackendSupportNone(Terminal terminal, TimSavedState state) {
		super(terminal, state);
	}

	@Override
	public TimSavedState createSavedState() {
		// Subclasses that keep this method save under this name; BackendSixml and BackendSaferpay
		// override it to save under their own names.
		TimSavedState state = new TimSavedState("backendSupportNone");
		updateSavedState(state);
		return state;
	}

	@Override
	public void loginAsync() throws TimException {
		throw new TimException(ResultCode.API_FUNCTION_DISALLOWED);
	}

	@Override
	public void hardwareInformationAsync() throws TimException {
		throw new TimException(ResultCode.API_FUNCTION_DISALLOWED);
	}

	@Override
	public void balanceAsync() throws TimException {
		// BackendRouting.balanceAsync catches this synchronous throw and counts it as that route's
		// answer, so a merged balance can still complete without a callback from this backend.
		throw new TimException(ResultCode.API_FUNCTION_DISALLOWED);
	}

	@Override
	public void rollbackAsync() throws TimException {
		throw new TimException(ResultCode.API_FUNCTION_DISALLOWED);
	}

	@Override
	public TransactionResponse transaction(TransactionType transactionType, Amount amount) throws TimException {
		// Each overload refuses on its own, so a subclass that overrides only some of them still
		// refuses the others; BackendSixml, for one, overrides only the two transactionAsync
		// overloads.
		throw new TimException(ResultCode.API_FUNCTION_DISALLOWED);
	}

	@Override
	public TransactionResponse transaction(TransactionType transactionType, TransactionRequest transaction) throws TimException {
		throw new TimException(ResultCode.API_FUNCTION_DISALLOWED);
	}

	@Override
	public void transactionAsync(TransactionType transactionType, Amount amount) throws TimException {
		throw new TimException(ResultCode.API_FUNCTION_DISALLOWED);
	}

	@Override
	public void transactionAsync(TransactionType transactionType, TransactionRequest transaction) throws TimException {
		throw new TimException(ResultCode.API_FUNCTION_DISALLOWED);
	}
}
