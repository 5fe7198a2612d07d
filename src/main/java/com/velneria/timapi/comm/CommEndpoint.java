package com.velneria.timapi.comm;

import java.io.IOException;

/**
 * Transport to the terminal. connect returns at once; its outcome reaches the CommListener.
 */
public interface CommEndpoint {

	void connect(boolean forceReconnect) throws IOException;

	void disconnect();

	void dispose();

	/**
	 * Sends one message (prefix byte and XML text). command is the message's SequenceNumber.
	 */
	void sendMessage(int command, byte[] message) throws IOException;
}
