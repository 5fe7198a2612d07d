package com.velneria.timapi;

import com.velneria.timapi.constants.AdminFunctions;
import com.velneria.timapi.constants.DialogFunctions;
import com.velneria.timapi.constants.FinancialTransactions;
import com.velneria.timapi.constants.Guides;
import com.velneria.timapi.constants.NonFinancialTransactions;
import com.velneria.timapi.constants.ProtocolLevel;
import com.velneria.timapi.constants.RemoteFunctions;
import com.velneria.timapi.constants.StatusFunctions;
import com.velneria.timapi.constants.ThirdPartyApps;
import com.velneria.timapi.internal.TimSavedState;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

/**
 * Indicates SIXML features.
 */
public class FeaturesSixml
{
    /**
     * Three-level value used by autoCommit, autoShiftManagement and autoShutterManagement.
     * Restoring reads these with getEnum(..., Support.class), so the constants must stay
     * compatible with states that were already saved.
     */
    public enum Support
    {
        DISABLED,
        SUPPORTED,
        MANDATORY
    }

    /**
     * All fields are final. The EnumSet fields hold copies made by the constructor. Their getters
     * hand out those sets themselves, so a caller that modifies a returned set changes this object
     * and what createSavedState writes.
     */
    private final EnumSet<AdminFunctions> adminFunctions;
    private final Support autoCommit;
    private final Support autoShiftManagement;
    private final Support autoShutterManagement;
    /**
     * The field is spelled requestRepetitition, and the saved-state key uses the same spelling.
     * toString labels it requestRepetition, and both getRequestRepetition and
     * getRequestRepetitition return it.
     */
    private final boolean requestRepetitition;
    private final EnumSet<FinancialTransactions> financialFunctions;
    private final EnumSet<Guides> guides;
    private final EnumSet<NonFinancialTransactions> nonFinancialFunctions;
    /**
     * Unlike the other collections this is declared as a plain Set, not an EnumSet. The restoring
     * constructor and createSavedState therefore convert it.
     */
    private final Set<ProtocolLevel> protocolLevels;
    private final boolean sleepTimer;
    private final EnumSet<StatusFunctions> statusFunctions;
    private final EnumSet<DialogFunctions> dialogFunctions;
    private final boolean allowClosedCardInsertion;
    private final boolean fastNtfMode;
    private final boolean persistentState;
    private final boolean ep2ReferencedTransaction;
    private final boolean ep2DeferredAuthorisation;
    private final boolean deferredAuthorisation;
    private final boolean ep2CredentialOnFile;
    private final boolean credentialOnFile;
    private final EnumSet<RemoteFunctions> remoteFunctions;
    private final boolean customInitTrxScreen;
    private final boolean wakeUp;
    private final boolean longEcrInfoSupported;
    private final boolean swUpdateInformation;
    private final EnumSet<ThirdPartyApps> thirdPartyApps;

    /**
     * Each EnumSet argument is copied with EnumSet.copyOf, so later changes to the caller's sets
     * do not reach this object. An empty EnumSet copies fine; a null argument throws
     * NullPointerException. Many adjacent booleans mean swapped arguments still compile; toString
     * prints in this parameter order.
     */
    public FeaturesSixml(EnumSet<AdminFunctions> adminFunctions,
                  Support autoCommit,
                  Support autoShiftManagement,
                  Support autoShutterManagement,
                  boolean requestRepetitition,
                  EnumSet<FinancialTransactions> financialFunctions,
                  EnumSet<Guides> guides,
                  EnumSet<NonFinancialTransactions> nonFinancialFunctions,
                  Set<ProtocolLevel> protocolLevels,
                  boolean sleepTimer,
                  EnumSet<StatusFunctions> statusFunctions,
                  EnumSet<DialogFunctions> dialogFunctions,
                  boolean allowClosedCardInsertion,
                  boolean fastNtfMode,
                  boolean persistentState,
                  boolean ep2ReferencedTransaction,
                  boolean ep2DeferredAuthorisation,
                  boolean deferredAuthorisation,
                  boolean ep2CredentialOnFile,
                  boolean credentialOnFile,
                  EnumSet<RemoteFunctions> remoteFunctions,
                  boolean customInitTrxScreen,
                  boolean wakeUp,
                  boolean longEcrInfoSupported,
                  boolean swUpdateInformation,
                  EnumSet<ThirdPartyApps> thirdPartyApps)
    {
        this.adminFunctions = EnumSet.copyOf(adminFunctions);
        this.autoCommit = autoCommit;
        this.autoShiftManagement = autoShiftManagement;
        this.autoShutterManagement = autoShutterManagement;
        this.requestRepetitition = requestRepetitition;
        this.financialFunctions = EnumSet.copyOf(financialFunctions);
        this.guides = EnumSet.copyOf(guides);
        this.nonFinancialFunctions = EnumSet.copyOf(nonFinancialFunctions);
        // This is not a copy. unmodifiableSet returns a read-only view, so nothing can change the
        // set through this field, but later changes the caller makes to the passed set show
        // through here.
        this.protocolLevels = Collections.unmodifiableSet(protocolLevels);
        this.sleepTimer = sleepTimer;
        this.statusFunctions = EnumSet.copyOf(statusFunctions);
        this.dialogFunctions = EnumSet.copyOf(dialogFunctions);
        this.allowClosedCardInsertion = allowClosedCardInsertion;
        this.fastNtfMode = fastNtfMode;
        this.persistentState = persistentState;
        this.ep2ReferencedTransaction = ep2ReferencedTransaction;
        this.ep2DeferredAuthorisation = ep2DeferredAuthorisation;
        this.deferredAuthorisation = deferredAuthorisation;
        this.ep2CredentialOnFile = ep2CredentialOnFile;
        this.credentialOnFile = credentialOnFile;
        this.remoteFunctions = EnumSet.copyOf(remoteFunctions);
        this.customInitTrxScreen = customInitTrxScreen;
        this.wakeUp = wakeUp;
        this.longEcrInfoSupported = longEcrInfoSupported;
        this.swUpdateInformation = swUpdateInformation;
        this.thirdPartyApps = EnumSet.copyOf(thirdPartyApps);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        // Prints every field as name=value pairs in constructor-parameter order, for example
        // "com.velneria.timapi.FeaturesSixml(adminFunctions=[...] autoCommit=SUPPORTED ...)". EnumSet
        // fields print in their enum's declaration order. The order of protocolLevels depends on
        // the set that was passed in or restored.
        sb.append(getClass().getCanonicalName());
        sb.append('(');
        sb.append("adminFunctions=");
        sb.append(adminFunctions);
        sb.append(" autoCommit=");
        sb.append(autoCommit);
        sb.append(" autoShiftManagement=");
        sb.append(autoShiftManagement);
        sb.append(" autoShutterManagement=");
        sb.append(autoShutterManagement);
        // The label is requestRepetition, while the field and the saved-state key are spelled
        // requestRepetitition.
        sb.append(" requestRepetition=");
        sb.append(requestRepetitition);
        sb.append(" financialFunctions=");
        sb.append(financialFunctions);
        sb.append(" guides=");
        sb.append(guides);
        sb.append(" nonFinancialFunctions=");
        sb.append(nonFinancialFunctions);
        sb.append(" protocolLevels=");
        sb.append(protocolLevels);
        sb.append(" sleepTimer=");
        sb.append(sleepTimer);
        sb.append(" statusFunctions=");
        sb.append(statusFunctions);
        sb.append(" dialogFunctions=");
        sb.append(dialogFunctions);
        sb.append(" allowClosedCardInsertion=");
        sb.append(allowClosedCardInsertion);
        sb.append(" fastNtfMode=");
        sb.append(fastNtfMode);
        sb.append(" persistentState=");
        sb.append(persistentState);
        sb.append(" ep2ReferencedTransaction=");
        sb.append(ep2ReferencedTransaction);
        sb.append(" ep2DeferredAuthorisation=");
        sb.append(ep2DeferredAuthorisation);
        sb.append(" deferredAuthorisation=");
        sb.append(deferredAuthorisation);
        sb.append(" ep2CredentialOnFile=");
        sb.append(ep2CredentialOnFile);
        sb.append(" credentialOnFile=");
        sb.append(credentialOnFile);
        sb.append(" remoteFunctions=");
        sb.append(remoteFunctions);
        sb.append(" customInitTrxScreen=");
        sb.append(customInitTrxScreen);
        sb.append(" wakeUp=");
        sb.append(wakeUp);
        sb.append(" longEcrInfoSupported=");
        sb.append(longEcrInfoSupported);
        sb.append(" swUpdateInformation=");
        sb.append(swUpdateInformation);
        sb.append(" thirdPartyApps=");
        sb.append(thirdPartyApps);
        sb.append(')');

        return sb.toString();
    }

    /**
     * Rebuilds an instance from a state written by createSavedState. Every key must be spelled
     * exactly as written there, including requestRepetitition.
     */
    public FeaturesSixml(TimSavedState savedState)
    {
        adminFunctions = savedState.getEnumSet("adminFunctions", AdminFunctions.class);
        autoCommit = savedState.getEnum("autoCommit", Support.class);
        autoShiftManagement = savedState.getEnum("autoShiftManagement", Support.class);
        autoShutterManagement = savedState.getEnum("autoShutterManagement", Support.class);
        requestRepetitition = savedState.getBoolean("requestRepetitition");
        financialFunctions = savedState.getEnumSet("financialFunctions", FinancialTransactions.class);
        guides = savedState.getEnumSet("guides", Guides.class);
        nonFinancialFunctions = savedState.getEnumSet("nonFinancialFunctions", NonFinancialTransactions.class);
        // Read as an EnumSet and copied into a HashSet to fit the Set field. The result is not
        // wrapped as unmodifiable, so after restoring, getProtocolLevels returns a set that
        // callers can change.
        protocolLevels = new HashSet<ProtocolLevel>(savedState.getEnumSet("protocolLevels", ProtocolLevel.class));
        sleepTimer = savedState.getBoolean("sleepTimer");
        statusFunctions = savedState.getEnumSet("statusFunctions", StatusFunctions.class);
        dialogFunctions = savedState.getEnumSet("dialogFunctions", DialogFunctions.class);
        allowClosedCardInsertion = savedState.getBoolean("allowClosedCardInsertion");
        fastNtfMode = savedState.getBoolean("fastNtfMode");
        persistentState = savedState.getBoolean("persistentState");
        ep2ReferencedTransaction = savedState.getBoolean("ep2ReferencedTransaction");
        ep2DeferredAuthorisation = savedState.getBoolean("ep2DeferredAuthorisation");
        deferredAuthorisation = savedState.getBoolean("deferredAuthorisation");
        ep2CredentialOnFile = savedState.getBoolean("ep2CredentialOnFile");
        credentialOnFile = savedState.getBoolean("credentialOnFile");
        remoteFunctions = savedState.getEnumSet("remoteFunctions", RemoteFunctions.class);
        customInitTrxScreen = savedState.getBoolean("customInitTrxScreen");
        wakeUp = savedState.getBoolean("wakeUp");
        longEcrInfoSupported = savedState.getBoolean("longEcrInfoSupported");
        swUpdateInformation = savedState.getBoolean("swUpdateInformation");
        thirdPartyApps = savedState.getEnumSet("thirdPartyApps", ThirdPartyApps.class);
    }

    public TimSavedState createSavedState()
    {
        // The "sixml" name tags this state, and FeaturesSixml(TimSavedState) reads back every key
        // written below. The key strings must stay identical on both sides.
        TimSavedState savedState = new TimSavedState("sixml");
        savedState.addEnumSet("adminFunctions", adminFunctions);
        savedState.addEnum("autoCommit", autoCommit);
        savedState.addEnum("autoShiftManagement", autoShiftManagement);
        savedState.addEnum("autoShutterManagement", autoShutterManagement);
        savedState.addBoolean("requestRepetitition", requestRepetitition);
        savedState.addEnumSet("financialFunctions", financialFunctions);
        savedState.addEnumSet("guides", guides);
        savedState.addEnumSet("nonFinancialFunctions", nonFinancialFunctions);
        // protocolLevels is never an EnumSet instance here, because it is either a view or a
        // HashSet. It is therefore added to an EnumSet created for the enum type, which also
        // works when the set holds no protocol levels.
        EnumSet<ProtocolLevel> protocolLevelSet = EnumSet.noneOf(ProtocolLevel.class);
        protocolLevelSet.addAll(protocolLevels);
        savedState.addEnumSet("protocolLevels", protocolLevelSet);
        savedState.addBoolean("sleepTimer", sleepTimer);
        savedState.addEnumSet("statusFunctions", statusFunctions);
        savedState.addEnumSet("dialogFunctions", dialogFunctions);
        savedState.addBoolean("allowClosedCardInsertion", allowClosedCardInsertion);
        savedState.addBoolean("fastNtfMode", fastNtfMode);
        savedState.addBoolean("persistentState", persistentState);
        savedState.addBoolean("ep2ReferencedTransaction", ep2ReferencedTransaction);
        savedState.addBoolean("ep2DeferredAuthorisation", ep2DeferredAuthorisation);
        savedState.addBoolean("deferredAuthorisation", deferredAuthorisation);
        savedState.addBoolean("ep2CredentialOnFile", ep2CredentialOnFile);
        savedState.addBoolean("credentialOnFile", credentialOnFile);
        savedState.addEnumSet("remoteFunctions", remoteFunctions);
        savedState.addBoolean("customInitTrxScreen", customInitTrxScreen);
        savedState.addBoolean("wakeUp", wakeUp);
        savedState.addBoolean("longEcrInfoSupported", longEcrInfoSupported);
        savedState.addBoolean("swUpdateInformation", swUpdateInformation);
        savedState.addEnumSet("thirdPartyApps", thirdPartyApps);
        return savedState;
    }

    /**
     * Indicates whether SIXML software update information are supported.
     * 
     * @return {@code true} if SIXML sw update information are supported
     */
    public boolean canSwUpdateInformation()
    {
        return swUpdateInformation;
    }

    /**
     * Indicates the admin functions supported by the payment device.
     * 
     * @return a set of supported admin functions
     */
    public EnumSet<AdminFunctions> getAdminFunctions()
    {
        // Returns the internal set, not a copy. The other EnumSet getters behave the same way.
        return adminFunctions;
    }

    /**
     * Indicates whether the payment device allows closed card insertion.
     * 
     * @return {@code true} if closed card insertion is allowed
     */
    public boolean getAllowClosedCardInsertion()
    {
        return allowClosedCardInsertion;
    }

    /**
     * Indicates whether the payment device supports automatic commit.
     * 
     * @return the type of automatic commit supported by the payment device
     */
    public Support getAutoCommit()
    {
        return autoCommit;
    }

    /**
     * Indicates whether the payment device supports automated shift management.
     * 
     * @return the type of shift management supported by the payment device
     */
    public Support getAutoShiftManagement()
    {
        return autoShiftManagement;
    }

    /**
     * Indicates whether the payment device supports automated shutter
     * management.
     * 
     * @return the type of shutter management supported by the payment device
     */
    public Support getAutoShutterManagement()
    {
        return autoShutterManagement;
    }

    /**
     * Indicates whether the payment device supports the credential on file
     * feature.
     * 
     * @return {@code true} if credential on file is supported
     */
    public boolean getCredentialOnFile()
    {
        return credentialOnFile;
    }

    /**
     * Indicates whether the payment device supports custom initial transaction screens.
     * 
     * @return {@code true} if the payment device supports custom initial transaction screens
     */
    public boolean getCustomInitTrxScreen()
    {
        return customInitTrxScreen;
    }

    /**
     * Indicates whether the payment device supports deferred authorisation.
     * 
     * @return {@code true} if deferred authorisation is supported
     */
    public boolean getDeferredAuthorisation()
    {
        return deferredAuthorisation;
    }

    /**
     * Indicates the dialog functions supported by the payment device.
     * 
     * @return a set of supported dialog functions
     */
    public EnumSet<DialogFunctions> getDialogFunctions()
    {
        return dialogFunctions;
    }

    /**
     * Indicates whether the payment device supports the credential on file
     * feature for cards with EP2 application.
     * 
     * @return {@code true} if credential on file is supported for EP2 cards
     */
    public boolean getEp2CredentialOnFile()
    {
        return ep2CredentialOnFile;
    }

    /**
     * Indicates whether the payment device supports deferred authorisation for
     * cards with EP2 application.
     * 
     * @return {@code true} if deferred authorisation is supported for EP2 cards
     */
    public boolean getEp2DeferredAuthorisation()
    {
        return ep2DeferredAuthorisation;
    }

    /**
     * Indicates whether the payment device supports referenced transactions for
     * cards with EP2 application.
     * 
     * @return {@code true} if references transactions are supported for EP2
     *         cards
     */
    public boolean getEp2ReferencedTransaction()
    {
        return ep2ReferencedTransaction;
    }

    /**
     * Indicates that the fast NTF mode is supported
     *
     * @return {@code true} if the fast NTF mode is supported by the terminal
     */
    public boolean getFastNtfMode()
    {
        return fastNtfMode;
    }

    /**
     * Indicates the financial functions supported by the payment device.
     * 
     * @return a set of supported financial functions
     */
    public EnumSet<FinancialTransactions> getFinancialFunctions()
    {
        return financialFunctions;
    }

    /**
     * Indicates the guides supported by the payment device.
     * 
     * @return a set of supported guides
     */
    public EnumSet<Guides> getGuides()
    {
        return guides;
    }

    /**
     * Indicates that long ECR info is supported
     *
     * @return {@code true} if long ECR info is supported by the terminal
     */
    public boolean getLongEcrInfoSupported() {
        return longEcrInfoSupported;
    }

    /**
     * Indicates the non financial functions supported by the payment device.
     * 
     * @return a set of supported non financial functions
     */
    public EnumSet<NonFinancialTransactions> getNonFinancialFunctions()
    {
        return nonFinancialFunctions;
    }

    /**
     * Indicates whether the payment device supports persistent state.
     * 
     * @return {@code true} if persistent state is supported
     */
    public boolean getPersistentState()
    {
        return persistentState;
    }

    /**
     * Indicates the protocol levels supported by the payment device.
     * 
     * @return a set of supported protocol levels
     */
    public Set<ProtocolLevel> getProtocolLevels()
    {
        // Returns a read-only view after the first constructor and a modifiable HashSet after
        // restoring from saved state.
        return protocolLevels;
    }

    /**
     * Indicates the remote functions supported by the payment device.
     * 
     * @return a set of supported remote functions
     */
    public EnumSet<RemoteFunctions> getRemoteFunctions()
    {
        return remoteFunctions;
    }

    /**
     * Indicates whether the payment device supports request repetition.
     * 
     * @return {@code true} if request repetition is supported
     */
    public boolean getRequestRepetition()
    {
        return requestRepetitition;
    }

    /**
     * Indicates whether the payment device supports request repetition.
     *
     * @return {@code true} if request repetition is supported
     */
    public boolean getRequestRepetitition()
    {
        // Same field and same result as getRequestRepetition; both names are public.
        return requestRepetitition;
    }

    /**
     * Indicates whether the payment device supports the sleep timer.
     * 
     * @return {@code true} if the sleep timer is supported
     */
    public boolean getSleepTimer()
    {
        return sleepTimer;
    }

    /**
     * Indicates the status functions supported by the payment device.
     * 
     * @return a set of supported status functions
     */
    public EnumSet<StatusFunctions> getStatusFunctions()
    {
        return statusFunctions;
    }

    /**
     * Indicates the third party apps supported by the payment device.
     *
     * @return a set of supported third party apps
     */
    public EnumSet<ThirdPartyApps> getThirdPartyApps()
	{
		return thirdPartyApps;
	}

    /**
     * Indicates whether the payment device supports wake up.
     * 
     * @return {@code true} if wake up is supported
     */
    public boolean getWakeUp()
    {
        return wakeUp;
    }
}
