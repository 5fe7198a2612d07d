package com.velneria.timapi.comm;

import com.velneria.timapi.Terminal;
import com.velneria.timapi.TerminalSettingsImmutable;
import com.velneria.timapi.constants.ResultCode;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * ConnectionMode.INTENT: talking to a terminal app through intents. No app serving this mode is
 * known to this build, so every connect fails.
 */
public class IntentCommEndpoint implements CommEndpoint {

	public static final String CLASS_NAME = "com.velneria.timapi.comm.IntentCommEndpoint";
	private static final Logger logger = Logger.getLogger(IntentCommEndpoint.class.getCanonicalName());

	private final CommListener listener;

	public IntentCommEndpoint(final Terminal terminal, final TerminalSettingsImmutable settings, final CommListener listener) {
		this.listener = listener;
	}

	@Override
	public void connect(final boolean forceReconnect) {
		logger.info("No app handles the intent connection");
		// Reported from another thread, as every endpoint reports its outcome.
		new Thread(() -> listener.connectionFailed(ResultCode.API_CONNECT_FAIL_TERMINAL), CLASS_NAME).start();
	}

	@Override
	public void disconnect() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void sendMessage(final int command, final byte[] message) throws IOException {
		throw new IOException("Not connected");
	}
}
