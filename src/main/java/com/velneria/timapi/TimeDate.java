package com.velneria.timapi;

import com.velneria.timapi.internal.TimSavedState;

/**
 * Date and time as year, month (0-based as in Calendar), day, hour, minute and second.
 */
public class TimeDate extends com.velneria.timapi.protocol.TimeDate {
	public TimeDate() {
		super();
	}

	/**
	 * Throws IllegalArgumentException if value does not match the SimpleDateFormat pattern.
	 */
	public TimeDate(String format, String value) {
		super(format, value);
	}

	/**
	 * Keys must match createSavedState.
	 */
	public TimeDate(TimSavedState saved) {
		super(saved.getInteger("year"), saved.getInteger("month"), saved.getInteger("day"),
				saved.getInteger("hour"), saved.getInteger("minute"), saved.getInteger("second"));
	}

	public TimSavedState createSavedState(String name) {
		TimSavedState saved = new TimSavedState(name);
		saved.addInteger("year", getYear());
		saved.addInteger("month", getMonth());
		saved.addInteger("day", getDay());
		saved.addInteger("hour", getHour());
		saved.addInteger("minute", getMinute());
		saved.addInteger("second", getSecond());
		return saved;
	}
}
