/*
 * Turns SIXml protocol objects into the library's own data objects with static methods that call
 * one another: a purchase response is built from its amount, transaction information, card data
 * and print data, and a balance response from print data and counters. Optional elements that are
 * absent give null objects, zero numbers, false flags or empty lists. Print data always passes
 * through Convenience.processPrintReceipts with the terminal, so every receipt a response carries
 * is handled the same way.
 */
package com.velneria.timapi.statemachine.sixml;

import com.velneria.timapi.Amount;
import com.velneria.timapi.BalanceResponse;
import com.velneria.timapi.CardData;
import com.velneria.timapi.Convenience;
import com.velneria.timapi.Counter;
import com.velneria.timapi.Counters;
import com.velneria.timapi.HardwareInformationResponse;
import com.velneria.timapi.PrintData;
import com.velneria.timapi.Receipt;
import com.velneria.timapi.ReceiptItems;
import com.velneria.timapi.Terminal;
import com.velneria.timapi.TerminalStatus;
import com.velneria.timapi.TimException;
import com.velneria.timapi.Total;
import com.velneria.timapi.TransactionInformation;
import com.velneria.timapi.TransactionResponse;
import com.velneria.timapi.constants.ConnectionStatus;
import com.velneria.timapi.constants.CounterType;
import com.velneria.timapi.constants.Currency;
import com.velneria.timapi.constants.ResultCode;
import com.velneria.timapi.constants.TransactionType;
import com.velneria.timapi.protocol.constants.sixml.CardReaderStatus;
import com.velneria.timapi.protocol.constants.sixml.Cvm;
import com.velneria.timapi.protocol.constants.sixml.ManagementStatus;
import com.velneria.timapi.protocol.constants.sixml.PosEntryMode;
import com.velneria.timapi.protocol.constants.sixml.Recipient;
import com.velneria.timapi.protocol.constants.sixml.SleepModeStatus;
import com.velneria.timapi.protocol.constants.sixml.TransactionStatus;
import com.velneria.timapi.protocol.sixml.DisplayLine;
import com.velneria.timapi.protocol.sixml.Notification_TerminalStatus;
import com.velneria.timapi.protocol.sixml.Response_Balance;
import com.velneria.timapi.protocol.sixml.Response_Error;
import com.velneria.timapi.protocol.sixml.Response_HardwareInformation;
import com.velneria.timapi.protocol.sixml.Response_Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Converts the SIXml responses and notifications into the TimApi data objects. Counterpart of
 * ConvertTimApi2SIXml. Elements the terminal left out become null.
 */
public final class ConvertSIXml2TimApi {

	/**
	 * The private constructor keeps the class from being instantiated; only the static methods are
	 * meant to be used.
	 */
	@SuppressWarnings("unused")
	private ConvertSIXml2TimApi() {
	}

	/**
	 * Uses the exponent sent by the terminal when there is one; otherwise the two-argument Amount
	 * constructor decides it from the currency.
	 */
	public static Amount convertAmount(final com.velneria.timapi.protocol.sixml.Amount src) {
		if (src == null) {
			return null;
		}
		final Currency currency = Currency.withCode(src.getCurrency());
		return src.getExponent() != null
				? new Amount(src.getValue(), currency, src.getExponent().intValue())
				: new Amount(src.getValue(), currency);
	}

	/**
	 * Receipts keep the terminal's order. Receipt items are not taken over.
	 */
	public static PrintData convertPrintData(final Terminal terminal, final com.velneria.timapi.protocol.sixml.PrintData src) {
		if (src == null) {
			return null;
		}
		final List<Receipt> receipts = new ArrayList<>();
		// The list is built in the order getReceipt returns, and each recipient is mapped to the
		// library's recipient constant.
		for (com.velneria.timapi.protocol.sixml.Receipt receipt : src.getReceipt()) {
			receipts.add(new Receipt(Recipient.convert(receipt.getRecipient()), receipt.getValue()));
		}
		// The result is whatever processPrintReceipts returns for the assembled print data, with
		// an empty receipt item list.
		return Convenience.processPrintReceipts(terminal, new PrintData(receipts, new ArrayList<ReceiptItems>()));
	}

	public static CardData convertCardData(final com.velneria.timapi.protocol.sixml.CardData src) {
		if (src == null) {
			return null;
		}
		// Fields with no SIXml counterpart get null, 0 or a fresh empty list or map; the entry
		// mode stays null when the terminal sent none.
		return new CardData(src.getPosEntryMode() != null ? PosEntryMode.convert(src.getPosEntryMode()) : null,
				src.getAid(), src.getAcc(), src.getCardNumber(), src.getCardNumberPrintable(),
				src.getCardNumberPrintableCardholder(), null, 0, null, src.getBrandName(), src.getTenderName(),
				new ArrayList<>(), new HashMap<>(), src.getCardRef(), null, src.getLanguage(), null, null,
				src.getUid(), null, null, src.getCardType(), src.getCardholder(), null, src.getEmvPar(),
				src.getTokenPan(), null);
	}

	public static TransactionInformation convertTransactionInformation(final com.velneria.timapi.protocol.sixml.TransactionInformation src) {
		if (src == null) {
			return null;
		}
		// Missing acquirer and person ids become 0 through valueOrZero, and a missing NGV flag
		// becomes false, so only these fields never stay null.
		return new TransactionInformation(src.getPosEntryMode() != null ? PosEntryMode.convert(src.getPosEntryMode()) : null,
				Cvm.convert(src.getCvm()), null, src.getAuthCode(), null, src.getTransRef(), src.getTransSeq(),
				valueOrZero(src.getAcqId()), src.getTrmTransRef(), src.getAcqTransRef(), src.getEcrSeqCounter(), null,
				src.getCardholder(), src.getClientIdentifier(), src.getAccountNumber(), valueOrZero(src.getPersonOid()),
				src.getCardId(), Boolean.TRUE.equals(src.getNGVUsedFlag()), src.getOmnichannelPaymentId(),
				src.getSchemeTrxId(), src.getAgeCheckResult());
	}

	/**
	 * src must not be null because its getters are called directly; the transaction type comes
	 * from the caller, since the response does not carry it.
	 */
	public static TransactionResponse convertTransactionResponse(final Terminal terminal, final TransactionType type,
			final Response_Purchase src) {
		return new TransactionResponse(type, convertAmount(src.getAmount()), null, null, null, src.getDccDisclaimer(),
				convertTransactionInformation(src.getTransactionInformation()), src.getDisclaimer(),
				convertCardData(src.getCardData()), convertPrintData(terminal, src.getPrintData()), null, null, null,
				null, null);
	}

	public static HardwareInformationResponse convertHardwareInformation(final Response_HardwareInformation src) {
		// The battery level is null when the terminal reported no battery information.
		return new HardwareInformationResponse(src.getBatteryInformation() != null ? src.getBatteryInformation().getBatteryLevel() : null);
	}

	public static BalanceResponse convertBalance(final Terminal terminal, final Response_Balance src) {
		// The exception list always starts empty; the terminal's answer fills only print data and
		// counters.
		return new BalanceResponse(convertPrintData(terminal, src.getPrintData()), convertCounters(src.getCounters()),
				new ArrayList<TimException>());
	}

	public static Counters convertCounters(final com.velneria.timapi.protocol.sixml.Counters src) {
		if (src == null) {
			return null;
		}
		final List<Counter> counters = new ArrayList<>();
		for (com.velneria.timapi.protocol.sixml.Counter counter : src.getCounter()) {
			final List<Total> totals = new ArrayList<>();
			for (com.velneria.timapi.protocol.sixml.Total total : counter.getTotal()) {
				final Currency currency = Currency.withCode(total.getCurrency());
				// Without an exponent the currency's default applies, so a total with no exponent
				// in a currency whose exponent is 2 uses 2; missing counts and sums become 0, and
				// the count is narrowed to int.
				totals.add(new Total(currency, total.getExponent() != null ? total.getExponent().intValue() : currency.exponent,
						(int) valueOrZero(total.getCount()), valueOrZero(total.getAmountSum()),
						valueOrZero(total.getAmountSumOther()), valueOrZero(total.getAmountSumTip())));
			}
			counters.add(new Counter(counter.getBrandName(), null, null, valueOrZero(counter.getAcqId()),
					(int) valueOrZero(counter.getCount()), (int) valueOrZero(counter.getCountDcc()),
					(int) valueOrZero(counter.getCountForeign()), totals));
		}
		// The counter type string is turned into the constant of the same name; with no type it
		// stays null.
		final CounterType counterType = src.getCounterType() != null ? CounterType.valueOf(src.getCounterType()) : null;
		// Balance counters take the period sequence counter and every other type, including a null
		// type, takes the active one; for example a BALANCE answer without PeriodSeqCounter yields
		// 0.
		return new Counters(counterType, (int) valueOrZero(counterType == CounterType.BALANCE ? src.getPeriodSeqCounter() : src.getActSeqCounter()), counters);
	}

	/**
	 * The connection status is the library's own; the terminal reports the rest.
	 */
	public static TerminalStatus convertTerminalStatus(final Notification_TerminalStatus src, final ConnectionStatus connectionStatus) {
		// Stays an empty list, not null, when the terminal sent no display content.
		final List<String> displayContent = new ArrayList<>();
		if (src.getDisplayContent() != null) {
			for (DisplayLine line : src.getDisplayContent().getDisplayLine()) {
				displayContent.add(line.getValue());
			}
		}
		// Status elements left out stay null, and the receipt and update flags become false unless
		// the terminal sent true.
		return new TerminalStatus(displayContent, connectionStatus,
				src.getManagementStatus() != null ? ManagementStatus.convert(src.getManagementStatus()) : null,
				src.getCardReaderStatus() != null ? CardReaderStatus.convert(src.getCardReaderStatus()) : null,
				src.getTransactionStatus() != null ? TransactionStatus.convert(src.getTransactionStatus()) : null,
				src.getSleepModeStatus() != null ? SleepModeStatus.convert(src.getSleepModeStatus()) : null,
				Boolean.TRUE.equals(src.getReceiptInformation()), convertCardData(src.getCardData()),
				Boolean.TRUE.equals(src.getSwUpdateAvailable()), null);
	}

	/**
	 * A result code the library does not know becomes SIXML_GENERAL_ERROR.
	 */
	public static TimException convertException(final Terminal terminal, final Response_Error src) {
		// A missing result code and a code the converter maps to null both end up as the general
		// error below.
		ResultCode resultCode = src.getResultCode() != null
				? com.velneria.timapi.protocol.constants.sixml.ResultCode.convert(src.getResultCode()) : null;
		if (resultCode == null) {
			resultCode = ResultCode.SIXML_GENERAL_ERROR;
		}
		return new TimException(resultCode, src.getErrorMessage(), null, null, new HashMap<String, String>(),
				convertPrintData(terminal, src.getPrintData()), null);
	}

	/**
	 * Null becomes 0; other numbers are taken with longValue, which drops any fraction.
	 */
	private static long valueOrZero(final Number value) {
		return value != null ? value.longValue() : 0L;
	}
}
