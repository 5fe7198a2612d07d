package com.velneria.timapi.comm;

import com.velneria.timapi.Terminal;
import com.velneria.timapi.TerminalSettingsImmutable;
import com.velneria.timapi.constants.ResultCode;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * TCP client to settings' connectionIPString and connectionIPPort. Every message travels as one
 * frame: its length (4 bytes, big-endian), then its bytes.
 */
public class SocketCommEndpoint implements CommEndpoint {

	public static final String CLASS_NAME = "com.velneria.timapi.comm.SocketCommEndpoint";
	private static final Logger logger = Logger.getLogger(SocketCommEndpoint.class.getCanonicalName());

	/** First byte of every message, before its UTF-8 XML text. */
	public static final byte MESSAGE_PREFIX = 0x01;

	protected final TerminalSettingsImmutable settings;
	private final CommListener listener;
	/** The connection open or being opened, null if none. */
	private Socket socket;

	public SocketCommEndpoint(final Terminal terminal, final TerminalSettingsImmutable settings, final CommListener listener) {
		this.settings = settings;
		this.listener = listener;
	}

	@Override
	public void dispose() {
		disconnect();
	}

	/**
	 * Opens the connection on a thread of its own. Without forceReconnect a connection that is
	 * open or being opened is kept as it is.
	 */
	@Override
	public synchronized void connect(final boolean forceReconnect) throws IOException {
		logger.entering(CLASS_NAME, "connect", forceReconnect);
		if (socket != null) {
			if (!forceReconnect) {
				logger.exiting(CLASS_NAME, "connect");
				return;
			}
			disconnect();
		}
		final Socket connection = new Socket();
		socket = connection;
		final Thread thread = new Thread(() -> run(connection), CLASS_NAME);
		thread.setDaemon(true);
		thread.start();
		logger.exiting(CLASS_NAME, "connect");
	}

	@Override
	public synchronized void disconnect() {
		logger.entering(CLASS_NAME, "disconnect");
		if (socket != null) {
			close(socket);
			socket = null;
		}
		logger.exiting(CLASS_NAME, "disconnect");
	}

	@Override
	public void sendMessage(final int command, final byte[] message) throws IOException {
		logger.entering(CLASS_NAME, "sendMessage", command);
		final Socket connection;
		synchronized (this) {
			connection = socket;
		}
		if (connection == null || !connection.isConnected()) {
			throw new IOException("Not connected");
		}
		synchronized (connection) {
			writeFrame(connection.getOutputStream(), message);
		}
		logger.exiting(CLASS_NAME, "sendMessage");
	}

	/**
	 * Where to connect to. Runs on the connection's thread; connection is closed once disconnect()
	 * gives it up.
	 */
	protected InetSocketAddress resolveAddress(final Socket connection) throws IOException {
		return new InetSocketAddress(settings.getConnectionIPString(), settings.getConnectionIPPort());
	}

	private void run(final Socket connection) {
		try {
			connection.connect(resolveAddress(connection));
		} catch (IOException e) {
			logger.info("Connecting failed: " + e);
			// After disconnect() the caller no longer waits for an outcome.
			if (release(connection)) {
				listener.connectionFailed(ResultCode.API_CONNECT_FAIL_TERMINAL);
			}
			return;
		}
		listener.connected();
		try {
			final InputStream in = connection.getInputStream();
			byte[] message;
			while ((message = readFrame(in)) != null) {
				listener.messageReceived(message);
			}
		} catch (IOException e) {
			logger.log(Level.FINE, "Connection ended", e);
		}
		release(connection);
		listener.disconnected();
	}

	/** Closes connection; true if it was still the current one. */
	private synchronized boolean release(final Socket connection) {
		close(connection);
		if (socket != connection) {
			return false;
		}
		socket = null;
		return true;
	}

	private static void close(final Socket connection) {
		try {
			connection.close();
		} catch (IOException e) {
			logger.log(Level.FINE, "Closing failed", e);
		}
	}

	/** The message for an XML text: the prefix byte, then the text in UTF-8. */
	public static byte[] toMessage(final String xml) {
		final byte[] text = xml.getBytes(StandardCharsets.UTF_8);
		return ByteBuffer.allocate(1 + text.length).put(MESSAGE_PREFIX).put(text).array();
	}

	/** The XML text of a message, after its prefix byte. */
	public static String toXml(final byte[] message) {
		return new String(message, 1, message.length - 1, StandardCharsets.UTF_8);
	}

	public static void writeFrame(final OutputStream out, final byte[] message) throws IOException {
		out.write(ByteBuffer.allocate(Integer.BYTES + message.length).putInt(message.length).put(message).array());
		out.flush();
	}

	/**
	 * Reads one frame's message; null at the end of the stream.
	 */
	public static byte[] readFrame(final InputStream in) throws IOException {
		final DataInputStream data = new DataInputStream(in);
		final int first = data.read();
		if (first < 0) {
			return null;
		}
		final int length = (first << 24) | (data.readUnsignedByte() << 16) | (data.readUnsignedByte() << 8) | data.readUnsignedByte();
		if (length < 0) {
			throw new IOException("Invalid frame length " + length);
		}
		final byte[] message = new byte[length];
		data.readFully(message);
		return message;
	}
}
