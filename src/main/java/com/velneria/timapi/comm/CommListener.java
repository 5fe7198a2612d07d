package com.velneria.timapi.comm;

import com.velneria.timapi.constants.ResultCode;

/**
 * Receives the events of a CommEndpoint, on the endpoint's own threads.
 */
public interface CommListener {

	void connected();

	/**
	 * An open connection ended: peer closed, error, or disconnect().
	 */
	void disconnected();

	void connectionFailed(ResultCode reasonCode);

	/**
	 * One whole message: prefix byte and XML text.
	 */
	void messageReceived(byte[] message);
}
