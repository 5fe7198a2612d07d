package com.velneria.timapi;

import com.velneria.timapi.constants.ResultCode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This Exception class provides information about the state of the TIM and the occurred error.
 * 
 */
public class TimException extends Exception {

    private static final long serialVersionUID = -4348442013266311780L;

    private final ResultCode resultCode;
    private final String errorMessage;
    private final String localizedMessage;
    private final NativeError nativeError;
    private final PpInfo ppInfo;
    private final Map<String, String> additionalErrorInfo;
    /**
     * Not final because setPrintData() can attach print data after construction.
     */
    private PrintData printData;
    private final Basket rejectedBasket;
    
    /**
     * This constructor does create an exception containing just a ResultCode.
     */
    public TimException(ResultCode resultCode) {
        this.resultCode = resultCode;
        // Uses the English text for the code. This can be null, and then getLocalizedMessage()
        // falls back to the result code.
        this.localizedMessage = ErrorMessages.getErrorMessageOrNull(resultCode, "en");
        // In this constructor the error message is the same English text, so getMessage() gives it
        // too.
        this.errorMessage = this.localizedMessage;
        this.nativeError = null;
        this.ppInfo = null;
        // An empty map that can still be modified. The other constructors keep a read-only view,
        // so additionalErrorInfo is never null.
        this.additionalErrorInfo = new HashMap<>();
        this.printData = null;
        this.rejectedBasket = null;
    }
    
    /**
     * Constructor for TimException.
     */
    public TimException(ResultCode resultCode, String errorMessage, NativeError nativeError, PpInfo ppInfo, Map<String, String> additionalErrorInfo, PrintData printData, Basket rejectedBasket) {
        super();
        this.resultCode = resultCode;
        this.errorMessage = errorMessage;
        this.nativeError = nativeError;
        this.ppInfo = ppInfo;
        // A null map throws NullPointerException here.
        this.additionalErrorInfo = Collections.unmodifiableMap(additionalErrorInfo);
        this.printData = printData;
        this.rejectedBasket = rejectedBasket;
        // The localized text is always the English lookup here, whatever the other arguments say.
        this.localizedMessage = ErrorMessages.getErrorMessageOrNull(resultCode, "en");
    }

    /**
     * Constructor for TimException.
     */
    public TimException(ResultCode resultCode, String errorMessage, String localizedMessage, NativeError nativeError, PpInfo ppInfo, Map<String, String> additionalErrorInfo, PrintData printData, Basket rejectedBasket) {
        super();
        this.resultCode = resultCode;
        this.errorMessage = errorMessage;
        this.localizedMessage = localizedMessage;
        this.nativeError = nativeError;
        this.ppInfo = ppInfo;
        this.additionalErrorInfo = Collections.unmodifiableMap(additionalErrorInfo);
        this.printData = printData;
        this.rejectedBasket = rejectedBasket;
    }

    @Override
    public String getLocalizedMessage() {
        // Fallback order: stored localized text, then a non-empty error message, then the result
        // code name. For example, no English text and an empty message give resultCode.toString().
        if (localizedMessage != null)
            return localizedMessage;
        if (errorMessage != null && !errorMessage.isEmpty())
            return errorMessage;
        return resultCode.toString();
    }

    /**
     * Looks up the given language each time and ignores the stored localized text. The fallbacks
     * are the same as in getLocalizedMessage().
     */
    public String getLocalizedMessage(String language) {
        String translatedErrorMessage = ErrorMessages.getErrorMessageOrNull(resultCode, language);
        if (translatedErrorMessage != null)
            return translatedErrorMessage;
        if (errorMessage != null && !errorMessage.isEmpty())
            return errorMessage;
        return resultCode.toString();
    }

    @Override
    public String toString() {
        StringBuilder buff = new StringBuilder();
        buff.append(getClass().getCanonicalName()).append("(");
        buff.append("resultCode=").append(resultCode);
        if (errorMessage != null)
            buff.append(" errorMessage='").append(errorMessage).append('\'');
        if (localizedMessage != null)
            buff.append(" localizedMessage='").append(localizedMessage).append('\'');
        if (nativeError != null)
            buff.append(" nativeError=").append(nativeError);
        if (ppInfo != null)
            buff.append(" ppInfo=").append(ppInfo);
        if (!additionalErrorInfo.isEmpty())
            buff.append(" additionalErrorInfo=").append(additionalErrorInfo);
        if (printData != null)
            buff.append(" printData=").append(printData);
        if (rejectedBasket != null)
            buff.append(" rejectedBasket=").append(rejectedBasket);
        buff.append(")");
        return buff.toString();
    }

    /**
     * May contain additional error info.
     * 
     * @return May contain additional error info.
     */
    public Map<String, String> getAdditionalErrorInfo() {
        return additionalErrorInfo;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the error message.
     *
     * @return The error message.
     */
    @Override
    @Deprecated
    public String getMessage() {
        // Returns the raw error message, which may be null or empty. The getLocalizedMessage()
        // variants always fall back to the result code.
        return errorMessage;
    }

    /**
     * If the error is based on a native error, more information is given here.
     * Otherwise null is returned.
     * 
     * @return More information about a native error. Otherwise null is returned.
     */
    public NativeError getNativeError() {
        return nativeError;
    }

    /**
     * If the error is based on a PP error or information, more information is
     * given here.
     * 
     * @return PP error or information. Otherwise null.
     */
    public PpInfo getPpInfo() {
        return ppInfo;
    }

    /**
     * If the exception contains a PrintData object, the object is returned here.
     * 
     * @return The PrintData object or null otherwise.
     */
    public PrintData getPrintData() {
        return printData;
    }

    /**
     * If a sale failed caused by an unknown or blocked basket item, the rejectedBasket
     * shows which basket elements have been rejected.
     * 
     * @return The rejected basket elements or null.
     */
    public Basket getRejectedBasket() {
        return rejectedBasket;
    }

    /**
     * Return the result code.
     * 
     * @return The resultCode
     */
    public ResultCode getResultCode() {
        return resultCode;
    }

    public void setPrintData(PrintData printData) {
        this.printData = printData;
    }
}
