package com.velneria.timapi.backends;

import com.velneria.timapi.Amount;
import com.velneria.timapi.BalanceResponse;
import com.velneria.timapi.Terminal;
import com.velneria.timapi.TerminalListener;
import com.velneria.timapi.TimEvent;
import com.velneria.timapi.TimException;
import com.velneria.timapi.TransactionRequest;
import com.velneria.timapi.TransactionResponse;
import com.velneria.timapi.constants.CounterType;
import com.velneria.timapi.constants.RequestType;
import com.velneria.timapi.constants.ResultCode;
import com.velneria.timapi.constants.TransactionType;
import com.velneria.timapi.internal.TimSavedState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The terminal's single backend. Hands each request to the backend RoutingLogic chooses and passes
 * the backends' callbacks on to the terminal's listeners.
 */
public class BackendRouting extends Backend {
	public static final String CLASS_NAME = BackendRouting.class.getCanonicalName();

	private final RoutingLogic routingLogic;
	/** Where the last transaction went, so its rollback goes there too. */
	private Backend transactionBackend = null;
	/** The balance being collected from all routes, null if none. */
	private CollectBalanceResponses balanceResponses = null;
	private int balanceRoutes = 0;

	public BackendRouting(Terminal terminal, TimSavedState state) throws IOException {
		super(terminal, state);
		routingLogic = new RoutingLogic(this, state);
	}

	@Override
	public void dispose() {
		routingLogic.dispose();
		super.dispose();
	}

	@Override
	public TimSavedState createSavedState() {
		return routingLogic.createSavedState();
	}

	@Override
	public void loginAsync() throws TimException {
		routingLogic.routeDefault().loginAsync();
	}

	@Override
	public void hardwareInformationAsync() throws TimException {
		routingLogic.routeDefault().hardwareInformationAsync();
	}

	/**
	 * Asks every route; balanceCompleted reports the merged answer once all have answered. A
	 * route that refuses at once counts as a partial exception.
	 */
	@Override
	public void balanceAsync() throws TimException {
		final List<Backend> routes = new ArrayList<>(routingLogic.getAllSupportedRoutes());
		synchronized (this) {
			if (balanceResponses != null) {
				throw new TimException(ResultCode.REQUEST_PENDING);
			}
			balanceResponses = new CollectBalanceResponses();
			balanceRoutes = routes.size();
		}
		for (Backend backend : routes) {
			try {
				backend.balanceAsync();
			} catch (TimException e) {
				balanceCompleted(e, null);
			}
		}
	}

	@Override
	public void rollbackAsync() throws TimException {
		(transactionBackend != null ? transactionBackend : routingLogic.routeDefault()).rollbackAsync();
	}

	@Override
	public TransactionResponse transaction(TransactionType transactionType, Amount amount) throws TimException {
		return transaction(transactionType, createTransactionRequest(amount));
	}

	@Override
	public TransactionResponse transaction(TransactionType transactionType, TransactionRequest transaction) throws TimException {
		transactionBackend = routingLogic.routeTransaction(transactionType, transaction);
		return transactionBackend.transaction(transactionType, transaction);
	}

	@Override
	public void transactionAsync(TransactionType transactionType, Amount amount) throws TimException {
		transactionAsync(transactionType, createTransactionRequest(amount));
	}

	@Override
	public void transactionAsync(TransactionType transactionType, TransactionRequest transaction) throws TimException {
		transactionBackend = routingLogic.routeTransaction(transactionType, transaction);
		transactionBackend.transactionAsync(transactionType, transaction);
	}

	/**
	 * A request for the amount with the terminal's transaction data and merchant options.
	 */
	private TransactionRequest createTransactionRequest(Amount amount) {
		TransactionRequest request = new TransactionRequest();
		request.setTransactionData(getTerminal().getTransactionData());
		request.setMerchantOptions(getTerminal().getMerchantOptions());
		request.setAmount(amount);
		return request;
	}

	/**
	 * One route's balance answer, from ForwardListener or a refusal.
	 */
	void balanceCompleted(TimException exception, BalanceResponse response) {
		final BalanceResponse merged;
		synchronized (this) {
			if (balanceResponses == null) {
				return;
			}
			if (exception != null) {
				balanceResponses.addException(exception);
			} else {
				balanceResponses.addResponse(response);
			}
			if (balanceResponses.getCollectedCount() < balanceRoutes) {
				return;
			}
			merged = balanceResponses.createResponse(CounterType.BALANCE,
					response != null && response.getCounters() != null ? response.getCounters().getSeqCounter() : 0);
			balanceResponses = null;
		}
		final TimEvent event = new TimEvent(getTerminal(), null, RequestType.BALANCE);
		forward(listener -> listener.balanceCompleted(event, merged));
	}

	/**
	 * Calls the terminal's listeners.
	 */
	void forward(Consumer<TerminalListener> callback) {
		dispatch(callback);
	}
}
