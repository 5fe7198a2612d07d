package com.velneria.timapi;

import com.velneria.timapi.backends.BackendRouting;
import com.velneria.timapi.constants.ConnectionStatus;
import com.velneria.timapi.constants.PrintFlag;
import com.velneria.timapi.constants.PrintFormat;
import com.velneria.timapi.constants.Recipient;
import com.velneria.timapi.constants.ThirdPartyApps;
import com.velneria.timapi.constants.TransactionType;
import com.velneria.timapi.internal.TimSavedState;
import com.velneria.timapi.receipts.NormalReceiptFormatter;
import com.velneria.timapi.receipts.ReceiptFormatter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * One payment terminal as seen by the cash register: its settings, its last known status and the
 * data sent along with its requests.
 */
public class Terminal {
	/**
	 * Root of the library's logger names. It must stay a prefix of the library's package names.
	 */
	public static final String LOGGER_NAME = "com.velneria.timapi";
	/** Size at which a log file is closed and a new one begun. */
	private static final int LOG_FILE_LIMIT = 1024 * 1024;

	private final TerminalSettingsImmutable settings;
	/**
	 * Sends each request to the backend it is routed to and keeps the listeners.
	 */
	private final BackendRouting backendRouting;
	private volatile TerminalStatus terminalStatus = new TerminalStatus(new ArrayList<String>(),
			ConnectionStatus.DISCONNECTED, null, null, null, null, false, null, false, null);
	private Features features;
	private ConfigData configData;
	/**
	 * Both recipients get a receipt formatted by the terminal, 40 characters wide.
	 */
	private final List<PrintOption> printOptions = Arrays.asList(
			new PrintOption(Recipient.MERCHANT, PrintFormat.NORMAL, 40, EnumSet.noneOf(PrintFlag.class)),
			new PrintOption(Recipient.CARDHOLDER, PrintFormat.NORMAL, 40, EnumSet.noneOf(PrintFlag.class)));
	private final ReceiptFormatter receiptFormatter = new NormalReceiptFormatter();
	private volatile List<MerchantOption> merchantOptions = new ArrayList<>();
	private final TransactionData transactionData = new TransactionData();
	private String posId;
	private int userId;
	private final EnumSet<ThirdPartyApps> allowedThirdPartyApps = EnumSet.noneOf(ThirdPartyApps.class);
	/** Held here so the logger, and with it the file handler, stays while the terminal lives. */
	private final Logger logger = Logger.getLogger(getLoggerName());
	private FileHandler logFileHandler;

	/**
	 * savedState is what createSavedState returned for an earlier instance, or null.
	 */
	public Terminal(TerminalSettings settings, TimSavedState savedState) throws IOException {
		this.settings = new TerminalSettingsImmutable(settings);
		if (!this.settings.getLogDir().isEmpty()) {
			// The current file and logRetainFileCount older ones, timapi0.log the newest.
			new File(this.settings.getLogDir()).mkdirs();
			logFileHandler = new FileHandler(new File(this.settings.getLogDir(), "timapi%g.log").getPath(),
					LOG_FILE_LIMIT, this.settings.getLogRetainFileCount() + 1, true);
			logFileHandler.setFormatter(new SimpleFormatter());
			logger.addHandler(logFileHandler);
		}
		if (savedState != null) {
			features = savedState.getSavedState("features", new TimSavedState.SavedStateLoader<Features>() {
				@Override
				public Features load(TimSavedState state) {
					return new Features(state);
				}
			});
			merchantOptions = savedState.allSavedState("merchantOption", new TimSavedState.SavedStateLoader<MerchantOption>() {
				@Override
				public MerchantOption load(TimSavedState state) {
					return new MerchantOption(state);
				}
			});
		}
		backendRouting = new BackendRouting(this, savedState == null ? null : savedState.getSavedState("routingLogic"));
	}

	/**
	 * Disconnects and drops all listeners. The terminal must not be used afterwards.
	 */
	public void dispose() {
		backendRouting.dispose();
		if (logFileHandler != null) {
			logger.removeHandler(logFileHandler);
			logFileHandler.close();
		}
	}

	/**
	 * The state the constructor can restore: the terminal's features, merchant options and
	 * backends.
	 */
	protected TimSavedState createSavedState() {
		TimSavedState state = new TimSavedState("terminal");
		if (features != null) {
			state.addSavedState(features.createSavedState());
		}
		for (MerchantOption merchantOption : merchantOptions) {
			state.addSavedState(merchantOption.createSavedState());
		}
		state.addSavedState(backendRouting.createSavedState());
		return state;
	}

	/**
	 * Listeners may be added or removed while callbacks run.
	 */
	public void addListener(TerminalListener listener) {
		backendRouting.addListener(listener);
	}

	public void removeListener(TerminalListener listener) {
		backendRouting.removeListener(listener);
	}

	/**
	 * Connects if needed and logs in; ends in loginCompleted.
	 */
	public void loginAsync() throws TimException {
		backendRouting.loginAsync();
	}

	public void hardwareInformationAsync() throws TimException {
		backendRouting.hardwareInformationAsync();
	}

	/**
	 * Ends in balanceCompleted with the totals of all routes.
	 */
	public void balanceAsync() throws TimException {
		backendRouting.balanceAsync();
	}

	/**
	 * Sends the amount with the terminal's transaction data and merchant options; ends in
	 * transactionCompleted.
	 */
	public void transactionAsync(TransactionType type, Amount amount) throws TimException {
		backendRouting.transactionAsync(type, amount);
	}

	public void transactionAsync(TransactionType type, TransactionRequest request) throws TimException {
		backendRouting.transactionAsync(type, request);
	}

	/**
	 * Undoes the last transaction while it waits for commit; ends in rollbackCompleted.
	 */
	public void rollbackAsync() throws TimException {
		backendRouting.rollbackAsync();
	}

	public String getLoggerName() {
		return LOGGER_NAME;
	}

	public TerminalSettingsImmutable getSettings() {
		return settings;
	}

	public String getTerminalId() {
		return settings.getTerminalId();
	}

	/**
	 * Never null; DISCONNECTED until the terminal reports otherwise.
	 */
	public TerminalStatus getTerminalStatus() {
		return terminalStatus;
	}

	/**
	 * For the backends; they report the change to the listeners.
	 */
	public void setTerminalStatus(TerminalStatus terminalStatus) {
		this.terminalStatus = terminalStatus;
	}

	/**
	 * Null until the terminal has reported its features.
	 */
	public Features getFeatures() {
		return features;
	}

	/**
	 * Null until the terminal has reported its configuration.
	 */
	public ConfigData getConfigData() {
		return configData;
	}

	public List<PrintOption> getPrintOptions() {
		return printOptions;
	}

	/**
	 * Formats receipt items the terminal sends instead of receipt text.
	 */
	public ReceiptFormatter getReceiptFormatter() {
		return receiptFormatter;
	}

	public List<MerchantOption> getMerchantOptions() {
		return merchantOptions;
	}

	/**
	 * Sent with every following transaction. The list is copied.
	 */
	public void setMerchantOptions(List<MerchantOption> merchantOptions) {
		this.merchantOptions = new ArrayList<>(merchantOptions);
	}

	public TransactionData getTransactionData() {
		return transactionData;
	}

	public String getPosId() {
		return posId;
	}

	public int getUserId() {
		return userId;
	}

	public EnumSet<ThirdPartyApps> getAllowedThirdPartyApps() {
		return allowedThirdPartyApps;
	}
}
