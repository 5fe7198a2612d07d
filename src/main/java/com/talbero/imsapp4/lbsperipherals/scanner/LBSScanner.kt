/*
 * Dispatches scanner requests, by scanner type, to one Netum scanner helper. Connect, disconnect
 * and send-command create the helper on first use, and later calls reuse it. Connect returns the
 * helper's JSObject result, and sending a command returns a Boolean. stopDiscovery and unregister
 * only act on a helper that already exists and never create one.
 */
package com.talbero.imsapp4.lbsperipherals.scanner

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import com.getcapacitor.JSObject
import com.getcapacitor.Plugin
import com.talbero.imsapp4.lbsperipherals.LBSPeripheralsDelegate
import com.talbero.imsapp4.lbsperipherals.ScannerType
import com.talbero.imsapp4.lbsperipherals.scanner.netum.LBSNetumScanner
import java.io.IOException

class LBSScanner(
    private val plugin: Plugin,
    private val delegate: LBSPeripheralsDelegate,
    btManager: BluetoothManager,
    btAdapter: BluetoothAdapter?
) {
    private var netumScanner: LBSNetumScanner? = null // Api to communicate with Netum
    private val bluetoothManager: BluetoothManager = btManager
    private val bluetoothAdapter: BluetoothAdapter? = btAdapter

    @Throws(IOException::class)
    fun tryConnectScanner(scannerType: ScannerType, lookupName: String?, mac: String?, deviceMac: String?): JSObject {
        return when (scannerType) {
            ScannerType.NETUM -> {
                initNetumScannerIfNecessary()
                netumScanner!!.connect(lookupName, mac, deviceMac)
            }
        }
    }

    @Throws(IOException::class)
    fun tryDisconnectScanner(scannerType: ScannerType, mac: String) {
        when (scannerType) {
            ScannerType.NETUM -> {
                initNetumScannerIfNecessary()
                netumScanner!!.disconnect(mac)
            }

            else -> {}
        }
    }

    fun trySendCommand(scannerType: ScannerType, mac: String, command: ScannerCommand): Boolean {
        return when (scannerType) {
            ScannerType.NETUM -> {
                initNetumScannerIfNecessary()
                // The elvis fallback turns a null from the left side into false.
                netumScanner?.sendCommand(mac, command) ?: run {
                    false
                }
            }
        }
    }

    fun stopDiscovery(scannerType: ScannerType) {
        when (scannerType) {
            // With no helper, the elvis return simply exits. Otherwise stopping discovery means
            // unregistering the helper.
            ScannerType.NETUM -> netumScanner?.unregister() ?: return
            else -> {}
        }
    }

    /**
     * Unlike stopDiscovery, this ignores the scanner type.
     */
    fun unregister() {
        netumScanner?.unregister()
    }

    private fun initNetumScannerIfNecessary() {
        if (netumScanner == null) {
            netumScanner = LBSNetumScanner(plugin, delegate, bluetoothManager, bluetoothAdapter)
        }
    }
}
