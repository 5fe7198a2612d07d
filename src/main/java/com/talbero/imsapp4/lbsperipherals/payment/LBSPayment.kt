/*
 * Routes each payment-terminal request, by terminal type, to one SIX payment API that is built on
 * first use and reused for later calls. Every operation except dispose first makes sure that API
 * exists. It then forwards its arguments and returns the API's result where there is one. The API
 * is built from the plugin, delegate and Bluetooth handles held here.
 */
package com.talbero.imsapp4.lbsperipherals.payment

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import com.getcapacitor.JSObject
import com.getcapacitor.Plugin
import com.talbero.imsapp4.lbsperipherals.LBSPeripheralsDelegate
import com.talbero.imsapp4.lbsperipherals.TerminalType
import com.talbero.imsapp4.lbsperipherals.payment.six.SixPaymentApi

class LBSPayment(
    private val plugin: Plugin,
    private val delegate: LBSPeripheralsDelegate,
    btManager: BluetoothManager,
    btAdapter: BluetoothAdapter?
) {
    private var sixPayment: SixPaymentApi? = null // Api to communicate with SIX
    private val bluetoothManager: BluetoothManager = btManager
    private val bluetoothAdapter: BluetoothAdapter? = btAdapter

    /**
     * The when has a branch only for SIX, so adding a TerminalType constant forces a new branch in
     * every method here.
     */
    fun tryConnectTerminal(terminalType: TerminalType, lookupName: String?, id: String): JSObject {
        return when (terminalType) {
            TerminalType.SIX -> {
                initSIXPaymentIfNecessary()
                sixPayment!!.tryConnectTerminal(lookupName, id)
            }

        }
    }

    suspend fun getBatteryStatus(terminalType: TerminalType, id: String) {
        when (terminalType) {
            TerminalType.SIX -> {
                initSIXPaymentIfNecessary()
                sixPayment!!.getBatteryStatus(id)
            }
        }
    }

    suspend fun doBalance(terminalType: TerminalType, id: String) {
        when (terminalType) {
            TerminalType.SIX -> {
                initSIXPaymentIfNecessary()
                sixPayment!!.doBalance(id)
            }
        }
    }

    /**
     * The amount is passed on unchanged as a Double, and the JSObject comes straight from the SIX
     * API.
     */
    suspend fun doTransaction(terminalType: TerminalType, id: String, ref: String, amount: Double): JSObject {
        return when (terminalType) {
            TerminalType.SIX -> {
                initSIXPaymentIfNecessary()
                sixPayment!!.doTransaction(id, ref, amount)
            }
        }
    }

    fun tryDisconnectTerminal(terminalType: TerminalType, id: String) {
        return when (terminalType) {
            TerminalType.SIX -> {
                initSIXPaymentIfNecessary()
                sixPayment!!.tryDisconnectTerminal(id)
            }
        }
    }

    /**
     * Does nothing if no terminal call has built the API yet, because dispose never builds one.
     */
    fun dispose() {
        sixPayment?.dispose()
    }

    private fun initSIXPaymentIfNecessary() {
        // The null check runs the constructor once per LBSPayment, so every later call shares the
        // same SixPaymentApi instance.
        if (sixPayment == null) sixPayment = SixPaymentApi(plugin, delegate, bluetoothManager, bluetoothAdapter)
    }
}
