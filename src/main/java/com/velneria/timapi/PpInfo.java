package com.velneria.timapi;

import com.velneria.timapi.constants.PaymentProtocol;

/**
 * Class to provide payment protocol information.
 */
@SuppressWarnings("unused")
public class PpInfo {

    /** {@link PaymentProtocol} */
    private final PaymentProtocol paymentProtocol;
    /**
     *  Transaction sequence counter
     *  which is returned by the initial card authorisation request
     *  that started the transaction.
     */
    private final Long ppEp2TransSeqCntOrig;

    /**
     * Authorisation result
     */
    private final Long ppEp2AuthReslt;
    /** Hex-encoded authorisation response code (ARC) */
    private final String ppEp2AuthRespC;

    /**
     * All arguments are stored as given, and each may be null. No value is checked.
     */
    public PpInfo(PaymentProtocol paymentProtocol, Long ppEp2TransSeqCntOrig, Long ppEp2AuthReslt, String ppEp2AuthRespC) {
        this.paymentProtocol = paymentProtocol;
        this.ppEp2TransSeqCntOrig = ppEp2TransSeqCntOrig;
        this.ppEp2AuthReslt = ppEp2AuthReslt;
        this.ppEp2AuthRespC = ppEp2AuthRespC;
    }

    @Override
    public String toString() {
        // Null fields are left out, so an object with no values prints as the class name and empty
        // parentheses. Only the sequence counter is quoted.
        StringBuilder s = new StringBuilder();
        s.append(getClass().getCanonicalName()).append("(");
        if (paymentProtocol != null) {
            s.append("paymentProtocol=").append(paymentProtocol);
        }
        if (ppEp2TransSeqCntOrig != null) {
            s.append(" ppEp2TransSeqCntOrig='").append(ppEp2TransSeqCntOrig).append('\'');
        }
        if (ppEp2AuthReslt != null) {
            s.append(" ppEp2AuthReslt=").append(ppEp2AuthReslt);
        }
        if (ppEp2AuthRespC != null) {
            s.append(" ppEp2AuthRespC=").append(ppEp2AuthRespC);
        }
        s.append(")");
        return s.toString();
    }

    /**
     * The payment protocol
     *
     * @return PaymentProtocol
     */
    public PaymentProtocol getPaymentProtocol() {
        return paymentProtocol;
    }

    /**
     * Authorisation result
     *
     * @return authorisation result
     */
    public Long getPpEp2AuthReslt() {
        return ppEp2AuthReslt;
    }

    /**
     * Hex-encoded authorisation response code (ARC)
     *
     * @return authorisation response code
     */
    public String getPpEp2AuthRespC() {
        return ppEp2AuthRespC;
    }

    /**
     * Transaction sequence counter which is returned by the initial card authorisation request
     * that started the transaction
     *
     * @return TSC
     */
    public Long getPpEp2TransSeqCntOrig() {
        return this.ppEp2TransSeqCntOrig;
    }
}
