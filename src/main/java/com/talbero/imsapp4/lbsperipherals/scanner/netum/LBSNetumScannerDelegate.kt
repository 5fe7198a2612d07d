/*
 * Callbacks a running scanner service uses to report connection states, raw scanner messages and
 * its own shutdown to the object that bound it.
 */
package com.talbero.imsapp4.lbsperipherals.scanner.netum

import android.bluetooth.BluetoothDevice

import com.talbero.imsapp4.lbsperipherals.ConnectionStatus

import java.io.IOException

/**
 * Communication from LBSNetumScannerService to the actual delegate.
 */
interface LBSNetumScannerDelegate {
    fun statusUpdate(device: BluetoothDevice, status: ConnectionStatus)
    @Throws(IOException::class)
    fun messageReceived(device: BluetoothDevice, message: String)
    fun shutDownService()
}
