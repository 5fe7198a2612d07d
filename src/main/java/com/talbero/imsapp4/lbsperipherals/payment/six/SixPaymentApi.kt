/*
 * Bridges a Capacitor plugin to payment terminals that are reached through paired Bluetooth
 * devices, and reports device state back as JSObjects through the delegate. A terminal is first
 * bound to a bonded device by name in tryConnectTerminal, which also creates and caches a terminal
 * object per terminal id and starts an asynchronous login. The suspend functions for battery,
 * balance and purchase each attach a one-shot listener, start the asynchronous terminal call and
 * turn the callback into a coroutine result or exception. The class is also registered on every
 * terminal it creates, so connection changes are passed on as device status events.
 */
package com.talbero.imsapp4.lbsperipherals.payment.six

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import com.getcapacitor.JSObject
import com.getcapacitor.Logger
import com.getcapacitor.Plugin
import com.talbero.imsapp4.lbsperipherals.LBSPeripheralsDelegate
import com.velneria.timapi.Amount
import com.velneria.timapi.BalanceResponse
import com.velneria.timapi.DefaultTerminalListener
import com.velneria.timapi.HardwareInformationResponse
import com.velneria.timapi.MerchantOption
import com.velneria.timapi.PrintData
import com.velneria.timapi.Terminal
import com.velneria.timapi.TerminalAndroid
import com.velneria.timapi.TerminalSettings
import com.velneria.timapi.TimEvent
import com.velneria.timapi.TimException
import com.velneria.timapi.TransactionResponse
import com.velneria.timapi.constants.ConnectionMode
import com.velneria.timapi.constants.ConnectionStatus
import com.velneria.timapi.constants.Currency
import com.velneria.timapi.constants.Cvm
import com.velneria.timapi.constants.Guides
import com.velneria.timapi.constants.MerchantOptionType
import com.velneria.timapi.constants.TransactionStatus
import com.velneria.timapi.constants.TransactionType
import java.util.EnumSet
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import com.talbero.imsapp4.lbsperipherals.ConnectionStatus as LBSPeripheralsDevicesStatusEnum

/**
 * Two maps keyed by terminal id are shared by all methods: one holds the bound Bluetooth device,
 * the other the cached terminal object.
 */
class SixPaymentApi(
    private val plugin : Plugin,
    val delegate: LBSPeripheralsDelegate,
    private val btManager : BluetoothManager,
    private val btAdapter: BluetoothAdapter?,
) : DefaultTerminalListener() {
    private val INTEGRATOR_ID = "YOUR_INTEGRATOR_ID"
    /**
     * Passed to the terminal settings as the broadcast interface, together with broadcast
     * connection mode.
     */
    private val BROADCAST_INTERFACE = "bt-pan"

    /**
     * Filled by tryConnectTerminal and read whenever a terminal event must be reported under the
     * device's Bluetooth address; an id missing here makes the status and battery paths return
     * early.
     */
    internal val tidBTDeviceMap = HashMap<String, BluetoothDevice>()
    /**
     * Holds one terminal per id so repeated calls reuse the same connection and listeners instead
     * of building a new terminal each time.
     */
    private val tidTerminalMap = HashMap<String, TerminalAndroid>()

    /**
     * Returns the cached terminal for tid, or builds one on first use, so every later call for
     * that id shares its state.
     */
    private fun getTerminal(tid: String): TerminalAndroid {
        if(tidTerminalMap.contains(tid)){
            return tidTerminalMap[tid]!!
        }

        val  settings = TerminalSettings()
        // Terminal logs go to a "sixlogs" folder under the app's private data directory.
        settings.logDir = plugin.context.applicationInfo.dataDir + "/sixlogs"
        settings.terminalId = tid

        settings.connectionMode = ConnectionMode.BROADCAST
        settings.broadcastInterface = BROADCAST_INTERFACE

        settings.integratorId = INTEGRATOR_ID
        // Auto-commit is on, yet doTransaction still checks for the wait-for-commit state, so that
        // branch is kept for terminals that report it.
        settings.setAutoCommit(true)

        settings.guides = EnumSet.of(Guides.RETAIL)

        val terminal = TerminalAndroid(plugin.activity, settings)
        // Registers this object permanently so terminalStatusChanged gets every connection change
        // of this terminal; the per-call listeners are added on top and removed again.
        terminal.addListener(this)
        tidTerminalMap.put(tid, terminal)

        return terminal
    }

    /**
     * Returns the first bonded device whose name equals lookupName exactly, or null; a null
     * adapter gives an empty list and therefore null, and a null lookupName matches a bonded
     * device whose name is null.
     */
    private fun getDeviceForLookupName(lookupName: String?) : BluetoothDevice? {
        var btDevice : BluetoothDevice? = null

        val bondedDevices = btAdapter?.bondedDevices

        for (device in bondedDevices.orEmpty()) {
            Logger.info("SIXPaymentAPI: found device with name ${device.name} compare with $lookupName = ${device.name == lookupName}")
            if(device.name == lookupName) {
                btDevice = device
                break
            }
        }

        return btDevice
    }

    /**
     * True only while the terminal's current transaction is waiting for a commit or rollback
     * decision.
     */
    internal fun checkTerminalStatus4WAITFORCOMMIT(terminal: TerminalAndroid) : Boolean {
        return terminal.terminalStatus.transactionStatus == TransactionStatus.WAIT_FOR_COMMIT
    }

    internal fun logPrintData(caller: String, printData: PrintData?) {
        // Receipts are read by position, merchant copy at index 0 and customer copy at index 1;
        // getOrNull makes a missing receipt log as null instead of throwing.
        val merchantReceipt = printData?.receipts?.getOrNull(0)?.value
        val customerReceipt = printData?.receipts?.getOrNull(1)?.value

        Logger.info("SIXPaymentAPI: ==== Payment Receipt Info Begin ====")
        Logger.info("SIXPaymentAPI: Caller: $caller")
        Logger.info("SIXPaymentAPI: MERCHANTRECEIPT:")
        Logger.info("SIXPaymentAPI: $merchantReceipt")
        Logger.info("SIXPaymentAPI: CUSTOMERRECEIPT")
        Logger.info("SIXPaymentAPI: $customerReceipt")
        Logger.info("SIXPaymentAPI: ==== Payment Receipt Info End ====")
    }

    /**
     * Returns at once and does not wait for the login to finish: success true means the terminal
     * is already logged in or a login was started, while later changes arrive as delegate
     * notifications.
     */
    fun tryConnectTerminal(lookupName : String?, id: String) : JSObject {
        val btDevice = getDeviceForLookupName(lookupName)
        // No bonded device with that name: nothing is stored or created, and the caller gets
        // success false.
        if(btDevice == null) {
            return JSObject().apply {
                put("success", false)
                put("btScanStarted", false)
            }
        }

        // The device is stored before the terminal is created so status callbacks raised from now
        // on can find its address.
        tidBTDeviceMap[id] = btDevice
        val terminal = getTerminal(id)

        Logger.info("SIXPaymentAPI: terminal Available $id ${btDevice.address} - ${terminal.terminalStatus.connectionStatus}")

        // Already logged in, so no new login is started and the result is reported as connected.
        if(terminal.terminalStatus.connectionStatus == ConnectionStatus.LOGGED_IN){
            return JSObject().apply {
                put("success", true)
                put("connectedMac", btDevice.address)
                put("btScanStarted", false)
            }
        }

        // This listener only reports failure; a successful login shows up through
        // terminalStatusChanged as LOGGED_IN, which maps to CONNECTED.
        val loginListener = object : DefaultTerminalListener(){
            override fun loginCompleted(p0: TimEvent?) {
                super.loginCompleted(p0)

                terminal.removeListener(this)

                if(p0?.exception != null){
                    val exc = p0.exception
                    val address = btDevice.address
                    val tid = p0.terminal?.terminalId
                    Logger.info("SIXPaymentAPI: login failed$exc $address $tid")

                    delegate.notifyDevicesStatusListeners(JSObject().apply {
                        put("device", btDevice.address)
                        put("status", LBSPeripheralsDevicesStatusEnum.NOT_AVAILABLE)
                    })
                }
            }
        }
        // Added before loginAsync so a completion fired right after the call is not missed.
        terminal.addListener(loginListener)

        try {
            // If starting the login throws, the listener is removed so it cannot fire for a later
            // login, and the caller gets success false with the address.
            terminal.loginAsync()
        } catch (exc : TimException) {
            Logger.warn("SIXPaymentAPI: cannot login", exc.errorMessage)
            terminal.removeListener(loginListener)
            return JSObject().apply {
                put("success", false)
                put("connectedMac", btDevice.address)
                put("btScanStarted", false)
            }
        }

        // After 500 ms a CONNECTING status is sent for the device; cancelling the timer inside its
        // task ends the timer thread after this single run.
        val timer = Timer()
        timer.schedule(object: TimerTask(){
            override fun run() {
                timer.cancel()
                delegate.notifyDevicesStatusListeners(JSObject().apply {
                    put("device", btDevice.address)
                    put("status", LBSPeripheralsDevicesStatusEnum.CONNECTING)
                })
            }
        }, 500)

        return JSObject().apply {
            put("success", true)
            put("connectedMac", btDevice.address)
            put("btScanStarted", false)
        }
    }

    /**
     * Suspends until the terminal answers a hardware information request; the battery level is not
     * returned but sent to the delegate together with a CONNECTED status.
     */
    suspend fun getBatteryStatus(id: String) {
        val terminal = getTerminal(id)
        // Without a device bound to this id the call returns at once without contacting the
        // terminal.
        val btDevice = tidBTDeviceMap[id] ?: return

        Logger.info("SIXPaymentAPI: getBatteryStatus $id ${btDevice.address} - ${terminal.terminalStatus.connectionStatus}")

        suspendCoroutine { cont ->
            val hwListener = object : DefaultTerminalListener(){
                override fun hardwareInformationCompleted(
                    p0: TimEvent?,
                    p1: HardwareInformationResponse?
                ) {
                    // Removed first so this one-shot listener never handles a later hardware
                    // information reply.
                    terminal.removeListener(this)

                    super.hardwareInformationCompleted(p0, p1)
                    if (p0?.exception != null) {
                        Logger.warn("SIXPaymentAPI: hardwareInformationCompleted failed", p0.exception.errorMessage)
                        cont.resumeWithException(p0.exception)
                        return
                    }
                    // If the event carries no terminal id, or that id has no bound device, the
                    // callback returns without resuming the coroutine.
                    val tid = p0?.terminal?.terminalId ?: return
                    val btDevice = tidBTDeviceMap[tid] ?: return
                    Logger.info("SIXPaymentAPI: hardwareInformationCompleted $tid ${btDevice.address} - ${p1?.batteryLevel}")

                    // The coroutine is resumed before the status notification, so the caller may
                    // continue while the delegate is still being notified.
                    cont.resume(Unit)

                    delegate.notifyDevicesStatusListeners(JSObject().apply {
                        put("device", btDevice.address)
                        put("status", LBSPeripheralsDevicesStatusEnum.CONNECTED)
                        put("battery", p1?.batteryLevel)
                    })
                }
            }
            terminal.addListener(hwListener)

            // A synchronous TimException means no callback will come, so the listener is removed
            // and the coroutine fails with that exception.
            try {
                terminal.hardwareInformationAsync()
            } catch (exc : TimException) {
                Logger.warn("SIXPaymentAPI: cannot get hardware information", exc.errorMessage)
                terminal.removeListener(hwListener)
                cont.resumeWithException(exc)
            }
        }
    }

    /**
     * Returns true on success and reports every failure as an exception; false only when no device
     * is bound to the id.
     */
    suspend fun doBalance(id: String) : Boolean {
        val terminal = getTerminal(id)
        val btDevice = tidBTDeviceMap[id] ?: return false
        Logger.info("SIXPaymentAPI: doBalance $id ${btDevice.address}")

        return suspendCoroutine { cont ->
            val balanceListener = object : DefaultTerminalListener(){
                override fun balanceCompleted(p0: TimEvent?, p1: BalanceResponse?) {
                    super.balanceCompleted(p0, p1)
                    terminal.removeListener(this)

                    Logger.info("SIXPaymentAPI: balanceCompleted $id ${p1?.partialExceptions.isNullOrEmpty()} ${p0?.exception}")

                    // A top-level event exception wins; otherwise the first partial exception of
                    // the response is thrown, and only a response with none counts as success.
                    if(p0?.exception != null) {
                        Logger.info("SIXPaymentAPI: balanceCompleted failed")
                        cont.resumeWithException(p0.exception)
                    }
                    else if(!p1?.partialExceptions.isNullOrEmpty()){
                        Logger.info("SIXPaymentAPI: balanceCompleted failed")
                        p1?.partialExceptions?.first()?.let { cont.resumeWithException(it) }
                    }
                    else {
                        Logger.info("SIXPaymentAPI: balanceCompleted succeeded")
                        cont.resume(true)
                    }
                }
            }
            terminal.addListener(balanceListener)

            // Same pattern as the other calls: listener registered first, then the async request,
            // with cleanup if the start itself throws.
            try {
                terminal.balanceAsync()
            } catch (exc : TimException) {
                Logger.warn("SIXPaymentAPI: cannot balance", exc.errorMessage)
                terminal.removeListener(balanceListener)
                cont.resumeWithException(exc)
            }
        }
    }

    /**
     * Runs a purchase and suspends until the terminal reports it; the result JSObject carries
     * receipts, card brand, ref, amount and success true, and every failure or rollback resumes
     * with an exception instead.
     */
    suspend fun doTransaction(id: String, ref: String, amount: Double) : JSObject {
        val terminal = getTerminal(id)
        Logger.info("SIXPaymentAPI: doTransaction $id $ref $amount")

        // The amount is always booked in euro, e.g. 12.5 becomes 12.50 EUR.
        val lbsAmount = Amount(amount, Currency.EUR)

        return suspendCoroutine { cont ->
            val trxListener = object : DefaultTerminalListener() {
                // Built inside the listener so transactionCompleted can fill it before resuming.
                val ret = JSObject()

                override fun transactionCompleted(
                    event: TimEvent?,
                    trxResponse: TransactionResponse?
                ) {
                    super.transactionCompleted(event, trxResponse)
                    Logger.info("SIXPaymentAPI: transactionCompleted")

                    // Each early exit removes the listener before resuming, since a coroutine
                    // continuation may only be resumed once.
                    if (event?.exception != null) {
                        Logger.warn("SIXPaymentAPI: transaction failed with", event.exception.errorMessage)
                        terminal.removeListener(this)
                        cont.resumeWithException(event.exception)
                        return
                    }

                    if (trxResponse == null) {
                        Logger.warn("SIXPaymentAPI: transaction failed no transaction response")
                        terminal.removeListener(this)
                        cont.resumeWithException(Exception("SIXPaymentAPI: no transaction response"))
                        return
                    }

                    // Receipts are read by position as in logPrintData: index 0 merchant, index 1
                    // customer, null when absent.
                    val merchantReceipt =
                        trxResponse.printData?.receipts?.getOrNull(0)?.value
                    val customerReceipt =
                        trxResponse.printData?.receipts?.getOrNull(1)?.value
                    val cardTypeLabel = trxResponse.cardData?.brandName

                    ret.put("merchantReceipt", merchantReceipt)
                    ret.put("customerReceipt", customerReceipt)
                    ret.put("cardBrandName", cardTypeLabel)
                    ret.put("ref", ref)
                    ret.put("amount", amount)

                    logPrintData("transactionCompleted", trxResponse.printData)

                    val cvm = trxResponse.transactionInformation.cvm
                    // Only a transaction still waiting for commit is checked for its verification
                    // method; otherwise it is treated as done and returned as success.
                    if (checkTerminalStatus4WAITFORCOMMIT(terminal)) {
                        val signature = Cvm.SIGNATURE
                        val pinSignature = Cvm.PIN_SIGNATURE

                        // Signature-verified payments are rolled back instead of committed
                        if (cvm.equals(signature) || cvm.equals(pinSignature)) {
                            Logger.warn("SIXPaymentAPI: Terminal rollback because card of typ signature or pin_signature")
                            try {
                                // On success the listener stays registered, and the coroutine is
                                // resumed later from rollbackCompleted.
                                terminal.rollbackAsync()
                            } catch (exc: TimException) {
                                Logger.warn("SIXPaymentAPI: cannot start rollback", exc.errorMessage)
                                terminal.removeListener(this)
                                cont.resumeWithException(exc)
                            }
                        } else {
                            // Any other verification method, such as PIN, returns the result as
                            // successful without a further commit call here.
                            Logger.info("SIXPaymentAPI: Terminal commit card type = $cvm; signature: $signature; pin_signature: $pinSignature")
                            ret.put("success", true)

                            terminal.removeListener(this)
                            cont.resume(ret)
                        }
                    } else {
                        Logger.info("SIXPaymentAPI: Terminal not in status of wait for commit")
                        ret.put("success", true)

                        terminal.removeListener(this)
                        cont.resume(ret)
                    }
                }

                // Reached only after the rollback started above; the rolled-back payment is
                // reported to the caller as an exception.
                override fun rollbackCompleted(event: TimEvent?, printData: PrintData?) {
                    super.rollbackCompleted(event, printData)
                    Logger.info("SIXPaymentAPI: rollbackCompleted")

                    logPrintData("rollbackCompleted", printData)

                    terminal.removeListener(this)
                    cont.resumeWithException(Exception("SIXPaymentAPI: Terminal rollback because card of typ signature or pin_signature"))
                }
            }
            terminal.addListener(trxListener)

            try {
                // The caller's ref is sent as the receipt number merchant option before the
                // purchase starts, so the terminal's receipt carries it.
                val merchOptList = ArrayList<MerchantOption>()
                merchOptList.add(MerchantOption(MerchantOptionType.RECEIPT_NUMBER, ref))
                terminal.setMerchantOptions(merchOptList)

                terminal.transactionAsync(TransactionType.PURCHASE, lbsAmount)
            } catch (exc: TimException) {
                Logger.warn("SIXPaymentAPI: cannot start transaction", exc.errorMessage)
                terminal.removeListener(trxListener)
                cont.resumeWithException(exc)
            }
        }
    }

    /**
     * Does nothing for an unknown id; otherwise disposes the terminal and removes it from the
     * cache, so the next call builds a new one.
     */
    fun tryDisconnectTerminal(id: String) {
        if(!tidTerminalMap.contains(id)) return

        val terminal = tidTerminalMap.remove(id)
        terminal?.dispose()

        delegate.notifyDevicesStatusListeners(JSObject().apply {
            // The Bluetooth entry is left in its map, so the notification still carries the device
            // address.
            val btDevice = tidBTDeviceMap[id]
            put("device", btDevice?.address)
            put("status", LBSPeripheralsDevicesStatusEnum.NOT_AVAILABLE)
        })
    }

    /**
     * Runs for every terminal created by getTerminal; events for ids without a bound device are
     * logged and then dropped.
     */
    override fun terminalStatusChanged(p0: Terminal?) {
        super.terminalStatusChanged(p0)

        Logger.info("SIXPaymentAPI: terminalStatusChanged: ${p0?.terminalStatus}")

        val tid = p0?.terminalId ?: return
        val btDevice = tidBTDeviceMap[tid] ?: return

        // Every connection state is mapped: only DISCONNECTED is reported as not available, while
        // both logged-in and logged-out count as connected.
        val status = when(p0.terminalStatus.connectionStatus) {
            ConnectionStatus.DISCONNECTED -> LBSPeripheralsDevicesStatusEnum.NOT_AVAILABLE
            ConnectionStatus.LOGGED_OUT -> LBSPeripheralsDevicesStatusEnum.CONNECTED
            ConnectionStatus.LOGGED_IN -> LBSPeripheralsDevicesStatusEnum.CONNECTED
        }

        delegate.notifyDevicesStatusListeners(JSObject().apply {
            put("device", btDevice.address)
            put("status", status)
        })
    }

    /**
     * Disposes every cached terminal but leaves both maps filled.
     */
    fun dispose() {
        tidTerminalMap.forEach { keyValue ->
            keyValue.value?.dispose()
        }
    }
}
