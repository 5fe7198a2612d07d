package com.velneria.timapi.backends;

import com.velneria.timapi.Terminal;
import com.velneria.timapi.TerminalSettingsImmutable;
import com.velneria.timapi.TransactionData;
import com.velneria.timapi.TransactionRequest;
import com.velneria.timapi.constants.TransactionType;
import com.velneria.timapi.internal.TimSavedState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

/**
 * The class that controls TIM backend routing.
 * 
 * A request to a terminal may be explicitly routed to a specific backend, in 
 * which case that backend is responsible for routing responses and status
 * notifications back to the caller.  If the request is not explicitly routed,
 * this class is responsible for making an educated guess at which backend(s)
 * to concern (e.g. routing payments to "TID:..." to the appropriate backend).
 * 
 * RoutingLogic provides services to a single terminal only.  The backends in
 * the list may handle requests for multiple terminals.  This class must 
 * combine response and status notifications from the multiple backends into
 * a single consistent stream of response/status notifications for the caller
 * of the terminal.
 *
 */
public class RoutingLogic {
	public static final String CLASS_NAME = RoutingLogic.class.getCanonicalName();

	/**
	 * This is the list of routes by reference numbers.
	 */
	private List<RouteByReferenceNumber> routesRefNumber = new ArrayList<RouteByReferenceNumber>();

	/**
	 * This is a list of all SixTrxRefNum segments along with the evaluation
	 * criteria and the backend that should be used for forwarding the 
	 * request
	 */
	private List<RouteBySixTrxRefNum> routesSixTrxRefNum = new ArrayList<RouteBySixTrxRefNum>();
	
	/**
	 * This is a list of all routes for Omnichannel PaymentId
	 */
	private List<RouteByOmnichannelPaymentId> routeOmnichanelPaymentId = new ArrayList<RouteByOmnichannelPaymentId>();
	
	/**
	 * The constructor always sets this, so routeTransaction has a fallback until dispose clears
	 * it.
	 */
	private Backend defaultBackend = null;
	private Backend routeSaferpayAlias = null;
	private Backend routeOgone = null;
	private List<Backend> allSupportedRoutes = new ArrayList<Backend>();

	protected Logger logger = null;

	public RoutingLogic(BackendRouting backendRouting, TimSavedState state) throws IOException {
		// The logger name is the terminal's logger name plus this package name with the
		// Terminal.LOGGER_NAME prefix cut off. The package name must be at least that long, or
		// substring throws.
		this.logger = Logger.getLogger(backendRouting.getTerminal().getLoggerName() +
				this.getClass().getPackage().getName().substring(Terminal.LOGGER_NAME.length()));
		this.logger.entering(CLASS_NAME, "<constructor>");
		TerminalSettingsImmutable settings = backendRouting.getTerminal().getSettings();
		// 1. Create a route for the SIXml backend and make it the default
		// 2. If Ogone credentials are present, create a route for Ogone. Add it as an alternate route.
		// 3. If SaferPay credentials are present, create a route for SaferPay. Add it as an alternate route.
		addSixmlRoute(backendRouting, state == null ? null : state.getSavedState("backendSixml"));			// 1

		if (settings.getOmnichannelAPIKey() != null && settings.getOmnichannelAPISecret() != null) {
			addOgoneRoute(backendRouting, state == null ? null : state.getSavedState("backendOgone"));		// 2
		}
		if (settings.getSaferpayTerminalId() != null && settings.getSaferpayCredentials() != null &&
			settings.getSaferpayCustomerId() != null) {
			addSaferPayRoute(backendRouting, state == null ? null : state.getSavedState("backendSaferpay"));	// 3
		}
		this.logger.exiting(CLASS_NAME, "<constructor>");
	}
	
	/**
	 * Each backend is disposed once and then dropped. Afterwards routeDefault and
	 * routeRequestAlias return null.
	 */
	public void dispose() {
		// Close all supported routes
		for (Backend backend: allSupportedRoutes) {
			backend.dispose();
		}
		allSupportedRoutes.clear();
		this.routeOgone = null;
		this.routeSaferpayAlias = null;
		this.routesSixTrxRefNum.clear();
		this.routesRefNumber.clear();
		this.defaultBackend = null;
	}
	
	private void addSixmlRoute(BackendRouting backendRouting, TimSavedState savedState) {
		logger.info("Assign SIXml Route as Default Route");
		defaultBackend = new BackendSixml(backendRouting.getTerminal(), savedState);
		defaultBackend.addListener(new ForwardListener(backendRouting));
		allSupportedRoutes.add(defaultBackend);
	}
	
	private void addSaferPayRoute(BackendRouting backendRouting, TimSavedState savedState) {
		logger.info("Assign SaferPay as Alternate Route");
		BackendSaferpay backend = new BackendSaferpay(backendRouting.getTerminal(), savedState);
		backend.addListener(new ForwardListener(backendRouting));
		allSupportedRoutes.add(backend);
		this.routeSaferpayAlias = backend;
		// Matches any SixTrxRefNum of type REFTYPE_SAFERPAY, whatever its source, acquirer or
		// transaction type.
		RouteBySixTrxRefNum saferPayTransactionReference = new RouteBySixTrxRefNum(null, -1, SixTransactionReference.ReferenceType.REFTYPE_SAFERPAY, null, backend);
		this.routesSixTrxRefNum.add(saferPayTransactionReference);

		// For CREDIT, PURCHASE_RESERVATION and CANCEL_RESERVATION, and only when they appear in
		// getPreferOmniChannel, plain and combined reference numbers also go to Saferpay. Other
		// types fall through to the default backend. The preferred set must not be null.
		Set<TransactionType> transactionTypes = backendRouting.getTerminal().getSettings().getPreferOmniChannel();
		EnumSet<TransactionType> types = EnumSet.of(TransactionType.CREDIT, TransactionType.PURCHASE_RESERVATION, TransactionType.CANCEL_RESERVATION);
		for (TransactionType type : types) {
			if (transactionTypes.contains(type)) {
				saferPayTransactionReference = new RouteBySixTrxRefNum(null, -1, SixTransactionReference.ReferenceType.REFTYPE_REF_NUM, type, backend);
				this.routesSixTrxRefNum.add(saferPayTransactionReference);
				saferPayTransactionReference = new RouteBySixTrxRefNum(null, -1, SixTransactionReference.ReferenceType.REFTYPE_COMBINED, type, backend);
				this.routesSixTrxRefNum.add(saferPayTransactionReference);
			}
		}
	}
	
	private void addOgoneRoute(BackendRouting backendRouting, TimSavedState savedState) throws IOException {
		logger.info("Assign Ogone as Alternate Route");
		BackendOgone backend = new BackendOgone(backendRouting.getTerminal(), savedState);
		backend.addListener(new ForwardListener(backendRouting));
		allSupportedRoutes.add(backend);
		this.routeOgone = backend;
		Set<TransactionType> transactionTypes = backendRouting.getTerminal().getSettings().getPreferOmniChannel();
		// Only CREDIT can be preferred for the Ogone payment-id route.
		EnumSet<TransactionType> types = EnumSet.of(TransactionType.CREDIT);
		for (TransactionType type : types) {
			if (transactionTypes.contains(type)) {
				RouteByOmnichannelPaymentId omniChannePaymentId = new RouteByOmnichannelPaymentId(null, -1, OmnichannelReference.ReferenceType.REFTYPE_PAYMENT_ID, type, backend);
				this.routeOmnichanelPaymentId.add(omniChannePaymentId);
			}
		}
	}
	
	/**
	 * The order of checks sets priority: Omnichannel payment id, Saferpay alias, SixTrxRefNum,
	 * TrmTransRef, then the default backend. The first match wins.
	 */
	public Backend routeTransaction(TransactionType type, TransactionRequest req) {
		if (req.getTransactionData() != null) {
			TransactionData data = req.getTransactionData();
			if (data.getOmnichannelPaymentId() != null) {
				String route = OmnichannelReference.checkPaymentIdForOmnichannelCompatibility(data.getOmnichannelPaymentId());
				if (route != null) {
					switch (route) {
					// A payment id routed to Ogone is rejected, not passed to the default backend,
					// when the merchant id is missing or no Ogone backend was configured.
					case "Ogone":	if ((data.getOmnichannelMerchantId() != null) && (this.routeOgone != null)) return this.routeOgone;
									else throw new IllegalArgumentException("Invalid Ogone host parameters");
					}
				}
			}
			if (data.getSaferpayAlias() != null) {
				// A Saferpay alias without a Saferpay backend falls through to the reference
				// checks.
				if (this.routeSaferpayAlias != null) return this.routeSaferpayAlias;
			}
			if (data.getSixTrxRefNum() != null) {
				// A malformed SixTrxRefNum throws IllegalArgumentException here rather than
				// falling back to the default backend.
				SixTransactionReference sixTrxRefNum = new SixTransactionReference(data.getSixTrxRefNum());
				Backend backend = this.findRouteBySixTrxRefNum(sixTrxRefNum, type);
				if (backend != null) return backend;
			}
			if (data.getTrmTransRef() != null) {
				// A TrmTransRef with an unknown header throws rather than falling back.
				TrmTransRef trmTransRef = new TrmTransRef(data.getTrmTransRef());
				Backend backend = this.findRouteByRefNum(trmTransRef);
				if (backend != null) return backend;
			}
		}
		return defaultBackend;
	}
	
	public Backend routeSixTransRef(String sixTrxRefNum, TransactionType transactionType) {
		SixTransactionReference sixTrxRefNumObj = new SixTransactionReference(sixTrxRefNum);
		Backend backend = this.findRouteBySixTrxRefNum(sixTrxRefNumObj, transactionType);
		return backend != null ? backend : defaultBackend;
	}
	
	protected Backend findRouteBySixTrxRefNum(SixTransactionReference sixTrxRefNum, TransactionType transactionType) {
		// Search list of routes for a matching route 
		for (RouteBySixTrxRefNum route: this.routesSixTrxRefNum) {
			if (route.matches(sixTrxRefNum, transactionType)) return route.getBackend();
		}
		return null;
	}
	
	protected Backend findRouteByRefNum(TrmTransRef refNum) {
		// Search list of routes for a matching route 
		for (RouteByReferenceNumber route: this.routesRefNumber) {
			if (route.matches(refNum)) return route.getBackend();
		}
		return null;
	}

	/**
	 * Create a saved state for all backends, then group them all into a state.
	 * @return TimSavedState
	 */
	public TimSavedState createSavedState() {
		// Backend states are added as children in allSupportedRoutes order.
		TimSavedState state = new TimSavedState("routingLogic");

		// Save the state of all backends
		for (Backend backend: allSupportedRoutes) {
			state.addSavedState(backend.createSavedState());
		}
		
		return state;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<Backend> getAllSupportedRoutes() {
		return this.allSupportedRoutes;
	}

	public Backend routeDefault() {
		return this.defaultBackend;
	}

	public Backend routeRequestAlias(String requestAliasName) {
		// Alias requests go to the Saferpay backend if present, otherwise to the default backend
		return this.routeSaferpayAlias != null ? this.routeSaferpayAlias : this.defaultBackend;
	}
}
