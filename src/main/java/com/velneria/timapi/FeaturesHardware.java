package com.velneria.timapi;

import com.velneria.timapi.internal.TimSavedState;

import java.util.Arrays;
import java.util.List;

/**
 * This class contains <code>Hardware</code> specific information of <code>Features</code>.
 */
public class FeaturesHardware {
    // attributes
    private final boolean cardholderDisplay;
    private final boolean merchantDisplay; // < <code>true</code> if the terminal has a merchant display, otherwise <code>false</code>
    private final boolean printer;         // < <code>true</code> if the terminal has a printer, otherwise <code>false</code>
    /**
     * true if the terminal can set the display brightness, otherwise false.
     */
    private final boolean displayBrightness;
    private final boolean displayContrast; // < <code>true</code> if the terminal can set the display contrast, otherwise <code>false</code>
    private final boolean alertTones;      // < <code>true</code> if the terminal can use alert tones, otherwise <code>false</code>
    private final boolean keypadTones;     // < <code>true</code> if the terminal can use keypad tones, otherwise <code>false</code>
    private final boolean powerManagement; // < <code>true</code> if the terminal can control the power management, otherwise <code>false</code>

    // aggregation
    private final String[] supportedLanguages; // < 2-letter ISO language code, as defined in [ISO 639]

    /**
     * Constructor
     */
    public FeaturesHardware(boolean cardholderDisplay, boolean merchantDisplay, boolean printer, boolean displayBrightness, boolean displayContrast, boolean alertTones, boolean keypadTones, boolean powerManagement, String[] supportedLanguages) {
        // There are eight positional booleans in a row. Swapping two still compiles but mislabels
        // capabilities, so the call order must match the parameter list.
        this.cardholderDisplay = cardholderDisplay;
        this.merchantDisplay = merchantDisplay;
        this.printer = printer;
        this.displayBrightness = displayBrightness;
        this.displayContrast = displayContrast;
        this.alertTones = alertTones;
        this.keypadTones = keypadTones;
        this.powerManagement = powerManagement;
        // The array is stored by reference, so later changes by the caller show through the
        // getter.
        this.supportedLanguages = supportedLanguages;
    }

    @Override
    public String toString() {
        final StringBuilder ret = new StringBuilder();
        ret.append(getClass().getCanonicalName());

        ret.append("(cardholderDisplay=");
        ret.append(cardholderDisplay);

        ret.append(" merchantDisplay=").append(merchantDisplay);

        ret.append(" printer=").append(printer);

        ret.append(" displayBrightness=").append(displayBrightness);

        ret.append(" displayContrast=").append(displayContrast);

        ret.append(" alertTones=").append(alertTones);

        ret.append(" keypadTones=").append(keypadTones);

        ret.append(" powerManagement=").append(powerManagement);

        ret.append(" supportedLanguages=").append(Arrays.toString(supportedLanguages));

        ret.append(")");
        return ret.toString();
    }

    /**
     * Keys must match those written in createSavedState exactly.
     */
    public FeaturesHardware(TimSavedState in) {
        this.cardholderDisplay = in.getBoolean("cardholderDisplay");
        this.merchantDisplay = in.getBoolean("merchantDisplay");
        this.printer = in.getBoolean("printer");
        this.displayBrightness = in.getBoolean("displayBrightness");
        this.displayContrast = in.getBoolean("displayContrast");
        this.alertTones = in.getBoolean("alertTones");
        this.keypadTones = in.getBoolean("keypadTones");
        this.powerManagement = in.getBoolean("powerManagement");
        // Languages sit in their own nested "supportedLanguages" state, with one
        // "supportedLanguage" string per code.
        this.supportedLanguages = in.getSavedState("supportedLanguages", new TimSavedState.SavedStateLoader<String[]>() {
            @Override
            public String[] load(TimSavedState in) {
                // Codes are copied into the array in the order they were stored.
                List<String> supportedLanguageList = in.allString("supportedLanguage");
                String[] supportedLanguageArray = new String[supportedLanguageList.size()];
                for (int i = 0; i < supportedLanguageList.size(); i++) {
                    supportedLanguageArray[i] = supportedLanguageList.get(i);
                }
                return supportedLanguageArray;
            }
        });
    }

    public TimSavedState createSavedState() {
        // This name must stay "hardware", because Features loads this part under that key.
        TimSavedState out = new TimSavedState("hardware");
        out.addBoolean("cardholderDisplay", this.cardholderDisplay);
        out.addBoolean("merchantDisplay", this.merchantDisplay);
        out.addBoolean("printer", this.printer);
        out.addBoolean("displayBrightness", this.displayBrightness);
        out.addBoolean("displayContrast", this.displayContrast);
        out.addBoolean("alertTones", this.alertTones);
        out.addBoolean("keypadTones", this.keypadTones);
        out.addBoolean("powerManagement", this.powerManagement);
        // A null array writes no nested state at all, while an empty array writes an empty nested
        // state.
        if (this.supportedLanguages != null) {
            TimSavedState outSupportedLanguages = new TimSavedState("supportedLanguages");
            for (String supportedLanguage : this.supportedLanguages) {
                outSupportedLanguages.addString("supportedLanguage", supportedLanguage);
            }
            out.addSavedState(outSupportedLanguages);
        }
        return out;
    }

    /**
     * <code>true</code>, if the terminal can control the power management,
     * otherwise <code>false</code>.
     *
     * @return <code>true</code> if the power management can be controlled otherwise <code>false</code>
     */
    public boolean canPowerManagement() {
        return powerManagement;
    }

    /**
     * <code>true</code>, if the terminal can use alert tones, otherwise
     * <code>false</code>
     * 
     * @return <code>true</code> if the alert tones are
     *         settable otherwise <code>false</code>
     */
    public boolean canSetAlertTones() {
        return alertTones;
    }

    /**
     * <code>true</code>, if the terminal can set the display brightness, otherwise
     * <code>false</code>
     * 
     * @return <code>true</code> if the display brightness is settable otherwise <code>false</code>
     */
    public boolean canSetDisplayBrightness() {
        return displayBrightness;
    }
    
    /**
     * <code>true</code>, if the terminal can set the display contrast, otherwise
     * <code>false</code>
     *
     * @return <code>true</code> if the display contrast is settable otherwise <code>false</code>
     */
    public boolean canSetDisplayContrast() {
        return displayContrast;
    }

    /**
     * <code>true</code>, if the terminal can use keypad tones, otherwise
     * <code>false</code>
     * 
     * @return <code>true</code> if the keypad tones are
     *         settable otherwise <code>false</code>
     */
    public boolean canSetKeypadTones() {
        return keypadTones;
    }

    /**
     * Get supported languages codes according to ISO 639.
     * Language using two-letter code.
     *
     * @return Language codes
     */
    public String[] getSupportedLanguages() {
        // Returns the internal array itself, so changes by the caller alter this object.
        return supportedLanguages;
    }

    /**
     * <code>true</code>, if the terminal has a cardholder display, otherwise <code>false</code>.
     * @return <code>true</code> if the terminal has a cardholder display otherwise <code>false</code>
     */
    public boolean hasCardholderDisplay() {
        return cardholderDisplay;
    }

    /**
     * <code>true</code>, if the terminal has a merchant display, otherwise <code>false</code>.
     * @return <code>true</code> if the terminal has a merchant display otherwise <code>false</code>
     */
    public boolean hasMerchantDisplay() {
        return merchantDisplay;
    }

    /**
     * <code>true</code>, if the terminal has a printer, otherwise <code>false</code>.
     *
     * @return <code>true</code> if the terminal has a printer otherwise <code>false</code>
     */
    public boolean hasPrinter() {
        return printer;
    }
}
