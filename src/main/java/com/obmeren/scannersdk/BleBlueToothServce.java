/*
 * Background service that keeps one BLE GATT connection to a scanner chosen by the caller and
 * links it to the EventBus. onStartCommand reads the device from the intent extra
 * "bluetoothDevice", subscribes the service and connects. The GATT callback then posts 106 on
 * connect and 112 on disconnect, and mirrors the link state in MainScannerSdk.connected. After
 * service discovery it runs a chain: enable notifications, read, then write "%MODULESN#". Notified
 * values leave as sticky 101 messages, an incoming 102 writes bytes to the device, and 104 tears
 * the link down and stops the service.
 */
package com.obmeren.scannersdk;

import android.Manifest;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.obmeren.scannersdk.callback.SdkMessage;

import java.util.Arrays;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleBlueToothServce extends Service {
    BluetoothAdapter bluetoothAdapter;
    /**
     * Device object fetched again from the default adapter using the address of the device passed
     * in; connectGatt is called on this one.
     */
    BluetoothDevice mbluetoothDevice;
    BluetoothDevice bluetoothDevice;
    /**
     * The single GATT client. It is closed before each new connect and on destroy, and
     * onServicesDiscovered reassigns it to the callback's own instance.
     */
    BluetoothGatt gatt;
    BluetoothGattService bluetoothGattService;
    /**
     * Notification source and command target, looked up by UUID after discovery. Both stay null
     * until then, so 102 messages are dropped before discovery.
     */
    BluetoothGattCharacteristic read_bluetoothGattCharacteristic;
    BluetoothGattCharacteristic write_bluetoothGattCharacteristic;
    MainScannerSdk mainScannerSdk;
    /**
     * Preferences file "scanerSdk"; each successful connection records lastModel, lastName and
     * address in it.
     */
    SharedPreferences sharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Fetched on every start so the connection callbacks can update the shared connected flag.
        mainScannerSdk = MainScannerSdk.getInstence();
        Log.d("tag","onDes ");
        sharedPreferences = getApplication().getSharedPreferences("scanerSdk", Context.MODE_PRIVATE);
        // A restart with no intent, or an intent without the device extra, leaves the service
        // running with no connection and not subscribed to EventBus.
        if (intent == null || intent.getParcelableExtra("bluetoothDevice") == null) {
            return super.onStartCommand(intent, START_STICKY, startId);
        }
        bluetoothDevice = intent.getParcelableExtra("bluetoothDevice");
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mbluetoothDevice = bluetoothAdapter.getRemoteDevice(bluetoothDevice.getAddress());
        // Guarded because onStartCommand can run again on a live service, and EventBus throws if
        // the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        connectBlueDevce();
        return super.onStartCommand(intent, START_STICKY, startId);
    }
    private void connectBlueDevce() {


        // On Android 12 and later, without BLUETOOTH_CONNECT the method returns with no connection
        // attempt and no event posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Closing the previous client first stops a repeated start from leaving an older
        // connection open beside the new one.
        if (gatt != null) {
            gatt.close();
        }
        gatt = mbluetoothDevice.connectGatt(this, true, new BluetoothGattCallback() {
            @Override
            public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
                super.onPhyUpdate(gatt, txPhy, rxPhy, status);
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);

                // GATT callbacks arrive on a Binder thread, so the 106 post and the flag update
                // run off the main thread. Discovery is started here and its result comes back in
                // onServicesDiscovered.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    Log.e("tag","Device is connected. Start scanning for services.");
                    mainScannerSdk.connected = true;

                    EventBus.getDefault().post(SdkMessage.getInstance(null,106,null));
                    gatt.discoverServices();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("lastModel", "ble");
                    editor.putString("lastName", gatt.getDevice().getName());
                    editor.putString("address", gatt.getDevice().getAddress());
                    // commit writes synchronously, so the last device is stored before the
                    // callback returns.
                    editor.commit();
                }
                // A dropped link posts 112 and clears the shared flag.
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {

                    EventBus.getDefault().post(SdkMessage.getInstanceString("",112,""));
                    mainScannerSdk.connected = false;
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                myOnServicesDiscovered(gatt,status);
            }
            private void myOnServicesDiscovered(BluetoothGatt gatt,
                                                int status) {
                // Both characteristics are set only here, after discovery; until then the 102
                // branch of sendCommand does nothing.
                BleBlueToothServce.this.gatt = gatt;
                bluetoothGattService = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));

                // Two UUID layouts are tried: service fff0 with fff1 for reading and fff2 for
                // writing, then service ff00 with ff01 and ff02. A device with neither is left
                // without them.
                if(bluetoothGattService != null) {
                    read_bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"));
                    write_bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"));

                }
                else{
                    UUID SERVICE_UUID = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");

                    bluetoothGattService = gatt.getService(SERVICE_UUID);
                    if (bluetoothGattService == null) {
                        return;
                    }
                    read_bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb"));
                    write_bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb"));

                }
                // Enabling notification locally is not enough. The peer also needs its 0x2902
                // client configuration descriptor set, which the write below does.
                gatt.setCharacteristicNotification(read_bluetoothGattCharacteristic, true);
                BluetoothGattDescriptor descriptor = read_bluetoothGattCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // GATT allows one outstanding operation at a time. So when the descriptor
                    // write starts, the read waits for onDescriptorWrite; the chain goes straight
                    // on only if the descriptor is missing or the write fails to start.
                    if (gatt.writeDescriptor(descriptor)) {
                        return;
                    }
                }
                readThenWrite(gatt);
            }

            private void readThenWrite(BluetoothGatt gatt) {
                // Same pattern as above: a started read continues in onCharacteristicRead,
                // otherwise the command is written at once. Either way the write is sent once per
                // discovery.
                if (gatt.readCharacteristic(read_bluetoothGattCharacteristic)) {
                    return;
                }
                writeModuleSn(gatt);
            }

            private void writeModuleSn(BluetoothGatt gatt) {
                // Last step of the post-discovery chain. The bytes come from
                // ScannerUtil.getCommandBtye, and nothing checks the outcome, since
                // onCharacteristicWrite only calls super.
                write_bluetoothGattCharacteristic.setValue(ScannerUtil.getCommandBtye("%MODULESN#"));
                // A write that waits for a response.
                write_bluetoothGattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                gatt.writeCharacteristic(write_bluetoothGattCharacteristic);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                Log.d("tag", Arrays.toString(characteristic.getValue()));
                // Posted sticky so a later sticky subscriber still gets the newest value. EventBus
                // keeps one sticky SdkMessage, so each notification replaces the previous one.
                EventBus.getDefault().postSticky(SdkMessage.getInstance("",101,characteristic.getValue()));
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicRead(gatt, characteristic, status);
                // The value read is ignored; whatever the status, this callback only moves the
                // chain on to the write.
                writeModuleSn(gatt);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorWrite(gatt, descriptor, status);
                // Continues the chain after the notification descriptor write, whatever its
                // status.
                readThenWrite(gatt);
            }

            @Override
            public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorRead(gatt, descriptor, status);
                descriptor.getValue();
            }
        });

    }



    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("tag", "onDestroy: ");
        // Guarded because a 104 message may already have unregistered the service.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (gatt != null) {
            gatt.close();
        }
    }

    /**
     * Runs on the main thread. The service also receives its own 101, 106 and 112 posts; these
     * fall through the switch unchanged, as does any type other than 102 and 104.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendCommand(SdkMessage message) {
        switch (message.type) {
            case 102:
                if (write_bluetoothGattCharacteristic != null) {
                    Log.d("ss",""+ Arrays.toString(message.s));
                    Log.d("connmand",""+ message.command);
                    // Raw bytes in s take priority; command is written only when s is null.
                    if (message.s != null) {
                        write_bluetoothGattCharacteristic.setValue(message.s);
                    }else {
                        write_bluetoothGattCharacteristic.setValue(message.command);
                    }
                    write_bluetoothGattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                    gatt.writeCharacteristic(write_bluetoothGattCharacteristic);
                }
                break;
            case 104:

                // Unregistered first so no further messages reach the service while it shuts down.
                // stopSelf then leads to onDestroy, whose isRegistered guard skips a second
                // unregister.
                EventBus.getDefault().unregister(this);
                if (gatt != null) {
                    // disconnect asks for the link to drop, then close releases the client.
                    gatt.disconnect();
                    gatt.close();
                }
                stopSelf();
                break;
        }
    }
}
