package com.velneria.timapi.backends;

import com.velneria.timapi.BalanceResponse;
import com.velneria.timapi.Counter;
import com.velneria.timapi.Counters;
import com.velneria.timapi.PrintData;
import com.velneria.timapi.Receipt;
import com.velneria.timapi.ReceiptItems;
import com.velneria.timapi.TimException;
import com.velneria.timapi.constants.CounterType;

import java.util.ArrayList;
import java.util.List;

/**
 * This class collects partial BalanceRequest from different backends. Backend
 * status responses (BalanceResponse) must be forwarded to this class via
 * addResponse() and all exceptions via addException(). After all expected balance
 * responses are collected, the class can be asked for the aggregated response via
 * createResponse().
 * 
 *
 */
public class CollectBalanceResponses {
	/**
	 * Responses and exceptions both add to this count, so a backend that failed still counts as
	 * answered. The caller compares it with the number of backends asked to know when collecting
	 * is done.
	 */
	private int collectedCount = 0;
	private final List<Receipt> receipts 			= new ArrayList<Receipt>();
	private final List<ReceiptItems> receiptItems 	= new ArrayList<ReceiptItems>();
	private final List<Counter> counters 			= new ArrayList<Counter>();
	private final List<TimException> partialExceptions 	= new ArrayList<TimException>();
	
	public CollectBalanceResponses() {
	}
	
	/**
	 * A response without print data or counters still counts as collected. Only the parts that are
	 * present are appended.
	 */
	public void addResponse(BalanceResponse response) {
		PrintData printData = response.getPrintData();
		if (printData != null) {
			receipts.addAll(printData.getReceipts());
			receiptItems.addAll(printData.getReceiptItems());
		}
		Counters counters = response.getCounters();
		if (counters != null) {
			this.counters.addAll(counters.getCounters());
		}
		collectedCount++;
	}
	
	public void addException(TimException e) {
		partialExceptions.add(e);
		collectedCount++;
	}
	
	/**
	 * Creates a BalanceResponse with the collected amounts. Note, that if the backend
	 * did not behave well, the sum of all collected results may be incorrect,
	 * but it is still the best result that TIM API can do and - hopefully - the
	 * backend should have send an error report, so you see in the partial exceptions
	 * that it went wrong.
	 * @param type The type which is used for the partial counter.
	 * @param id The id which is used for the partial counter.
	 * @return BalanceResponse The created Balance Response.
	 */
	public BalanceResponse createResponse(CounterType type, int id) {
		// Every partial counter from every backend ends up under the single type and id given
		// here. Exceptions are carried along so the caller can see which parts failed.
		return new BalanceResponse(new PrintData(receipts, receiptItems), new Counters(type, id, counters), partialExceptions);
	}
	
	public int getCollectedCount() {
		return collectedCount;
	}
	
	/**
	 * These getters return the live lists, so changes made by a caller show up in a later
	 * createResponse.
	 */
	public List<Counter> getCounters() {
		return counters;
	}
	
	public List<TimException> getPartialExceptions() {
		return partialExceptions;
	}
	
	public List<ReceiptItems> getReceiptItems() {
		return receiptItems;
	}
	
	public List<Receipt> getReceipts() {
		return receipts;
	}
}
