package com.velneria.timapi.constants;

/**
 * Dialog functions a terminal can support.
 */
public enum DialogFunctions {
	PRINT_ON_TERMINAL,
	SEND_CARD_COMMAND,
	SHOW_DIALOG,
	SHOW_SIGNATURE_CAPTURE
}
