package com.alnolix.pclservice;

/** Type file sharing result. File sharing functions return specific error-codes when they end:
 * errors may come from the server side as well as from the error transport side. */
public enum PCLFileSharingResult {
    /** Success. Function correctly ended. */
    PCLFileSharingResultOk(0x0000),
    /** Operating system error. Anything from the server detected has an associated operating system error code. */
    PCLFileSharingResultErrno(-1),

    /** Unexpected internal error on proxy. */
    PCLFileSharingResultInternalResourceError(-10000),
    /** Invalid parameter error. */
    PCLFileSharingResultInvalidParameterError(-10001),
    /** Invalid handler error. */
    PCLFileSharingResultInvalidHandlerError(-10002),
    /** Invalid rights error. */
    PCLFileSharingResultInvalidRightsError(-10003),
    /** Aborted job. */
    PCLFileSharingResultAbortedError(-10004),
    /** Communication error. */
    PCLFileSharingResultCommunicationError(-10005),
    /** Timeout error. */
    PCLFileSharingResultTimeoutError(-10006),
    /** Protocol error. */
    PCLFileSharingResultProtocolError(-10007),
    /** Interrupted job. */
    PCLFileSharingResultInterruptedError(-10008),
    /** Compression error. */
    PCLFileSharingResultCompressionError(-10009),

    /** Invalid software package. */
    PCLFileSharingResultInvalidPackageError(-10010),
    /** Server identification error. */
    PCLFileSharingResultIdentificationError(-10011),
    /** Injection error. */
    PCLFileSharingResultInjectionError(-10012),
    /** Nothing to do. */
    PCLFileSharingResultNothingToInstallError(-10013),
    /** Installation error. */
    PCLFileSharingResultInstallationError(-10014),
    /** Invalid software package list. */
    PCLFileSharingResultInvalidPackageListError(-10015),
    /** Invalid call error: a call is already on. */
    PCLFileSharingResultInvalidCallError(-10016),
    /** Server connection error. */
    PCLFileSharingResultConnectionError(-10017),
    /** Postponed job. */
    PCLFileSharingResultPostponedJob(-10018),
    /** Server error. */
    PCLFileSharingResultServerError(-10019),
    /** File system error. */
    PCLFileSharingResultFileSystemError(-10020),
    /** Blocking transaction error*/
    PCLFileSharingResultRefusedError(-10021),

    /**Terminal disconnected */
    PCLFileSharingResultTerminalDisconnected(-20000),
    /** Unknown error. */
    PCLFileSharingResultUnknown(-30000);

    /**
     * Codes strictly between 0 and -10000 are operating-system errors and all map to the single
     * Errno constant, which stores the raw code. Examples: get(-5) returns
     * PCLFileSharingResultErrno with getValue() -5, get(-1) does the same with -1, get(-10000)
     * matches InternalResourceError, and an unlisted code such as 1 or -15000 gives Unknown.
     */
    static PCLFileSharingResult get(final int result) {
        if (result < PCLFileSharingResultOk.value && result > PCLFileSharingResultInternalResourceError.value) {
            return PCLFileSharingResultErrno.setErrno(result);
        }

        for (final PCLFileSharingResult i : PCLFileSharingResult.values()) {
            if (i.getValue() == result) {
                return i;
            }
        }

        return PCLFileSharingResultUnknown;
    }

    private PCLFileSharingResult(final int result) {
        value = result;
    }

    /**
     * Writes to the shared enum constant, so the stored errno is whatever the latest get() put
     * there.
     */
    private PCLFileSharingResult setErrno(final int result) {
        this.errno = result;
        return this;
    }

    public int getValue() {
        // Only Errno reports its stored errno, which reads 0 until get() has set one.
        return (value == PCLFileSharingResultErrno.value) ? errno : value;
    }

    private final int value;
    private int errno = 0;
}
