package com.velneria.timapi.constants;

/**
 * Sleep state of the terminal.
 */
public enum SleepModeStatus {
	AWAKE,
	ASLEEP
}
