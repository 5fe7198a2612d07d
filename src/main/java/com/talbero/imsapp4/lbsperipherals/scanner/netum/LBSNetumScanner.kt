/*
 * Connects a Capacitor plugin to Bluetooth barcode scanners and relays what they send. connect
 * picks one of three targets: a device found in the latest scan, a bonded device matching a MAC,
 * or a new discovery scan whose results go to the delegate as device lists. A chosen device goes
 * to LBSNetumScannerService, which is started in the foreground and bound, so this class can call
 * it and receive its callbacks through LBSNetumScannerDelegate. A partial wake lock is held while
 * the service runs and is released on stop or shutdown. Incoming messages are stripped of
 * whitespace and split into battery readings or barcodes with a symbology prefix, then forwarded
 * as JSObjects.
 */
package com.talbero.imsapp4.lbsperipherals.scanner.netum

import android.app.NotificationChannel
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager

import com.getcapacitor.JSObject
import com.getcapacitor.Logger
import com.getcapacitor.Plugin
import com.getcapacitor.plugin.util.AssetUtil
import com.talbero.imsapp4.lbsperipherals.ConnectionStatus
import com.talbero.imsapp4.lbsperipherals.LBSPeripheralsDelegate
import com.talbero.imsapp4.lbsperipherals.scanner.CodeId
import com.talbero.imsapp4.lbsperipherals.scanner.ScannerCommand
import com.obmeren.scannersdk.ScannerUtil

import java.io.IOException

import org.json.JSONArray
import org.json.JSONObject

/**
 * Scanner implementation for third party Netum Scanners.
 * Establish and handle bluetooth connections to all connected devices and handle data coming from bluetooth scanners.
 * Instantiate and run a foreground service on Android.
 */
class LBSNetumScanner(
    private val plugin: Plugin,
    private val delegate: LBSPeripheralsDelegate,
    btManager: BluetoothManager, btAdapter: BluetoothAdapter?
) : LBSNetumScannerDelegate {
    /**
     * Discovery listener. connect sets its lookupName or mac filter before each registration, and
     * stopDiscovery unregisters it.
     */
    private val receiver: NetumBroadCastReceiver

    /**
     * Devices reported during the current discovery. It is cleared at each scan start and searched
     * by address when connect gets a deviceMac, so that path only finds devices from the latest
     * scan. HashSet keeps one entry per equal BluetoothDevice.
     */
    private val eligibleDevices = HashSet<BluetoothDevice>()
    private val bluetoothManager: BluetoothManager
    private val bluetoothAdapter: BluetoothAdapter?

    private var activeWakeLock: PowerManager.WakeLock? = null

    /**
     * The receiver is created once and handed this instance, so the same object is registered and
     * unregistered on every scan.
     */
    init {
        this.bluetoothManager = btManager
        this.bluetoothAdapter = btAdapter

        this.receiver = NetumBroadCastReceiver(this)
    }

    // bluetooth

    // we have a device mac, directly connect to this specific one
    @Throws(IOException::class)
    fun connect(lookupName: String?, mac: String?, deviceMac: String?): JSObject {
        // Ends any running scan and unregisters the receiver first, so the registrations below do
        // not stack on a receiver that is already registered.
        stopDiscovery()

        Logger.info(
            "LBSPeripherals try connect to device with lookupName " + lookupName + " and mac " + mac
                    + " and deviceMac " + deviceMac
        )

        // deviceMac wins over mac, which wins over lookupName. For example, connect("X", "AA",
        // "BB") only looks up BB among discovered devices and never scans.
        if (deviceMac != null) {
            val device = eligibleDevices.firstOrNull { d: BluetoothDevice -> d.address == deviceMac }
            val ret = JSObject()
            // An address not seen in the latest scan fails without starting a new scan.
            if (device == null) {
                ret.put("success", false)
                ret.put("btScanStarted", false)
            } else {
                ret.put("success", true)
                ret.put("btScanStarted", false)
                ret.put("connectedMac", device.address)
                startForegroundServiceForDevice(device)
            }

            return ret
        }


        //we have a mac, check whether this one is available in the list of paired bluetooth devices and if so connect to it
        else if (mac != null) {
            // A bonded classic or dual-mode device matching mac connects at once. Otherwise a scan
            // filtered on this mac starts, and the result only reports that the scan began.
            val pairedDevice: BluetoothDevice? = lookupMacInBondedDevice(mac)

            //found a paired device, connect
            if (pairedDevice != null) {
                Logger.info("LBSPeripherals connect to device with mac $mac")
                startForegroundServiceForDevice(pairedDevice)
                val ret = JSObject()
                ret.put("success", true)
                ret.put("btScanStarted", false)
                ret.put("connectedMac", pairedDevice.address)
                return ret
            }
            //need to connect
            else {
                Logger.info("LBSPeripherals device $mac is not paired, need to connect it")

                val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)

                // Clears the name filter so a value left from an earlier name search does not
                // apply to this mac search.
                receiver.lookupName = null
                receiver.mac = mac

                plugin.activity.registerReceiver(receiver, filter)
                Logger.info("LBSPeripherals registered receiver")

                // Start scanning for a device
                // this will cause onReceive() to be called with ACTION_FOUND for each found device
                eligibleDevices.clear()
                // The logged value is startDiscovery's result, or null with no adapter. The
                // returned success stays true either way, so callers learn about devices only
                // through the found-device notifications.
                Logger.info("LBSPeripherals started scan " + bluetoothAdapter?.startDiscovery())
                val ret = JSObject()
                ret.put("success", true)
                ret.put("btScanStarted", true)
                return ret
            }
        }
        //no mac, search for name
        else {
            Logger.info("LBSPeripherals start bt scan for lookupName $lookupName")

            val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)

            // Name search with mac cleared; lookupName may itself be null here.
            receiver.lookupName = lookupName
            receiver.mac = null

            plugin.activity.registerReceiver(receiver, filter)
            Logger.info("LBSPeripherals registered receiver")

            // Start scanning for a device
            // this will cause onReceive() to be called with ACTION_FOUND for each found device
            eligibleDevices.clear()
            Logger.info("LBSPeripherals started scan " + bluetoothAdapter?.startDiscovery())
            val ret = JSObject()
            ret.put("success", true)
            ret.put("btScanStarted", true)
            return ret
        }
    }

    @Throws(IOException::class)
    fun disconnect(mac: String) {
        // Does nothing while no service is bound.
        netumService?.stopScanner(mac)
    }

    fun sendCommand(mac: String, command: ScannerCommand): Boolean {
        // Returns false while no service is bound; otherwise returns the service's result for the
        // encoded command.
        return netumService?.sendCommand(mac, bytesForScannerCommand(command)) ?: false
    }

    // stop discovery and unregister discovery receiver
    fun stopDiscovery() {
        // cancelDiscovery is only called while a scan is running.
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering) {
            bluetoothAdapter.cancelDiscovery()
        }

        // unregisterReceiver throws when the receiver is not registered, for example when no scan
        // was started. The exception is caught, so this method can be called unconditionally.
        try {
            plugin.activity.unregisterReceiver(this.receiver)
        } catch (e: Exception) {
            Logger.info("LBSPeripherals tried unregister not registered receiver")
        }
    }

    // unregister actively
    fun unregister() {
        stopDiscovery()
    }

    /**
     * Each call sends the full accumulated list, not only the new device. For example, after three
     * distinct finds the third notification carries three entries.
     */
    @Suppress("MissingPermission")
    fun bluetoothDeviceDiscovered(device: BluetoothDevice) {
        // add the device to the list if it is not already known
        eligibleDevices.add(device)

        // notify delegates
        val devices = JSONArray()

        // map to json objects
        val jDevices: MutableList<JSONObject> = eligibleDevices.map { device: BluetoothDevice ->
            val deviceJson = JSONObject()
            deviceJson.put("name", device.name)
            deviceJson.put("mac", device.address)

            // check if the device is paired
            val paired = device.bondState == BluetoothDevice.BOND_BONDED
            // paired is true only for BOND_BONDED, so a device still in the middle of bonding
            // reports false.
            deviceJson.put("paired", paired)

            deviceJson
        }.toMutableList()

        for (json: JSONObject in jDevices) {
            devices.put(json)
        }

        val devicesRes = JSObject()
        // The array is sent as its JSON string, not as a nested array, so listeners must parse it.
        devicesRes.put("devices", devices.toString())

        delegate.notifyBluetoothDeviceFoundListeners(devicesRes)
    }

    // Search devices known by the bluetooth adapter and check if the mac address is paired and a scanner
    private fun lookupMacInBondedDevice(mac: String): BluetoothDevice? {
        // Without an adapter the lookup yields null, which connect treats as not paired, so it
        // falls through to a scan.
        val pairedDevices: Set<BluetoothDevice?>? = if (bluetoothAdapter != null) {
            bluetoothAdapter.getBondedDevices()
        } else {
            null
        }

        val pairedDevice: BluetoothDevice? =
            pairedDevices?.firstOrNull { device: BluetoothDevice? ->
                val allowedScanner: Boolean = (device?.type == BluetoothDevice.DEVICE_TYPE_CLASSIC
                        || device?.type == BluetoothDevice.DEVICE_TYPE_DUAL)
                // Only classic or dual-mode devices qualify; a BLE-only bonded device with the
                // same address is ignored.
                allowedScanner && device?.address == mac
            }

        return pairedDevice
    }

    // register for device notifications and start a service which connects and listens to the scanner

    private var netumService: LBSNetumScannerService? = null

    /**
     * netumService is filled in asynchronously after bindService. Until onServiceConnected runs it
     * stays null, and calls made through it are skipped.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(compName: ComponentName, service: IBinder) {
            netumService = (service as LBSNetumScannerService.LocalBinder).service
            // Registers this instance for the service's status, message and shutdown callbacks.
            netumService?.delegate = this@LBSNetumScanner
        }

        // Clearing the reference makes the next connect start and bind a fresh service.
        override fun onServiceDisconnected(name: ComponentName) {
            netumService = null
        }
    }

    @Throws(IOException::class)
    private fun startForegroundServiceForDevice(device: BluetoothDevice) {
        // The first device starts and binds the service; later devices reuse the bound service
        // through connectScanner.
        if (netumService == null) {
            Logger.info("LBSPeripherals no service connection available, start and bind a new service")
            // ask the os not to go to sleep anymore
            acquireWakeLock()
            // the foreground service is a notification, make sure its matching to your app
            val resId =
                AssetUtil.getResourceID(
                    plugin.context,
                    AssetUtil.getResourceBaseName("notification_icon"),
                    "drawable"
                )
            // Notification content, passed to the service under the "notification" extra together
            // with the device.
            val notificationSettings = Bundle()
            notificationSettings.putString("body", "Scanner verbunden")
            notificationSettings.putInt("icon", resId)
            notificationSettings.putInt("id", 12398473)
            notificationSettings.putString("title", "Scanner")

            // start service
            val serviceIntent = Intent(plugin.context, LBSNetumScannerService::class.java)
            // start service with the bluetooth device
            serviceIntent.putExtra("notification", notificationSettings)
            serviceIntent.putExtra("bluetoothDevice", device)

            // The channel must exist before a foreground service can post its notification on
            // Android 8 and later.
            createNotificationChannel()
            plugin.context.startForegroundService(serviceIntent)

            // bind service for delegates
            val bindIntent = Intent(plugin.context, LBSNetumScannerService::class.java)

            // BIND_AUTO_CREATE creates the service if needed, so binding works even before
            // startForegroundService has taken effect.
            plugin.context.bindService(
                bindIntent,
                serviceConnection, Context.BIND_AUTO_CREATE
            )

            // Listeners get CONNECTING at once; later states arrive from the service through
            // statusUpdate.
            statusUpdate(device, ConnectionStatus.CONNECTING)
        } else {
            Logger.info("LBSPeripherals service connection available, directly connect to scanner")
            netumService?.connectScanner(device)
        }
    }

    /**
     * Stops the service and releases the wake lock; unbinding and clearing netumService happen in
     * shutDownService.
     */
    fun stopForegroundService() {
        releaseWakeLock()
        val serviceIntent = Intent(plugin.context, LBSNetumScannerService::class.java)
        plugin.context.stopService(serviceIntent)
    }

    // wake lock
    private fun acquireWakeLock() {
        // The guard keeps a single lock, since a second acquire would need a matching second
        // release.
        if (activeWakeLock != null) {
            return
        }
        val pm = plugin.context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val flags = PowerManager.PARTIAL_WAKE_LOCK
        // A partial wake lock keeps the CPU running with the screen off. Acquired without a
        // timeout, it is held until releaseWakeLock.
        activeWakeLock = pm.newWakeLock(flags, "CapacitorAndroidForegroundService::Wakelock")
        activeWakeLock?.acquire()
    }

    private fun releaseWakeLock() {
        if (activeWakeLock == null) {
            return
        }
        // Nulling the field lets acquireWakeLock create a new lock next time.
        activeWakeLock?.release()
        activeWakeLock = null
    }

    private fun createNotificationChannel() {
        val name: CharSequence = "Default"
        val description = "Default"

        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Creating a channel that already exists with the same values changes nothing, so this can
        // run on every service start.
        val channel = NotificationChannel(DEFAULT_NOTIFICATION_CHANNEL_ID, name, importance)
        channel.setDescription(description)

        val notificationManager =
            plugin.context.getSystemService<NotificationManager>(NotificationManager::class.java)
        notificationManager?.createNotificationChannel(channel)
    }
    // Scanner interactions

    private fun bytesForScannerCommand(command: ScannerCommand): ByteArray {
        // Each command maps to a fixed string, which ScannerUtil.getCommandBtye encodes into the
        // bytes sent to the scanner.
        when (command) {
            ScannerCommand.VOLUME_LOW -> {
                val cmd = "\$BUZZ#3"
                return ScannerUtil.getCommandBtye(cmd)
            }

            ScannerCommand.VOLUME_HIGH -> {
                val cmd = "\$BUZZ#1"
                return ScannerUtil.getCommandBtye(cmd)
            }

            ScannerCommand.VOLUME_OFF -> {
                val cmd = "\$BUZZ#0"
                return ScannerUtil.getCommandBtye(cmd)
            }

            ScannerCommand.BATTERY -> {
                val cmd = "%BAT_VOL#"
                return ScannerUtil.getCommandBtye(cmd)
            }
        };
    }

    // delegate notifications from the scanner service to the JS configuration
    override fun statusUpdate(device: BluetoothDevice, status: ConnectionStatus) {
        // Forwards each state as device and status, using the enum's toString, to the same status
        // listeners that get battery readings.
        val mac = device.address
        Logger.info("LBSPeripherals received status $status for device $mac")

        val statusRes = JSObject()
        statusRes.put("device", device.address)
        statusRes.put("status", status.toString())

        delegate.notifyDevicesStatusListeners(statusRes)
    }

    /**
     * All whitespace is removed, including inner spaces and line endings, so "D12 34\r\n" becomes
     * "D1234". A message of only whitespace becomes empty and is dropped.
     */
    @Throws(IOException::class)
    override fun messageReceived(device: BluetoothDevice, message: String) {
        // remove whitespace from the string
        // a config message will result in an empty string
        val trimmedMsg = message.filter { c: Char? -> !c!!.isWhitespace() }

        Logger.info("LBSPeripherals received message $trimmedMsg from device ${device.address}")
        // notify delegates, but do not notify on empty messages
        if (trimmedMsg.isEmpty()) {
            Logger.info("LBSPeripherals empty message, probably due to config message - do not propagate")
            return
        }

        if (trimmedMsg.startsWith("BAT_VOL=")) {
            // For example, "BAT_VOL=3.9V85%" splits to "3.9V85%", then "85%", then "85", and is
            // reported as 85. Battery readings go to the status listeners, not the scanner
            // listeners.
            val batteryValueStr = trimmedMsg.split("=").last().split("V").last().removeSuffix("%")
            val batteryValue = batteryValueStr.toInt()

            val batteryRes = JSObject()
            batteryRes.put("device", device.address)
            batteryRes.put("battery", batteryValue)

            delegate.notifyDevicesStatusListeners(batteryRes)
        } else {
            val scannerRes = JSObject()
            // The first character selects the symbology and the rest is the payload. For example,
            // "D1234" gives CODE128 and "1234", and a one-character message gives an empty
            // payload.
            val code: CodeId = getCodeIdForPrefix(trimmedMsg.substring(0, 1))
            val msg = trimmedMsg.substring(1)

            scannerRes.put("message", msg)
            scannerRes.put("device", device.address)
            scannerRes.put("code", code)

            delegate.notifyScannerListeners(scannerRes)
        }
    }

    /**
     * Unbinds, drops the service reference so the next connect starts a new service, and releases
     * the wake lock.
     */
    override fun shutDownService() {
        // unbind the service connection
        plugin.context.unbindService(serviceConnection)
        netumService = null
        releaseWakeLock()
    }


    // Mapping the first byte prefix to a generic symbolic barcode type
    // provide UNKNOWN as default id if no one found
    private fun getCodeIdForPrefix(prefix: String): CodeId {
        // Lookup is case-sensitive: "a" is AZTEC while "A" is UPC_A. Any unlisted character, such
        // as a digit, gives UNKNOWN.
        when (prefix) {
            "R" -> return CodeId.GS1_EXPANDED
            "S" -> return CodeId.SETUP128
            "A" -> return CodeId.UPC_A
            "B" -> return CodeId.CODE39
            "C" -> return CodeId.CODABAR
            "D" -> return CodeId.CODE128
            "E" -> return CodeId.CODE93
            "F" -> return CodeId.INTERLEAVED
            "G" -> return CodeId.DISCRETE
            "H" -> return CodeId.CODE11
            "J" -> return CodeId.MSI
            "K" -> return CodeId.GS1
            "L" -> return CodeId.ISBN
            "M" -> return CodeId.TCODE39
            "N" -> return CodeId.COUPON
            "v" -> return CodeId.VERI
            "u" -> return CodeId.DATAMATRIX
            "r" -> return CodeId.PDF417
            "q" -> return CodeId.QR
            "x" -> return CodeId.MAXI
            "c" -> return CodeId.HANXIN
            "a" -> return CodeId.AZTEC
            else -> return CodeId.UNKNOWN
        }
    }

    /**
     * Id of the channel created before the foreground service starts.
     */
    companion object {
        const val DEFAULT_NOTIFICATION_CHANNEL_ID: String = "default"
    }
}
