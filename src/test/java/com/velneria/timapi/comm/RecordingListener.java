/*
 * Turns each endpoint callback into a short string on a blocking queue, so a test thread can wait
 * for events that the endpoint raises on its own threads and read them in arrival order. next()
 * waits at most ten seconds and then returns null, so a missing event fails an assertEquals
 * instead of hanging the test.
 */
package com.velneria.timapi.comm;

import com.velneria.timapi.constants.ResultCode;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Records the endpoint's events as text, in order. */
class RecordingListener implements CommListener {

	private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

	String next() throws InterruptedException {
		return events.poll(10, TimeUnit.SECONDS);
	}

	@Override
	public void connected() {
		events.add("connected");
	}

	@Override
	public void disconnected() {
		events.add("disconnected");
	}

	@Override
	public void connectionFailed(ResultCode reasonCode) {
		events.add("failed " + reasonCode);
	}

	@Override
	public void messageReceived(byte[] message) {
		events.add("message " + new String(message, StandardCharsets.UTF_8));
	}
}
