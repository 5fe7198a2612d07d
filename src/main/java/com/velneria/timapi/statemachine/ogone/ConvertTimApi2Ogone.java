package com.velneria.timapi.statemachine.ogone;

import com.velneria.timapi.Amount;
import com.velneria.timapi.protocol.ogone.AmountOfMoney;
import com.velneria.timapi.protocol.ogone.References;

import java.math.BigDecimal;

/**
 * Static conversion helpers from TimApi data objects to Ogone ones. Counterpart of
 * ConvertOgone2TimApi.
 */
public final class ConvertTimApi2Ogone {

	private ConvertTimApi2Ogone() {
	}

	/**
	 * The host counts in hundredths, as ConvertOgone2TimApi reads them back: 12.34 EUR gives 1234.
	 */
	public static AmountOfMoney convertAmount(Amount amount) {
		AmountOfMoney aom = new AmountOfMoney();
		aom.setAmount(BigDecimal.valueOf(amount.getAmount(), amount.getExponent()).movePointRight(2).longValue());
		aom.setCurrencyCode(amount.getCurrency().code);
		return aom;
	}

	public static References convertReference(String merchantReference) {
		References references = new References();
		references.setMerchantReference(merchantReference);
		return references;
	}
}
