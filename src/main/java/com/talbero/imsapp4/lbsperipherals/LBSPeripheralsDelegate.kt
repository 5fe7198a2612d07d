/*
 * Callbacks through which LBSPeripherals and its back ends push JSObject events, split by kind:
 * adapter state, device status, scanner data and discovered Bluetooth devices.
 */
package com.talbero.imsapp4.lbsperipherals

import com.getcapacitor.JSObject

interface LBSPeripheralsDelegate {
    fun notifyStateListeners(state: JSObject)
    fun notifyDevicesStatusListeners(status: JSObject)
    fun notifyScannerListeners(devices: JSObject)
    fun notifyBluetoothDeviceFoundListeners(devices: JSObject)
}
