package com.velneria.timapi.comm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.velneria.timapi.TerminalSettings;
import com.velneria.timapi.TerminalSettingsImmutable;
import com.velneria.timapi.constants.ConnectionMode;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class SocketCommEndpointTest {

	private static TerminalSettingsImmutable settings(int port) {
		final TerminalSettings settings = new TerminalSettings();
		settings.setConnectionMode(ConnectionMode.ON_FIX_IP);
		settings.setConnectionIPString(InetAddress.getLoopbackAddress().getHostAddress());
		settings.setConnectionIPPort(port);
		return new TerminalSettingsImmutable(settings);
	}

	@Test
	public void framesAndDeliversWholeMessagesBothWays() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			final RecordingListener listener = new RecordingListener();
			final CommEndpoint endpoint = CommEndpointFactories.getFactory("socket").createEndpoint(null, settings(server.getLocalPort()), listener);
			endpoint.connect(false);
			try (Socket peer = server.accept()) {
				assertEquals("connected", listener.next());

				endpoint.sendMessage(1, "\u0001<a/>".getBytes(StandardCharsets.UTF_8));
				assertArrayEquals(new byte[] {0, 0, 0, 5, 1, '<', 'a', '/', '>'}, peer.getInputStream().readNBytes(9));

				// Two frames in one write: the endpoint must split them.
				final ByteArrayOutputStream frames = new ByteArrayOutputStream();
				SocketCommEndpoint.writeFrame(frames, "\u0001<b/>".getBytes(StandardCharsets.UTF_8));
				SocketCommEndpoint.writeFrame(frames, "\u0001<c>\u00e9</c>".getBytes(StandardCharsets.UTF_8));
				peer.getOutputStream().write(frames.toByteArray());
				assertEquals("message \u0001<b/>", listener.next());
				assertEquals("message \u0001<c>\u00e9</c>", listener.next());
			}
			assertEquals("disconnected", listener.next());
		}
	}

	@Test
	public void reportsFailureWhenNobodyListens() throws Exception {
		final int port;
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = server.getLocalPort();
		}
		final RecordingListener listener = new RecordingListener();
		final CommEndpoint endpoint = new SocketCommEndpoint(null, settings(port), listener);
		endpoint.connect(false);
		assertEquals("failed API_CONNECT_FAIL_TERMINAL", listener.next());
		try {
			endpoint.sendMessage(1, new byte[] {1});
			throw new AssertionError("sent without connection");
		} catch (IOException expected) {
		}
	}

	@Test
	public void disconnectEndsTheConnection() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			final RecordingListener listener = new RecordingListener();
			final CommEndpoint endpoint = new SocketCommEndpoint(null, settings(server.getLocalPort()), listener);
			endpoint.connect(false);
			try (Socket peer = server.accept()) {
				assertEquals("connected", listener.next());
				endpoint.disconnect();
				assertEquals("disconnected", listener.next());
				assertEquals(-1, peer.getInputStream().read());
			}
		}
	}
}
