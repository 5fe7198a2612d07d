/*
 * Filters Bluetooth discovery broadcasts and hands each matching device to the scanner's
 * bluetoothDeviceDiscovered. Only ACTION_FOUND intents that carry a device pass. When mac is set
 * the address must equal it, and when lookupName is set the device name must contain it, ignoring
 * case.
 */
package com.talbero.imsapp4.lbsperipherals.scanner.netum

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.getcapacitor.Logger

class NetumBroadCastReceiver(val scanner : LBSNetumScanner): BroadcastReceiver() {
    /**
     * Optional filters set by the caller; null turns each one off, and both apply when set.
     */
    var mac: String? = null;
    var lookupName: String? = null;

    override fun onReceive(context: Context, intent: Intent) {
        Logger.info(this::class.java.name + " received new broadcast")
        val bluetoothDevice = when(intent.action){
            BluetoothDevice.ACTION_FOUND -> {
                val device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE,BluetoothDevice::class.java)
                } else {
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                }
                if (device == null) {
                    return
                }
                device
            }
            else -> null
        };

        if(bluetoothDevice == null){
            return;//not my business - find a scanner please
        }
        if(this.mac != null && this.mac != bluetoothDevice.address) {
            return; //only look for mac if mac given
        }
        if(lookupName != null){
            //look for devices with name lookupName
            val name = bluetoothDevice.name
            // A device reporting no name is skipped whenever lookupName is set.
            if (name == null || !name.contains(lookupName!!, true)){
                return
            }
        }
        this.scanner.bluetoothDeviceDiscovered(bluetoothDevice);
    }
}
