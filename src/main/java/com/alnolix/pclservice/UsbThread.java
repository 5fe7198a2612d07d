package com.alnolix.pclservice;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.alnolix.pclutilities.PclLog;
import com.alnolix.pclutilities.PclUtilities;

import java.io.IOException;
import java.util.Arrays;
import java.util.Set;

/**
 * This class manage USB communication. It launches a thread which manage the USb link.
 */
class UsbThread extends ComDriverThread {
    private static final String TAG = "PCLSERVICELIB_2.20.02";

    /**
     * Two locks let a blocking read and a write run at the same time. Code that needs both locks
     * takes the read lock first and then the write lock; keep that order everywhere, or two
     * threads can deadlock.
     */
    private static final Object mUsbSerialPortWriteLock = new Object();
    private static final Object mUsbSerialPortReadLock = new Object();

    /**
     * Static, so a port opened by an earlier UsbThread outlives that instance; the constructor
     * closes it.
     */
    private static UsbSerialPort mUsbSerialPort;
    private UsbManager mUsbManager;
    private PclUtilities.UsbCompanion mUsbCompanion = null;
    private UsbDeviceConnection mUsbDeviceConnection = null;
    private boolean mUsbConnected;

    /**
     * Main constructor
     *
     * @param bluetoothService The BluetoothService handler.
     */
    public UsbThread(BluetoothService bluetoothService) {
        super(bluetoothService);
        mUsbManager = (UsbManager) bluetoothService.getSystemService(Context.USB_SERVICE);
        // Release a port still held from a previous instance before this thread opens its own.
        if (mUsbSerialPort != null) {
            try {
                mUsbSerialPort.close();
            } catch (IOException e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
            mUsbSerialPort = null;
        }
    }

    @Override
    public void close() {
        closeUsbSerialPort();
    }

    /**
     * Connects to the USB device of the activated companion.
     */
    private boolean connect() {
        // Cleared first so every failure path below returns with the link marked disconnected.
        mUsbConnected = false;
        UsbDevice usbDevice = null;
        if (mUsbCompanion != null) {
            usbDevice = mUsbCompanion.getUsbDevice();
        }

        if (usbDevice != null) {
            PclLog.d(TAG, "UsbThread: connect to " + mUsbCompanion.getName());
            if (mUsbManager.hasPermission(usbDevice)) {
                mUsbDeviceConnection = mUsbCompanion.openDevice();
                if (mUsbDeviceConnection != null) {
                    // Both locks are held while the port is swapped in and opened, so no read or
                    // write runs against a half-opened port.
                    synchronized (mUsbSerialPortReadLock) {
                        synchronized (mUsbSerialPortWriteLock) {
                            mUsbSerialPort = mUsbCompanion.getUsbSerialPort();
                            if (mUsbSerialPort != null) {
                                try {
                                    mUsbSerialPort.open(mUsbDeviceConnection);
                                } catch (IOException e) {
                                    if (mUsbCompanion != null) {
                                        mUsbCompanion.closeDevice();
                                    }
                                    return false;
                                }
                                mUsbConnected = true;
                                return true;
                            } else {
                                PclLog.e(TAG, "UsbThread: connect getUsbSerialPort returns null!");
                            }
                        }
                    }
                } else {
                    PclLog.e(TAG, "UsbThread: connect openDevice returns null!");
                }
            } else { // if(mUsbManager.hasPermission(usbDevice))
                PclLog.e(TAG, "UsbThread: connect hasPermission returns false!");
            }
        } else { // if(usbDevice!=null)
            PclLog.e(TAG, "UsbThread: connect device is null!");
        }

        return false;
    }

    /**
     * Finds the activated companion among the USB companions. It is mandatory to have a companion to manage connection.
     *
     * @return true if success else false.
     * @throws InterruptedException occurs catches a thread interrupt.
     */
    boolean findCompanion() throws InterruptedException {
        if (bluetoothService.mPclUtil != null) {
            Set<PclUtilities.UsbCompanion> companions = bluetoothService.mPclUtil.getUsbCompanions();
            checkIdle(new InterruptedException());
            if (companions != null) {
                // The first activated companion in the set's iteration order wins; any others are
                // ignored.
                for (PclUtilities.UsbCompanion companion : companions) {
                    // Detect an activated companion in order to perform the connection
                    if (companion.isActivated()) {
                        mUsbCompanion = companion;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The run loop is local to the thread
     * It is the main method of the thread and describes the treatment
     * one activated companion has been found to potentially launch the USB connection
     * restart running when not in connected state
     */
    @Override
    public void run() {
        PclLog.d(TAG, "UsbThread: Started");
        String activatedCompanion = "";

        try {
            while (!checkIdle(new InterruptedException())) {
                // Wait for an activated companion
                while (bluetoothService.mPclUtil != null) {
                    activatedCompanion = bluetoothService.mPclUtil.getActivatedCompanion();
                    if ((activatedCompanion != null) || checkIdle(new InterruptedException())) {
                        break;
                    }
                    sleep(1000);
                }
                PclLog.i(TAG, "UsbThread: Activated companion = " + activatedCompanion);

                // Wait until the activated companion is plugged.
                // It is an iterative loop managing usb unplugged while it is trying to connect.
                while (!(findCompanion()) && !checkIdle(new InterruptedException())) {
                    sleep(1000);
                }
                PclLog.i(TAG, "UsbThread: Activated companion is plugged!");

                // When the thread is idle, a connection is not used; the finally block releases it.
                if (connect() && !checkIdle(new InterruptedException())) {
                    // Manage the Socket opened
                    manageConnectedSocket();

                    // Forward the received data to the IP queue
                    byte[] buffer = new byte[8192];
                    int nbBytesRead = -1;
                    while (!checkInterruption(new InterruptedException()) && mUsbConnected) {
                        nbBytesRead = -1;
                        Arrays.fill(buffer, (byte) 0);
                        synchronized (mUsbSerialPortReadLock) {
                            if (mUsbSerialPort != null) {
                                try {
                                    // The 100 ms timeout means interruption and mUsbConnected are
                                    // rechecked about ten times a second. A timeout returns 0 and
                                    // queues nothing.
                                    nbBytesRead = mUsbSerialPort.read(buffer, 100);
                                } catch (IOException e) {
                                    PclLog.d(TAG, "UsbThread: read IOException (serial port closed)");
                                    nbBytesRead = -1;
                                }
                            }
                        }
                        // -1 covers both a read exception and a port already nulled by
                        // closeUsbSerialPort. Closing clears mUsbConnected, which ends this loop.
                        if ((nbBytesRead == -1) || checkInterruption(new InterruptedException())) {
                            closeUsbSerialPort();
                            manageDisconnectedSocket();
                        } else if (nbBytesRead > 0) {
                            // Arrays.copyOf is used to extract the useful data
                            IpTxQueue.put(Arrays.copyOf(buffer, nbBytesRead));
                        }
                    }
                    PclLog.w(TAG, "UsbThread: After Running && Connected");
                    manageDisconnectedSocket();

                    // Release the device so the outer loop can search for the companion and reopen
                    // it.
                    PclUtilities.UsbCompanion usbCompanion = mUsbCompanion;
                    if (usbCompanion != null) {
                        usbCompanion.closeDevice();
                    }
                } else {
                    PclLog.e(TAG, "UsbThread: connect failed!");
                    // Wait a second before retrying the whole search.
                    sleep(1000);
                }
            }
        } catch (InterruptedException e) {
            PclLog.i(TAG, e);
        } finally {
            // Runs on interrupt as well as on a normal exit, so the port and device are released
            // whichever way the loop ends.
            closeUsbSerialPort();
            if (mUsbCompanion != null) {
                mUsbCompanion.closeDevice();
            }
            manageDisconnectedSocket();
            PclLog.d(TAG, "UsbThread: Ended");
        }
    }

    @Override
    public void write(byte[] _buffer) throws InterruptedException {
        // Holds only the write lock, so it can run while a read is in progress. It loops until the
        // whole buffer is sent: if 300 bytes are given and the first call writes 256, the next
        // call resends the last 44. An IOException abandons the unsent rest without reporting it.
        int nbBytesWritten = 0;
        synchronized (mUsbSerialPortWriteLock) {
            if (mUsbSerialPort != null) {
                do {
                    try {
                        // Write only the part of the buffer not yet sent
                        nbBytesWritten += mUsbSerialPort.write(
                                Arrays.copyOfRange(_buffer, nbBytesWritten, _buffer.length),
                                100);
                    } catch (IOException e) {
                        PclLog.w(TAG, "UsbThread: write IOException (stream closed)");
                        return;
                    }
                } while (!checkInterruption(new InterruptedException()) && (nbBytesWritten < _buffer.length));
            }
        }
    }

    /**
     * Shuts down the connection
     *
     */
    @Override
    void cancel() {
        // Closing the port makes the run loop's next read end with -1, and the interrupt wakes any
        // of its sleep calls.
        super.cancel();
        closeUsbSerialPort();
        this.interrupt();
    }

    /**
     * Close the UsbSerialPort and the USB device connection
     */
    void closeUsbSerialPort() {
        PclLog.w(TAG, "UsbThread: closeUsbSerialPort");
        // Cleared before the locks are taken, so the read loop's condition fails on its next
        // check.
        mUsbConnected = false;
        synchronized (mUsbSerialPortReadLock) {
            synchronized (mUsbSerialPortWriteLock) {
                if (mUsbSerialPort != null) {

                    try {
                        mUsbSerialPort.close();
                    } catch (IOException e) {
                        PclLog.w(TAG, e);
                    }
                    mUsbSerialPort = null;
                }
            }
        }
        // The device connection is closed after the port, outside the locks.
        if (mUsbDeviceConnection != null) {
            mUsbDeviceConnection.close();
        }
    }

    /**
     * USB Device disconnection
     *
     * @param usbDevice Usb Device detached.
     */
    public synchronized void onUsbDeviceDetached(UsbDevice usbDevice) {
        if (usbDevice != null) {
            PclLog.w(TAG, "UsbThread: Device detached\n" + usbDevice);
            if ((mUsbCompanion != null) && usbDevice.equals(mUsbCompanion.getUsbDevice())) {
                closeUsbSerialPort();
                mUsbCompanion.closeDevice();
                mUsbCompanion = null;
            }
        }
    }
}
