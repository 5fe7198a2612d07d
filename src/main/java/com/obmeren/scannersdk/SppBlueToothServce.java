/*
 * Runs as an Android started service that connects to the Bluetooth device named in the start
 * intent over an RFCOMM socket and links it to EventBus. A background thread connects and starts a
 * new connect thread at once whenever it fails. It stores the device's name and address in
 * preferences, sends %MODULESN# once, then blocks reading bytes and posts them as SdkMessage type
 * 101. Status goes out as types 106 (connected), 107 (connect failed) and 112 (read failed), and
 * mainScannerSdk.connected follows the link. Outgoing commands arrive as SdkMessage type 102 on
 * the main thread and are written to the output stream that the connect thread set up.
 */
package com.obmeren.scannersdk;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.getcapacitor.Logger;
import com.obmeren.scannersdk.callback.SdkMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SppBlueToothServce extends Service {

    /**
     * The standard Serial Port Profile service UUID, used to find the RFCOMM channel on the
     * device.
     */
    private UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Holds the most recent connect/read thread; each reconnect replaces it with a new one.
     */
    private Thread thread_thread;
    /**
     * Volatile because onDestroy sets it on the main thread while the reader thread polls it; once
     * true, the read loop ends and no reconnect is started.
     */
    private volatile boolean stop_read;
    /**
     * Written by the connect thread and read on the main thread by sendCommand and onDestroy.
     */
    private BluetoothSocket bluetoothSocket;
    MainScannerSdk mainScannerSdk;
    SharedPreferences sharedPreferences;
    private BluetoothDevice bluetoothDevice;
    private BluetoothServerSocket bluetoothServerSocket;
    /**
     * Set by the connect thread after connect() succeeds; sendCommand and the one-time timer write
     * through it.
     */
    private OutputStream outputStream;
    /**
     * Limits %MODULESN# to the first successful connection of this service instance; later
     * reconnects skip it.
     */
    private Boolean first =true;

    public SppBlueToothServce() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Every start launches a new connect thread for the device in the intent extra. The
     * registration check keeps a repeated start from registering this subscriber twice.
     * START_NOT_STICKY means the system does not recreate the service on its own after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mainScannerSdk = MainScannerSdk.getInstence();
        sharedPreferences = getSharedPreferences("scanerSdk", MODE_PRIVATE);
        bluetoothDevice = intent.getParcelableExtra("bluetoothDevice");
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        connectBlueDevce();
        return Service.START_NOT_STICKY;
    }

    /**
     * Sets stop_read before closing the socket on purpose. Closing unblocks a pending read with an
     * IOException, and the catch then sees stop_read set, posts 112 once and breaks instead of
     * reconnecting.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stop_read = true;
        try {
            if (bluetoothSocket != null) bluetoothSocket.close();
        } catch (IOException e) {}
    }

    private void connectBlueDevce() {
        thread_thread = new Thread() {
            @Override
            public void run() {
                try {
                    // Gives this thread a Looper, since code run from here can construct
                    // Handler-based objects.
                    Looper.prepare();
                    // An insecure socket connects without requiring an authenticated link key;
                    // connect() blocks until the link is up or throws.
                    bluetoothSocket = bluetoothDevice.createInsecureRfcommSocketToServiceRecord(uuid);
                    bluetoothSocket.connect();
                    outputStream=bluetoothSocket.getOutputStream();
                } catch (Exception e) {
                    // interrupt() only sets this thread's interrupt flag; run() goes on to the
                    // connection check below, which starts the retry.
                    EventBus.getDefault().post(SdkMessage.getInstance(null, 107, null));
                    mainScannerSdk.connected = false;
                    Log.d("tag",e.toString());
                    interrupt();
                }
                // Without a connection, a new connect thread starts immediately and this one ends,
                // so retries repeat with no delay or limit until the service is destroyed.
                if (bluetoothSocket == null || !bluetoothSocket.isConnected()) {
                    if (!stop_read) connectBlueDevce();
                    return;
                }else {
                    // Each commit() writes synchronously on this thread, recording the last device
                    // name, the spp model and the device address.
                    mainScannerSdk.connected = true;
                    sharedPreferences.edit().putString("lastName",bluetoothDevice.getName()).commit();
                    sharedPreferences.edit().putString("lastModel","spp").commit();
                    sharedPreferences.edit().putString("address",bluetoothDevice.getAddress()).commit();
                    EventBus.getDefault().post(SdkMessage.getInstance(null, 106, null));
                }
                // Runs once the link is up. It writes %MODULESN# 500 ms later on the main Looper,
                // since this thread's Looper never loops.
                if (first){
                    new Handler(Looper.getMainLooper()).post(() -> new CountDownTimer(500, 500) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            try {
                                outputStream.write(ScannerUtil.getCommandBtye("%MODULESN#"));
                                outputStream.flush();
                            }catch (IOException e){}
                        }
                    }.start());
                    first =false;
                }
                // The loop below runs until onDestroy sets this flag or a read fails.
                stop_read = false;
                InputStream inputStream = null;
                byte[] buffer = new byte[1024];
                int bytes;
                try {
                    inputStream = bluetoothSocket.getInputStream();
                } catch (IOException e) {
                    Log.d("tag","?");
                    e.printStackTrace();
                }
                while (!stop_read) {
                    try {
                        // read blocks until data arrives and returns at most 1024 bytes; a result
                        // of 0 or -1 posts nothing.
                        bytes  = inputStream.read(buffer);
                        if(bytes>0){
                            // Sized like buffer, so p can never pass 1024 within one read. Bytes
                            // 41 42 12 43 post [41 42], then [12], then [43] after the loop. Bytes
                            // 41 11 42 post [11] first and [41 42] at the end, because 0x11 does
                            // not flush the pending chunk.
                            final byte lastResponse[] = new byte[1024];
                            int p=0;
                            // 0x11 and 0x12 are posted as single bytes; other bytes are collected and posted as one chunk
                            for(int i=0;i<bytes;i++){
                                if(buffer[i]==0x11){
                                    byte [] data=new byte[]{0x11};
                                    Logger.info("${LBSPeripheralsPlugin.PLUGIN_NAME} Received data"+ Arrays.toString(data));
                                    EventBus.getDefault().post(SdkMessage.getInstance(null, 101, data));
                                }else if(buffer[i]==0x12){
                                    if (lastResponse != null && p != 0) {
                                        byte[] data=Arrays.copyOf(lastResponse, p);
                                        Logger.info("${LBSPeripheralsPlugin.PLUGIN_NAME} Received data"+ Arrays.toString(data));
                                        EventBus.getDefault().post(SdkMessage.getInstance(null, 101, data));
                                        p=0;
                                    }
                                    byte [] data=new byte[]{0x12};
                                    Logger.info("${LBSPeripheralsPlugin.PLUGIN_NAME} Received data" + Arrays.toString(data));
                                    EventBus.getDefault().post(SdkMessage.getInstance(null, 101, data));
                                }else {
                                    lastResponse[p]=buffer[i];
                                    p++;
                                }
                            }
                            // Posts whatever is left after the last 0x12, so a message split
                            // across two reads goes out as two chunks.
                            if (lastResponse != null && p != 0) {
                                byte[] data=Arrays.copyOf(lastResponse, p);
                                Logger.info("${LBSPeripheralsPlugin.PLUGIN_NAME}  Received data" + Arrays.toString(data));
                                EventBus.getDefault().post(SdkMessage.getInstance(null, 101, data));
                            }
                        }
                    } catch (IOException e) {
                        // A read failure marks the SDK disconnected, posts 112, starts a fresh
                        // connect thread unless the service was destroyed, and ends this loop.
                        mainScannerSdk.connected = false;
                        EventBus.getDefault().post(SdkMessage.getInstanceString("", 112, ""));
                        if (!stop_read) connectBlueDevce();
                        break;
                    }
                }
            }
        };
        thread_thread.start();
    }


    /**
     * Receives every SdkMessage on the bus, including this service's own 101, 106, 107 and 112
     * posts, and acts only on type 102. A non-null byte array s is written as is; otherwise
     * command is encoded with the platform default charset. A write failure only shows a toast and
     * leaves mainScannerSdk.connected unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendCommand(SdkMessage message) {
        if (message.type== 102) {
            if (bluetoothSocket != null && bluetoothSocket.isConnected()) {
                try {
                   if(message.s!=null){
                       outputStream.write(message.s);
                   }else {
                       outputStream.write(message.command.getBytes());
                   }

                    outputStream.flush();
                } catch (IOException e) {
                    Toast.makeText(this, "The command failed to send and the Bluetooth connection has been disconnected", Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(this, "The command failed to send and the Bluetooth connection has been disconnected", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
