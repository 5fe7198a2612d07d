package com.velneria.timapi.constants;

/**
 * Whether a card is in the reader.
 */
public enum CardReaderStatus {
	NO_CARD,
	CARD_INSERTED
}
