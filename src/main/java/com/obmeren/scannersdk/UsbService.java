/*
 * Runs the link to a USB serial scanner. On creation it takes the first attached device, asks for
 * permission if needed, then opens the device as a serial port and starts a reader thread. The
 * broadcast receiver drives the later steps: it opens the port once permission is granted,
 * searches again on attach while no port is open, and closes the port on detach. serialPort is the
 * shared state. The reader thread keeps running only while the field still holds its own port, and
 * sendCommand writes only while a port is set.
 */
package com.obmeren.scannersdk;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.obmeren.scannersdk.callback.SdkMessage;

import java.io.IOException;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Service that opens the attached USB scanner (asking for permission first), sends the data it
 * reads to the handler as message 101 with a byte[], and writes the 102 commands posted on
 * EventBus. Its state goes out as the com.felhr.usbservice.* broadcasts MainScannerSdk listens to.
 */
public class UsbService extends Service {
    /**
     * Set in onCreate and cleared in onDestroy, so other code can tell whether the service is
     * running.
     */
    public static boolean SERVICE_CONNECTED = false;
    /**
     * The permission PendingIntent is restricted to this package and carries this action, which
     * the receiver below listens for.
     */
    private static final String ACTION_USB_PERMISSION = "com.felhr.usbservice.USB_PERMISSION";

    private final IBinder binder = new UsbBinder();
    /**
     * Read from the reader thread. Until a handler is set, data read from the port is dropped.
     */
    private Handler mHandler;
    private UsbManager usbManager;
    private UsbDevice device;
    private UsbDeviceConnection connection;
    /**
     * volatile because the reader thread polls this field to know when to stop.
     */
    private volatile UsbSerialPort serialPort;

    public class UsbBinder extends Binder {
        public UsbService getService() {
            return UsbService.this;
        }
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Permission replies arrive here through the PendingIntent built in findDevice.
            if (ACTION_USB_PERMISSION.equals(action)) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    sendBroadcast(new Intent("com.felhr.usbservice.USB_PERMISSION_GRANTED"));
                    openPort();
                } else {
                    sendBroadcast(new Intent("com.felhr.usbservice.USB_PERMISSION_NOT_GRANTED"));
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                // A search runs only when no port is open, so a second device being attached does
                // not replace the current one.
                if (serialPort == null) findDevice();
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                sendBroadcast(new Intent("com.felhr.usbservice.USB_DISCONNECTED"));
                // Clearing serialPort inside closePort also ends the reader loop.
                closePort();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        SERVICE_CONNECTED = true;
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later require an export flag for receivers registered at runtime.
            registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(usbReceiver, filter);
        }
        EventBus.getDefault().register(this);
        // Called after the receiver is registered, so the reply to a permission request made here
        // cannot arrive before anything is listening.
        findDevice();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not recreate the service on its own after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SERVICE_CONNECTED = false;
        unregisterReceiver(usbReceiver);
        EventBus.getDefault().unregister(this);
        closePort();
    }

    // The first attached device is taken as the scanner.
    private void findDevice() {
        // When nothing is attached, NO_USB is broadcast and device stays unset. A later attach
        // runs the search again.
        if (usbManager.getDeviceList().isEmpty()) {
            sendBroadcast(new Intent("com.felhr.usbservice.NO_USB"));
            return;
        }
        // The device list is a map keyed by device name, so "first" follows the map's iteration
        // order.
        device = usbManager.getDeviceList().values().iterator().next();
        if (usbManager.hasPermission(device)) {
            openPort();
        } else {
            Intent permission = new Intent(ACTION_USB_PERMISSION).setPackage(getPackageName());
            // FLAG_MUTABLE lets the system add the granted flag and device extras to the reply
            // intent.
            usbManager.requestPermission(device, PendingIntent.getBroadcast(this, 0, permission,
                    PendingIntent.FLAG_MUTABLE));
        }
    }

    private void openPort() {
        connection = usbManager.openDevice(device);
        if (connection == null) return;
        UsbSerialPort port = new UsbSerialPort(device);
        try {
            // On failure the connection is closed and USB_NOT_SUPPORTED is broadcast. serialPort
            // stays null, so a later attach tries again.
            port.open(connection);
        } catch (IOException e) {
            connection.close();
            sendBroadcast(new Intent("com.felhr.usbservice.USB_NOT_SUPPORTED"));
            return;
        }
        // Published only after open succeeds, so sendCommand never writes to a port that is not
        // yet open.
        serialPort = port;
        new Thread() {
            @Override
            public void run() {
                byte[] buffer = new byte[1024];
                try {
                    // The reference comparison ends this thread once closePort or a later openPort
                    // replaces the field.
                    while (serialPort == port) {
                        // Each read waits at most 100 ms, which bounds how long the loop takes to
                        // notice that the port changed.
                        int count = port.read(buffer, 100);
                        if (count > 0 && mHandler != null) {
                            // Exactly count bytes are copied because the next read reuses the
                            // buffer. For example, 7 bytes read arrive as a 7-byte array.
                            mHandler.obtainMessage(101, Arrays.copyOf(buffer, count)).sendToTarget();
                        }
                    }
                } catch (IOException e) {
                    Log.d("tag", e.toString());
                }
            }
        }.start();
    }

    private void closePort() {
        // Clearing the field before closing stops the reader loop and makes sendCommand skip the
        // port.
        UsbSerialPort port = serialPort;
        serialPort = null;
        if (port != null) {
            try {
                port.close();
            } catch (IOException e) {
                Log.d("tag", e.toString());
            }
            connection.close();
        }
    }

    /** Writes type-102 commands: raw bytes in s, else the command text. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendCommand(SdkMessage message) {
        UsbSerialPort port = serialPort;
        // Every other event type posted on the bus is ignored here.
        if (message.type != 102 || port == null) return;
        try {
            // The text form is encoded with the platform's default charset.
            port.write(message.s != null ? message.s : message.command.getBytes(), 100);
        } catch (IOException e) {
            Log.d("tag", e.toString());
        }
    }
}
