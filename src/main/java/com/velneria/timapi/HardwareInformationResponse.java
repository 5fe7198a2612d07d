package com.velneria.timapi;

/**
 * Answer to a hardware information request.
 */
public class HardwareInformationResponse {
	private final Long batteryLevel;

	public HardwareInformationResponse(Long batteryLevel) {
		this.batteryLevel = batteryLevel;
	}

	/**
	 * Battery charge in percent, or null if the terminal has no battery or did not report it.
	 */
	public Long getBatteryLevel() {
		return batteryLevel;
	}
}
