/*
 * Picks the factory that builds the message object for a received SIXml root node. A static block
 * fills one map with two shapes of key: bare root element names for generic messages, and
 * element/FunctionGroup/Function paths for specific classes. createMessage first sends any
 * response with a non-OK ResultCode to a separate error factory. It then tries the full path, then
 * the bare element name, and returns null when both miss. The map is filled during class
 * initialisation and is only read after that.
 */
package com.velneria.timapi.protocol.sixml;

import java.util.HashMap;
import java.util.Map;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;
import com.velneria.timapi.protocol.constants.sixml.ResultCode;

/**
 * Turns a received root node into its message class, chosen by element name (sixml:Request,
 * sixml:Response or sixml:Notification), FunctionGroup and Function.
 */
public final class SixmlMessageFactories {
	/**
	 * One factory per message class; createMessage hands it the whole root node, so each class
	 * reads its own attributes and children from that node.
	 */
	public interface Factory {
		/**
		 * Receives the node whether the factory was found by full path or by fallback, so a
		 * generic factory can get any FunctionGroup and Function.
		 */
		SixmlMessage createMessage(XmlNode node);
	}

	/**
	 * Computed once during class initialisation and compared with the parsed ResultCode text; a
	 * response goes to the error factory only when the two numbers differ.
	 */
	private static final long RESULT_CODE_OK = ResultCode.convert(com.velneria.timapi.constants.ResultCode.OK);

	/**
	 * Kept outside the map because the error case is chosen by ResultCode, not by element and
	 * function, and it takes precedence over any registered response class.
	 */
	private static final Factory errorFactory = new Response_Error.Factory();
	/**
	 * Holds keys of two shapes: a bare element name such as sixml:Response, and a path such as
	 * sixml:Response/Admin/Login. Bare names contain no slash, so the two shapes never collide.
	 * Only the static block writes to this map, through put and the private register method.
	 */
	private static final Map<String, Factory> factories = new HashMap<>();

	static {
		// Generic messages, used when no specific class is registered for the function
		factories.put("sixml:Request", new Request.Factory());
		// Fallback for any sixml:Response with an OK or absent ResultCode whose FunctionGroup and
		// Function match no registered path. This includes a response with both attributes absent,
		// whose lookup key then reads sixml:Response/null/null.
		factories.put("sixml:Response", new Response.Factory());
		// Fallback for notifications; like the other two generic entries, it is reached only after
		// the full-path lookup misses.
		factories.put("sixml:Notification", new Notification.Factory());

		// Generated from the default FunctionGroup and Function of each message class
		register("Notification", "FinTransaction", "AmtAdjustment", new Notification_AmtAdjustment.Factory());
		// register prefixes sixml: to its kind, so the key built here is
		// sixml:Notification/FinTransaction/DeferredAuth. That is the same text createMessage
		// builds from the root name and the two attributes.
		register("Notification", "FinTransaction", "DeferredAuth", new Notification_DeferredAuth.Factory());
		// Keys include the kind, so one group/function pair may appear once per kind without
		// clashing; a repeat of the same triple would replace the earlier factory, since
		// HashMap.put overwrites.
		register("Notification", "NonFinTransaction", "Cancel", new Notification_Cancel.Factory());
		register("Notification", "NonFinTransaction", "HoldCommit", new Notification_HoldCommit.Factory());
		register("Notification", "NonFinTransaction", "ThirdPartyAppData", new Notification_ThirdPartyAppData.Factory());
		// The Remote group is registered for notifications with Screenshot only; a notification
		// with any other Remote function becomes a generic Notification.
		register("Notification", "Remote", "Screenshot", new Notification_Screenshot.Factory());
		register("Notification", "Status", "ChangeLanguage", new Notification_ChangeLanguage.Factory());
		register("Notification", "Status", "ConfigurationChanged", new Notification_ConfigurationChanged.Factory());
		register("Notification", "Status", "Error", new Notification_Error.Factory());
		register("Notification", "Status", "KeepAlive", new Notification_KeepAlive.Factory());
		register("Notification", "Status", "KeyPress", new Notification_KeyPress.Factory());
		// Notification, Request and Response each register Status/TerminalStatus, and their keys
		// differ only in the element name: sixml:Notification/Status/TerminalStatus,
		// sixml:Request/Status/TerminalStatus and sixml:Response/Status/TerminalStatus.
		register("Notification", "Status", "TerminalStatus", new Notification_TerminalStatus.Factory());
		register("Notification", "Status", "VasInfo", new Notification_VasInfo.Factory());
		register("Notification", "Status", "WakeUp", new Notification_WakeUp.Factory());
		// Request entries serve nodes whose root element is sixml:Request; a received
		// Admin/Activate request maps to sixml:Request/Admin/Activate and gets Request_Activate.
		register("Request", "Admin", "Activate", new Request_Activate.Factory());
		register("Request", "Admin", "ActivateServiceMenu", new Request_ActivateServiceMenu.Factory());
		register("Request", "Admin", "Balance", new Request_Balance.Factory());
		register("Request", "Admin", "ChangeSettings", new Request_ChangeSettings.Factory());
		register("Request", "Admin", "CloseDialogMode", new Request_CloseDialogMode.Factory());
		register("Request", "Admin", "CloseMaintenanceWindow", new Request_CloseMaintenanceWindow.Factory());
		register("Request", "Admin", "CloseReader", new Request_CloseReader.Factory());
		register("Request", "Admin", "CounterRequest", new Request_CounterRequest.Factory());
		register("Request", "Admin", "DccRates", new Request_DccRates.Factory());
		register("Request", "Admin", "Deactivate", new Request_Deactivate.Factory());
		register("Request", "Admin", "EjectCard", new Request_EjectCard.Factory());
		register("Request", "Admin", "Login", new Request_Login.Factory());
		register("Request", "Admin", "Logout", new Request_Logout.Factory());
		register("Request", "Admin", "MobileTopupIssuerInfo", new Request_MobileTopupIssuerInfo.Factory());
		register("Request", "Admin", "OpenDialogMode", new Request_OpenDialogMode.Factory());
		register("Request", "Admin", "OpenMaintenanceWindow", new Request_OpenMaintenanceWindow.Factory());
		register("Request", "Admin", "OpenReader", new Request_OpenReader.Factory());
		register("Request", "Admin", "Reboot", new Request_Reboot.Factory());
		register("Request", "Admin", "ReceiptRequest", new Request_ReceiptRequest.Factory());
		register("Request", "Admin", "Reconciliation", new Request_Reconciliation.Factory());
		register("Request", "Admin", "Reconfig", new Request_Reconfig.Factory());
		register("Request", "Admin", "SoftwareUpdate", new Request_SoftwareUpdate.Factory());
		// Matching is case-sensitive and exact: a FunctionGroup of dialog instead of Dialog misses
		// this key, and the node falls back to the generic Request factory.
		register("Request", "Dialog", "PrintOnTerminal", new Request_PrintOnTerminal.Factory());
		register("Request", "Dialog", "SendCardCommand", new Request_SendCardCommand.Factory());
		register("Request", "Dialog", "ShowDialog", new Request_ShowDialog.Factory());
		register("Request", "Dialog", "ShowSignatureCapture", new Request_ShowSignatureCapture.Factory());
		// A request with FunctionGroup FinTransaction and a Function not in this list, say Foo,
		// looks up sixml:Request/FinTransaction/Foo, finds nothing and becomes a generic Request.
		register("Request", "FinTransaction", "ActivateCard", new Request_ActivateCard.Factory());
		register("Request", "FinTransaction", "AuthorizeCredit", new Request_AuthorizeCredit.Factory());
		register("Request", "FinTransaction", "AuthorizeDeposit", new Request_AuthorizeDeposit.Factory());
		register("Request", "FinTransaction", "CashAdvance", new Request_CashAdvance.Factory());
		register("Request", "FinTransaction", "CollectPoints", new Request_CollectPoints.Factory());
		register("Request", "FinTransaction", "Combined", new Request_Combined.Factory());
		register("Request", "FinTransaction", "Commit", new Request_Commit.Factory());
		register("Request", "FinTransaction", "Credit", new Request_Credit.Factory());
		register("Request", "FinTransaction", "DebtRecovery", new Request_DebtRecovery.Factory());
		register("Request", "FinTransaction", "FinalizePurchase", new Request_FinalizePurchase.Factory());
		register("Request", "FinTransaction", "Funding", new Request_Funding.Factory());
		register("Request", "FinTransaction", "Giro", new Request_Giro.Factory());
		register("Request", "FinTransaction", "Load", new Request_Load.Factory());
		register("Request", "FinTransaction", "LoadVoucher", new Request_LoadVoucher.Factory());
		register("Request", "FinTransaction", "MobileTopupPurchase", new Request_MobileTopupPurchase.Factory());
		register("Request", "FinTransaction", "MobileTopupReversal", new Request_MobileTopupReversal.Factory());
		register("Request", "FinTransaction", "PreAuthorization", new Request_PreAuthorization.Factory());
		register("Request", "FinTransaction", "Purchase", new Request_Purchase.Factory());
		register("Request", "FinTransaction", "PurchaseForcedAcceptance", new Request_PurchaseForcedAcceptance.Factory());
		register("Request", "FinTransaction", "PurchaseMailOrdered", new Request_PurchaseMailOrdered.Factory());
		register("Request", "FinTransaction", "PurchasePhoneAuthorized", new Request_PurchasePhoneAuthorized.Factory());
		register("Request", "FinTransaction", "PurchasePhoneOrdered", new Request_PurchasePhoneOrdered.Factory());
		register("Request", "FinTransaction", "PurchaseReservation", new Request_PurchaseReservation.Factory());
		register("Request", "FinTransaction", "PurchaseReservationPhoneAuthorized", new Request_PurchaseReservationPhoneAuthorized.Factory());
		register("Request", "FinTransaction", "PurchaseWithCashback", new Request_PurchaseWithCashback.Factory());
		register("Request", "FinTransaction", "Refunding", new Request_Refunding.Factory());
		register("Request", "FinTransaction", "Reversal", new Request_Reversal.Factory());
		register("Request", "FinTransaction", "Rollback", new Request_Rollback.Factory());
		register("Request", "FinTransaction", "Unload", new Request_Unload.Factory());
		// The same Function name under another group is a separate key: Function Purchase with
		// FunctionGroup NonFinTransaction does not reach Request_Purchase, which is registered
		// only under FinTransaction.
		register("Request", "NonFinTransaction", "AccountVerification", new Request_AccountVerification.Factory());
		register("Request", "NonFinTransaction", "AdjustReservation", new Request_AdjustReservation.Factory());
		register("Request", "NonFinTransaction", "AgeCheck", new Request_AgeCheck.Factory());
		register("Request", "NonFinTransaction", "BalanceInquiry", new Request_BalanceInquiry.Factory());
		register("Request", "NonFinTransaction", "CancelReservation", new Request_CancelReservation.Factory());
		register("Request", "NonFinTransaction", "ClientIdentification", new Request_ClientIdentification.Factory());
		register("Request", "NonFinTransaction", "FinishCheckout", new Request_FinishCheckout.Factory());
		register("Request", "NonFinTransaction", "InitTransaction", new Request_InitTransaction.Factory());
		register("Request", "NonFinTransaction", "LoyaltyData", new Request_LoyaltyData.Factory());
		register("Request", "NonFinTransaction", "ProvideLoyaltyBasket", new Request_ProvideLoyaltyBasket.Factory());
		register("Request", "NonFinTransaction", "ProvideVasResult", new Request_ProvideVasResult.Factory());
		register("Request", "NonFinTransaction", "Reservation", new Request_Reservation.Factory());
		register("Request", "NonFinTransaction", "StartCheckout", new Request_StartCheckout.Factory());
		// Only the Remote/DeviceMaintenance pair is registered for requests in the Remote group;
		// any other Remote function falls back to the generic Request.
		register("Request", "Remote", "DeviceMaintenance", new Request_DeviceMaintenance.Factory());
		register("Request", "Status", "ApplicationInformation", new Request_ApplicationInformation.Factory());
		register("Request", "Status", "FeatureRequest", new Request_FeatureRequest.Factory());
		register("Request", "Status", "HardwareInformation", new Request_HardwareInformation.Factory());
		register("Request", "Status", "SystemInformation", new Request_SystemInformation.Factory());
		register("Request", "Status", "TerminalStatus", new Request_TerminalStatus.Factory());
		register("Request", "Status", "TransactionInfoRequest", new Request_TransactionInfoRequest.Factory());
		// Response entries are used only for responses that pass the ResultCode check; an Activate
		// response with a non-OK code never reaches Response_Activate and becomes Response_Error
		// instead.
		register("Response", "Admin", "Activate", new Response_Activate.Factory());
		register("Response", "Admin", "ActivateServiceMenu", new Response_ActivateServiceMenu.Factory());
		register("Response", "Admin", "Balance", new Response_Balance.Factory());
		register("Response", "Admin", "ChangeSettings", new Response_ChangeSettings.Factory());
		register("Response", "Admin", "CloseDialogMode", new Response_CloseDialogMode.Factory());
		register("Response", "Admin", "CloseMaintenanceWindow", new Response_CloseMaintenanceWindow.Factory());
		register("Response", "Admin", "CloseReader", new Response_CloseReader.Factory());
		register("Response", "Admin", "CounterRequest", new Response_CounterRequest.Factory());
		register("Response", "Admin", "DccRates", new Response_DccRates.Factory());
		register("Response", "Admin", "Deactivate", new Response_Deactivate.Factory());
		register("Response", "Admin", "EjectCard", new Response_EjectCard.Factory());
		register("Response", "Admin", "Login", new Response_Login.Factory());
		register("Response", "Admin", "Logout", new Response_Logout.Factory());
		register("Response", "Admin", "MobileTopupIssuerInfo", new Response_MobileTopupIssuerInfo.Factory());
		register("Response", "Admin", "OpenDialogMode", new Response_OpenDialogMode.Factory());
		register("Response", "Admin", "OpenMaintenanceWindow", new Response_OpenMaintenanceWindow.Factory());
		register("Response", "Admin", "OpenReader", new Response_OpenReader.Factory());
		register("Response", "Admin", "Reboot", new Response_Reboot.Factory());
		register("Response", "Admin", "ReceiptRequest", new Response_ReceiptRequest.Factory());
		register("Response", "Admin", "Reconciliation", new Response_Reconciliation.Factory());
		register("Response", "Admin", "Reconfig", new Response_Reconfig.Factory());
		register("Response", "Admin", "SoftwareUpdate", new Response_SoftwareUpdate.Factory());
		register("Response", "Dialog", "PrintOnTerminal", new Response_PrintOnTerminal.Factory());
		register("Response", "Dialog", "SendCardCommand", new Response_SendCardCommand.Factory());
		register("Response", "Dialog", "ShowDialog", new Response_ShowDialog.Factory());
		register("Response", "Dialog", "ShowSignatureCapture", new Response_ShowSignatureCapture.Factory());
		register("Response", "FinTransaction", "ActivateCard", new Response_ActivateCard.Factory());
		register("Response", "FinTransaction", "AuthorizeCredit", new Response_AuthorizeCredit.Factory());
		register("Response", "FinTransaction", "AuthorizeDeposit", new Response_AuthorizeDeposit.Factory());
		register("Response", "FinTransaction", "CashAdvance", new Response_CashAdvance.Factory());
		register("Response", "FinTransaction", "CollectPoints", new Response_CollectPoints.Factory());
		register("Response", "FinTransaction", "Combined", new Response_Combined.Factory());
		// A Commit response has the key sixml:Response/FinTransaction/Commit, which differs from
		// sixml:Request/FinTransaction/Commit only in the element name, so request and response
		// build different classes.
		register("Response", "FinTransaction", "Commit", new Response_Commit.Factory());
		register("Response", "FinTransaction", "Credit", new Response_Credit.Factory());
		register("Response", "FinTransaction", "DebtRecovery", new Response_DebtRecovery.Factory());
		register("Response", "FinTransaction", "FinalizePurchase", new Response_FinalizePurchase.Factory());
		register("Response", "FinTransaction", "Funding", new Response_Funding.Factory());
		register("Response", "FinTransaction", "Giro", new Response_Giro.Factory());
		register("Response", "FinTransaction", "Load", new Response_Load.Factory());
		register("Response", "FinTransaction", "LoadVoucher", new Response_LoadVoucher.Factory());
		register("Response", "FinTransaction", "MobileTopupPurchase", new Response_MobileTopupPurchase.Factory());
		register("Response", "FinTransaction", "MobileTopupReversal", new Response_MobileTopupReversal.Factory());
		register("Response", "FinTransaction", "PreAuthorization", new Response_PreAuthorization.Factory());
		register("Response", "FinTransaction", "Purchase", new Response_Purchase.Factory());
		register("Response", "FinTransaction", "PurchaseForcedAcceptance", new Response_PurchaseForcedAcceptance.Factory());
		register("Response", "FinTransaction", "PurchaseMailOrdered", new Response_PurchaseMailOrdered.Factory());
		register("Response", "FinTransaction", "PurchasePhoneAuthorized", new Response_PurchasePhoneAuthorized.Factory());
		register("Response", "FinTransaction", "PurchasePhoneOrdered", new Response_PurchasePhoneOrdered.Factory());
		register("Response", "FinTransaction", "PurchaseReservation", new Response_PurchaseReservation.Factory());
		register("Response", "FinTransaction", "PurchaseReservationPhoneAuthorized", new Response_PurchaseReservationPhoneAuthorized.Factory());
		register("Response", "FinTransaction", "PurchaseWithCashback", new Response_PurchaseWithCashback.Factory());
		register("Response", "FinTransaction", "Refunding", new Response_Refunding.Factory());
		register("Response", "FinTransaction", "Reversal", new Response_Reversal.Factory());
		register("Response", "FinTransaction", "Rollback", new Response_Rollback.Factory());
		register("Response", "FinTransaction", "Unload", new Response_Unload.Factory());
		register("Response", "NonFinTransaction", "AccountVerification", new Response_AccountVerification.Factory());
		register("Response", "NonFinTransaction", "AdjustReservation", new Response_AdjustReservation.Factory());
		register("Response", "NonFinTransaction", "AgeCheck", new Response_AgeCheck.Factory());
		register("Response", "NonFinTransaction", "BalanceInquiry", new Response_BalanceInquiry.Factory());
		register("Response", "NonFinTransaction", "CancelReservation", new Response_CancelReservation.Factory());
		register("Response", "NonFinTransaction", "ClientIdentification", new Response_ClientIdentification.Factory());
		register("Response", "NonFinTransaction", "FinishCheckout", new Response_FinishCheckout.Factory());
		register("Response", "NonFinTransaction", "InitTransaction", new Response_InitTransaction.Factory());
		register("Response", "NonFinTransaction", "LoyaltyData", new Response_LoyaltyData.Factory());
		register("Response", "NonFinTransaction", "ProvideLoyaltyBasket", new Response_ProvideLoyaltyBasket.Factory());
		register("Response", "NonFinTransaction", "ProvideVasResult", new Response_ProvideVasResult.Factory());
		register("Response", "NonFinTransaction", "Reservation", new Response_Reservation.Factory());
		register("Response", "NonFinTransaction", "StartCheckout", new Response_StartCheckout.Factory());
		register("Response", "Remote", "DeviceMaintenance", new Response_DeviceMaintenance.Factory());
		register("Response", "Status", "ApplicationInformation", new Response_ApplicationInformation.Factory());
		register("Response", "Status", "FeatureRequest", new Response_FeatureRequest.Factory());
		register("Response", "Status", "HardwareInformation", new Response_HardwareInformation.Factory());
		register("Response", "Status", "SystemInformation", new Response_SystemInformation.Factory());
		register("Response", "Status", "TerminalStatus", new Response_TerminalStatus.Factory());
		// Last entry of the static block; once the block finishes, createMessage only reads the
		// map.
		register("Response", "Status", "TransactionInfoRequest", new Response_TransactionInfoRequest.Factory());
	}

	/**
	 * The class has only static members, and the private constructor keeps it from being
	 * instantiated.
	 */
	private SixmlMessageFactories() {
	}

	/**
	 * Builds the key as sixml:kind/functionGroup/function; for example, Request, Admin and Login
	 * give sixml:Request/Admin/Login, which must equal what createMessage builds from the received
	 * node.
	 */
	private static void register(String kind, String functionGroup, String function, Factory factory) {
		factories.put("sixml:" + kind + "/" + functionGroup + "/" + function, factory);
	}

	/**
	 * Creates the message for a received root node. A response whose ResultCode is not OK becomes a
	 * Response_Error; an empty ResultCode counts as OK (0), as the message classes read it. An
	 * unknown function gives the generic message of that kind, an unknown root element gives null.
	 * Non-numeric ResultCode text throws NumberFormatException.
	 */
	public static SixmlMessage createMessage(XmlNode node) {
		// Read once; ResultCode, FunctionGroup and Function all come from this map, and a missing
		// attribute reads as null.
		final Map<String, String> attributes = node.getAttributes();
		// Null when the attribute is absent; both null and empty text skip the error branch, so
		// such a response is handled as OK.
		final String resultCode = attributes.get("ResultCode");
		// Short-circuit order matters: parseLong runs only for sixml:Response nodes with non-empty
		// text, so requests and notifications never parse ResultCode. Text such as 12 parses to 12
		// and goes to the error factory unless it equals RESULT_CODE_OK. Text with a trailing
		// blank, such as "12 ", throws.
		if (node.getName().equals("sixml:Response") && resultCode != null && !resultCode.isEmpty()
				&& Long.parseLong(resultCode) != RESULT_CODE_OK) {
			// Returns before the path lookup, so even a response with a registered class is built
			// as Response_Error when its code is not OK.
			return errorFactory.createMessage(node);
		}
		// For a sixml:Response node with FunctionGroup Admin and Function Login, the key is
		// sixml:Response/Admin/Login, which yields the factory for Response_Login. Absent
		// attributes put the text null into the key, which matches no registered path.
		Factory factory = factories.get(node.getName() + "/" + attributes.get("FunctionGroup") + "/" + attributes.get("Function"));
		if (factory == null) {
			// Generic fallback by element name only; for example, sixml:Request/Admin/Unknown
			// falls back to the sixml:Request entry.
			factory = factories.get(node.getName());
		}
		// Null only when the root element is none of sixml:Request, sixml:Response and
		// sixml:Notification; in that case the caller receives null rather than an exception.
		return factory != null ? factory.createMessage(node) : null;
	}
}
