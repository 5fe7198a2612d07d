/*
 * Groups the hardware, payment and sixml feature sets of a terminal into one holder whose parts
 * are fixed once built, and which can be written to and rebuilt from a TimSavedState.
 * createSavedState nests each part's own saved state under a "features" node. The TimSavedState
 * constructor reads them back by child name, handing each child to a loader that calls the
 * matching part's TimSavedState constructor.
 */
package com.velneria.timapi;

import com.velneria.timapi.internal.TimSavedState;

/**
 * This class contains the terminal features.
 * <p>
 * For the content refer to {@link FeaturesHardware}, {@link FeaturesPayment}, and {@link FeaturesSixml}, respectively.
 * </p>
 */
public class Features {
    // aggregation
    private final FeaturesHardware hardware;
    private final FeaturesPayment payment;
    private final FeaturesSixml sixml;

    /**
     * Constructor
     */
    public Features(FeaturesHardware hardware, FeaturesPayment payment, FeaturesSixml sixml) {
        this.hardware = hardware;
        this.payment = payment;
        this.sixml = sixml;
    }

    @Override
    public String toString() {
        final StringBuilder ret = new StringBuilder();
        ret.append(getClass().getCanonicalName());

        ret.append("(hardware=");
        ret.append(hardware);

        ret.append(" payment=").append(payment);

        ret.append(" sixml=").append(sixml);

        ret.append(")");
        return ret.toString();
    }

    /**
     * Reads the three parts by the names hardware, payment and sixml; FeaturesHardware writes its
     * node as "hardware", so the reading and writing sides must keep the same name.
     */
    public Features(TimSavedState in) {
        this.hardware = in.getSavedState("hardware", new TimSavedState.SavedStateLoader<FeaturesHardware>() {
            @Override
            public FeaturesHardware load(TimSavedState in) {
                return new FeaturesHardware(in);
            }
        });
        this.payment = in.getSavedState("payment", new TimSavedState.SavedStateLoader<FeaturesPayment>() {
            @Override
            public FeaturesPayment load(TimSavedState in) {
                return new FeaturesPayment(in);
            }
        });
        this.sixml = in.getSavedState("sixml", new TimSavedState.SavedStateLoader<FeaturesSixml>() {
            @Override
            public FeaturesSixml load(TimSavedState in) {
                return new FeaturesSixml(in);
            }
        });
    }

    /**
     * All three parts must be non-null here, because each one's createSavedState is called
     * directly and the constructor taking the parts does not check them.
     */
    public TimSavedState createSavedState() {
        TimSavedState out = new TimSavedState("features");
        out.addSavedState(this.hardware.createSavedState());
        out.addSavedState(this.payment.createSavedState());
        out.addSavedState(this.sixml.createSavedState());
        return out;
    }

    public FeaturesHardware getHardware() {
        return hardware;
    }

    public FeaturesPayment getPayment() {
        return payment;
    }

    public FeaturesSixml getSixml() {
        return sixml;
    }
}
