/*
 * Tests that the broadcast endpoint connects to the announcing sender whose id matches the
 * configured terminal id. They also check that it reports a connect failure after the wakeup
 * timeout when nobody announces, and that it takes senders when the interface setting names the
 * loopback interface. A daemon thread plays the terminals by sending announcement datagrams to the
 * loopback address on the endpoint's broadcast port. Local server sockets play the terminals' TCP
 * ports, so an accepted connection shows which announcement the endpoint followed.
 */
package com.velneria.timapi.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velneria.timapi.TerminalSettings;
import com.velneria.timapi.TerminalSettingsImmutable;
import com.velneria.timapi.constants.ConnectionMode;

import org.junit.After;
import org.junit.Test;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class BroadcastCommEndpointTest {

	/**
	 * Socket of the announcing thread; closing it in stopAnnouncing ends that thread's loop,
	 * because isClosed turns true or send throws into the catch.
	 */
	private DatagramSocket announcer;

	@After
	public void stopAnnouncing() {
		// Null when the test never announced, as in failsAfterWakeupTimeoutWithoutAnnouncement.
		if (announcer != null) {
			announcer.close();
		}
	}

	/**
	 * Builds broadcast-mode settings; a wakeupTimeout of 1 makes the failure come after at least
	 * 1000 ms, as failsAfterWakeupTimeoutWithoutAnnouncement asserts.
	 */
	private static TerminalSettingsImmutable settings(String terminalId, String broadcastInterface, int wakeupTimeout) {
		final TerminalSettings settings = new TerminalSettings();
		settings.setConnectionMode(ConnectionMode.BROADCAST);
		settings.setTerminalId(terminalId);
		settings.setBroadcastInterface(broadcastInterface);
		settings.setWakeupTimeout(wakeupTimeout);
		return new TerminalSettingsImmutable(settings);
	}

	/** Announces each terminal (id, port) to the loopback address every 50 ms, in this order. */
	private void announce(Object... terminals) throws Exception {
		announcer = new DatagramSocket();
		final Thread thread = new Thread(() -> {
			try {
				while (!announcer.isClosed()) {
					// Arguments come as id, port pairs, so i moves two at a time; ("a", 1, "b", 2)
					// sends a's announcement, then b's, in each round.
					for (int i = 0; i < terminals.length; i += 2) {
						final byte[] text = BroadcastCommEndpoint.announcement((String) terminals[i], (Integer) terminals[i + 1]);
						announcer.send(new DatagramPacket(text, text.length, InetAddress.getLoopbackAddress(), BroadcastCommEndpoint.BROADCAST_PORT));
					}
					Thread.sleep(50);
				}
			} catch (Exception e) {
				// closed
			}
		});
		// A daemon thread cannot keep the JVM running if closing the socket fails to end its loop.
		thread.setDaemon(true);
		thread.start();
	}

	@Test
	public void connectsToTheAnnouncerWithTheTerminalId() throws Exception {
		// Port 0 picks a free port, the backlog is 1 and only the loopback address is bound, so
		// nothing outside this machine can connect.
		try (ServerSocket other = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
				ServerSocket wanted = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// The wrong terminal announces first in every round, so an endpoint that took the
			// first sender it heard would connect to other.
			announce("comm-test-other", other.getLocalPort(), "comm-test-wanted", wanted.getLocalPort());
			final RecordingListener listener = new RecordingListener();
			// The app's interface name, which this machine does not have: any sender counts.
			final CommEndpoint endpoint = CommEndpointFactories.getFactory("broadcast").createEndpoint(null, settings("comm-test-wanted", "bt-pan", 10), listener);
			endpoint.connect(false);
			// Bounds the wait to 10 s, so an endpoint that never connects fails the test instead
			// of hanging it.
			wanted.setSoTimeout(10000);
			try (Socket peer = wanted.accept()) {
				assertEquals("connected", listener.next());
				// A connection to the other terminal within 300 ms fails the test; the timeout is
				// the passing outcome.
				other.setSoTimeout(300);
				try {
					other.accept().close();
					throw new AssertionError("connected to the other terminal");
				} catch (SocketTimeoutException expected) {
				}
				endpoint.dispose();
			}
		}
	}

	@Test
	public void failsAfterWakeupTimeoutWithoutAnnouncement() throws Exception {
		final RecordingListener listener = new RecordingListener();
		final long start = System.nanoTime();
		// No announcer runs here, so only the wakeup timeout of 1 can end the wait.
		new BroadcastCommEndpoint(null, settings("comm-test-silent", "", 1), listener).connect(false);
		assertEquals("failed API_CONNECT_FAIL_TERMINAL", listener.next());
		// Nanoseconds divided by 1,000,000 give milliseconds.
		assertTrue((System.nanoTime() - start) / 1000000 >= 1000);
	}

	@Test
	public void takesSendersOnANamedInterface() throws Exception {
		try (ServerSocket wanted = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			announce("comm-test-iface", wanted.getLocalPort());
			final RecordingListener onLoopback = new RecordingListener();
			// The interface name comes from the loopback address, which is where the announcements
			// arrive, so the endpoint's interface filter lets them through.
			new BroadcastCommEndpoint(null, settings("comm-test-iface", NetworkInterface.getByInetAddress(InetAddress.getLoopbackAddress()).getName(), 10), onLoopback).connect(false);
			assertEquals("connected", onLoopback.next());
		}
	}
}
