package com.velneria.timapi.protocol;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * This class represents date information containing year, month, day, hour,
 * minute and second. The month is 0-based as in Calendar.
 * 
 */
public class TimeDate {
	/**
	 * This is the shared pivot date for storing/retrieving TimeDate objects
	 * as strings with two digit years.
	 */
	protected final static Date sharedPivotDate = createSharedPivotDate();
	
	private final int year;   // E.g. 2013 - not zero based!
	private final int month;  // Calendar.JANUARY == 0, ...
	private final int day;    // Calendar.DAY_OF_MONTH: 1, 2, 3, ...
	private final int hour;   // Calendar.HOUR_OF_DAY: 0, 1, ..., 23
	private final int minute; // Calendar.MINUTE
	private final int second; // Calendar.SECOND
	
	/**
	 * This creates a timedate object with date set to now.
	 */
	public TimeDate() {
		// Fields are read from a calendar in the default time zone and locale.
		this(Calendar.getInstance());
	}
	
	/**
	 * The constructor uses the passed parameters as date and time.
	 * 
	 * @param year (e.g. 2013)
	 * @param month (JANUARY == 0, DECEMBER == 11 as in Calendar.*)
	 * @param day (day of month 1,2,3,...)
	 * @param hour (hour of day)
	 * @param minute (minute of hour)
	 * @param second (second of minute)
	 */
	public TimeDate(final int year, final int month, final int day, final int hour, final int minute, final int second) {
		this.year = year;
		this.month = month;  // Calendar.JANUARY == 0, DECEMBER == 11
		this.day = day;      // Calendar.DAY_OF_MONTH: 1, 2, 3, ...
		this.hour = hour;    // Calendar.HOUR_OF_DAY: 0, 1, ..., 23
		this.minute = minute;
		this.second = second;
	}

	/**
	 * The constructor takes the year, month, ..., only from the passed calendar.
	 * 
	 * @param calendar
	 */
	public TimeDate(final Calendar calendar) {
		this.year = calendar.get(Calendar.YEAR);
		this.month = calendar.get(Calendar.MONTH);                   // JANUARY == 0, DECEMBER == 11
		this.day = calendar.get(Calendar.DAY_OF_MONTH);              // 1, 2, 3, ...
		this.hour = calendar.get(Calendar.HOUR_OF_DAY);              // 0, 1, ..., 23
		this.minute = calendar.get(Calendar.MINUTE);                 // 0, 1, ..., 59
		this.second = calendar.get(Calendar.SECOND);                 // 0, 1, ..., 59
	}
	
	/**
	 * This parses and uses the passed values as date/time information.
	 * 
	 * @param format (see SimpleDateFormat for the specification)
	 * @param value string in the specified format
	 * @exception IllegalArgumentException if the string is not in the specified format
	 */
	public TimeDate(final String format, final String value) {
		// setTime below replaces every field, so pattern fields missing from the input keep
		// SimpleDateFormat's defaults. For example, format "HHmmss" yields a 1970-01-01 date.
		final Calendar calendar = Calendar.getInstance();
		
		try {
			SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
			// Two-digit years resolve into the hundred years starting at the pivot. For example,
			// "010150" with "ddMMyy" gives 1950, and "010149" gives 2049.
			df.set2DigitYearStart(sharedPivotDate);
			Date date = df.parse(value);
			calendar.setTime(date);
		} catch (ParseException e) {
			// The parser is lenient and may stop before the end of the text. So "32012013" rolls
			// over to 1 February, and trailing characters are not rejected.
			throw new IllegalArgumentException("string does not match format");
		}

		this.year = calendar.get(Calendar.YEAR);
		this.month = calendar.get(Calendar.MONTH);
		this.day = calendar.get(Calendar.DAY_OF_MONTH);
		this.hour = calendar.get(Calendar.HOUR_OF_DAY);
		this.minute = calendar.get(Calendar.MINUTE);
		this.second = calendar.get(Calendar.SECOND);
	}
	
	/**
	 * Create a Calendar object from this date and time.
	 * @return
	 */
	public Calendar toCalendar() {

		// The calendar starts at now, and only the six fields are overwritten. The millisecond
		// therefore comes from the current time, and out-of-range fields roll over.
		final Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, second);

		return calendar;
	}
	
	/**
	 * This creates a date formatted as specified in format.
	 * See SimpleDateFormat for a specification.
	 * 
	 * @param format
	 * @return
	 */
	public String format(final String format) {
		SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
		df.set2DigitYearStart(sharedPivotDate);
		return df.format(toCalendar().getTime());
	}
	
	/**
	 * This returns the date time in a TIM API regular format: ddmmyyyy hhmmss
	 * 
	 * @return string with date formatted as ddmmyyyy hhmmss
	 */
	public String toStringRegular() {
		// For example, 5 March 2013 14:07:09 gives "05032013 140709".
		return format("ddMMyyyy HHmmss");
	}
	
	/**
	 * This returns the date in a format as used by the TIM API spec for receipts: ddmmyyyy
	 * 
	 * @return string with date formatted as ddmmyyyy
	 */
	public String toStringReceiptDate() {
		// For example, 5 March 2013 gives "05032013".
		return format("ddMMyyyy");
	}
	
	/**
	 * This returns the time in a format as used by the TIM API spec for receipts: hhmmss
	 * 
	 * @return string with time formatted as hhmmss
	 */
	public String toStringReceiptTime() {
		// For example, 14:07:09 gives "140709".
		return format("HHmmss");
	}
	
	@Override
	public String toString() {
		return toStringRegular();
	}

	/**
	 * Built once at class load, in the default time zone. The millisecond field is not reset, so
	 * it carries the load time's millisecond.
	 */
	private static Date createSharedPivotDate() {
		final Calendar calendar = Calendar.getInstance();

		calendar.set(Calendar.YEAR, 1949);
		calendar.set(Calendar.MONTH, Calendar.DECEMBER);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);

		return calendar.getTime();
	}

	public int getDay() {
		return day;
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}

	public int getMonth() {
		return month;
	}

	public int getSecond() {
		return second;
	}

	public int getYear() {
		return year;
	}
}
