// Stand-in for the USB-serial library (usb-serial-for-android), which no registry here serves.
// Only the members its callers use: a port over the first interface of the device that has a
// bulk IN and a bulk OUT endpoint.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;

public class UsbSerialPort {
    private final UsbDevice mDevice;
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private UsbEndpoint mReadEndpoint;
    private UsbEndpoint mWriteEndpoint;

    public UsbSerialPort(UsbDevice device) {
        mDevice = device;
    }

    public void open(UsbDeviceConnection connection) throws IOException {
        for (int i = 0; i < mDevice.getInterfaceCount(); i++) {
            UsbInterface usbInterface = mDevice.getInterface(i);
            UsbEndpoint in = null;
            UsbEndpoint out = null;
            for (int e = 0; e < usbInterface.getEndpointCount(); e++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(e);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) in = endpoint;
                else out = endpoint;
            }
            if (in != null && out != null && connection.claimInterface(usbInterface, true)) {
                mConnection = connection;
                mInterface = usbInterface;
                mReadEndpoint = in;
                mWriteEndpoint = out;
                return;
            }
        }
        throw new IOException("No bulk interface on " + mDevice.getDeviceName());
    }

    public void close() throws IOException {
        UsbDeviceConnection connection = mConnection;
        if (connection == null) throw new IOException("Port not open");
        mConnection = null;
        // Only the interface is released here, and the UsbDeviceConnection stays open; the
        // library's port also closes the connection on close.
        connection.releaseInterface(mInterface);
    }

    /** Returns the bytes read, 0 when nothing arrived within the timeout. */
    public int read(byte[] dest, int timeoutMillis) throws IOException {
        UsbDeviceConnection connection = mConnection;
        if (connection == null) throw new IOException("Port not open");
        int count = connection.bulkTransfer(mReadEndpoint, dest, dest.length, timeoutMillis);
        return Math.max(count, 0);
    }

    public int write(byte[] src, int timeoutMillis) throws IOException {
        UsbDeviceConnection connection = mConnection;
        if (connection == null) throw new IOException("Port not open");
        int count = connection.bulkTransfer(mWriteEndpoint, src, src.length, timeoutMillis);
        if (count < 0) throw new IOException("USB write failed");
        return count;
    }
}
