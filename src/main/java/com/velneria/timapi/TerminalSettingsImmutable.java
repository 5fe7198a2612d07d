/*
 * Holds a snapshot of the library settings, read once from a TerminalSettings object and exposed
 * only through getters. The constructor pulls each value through the source's getters. It resolves
 * the nullable auto-commit and partial-commit flags against whether the UNATTENDED guide is set.
 * The two sets are kept as read-only views, and guides are handed out as a fresh copy on each
 * call. toString prints the settings with credentials and API secrets masked, and hashCode is
 * derived from that text, so only printed values affect the hash.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.ConnectionMode;
import com.velneria.timapi.constants.Guides;
import com.velneria.timapi.constants.ProtocolType;
import com.velneria.timapi.constants.TransactionType;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * This class contains an immutable copy of the TIM library settings.
 *
 */
final public class TerminalSettingsImmutable {
	
	/**
	 * The constructor always assigns these three log counts, so these initial values never reach a
	 * getter. The same holds for allowClosedCardInsert, qrcTimeout and the omnichannel fields,
	 * whose initializers the constructor also overwrites.
	 */
	private int logRetainFileCount = 7;
	private int logFileCountPerArchive = 30;
	private int logRetainArchiveCount = 3;
	private final String logDir;
	private final String terminalId;
	private final ConnectionMode connectionMode;
	private final String connectionIPString;
	private final int connectionIPPort;
	private final String connectionListenIPString;
	private final int connectionListenIPPort;
	private final String broadcastInterface;
	private final boolean connectionListen;
	private final ProtocolType protocolType;
	private final String integratorId;
	/**
	 * Held as received from the settings; getGuides never returns this instance itself, only a
	 * copy of it.
	 */
	private final EnumSet<Guides> guides;
	private final int manufacturerFlags;
	private final boolean autoConnect;
	private final boolean autoLogin;
	private final boolean fetchBrands;
	private final boolean autoSysInfo;
	private final boolean autoActivate;
	private final boolean autoCommit;
	private final boolean autoDeactivate;
	private final boolean autoLogout;
	private final boolean autoDisconnect;
	private final boolean partialCommit;
	private final boolean autoShiftManagement;
	private final boolean autoShutterManagement;
	private final int cardInsertionTimeout;
	private final int cardRemovalTimeout;
	private final int commitTimeout;
	private final boolean dcc;
	private final boolean partialApproval;
	private final int proceedTimeout;
	private boolean allowClosedCardInsert = true;
	private final boolean tipAllowed;
	/**
	 * Not final, but no method of this class assigns it or the other non-final fields after the
	 * constructor has run.
	 */
	private boolean fastNtfMode;
	private int qrcTimeout = 600;
	private int lateCheckinTimeout;
	private final int requestRepetition;
	private final boolean enableKeepAlive;
	private final boolean persistentState;
	private final int wakeupTimeout;
	private final String saferpayTerminalId;
	private final String saferpayCredentials;
	private final String saferpayCustomerId;
	private final String saferpayBaseUrl;
	/**
	 * A read-only view over the set the settings returned, set once in the constructor.
	 */
	private Set<TransactionType> preferOmniChannel;
	private String omnichannelAPIKey = null;
	private String omnichannelAPISecret = null;
	private String omnichannelHostURL = null;
	private int omnichannelHostTimeout = 20;
	
	/**
	 * A read-only view, like preferOmniChannel; toString prints it only when it holds at least one
	 * entry.
	 */
	private final Set<Integer> enabledHacks;

	/**
	 * This constructor takes a TerminalSettings instance whose values are copied.
	 *
	 * @param terminalSettings - a class containing the relevant settings
	 * @throws IllegalArgumentException if the terminalSettings parameter is null
	 */
	public TerminalSettingsImmutable(TerminalSettings terminalSettings) {
		// Rejects a missing source before any field is read, so no instance is ever built from
		// null settings.
		if (terminalSettings == null)
			throw new IllegalArgumentException();
		
		this.logDir = terminalSettings.getLogDir();
		this.logRetainFileCount = terminalSettings.getLogRetainFileCount();
		this.logFileCountPerArchive = terminalSettings.getLogFileCountPerArchive();
		this.logRetainArchiveCount = terminalSettings.getLogRetainArchiveCount();
		
		this.terminalId = terminalSettings.getTerminalId();
		this.connectionMode = terminalSettings.getConnectionMode();
		this.connectionIPString = terminalSettings.getConnectionIPString();
		this.connectionIPPort = terminalSettings.getConnectionIPPort();
		this.connectionListenIPString = terminalSettings.getConnectionListenIPString();
		this.connectionListenIPPort = terminalSettings.getConnectionListenIPPort();
		this.broadcastInterface = terminalSettings.getBroadcastInterface();
		this.connectionListen = terminalSettings.isConnectionListen();
		this.protocolType = terminalSettings.getProtocolType();
		this.integratorId = terminalSettings.getIntegratorId();
		
		this.guides = terminalSettings.getGuides();
		this.manufacturerFlags = terminalSettings.getManufacturerFlags();
		
		this.autoConnect = terminalSettings.isAutoConnect();
		this.autoLogin = terminalSettings.isAutoLogin();
		this.fetchBrands = terminalSettings.isFetchBrands();
		this.autoSysInfo = terminalSettings.isAutoSysInfo();
		this.autoActivate = terminalSettings.isAutoActivate();
		// An explicit true or false from the settings wins. When the value is null, the default
		// depends on the guides: with UNATTENDED among them, auto commit becomes false; with an
		// empty guide set, it becomes true. The null branch calls getGuides again, so it needs a
		// non-null guide set there.
		if (terminalSettings.isAutoCommit() != null)
			this.autoCommit = terminalSettings.isAutoCommit();
		else
			this.autoCommit = !terminalSettings.getGuides().contains(Guides.UNATTENDED);
		this.autoDeactivate = terminalSettings.isAutoDeactivate();
		this.autoLogout = terminalSettings.isAutoLogout();
		this.autoDisconnect = terminalSettings.isAutoDisconnect();
		// All three conditions must hold. A non-null true value, TRUE with UNATTENDED in the
		// guides, gives true; TRUE without UNATTENDED gives false; null gives false without ever
		// reading the guides, because && stops early.
		this.partialCommit = terminalSettings.isPartialCommit() != null && terminalSettings.isPartialCommit().booleanValue() && terminalSettings.getGuides().contains(Guides.UNATTENDED);
		this.autoShiftManagement = terminalSettings.isAutoShiftManagement();
		this.autoShutterManagement = terminalSettings.isAutoShutterManagement();
		
		this.cardInsertionTimeout = terminalSettings.getCardInsertionTimeout();
		this.cardRemovalTimeout = terminalSettings.getCardRemovalTimeout();
		this.commitTimeout = terminalSettings.getCommitTimeout();
		this.dcc = terminalSettings.isDcc();
		this.partialApproval = terminalSettings.isPartialApproval();
		this.proceedTimeout = terminalSettings.getProceedTimeout();
		this.allowClosedCardInsert = terminalSettings.isAllowClosedCardInsert();
		this.tipAllowed = terminalSettings.isTipAllowed();
		this.fastNtfMode = terminalSettings.isFastNtfMode();
		this.qrcTimeout = terminalSettings.getQRCTimeout();
		this.lateCheckinTimeout = terminalSettings.getLateCheckinTimeout();
		this.requestRepetition = terminalSettings.getRequestRepetition();
		this.enableKeepAlive = terminalSettings.isEnabledKeepAlive();
		this.persistentState = terminalSettings.isPersistentState();
		this.wakeupTimeout = terminalSettings.getWakeupTimeout();
		
		this.saferpayTerminalId = terminalSettings.getSaferpayTerminalId();
		this.saferpayCredentials = terminalSettings.getSaferpayCredentials();
		this.saferpayCustomerId = terminalSettings.getSaferpayCustomerId();
		this.saferpayBaseUrl = terminalSettings.getSaferpayBaseUrl();
		// Collections.unmodifiableSet throws NullPointerException on a null argument, so the
		// settings must return a set here, possibly empty. The view blocks writes through this
		// class, but it still reflects later changes made to the underlying set.
		this.preferOmniChannel = Collections.unmodifiableSet(terminalSettings.getPreferOmniChannel());
		
		this.omnichannelAPIKey = terminalSettings.getOmnichannelAPIKey();
		this.omnichannelAPISecret = terminalSettings.getOmnichannelAPISecret();
		this.omnichannelHostURL = terminalSettings.getOmnichannelHostURL();
		this.omnichannelHostTimeout = terminalSettings.getOmnichannelHostTimeout();
		
		// Like preferOmniChannel, this needs a non-null set from the settings, or construction
		// fails with NullPointerException.
		this.enabledHacks = Collections.unmodifiableSet(terminalSettings.getEnabledHacks());
	}
	
	/**
	 * Returns a new EnumSet on each call, so a caller that adds or removes guides cannot change
	 * the stored set or what later callers see.
	 */
	public EnumSet<Guides> getGuides() {
		return EnumSet.copyOf(guides);
	}
	
	/**
	 * Builds a single-line, space-separated key=value dump. The class is a top-level final class,
	 * so the prefix is its fully qualified name. Several settings are not printed at all: the
	 * listen address and port, integratorId, guides, manufacturerFlags, and the autoConnect,
	 * autoLogin, autoActivate, autoDeactivate, autoLogout and autoDisconnect flags.
	 */
	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		buff.append(getClass().getCanonicalName()).append("(");
		buff.append("logDir='").append(logDir).append("'");
		buff.append(" logRetainFileCount=").append(logRetainFileCount);
		buff.append(" logFileCountPerArchive=").append(logFileCountPerArchive);
		buff.append(" logRetainArchiveCount=").append(logRetainArchiveCount);
		buff.append(" terminalId='").append(terminalId).append("'");
		buff.append(" connectionMode=").append(connectionMode);
		buff.append(" connectionIPString='").append(connectionIPString).append("'");
		buff.append(" connectionIPPort=").append(connectionIPPort);
		buff.append(" broadcastInterface=").append(broadcastInterface);
		buff.append(" connectionListen=").append(connectionListen);
		buff.append(" protocolType=").append(protocolType);
		buff.append(" logDir='").append(logDir).append("'");
		buff.append(" fetchBrands=").append(fetchBrands);
		buff.append(" autoSysInfo=").append(autoSysInfo);
		buff.append(" autoCommit=").append(autoCommit);
		buff.append(" partialCommit=").append(partialCommit);
		buff.append(" autoShiftManagement=").append(autoShiftManagement);
		buff.append(" autoShutterManagement=").append(autoShutterManagement);
		buff.append(" cardInsertionTimeout=").append(cardInsertionTimeout);
		buff.append(" cardRemovalTimeout=").append(cardRemovalTimeout);
		buff.append(" commitTimeout=").append(commitTimeout);
		buff.append(" dcc=").append(dcc);
		buff.append(" partialApproval=").append(partialApproval);
		buff.append(" proceedTimeout=").append(proceedTimeout);
		buff.append(" allowClosedCardInsert=").append(allowClosedCardInsert);
		buff.append(" tipAllowed=").append(tipAllowed);
		buff.append(" fastNtfMode=").append(fastNtfMode);
		buff.append(" qrcTimeout=").append(qrcTimeout);
		buff.append(" lateCheckinTimeout=").append(lateCheckinTimeout);
		buff.append(" requestRepetition=").append(requestRepetition);
		buff.append(" enableKeepAlive=").append(enableKeepAlive);
		buff.append(" persistentState=").append(persistentState);
		buff.append(" wakeupTimeout=").append(wakeupTimeout);
		buff.append(" saferpayTerminalId=").append(saferpayTerminalId);
		// The Saferpay credentials are printed only as a fixed mask, never as their value, so the
		// text can be logged without exposing them.
		buff.append(" saferpayCredentials=****");
		buff.append(" saferpayCustomerId=").append(saferpayCustomerId);
		buff.append(" saferpayBaseUrl=").append(saferpayBaseUrl);
		buff.append(" preferOmniChannel=").append(preferOmniChannel);
		// The API key and secret are masked the same way; only the host URL is printed.
		buff.append(" omnichannelAPIKey=**** omnichannelAPISecret=**** omnichannelHostURL=").append(omnichannelHostURL);
		buff.append(" omnichannelHostTimeout=").append(omnichannelHostTimeout);
		// An empty hack set leaves out the "hacks=" entry entirely, so the common case gives a
		// shorter string.
		if (enabledHacks.isEmpty() == false)
			buff.append(" hacks=").append(enabledHacks);
		buff.append(")");
		return buff.toString();
	}
	
	/**
	 * Hashes the toString text, so two instances differ in hash only if their printed output
	 * differs. Settings that toString omits or masks, such as the credentials or autoLogin, never
	 * change the hash. Each call rebuilds the full string.
	 */
	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	public String getBroadcastInterface() {
		return broadcastInterface;
	}

	public int getCardInsertionTimeout() {
		return cardInsertionTimeout;
	}

	public int getCardRemovalTimeout() {
		return cardRemovalTimeout;
	}

	public int getCommitTimeout() {
		return commitTimeout;
	}

	public int getConnectionIPPort() {
		return connectionIPPort;
	}

	public String getConnectionIPString() {
		return connectionIPString;
	}

	public int getConnectionListenIPPort() {
		return connectionListenIPPort;
	}

	public String getConnectionListenIPString() {
		return connectionListenIPString;
	}

	public ConnectionMode getConnectionMode() {
		return connectionMode;
	}

	/**
	 * Returns the read-only view itself; calling add or remove on it throws
	 * UnsupportedOperationException.
	 */
	public Set<Integer> getEnabledHacks() {
		return enabledHacks;
	}

	public String getIntegratorId() {
		return integratorId;
	}

	public int getLateCheckinTimeout() {
		return lateCheckinTimeout;
	}

	public String getLogDir() {
		return logDir;
	}

	public int getLogFileCountPerArchive() {
		return logFileCountPerArchive;
	}

	public int getLogRetainArchiveCount() {
		return logRetainArchiveCount;
	}

	public int getLogRetainFileCount() {
		return logRetainFileCount;
	}

	public int getManufacturerFlags() {
		return manufacturerFlags;
	}

	public String getOmnichannelAPIKey() {
		return omnichannelAPIKey;
	}

	public String getOmnichannelAPISecret() {
		return omnichannelAPISecret;
	}

	public int getOmnichannelHostTimeout() {
		return omnichannelHostTimeout;
	}

	public String getOmnichannelHostURL() {
		return omnichannelHostURL;
	}

	/**
	 * Returns the read-only view set in the constructor, not a copy, so writes through it are
	 * rejected in the same way.
	 */
	public Set<TransactionType> getPreferOmniChannel() {
		return preferOmniChannel;
	}

	public int getProceedTimeout() {
		return proceedTimeout;
	}

	public ProtocolType getProtocolType() {
		return protocolType;
	}

	public int getQRCTimeout() {
		return qrcTimeout;
	}

	public int getRequestRepetition() {
		return requestRepetition;
	}

	public String getSaferpayBaseUrl() {
		return saferpayBaseUrl;
	}

	public String getSaferpayCredentials() {
		return saferpayCredentials;
	}

	public String getSaferpayCustomerId() {
		return saferpayCustomerId;
	}

	public String getSaferpayTerminalId() {
		return saferpayTerminalId;
	}

	public String getTerminalId() {
		return terminalId;
	}

	public int getWakeupTimeout() {
		return wakeupTimeout;
	}

	public boolean isAllowClosedCardInsert() {
		return allowClosedCardInsert;
	}

	public boolean isAutoActivate() {
		return autoActivate;
	}

	public boolean isAutoCommit() {
		return autoCommit;
	}

	public boolean isAutoConnect() {
		return autoConnect;
	}

	public boolean isAutoDeactivate() {
		return autoDeactivate;
	}

	public boolean isAutoDisconnect() {
		return autoDisconnect;
	}

	public boolean isAutoLogin() {
		return autoLogin;
	}

	public boolean isAutoLogout() {
		return autoLogout;
	}

	public boolean isAutoShiftManagement() {
		return autoShiftManagement;
	}

	public boolean isAutoShutterManagement() {
		return autoShutterManagement;
	}

	public boolean isAutoSysInfo() {
		return autoSysInfo;
	}

	public boolean isConnectionListen() {
		return connectionListen;
	}

	public boolean isDcc() {
		return dcc;
	}

	public boolean isEnabledKeepAlive() {
		return enableKeepAlive;
	}

	public boolean isFastNtfMode() {
		return fastNtfMode;
	}

	public boolean isFetchBrands() {
		return fetchBrands;
	}

	public boolean isPartialApproval() {
		return partialApproval;
	}

	public boolean isPartialCommit() {
		return partialCommit;
	}

	public boolean isPersistentState() {
		return persistentState;
	}

	public boolean isTipAllowed() {
		return tipAllowed;
	}
}
