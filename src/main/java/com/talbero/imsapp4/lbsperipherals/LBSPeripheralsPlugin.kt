/*
 * Exposes payment-terminal and barcode-scanner control on Android to the Capacitor web layer and
 * hands every request to one LBSPeripherals instance created in load. Each plugin method follows
 * the same path: read the string arguments from the PluginCall, turn type names into enum values,
 * check the Bluetooth permission alias chosen by SDK level, then call the implementation and
 * resolve or reject. Terminal failures of type TimException become a JSObject of diagnostic fields
 * attached to the rejection. In the other direction the plugin is the implementation's delegate
 * and relays its state, device-found, scan and device-status events to JavaScript listeners.
 */
package com.talbero.imsapp4.lbsperipherals

import android.Manifest
import android.os.Build
import com.getcapacitor.JSObject
import com.getcapacitor.Logger
import com.getcapacitor.PermissionState
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.getcapacitor.annotation.Permission
import com.getcapacitor.annotation.PermissionCallback
import com.talbero.imsapp4.lbsperipherals.scanner.ScannerCommand
import com.velneria.timapi.TerminalAndroid
import com.velneria.timapi.TimException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Two permission groups, one per SDK range: legacy Bluetooth plus fine location up to API 30, and
 * the BLUETOOTH_CONNECT/BLUETOOTH_SCAN pair plus fine location from API 31. Both alias strings
 * must match the ones returned by getRequiredPermissionsAlias, or permission lookups miss.
 */
@CapacitorPlugin(
    name = LBSPeripheralsPlugin.PLUGIN_NAME,
    permissions = [
        Permission(
            alias = "android11downwards",
            strings = [
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION
            ]
        ),
        Permission(
            alias = "android12upwards",
            strings = [
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN
            ]
        )
    ]
)
class LBSPeripheralsPlugin : Plugin(), LBSPeripheralsDelegate {

    companion object {
        /**
         * JavaScript reaches the plugin under this name, and the annotation above reads it, so it
         * has to stay a compile-time constant.
         */
        const val PLUGIN_NAME = "LBSPeripherals"
    }

    /**
     * Assigned only in load, so any plugin method or handleOnDestroy reached before load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var implementation: LBSPeripherals

    fun initTerminal() {
        TerminalAndroid.onCreate(this.activity)
    }

    override fun load() {
        super.load()
        Logger.info("LBSPeripherals init plugin")
        // The plugin is passed twice: once as the Capacitor plugin and once as the
        // LBSPeripheralsDelegate that receives the notify callbacks at the end of this class.
        implementation = LBSPeripherals(this, this)
    }

    override fun handleOnDestroy() {
        // The implementation is torn down first, and only then does the base class run its own
        // destroy handling.
        implementation.deinit()
        super.handleOnDestroy()
    }

    // SIX Terminal
    @PluginMethod
    fun tryConnectTerminal(call: PluginCall) {

        // Type and id are both required, and a missing one rejects with login_failed and a message
        // naming the field.
        val type = call.getString("type")
        if (type == null) {
            call.reject("login_failed", "no type specified")
            return
        }

        val id = call.getString("id")
        if (id == null) {
            call.reject("login_failed", "no id specified")
            return
        }

        val lookupName = call.getString("lookupName", null)
        // valueOf needs the exact constant name, and an unknown name throws
        // IllegalArgumentException here, before the try below.
        val terminalType = TerminalType.valueOf(type)

        Logger.info("LBSPeripherals tryConnectTerminal with id $id")

        // hasBTPermissions returns only GRANTED, PROMPT or DENIED, so here and in the other
        // methods the PROMPT_WITH_RATIONALE and else arms are not reached through it.
        val btPermission = hasBTPermissions()
        when (btPermission) {
            PermissionState.GRANTED -> {
                try {
                    // Runs synchronously on the thread handling the call, and the JSObject it
                    // returns is passed straight to resolve.
                    val response = implementation.tryConnectTerminal(terminalType, lookupName, id)
                    call.resolve(response)
                } catch (e: TimException) {
                    // A terminal error rejects with its localized message plus the diagnostic
                    // object, while any other exception rejects with its message only.
                    call.reject("login_failed", e.localizedMessage, e, timExceptionToInfoData(e, id))
                } catch (generic: Exception) {
                    call.reject("login_failed", generic.message)
                }
            }
            PermissionState.PROMPT,
            PermissionState.PROMPT_WITH_RATIONALE ->
                call.reject("bt_permission_prompt")
            PermissionState.DENIED ->
                call.reject("bt_permission_denied")
            else -> {}
        }
    }

    @PluginMethod
    fun getBatteryState(call: PluginCall) {

        // Every outcome of this method resolves with no data, whether an argument is missing,
        // permission is not granted or the terminal fails, so JavaScript cannot tell any of them
        // apart from success.
        val typeString = call.getString("type")
        if (typeString == null){
            call.resolve()
            return
        }
        // The type is converted before the id check, so with a bad type and a missing id the
        // valueOf exception comes first.
        val type = TerminalType.valueOf(typeString)

        val id = call.getString("id")
        if (id == null){
            call.resolve()
            return
        }

        Logger.info("LBSPeripherals getBatteryState with id $id")

        val btPermission = hasBTPermissions()
        when (btPermission) {
            PermissionState.GRANTED -> {
                // runBlocking waits for the launched child, so the call is settled before this
                // method returns; whatever getBatteryStatus returns is not passed to JavaScript.
                runBlocking {
                    launch {
                        // errors are swallowed; the call always resolves
                        try {
                            implementation.getBatteryStatus(type, id)
                            call.resolve()
                        } catch (e: TimException) {
                            call.resolve()
                        } catch (generic: Exception) {
                            call.resolve()
                        }
                    }
                }
            }
            PermissionState.PROMPT,
            PermissionState.PROMPT_WITH_RATIONALE ->
                call.resolve()
            PermissionState.DENIED ->
                call.resolve()
            else -> {}
        }
    }

    @PluginMethod
    fun doBalance(call: PluginCall) {

        val typeString = call.getString("type")
        if (typeString == null) {
            Logger.info("LBSPeripherals no type specified $typeString")
            call.reject("balance_failed", "no type specified")
            return
        }
        // As in the other terminal methods, an unknown type name throws here rather than rejecting
        // with balance_failed.
        val type = TerminalType.valueOf(typeString)

        val id = call.getString("id")
        if (id == null) {
            Logger.info("LBSPeripherals no id specified $id")
            call.reject("balance_failed", "no id specified")
            return
        }

        Logger.info("LBSPeripherals doBalance with id $id")

        val btPermission = hasBTPermissions()
        when (btPermission) {
            PermissionState.GRANTED -> {
                // Same blocking pattern as getBatteryState, except that failures reject with
                // balance_failed, and a TimException also carries the diagnostic data for this id.
                runBlocking {
                    launch {
                        try {
                            implementation.doBalance(type, id)
                            call.resolve()
                        } catch (e: TimException) {
                            call.reject("balance_failed", e.localizedMessage, e, timExceptionToInfoData(e, id))
                        } catch (generic: Exception) {
                            call.reject("balance_failed", generic.message)
                        }
                    }
                }
            }
            PermissionState.PROMPT,
            PermissionState.PROMPT_WITH_RATIONALE ->
                call.reject("bt_permission_prompt")
            PermissionState.DENIED ->
                call.reject("bt_permission_denied")
            else -> {}
        }
    }

    @PluginMethod
    fun doTransaction(call: PluginCall) {

        val typeString = call.getString("type")
        if (typeString == null) {
            call.reject("transaction_failed", "no type specified")
            return
        }
        val type = TerminalType.valueOf(typeString)

        val id = call.getString("id")
        if (id == null) {
            call.reject("transaction_failed", "no id specified")
            return
        }

        // Besides type and id, a transaction needs a reference string and a numeric amount, and
        // each missing one rejects with transaction_failed.
        val ref = call.getString("ref")
        if (ref == null) {
            Logger.info("LBSPeripherals no ref specified $ref")
            call.reject("transaction_failed", "no ref specified")
            return
        }

        // getDouble yields null when the amount is absent, and any number present, e.g. 12.5, is
        // passed on as given.
        val amount = call.getDouble("amount")
        if (amount == null) {
            Logger.info("LBSPeripherals no amount specified $amount")
            call.reject("transaction_failed", "no amount specified")
            return
        }

        Logger.info("LBSPeripherals doTransaction with id $id")

        val btPermission = hasBTPermissions()
        when (btPermission) {
            PermissionState.GRANTED -> {
                runBlocking {
                    launch {
                        try {
                            // The implementation's response object becomes the resolved value, and
                            // that is how transaction details reach JavaScript.
                            val transactionResponse = implementation.doTransaction(type, id, ref, amount)
                            call.resolve(transactionResponse)
                        } catch (e: TimException) {
                            call.reject("transaction_failed", e.localizedMessage, e, timExceptionToInfoData(e, id))
                        } catch (generic: Exception) {
                            call.reject("transaction_failed", generic.message)
                        }
                    }
                }
            }
            PermissionState.PROMPT,
            PermissionState.PROMPT_WITH_RATIONALE ->
                call.reject("bt_permission_prompt")
            PermissionState.DENIED ->
                call.reject("bt_permission_denied")
            else -> {}
        }
    }

    @PluginMethod
    fun tryDisconnectTerminal(call: PluginCall) {

        val typeString = call.getString("type")
        if (typeString == null) {
            call.reject("disconnect_failed", "no type specified")
            return
        }
        val type = TerminalType.valueOf(typeString)

        val id = call.getString("id")
        if (id == null) {
            call.reject("disconnect_failed", "no id specified")
            return
        }

        Logger.info("LBSPeripherals doTransaction with id $id")

        val btPermission = hasBTPermissions()
        when (btPermission) {
            PermissionState.GRANTED -> {
                // Like tryConnectTerminal, this runs directly without runBlocking, and it resolves
                // with no data on success.
                try {
                    implementation.tryDisconnectTerminal(type, id)
                    call.resolve()
                } catch (e: TimException) {
                    call.reject("disconnect_failed", e.localizedMessage, e, timExceptionToInfoData(e, id))
                } catch (generic: Exception) {
                    call.reject("disconnect_failed", generic.message)
                }
            }
            PermissionState.PROMPT,
            PermissionState.PROMPT_WITH_RATIONALE ->
                call.reject("bt_permission_prompt")
            PermissionState.DENIED ->
                call.reject("bt_permission_denied")
            else -> {}
        }
    }

    /**
     * Builds the rejection data from a TimException. The safe calls yield null for the protocol
     * and auth entries when ppInfo is absent, and for the error code, message and source when
     * nativeError is absent. The terminal id is always included, so JavaScript can tell which
     * terminal failed.
     */
    fun timExceptionToInfoData(exception: TimException, tid: String): JSObject {
        return JSObject().apply {
            put("paymentProtocol", exception.ppInfo?.paymentProtocol)
            put("ppEp2AuthReslt", exception.ppInfo?.ppEp2AuthReslt)
            put("ppEp2AuthRespC", exception.ppInfo?.ppEp2AuthRespC)
            put("nativeErrorCode", exception.nativeError?.errorCode)
            put("nativeErrorMessage", exception.nativeError?.message)
            put("nativeErrorSource", exception.nativeError?.source)
            put("tid", tid)
        }
    }

    // native scanner
    @PluginMethod
    fun tryConnectScanner(call: PluginCall) {

        // A missing type resolves with an object holding an error field instead of rejecting, so
        // callers have to check the result for that field.
        val typeString = call.getString("type")
        if (typeString == null){
            val errorResponse = JSObject()
            errorResponse.put("error", "no type specified")
            call.resolve(errorResponse)
            return
        }

        // mac, lookupName and deviceMac are all optional and reach the implementation as null when
        // absent.
        val mac = call.getString("mac", null)
        val lookupName = call.getString("lookupName", null)
        val deviceMac = call.getString("deviceMac", null)

        val type = ScannerType.valueOf(typeString)
        Logger.info("LBSPeripherals tryConnectScanner with type $typeString - $type - $lookupName - $mac - $deviceMac")

        val btPermission = hasBTPermissions()
        when (btPermission) {
            PermissionState.GRANTED -> {
                // No try/catch around this call, so an exception from the implementation is not
                // turned into a rejection by this method.
                val response = implementation.tryConnectScanner(type, lookupName, mac, deviceMac)
                call.resolve(response)
            }
            PermissionState.PROMPT,
            PermissionState.PROMPT_WITH_RATIONALE ->
                call.reject("bt_permission_prompt")
            PermissionState.DENIED ->
                call.reject("bt_permission_denied")
            else -> {}
        }
    }

    @PluginMethod
    fun tryDisconnectScanner(call: PluginCall) {

        // Missing arguments reject with a message only and no error code, unlike the terminal
        // methods.
        val type = call.getString("type", null)
        if (type == null) {
            call.reject("no type specified")
            return
        }

        val mac = call.getString("mac", null)
        if (mac == null) {
            call.reject("no mac specified")
            return
        }

        val scannerType = ScannerType.valueOf(type)
        Logger.info("LBSPeripherals tryDisconnectScanner with type $scannerType - $mac")

        val btPermission = hasBTPermissions()
        when (btPermission) {
            PermissionState.GRANTED -> {
                implementation.tryDisconnectScanner(scannerType, mac)
                call.resolve()
            }
            // When permission is missing, a disconnect resolves quietly, the same as a completed
            // one.
            PermissionState.PROMPT,
            PermissionState.PROMPT_WITH_RATIONALE ->
                call.resolve()
            PermissionState.DENIED ->
                call.resolve()
            else -> {}
        }
    }

    @PluginMethod
    fun trySendScannerCommand(call: PluginCall) {

        val type = call.getString("type", null)
        if (type == null) {
            call.reject("no type specified")
            return
        }

        val mac = call.getString("mac", null)
        if (mac == null) {
            call.reject("no mac specified")
            return
        }

        val cmd = call.getString("command", null)
        if (cmd == null) {
            call.reject("no cmd specified")
            return
        }

        val scannerType = ScannerType.valueOf(type)
        // Both enum names must match exactly, and the command is converted only after all three
        // arguments are present.
        val command = ScannerCommand.valueOf(cmd)
        Logger.info("LBSPeripherals trySendScannerCommand with type $scannerType - $mac - $command")

        val btPermission = hasBTPermissions()
        when (btPermission) {
            PermissionState.GRANTED -> {
                // The implementation's result is wrapped as the success field, so a command that
                // was not sent still resolves rather than rejects.
                val commandSent = implementation.trySendCommand(scannerType, mac, command)
                val result = JSObject()
                result.put("success", commandSent)
                call.resolve(result)
            }
            PermissionState.PROMPT,
            PermissionState.PROMPT_WITH_RATIONALE ->
                call.reject("bt_permission_prompt")
            PermissionState.DENIED ->
                call.reject("bt_permission_denied")
            else -> {}
        }
    }

    @PluginMethod
    fun stopScannerDiscoveryIfNecessary(call: PluginCall) {

        // As in tryConnectScanner, a missing type resolves with an error field, and a missing
        // permission also resolves with no data.
        val type = call.getString("type")
        if (type == null){
            val errorResponse = JSObject()
            errorResponse.put("error", "no type specified")
            call.resolve(errorResponse)
            return
        }

        val scannerType = ScannerType.valueOf(type)

        val btPermission = hasBTPermissions()
        when (btPermission) {
            PermissionState.GRANTED -> {
                implementation.stopScannerDiscoveryIfNecessary(scannerType)
                call.resolve()
            }
            PermissionState.PROMPT,
            PermissionState.PROMPT_WITH_RATIONALE ->
                call.resolve()
            PermissionState.DENIED ->
                call.resolve()
            else -> {}
        }
    }

    @PluginMethod
    fun activateBluetooth(call: PluginCall) {
        val btPermission = hasBTPermissions()
        when (btPermission) {
            PermissionState.GRANTED -> {
                // Only attempted with permission granted; a prompt or denied state rejects with
                // the shared bt_permission codes.
                implementation.activateBluetooth()
                call.resolve()
            }
            PermissionState.PROMPT,
            PermissionState.PROMPT_WITH_RATIONALE ->
                call.reject("bt_permission_prompt")
            PermissionState.DENIED ->
                call.reject("bt_permission_denied")
            else -> {}
        }
    }

    @PluginMethod
    fun getBluetoothState(call: PluginCall) {
        // No permission check here: the implementation's state object is returned even when
        // Bluetooth permissions are missing.
        call.resolve(implementation.getBluetoothState())
    }

    @PluginMethod
    fun requestBluetoothPermission(call: PluginCall) {
        Logger.info("LBSPeripherals requestBluetoothPermission")

        // Capacitor calls the method named by the last argument with this same call once the user
        // answers, so that string must match btPermsCallback exactly.
        requestPermissionForAlias(getRequiredPermissionsAlias(), call, "btPermsCallback")
    }

    @PermissionCallback
    fun btPermsCallback(call: PluginCall) {
        // Re-reads the state after the dialog, so a grant resolves at once and a still-pending
        // prompt rejects with bt_permission_prompt.
        val btPermission = hasBTPermissions()
        when (btPermission) {
            PermissionState.GRANTED -> call.resolve()
            PermissionState.PROMPT,
            PermissionState.PROMPT_WITH_RATIONALE ->
                call.reject("bt_permission_prompt")
            PermissionState.DENIED -> {
                val requiredAlias = getRequiredPermissionsAlias()
                val requiredPermissionState = getPermissionState(requiredAlias)

                // The alias just checked is read again. Because DENIED comes only from a null or
                // DENIED state, the message normally holds that alias followed by a semicolon,
                // e.g. android12upwards; on API 31 and up.
                var missingPermissionAliases = ""
                if (PermissionState.GRANTED != requiredPermissionState) {
                    missingPermissionAliases = "$requiredAlias;"
                }

                Logger.info("LBSPeripherals missing permissions: $missingPermissionAliases")
                call.reject("bt_permission_denied", missingPermissionAliases)
            }
            else -> {}
        }
    }

    /**
     * Collapses the alias state into three outcomes: null or DENIED gives DENIED, either prompt
     * variant gives PROMPT, and anything else counts as GRANTED.
     */
    private fun hasBTPermissions(): PermissionState {
        val permissionAlias = getRequiredPermissionsAlias()

        val permissionState = this.getPermissionState(permissionAlias)
        Logger.info("LBSPeripherals Permission $permissionAlias is $permissionState")

        if (PermissionState.DENIED == permissionState || null == permissionState) {
            Logger.info("LBSPeripherals Permission $permissionAlias is not granted $permissionState")
            return PermissionState.DENIED
        } else if (PermissionState.PROMPT == permissionState || PermissionState.PROMPT_WITH_RATIONALE == permissionState) {
            Logger.info("LBSPeripherals Permission $permissionAlias is to be prompted $permissionState")
            return PermissionState.PROMPT
        } else {
            return PermissionState.GRANTED
        }
    }

    private fun getRequiredPermissionsAlias(): String {
        // Build.VERSION_CODES.R is API 30, so a device on API 30 gets android11downwards and one
        // on API 31 gets android12upwards.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            Logger.info("LBSPeripherals request Permission for android11downwards")
            return "android11downwards"
        } else {
            Logger.info("LBSPeripherals request Permission for android12upwards")
            return "android12upwards"
        }
    }

    //// events / listeners
    override fun notifyStateListeners(state: JSObject) {
        // Each delegate callback forwards its object under a fixed event name. hasListeners only
        // feeds the log line, and notifyListeners runs whether or not anyone is subscribed.
        Logger.info("LBSPeripherals notifyStateListeners ${super.hasListeners("stateChanged")}")
        notifyListeners("stateChanged", state)
    }

    override fun notifyBluetoothDeviceFoundListeners(devices: JSObject) {
        Logger.info("LBSPeripherals notifyBluetoothDeviceFoundListeners ${super.hasListeners("btDeviceFound")}")
        notifyListeners("btDeviceFound", devices)
    }

    override fun notifyScannerListeners(scan: JSObject) {
        Logger.info("LBSPeripherals notifyBluetoothDeviceFoundListeners ${super.hasListeners("btDeviceFound")}")
        // Scan data goes out under the event name scan, which is separate from btDeviceFound.
        notifyListeners("scan", scan)
    }

    override fun notifyDevicesStatusListeners(status: JSObject) {
        Logger.info("LBSPeripherals notifyDevicesStatusListeners deviceStatusChanged ${super.hasListeners("deviceStatusChanged")} $status")
        // Device status objects are logged in full before being sent under deviceStatusChanged.
        notifyListeners("deviceStatusChanged", status)
    }
}
