package com.velneria.timapi;

import com.velneria.timapi.constants.ThirdPartyAppId;

/**
 * Pairs a third party app id with its raw data bytes.
 */
public class ThirdPartyAppPayload {

	private final ThirdPartyAppId thirdPartyAppId;
	private final byte[] data;
	
	/**
	 * Constructor for third party app payload
	 * @param thirdPartyAppId The third party app id
	 * @param data The third party app data bytes
	 */
	public ThirdPartyAppPayload(ThirdPartyAppId thirdPartyAppId, byte[] data) {
		
		this.thirdPartyAppId = thirdPartyAppId;
		// The array is stored by reference, so later writes through the caller's array or
		// getData() show up here.
		this.data = data;
	}	
	
	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		buff.append(getClass().getCanonicalName()).append("(");
		buff.append("thirdPartyAppId=").append(thirdPartyAppId);
		buff.append(" data=").append(data);
		buff.append(")");
		return buff.toString();
	}


	/**
	 * Returns the third party app data bytes
	 * @return The third party app data bytes
	 */
	public byte[] getData() {
		return data;
	}

	/**
	 * Returns the third partyAppId
	 * @return The third party app id
	 */
	public ThirdPartyAppId getThirdPartyAppId() {
		return thirdPartyAppId;
	}
}
