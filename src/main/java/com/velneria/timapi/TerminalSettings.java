/*
 * Holds the settings a terminal connection is built from: plain fields with defaults, getters and
 * setters, optionally filled from an INI-style text file. The constructors read either the file
 * named by pathTimApiCfg or a caller-supplied reader through loadConfigFile, which turns the text
 * into a map from section name to a key-value map. The chosen section, or "global" when that
 * section is absent, is then passed to applyLoadedConfig, which routes each key to the matching
 * setter so loaded values pass the same range checks as direct calls. An unknown key, an unknown
 * value or an unparsable number raises IllegalArgumentException out of the constructor, while a
 * read failure only prints a stack trace and leaves the defaults in place. toString renders every
 * field with the omnichannel key and secret masked, and hashCode is derived from that string.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.ConnectionMode;
import com.velneria.timapi.constants.Guides;
import com.velneria.timapi.constants.ProtocolType;
import com.velneria.timapi.constants.TransactionType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every field starts at the default written on its declaration; a loaded configuration overrides
 * only the keys it names, so keys absent from the file keep these values.
 */
public class TerminalSettings {

    /**
     * Path read by the no-argument and section constructors; java.io.File resolves a relative path
     * against the process working directory, and changing this static affects only objects
     * constructed afterwards.
     */
    public static String pathTimApiCfg = "TimApi.cfg";

    private String logDir = "";
    /**
     * The three log-housekeeping counts; their setters reject negative values but accept zero.
     */
    private int logRetainFileCount = 7;
    private int logFileCountPerArchive = 30;
    private int logRetainArchiveCount = 3;

    private String terminalId = "";
    /**
     * Broadcast is the default connection mode; the config key "ConnectionMode" can replace it
     * with one of five named modes.
     */
    private ConnectionMode connectionMode = ConnectionMode.BROADCAST;
    private String connectionIPString = "";

    /**
     * Stored as given by setConnectionIPPort and the "ConnectionIPPort" key; no range check is
     * made in this class.
     */
    private int connectionIPPort = 7784;

    private String connectionListenIPString = ""; /**< Connection string (ip address) for LocalConnection */
    private int connectionListenIPPort = 7784; /**< Connection port for LocalConnection */


    private String broadcastInterface = "";
    private boolean connectionListen = false;

    private ProtocolType protocolType = ProtocolType.SIXML;

    /**
     * Kept as text, so the config value is stored verbatim without numeric parsing.
     */
    private String integratorId = "0";

    /**
     * Starts with RETAIL only; setGuides refuses any set without RETAIL, so RETAIL remains a
     * member whatever is set later.
     */
    private EnumSet<Guides> guides = EnumSet.of(Guides.RETAIL);

    private int manufacturerFlags = 0;
    private boolean autoConnect = false;
    private boolean autoLogin = false; /**< Auto login from all guides */
    private boolean fetchBrands = false; /**< Fetch the brand data after autoLogin */
    private boolean autoSysInfo = true; /**< Auto getSysInfo after autoLogin */
    private boolean autoActivate = false;
    private Boolean autoCommit = null; /**< (Retail Guide) True == auto commit, false == no auto commit, NULL == follow terminal setup. */
    private boolean autoDeactivate = false;
    private boolean autoLogout = false; /**< Auto logout from all guides at disconnect */
    private boolean autoDisconnect = false;
    private boolean autoShiftManagement = true; /**< (Retail Guide) True == immediately send getBrands or updateShiftInfo(states = end) after shift change */
    private boolean autoShutterManagement = true; /**< True == (Retail Guide) automatically opens the shutter if a shutter command is sent */

    private Boolean partialCommit = null; /**< True == Partial saleitem commit active, false == No partial Saleitem commit, NULL == follow terminal setup */
    /**
     * Card insertion accepts zero, while the removal and commit timeouts below must be at least 1.
     */
    private int cardInsertionTimeout = 60;
    private int cardRemovalTimeout = 60;
    private int commitTimeout = 60;

    private boolean dcc = true;
    private boolean partialApproval = false;
    private int proceedTimeout = 60;
    private boolean allowClosedCardInsert = false;
    private boolean tipAllowed = true;
    private boolean fastNtfMode = false;
    /**
     * qrcTimeout and lateCheckinTimeout have setters without range checks, whereas
     * requestRepetition and wakeupTimeout reject negative values.
     */
    private int qrcTimeout = 600;
    private int lateCheckinTimeout = 0;
    private int requestRepetition = 0;
    private boolean enableKeepAlive = true;
    private boolean persistentState = false;
    private int wakeupTimeout = 20;

    /**
     * The Saferpay identifiers stay null until set; toString then prints the word "null" for them.
     */
    private String saferpayTerminalId = null;
    private String saferpayCredentials = null;
    private String saferpayCustomerId = null;
    private String saferpayBaseUrl = "https://www.saferpay.com/api"; // default url

    /**
     * Starts empty; the "PreferOmniChannel" key adds to this set instead of replacing it.
     */
    private EnumSet<TransactionType> preferOmniChannel = EnumSet.noneOf(TransactionType.class);
    private String omnichannelAPIKey = null;
    private String omnichannelAPISecret = null;
    private String omnichannelHostURL = null;
    private int omnichannelHostTimeout = 20;

    /**
     * Integers enabled through the "_EnableHacks_" key; toString lists them only when the set is
     * non-empty.
     */
    private Set<Integer> enabledHacks = new HashSet<Integer>();

    /**
     * Initialises a settings object. Automatically loads TimApi.cfg if present.
     */
    public TerminalSettings() {
        // A missing file yields an empty map, so get returns null and every field keeps its
        // default.
        Map<String, Map<String, String>> terminalSettingsConfig = loadConfigFile(pathTimApiCfg);
        Map<String, String> globalSettings = terminalSettingsConfig.get("global");
        if (globalSettings != null) applyLoadedConfig(globalSettings);
    }

    public TerminalSettings(String section) {
        Map<String, Map<String, String>> terminalSettingsConfig = loadConfigFile(pathTimApiCfg);
        Map<String, String> terminalSettings = terminalSettingsConfig.get(section);
        // The fallback applies only when the named section is missing entirely: if section "POS1"
        // exists with just TerminalId, the "global" section's LogDir is not used for that object.
        if (terminalSettings == null) terminalSettings = terminalSettingsConfig.get("global");
        if (terminalSettings != null) applyLoadedConfig(terminalSettings);
    }



    /**
     * Reads from the given reader instead of pathTimApiCfg; loadConfigFile closes the reader once
     * it is done with it.
     */
    public TerminalSettings(InputStreamReader stream) {
        Map<String, Map<String, String>> terminalSettingsConfig = loadConfigFile(stream);
        Map<String, String> globalSettings = terminalSettingsConfig.get("global");
        if (globalSettings != null) applyLoadedConfig(globalSettings);
    }



    /**
     * Same section lookup and "global" fallback as the String constructor, applied to the supplied
     * reader.
     */
    public TerminalSettings(InputStreamReader stream, String section) {
        Map<String, Map<String, String>> terminalSettingsConfig = loadConfigFile(stream);
        Map<String, String> terminalSettings = terminalSettingsConfig.get(section);
        if (terminalSettings == null) terminalSettings = terminalSettingsConfig.get("global");
        if (terminalSettings != null) applyLoadedConfig(terminalSettings);
    }



    /**
     * Copies every field of another instance; use it to derive a variant without re-reading any
     * file.
     */
    public TerminalSettings(TerminalSettings other) {
        logDir = other.logDir;
        logRetainFileCount = other.logRetainFileCount;
        logFileCountPerArchive = other.logFileCountPerArchive;
        logRetainArchiveCount = other.logRetainArchiveCount;

        terminalId = other.terminalId;
        connectionMode = other.connectionMode;
        connectionIPString = other.connectionIPString;
        connectionIPPort = other.connectionIPPort;

        connectionListenIPString = other.connectionListenIPString;
        connectionListenIPPort = other.connectionListenIPPort;

        broadcastInterface = other.broadcastInterface;
        connectionListen = other.connectionListen;
        protocolType = other.protocolType;
        integratorId = other.integratorId;
        // The guides set is shared rather than copied, but setGuides replaces the field and
        // getGuides returns a copy, so neither object can change the shared set through the shown
        // methods.
        guides = other.guides;
        manufacturerFlags = other.manufacturerFlags;
        autoConnect = other.autoConnect;
        autoLogin = other.autoLogin;
        fetchBrands = other.fetchBrands;
        autoSysInfo = other.autoSysInfo;
        autoActivate = other.autoActivate;
        autoCommit = other.autoCommit;
        autoDeactivate = other.autoDeactivate;
        autoLogout = other.autoLogout;
        autoDisconnect = other.autoDisconnect;
        partialCommit = other.partialCommit;
        autoShiftManagement = other.autoShiftManagement;
        autoShutterManagement = other.autoShutterManagement;
        cardInsertionTimeout = other.cardInsertionTimeout;
        cardRemovalTimeout = other.cardRemovalTimeout;
        commitTimeout = other.commitTimeout;
        dcc = other.dcc;
        partialApproval = other.partialApproval;
        proceedTimeout = other.proceedTimeout;
        allowClosedCardInsert = other.allowClosedCardInsert;
        tipAllowed = other.tipAllowed;
        fastNtfMode = other.fastNtfMode;
        qrcTimeout = other.qrcTimeout;
        lateCheckinTimeout = other.lateCheckinTimeout;
        requestRepetition = other.requestRepetition;
        enableKeepAlive = other.enableKeepAlive;
        persistentState = other.persistentState;
        wakeupTimeout = other.wakeupTimeout;
        saferpayTerminalId = other.saferpayTerminalId;
        saferpayCredentials = other.saferpayCredentials;
        saferpayCustomerId = other.saferpayCustomerId;
        saferpayBaseUrl = other.saferpayBaseUrl;
        // Reads the omnichannel values through their getters, which return the same fields a
        // direct read would.
        omnichannelAPIKey = other.getOmnichannelAPIKey();
        omnichannelAPISecret = other.getOmnichannelAPISecret();
        omnichannelHostURL = other.getOmnichannelHostURL();
        omnichannelHostTimeout = other.getOmnichannelHostTimeout();

        // New sets are built for the two collections that are mutated in place, so later changes
        // to one object's hacks or preferred types do not appear in the other.
        enabledHacks = new HashSet<Integer>(other.enabledHacks);
        // EnumSet.copyOf on an EnumSet argument works even when it is empty, so a default empty
        // preferOmniChannel copies without error.
        preferOmniChannel = EnumSet.copyOf(other.preferOmniChannel);
    }



    /**
     * Sets number of retained log files in each log directory.
     * Default is 7.
     *
     * @param count number of retained files per day
     */
    public void setLogRetainFileCount(int count) {
        // The exception carries no message; when reached from applyLoadedConfig it aborts the
        // whole constructor.
        if (count < 0) {
            throw new IllegalArgumentException();
        }
        logRetainFileCount = count;
    }


    /**
     * Sets number of daily log folders to keep together in one zip file.
     * Every time a given number of log folders accumulate, the oldest log folders are combined in one zip file.
     * Default is 30.
     *
     * @param count number of retained folders per archive
     */
    public void setLogFileCountPerArchive(int count) {
        if (count < 0) {
            throw new IllegalArgumentException();
        }
        logFileCountPerArchive = count;
    }



    /**
     * Sets number of retained log archives in each log directory.
     * Default is 3.
     *
     * @param count number of retained archives
     */
    public void setLogRetainArchiveCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException();
        }
        logRetainArchiveCount = count;
    }



    /**
     * Returns the set of guides which will be automatically supported and logged into.
     *
     * @return a set of guides
     */
    public EnumSet<Guides> getGuides() {
        // Returns a copy, so callers cannot alter these settings by changing the returned set.
        return EnumSet.copyOf(guides);
    }



    /**
     * Suggests a set of guides which will be automatically supported.
     *
     * @param guides the set of guides
     */
    public void setGuides(EnumSet<Guides> guides) {
        // A null argument fails here with NullPointerException; for example {RETAIL} is accepted,
        // while a set holding other guides but not RETAIL is rejected.
        if (!guides.contains(Guides.RETAIL)) {
            throw new IllegalArgumentException();
        }
        // Stores a copy so that later changes to the caller's set do not leak into these settings.
        this.guides = EnumSet.copyOf(guides);
    }



    /**
     * Sets the timeout in seconds for how long the terminal should wait for a card on a payment transaction.
     * A value above 0 is only possible for showCardOptions and attach/checkoutCard transactions.
     *
     * @param seconds to wait
     */
    public void setCardInsertionTimeout(int seconds) {
        // Zero is allowed here, unlike the removal, commit and proceed timeouts, which require at
        // least one second.
        if (seconds < 0) {
            throw new IllegalArgumentException();
        }
        cardInsertionTimeout = seconds;
    }



    /**
     * Sets the timeout in seconds for how long the terminal should wait for card removal on a payment transaction before successful completion.
     * A value above 0 is only possible for showCardOptions and attach/checkoutCard transactions.
     *
     * @param seconds to wait
     */
    public void setCardRemovalTimeout(int seconds) {
        // The minimum is 1, so a value of 0, from a caller or from "CardRemovalTimeout=0" in the
        // file, throws.
        if (seconds < 1) {
            throw new IllegalArgumentException();
        }
        cardRemovalTimeout = seconds;
    }



    /**
     * Sets the timeout in seconds for how long the terminal should wait for a committed callback before aborting the transaction on a payment transaction.
     * A value above 0 is only possible for showCardOptions and attach/checkoutCard transactions.
     *
     * @param seconds to wait
     */
    public void setCommitTimeout(int seconds) {
        // Same rule as the removal timeout: values below 1 are rejected and the previous value is
        // kept.
        if (seconds < 1) {
            throw new IllegalArgumentException();
        }
        commitTimeout = seconds;
    }



    /**
     * Sets the timeout in seconds for how long the terminal should wait for a proceed message from the merchant after wallet selection.
     *
     * @param seconds to wait
     */
    public void setProceedTimeout(int seconds) {
        // Values below 1 throw, so zero cannot be used to switch this timeout off.
        if (seconds < 1) {
            throw new IllegalArgumentException();
        }
        proceedTimeout = seconds;
    }



    /**
     * Sets number of request repetitions
     *
     * @param count number of repetitions
     */
    public void setRequestRepetition(int count) {
        // Zero is accepted; only negative counts throw.
        if (count < 0) {
            throw new IllegalArgumentException();
        }
        requestRepetition = count;
    }



    /**
     * Sets the wakeup timeout in seconds. During wakeup, the library will make persistent attempts to reconnect to the terminal everytime device-dependent broadcast messages are received.
     *
     * @param seconds to wait
     */
    public void setWakeupTimeout(int seconds) {
        // Zero is accepted here; only negative values throw.
        if (seconds < 0) {
            throw new IllegalArgumentException();
        }
        wakeupTimeout = seconds;
    }



    /**
     * Sets a list of preferred TransactionTypes to communicate via Saferpay omni-channel instead of the terminal
     *
     * @param omnichannelTransactionTypes transaction types to send via omni-channel
     */
    public void setPreferOmniChannel(EnumSet<TransactionType> omnichannelTransactionTypes) {
        // Replaces the whole set with a copy; EnumSet.copyOf throws NullPointerException for a
        // null argument, and an empty EnumSet clears the preference.
        preferOmniChannel = EnumSet.copyOf(omnichannelTransactionTypes);
    }



    /**
     * Sets the timeout for the omnichannel API in seconds
     * When using the omnichannel API, a custom timeout may be set. The default timeout is 20 seconds.
     * Note: a minimum value of 10 seconds is enforced.
     *
     * @param seconds timeout for the omnichannel API in seconds
     */
    public void setOmnichannelHostTimeout(int seconds) {
        // Values below 10 are raised to 10: 5 becomes 10, -3 becomes 10, and 30 stays 30.
        omnichannelHostTimeout = Math.max(seconds, 10);
    }



    /**
     * Loads a terminal setting configuration file
     *
     * @param fileName (Path to) the configuration file
     * @return Map of sections of key-value pairs
     */
    private Map<String, Map<String, String>> loadConfigFile(final String fileName) {

        File file = new File(fileName);
        // A missing path or a directory gives an empty map without any exception, so the
        // constructors keep their defaults.
        if (!file.exists() || file.isDirectory()) {
            return new HashMap<String, Map<String, String>>();
        }

        try {
            // FileReader is a subclass of InputStreamReader, so the file is parsed by the reader
            // overload, decoded with the platform default charset.
            return loadConfigFile(new FileReader(fileName));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new HashMap<String, Map<String, String>>();
    }

    private Map<String, Map<String, String>> loadConfigFile(InputStreamReader stream) {
        // A section header is a whole line made of a bracketed name with optional surrounding
        // whitespace; the name is trimmed, so "  [ POS1 ]  " becomes "POS1".
        Pattern section = Pattern.compile("\\s*\\[([^]]*)\\]\\s*");
        // The key is the text before the first '=' and the value is everything after it, so "Url =
        // a=b" yields key "Url" and value "a=b"; lines without '=' do not match and are dropped.
        Pattern keyValuePair = Pattern.compile("\\s*([^=]*)=(.*)");
        Map<String, Map<String, String>> result = new HashMap<String, Map<String, String>>();
        // Remains null until the first header, so key-value lines that appear before any section
        // are ignored.
        String sectionName = null;

        BufferedReader br = null;
        String currentLine;

        try {
            br = new BufferedReader(stream);

            currentLine = br.readLine();
            while (currentLine != null) {

                // Blank lines, comments or invalid lines
                if (currentLine.isEmpty() || currentLine.charAt(0) == '#') {
                    currentLine = br.readLine();
                    continue;
                }

                // Sections
                Matcher m = section.matcher(currentLine);
                if (m.matches()) {
                    // Reopening a section name seen earlier adds its keys to that section's
                    // existing map instead of starting a new one.
                    sectionName = m.group(1).trim();
                }

                // Value pairs
                else if (sectionName != null) {
                    m = keyValuePair.matcher(currentLine);
                    if (m.matches()) {
                        String key = m.group(1).trim();
                        String value = m.group(2).trim();
                        // Section maps are created only when a first key arrives, so a header with
                        // no key lines never appears in the result and the constructors then fall
                        // back to "global".
                        Map<String, String> settings = result.get(sectionName);
                        if (settings == null) {
                            settings = new HashMap<String, String>();
                            result.put(sectionName, settings);
                        }
                        // A repeated key within a section keeps the value that appears last in the
                        // file.
                        settings.put(key, value);
                    }
                }

                currentLine = br.readLine();
            }
            // Returning from inside try still runs the finally block, so the reader is closed on
            // success as well.
            return result;
        } catch (Exception e) {
            // On a read error the partially built map is discarded and an empty one is returned
            // after the reader is closed.
            e.printStackTrace();
        } finally {
            try {
                // Closing the BufferedReader also closes the caller's underlying stream; a failure
                // while closing is ignored.
                if (br != null) br.close();
            } catch (Exception ex) {
            }
        }

        return new HashMap<String, Map<String, String>>();
    }



    /**
     * Loads a valid terminal setup configuration map into the settings
     *
     * @param arguments map of configuration items
     */
    private void applyLoadedConfig(final Map<String, String> arguments) {
        // The entries come from a HashMap, so their order is unspecified; the first invalid entry
        // reached throws and ends the constructor, and which one that is cannot be predicted when
        // several are invalid.
        for (Map.Entry<String, String> entry : arguments.entrySet()) {
            // Keys are matched exactly and case-sensitively, so "logdir" falls to the default
            // branch and throws.
            switch (entry.getKey()) {
                case "LogDir": {
                    setLogDir(entry.getValue());
                    break;
                }
                case "LogRetainFileCount": {
                    // Integer.parseInt throws NumberFormatException, a subclass of
                    // IllegalArgumentException, for values such as "7s" or an empty string.
                    setLogRetainFileCount(Integer.parseInt(entry.getValue()));
                    break;
                }
                case "LogFileCountPerArchive": {
                    setLogFileCountPerArchive(Integer.parseInt(entry.getValue()));
                    break;
                }
                case "LogRetainArchiveCount": {
                    setLogRetainArchiveCount(Integer.parseInt(entry.getValue()));
                    break;
                }
                case "TerminalId": {
                    setTerminalId(entry.getValue());
                    break;
                }
                case "ConnectionMode": {
                    // Mode names are matched exactly; anything else, "broadcast" included, throws
                    // with the offending value in the message.
                    switch (entry.getValue()) {
                        case "None":
                            setConnectionMode(ConnectionMode.NONE);
                            break;
                        case "Broadcast":
                            setConnectionMode(ConnectionMode.BROADCAST);
                            break;
                        case "OnFixIP":
                            setConnectionMode(ConnectionMode.ON_FIX_IP);
                            break;
                        case "Pcl":
                            setConnectionMode(ConnectionMode.PCL);
                            break;
                        case "Intent":
                            setConnectionMode(ConnectionMode.INTENT);
                            break;
                        default:
                            throw new IllegalArgumentException("Unknown value '" + entry.getValue() + "'");
                    }
                    break;
                }
                case "ConnectionIPString": {
                    setConnectionIPString(entry.getValue());
                    break;
                }
                case "ConnectionIPPort": {
                    setConnectionIPPort(Integer.parseInt(entry.getValue()));
                    break;
                }
                case "ConnectionListenIPString": {
                    setConnectionListenIPString(entry.getValue());
                    break;
                }
                case "ConnectionListenIPPort": {
                    setConnectionListenIPPort(Integer.parseInt(entry.getValue()));
                    break;
                }
                case "BroadcastInterface": {
                    setBroadcastInterface(entry.getValue());
                    break;
                }
                case "ConnectionListen": {
                    // Boolean keys are true only for exactly "On" or "Yes"; "on", "true" or "1"
                    // quietly give false without an error.
                    setConnectionListen(entry.getValue().equals("On") || entry.getValue().equals("Yes"));
                    break;
                }
                case "ProtocolType": {
                    switch (entry.getValue()) {
                        // "SIXMLTCP" is the only accepted text and maps to SIXML; any other value
                        // throws.
                        case "SIXMLTCP":
                            setProtocolType(ProtocolType.SIXML);
                            break;
                        default:
                            throw new IllegalArgumentException("Unknown value '" + entry.getValue() + "'");
                    }
                    break;
                }
                case "IntegratorId": {
                    setIntegratorId(entry.getValue());
                    break;
                }
                case "AutoSysInfo": {
                    setAutoSysInfo(entry.getValue().equals("On") || entry.getValue().equals("Yes"));
                    break;
                }
                case "FetchBrands": {
                    setFetchBrands(entry.getValue().equals("On") || entry.getValue().equals("Yes"));
                    break;
                }
                case "AutoCommit": {
                    // A three-way value: On/Yes gives true, Off/No gives false, and anything else,
                    // an empty value included, gives null.
                    if (entry.getValue().equals("On") || entry.getValue().equals("Yes"))
                        setAutoCommit(true);
                    else if (entry.getValue().equals("Off") || entry.getValue().equals("No"))
                        setAutoCommit(false);
                    else
                        setAutoCommit(null);
                    break;
                }
                case "PartialCommit": {
                    // Same three-way mapping as AutoCommit, so an unrecognised word such as "Auto"
                    // leaves the decision to the terminal setup.
                    if (entry.getValue().equals("On") || entry.getValue().equals("Yes"))
                        setPartialCommit(true);
                    else if (entry.getValue().equals("Off") || entry.getValue().equals("No"))
                        setPartialCommit(false);
                    else
                        setPartialCommit(null);
                    break;
                }
                case "AutoShiftManagement": {
                    setAutoShiftManagement(entry.getValue().equals("On") || entry.getValue().equals("Yes"));
                    break;
                }
                case "AutoShutterManagement": {
                    setAutoShutterManagement(entry.getValue().equals("On") || entry.getValue().equals("Yes"));
                    break;
                }
                case "CardInsertionTimeout": {
                    setCardInsertionTimeout(Integer.parseInt(entry.getValue()));
                    break;
                }
                case "CardRemovalTimeout": {
                    setCardRemovalTimeout(Integer.parseInt(entry.getValue()));
                    break;
                }
                case "CommitTimeout": {
                    setCommitTimeout(Integer.parseInt(entry.getValue()));
                    break;
                }
                case "Dcc": {
                    setDcc(entry.getValue().equals("On") || entry.getValue().equals("Yes"));
                    break;
                }
                case "PartialApproval": {
                    setPartialApproval(entry.getValue().equals("On") || entry.getValue().equals("Yes"));
                    break;
                }
                case "ProceedTimeout": {
                    setProceedTimeout(Integer.parseInt(entry.getValue()));
                    break;
                }
                case "AllowClosedCardInsert": {
                    setAllowClosedCardInsert(entry.getValue().equals("On") || entry.getValue().equals("Yes"));
                    break;
                }
                case "TipAllowed": {
                    setTipAllowed(entry.getValue().equals("On") || entry.getValue().equals("Yes"));
                    break;
                }
                case "FastNtfMode": {
                    setFastNtfMode(entry.getValue().equals("On") || entry.getValue().equals("Yes"));
                    break;
                }
                case "QRCTimeout": {
                    // Passed to a setter without a range check, so negative numbers are stored as
                    // given.
                    setQRCTimeout(Integer.parseInt(entry.getValue()));
                    break;
                }
                case "LateCheckinTimeout": {
                    setLateCheckinTimeout(Integer.parseInt(entry.getValue()));
                    break;
                }
                case "RequestRepetition": {
                    setRequestRepetition(Integer.parseInt(entry.getValue()));
                    break;
                }
                case "EnableKeepAlive": {
                    setEnableKeepAlive(entry.getValue().equals("On") || entry.getValue().equals("Yes"));
                    break;
                }
                case "PersistentState": {
                    setPersistentState(entry.getValue().equals("On") || entry.getValue().equals("Yes"));
                    break;
                }
                case "WakeupTimeout": {
                    setWakeupTimeout(Integer.parseInt(entry.getValue()));
                    break;
                }
                case "SaferpayTerminalId": {
                    setSaferpayTerminalId(entry.getValue());
                    break;
                }
                case "SaferpayCredentials": {
                    setSaferpayCredentials(entry.getValue());
                    break;
                }
                case "SaferpayCustomerId": {
                    setSaferpayCustomerId(entry.getValue());
                    break;
                }
                case "SaferpayBaseUrl": {
                    setSaferpayBaseUrl(entry.getValue());
                    break;
                }
                case "PreferOmniChannel": {
                    // Each comma-separated name is trimmed and must equal an enum constant name
                    // exactly; an empty value splits to one empty string and valueOf throws.
                    for (String transactionTypeName : entry.getValue().split(",")) {
                        // Adds to the current set, so the file can only extend whatever is already
                        // there.
                        preferOmniChannel.add(TransactionType.valueOf(transactionTypeName.trim()));
                    }
                    break;
                }
                case "OmnichannelAPIKey": {
                    // The key, secret and host URL are assigned directly, with no check on their
                    // content.
                    omnichannelAPIKey = entry.getValue();
                    break;
                }
                case "OmnichannelAPISecret": {
                    omnichannelAPISecret = entry.getValue();
                    break;
                }
                case "OmnichannelHostURL": {
                    omnichannelHostURL = entry.getValue();
                    break;
                }
                case "OmnichannelHostTimeout": {
                    // Goes through the setter, so a file value below 10 is stored as 10.
                    setOmnichannelHostTimeout(Integer.parseInt(entry.getValue()));
                    break;
                }
                case "_EnableHacks_": {
                    // Replaces any previous set rather than merging; "1, 2,3" yields {1, 2, 3},
                    // and an empty value or a non-number throws NumberFormatException.
                    enabledHacks = new HashSet<Integer>();
                    for (String hack : entry.getValue().split(",")) {
                        enabledHacks.add(Integer.parseInt(hack.trim()));
                    }
                    break;
                }
                default:
                    // Any key not listed above rejects the whole load, since the exception
                    // propagates out of the constructor.
                    throw new IllegalArgumentException("Unknown key '" + entry.getKey() + "'");
            }
        }
    }



    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // Begins with the fully qualified class name, followed by every field in a fixed order.
        result.append(this.getClass().getCanonicalName());
        result.append("(");
        result.append("logdir='").append(logDir).append("' ");
        result.append("logRetainFileCount=").append(logRetainFileCount).append(" ");
        result.append("logFileCountPerArchive=").append(logFileCountPerArchive).append(" ");
        result.append("logRetainArchiveCount=").append(logRetainArchiveCount).append(" ");
        result.append("terminalId='").append(terminalId).append("' ");
        result.append("connectionMode=").append(connectionMode).append(" ");
        result.append("connectionIPString='").append(connectionIPString).append("' ");
        result.append("connectionIPPort=").append(connectionIPPort).append(" ");
        result.append("connectionListenIPString='").append(connectionListenIPString).append("' ");
        result.append("connectionListenIPPort=").append(connectionListenIPPort).append(" ");
        result.append("broadcastInterface=").append(broadcastInterface).append(" ");
        result.append("connectionListen=").append(connectionListen).append(" ");
        result.append("protocolType=").append(protocolType).append(" ");
        result.append("integratorId=").append(integratorId).append(" ");
        result.append("guides=").append(guides).append(" ");
        result.append("manufacturerFlags=").append(manufacturerFlags).append(" ");
        result.append("fetchBrands=").append(fetchBrands).append(" ");
        result.append("autoSysInfo=").append(autoSysInfo).append(" ");
        result.append("autoCommit=").append(autoCommit).append(" ");
        result.append("partialCommit=").append(partialCommit).append(" ");
        result.append("autoShiftManagement=").append(autoShiftManagement).append(" ");
        result.append("autoShutterManagement=").append(autoShutterManagement).append(" ");
        result.append("cardInsertionTimeout=").append(cardInsertionTimeout).append(" ");
        result.append("cardRemovalTimeout=").append(cardRemovalTimeout).append(" ");
        result.append("commitTimeout=").append(commitTimeout).append(" ");
        result.append("dcc=").append(dcc).append(" ");
        result.append("partialApproval=").append(partialApproval).append(" ");
        result.append("proceedTimeout=").append(proceedTimeout).append(" ");
        result.append("allowClosedCardInsert=").append(allowClosedCardInsert).append(" ");
        result.append("tipAllowed=").append(tipAllowed).append(" ");
        result.append("fastNtfMode=").append(fastNtfMode).append(" ");
        result.append("qrcTimeout=").append(qrcTimeout).append(" ");
        result.append("lateCheckinTimeout=").append(lateCheckinTimeout).append(" ");
        result.append("requestRepetition=").append(requestRepetition).append(" ");
        result.append("enableKeepAlive=").append(enableKeepAlive).append(" ");
        result.append("persistentState=").append(persistentState).append(" ");
        result.append("wakeupTimeout=").append(wakeupTimeout).append(" ");
        result.append("saferpayTerminalId=").append(saferpayTerminalId).append(" ");
        result.append("saferpayCredentials=").append(saferpayCredentials).append(" ");
        result.append("saferpayCustomerId=").append(saferpayCustomerId).append(" ");
        result.append("saferpayBaseUrl=").append(saferpayBaseUrl).append(" ");
        result.append("preferOmniChannel=").append(preferOmniChannel).append(" ");
        // The mask is written whether or not a value is set, so the output never shows if a key or
        // secret exists.
        result.append("omnichannelAPIKey=").append("****").append(" "); // hide API Key
        result.append("omnichannelAPISecret=").append("****").append(" "); // hide API Secret
        result.append("omnichannelHostURL=").append(omnichannelHostURL).append(" ");
        result.append("omnichannelHostTimeout=").append(omnichannelHostTimeout);
        // Omitted when empty, so a default object's text ends with "omnichannelHostTimeout=20)".
        if (!enabledHacks.isEmpty()) {
            result.append(" hacks=").append(enabledHacks);
        }
        result.append(")");
        return result.toString();
    }



    @Override
    public int hashCode() {
        // The hash follows the rendered text: it changes whenever a printed field changes, while
        // the masked key and secret have no effect on it.
        return this.toString().hashCode();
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
     * Package-private and returns the stored set itself, so changes made through it alter these
     * settings directly.
     */
    Set<Integer> getEnabledHacks() {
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
     * Unlike getGuides, this returns the stored set itself rather than a copy.
     */
    public EnumSet<TransactionType> getPreferOmniChannel() {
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

    /**
     * The connect, login, activate and disconnect flags are reachable only through package-private
     * accessors, and no config key sets them.
     */
    boolean isAutoActivate() {
        return autoActivate;
    }

    /**
     * May return null, meaning the terminal's own setup decides.
     */
    public Boolean isAutoCommit() {
        return autoCommit;
    }

    boolean isAutoConnect() {
        return autoConnect;
    }

    boolean isAutoDeactivate() {
        return autoDeactivate;
    }

    boolean isAutoDisconnect() {
        return autoDisconnect;
    }

    boolean isAutoLogin() {
        return autoLogin;
    }

    boolean isAutoLogout() {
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

    /**
     * Reads the enableKeepAlive field despite the different name of the getter.
     */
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

    /**
     * May return null, in the same three-way sense as isAutoCommit.
     */
    public Boolean isPartialCommit() {
        return partialCommit;
    }

    public boolean isPersistentState() {
        return persistentState;
    }

    public boolean isTipAllowed() {
        return tipAllowed;
    }

    public void setAllowClosedCardInsert(boolean allowClosedCardInsert) {
        this.allowClosedCardInsert = allowClosedCardInsert;
    }

    void setAutoActivate(boolean autoActivate) {
        this.autoActivate = autoActivate;
    }

    public void setAutoCommit(Boolean autoCommit) {
        this.autoCommit = autoCommit;
    }

    void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    void setAutoDeactivate(boolean autoDeactivate) {
        this.autoDeactivate = autoDeactivate;
    }

    void setAutoDisconnect(boolean autoDisconnect) {
        this.autoDisconnect = autoDisconnect;
    }

    void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    void setAutoLogout(boolean autoLogout) {
        this.autoLogout = autoLogout;
    }

    public void setAutoShiftManagement(boolean autoShiftManagement) {
        this.autoShiftManagement = autoShiftManagement;
    }

    public void setAutoShutterManagement(boolean autoShutterManagement) {
        this.autoShutterManagement = autoShutterManagement;
    }

    public void setAutoSysInfo(boolean autoSysInfo) {
        this.autoSysInfo = autoSysInfo;
    }

    public void setBroadcastInterface(String broadcastInterface) {
        this.broadcastInterface = broadcastInterface;
    }

    public void setConnectionIPPort(int connectionIPPort) {
        this.connectionIPPort = connectionIPPort;
    }

    public void setConnectionIPString(String connectionIPString) {
        this.connectionIPString = connectionIPString;
    }

    public void setConnectionListen(boolean connectionListen) {
        this.connectionListen = connectionListen;
    }

    public void setConnectionListenIPPort(int connectionListenIPPort) {
        this.connectionListenIPPort = connectionListenIPPort;
    }

    public void setConnectionListenIPString(String connectionListenIPString) {
        this.connectionListenIPString = connectionListenIPString;
    }

    public void setConnectionMode(ConnectionMode connectionMode) {
        this.connectionMode = connectionMode;
    }

    public void setDcc(boolean dcc) {
        this.dcc = dcc;
    }

    public void setEnableKeepAlive(boolean enableKeepAlive) {
        this.enableKeepAlive = enableKeepAlive;
    }

    public void setFastNtfMode(boolean fastNtfMode) {
        this.fastNtfMode = fastNtfMode;
    }

    public void setFetchBrands(boolean fetchBrands) {
        this.fetchBrands = fetchBrands;
    }

    public void setIntegratorId(String integratorId) {
        this.integratorId = integratorId;
    }

    /**
     * Stored as given, including negative values.
     */
    public void setLateCheckinTimeout(int lateCheckinTimeout) {
        this.lateCheckinTimeout = lateCheckinTimeout;
    }

    public void setLogDir(String logDir) {
        this.logDir = logDir;
    }

    /**
     * No config key reaches this field; it changes only through this setter.
     */
    public void setManufacturerFlags(int manufacturerFlags) {
        this.manufacturerFlags = manufacturerFlags;
    }

    public void setOmnichannelAPIKey(String omnichannelAPIKey) {
        this.omnichannelAPIKey = omnichannelAPIKey;
    }

    public void setOmnichannelAPISecret(String omnichannelAPISecret) {
        this.omnichannelAPISecret = omnichannelAPISecret;
    }

    public void setOmnichannelHostURL(String omnichannelHostURL) {
        this.omnichannelHostURL = omnichannelHostURL;
    }

    public void setPartialApproval(boolean partialApproval) {
        this.partialApproval = partialApproval;
    }

    public void setPartialCommit(Boolean partialCommit) {
        this.partialCommit = partialCommit;
    }

    public void setPersistentState(boolean persistentState) {
        this.persistentState = persistentState;
    }

    public void setProtocolType(ProtocolType protocolType) {
        this.protocolType = protocolType;
    }

    /**
     * Stored without a range check, unlike the timeout setters above.
     */
    public void setQRCTimeout(int qrcTimeout) {
        this.qrcTimeout = qrcTimeout;
    }

    public void setSaferpayBaseUrl(String saferpayBaseUrl) {
        this.saferpayBaseUrl = saferpayBaseUrl;
    }

    public void setSaferpayCredentials(String saferpayCredentials) {
        this.saferpayCredentials = saferpayCredentials;
    }

    public void setSaferpayCustomerId(String saferpayCustomerId) {
        this.saferpayCustomerId = saferpayCustomerId;
    }

    public void setSaferpayTerminalId(String saferpayTerminalId) {
        this.saferpayTerminalId = saferpayTerminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTipAllowed(boolean tipAllowed) {
        this.tipAllowed = tipAllowed;
    }

}
