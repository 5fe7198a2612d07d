/*
 * Relays bytes from a TCP connection on the local host to the output stream of a paired
 * SslServerThread, in that one direction, on its own thread. The run method first retries a
 * connection to the local port once a second while the SSL side reports its socket running, then
 * copies each chunk it reads to the SSL side's m_os until the SSL side stops or a read or write
 * fails. The SSL side's streams and socket are reached through its public fields, and on exit this
 * thread closes its own streams, the SSL side's input stream and socket, and the local socket.
 */
package com.alnolix.pclservice;

import android.util.Log;

import com.alnolix.pclutilities.PclLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

class SslToIpBridgeThread extends Thread {
    private static final String LOG_TAG = "PCLSERVICELIB_2.20.02";

    /**
     * Port on InetAddress.getLocalHost() that the bridge connects to.
     */
    private int m_port;
    public SslServerThread m_sslServerThread;
    /**
     * Streams of the local socket, set only after the connection succeeds, public so code outside
     * this class can reach them, and closed in the finally block of run.
     */
    public DataInputStream m_is;
    public DataOutputStream m_os;

    public SslToIpBridgeThread(int iport, SslServerThread sslServerThread){
        m_port = iport;
        m_sslServerThread = sslServerThread;
    }

    @Override
    public void run() {

        Socket clientSocket = null;
        // Each read moves at most 1024 bytes, so a larger burst from the local peer reaches the
        // SSL side as several writes.
        byte[] buffer = new byte[1024];

        PclLog.d(LOG_TAG, getClass().getName() + String.format("(%d<->%d) START THREAD", m_sslServerThread.m_sslPort, m_port));

        try{
            // Retry the local connection until it succeeds or the SSL side stops running
            while (true) {
                // If the SSL side is not running here, the loop exits with clientSocket still
                // null, so getInputStream below throws NullPointerException and the catch and
                // finally blocks do the cleanup.
                if (m_sslServerThread.getSocketRunning() == true) {
                    try {
                        clientSocket = new Socket(InetAddress.getLocalHost(), m_port);
                        PclLog.d(LOG_TAG, getClass().getName() + String.format("(%d<->%d) CONNECTED", m_sslServerThread.m_sslPort, m_port));
                    } catch (IOException e) {
                        PclLog.e(LOG_TAG, getClass().getName() + String.format("(%d<->%d) IOException: ", m_sslServerThread.m_sslPort, m_port) + Log.getStackTraceString(e));
                        // Waits one second before the next attempt; an interrupt only shortens the
                        // wait and does not stop the retries.
                        try { SslToIpBridgeThread.sleep(1000); } catch (InterruptedException ie) { }
                        continue;
                    }
                }
                break;
            }
            m_is = new DataInputStream(clientSocket.getInputStream());
            m_os = new DataOutputStream(clientSocket.getOutputStream());
            PclLog.d(LOG_TAG, getClass().getName() + String.format("(%d<->%d) START BRIDGE", m_sslServerThread.m_sslPort, m_port));
            while (m_sslServerThread.getSocketRunning()==true && clientSocket != null){
                // Blocks until local data arrives and returns -1 once the local peer closes its
                // end.
                int len = m_is.read(buffer);
                if(m_sslServerThread.m_os != null && len>0){
                    m_sslServerThread.m_os.write(buffer, 0, len);
                }
                else{
                    if(m_sslServerThread.m_os == null)
                        PclLog.d(LOG_TAG, getClass().getName() + String.format("(%d<->%d) BRIDGE EXCEPTION os == null", m_sslServerThread.m_sslPort, m_port));
                    else
                        PclLog.d(LOG_TAG, getClass().getName() + String.format("(%d<->%d) BRIDGE EXCEPTION len=%d", m_sslServerThread.m_sslPort, m_port, len));
                    // Throwing here sends end of stream (len -1) or a missing SSL output stream
                    // through the same catch and cleanup as a real I/O error.
                    throw new IOException();
                }
            }
            PclLog.d(LOG_TAG, getClass().getName() + String.format("(%d<->%d) STOP BRIDGE", m_sslServerThread.m_sslPort, m_port));
        } catch (IOException e) {
            PclLog.e(LOG_TAG, getClass().getName() + String.format("(%d<->%d) IOException: ", m_sslServerThread.m_sslPort, m_port) + Log.getStackTraceString(e));
        } catch ( NullPointerException e) {
            PclLog.e(LOG_TAG, getClass().getName() + String.format("(%d<->%d) IOException: ", m_sslServerThread.m_sslPort, m_port) + Log.getStackTraceString(e));
        } finally {
            try {
                if (m_is != null) {
                    m_is.close();
                }
            } catch (IOException e) {
                PclLog.e(LOG_TAG, getClass().getName() + String.format("(%d<->%d) IOException: ", m_sslServerThread.m_sslPort, m_port) + Log.getStackTraceString(e));
            }
            try {
                if (m_os != null) {
                    m_os.close();
                }
            } catch (IOException e) {
                PclLog.e(LOG_TAG, getClass().getName() + String.format("(%d<->%d) Exception: ", m_sslServerThread.m_sslPort, m_port) + Log.getStackTraceString(e));
            }
            // Closing the SSL side's input stream and socket here means that whenever the bridge
            // stops, for any reason, the SSL connection is closed as well.
            try {
                if (m_sslServerThread.m_is != null) {
                    m_sslServerThread.m_is.close();
                }
                if (m_sslServerThread.m_sslSocket != null) {
                    m_sslServerThread.m_sslSocket.close();
                }
            } catch (Exception e) {
                PclLog.e(LOG_TAG, getClass().getName() + String.format("(%d<->%d) Exception: ", m_sslServerThread.m_sslPort, m_port) + Log.getStackTraceString(e));
            }
            try {
                if (clientSocket != null)
                clientSocket.close();
                PclLog.d(LOG_TAG, getClass().getName() + String.format("(%d<->%d) Socket closed", m_sslServerThread.m_sslPort, m_port));
            } catch (IOException e) {
                PclLog.e(LOG_TAG, getClass().getName() + String.format("(%d<->%d) Exception:", m_sslServerThread.m_sslPort, m_port) + Log.getStackTraceString(e));
            }
        }
        PclLog.d(LOG_TAG, getClass().getName() + String.format("(%d<->%d) STOP THREAD", m_sslServerThread.m_sslPort, m_port));
    }
}
