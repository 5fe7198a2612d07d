package com.obmeren.scannersdk.callback;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface DicoverBuetoothCallback {
    /** Called with the whole list found so far each time a device is added. */
    void findCallback(List<BluetoothDevice> devices);
}
