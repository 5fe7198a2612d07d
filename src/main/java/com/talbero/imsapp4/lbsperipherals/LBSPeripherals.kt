/*
 * Tracks the Bluetooth adapter's state and routes plugin calls to payment and scanner back ends,
 * each created only on first use. At construction it reports the current state, or UNSUPPORTED
 * when there is no adapter, through the delegate, then registers a receiver for later changes.
 * Each change is mapped to a BluetoothState and pushed as {"bluetooth": <name>}. deinit
 * unregisters that receiver and releases any back end that was created.
 */
package com.talbero.imsapp4.lbsperipherals

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.IntentFilter
import com.getcapacitor.JSObject
import com.getcapacitor.Logger
import com.getcapacitor.Plugin
import com.talbero.imsapp4.lbsperipherals.payment.LBSPayment
import com.talbero.imsapp4.lbsperipherals.scanner.LBSScanner
import com.talbero.imsapp4.lbsperipherals.scanner.ScannerCommand
import java.io.IOException

open class LBSPeripherals(private val plugin: Plugin, private val delegate: LBSPeripheralsDelegate) {

    /**
     * Request code for the enable-Bluetooth screen. Its result goes to the activity's
     * onActivityResult, not to this class.
     */
    val REQUEST_ENABLE_BT = 91236123
    private var btStatus: BluetoothState = BluetoothState.UNKNOWN
    /**
     * The !! throws at construction if the system returns no BluetoothManager.
     */
    private val bluetoothManager: BluetoothManager = plugin.activity.getSystemService(BluetoothManager::class.java)!!
    private val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter
    private val broadCastReceiver = BluetoothBroadCastReceiver(this)
    private var paymentApi: LBSPayment? = null
    private var scannerApi: LBSScanner? = null

    init {
        // Without an adapter the receiver is never registered, which is why deinit checks the
        // adapter before unregistering. Unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        if (bluetoothAdapter == null) {
            btStatus = BluetoothState.UNSUPPORTED
            val response = JSObject()
            response.put("bluetooth", btStatus.toString())
            delegate.notifyStateListeners(response)
        } else {
            val btState = bluetoothAdapter.state
            // Sends the starting state through the same path that later broadcasts use, so
            // listeners get a value right away.
            bluetoothDidUpdateState(btState)

            val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            plugin.activity.registerReceiver(broadCastReceiver, filter)
        }
    }

    open fun deinit() {
        if (bluetoothAdapter != null) {
            plugin.activity.unregisterReceiver(broadCastReceiver)
        }

        scannerApi?.unregister()
        paymentApi?.dispose()
    }

    open fun activateBluetooth(): Boolean {
        // The check is true only when an adapter exists and is off. With no adapter or an adapter
        // already on, nothing is launched. The method returns true in every case, whatever the
        // user chooses.
        if (bluetoothAdapter?.isEnabled == false) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            plugin.activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
        }
        return true
    }

    open fun getBluetoothState(): JSObject {
        val state = JSObject()
        // Unlike the pushed events, this uses the key "state" and stores the enum value itself
        // rather than its name string.
        state.put("state", btStatus)
        return state
    }

    open fun bluetoothDidUpdateState(new_state: Int) {
        Logger.info("LBSPeripherals received bluetoothDidUpdateState $new_state")
        // For example, STATE_TURNING_OFF gives CHANGING, and the receiver's ERROR default falls to
        // else and gives UNKNOWN.
        when (new_state) {
            BluetoothAdapter.STATE_ON -> {
                btStatus = BluetoothState.ON
            }
            BluetoothAdapter.STATE_OFF -> {
                btStatus = BluetoothState.OFF
            }
            BluetoothAdapter.STATE_TURNING_ON -> {
                btStatus = BluetoothState.CHANGING
            }
            BluetoothAdapter.STATE_TURNING_OFF -> {
                btStatus = BluetoothState.CHANGING
            }
            else -> {
                btStatus = BluetoothState.UNKNOWN
            }
        }
        // Listeners are notified on every call, even when btStatus did not change.
        stateDidChange()
    }

    private fun stateDidChange(){
        val response = JSObject()
        response.put("bluetooth", btStatus.toString())
        delegate.notifyStateListeners(response)
    }

    //Payment Functions
    open fun tryConnectTerminal(terminalType: TerminalType, lookupName: String?, id: String): JSObject {
        // The lazy init just before it guarantees paymentApi is non-null, so the !! holds. The
        // same pattern is used in every payment and scanner method below.
        initPaymentIfNecessary()
        return paymentApi!!.tryConnectTerminal(terminalType, lookupName, id)
    }

    open suspend fun getBatteryStatus(terminalType: TerminalType, id: String) {
        initPaymentIfNecessary()
        paymentApi!!.getBatteryStatus(terminalType, id)
    }

    open suspend fun doBalance(terminalType: TerminalType, id: String) {
        initPaymentIfNecessary()
        paymentApi!!.doBalance(terminalType, id)
    }

    open suspend fun doTransaction(terminalType: TerminalType, id: String, ref: String, amount: Double): JSObject {
        initPaymentIfNecessary()
        return paymentApi!!.doTransaction(terminalType, id, ref, amount)
    }

    open fun tryDisconnectTerminal(terminalType: TerminalType, id: String) {
        initPaymentIfNecessary()
        paymentApi!!.tryDisconnectTerminal(terminalType, id)
    }

    //Scanner Functions
    @Throws(IOException::class)
    open fun tryConnectScanner(scannerType: ScannerType, lookupName: String?, mac: String?, deviceMac: String?): JSObject {
        initScannerIfNecessary()
        return scannerApi!!.tryConnectScanner(scannerType, lookupName, mac, deviceMac)
    }

    @Throws(IOException::class)
    open fun tryDisconnectScanner(scannerType: ScannerType, mac: String) {
        initScannerIfNecessary()
        scannerApi!!.tryDisconnectScanner(scannerType, mac)
    }

    open fun trySendCommand(scannerType: ScannerType, mac: String, command: ScannerCommand): Boolean {
        initScannerIfNecessary()
        // The ?: false is only a fallback, since the init above has already set scannerApi.
        return scannerApi?.trySendCommand(scannerType, mac, command) ?: false
    }

    open fun stopScannerDiscoveryIfNecessary(scannerType: ScannerType) {
        // Does not create a scanner back end only to stop it; the call does nothing if scanning
        // was never used.
        scannerApi ?: return
        scannerApi?.stopDiscovery(scannerType)
    }

    private fun initScannerIfNecessary(){
        if (scannerApi == null){
            // Both back ends receive the same plugin, delegate, manager and adapter, and the
            // adapter may be null.
            scannerApi = LBSScanner(plugin, delegate, bluetoothManager, bluetoothAdapter)
        }
    }

    private fun initPaymentIfNecessary(){
        if (paymentApi == null){
            paymentApi = LBSPayment(plugin, delegate, bluetoothManager, bluetoothAdapter)
        }
    }
}
