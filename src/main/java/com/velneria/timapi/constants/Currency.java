package com.velneria.timapi.constants;

/**
 * ISO 4217 currencies with the number of their minor-unit digits.
 */
public enum Currency {
	AED(2),
	AUD(2),
	BGN(2),
	BHD(3),
	BRL(2),
	CAD(2),
	CHF(2),
	CLP(0),
	CNY(2),
	CZK(2),
	DKK(2),
	EUR(2),
	GBP(2),
	HKD(2),
	HUF(2),
	ILS(2),
	INR(2),
	ISK(0),
	JOD(3),
	JPY(0),
	KRW(0),
	KWD(3),
	MXN(2),
	NOK(2),
	NZD(2),
	OMR(3),
	PLN(2),
	RON(2),
	RSD(2),
	SAR(2),
	SEK(2),
	SGD(2),
	THB(2),
	TND(3),
	TRY(2),
	USD(2),
	ZAR(2);

	/** ISO 4217 alphabetic code, e.g. "EUR". */
	public final String code;
	/** Minor-unit digits, e.g. 2 for EUR (1 EUR = 100 cents). */
	public final int exponent;

	Currency(int exponent) {
		this.code = name();
		this.exponent = exponent;
	}

	/**
	 * Returns the currency with the given ISO 4217 code, or null if the code is unknown.
	 */
	public static Currency withCode(String code) {
		for (Currency currency : values()) {
			if (currency.code.equals(code)) {
				return currency;
			}
		}
		return null;
	}
}
