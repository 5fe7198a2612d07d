package com.obmeren.scannersdk.callback;

import android.bluetooth.BluetoothDevice;

public interface ConnectBuetoothCallback {
    /** Called on the accept thread with the device that connected to the SDP service. */
    void findCallback(BluetoothDevice device);
}
