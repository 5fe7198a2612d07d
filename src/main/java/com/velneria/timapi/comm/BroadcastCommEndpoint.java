package com.velneria.timapi.comm;

import com.velneria.timapi.Terminal;
import com.velneria.timapi.TerminalSettingsImmutable;

import java.io.IOException;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * BROADCAST mode: the terminal announces itself in UDP datagrams to BROADCAST_PORT, the text being
 * its terminal id, a space and its TCP port. The endpoint waits up to wakeupTimeout for an
 * announcement of settings' terminal id and connects by TCP to its sender on that port. If an
 * interface named broadcastInterface exists, only senders on its networks count, else any sender.
 */
public class BroadcastCommEndpoint extends SocketCommEndpoint {

	private static final Logger logger = Logger.getLogger(BroadcastCommEndpoint.class.getCanonicalName());

	public static final int BROADCAST_PORT = 7785;
	/** How often the wait looks whether it was given up. */
	private static final int POLL_MILLIS = 200;

	public BroadcastCommEndpoint(final Terminal terminal, final TerminalSettingsImmutable settings, final CommListener listener) {
		super(terminal, settings, listener);
	}

	public static byte[] announcement(final String terminalId, final int port) {
		return (terminalId + " " + port).getBytes(StandardCharsets.UTF_8);
	}

	@Override
	protected InetSocketAddress resolveAddress(final Socket connection) throws IOException {
		final String interfaceName = settings.getBroadcastInterface();
		final NetworkInterface networkInterface = interfaceName == null || interfaceName.isEmpty() ? null : NetworkInterface.getByName(interfaceName);
		logger.fine("Waiting for terminal " + settings.getTerminalId() + " on " + (networkInterface != null ? interfaceName : "any interface"));
		final long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(settings.getWakeupTimeout());
		final byte[] buffer = new byte[512];
		DatagramSocket udp = null;
		try {
			long remaining;
			while (!connection.isClosed() && (remaining = TimeUnit.NANOSECONDS.toMillis(deadline - System.nanoTime())) > 0) {
				if (udp == null) {
					try {
						udp = new DatagramSocket(BROADCAST_PORT);
					} catch (BindException e) {
						// Another endpoint is waiting for its terminal; the port is free again after it.
						sleep(Math.min(remaining, POLL_MILLIS));
						continue;
					}
				}
				udp.setSoTimeout((int) Math.min(remaining, POLL_MILLIS));
				final DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				try {
					udp.receive(packet);
				} catch (SocketTimeoutException e) {
					continue;
				}
				final String text = new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8);
				final int space = text.lastIndexOf(' ');
				if (space > 0 && text.substring(0, space).equals(settings.getTerminalId())
						&& (networkInterface == null || isOn(networkInterface, packet.getAddress()))) {
					try {
						return new InetSocketAddress(packet.getAddress(), Integer.parseInt(text.substring(space + 1).trim()));
					} catch (IllegalArgumentException e) {
						logger.info("Bad announcement: " + text);
					}
				}
			}
		} finally {
			if (udp != null) {
				udp.close();
			}
		}
		throw new IOException("No announcement of terminal " + settings.getTerminalId());
	}

	/** Whether address lies in one of the networks of networkInterface. */
	private static boolean isOn(final NetworkInterface networkInterface, final InetAddress address) {
		final byte[] source = address.getAddress();
		for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
			final byte[] own = interfaceAddress.getAddress().getAddress();
			if (own.length != source.length) {
				continue;
			}
			boolean same = true;
			for (int i = 0; i < own.length && same; i++) {
				final int bits = Math.max(0, Math.min(8, interfaceAddress.getNetworkPrefixLength() - 8 * i));
				final int mask = (0xff << (8 - bits)) & 0xff;
				same = (own[i] & mask) == (source[i] & mask);
			}
			if (same) {
				return true;
			}
		}
		return false;
	}

	private static void sleep(final long millis) throws IOException {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IOException(e);
		}
	}
}
