/*
 * Passes system Bluetooth adapter on/off broadcasts to an LBSPeripherals instance. LBSPeripherals
 * registers this receiver in its init and maps the raw state integer to a BluetoothState.
 */
package com.talbero.imsapp4.lbsperipherals

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.getcapacitor.Logger

class BluetoothBroadCastReceiver(val peripherals: LBSPeripherals) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        Logger.info("LBSPeripherals received new broadcast")
        if (intent == null) return
        val action = intent.action
        if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
            Logger.info("LBSPeripherals received new bluetoothAdapter state changed action")
            // A missing extra gives BluetoothAdapter.ERROR, which bluetoothDidUpdateState maps to
            // UNKNOWN.
            val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
            peripherals.bluetoothDidUpdateState(state)
        }
    }
}
