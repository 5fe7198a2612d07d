/*
 * Immutable pairing of one list type with its map of information strings, both stored as given.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.VasInfoListType;
import com.velneria.timapi.constants.VasInfoType;

import java.util.Map;

/**
 * Value added services information of one list type, keyed by information type.
 */
public class VasInformationList {
	private final VasInfoListType vasInfoListType;
	/**
	 * Not copied, so getVasInformation returns the caller's map, and a change made on either side
	 * shows on the other.
	 */
	private final Map<VasInfoType, String> vasInformation;

	public VasInformationList(VasInfoListType vasInfoListType, Map<VasInfoType, String> vasInformation) {
		this.vasInfoListType = vasInfoListType;
		this.vasInformation = vasInformation;
	}

	public VasInfoListType getVasInfoListType() {
		return vasInfoListType;
	}

	public Map<VasInfoType, String> getVasInformation() {
		return vasInformation;
	}
}
