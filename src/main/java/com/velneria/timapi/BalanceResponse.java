/*
 * Holds print data, counters and a list of partial exceptions, all final and read through getters.
 */
package com.velneria.timapi;

import java.util.Collections;
import java.util.List;

public class BalanceResponse {

	private final PrintData printData;

	private final Counters counters;

	private final List<TimException> partialExceptions;

	public BalanceResponse(PrintData printData, Counters counters, List<TimException> partialExceptions) {
		this.printData = printData;
		this.counters = counters;
		// Wraps the list in an unmodifiable view, so callers cannot change it, though later
		// changes to the passed list still show through; a null list stays null.
		this.partialExceptions = partialExceptions != null ? Collections.unmodifiableList(partialExceptions) : null;
	}

	@Override
	public String toString() {
	  StringBuilder sb = new StringBuilder();
	  sb.append(this.getClass().getCanonicalName() + "(");
	  sb.append("printData=" + printData);
	  sb.append(" " + "counters=" + counters);
	  sb.append(" " + "partialExceptions=" + partialExceptions);
	  sb.append(")");
	  return sb.toString();
	}

	public Counters getCounters() {
		return counters;
	}

	public List<TimException> getPartialExceptions() {
		return partialExceptions;
	}

	public PrintData getPrintData() {
		return printData;
	}
}
