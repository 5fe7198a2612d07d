/*
 * Checks that Amount keeps a decimal value as an integer count of the currency's minor units, with
 * that currency's exponent. 12.34 EUR is 1234 at exponent 2, 1234.0 JPY is 1234 at exponent 0, and
 * 1.5 KWD is 1500, so three decimal places. Changing the currency keeps the count and takes the
 * new exponent, so 1234 EUR cents become 1234.0 JPY.
 */
package com.velneria.timapi;

import static org.junit.Assert.assertEquals;

import com.velneria.timapi.constants.Currency;

import org.junit.Test;

public class AmountTest {
	@Test
	public void decimalAmountIsStoredInMinorUnitsOfTheCurrency() {
		Amount eur = new Amount(12.34, Currency.EUR);
		assertEquals(1234, eur.getAmount());
		assertEquals(2, eur.getExponent());

		Amount jpy = new Amount(1234.0, Currency.JPY);
		assertEquals(1234, jpy.getAmount());
		assertEquals(0, jpy.getExponent());

		Amount kwd = new Amount(1.5, Currency.KWD);
		assertEquals(1500, kwd.getAmount());
		assertEquals(1.5, kwd.getDecimalValue(), 0);
	}

	@Test
	public void changingTheCurrencyTakesItsExponentAndKeepsTheMinorUnits() {
		Amount amount = new Amount(1234L, Currency.EUR);
		amount.setCurrency(Currency.JPY);
		assertEquals(1234, amount.getAmount());
		assertEquals(1234.0, amount.getDecimalValue(), 0);
	}
}
