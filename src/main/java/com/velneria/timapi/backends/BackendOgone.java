/*
 * Connects the terminal API to a remote payment host over HTTPS and supports only CREDIT
 * transactions, which refund an earlier payment identified by merchant ID and payment ID. A
 * transaction call loads the refund data into the StateMachine and fires its refund event.
 * Outgoing messages pass through sendRequest, which signs them with HMAC-SHA256 and queues them on
 * a single-thread scheduler. The worker thread reads the HTTP response and hands it to
 * responseReceived, which parses the JSON and fires a response event back into the state machine.
 * Events from caller, worker and shared timer threads are all applied to the state machine while
 * holding its monitor.
 */
package com.velneria.timapi.backends;

import com.velneria.timapi.Amount;
import com.velneria.timapi.MerchantOption;
import com.velneria.timapi.SynchronousTerminalListener;
import com.velneria.timapi.Terminal;
import com.velneria.timapi.TimException;
import com.velneria.timapi.TransactionData;
import com.velneria.timapi.TransactionRequest;
import com.velneria.timapi.TransactionResponse;
import com.velneria.timapi.constants.MerchantOptionType;
import com.velneria.timapi.constants.RequestType;
import com.velneria.timapi.constants.ResultCode;
import com.velneria.timapi.constants.TransactionType;
import com.velneria.timapi.internal.TimSavedState;
import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.JsonReader;
import com.velneria.timapi.protocol.JsonWriter;
import com.velneria.timapi.protocol.OgoneContainer;
import com.velneria.timapi.protocol.OgoneMessage;
import com.velneria.timapi.protocol.constants.ogone.FunctionTypes;
import com.velneria.timapi.protocol.ogone.AdditionalInfoForRequest;
import com.velneria.timapi.protocol.ogone.Request_Refund;
import com.velneria.timapi.protocol.ogone.Response_GetPayment;
import com.velneria.timapi.protocol.ogone.Response_Refund;
import com.velneria.timapi.receipts.CustomReceiptFormatter;
import com.velneria.timapi.receipts.ReceiptFormatter;
import com.velneria.timapi.statemachine.ogone.ConvertTimApi2Ogone;
import com.velneria.timapi.statemachine.ogone.StateMachine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Backend to communicate directly with Ogone back-end.
 * 
 */

public class BackendOgone extends BackendSupportNone {

    /**
     * Used as the source-class argument of the logger's entering and exiting calls.
     */
    public static final String CLASS_NAME = BackendOgone.class.getCanonicalName();
    
    /**
     * Every event, setter and response call made on it in this class runs inside synchronized
     * (stateMachine), so caller, worker and timer threads cannot interleave transitions.
     */
    private final StateMachine stateMachine = new StateMachine(this);
    /**
     * Holds the host URL with a trailing slash and version segment. Request paths are resolved
     * relative to it, so each call lands below the version segment.
     */
    private URL urlServer = null;
    private String authCredentialsKey = null;
    private String authCredentialsSecret = null;
    /**
     * Built once in the constructor. Each RunnableHttpRequest initialises a new Mac with it.
     */
    private SecretKeySpec hmacSecretKey = null;
    /**
     * Pending timeout task, or null. cancelTaskTimeout both cancels it and clears the field.
     */
    private TimerTask taskTimeout = null;
    private TimerTask taskKeepAliveTimer = null;
    private TransactionType runningTransactionType = null;
    private ReceiptFormatter receiptFormatterTransaction = null;
    /**
     * The HTTP request currently queued or running, guarded by this object's monitor.
     * submitRequestAsync cancels it before replacing it, and the worker clears it once it has a
     * result.
     */
    private RunnableHttpRequest runnableHttpRequest = null;
    /**
     * A single thread, so queued HTTP requests run one after another in submission order and never
     * block the caller.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * Registered as a listener in the constructor. Synchronous transactions block on it until the
     * request completes.
     */
    private SynchronousTerminalListener synchronousRequest = new SynchronousTerminalListener();

    /**
     * Appended to the host URL unless the URL already ends with this segment in all-lower or
     * all-upper case.
     */
    private static final String ogoneAPIVersion = "v2";

    public BackendOgone(Terminal terminal, TimSavedState state) throws UnsupportedEncodingException {
        super(terminal, state);

        if(getTerminal().getSettings().getOmnichannelAPIKey() == null || 
                getTerminal().getSettings().getOmnichannelAPISecret() == null ||
                getTerminal().getSettings().getOmnichannelHostURL() == null) {
            throw new IllegalArgumentException("Missing Ogone parameters");
        }
        createReceiptFormatterTransaction();
        
        try {
            String hostURL =  getTerminal().getSettings().getOmnichannelHostURL();
            // The trailing slash matters because new URL(base, path) replaces the last path
            // segment of a base that lacks one. It also lets the version check below compare
            // against "v2/".
            if (hostURL.charAt(hostURL.length() - 1) != '/') {
                hostURL += '/';
            }
            if (!hostURL.endsWith(ogoneAPIVersion.toUpperCase() + '/') &&
                !hostURL.endsWith(ogoneAPIVersion.toLowerCase() + '/')) {
                hostURL += ogoneAPIVersion + '/';
            }
            urlServer = new URL(hostURL);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Invalid URL");
        }
        
        authCredentialsKey = getTerminal().getSettings().getOmnichannelAPIKey();
        authCredentialsSecret = getTerminal().getSettings().getOmnichannelAPISecret();
        // The UTF-8 bytes of the secret become the HMAC-SHA256 key. This getBytes call is where
        // the declared UnsupportedEncodingException could come from.
        hmacSecretKey = new SecretKeySpec(authCredentialsSecret.getBytes("UTF-8"), "HmacSHA256");

        // The terminal status is set to disconnected before the state machine starts.
        setDisconnectedTerminalStatus();
        stateMachine.start();

        // Added last, so the listener only sees notifications that happen after construction has
        // succeeded.
        addListener(synchronousRequest);
    }
    
    @Override
    public void dispose() {
        // The base dispose and the state machine dispose run under the state machine's monitor, so
        // no response or timeout event can run between them. Shutting down the scheduler
        // afterwards refuses new HTTP tasks, but a task already queued still runs.
        logger.entering(CLASS_NAME, "dispose");
        synchronized (stateMachine) {
            super.dispose();
            stateMachine.dispose();
        }
        scheduler.shutdown();
        logger.exiting(CLASS_NAME, "dispose");
    }

    /**
     * A second call finds the field null and does nothing.
     */
    public void cancelTaskTimeout() {
        if (taskTimeout != null) {
            taskTimeout.cancel();
            taskTimeout = null;
        }
    }

    public void cancelTaskKeepAliveCheck() {
        if (taskKeepAliveTimer != null) {
            taskKeepAliveTimer.cancel();
            taskKeepAliveTimer = null;
        }
    }

    /**
     * The delay is the host timeout setting in seconds times 1000, so a setting of 30 fires after
     * 30000 ms. This method overwrites the field without cancelling a task already stored there,
     * so call cancelTaskTimeout first.
     */
    public void armTaskTimeout() {
        logger.entering(CLASS_NAME, "armTaskTimeout");
        taskTimeout = new TaskTimeout();
        Backend.sharedTimerSchedule(taskTimeout, getTerminal().getSettings().getOmnichannelHostTimeout() * 1000L);
        logger.exiting(CLASS_NAME, "armTaskTimeout");
    }

    /**
     * Uses a fixed delay of 10000 ms. Like armTaskTimeout, it replaces the field without
     * cancelling a previous task.
     */
    public void armKeepAliveTimer() {
        logger.entering(CLASS_NAME, "armKeepAliveTimer");
        taskKeepAliveTimer = new TaskKeepAliveTimer();
        Backend.sharedTimerSchedule(taskKeepAliveTimer, 10000L);
        logger.exiting(CLASS_NAME, "armKeepAliveTimer");
    }

    /**
     * Runs on the shared timer thread. The field is cleared first so a later cancel does not act
     * on a task that has already fired. Exceptions are logged because there is no caller to pass
     * them to.
     */
    public void eventTimeout() {
        cancelTaskTimeout();
        try {
            synchronized (stateMachine) {
                stateMachine.eventTaskTimeout();
            }
        }
        catch (Exception e) {
            logger.log(Level.WARNING, "eventTimeout", e);
        }
    }

    /**
     * Only re-arms itself, so once armed the keep-alive task fires every 10 seconds until
     * cancelTaskKeepAliveCheck is called.
     */
    public void eventKeepAliveTimer() {
        cancelTaskKeepAliveCheck();
        armKeepAliveTimer();
    }

    /**
     * Fills the request from the terminal's current transaction data and merchant options, then
     * delegates to the blocking overload.
     */
    @Override
    public TransactionResponse transaction(TransactionType transactionType, Amount amount) throws TimException {
        TransactionRequest request = new TransactionRequest();
        request.setTransactionData(getTerminal().getTransactionData());
        request.setMerchantOptions(getTerminal().getMerchantOptions());
        request.setAmount(amount);
        return transaction(transactionType, request);
    }

    /**
     * Blocking refund. It throws REQUEST_PENDING if another request is running,
     * IllegalArgumentException if the transaction data is null, and API_FUNCTION_DISALLOWED for
     * any type other than CREDIT.
     */
    @Override
    public TransactionResponse transaction(TransactionType transactionType, TransactionRequest transaction) throws TimException {
        if (hasRunningRequest()) {
            throw new TimException(ResultCode.REQUEST_PENDING);
        }
        TransactionData transactionData = transaction.getTransactionData();
        if (transactionData == null) {
            throw new IllegalArgumentException("TransactionData is null");
        }
        Amount amount = transaction.getAmount();

        switch (transactionType) {
        case CREDIT:
            // A refund needs the payment ID of the original payment. The merchant ID is copied
            // without being checked here.
            if (transactionData.getOmnichannelPaymentId() == null) {
                logger.log(Level.WARNING, "TransactionRequest: No payment ID available for an Ogone refund.");
                throw new TimException(ResultCode.API_FUNCTION_DISALLOWED);
            }

            AdditionalInfoForRequest pidInfo = new AdditionalInfoForRequest();
            pidInfo.setMerchantId(transactionData.getOmnichannelMerchantId());
            pidInfo.setPaymentId(transactionData.getOmnichannelPaymentId());
            
            Request_Refund refundRequest = new Request_Refund();
            refundRequest.setAmountOfMoney(ConvertTimApi2Ogone.convertAmount(amount));
            
            // The value of the first ADDITIONAL_MERCHANT_DATA option becomes the refund reference.
            // Later options of that type are ignored, and with none the request carries no
            // reference.
            String reference = null;
            for (MerchantOption item : transaction.getMerchantOptions()) {
                if (item.getType() == MerchantOptionType.ADDITIONAL_MERCHANT_DATA) {
                    reference = item.getValue();
                    break;
                }
            }
            if (reference != null) {
                refundRequest.setReferences(ConvertTimApi2Ogone.convertReference(reference));
            }

            try {
                // prepareWait is called before setRunningRequest and eventRefund so that a
                // completion signalled as soon as the event fires is not missed by the wait below.
                synchronized (stateMachine) {
                    setFailTransactionType(transactionType);
                    runningTransactionType = transactionType;
                    stateMachine.setRequestFullInfo(pidInfo);
                    stateMachine.setRequestRefund(refundRequest);
                    synchronousRequest.prepareWait(RequestType.TRANSACTION);
                    setRunningRequest(RequestType.TRANSACTION);
                    stateMachine.eventRefund();
                }
            }
            catch (TimException e) {
                // The failure is reported to the listeners before it is rethrown, so the running
                // request is failed and the synchronous waiter is released.
                failRunningRequest(e);
                throw e;
            }
            catch (Exception e) {
                // Listeners receive SIXML_GENERAL_ERROR, while the caller receives the original
                // exception.
                failRunningRequest(new TimException(ResultCode.SIXML_GENERAL_ERROR));
                throw e;
            }
            // Waits outside the synchronized block so the HTTP worker can take the state machine's
            // monitor to deliver the response.
            synchronousRequest.waitForRequestCompleted();
            // An error delivered through the listener is rethrown to the caller in place of a
            // response.
            if (synchronousRequest.getLastException() != null) {
                throw synchronousRequest.getLastException();
            }
            logger.exiting(CLASS_NAME, "transaction");
            return synchronousRequest.getLastTransactionResponse();

        default:
            logger.log(Level.WARNING, "TransactionRequest: function type not allowed");
            throw new TimException(ResultCode.API_FUNCTION_DISALLOWED);
        }
    }

    @Override
    public void transactionAsync(TransactionType transactionType, Amount amount) throws TimException {
        TransactionRequest request = new TransactionRequest();
        request.setTransactionData(getTerminal().getTransactionData());
        request.setMerchantOptions(getTerminal().getMerchantOptions());
        request.setAmount(amount);
        transactionAsync(transactionType, request);
    }

    /**
     * Non-blocking refund with the same checks as the blocking form, except that a pending request
     * is reported through notifyTransactionCompleted instead of being thrown. A missing payment
     * ID, null transaction data or an unsupported type still throws.
     */
    @Override
    public void transactionAsync(TransactionType transactionType, TransactionRequest transaction) throws TimException {

        AdditionalInfoForRequest pidInfo;
        if (hasRunningRequest()) {
            notifyTransactionCompleted(new TimException(ResultCode.REQUEST_PENDING), null);
            return;
        }
        TransactionData transactionData = transaction.getTransactionData();
        if (transactionData == null) {
            throw new IllegalArgumentException("TransactionData is null");
        }
        Amount amount = transaction.getAmount();

        switch (transactionType) {
        case CREDIT:
            if (transactionData.getOmnichannelPaymentId() == null) {
                logger.log(Level.WARNING, "TransactionRequest: No payment ID available for an Ogone refund.");
                throw new TimException(ResultCode.API_FUNCTION_DISALLOWED);
            }

            pidInfo = new AdditionalInfoForRequest();
            pidInfo.setMerchantId(transactionData.getOmnichannelMerchantId());
            pidInfo.setPaymentId(transactionData.getOmnichannelPaymentId());
            
            Request_Refund refundRequest = new Request_Refund();
            refundRequest.setAmountOfMoney(ConvertTimApi2Ogone.convertAmount(amount));
            
            String reference = null;
            for (MerchantOption item : transaction.getMerchantOptions()) {
                if (item.getType() == MerchantOptionType.ADDITIONAL_MERCHANT_DATA) {
                    reference = item.getValue();
                    break;
                }
            }
            if (reference != null) {
                refundRequest.setReferences(ConvertTimApi2Ogone.convertReference(reference));
            }
            try {
                synchronized (stateMachine) {
                    setFailTransactionType(transactionType);
                    runningTransactionType = transactionType;
                    stateMachine.setRequestFullInfo(pidInfo);
                    stateMachine.setRequestRefund(refundRequest);
                    // No prepareWait here, because the result reaches the caller only through
                    // listener notifications.
                    setRunningRequest(RequestType.TRANSACTION);
                    stateMachine.eventRefund();
                }
            }
            catch (TimException e) {
                failRunningRequest(e);
                throw e;
            }
            catch (Exception e) {
                failRunningRequest(new TimException(ResultCode.SIXML_GENERAL_ERROR));
                throw e;
            }
            break;

        default:
            logger.log(Level.WARNING, "TransactionRequest: function type not allowed");
            throw new TimException(ResultCode.API_FUNCTION_DISALLOWED);
        }
    }

    /**
     * Serializes the message to JSON and logs it. A null message leaves the body null, so the
     * request is sent without one, which is how GET requests go out.
     */
    public void sendRequest(FunctionTypes functionType, OgoneMessage message, OgoneContainer pidInfoContainer) throws TimException, IOException, GeneralSecurityException, URISyntaxException {
        String requestString = null;

        if (message != null) {
            JsonWriter writer = new JsonWriter();
            requestString = writer.writeJson(message.toJsonNode());
            logger.info("Send request(" + functionType + "): " + requestString);
        }
        submitRequestAsync(functionType, requestString, pidInfoContainer);
    }

    /**
     * Builds the resource path and method from the function type. For merchant "M1" and payment
     * "P9", REFUND gives POST "M1/payments/P9/refund" and GETPAYMENT gives GET "M1/payments/P9".
     * The container must be an AdditionalInfoForRequest, or the cast throws ClassCastException.
     */
    private void submitRequestAsync(FunctionTypes requestType, String request, OgoneContainer containerInfo) throws TimException, IOException, GeneralSecurityException, URISyntaxException {

        AdditionalInfoForRequest pidInfo = (AdditionalInfoForRequest) containerInfo;

        String resourcePath;
        String requestMethod;
        switch (requestType) {
        case REFUND:
            resourcePath = String.format("%s/payments/%s/refund", pidInfo.getMerchantId(), pidInfo.getPaymentId());
            requestMethod = "POST";
            break;
        case GETPAYMENT:
            resourcePath = String.format("%s/payments/%s", pidInfo.getMerchantId(), pidInfo.getPaymentId());
            requestMethod = "GET";
            break;
        default:
            throw new IllegalArgumentException("Unknown Ogone function");
        }

        final RunnableHttpRequest runnableHttpRequest;
        // Only one request is tracked at a time. Any earlier request still queued or running is
        // cancelled so its answer is not reported, and this one takes its place.
        synchronized (this) {
            if (this.runnableHttpRequest != null) {
                this.runnableHttpRequest.cancel();
                this.runnableHttpRequest = null;
            }
            // The constructor computes the URL and signature on the calling thread, so signing or
            // URL errors reach the caller instead of the worker.
            runnableHttpRequest = new RunnableHttpRequest(resourcePath, requestMethod, request, pidInfo.getMerchantId());
            this.runnableHttpRequest = runnableHttpRequest;
        }
        scheduler.execute(runnableHttpRequest);
    }

    /**
     * One signed HTTP exchange. It is built on the caller's thread and run on the scheduler
     * thread.
     */
    private class RunnableHttpRequest implements Runnable {
        /**
         * Guarded by this object's monitor, which both cancel and run synchronize on.
         */
        private boolean cancelled = false;
        private final URL url;
        private final String requestMethod;
        private final String content;
        private final String contentType;
        /**
         * Captured once at construction and used both as the Date header and in the signed string,
         * so the two always match.
         */
        private final String dateTime = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));
        private HttpURLConnection connection = null;
        private final String metaInfo;
        private final String canonicalUrl;
        private final String encodedSignature;

        public RunnableHttpRequest(String resourcePath, String requestMethod, String requestContent, String internId) throws TimException, IOException, GeneralSecurityException, URISyntaxException {
            try {
                this.url = new URL(urlServer, resourcePath);
            } catch (MalformedURLException e) {
                throw new TimException(ResultCode.API_CONNECT_FAIL_TERMINAL);
            }
            this.requestMethod = requestMethod;
            this.content = requestContent;
            // GET requests send and sign an empty content type, which leaves an empty line in the
            // string to sign.
            this.contentType = requestMethod.equals("POST") ? "application/json" : "";

            // A JSON object with four members. The Base64 form of its UTF-8 text is sent as the
            // X-GCS-ServerMetaInfo header and also signed.
            JsonNode metaInfo = new JsonNode("");
            metaInfo.getChildren().add(new JsonNode("PlatformIdentifier", " " + "Java/"));
            metaInfo.getChildren().add(new JsonNode("APIIdentifier", "Worldline_TIMAPI/v2.10.0"));
            metaInfo.getChildren().add(new JsonNode("APICreator", "Worldline"));
            metaInfo.getChildren().add(new JsonNode("Integrator", internId));
            JsonWriter jsonWriter = new JsonWriter();
            this.metaInfo = new String(Base64.getEncoder().encode(jsonWriter.writeJson(metaInfo).getBytes(StandardCharsets.UTF_8)));

            // Set up a canonical URL to ensure the signature calculated locally
            // is identical to the one the server calculates
            this.canonicalUrl = new URI(null, null, null, url.getPort(), url.getPath(), url.getQuery(), url.getRef()).toString();

            // Calculate the signature

            // Collapse line breaks and the white space following them
            Pattern p = Pattern.compile("\r?\n[\\s-[\r\n]]*", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            
            // The string to sign has five lines, each ending in "\n": method, content type, date,
            // the lowercased header name "x-gcs-servermetainfo:" followed by its value, and the
            // canonical URL. The canonical URL is built with a null scheme and host, so it holds
            // only the path, query and fragment, for example "/v2/M1/payments/P9/refund".
            StringBuilder s = new StringBuilder();
            s.append(requestMethod).append("\n");
            s.append(contentType).append("\n");
            s.append(dateTime).append("\n");
            // Each match of the pattern is replaced by a single space and the result is trimmed
            // before it is signed. The header itself carries the value unchanged.
            s.append("X-GCS-ServerMetaInfo".toLowerCase()).append(":").append(p.matcher(this.metaInfo).replaceAll(" ").trim()).append("\n");
            s.append(canonicalUrl).append("\n");

            // A new Mac instance is created for each request because a Mac holds state between
            // init and doFinal.
            final Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(hmacSecretKey);
            
            // HMAC-SHA256 yields 32 bytes, which Base64 with padding turns into 44 characters.
            this.encodedSignature = new String(
                    Base64.getEncoder().encode(
                            mac.doFinal(s.toString().getBytes("UTF-8"))));
        }
        
        /**
         * Sets the flag and disconnects an open connection, which makes blocking I/O in run fail.
         */
        public synchronized void cancel() {
            this.cancelled = true;
            if (this.connection != null) {
                this.connection.disconnect();
            }
        }
        
        /**
         * The cancelled flag is checked before connecting, after the body is written and after the
         * response is read. A return at any of these points skips responseReceived.
         */
        @Override
        public void run() {
            synchronized (this) {
                if (this.cancelled) {
                    return;
                }
            }

            try {
                logger.info("URL: " + this.url);
                connection = (HttpURLConnection) url.openConnection();
                // The read timeout is two seconds longer than the timeout task's delay. A setting
                // of 30 gives a task delay of 30000 ms and a socket read timeout of 32000 ms.
                connection.setReadTimeout((getTerminal().getSettings().getOmnichannelHostTimeout() + 2) * 1000);
                connection.setRequestProperty("connection", "close");
                connection.setRequestProperty("Content-Type", contentType);
                connection.setRequestProperty("Accept", "application/json");
                connection.setRequestProperty("Date", this.dateTime);
                connection.setRequestProperty("X-GCS-ServerMetaInfo", this.metaInfo);
                // The header takes the form "GCS v1HMAC:" followed by the API key, a colon and the
                // Base64 signature.
                connection.setRequestProperty("Authorization", String.format("GCS v1HMAC:%s:%s", authCredentialsKey, this.encodedSignature));
                connection.setRequestMethod(this.requestMethod);
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                // A body is written only when there is content, which in practice means only for
                // POST requests built from a message.
                if (this.content != null) {
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(this.content.getBytes(StandardCharsets.UTF_8));
                    }

                    synchronized (this) {
                        if (this.cancelled) {
                            return;
                        }                            
                    }
                }

                logger.info("Response Code " + connection.getResponseCode());
                logger.info("Content length " + connection.getContentLength());

                ResultCode resultCode;
                final BufferedReader reader;

                resultCode = ResultCode.OK;

                // Only 2xx codes count as OK. Any other code reads the error stream and uses
                // SIXML_INVALID_REQUEST, so a 404 with a JSON body still forwards that body. If
                // the error stream is null, no data is forwarded.
                if (connection.getResponseCode() < 300 && connection.getResponseCode() >= 200) {
                    reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
                } else {
                    InputStream errorStream = connection.getErrorStream();
                    reader = errorStream != null ? new BufferedReader(new InputStreamReader(errorStream, StandardCharsets.UTF_8)) : null;
                    resultCode = ResultCode.SIXML_INVALID_REQUEST;
                }

                StringBuilder sb = new StringBuilder();
                String line;
                // Lines are joined without separators, which still leaves JSON text parseable.
                while (reader != null && (line = reader.readLine()) != null) {
                    sb.append(line);
                }
                if (reader != null) {
                    reader.close();
                }

                String message = sb.toString();

                logger.info("Ogone response: " + message);

                synchronized (this) {
                    if (this.cancelled) {
                        return;
                    }
                }

                // The reference is cleared before reporting, so the next submitRequestAsync does
                // not cancel a request that has already finished.
                synchronized (BackendOgone.this) {
                    runnableHttpRequest = null;
                }

                // With no reader, null is passed instead of empty bytes, so the state machine
                // receives a null message.
                responseReceived(resultCode, reader != null ? message.getBytes("UTF-8") : null);
            }
            catch (IOException e) {
                logger.log(Level.WARNING, "Failed sending request to server", e);
                synchronized (BackendOgone.this) {
                    runnableHttpRequest = null;
                }
                responseReceived(ResultCode.TIM_CONNECT_FAIL_PAYMENT_HOST, null);
            }
            finally {
                // Runs on every path, including the early returns taken when the request was
                // cancelled.
                if (connection != null) {
                    connection.disconnect();
                }
            }
       }
    }

    /**
     * Runs on the scheduler thread. It turns an HTTP result into exactly one state-machine event.
     */
    private void responseReceived(ResultCode resultCode, byte[] responseData) {

        String responseMessage = null;
        if (responseData != null) {
            responseMessage = new String(responseData, StandardCharsets.UTF_8);
        }
        logger.entering(CLASS_NAME, "responseReceived", new Object[] { resultCode, responseMessage });
        // Cancelled first so the timeout cannot fire after a response has arrived.
        cancelTaskTimeout();
        try {
            JsonNode jsonNodeResponse = null;

            if (responseMessage != null) {
                JsonReader reader = new JsonReader();
                jsonNodeResponse = reader.readJson(responseMessage);
            }
            
            synchronized (stateMachine) {
                // The parsed message, which is null when there was no body, is stored before the
                // event fires so the event handler can read it.
                stateMachine.setLastReceivedMessage(jsonNodeResponse);
                // A response with no running request is treated as invalid. Otherwise OK leads to
                // the request event and any other code to the error event.
                if (getRunningRequest() == null) {
                    stateMachine.eventResponseInvalid();
                } else if (resultCode == ResultCode.OK) {
                    stateMachine.eventResponseRequest();
                } else {
                    stateMachine.eventResponseError();
                }
            }
        }
        catch(Exception e) {
            // Malformed JSON, or an exception from the state machine, ends in the invalid-response
            // event. A TimException thrown by that event is dropped because this worker thread has
            // no caller to report to.
            logger.log(Level.WARNING, "Failed to parse received response", e);
            try {
                synchronized (stateMachine) {
                    stateMachine.eventResponseInvalid();
                }
            }
            catch(TimException e2) {
                // Don't do anything!
            }
        }
        logger.exiting(CLASS_NAME, "responseReceived");
    }

    /**
     * Runs on the shared timer thread once the host timeout elapses.
     */
    private class TaskTimeout extends TimerTask {
        @Override
        public void run() {
            BackendOgone.this.eventTimeout();
        }
    }

    private class TaskKeepAliveTimer extends TimerTask {
        @Override
        public void run() {
            BackendOgone.this.eventKeepAliveTimer();
        }
    }

    /**
     * Builds one layout for the cardholder receipt and one for the merchant receipt, each nine
     * lines long. The two differ only in which printable card-number field they show.
     */
    private void createReceiptFormatterTransaction() {
        CustomReceiptFormatter receiptFormatter = new CustomReceiptFormatter();
        {
            List<CustomReceiptFormatter.LineFormat> cardholderLineFormats = new ArrayList<>();
            {
                cardholderLineFormats.add(new CustomReceiptFormatter.LineFormat());
                {
                    List<CustomReceiptFormatter.TextElement> textElements = new ArrayList<>();
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TextType.TRANSACTION_TYPE, CustomReceiptFormatter.TextAlignment.LEFT));

                    cardholderLineFormats.add(new CustomReceiptFormatter.LineFormat(textElements));
                }
                {
                    List<CustomReceiptFormatter.TextElement> textElements = new ArrayList<>();
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TextType.FIELD_CARD_NUMBER_PRINTABLE_CARDHOLDER, CustomReceiptFormatter.TextAlignment.LEFT));

                    cardholderLineFormats.add(new CustomReceiptFormatter.LineFormat(textElements));
                }
                cardholderLineFormats.add(new CustomReceiptFormatter.LineFormat());
                {
                    List<CustomReceiptFormatter.TextElement> textElements = new ArrayList<>();
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TextType.FIELD_TIME_STAMP_DATE, CustomReceiptFormatter.TextAlignment.LEFT));
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TextType.FIELD_TIME_STAMP_TIME, CustomReceiptFormatter.TextAlignment.RIGHT));

                    cardholderLineFormats.add(new CustomReceiptFormatter.LineFormat(textElements));
                }
                {
                    // The "%s: " format prints the translated label followed by a colon, with the
                    // reference number right-aligned on the same line.
                    List<CustomReceiptFormatter.TextElement> textElements = new ArrayList<>();
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TranslatedText.TRX_REF_NO, "%s: ", CustomReceiptFormatter.TextAlignment.LEFT));
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TextType.FIELD_TRX_REF_NUM, CustomReceiptFormatter.TextAlignment.RIGHT));

                    cardholderLineFormats.add(new CustomReceiptFormatter.LineFormat(textElements));
                }
                {
                    List<CustomReceiptFormatter.TextElement> textElements = new ArrayList<>();
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TranslatedText.ORIGINAL_TRANS_REF, "%s: ", CustomReceiptFormatter.TextAlignment.LEFT));
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TextType.FIELD_ORIGINAL_TRANS_REF, CustomReceiptFormatter.TextAlignment.RIGHT));

                    cardholderLineFormats.add(new CustomReceiptFormatter.LineFormat(textElements));
                }
                cardholderLineFormats.add(new CustomReceiptFormatter.LineFormat());
                {
                    List<CustomReceiptFormatter.TextElement> textElements = new ArrayList<>();
                    // Prints the total label, a space, the currency, ":" and then the
                    // right-aligned amount, all on one line.
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TranslatedText.TOTAL_EFT, "%s ", CustomReceiptFormatter.TextAlignment.LEFT));
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TextType.FIELD_CURRENCY, CustomReceiptFormatter.TextAlignment.LEFT));
                    textElements.add(new CustomReceiptFormatter.TextElement(":", CustomReceiptFormatter.TextAlignment.LEFT));
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TextType.FIELD_AMOUNT, CustomReceiptFormatter.TextAlignment.RIGHT));

                    cardholderLineFormats.add(new CustomReceiptFormatter.LineFormat(textElements));
                }
            }
            receiptFormatter.setLineFormatsCardholder(cardholderLineFormats);

            List<CustomReceiptFormatter.LineFormat> merchantLineFormats = new ArrayList<>();
            {
                // Same sequence as the cardholder layout, but with the merchant's printable
                // card-number field.
                merchantLineFormats.add(new CustomReceiptFormatter.LineFormat());
                {
                    List<CustomReceiptFormatter.TextElement> textElements = new ArrayList<>();
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TextType.TRANSACTION_TYPE, CustomReceiptFormatter.TextAlignment.LEFT));

                    merchantLineFormats.add(new CustomReceiptFormatter.LineFormat(textElements));
                }
                {
                    List<CustomReceiptFormatter.TextElement> textElements = new ArrayList<>();
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TextType.FIELD_CARD_NUMBER_PRINTABLE_MERCHANT, CustomReceiptFormatter.TextAlignment.LEFT));

                    merchantLineFormats.add(new CustomReceiptFormatter.LineFormat(textElements));
                }
                merchantLineFormats.add(new CustomReceiptFormatter.LineFormat());
                {
                    List<CustomReceiptFormatter.TextElement> textElements = new ArrayList<>();
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TextType.FIELD_TIME_STAMP_DATE, CustomReceiptFormatter.TextAlignment.LEFT));
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TextType.FIELD_TIME_STAMP_TIME, CustomReceiptFormatter.TextAlignment.RIGHT));

                    merchantLineFormats.add(new CustomReceiptFormatter.LineFormat(textElements));
                }
                {
                    List<CustomReceiptFormatter.TextElement> textElements = new ArrayList<>();
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TranslatedText.TRX_REF_NO, "%s: ", CustomReceiptFormatter.TextAlignment.LEFT));
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TextType.FIELD_TRX_REF_NUM, CustomReceiptFormatter.TextAlignment.RIGHT));

                    merchantLineFormats.add(new CustomReceiptFormatter.LineFormat(textElements));
                }
                {
                    List<CustomReceiptFormatter.TextElement> textElements = new ArrayList<>();
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TranslatedText.ORIGINAL_TRANS_REF, "%s: ", CustomReceiptFormatter.TextAlignment.LEFT));
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TextType.FIELD_ORIGINAL_TRANS_REF, CustomReceiptFormatter.TextAlignment.RIGHT));

                    merchantLineFormats.add(new CustomReceiptFormatter.LineFormat(textElements));
                }
                merchantLineFormats.add(new CustomReceiptFormatter.LineFormat());
                {
                    List<CustomReceiptFormatter.TextElement> textElements = new ArrayList<>();
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TranslatedText.TOTAL_EFT, "%s ", CustomReceiptFormatter.TextAlignment.LEFT));
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TextType.FIELD_CURRENCY, CustomReceiptFormatter.TextAlignment.LEFT));
                    textElements.add(new CustomReceiptFormatter.TextElement(":", CustomReceiptFormatter.TextAlignment.LEFT));
                    textElements.add(new CustomReceiptFormatter.TextElement(CustomReceiptFormatter.TextType.FIELD_AMOUNT, CustomReceiptFormatter.TextAlignment.RIGHT));

                    merchantLineFormats.add(new CustomReceiptFormatter.LineFormat(textElements));
                }
            }
            receiptFormatter.setLineFormatsMerchant(merchantLineFormats);
        }
        receiptFormatterTransaction = receiptFormatter;
    }

    @Override
    public TimSavedState createSavedState() {
        // The saved-state name identifies this backend; the base class adds no content.
        TimSavedState state = new TimSavedState("backendOgone");
        // Fills the new state through updateSavedState, which only delegates to the base class.
        updateSavedState(state);
        return state;
    }

    @Override
    protected void updateSavedState(TimSavedState state) {
        super.updateSavedState(state);
    }

    public ReceiptFormatter getReceiptFormatterTransaction() {
        return receiptFormatterTransaction;
    }

    /**
     * Returns the type of the last started refund. Nothing in this class resets it when the
     * request ends.
     */
    public TransactionType getRunningTransactionType() {
        return runningTransactionType;
    }
    
    /**
     * Pairs a response text with a flag saying whether it is an error.
     */
    public static class OgoneResponseMessage {
        final public String data;
        final public boolean error;
        
        public OgoneResponseMessage(String data, boolean error) {
            this.data = data;
            this.error = error;
        }

        /**
         * Marks the text as a non-error result.
         */
        public OgoneResponseMessage(String resultText) {
            this.data = resultText;
            this.error = false;
        }
    }
    
    /**
     * Holds the refund response and the get-payment response. Either may be null until its setter
     * is called.
     */
    public static class OgoneTransaction {
        public Response_Refund responseRefund = null;
        public Response_GetPayment responseGetPayment = null;
        
        public void setResponseGetPayment(Response_GetPayment responseGetPayment) {
            this.responseGetPayment = responseGetPayment;
        }
        
        public void setResponseRefund(Response_Refund responseRefund) {
            this.responseRefund = responseRefund;
        }
    }
}
