package com.alnolix.pclservice;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.LocalSocket;
import android.os.ParcelFileDescriptor;

import com.alnolix.pclutilities.PclLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Thread connecting to the configured Bluetooth terminal and forwarding data received from
 * Bluetooth to the IP transmission queue.
 * The thread remembers which connect method successfully established the connection, and
 * uses this method at next connection.
 * In case of a connection loss, a reconnection process is launched.
 */
class BluetoothThread extends ComDriverThread {

    /**
     * Object protecting BluetoothSocket IO access.
     */
    private final static Object mBtSocketLock = new Object();

    /**
     * Bluetooth device object to connect to.
     */
    private BluetoothDevice mmBtDevice;

    /**
     * Input stream of the Bluetooth socket.
     */
    private InputStream mmBtInStream;

    /**
     * Output stream of the Bluetooth socket.
     */
    private OutputStream mmBtOutStream;

    /**
     * Socket object reused during retries.
     */
    private BluetoothSocket mmBtSocket;

    /**
     * Flag that is cleared when the socket is open.
     */
    private boolean mmBtSocketClosed = true;

    /**
     * Internal memory of which connect method works with the RFCOMM profile.
     * Value 0 means none of the methods has worked yet.
     * Value 1 means SDK has been connected successfully using method 1.
     * Value 2 means SDK has been connected successfully using method 2.
     */
    private int mmConnectMode = 0;

    /**
     * The driver only keeps the service reference; socket, streams and connect mode stay unset
     * until run() starts.
     */
    BluetoothThread(BluetoothService service) {
        super(service);
    }

    @Override
    public void close() {
        // Only the input stream is closed here, which makes a read() blocked in forwardData()
        // throw and end the current session.
        closeInStream();
    }

    /**
     * Memorize which connect method works with the RFCOMM profile,
     * to use that one first at next start.
     * @param mode  To be written to the preferences.
     */
    private void writeConnectMode(int mode) {
        // Get and check context.
        if (bluetoothService != null) {
            // Write connect mode into permanent memory.
            SharedPreferences preferences = bluetoothService.getApplicationContext()
                    .getSharedPreferences(
                    "com.alnolix.pclservicelib.PREFERENCE_FILE",
                    Context.MODE_PRIVATE
            );
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("ConnectMode", mode);
            // commit() writes synchronously, so the stored mode is on disk before the connect
            // attempt goes on.
            editor.commit();
        }
    }

    /**
     * Recall which connect method works with the RFCOMM profile.
     * If not found, returns 0.
     * @return Last BT connect method known.
     */
    private int readConnectMode() {
        // Get and check context.
        if (bluetoothService != null) {
            // Read connect mode from permanent memory.
            SharedPreferences preferences = bluetoothService.getApplicationContext()
                    .getSharedPreferences(
                    "com.alnolix.pclservicelib.PREFERENCE_FILE",
                    Context.MODE_PRIVATE
            );
            // A missing key yields 0, meaning no method has worked yet, so both methods get tried.
            return preferences.getInt("ConnectMode", 0);
        }
        return 0;
    }

    /**
     * The call to connect() is a blocking method that returns upon establishment of a connection
     * (or when the process times out).
     * Tries the insecure RFCOMM socket on channel 7 first, then the SPP service record socket,
     * skipping a method when the other one is known to work.
     * @return true if connected.
     */
    private boolean connect() throws InterruptedException {
        // Cleared first so the return value reflects this attempt only; the second block also
        // reads it to decide whether method 1 already succeeded.
        bluetoothService.mBtConnected = false;
        // If method 2 hasn't been proved ever.
        if (this.mmConnectMode != 2) {
            // Skipped entirely when mode is 2. With mode 1, a failure to build the socket resets
            // the mode to 0, so method 2 is still tried in this same call.
            if (!checkIdle(new InterruptedException())) {
                // First try, by reflection on channel 7.
                try {
                    Method m = mmBtDevice.getClass().getMethod(
                            "createInsecureRfcommSocket", int.class);
                    try {
                        // Any error from the invoked method, including one wrapped by reflection,
                        // reaches the catch below.
                        mmBtSocket = (BluetoothSocket) m.invoke(mmBtDevice, 7);
                        mmBtSocketClosed = false;
                    } catch (Exception e) {
                        PclLog.d("PCLSERVICELIB_2.20.02", "BtThread: Failed to create socket(1)");
                        PclLog.d("PCLSERVICELIB_2.20.02", e);
                        // Forget the connect method known so far.
                        if (this.mmConnectMode != 0) {
                            this.mmConnectMode = 0;
                            // Resetting both memory and preferences means the next start tries
                            // both methods again.
                            writeConnectMode(0);
                        }
                        checkInterruption(e);
                    }
                } catch (Exception e) {
                    PclLog.d("PCLSERVICELIB_2.20.02", "BtThread: Failed to get method(1)");
                    PclLog.d("PCLSERVICELIB_2.20.02", e);
                    // Forget the connect method known so far.
                    if (this.mmConnectMode != 0) {
                        this.mmConnectMode = 0;
                        writeConnectMode(0);
                    }
                    checkInterruption(e);
                }
                // mmBtSocket can be null if method retrieved by reflection fails.
                if ((mmBtSocket != null) && (!checkIdle(new InterruptedException()))) {
                    PclLog.d("PCLSERVICELIB_2.20.02", "BtThread: Trying to connect(1)");
                    try {
                        mmBtSocket.connect();
                        // Setting this makes the method-2 block below skip its attempt.
                        bluetoothService.mBtConnected = true;
                        // Write connection method which works with the RFCOMM profile.
                        if (mmConnectMode == 0) {
                            // Only the first success is stored; an already known mode is not
                            // overwritten.
                            mmConnectMode = 1;
                            writeConnectMode(1);
                        }
                    } catch (IOException ex) {
                        PclLog.d("PCLSERVICELIB_2.20.02", "BtThread: Connection failed(1)");
                        // close the socket and try the other way.
                        closeBtSocket();
                    }
                }
            }
        }
        // If method 1 hasn't been proved ever.
        if (this.mmConnectMode != 1) {
            // If method 2 has proved to be working, or method 1 has just failed.
            if (!bluetoothService.mBtConnected) {
                // Reached with mode 0 after method 1 failed, or with mode 2 where method 1 was
                // never tried.
                if (!checkIdle(new InterruptedException())) {
                    // Pause before second try.
                    sleep(1000);
                    // Second try, with the SPP service record.
                    try {
                        mmBtSocketClosed = false;
                        // If this throws, mmBtSocket keeps whatever value it had before.
                        mmBtSocket = mmBtDevice.createRfcommSocketToServiceRecord(BluetoothService.SPP_UUID);
                    } catch (IOException ex) {
                        PclLog.d("PCLSERVICELIB_2.20.02", "BtThread: Failed to create socket(2)");
                        PclLog.d("PCLSERVICELIB_2.20.02", ex);
                    }
                    if ((mmBtSocket != null) && (!checkIdle(new InterruptedException()))) {
                        PclLog.d("PCLSERVICELIB_2.20.02", "BtThread: Trying to connect(2)");
                        try {
                            mmBtSocket.connect();
                            bluetoothService.mBtConnected = true;
                            // Write connection method which works with the RFCOMM profile.
                            if (mmConnectMode == 0) {
                                // As for method 1, only a first success is stored in memory and
                                // preferences.
                                mmConnectMode = 2;
                                writeConnectMode(2);
                            }
                        } catch (IOException ex) {
                            PclLog.d("PCLSERVICELIB_2.20.02", "BtThread: Connection failed(2)");
                            // We need to close the socket.
                            closeBtSocket();
                        }
                    }
                }
            }
        }
        if (bluetoothService.mBtConnected) {
            PclLog.d("PCLSERVICELIB_2.20.02", "BtThread: Connection succeeded");
        }
        return bluetoothService.mBtConnected;
    }

    protected void forwardData() throws InterruptedException {
        // Up to 8192 bytes are forwarded per read; larger bursts arrive over several loop passes.
        byte[] rbuf = new byte[8192];

        while (true) {
            if (checkInterruption(new InterruptedException())) {
                return;
            }
            if (!bluetoothService.mBtConnected) {
                return;
            }
            // Empty the buffer.
            Arrays.fill(rbuf, (byte) 0x00);
            // Read buffer from IN stream.
            int available = -1;
            if (mmBtInStream != null) {
                try {
                    // read() is blocking.
                    available = mmBtInStream.read(rbuf);
                } catch (IOException ex) {
                    // Socket has been closed.
                    PclLog.d("PCLSERVICELIB_2.20.02", "BtThread: read IOException (stream closed)");
                    available = -1;
                }
            }
            // -1 covers end of stream, a read error, and a null input stream.
            if ((available == -1)||(checkInterruption(new InterruptedException()))) {
                // End of communication or interruption.
                PclLog.d("PCLSERVICELIB_2.20.02", "BtThread: read returns -1 (end stream)");
                // Close both BT streams.
                closeBtStreams();
                // When BT connection is closed, we need to close IP connection too.
                manageDisconnectedSocket();
                checkIdle(new InterruptedException());
                // closeBtStreams() has cleared mBtConnected, so after this pause the next pass
                // returns to run(), which reconnects.
                sleep(4000);
                continue;
            }
            // Copy rbuf buffer bytes to cbuf buffer reducing additional zero filled bytes.
            if (available > 0) {
                // Trims to the bytes actually read, e.g. a 5-byte read gives a 5-byte array. The
                // queue is a SynchronousQueue, so put() blocks until the tx queue thread takes it.
                byte[] cbuf = Arrays.copyOf(rbuf, available);
                IpTxQueue.put(cbuf);
            }
        }
    }

    /**
     * Bluetooth connection loop.
     * Is active as long as thread is running.
     */
    @Override
    public void run() {
        PclLog.d("PCLSERVICELIB_2.20.02", "BtThread: Started");
        try {
            // Discovery is cancelled before connecting because an ongoing scan slows Bluetooth
            // connections.
            bluetoothService.mBtAdapter.cancelDiscovery();
            int loop_count = 0;
            checkIdle(new InterruptedException());
            // Read BT connection method working with the RFCOMM profile.
            mmConnectMode = readConnectMode();
            // Main loop, will only exit after the thread cancel().
            while ((!checkIdle(new InterruptedException()))&&
                    (bluetoothService.mBtAdapter.isEnabled())
            ) {
                // Wait until a terminal address is configured.
                while ((bluetoothService.mBtRemoteAddress =
                        bluetoothService.getBluetoothAddress()) == null) {
                    // Leaves the wait loop without an address when checkIdle() reports true.
                    if (checkIdle(new InterruptedException())) {
                        break;
                    }
                    PclLog.d("PCLSERVICELIB_2.20.02", "BtThread: No terminal configured!");
                    sleep(1000);
                }
                if (bluetoothService.mBtRemoteAddress == null) {
                    continue;
                }
                // Get a Bluetooth handle to device represented by the BT address.
                mmBtDevice = bluetoothService.mBtAdapter
                        .getRemoteDevice(bluetoothService.mBtRemoteAddress);
                // Connect to OS BT service with a BT address.
                if ((connect())&&(!checkIdle(new InterruptedException()))) {
                    try {
                        // Connected, now get streams for communication.
                        mmBtInStream = mmBtSocket.getInputStream();
                        mmBtOutStream = mmBtSocket.getOutputStream();
                    } catch (IOException ex) {
                        PclLog.i("PCLSERVICELIB_2.20.02", ex);
                    }
                    // Start the IP queue threads.
                    manageConnectedSocket();
                    forwardData();
                    // A completed session resets the backoff, so the next failure waits 1 s again.
                    loop_count = 0;
                } else {
                    // Pause before next retry.
                    // Pause duration is doubled after each failed connection,
                    // but increases to a maximum of 8 seconds.
                    sleep((long) (Math.pow(2, loop_count) * 1000));
                    if (loop_count < 3) {
                        loop_count++;
                    }
                }
            } // Main loop.
        } catch (InterruptedException ex) {
            // Thread is expected to be interrupted !
            PclLog.i("PCLSERVICELIB_2.20.02", ex);
        } finally {
            // Close the Bluetooth In and Out streams.
            closeBtStreams();
            // Runs on every exit, including interruption, so the IP threads never outlive the
            // Bluetooth link.
            manageDisconnectedSocket();
        }
        PclLog.d("PCLSERVICELIB_2.20.02", "BtThread: Ended");
    }

    /**
     * Transmit data to Bluetooth based on an input byte array (received from IP).
     * @param bytes Byte array received from IP queue, to be forwarded to Bluetooth.
     */
    @Override
    public void write(byte[] bytes) throws InterruptedException {
        // The lock is static, so writes and closes are serialized across all instances of this
        // class.
        synchronized (mBtSocketLock) {
            if (mmBtOutStream != null) {
                if (!checkInterruption(new InterruptedException())) {
                    try {
                        mmBtOutStream.write(bytes);
                    } catch (IOException ex) {
                        // Socket has been closed.
                        PclLog.d("PCLSERVICELIB_2.20.02", "BtThread: write IOException (stream closed)");
                    }
                }
            }
        }
    }

    /**
     * Stop this thread, closing the Bluetooth streams and socket.
     */
    @Override
    void cancel() {
        // Streams are closed before interrupt() so a read() blocked in forwardData() is released.
        super.cancel();
        closeBtStreams();
        interrupt();
    }

    private void closeBtStreams() {
        closeInStream();
        synchronized (mBtSocketLock) {
            if (mmBtOutStream != null) {
                try {
                    mmBtOutStream.close();
                } catch (IOException ex) {
                    PclLog.i("PCLSERVICELIB_2.20.02", ex);
                }
                mmBtOutStream = null;
            }
        }
        closeBtSocket();
        // Any close of the streams marks the service as disconnected, which ends forwardData().
        bluetoothService.mBtConnected = false;
    }

    public void closeInStream() {
        synchronized (mBtSocketLock) {
            if (mmBtInStream != null) {
                try {
                    mmBtInStream.close();
                } catch (IOException ex) {
                    PclLog.i("PCLSERVICELIB_2.20.02", ex);
                }
            }
        }
    }

    private void closeBtSocket() {
        synchronized (mBtSocketLock) {
            if (mmBtSocket != null) {
                // The flag prevents closing the same socket twice.
                if (!mmBtSocketClosed) {
                    cleanClose(mmBtSocket);
                    mmBtSocketClosed = true;
                }
            }
        }
    }

    /**
     * Close a Bluetooth socket, first releasing its internal LocalSocket and
     * ParcelFileDescriptor by reflection.
     *
     * @param sock   BT socket to be closed even if blocked during listen() or read().
     */
    private static void cleanClose(BluetoothSocket sock) {
        // Nothing to do for a null socket.
        if (sock == null) {
            return;
        }
        try {
            // A failure here is only logged; sock.close() below is still attempted.
            cleanCloseFix(sock);
        } catch (Exception ex) {
            checkInterruption(ex);
            PclLog.e("PCLSERVICELIB_2.20.02", "Exception during BluetoothSocket close bug fix: " + ex.toString());
        }
        try {
            sock.close();
        } catch (Exception ex) {
            checkInterruption(ex);
            PclLog.e("PCLSERVICELIB_2.20.02", "Exception during BluetoothSocket close: " + ex.toString());
        }
    }

    /**
     * Close and dereference the LocalSocket ("mSocket") and the ParcelFileDescriptor ("mPfd")
     * held by the BluetoothSocket.
     *
     * @param sock   BT socket to be closed even if blocked during listen() or read().
     */
    private static void cleanCloseFix(BluetoothSocket sock) throws IOException {
        // Holding the socket's monitor keeps the field reads and resets of one close together.
        synchronized (sock) {
            Field field = null;
            LocalSocket socket = null;
            try {
                // Get LocalSocket member.
                field = sock.getClass().getDeclaredField("mSocket");
                field.setAccessible(true);
                socket = (LocalSocket)field.get(sock);
            } catch (Exception ex) {
                checkInterruption(ex);
                PclLog.e("PCLSERVICELIB_2.20.02", "Exception getting mSocket in cleanCloseFix(): " + ex.toString());
            }
            if (socket != null) {
                // Both directions are shut down before close(). An IOException from these calls
                // leaves the method, skipping the mPfd step; cleanClose() still calls
                // sock.close().
                socket.shutdownInput();
                socket.shutdownOutput();
                socket.close();
                // Set mSocket member to null.
                try {
                    // field still refers to mSocket here; it is reassigned to mPfd below.
                    field.set(sock, null);
                } catch (Exception ex) {
                    checkInterruption(ex);
                    PclLog.e("PCLSERVICELIB_2.20.02", "Exception setting mSocket = null in cleanCloseFix(): " +
                            ex.toString());
                }
            }
            ParcelFileDescriptor pfd = null;
            try {
                // Get ParcelFileDescriptor member of Bluetooth socket.
                field = sock.getClass().getDeclaredField("mPfd");
                field.setAccessible(true);
                pfd = (ParcelFileDescriptor) field.get(sock);
            } catch (Exception ex) {
                checkInterruption(ex);
                PclLog.e("PCLSERVICELIB_2.20.02", "Exception getting mPfd in cleanCloseFix(): " +
                        ex.toString());
            }
            if (pfd != null) {
                // An IOException from close() leaves the method before mPfd is set to null.
                pfd.close();
                // Set mPfd member to null.
                try {
                    field.set(sock, null);
                } catch (Exception ex) {
                    checkInterruption(ex);
                    PclLog.e("PCLSERVICELIB_2.20.02", "Exception setting mPfd = null in cleanCloseFix(): " +
                            ex.toString());
                }
            }
        }
    }

    /**
     * Only an InterruptedException has an effect; any other exception is ignored. Re-setting the
     * flag lets later interruption checks see it.
     */
    static void checkInterruption(Exception e) {
        // If caught thread is interrupted.
        if (e instanceof InterruptedException) {
            // Restore the interruption flag.
            if(!Thread.currentThread().isInterrupted()) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
