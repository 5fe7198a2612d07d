package com.velneria.timapi.protocol.constants.sixml;

public final class BrandBarBrand {
	private BrandBarBrand() {
	}

	/**
	 * The protocol value of a brand is its constant name, e.g. AMEX gives "AMEX".
	 */
	public static String convert(final com.velneria.timapi.constants.BrandBarBrand brandBarBrand) {
		return brandBarBrand.name();
	}
}
