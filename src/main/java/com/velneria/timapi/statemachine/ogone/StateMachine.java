/*
 * Drives the refund flow of the Ogone backend by implementing the action callbacks of
 * AbstractContext. Callers store the refund request and additional info through the setters, and
 * the send actions pass them to BackendOgone. Each received JSON answer is stored with
 * setLastReceivedMessage before a process action parses it into storedTransaction. A GetPayment
 * answer that fails still lets the refund go on, only without card data. The final notify action
 * builds the receipt and TransactionResponse from the parsed answers, while error actions map host
 * and transport failures to TimException codes through failRunningRequest.
 */
package com.velneria.timapi.statemachine.ogone;

import com.velneria.timapi.NativeError;
import com.velneria.timapi.PrintData;
import com.velneria.timapi.ReceiptItems;
import com.velneria.timapi.Terminal;
import com.velneria.timapi.TimException;
import com.velneria.timapi.TimeDate;
import com.velneria.timapi.TransactionResponse;
import com.velneria.timapi.backends.BackendOgone;
import com.velneria.timapi.constants.ReceiptType;
import com.velneria.timapi.constants.ResultCode;
import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.JsonWriter;
import com.velneria.timapi.protocol.constants.ogone.FunctionTypes;
import com.velneria.timapi.protocol.ogone.AdditionalInfoForRequest;
import com.velneria.timapi.protocol.ogone.Errors;
import com.velneria.timapi.protocol.ogone.Request_Refund;
import com.velneria.timapi.protocol.ogone.Response_Error_Refund;
import com.velneria.timapi.protocol.ogone.Response_GetPayment;
import com.velneria.timapi.protocol.ogone.Response_Refund;
import com.velneria.timapi.statemachine.ogone.states.ErrorState;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds per-transaction state between action calls, so the fields below are shared by every action
 * and must be set in the order the flow expects.
 */
public class StateMachine extends AbstractContext {
	
	/**
	 * Sends requests, reports success or failure of the running request, formats receipts and arms
	 * or cancels the task timeout; never null after construction.
	 */
	private BackendOgone backend;
	
	private Request_Refund requestRefund = null;
	/**
	 * Needed by both send actions and by actionNotifyTransactionCompleted, which reads its payment
	 * id; actionClearStoredData does not reset it.
	 */
	private AdditionalInfoForRequest requestAdditionalInfo = null;
	
	/**
	 * Collects the parsed refund and GetPayment answers; actionClearStoredData swaps in a fresh
	 * empty instance.
	 */
	private BackendOgone.OgoneTransaction storedTransaction = new BackendOgone.OgoneTransaction();
	
	/**
	 * A null value here is read by actionProcessResponseError as no answer from the host.
	 */
	private JsonNode lastReceivedMessage = null;

	public static final String CLASS_NAME = StateMachine.class.getName();
	
	/**
	 * Rejects a null backend. The logger name is the terminal's logger name plus this package name
	 * with its first Terminal.LOGGER_NAME.length() characters cut off, so the package name must be
	 * at least that long or substring throws.
	 */
	public StateMachine(BackendOgone backend){
		if (backend == null) {
			throw new IllegalArgumentException("backend is null");
		}
		
		this.backend = backend;
				
		logger = Logger.getLogger(backend.getTerminal().getLoggerName()
				+ getClass().getPackage().getName()
						.substring(Terminal.LOGGER_NAME.length()));
		logger.entering(CLASS_NAME, "<constructor>");
		logger.exiting(CLASS_NAME, "<constructor>");
	}
	
	/**
	 * Only logs; no resources are released.
	 */
	public void dispose() {
		logger.entering(CLASS_NAME, "dispose");

		logger.exiting(CLASS_NAME, "dispose");
	}
	
	@Override
	public void actionRefund() throws Exception {
		logger.entering(CLASS_NAME, "actionRefund");

		// The refund sends both the request body and the additional info.
		backend.sendRequest(FunctionTypes.REFUND, requestRefund, requestAdditionalInfo);
		
		logger.exiting(CLASS_NAME, "actionRefund");
	}
	
	@Override
	public void actionGetPayment() throws Exception {
		logger.entering(CLASS_NAME, "actionGetPayment");
		
		// GetPayment sends no body; the request is identified only by the additional info.
		backend.sendRequest(FunctionTypes.GETPAYMENT, null, requestAdditionalInfo);
		
		logger.exiting(CLASS_NAME, "actionGetPayment");
	}
	
	@Override
	public void actionProcessResponseRefund() throws Exception {
		logger.entering(CLASS_NAME, "actionProcessResponseRefund");
		
		// A parse failure fails the running request with API_INVALID_ANSWER and then rethrows, so
		// the caller also sees the exception.
		try {
			storedTransaction.responseRefund = new Response_Refund(lastReceivedMessage);
		} catch (Exception e) {
			backend.failRunningRequest(new TimException(ResultCode.API_INVALID_ANSWER));
			logger.log(Level.WARNING, "actionProcessResponseRefund: exception", e);
			throw e;
		}
        logger.exiting(CLASS_NAME, "actionProcessResponseRefund");
	}
	
	@Override
	public void actionProcessResponseGetpayment() throws Exception {
		logger.entering(CLASS_NAME, "actionProcessResponseRefund");
		
		try {
			// Same handling as the refund parse: API_INVALID_ANSWER, then rethrow.
			storedTransaction.setResponseGetPayment(new Response_GetPayment(lastReceivedMessage));
		} catch (Exception e) {
			backend.failRunningRequest(new TimException(ResultCode.API_INVALID_ANSWER));
			logger.log(Level.WARNING, "actionProcessResponseRefund: exception", e);
			throw e;
		}
        logger.exiting(CLASS_NAME, "actionProcessResponseRefund");
	}
	
	@Override
	public void actionClearStoredData() throws Exception {
		requestRefund = null;
		storedTransaction = new BackendOgone.OgoneTransaction();
		lastReceivedMessage = null;
	}
	
	@Override
	public void actionNotifyTransactionCompleted() throws Exception {
		ReceiptType type = null;
		logger.entering(CLASS_NAME, "actionNotifyTransactionCompleted");
		
		
		// Purchase-like types map to a PURCHASE receipt, CANCEL_RESERVATION to REVERSAL and CREDIT
		// to CREDIT; any other type leaves the receipt type null.
		switch (backend.getRunningTransactionType()) {
			case FINALIZE_PURCHASE:
			case PRE_AUTHORIZATION:
			case PURCHASE_RESERVATION:
			case PURCHASE:
			case RESERVATION:
				type = ReceiptType.PURCHASE;
				break;
			case CANCEL_RESERVATION:
				type = ReceiptType.REVERSAL;
				break;
			case CREDIT:
				type = ReceiptType.CREDIT;
				break;
			default:
				break;
			
		}

		ReceiptItems receiptItems = null;
		// A null GetPayment answer, which actionProcessResponseErrorGetpayment sets, gives a
		// receipt without card data. Both branches read responseRefund and requestAdditionalInfo,
		// so the refund answer must already be parsed and the additional info set.
		if(storedTransaction.responseGetPayment == null){
			receiptItems = ConvertOgone2TimApi.createReceiptItems(type, 
					null, 
					storedTransaction.responseRefund.getRefundOutput().getAmountOfMoney(),
					storedTransaction.responseRefund.getId(),
					requestAdditionalInfo.getPaymentId(), 
					new TimeDate());	
		}else{
		    receiptItems = ConvertOgone2TimApi.createReceiptItems(type, 
					storedTransaction.responseGetPayment.getPaymentOutput().getCardPaymentMethodSpecificOutput().getCard(), 
					storedTransaction.responseRefund.getRefundOutput().getAmountOfMoney(),
					storedTransaction.responseRefund.getId(),
					requestAdditionalInfo.getPaymentId(), 
					new TimeDate());	
		}
		// The formatted receipt goes into PrintData with an empty second list.
		PrintData printData = new PrintData(backend.getReceiptFormatterTransaction().formatReceipt(backend.getTerminal(), receiptItems), new ArrayList<>());
		// The amount and transaction id come from the refund answer; the card data comes from the
		// whole stored transaction, and the other fields stay null.
		TransactionResponse transactionResponse = new TransactionResponse(backend.getRunningTransactionType(), 
				ConvertOgone2TimApi.convertAmount(storedTransaction.responseRefund.getRefundOutput().getAmountOfMoney()),
				null, 
				null, 
				null, 
				null, 
				ConvertOgone2TimApi.createTransactionInformation(null, storedTransaction.responseRefund.getId()) , 
				null, 
				ConvertOgone2TimApi.convertCardData(storedTransaction), 
				printData, 
				null, 
				null, 
				null, 
				null, 
				null); 
		backend.notifyTransactionCompleted(null, transactionResponse);
		logger.exiting(CLASS_NAME, "actionNotifyTransactionCompleted");
	}

	@Override
	public void actionErrorWrongState() throws Exception {
		// Always throws, whatever the state.
		throw new IllegalStateException("not implemented");
	}
	
	@Override
	public void actionErrorRequestInProgress() throws Exception {
		// A second request while one is running fails with REQUEST_PENDING.
		backend.failRunningRequest(new TimException(ResultCode.REQUEST_PENDING));
	}

	@Override
	public void actionErrorRequestFailed() throws Exception {
		logger.entering(CLASS_NAME, "actionErrorInvalidResponse");
		
		// A failed request is reported as TIM_COMMUNICATION_FAILURE, the same code a timeout uses.
		backend.failRunningRequest(new TimException(ResultCode.TIM_COMMUNICATION_FAILURE));

		logger.exiting(CLASS_NAME, "actionErrorInvalidResponse");
	}

	@Override
	public void actionProcessResponseError()
			throws Exception {
		logger.entering(CLASS_NAME, "actionProcessResponseError");

		// No stored answer means the host was not reached or returned nothing usable, which gives
		// TIM_CONNECT_FAIL_PAYMENT_HOST.
		if (lastReceivedMessage == null) {
			backend.failRunningRequest(new TimException(ResultCode.TIM_CONNECT_FAIL_PAYMENT_HOST, 
					"Failed to connect to Omnichannel host or invalid answer", 
					null, null, new HashMap<String, String>(), null, null));
			return;
		}

		Response_Error_Refund response = null;
		try {
			// Unlike the other parse failures, this one clears the stored message and returns
			// instead of rethrowing.
			response = new Response_Error_Refund(lastReceivedMessage);
		} catch (Exception e) {

			backend.failRunningRequest(new TimException(ResultCode.API_INVALID_ANSWER,
					"Wrong format for the answer from the host", 
					null,null,new HashMap<String, String>(),null,null));
			lastReceivedMessage = null;
			return;
		}

		// These defaults hold for any error id or code/status pair not matched below. The final
		// TimException carries the raw JSON and the numeric code in a NativeError tagged "Ogone".
		ResultCode resultCode = ResultCode.DECLINED_GENERIC;
		String errorMessage = "Unknown error";
		// Only the first error entry is examined.
		Errors error = response.getErrors().get(0);
		// Determine the resultCode & message
		int errorCode = 0;
		try {
			// A code that is not an integer fails the request with API_INVALID_ANSWER and rethrows
			// the NumberFormatException.
			errorCode = Integer.parseInt(error.getCode());
		} catch (Exception e) {
			backend.failRunningRequest(new TimException(ResultCode.API_INVALID_ANSWER));
			logger.log(Level.WARNING, "actionProcessResponseError: exception", e);
			throw e;
		}
		// A specific result needs both the code and the HTTP status to match. For example,
		// UNKNOWN_PAYMENT_ID with code 1002 and status 404 gives SIXML_UNKNOWN_REFERENCE_NUMBER,
		// but with status 400 it falls back to DECLINED_GENERIC with "Unknown error".
		switch (error.getId()) {
		case "INVALID_VALUE":
			if (errorCode == 1099 && error.getHttpStatusCode().longValue() == HttpURLConnection.HTTP_BAD_REQUEST) {
				resultCode = ResultCode.DECLINED_TRX_INVALID;
				errorMessage = "Omnichannel transaction declined - invalid value";
			} else {
				resultCode = ResultCode.DECLINED_GENERIC;
			}
			break;
		case "ACTION_NOT_ALLOWED_ON_TRANSACTION":
			if (errorCode == 1020 && error.getHttpStatusCode().longValue() == HttpURLConnection.HTTP_BAD_REQUEST) {
				resultCode = ResultCode.ACTION_NOT_ALLOWED_ON_THE_TRANSACTION;
				errorMessage = "Action not allowed on the Omnichannel transaction";
			} else {
				resultCode = ResultCode.DECLINED_GENERIC;
			}
			break;
		case "UNKNOWN_PAYMENT_ID":
			if (errorCode == 1002 && error.getHttpStatusCode().longValue() == HttpURLConnection.HTTP_NOT_FOUND) {
				resultCode = ResultCode.SIXML_UNKNOWN_REFERENCE_NUMBER;
				errorMessage = "Unknown Omnichannel payment id";
			} else {
				resultCode = ResultCode.DECLINED_GENERIC;
			}
			break;
		case "ACCESS_TO_MERCHANT_NOT_ALLOWED":
			if (errorCode == 9007 && error.getHttpStatusCode().longValue() == HttpURLConnection.HTTP_FORBIDDEN) {
				resultCode = ResultCode.DECLINED_INVALID_MERCHANT;
				errorMessage = "Access to merchant on Omnichannel host not allowed - Verify credentials and merchant-id";
			} else {
				resultCode = ResultCode.DECLINED_GENERIC;
			}
			break;
		default:
			resultCode = ResultCode.DECLINED_GENERIC;
			break;
		}

		// Fail the running request
		backend.failRunningRequest(new TimException(resultCode, errorMessage, new NativeError(
				new JsonWriter().writeJson(lastReceivedMessage),"Ogone", errorCode), 
				null, new HashMap<String, String>(), null, null));

		logger.exiting(CLASS_NAME, "actionProcessResponseError");
	}
	@Override
	public void actionProcessResponseInvalid() {
		logger.entering(CLASS_NAME, "actionProcessResponseInvalid");

		backend.failRunningRequest(new TimException(ResultCode.DECLINED_GENERIC, 
				"Unknown error from Omnichannel host", 
				null, null, new HashMap<String, String>(), null, null));

		logger.exiting(CLASS_NAME, "actionProcessResponseInvalid");
	}
	
	@Override
	public void actionProcessResponseErrorGetpayment()
			throws Exception {
		logger.entering(CLASS_NAME, "actionProcessResponseErrorGetpayment");
		
		// A failed GetPayment is not fatal. The stored GetPayment answer is cleared and
		// eventRefundWithoutGetPayment moves the flow on, so the notify action later takes its
		// no-card branch.
		logger.log(Level.WARNING, "The Get payment request failed, the refund is done without additional informations");
		storedTransaction.setResponseGetPayment(null);
		eventRefundWithoutGetPayment();

		logger.exiting(CLASS_NAME, "actionProcessResponseErrorGetpayment");
	}
	
	@Override
	public void actionErrorTimeout() throws Exception {
		logger.entering(CLASS_NAME, "actionErrorTimeout");

		backend.failRunningRequest(new TimException(ResultCode.TIM_COMMUNICATION_FAILURE));

		logger.exiting(CLASS_NAME, "actionErrorTimeout");
	}
	
	@Override
	public void actionArmTimeoutRequest() throws Exception {
		logger.entering(CLASS_NAME, "actionArmTimeoutRequest");
		
		// The backend arms the task timer; when it fires, eventTaskTimeout is the expected entry
		// point.
		backend.armTaskTimeout();
		
		logger.exiting(CLASS_NAME, "actionArmTimeoutRequest");
	}
	
	@Override
	public void actionCancelTimeout() throws Exception {
		logger.entering(CLASS_NAME, "actionCancelTimeout");

		// Cancelling the timer keeps a late timeout from disturbing a finished request.
		backend.cancelTaskTimeout();

		logger.exiting(CLASS_NAME, "actionCancelTimeout");
	}
	
	@Override
	public Terminal getTerminal() {
		return backend.getTerminal();
	}
	
	/**
	 * Wraps eventTimeout so that an exception from the timeout transition is logged and forces
	 * ErrorState instead of reaching the timer thread.
	 */
	public void eventTaskTimeout() {
		logger.entering(CLASS_NAME, "eventTaskTimeout");
		
		try {
			eventTimeout();
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception while running TaskTimer", e);
			setState(new ErrorState(this));
		}
		
		logger.exiting(CLASS_NAME, "eventTaskTimeout");
	}
	
	public JsonNode getLastReceivedMessage() {
		return lastReceivedMessage;
	}

	public Request_Refund getRequestRefund() {
		return requestRefund;
	}

	/**
	 * Must be called with each answer before the matching process action, since those actions
	 * parse only this field.
	 */
	public void setLastReceivedMessage(JsonNode jsonNode) {
		this.lastReceivedMessage = jsonNode;
	}
	
	/**
	 * Sets the additional info that both sends and the receipt's payment id depend on.
	 */
	public void setRequestFullInfo(AdditionalInfoForRequest requestAdditionalInfo) {
		this.requestAdditionalInfo = requestAdditionalInfo;
	}
	
	/**
	 * Sets the body that actionRefund sends.
	 */
	public void setRequestRefund(Request_Refund requestRefund) {
		this.requestRefund = requestRefund;
	}
}
