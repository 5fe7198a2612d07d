/*
 * Adapts the terminal's PCL connector to the comm endpoint contract. The constructor fetches the
 * connector from the terminal, connect registers this endpoint and its reply listener with it
 * before opening the link, and disconnect and dispose close the link and unregister. Connecting,
 * disconnecting and sending are synchronized on the instance, so they never overlap.
 */
package com.velneria.timapi.comm;

import com.velneria.timapi.PclConnector;
import com.velneria.timapi.Terminal;
import com.velneria.timapi.TerminalAndroid;
import com.velneria.timapi.TerminalSettingsImmutable;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

/**
 * Comm endpoint forwarding the communication to the PCL connector of the terminal.
 */
public class PclCommEndpoint implements CommEndpoint {

	public static final String CLASS_NAME = "com.velneria.timapi.comm.PclCommEndpoint";
	private static final Logger logger = Logger.getLogger(PclCommEndpoint.class.getCanonicalName());

	private final CommListener	listener;
	/** Actual PCL connection object. */
	private final PclConnector	pclConnector;

	/**
	 * Construct PCL comm endpoint.
	 *
	 * @param terminal            Link back to Terminal.
	 * @param settings            Configuration settings.
	 * @param listener            Reply listener.
	 */
	public PclCommEndpoint(final Terminal terminal, final TerminalSettingsImmutable settings, final CommListener listener) {
		logger.entering(CLASS_NAME, "<constructor>");

		this.listener = listener;

		try {
			// The terminal must be a TerminalAndroid or the cast throws; an IOException from
			// fetching the connector is rethrown unchecked, so construction fails rather than
			// leaving the final field unset.
			pclConnector = ((TerminalAndroid) terminal).getPclConnector();
		} catch (IOException e) {
			e.printStackTrace();
			throw new IllegalStateException(e.toString());
		}
		logger.exiting(CLASS_NAME, "<constructor>");
	}

	@Override
	public void dispose() {
		logger.entering(CLASS_NAME, "dispose");

		pclConnector.clearEndpoint();
		disconnect();

		logger.exiting(CLASS_NAME, "dispose");
	}
	
	@Override
	public synchronized void connect(final boolean forceReconnect) throws IOException {
		logger.entering(CLASS_NAME, "connect");

		// Registering first means the connector already holds this endpoint and listener when
		// connect runs.
		pclConnector.setEndpoint(this, listener);
		pclConnector.connect(forceReconnect);

		logger.exiting(CLASS_NAME, "connect");
	}

	@Override
	public synchronized void disconnect() {
		logger.entering(CLASS_NAME, "disconnect");

		pclConnector.disconnect();
		pclConnector.clearEndpoint();

		logger.exiting(CLASS_NAME, "disconnect");
	}

	@Override
	public synchronized void sendMessage(int command, final byte[] requestBytes) throws IOException {
		// Logging skips the first request byte and decodes the rest as UTF-8, so requestBytes must
		// hold at least one byte; an empty array throws here, before anything is sent.
		logger.entering(CLASS_NAME, "sendMessage", new String(requestBytes, 1, requestBytes.length - 1, StandardCharsets.UTF_8));

		pclConnector.sendMessage(command, requestBytes);

		logger.exiting(CLASS_NAME, "sendMessage");
	}
}
