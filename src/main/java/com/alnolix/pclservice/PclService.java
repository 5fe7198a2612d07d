package com.alnolix.pclservice;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.alnolix.pclutilities.PclLog;
import com.alnolix.pclutilities.PclUtilities;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Bound service bridging the activated terminal to a loopback TCP port. A driver thread
 * (BluetoothThread, or UsbThread when the activated companion is not a Bluetooth one) serves the
 * terminal link on IpThread's local socket; this service keeps one connection to that socket and
 * relays it to one TCP client at a time. STATE_CHANGED broadcasts "CONNECTED" when the local
 * socket connects and "DISCONNECTED" when it drops; a dropped link also closes the TCP client.
 * IP terminals (IS_IP_TERMINAL) and the SSL bridge are not served.
 */
public class PclService extends BluetoothService {
    public static final String ACTION_STATE_CHANGED = "com.alnolix.pclservice.intent.action.STATE_CHANGED";
    private static final String TAG = "PCLSERVICELIB_2.20.02";
    /** The abstract local socket IpThread listens on. */
    private static final String IP_SOCKET_NAME = "127.0.0.1.5184";

    private final IBinder mBinder = new LocalBinder();
    private volatile boolean mStopping = false;
    private volatile int mExchangeWaitTime1us = 10000;
    private ComDriverThread mDriverThread;
    private Thread mLinkThread;
    private ServerSocket mServerSocket;
    private volatile LocalSocket mLocalSocket;
    private volatile Socket mClient;

    public class LocalBinder extends Binder {
        public PclService getService() {
            return PclService.this;
        }
    }

    private final BroadcastReceiver mUsbDetachedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mDriverThread instanceof UsbThread) {
                ((UsbThread) mDriverThread).onUsbDeviceDetached((UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE));
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mUsbDetachedReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mUsbDetachedReceiver, filter);
        }
    }

    /** The intent names the pairing file: PACKAGE_NAME and FILE_NAME. */
    @Override
    public IBinder onBind(Intent intent) {
        mPclUtil = new PclUtilities(this, intent.getStringExtra("PACKAGE_NAME"), intent.getStringExtra("FILE_NAME"));
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        return mBinder;
    }

    @Override
    public void onDestroy() {
        mStopping = true;
        unregisterReceiver(mUsbDetachedReceiver);
        if (mDriverThread != null) {
            mDriverThread.cancel();
        }
        if (mLinkThread != null) {
            mLinkThread.interrupt();
        }
        closeQuietly(mServerSocket);
        closeQuietly(mClient);
        closeQuietly(mLocalSocket);
        super.onDestroy();
    }

    /** Listens on 127.0.0.1:tcpPort for the client of the terminal link. ssl must be 0. */
    public void addDynamicBridge(int tcpPort, int ssl) throws IOException {
        if (ssl != 0) {
            throw new UnsupportedOperationException("SSL bridge not available");
        }
        mServerSocket = new ServerSocket(tcpPort, 1, InetAddress.getLoopbackAddress());
        new Thread(this::serveClients, "PclBridgeTcp").start();
    }

    /** Pause between attempts to reach the terminal link, in microseconds. */
    public void setexchangeWaitTime1us(int microseconds) {
        mExchangeWaitTime1us = microseconds;
    }

    /** Starts the driver thread and the link to it. Called on a thread with a Looper. */
    public void connectPcl() {
        if (mDriverThread != null) {
            return;
        }
        mDriverThread = (getBluetoothAddress() != null) ? new BluetoothThread(this) : new UsbThread(this);
        mDriverThread.start();
        mLinkThread = new Thread(this::relayLink, "PclBridgeLink");
        mLinkThread.start();
    }

    // TCP client -> terminal link. The link is left open when the client goes.
    private void serveClients() {
        byte[] buffer = new byte[8192];
        while (!mStopping) {
            Socket client;
            try {
                client = mServerSocket.accept();
            } catch (IOException e) {
                PclLog.d(TAG, e);
                return;
            }
            mClient = client;
            try {
                InputStream in = client.getInputStream();
                int count;
                while ((count = in.read(buffer)) != -1) {
                    LocalSocket link = mLocalSocket;
                    if (link != null) {
                        link.getOutputStream().write(buffer, 0, count);
                    }
                }
            } catch (IOException e) {
                PclLog.d(TAG, e);
            }
            mClient = null;
            closeQuietly(client);
        }
    }

    // Terminal link -> TCP client, reconnecting to IpThread's socket whenever it drops.
    private void relayLink() {
        byte[] buffer = new byte[8192];
        while (!mStopping) {
            LocalSocket link = new LocalSocket();
            try {
                link.connect(new LocalSocketAddress(IP_SOCKET_NAME));
            } catch (IOException e) {
                closeQuietly(link);
                try {
                    Thread.sleep(mExchangeWaitTime1us / 1000);
                } catch (InterruptedException ex) {
                    return;
                }
                continue;
            }
            mLocalSocket = link;
            broadcastState("CONNECTED");
            try {
                InputStream in = link.getInputStream();
                int count;
                while ((count = in.read(buffer)) != -1) {
                    Socket client = mClient;
                    if (client != null) {
                        try {
                            client.getOutputStream().write(buffer, 0, count);
                        } catch (IOException e) {
                            closeQuietly(client);
                        }
                    }
                }
            } catch (IOException e) {
                PclLog.d(TAG, e);
            }
            mLocalSocket = null;
            closeQuietly(link);
            closeQuietly(mClient);
            broadcastState("DISCONNECTED");
        }
    }

    private void broadcastState(String state) {
        PclLog.i(TAG, "PclService: %s", state);
        sendBroadcast(new Intent(ACTION_STATE_CHANGED).putExtra("state", state));
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                PclLog.d(TAG, e);
            }
        }
    }
}
