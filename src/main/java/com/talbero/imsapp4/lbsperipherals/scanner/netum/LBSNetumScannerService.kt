/*
 * Runs as a foreground service that keeps one RFCOMM connection thread per scanner, keyed by MAC
 * address, and passes status changes and received text to the delegate. onStartCommand shows the
 * ongoing notification and may start a connection. connectScanner creates and registers a
 * BlueToothScannerThread, whose run connects, retries through connectScanner, then reads and
 * splits incoming bytes. btThreadMap and connectionCounterMap are shared by caller threads and
 * worker threads and are guarded by the service's monitor. When the last worker leaves the map,
 * the service leaves the foreground, stops itself and calls shutDownService on the delegate.
 */
package com.talbero.imsapp4.lbsperipherals.scanner.netum

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.getcapacitor.Logger
import com.talbero.imsapp4.lbsperipherals.ConnectionStatus
import com.obmeren.scannersdk.ScannerUtil
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.UUID

class LBSNetumScannerService: Service() {

    /**
     * Service record UUID passed to createInsecureRfcommSocketToServiceRecord for every device.
     */
    private val uuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    /**
     * Receives all status updates and messages; while null, those events are dropped.
     */
    var delegate: LBSNetumScannerDelegate? = null
    private val binder = LocalBinder(this);
    /**
     * At most one worker per MAC address; entries are removed by cancel, by the final failed retry
     * and when the read loop ends.
     */
    private val btThreadMap: HashMap<String,BlueToothScannerThread> = HashMap()
    /**
     * Count of consecutive connection attempts per MAC address, read by the worker's retry check.
     */
    private val connectionCounterMap: HashMap<String,Int> = HashMap()

    private var first = true;

    override fun onBind(intent: Intent): IBinder {
        Logger.info("LBSPeripherals LBSNetumScannerService onBind called")
        return binder
    }

    /**
     * Carries a direct reference to the service, which a bound client can read to call its
     * methods.
     */
    class LocalBinder(val service: LBSNetumScannerService) : Binder()

    override fun onDestroy() {
        super.onDestroy()
        Logger.info("LBSPeripherals LBSNetumScannerService onDestroy called")

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.info("LBSPeripherals LBSNetumScannerService onStartCommand called")
        try{
            // A null intent or missing extras throws here; the catch below logs it and
            // START_STICKY is still returned.
            val bundle = intent!!.getExtras()
            val device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("bluetoothDevice", BluetoothDevice::class.java)
            } else {
                intent.getParcelableExtra<BluetoothDevice>("bluetoothDevice")
            }
            //if service is needed to create new bt thread
            //because service was not started by the plugin but by the OS (start sticky)
            if(device != null){
                Logger.info("LBSPeripherals LBSNetumScannerService start connecting btDevice ${device!!.name}")
                connectScanner(device!!)
            }
            // The bundle must hold id, icon, title and body; id serves as both the notification ID
            // and the PendingIntent request code.
            val bundleData: Bundle = bundle!!.getBundle("notification")!!
            val id :Int = bundleData.getInt("id")
            val icon :Int = bundleData.getInt("icon")
            val title :String? = bundleData.getString("title")
            val body :String? = bundleData.getString("body")
            val contentIntent = buildContentIntent(id)
            var notification: Notification
            var channelId: String = "default"
            // Posts to the channel named default, which must already exist on Android 8 and later
            // for the notification to appear.
            val builder = Notification.Builder(this.applicationContext,channelId)
            builder.setContentTitle(title)
                .setContentText(body)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setSmallIcon(icon);
            notification = builder.build()

            this.startForeground(id,notification)

            // From Tiramisu on, the connected-device foreground type is passed explicitly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                this.startForeground(id, notification);
            } else {
                this.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
            }


        }catch (e: Exception){
            Logger.error("LBSPeripherals", e.message, e);
        }
        return START_STICKY
    }

    private fun buildContentIntent(id: Int): PendingIntent {
        val pm: PackageManager = this.applicationContext.packageManager
        val packageName: String = this.applicationContext.packageName
        // Tapping the notification opens the app's launch activity.
        val contentIntent = pm.getLaunchIntentForPackage(packageName)
        var flagMutable = 0;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is added
        // there; older versions get 0.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flagMutable = PendingIntent.FLAG_MUTABLE;
        }
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same request code id
        // instead of reusing it.
        return PendingIntent.getActivity(
            this.applicationContext,
            id,
            contentIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or flagMutable,
        );
    }


    /**
     * Each call counts as one connection attempt. With no prior entry the count becomes 1, and the
     * third call makes it 3. After that the failing thread's 3 < MAX_CONNECTION_ATTEMPTS check
     * fails, so a device gets three attempts in a row. A successful connection clears its count.
     */
    @Synchronized
    fun connectScanner(btDevice: BluetoothDevice) {
        delegate?.statusUpdate(btDevice, ConnectionStatus.CONNECTING);
        // Cancelling the previous worker also removes it from btThreadMap; when called from a
        // failing worker's run, this cancels that worker itself.
        btThreadMap[btDevice.address]?.cancel()
        val btScannerThread = BlueToothScannerThread(btDevice)
        // The thread starts before the counter is bumped, but its retry check locks this service,
        // so it cannot read the counter until this method returns.
        btScannerThread.start()
        val scannerMac = btDevice.address
        btThreadMap[scannerMac] = btScannerThread
        var connectionCounter = connectionCounterMap[scannerMac]
        // A missing entry counts as 0, so the first call stores 1.
        connectionCounter = if(connectionCounter == null){
            0;
        }else{
            connectionCounter;
        }
        connectionCounterMap[scannerMac] = connectionCounter.plus(1)
    }

    @Synchronized
    fun stopScanner(mac: String){
        Logger.info("LBSPeripheral disconnect scanner by stopping thread for mac $mac")
        btThreadMap[mac]?.cancel()
        checkForRunningThreadsAndCloseServiceIfNotNeeded();
    }

    private fun checkForRunningThreadsAndCloseServiceIfNotNeeded() {
        Logger.info("LBSPeripheral checkForRunningThreadsAndCloseServiceIfNotNeeded trigger countdown to check for close: ${btThreadMap.size}");
        // With no workers left the service shuts down at once; otherwise it checks again after 3
        // seconds and shuts down only if the map has emptied by then.
        if (btThreadMap.size == 0) {
            stopForeground(STOP_FOREGROUND_REMOVE);
            this.stopSelf();
            delegate?.shutDownService()
        } else {
            // CountDownTimer needs a Looper thread for its callbacks, so it is created on the main
            // thread.
            Handler(Looper.getMainLooper()).post {
            val countDownTimer: CountDownTimer = object : CountDownTimer(1000 * 3, 1000 * 3) {
                override fun onTick(l: Long) {
                    Logger.info("LBSPeripheral checkForRunningThreadsAndCloseServiceIfNotNeeded onTick: $l");
                }

                override fun onFinish() {
                    Logger.info("LBSPeripheral checkForRunningThreadsAndCloseServiceIfNotNeeded onFinish: ${btThreadMap.size}");
                    if (btThreadMap.size == 0) {
                        stopForeground(STOP_FOREGROUND_REMOVE);
                        this@LBSNetumScannerService.stopSelf();
                        delegate?.shutDownService()
                    }
                }
            }
            countDownTimer.start();
            }
        }
    }

    fun sendCommand(mac: String,command: ByteArray): Boolean{
        // Only the map lookup holds the lock and the write happens outside it; returns false when
        // mac has no worker or the worker's write fails.
        return  synchronized(this) { btThreadMap[mac] }?.sendCommand(command) ?: false;
    }

    private inner class BlueToothScannerThread(btDevice: BluetoothDevice): Thread() {
        private val MAX_CONNECTION_ATTEMPTS = 3;
        private var bluetoothSocket: BluetoothSocket? = null
        /**
         * Set in run only after connect succeeds, so sendCommand returns false while a worker is
         * still connecting.
         */
        private var outputStream: OutputStream? = null
        private var inputStream: InputStream? = null
        /**
         * Set by cancel before the streams are closed, so a read failure caused by the close does
         * not trigger a reconnect.
         */
        private var cancelled = false;
        val bluetoothDevice = btDevice;

        init {
            delegate?.statusUpdate(btDevice,ConnectionStatus.CONNECTING)
        }

        fun sendCommand(byteArray: ByteArray):Boolean{
            try {
                // Returns true once the bytes are written and flushed; a null stream or any
                // IOException yields false.
                if(outputStream != null) {
                    val mac = bluetoothDevice.address;
                    Logger.info("LBSPeripheral send command $byteArray to ${mac}")
                    outputStream?.write(byteArray)
                    outputStream?.flush()
                    return true;
                }else{
                    Logger.info("LBSPeripheral outputstream null for ${bluetoothDevice.address}")
                }
                return false;
            }catch (e : IOException){
                return false;
            }
        }

        fun cancel(){
            Logger.info("LBSPeripheral mark ")
            cancelled = true;
            // Closing the streams can make a blocked read fail, which ends run without
            // reconnecting because cancelled is already set.
            outputStream?.close()
            inputStream?.close()
            this.interrupt()
            synchronized(this@LBSNetumScannerService) { btThreadMap.remove(bluetoothDevice.address) }
        }

        override fun run() {
            Logger.info("LBSPeripherals ConnectionCounter1: ${connectionCounterMap[bluetoothDevice.address]}")
            try {
                // Gives this thread a Looper, since code run from here can construct Handler-based
                // objects.
                Looper.prepare();
                // Any exception from creating or connecting the socket is caught, so the check
                // below decides whether to retry.
                bluetoothSocket = bluetoothDevice.createInsecureRfcommSocketToServiceRecord(uuid)
                bluetoothSocket?.connect()
                outputStream = bluetoothSocket!!.outputStream
                inputStream = bluetoothSocket!!.inputStream
            }catch (e: Exception){
                Logger.info("LBSPeripherals LBSNetumScannerService error connecting ${e.localizedMessage}")
                this.interrupt()
                try { bluetoothSocket?.close() } catch (e2: IOException) { }
            }

            // A null socket also counts as not connected; below the limit a fresh worker replaces
            // this one, otherwise both maps drop the device, the service may shut down and
            // NOT_AVAILABLE is reported.
            if (bluetoothSocket?.isConnected != true) {
                synchronized(this@LBSNetumScannerService) {
                if ((connectionCounterMap[bluetoothDevice.address] ?: 0) < MAX_CONNECTION_ATTEMPTS) {
                    connectScanner(bluetoothDevice)
                } else {
                    Logger.info("LBSPeripherals LBSNetumScannerService cannot connect to device -> device unavailble")
                    btThreadMap.remove(bluetoothDevice.address)
                    connectionCounterMap.remove(bluetoothDevice.address)
                    checkForRunningThreadsAndCloseServiceIfNotNeeded()
                    delegate?.statusUpdate(bluetoothDevice, ConnectionStatus.NOT_AVAILABLE)
                }
                }
                return
            } else {
                Logger.info("LBSPeripherals LBSNetumScannerService connected successfull")
                // Clearing the count gives a later dropped link a fresh three attempts.
                synchronized(this@LBSNetumScannerService) { connectionCounterMap.remove(bluetoothDevice.address) }
                delegate?.statusUpdate(bluetoothDevice, ConnectionStatus.CONNECTED)
            }
            // A read fills at most 1024 bytes, so the 1024-byte accumulator below cannot overflow
            // within one read.
            val buffer = ByteArray(1024)
            while (!currentThread().isInterrupted) {
                try {
                        var bytesRead: Int = inputStream!!.read(buffer)
                        if(bytesRead > 0){
                            var byteArr = ByteArray(1024);
                            var byteArrPosition = 0;
                            // Each 0x11 byte is sent on its own, each 0x12 byte first flushes
                            // pending bytes and is then sent itself, and other bytes accumulate.
                            // Example: bytes 41 42 12 43 give "AB", the 0x12 character, then "C"
                            // from the flush after the loop.
                            for (i in 0 until bytesRead) {
                                if(buffer[i] == 0x11.toByte()){
                                    var responseByte = byteArrayOf(0x11)
                                    delegate?.messageReceived(bluetoothDevice,String(responseByte, charset = Charset.forName("UTF-8")));
                                }else if(buffer[i] == 0x12.toByte()){
                                    if(byteArr != null && byteArrPosition  != 0 ){
                                        val cpArr = byteArr.copyOf(byteArrPosition)
                                        delegate?.messageReceived(bluetoothDevice,String(cpArr, charset = Charset.forName("UTF-8")));
                                        byteArr = ByteArray(1024);
                                        byteArrPosition = 0;
                                    }
                                    var responseByte = byteArrayOf(0x12)
                                    delegate?.messageReceived(bluetoothDevice,String(responseByte, charset = Charset.forName("UTF-8")));
                                }else{
                                    byteArr.set(byteArrPosition,buffer[i])
                                    byteArrPosition++;
                                }
                            }
                            // Pending bytes are flushed at the end of every read, so text split
                            // across two reads arrives as two messages.
                            if(byteArr != null && byteArrPosition  != 0 ){
                                val cpArr = byteArr.copyOf(byteArrPosition)
                                delegate?.messageReceived(bluetoothDevice,String(cpArr, charset = Charset.forName("UTF-8")));
                            }
                        }

                } catch (e: IOException) {
                        Logger.info("LBSPeripherals LBSNetumScannerService error reading data ${e.localizedMessage}")
                        delegate?.statusUpdate(
                            bluetoothDevice,
                            ConnectionStatus.NOT_CONNECTED
                        )
                        // A dropped link reconnects through connectScanner, which counts as a new
                        // attempt.
                        if (!cancelled) {
                            connectScanner(bluetoothDevice)
                        }
                        return
                    }
            }
            ///thread is canceled
            delegate?.statusUpdate(bluetoothDevice,ConnectionStatus.NOT_CONNECTED)
            synchronized(this@LBSNetumScannerService) { btThreadMap.remove(bluetoothDevice.address) }
            checkForRunningThreadsAndCloseServiceIfNotNeeded()
            try {
                // Write failures here are ignored; the thread ends either way.
                outputStream?.write(ScannerUtil.getCommandBtye("%MODULESN#"))
            } catch (e: IOException) {
            }
        }
    }
}
