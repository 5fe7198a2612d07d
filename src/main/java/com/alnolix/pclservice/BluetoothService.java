package com.alnolix.pclservice;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;

import com.alnolix.pclutilities.PclUtilities;

import java.util.UUID;

/**
 * Base of PclService: the state the driver threads share with the service.
 */
public abstract class BluetoothService extends Service {
    /** Serial Port Profile UUID. */
    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    volatile boolean mBtConnected = false;
    BluetoothAdapter mBtAdapter;
    volatile String mBtRemoteAddress;
    volatile PclUtilities mPclUtil;

    /**
     * The address of the activated companion when it is a Bluetooth one, else null (no terminal
     * configured).
     */
    String getBluetoothAddress() {
        PclUtilities pclUtil = mPclUtil;
        String address = (pclUtil != null) ? pclUtil.getActivatedCompanion() : null;
        return ((address != null) && BluetoothAdapter.checkBluetoothAddress(address)) ? address : null;
    }
}
