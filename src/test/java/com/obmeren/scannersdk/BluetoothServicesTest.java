package com.obmeren.scannersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;

import com.obmeren.scannersdk.callback.SdkMessage;

import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import stubs.scanner.BarcodeScannerStandIn;
import stubs.scanner.ShadowScannerDevice;

/** The SDK's SPP (mode 4) and BLE (mode 5) services connect the device the SDK hands them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScannerDevice.class)
public class BluetoothServicesTest {
    private static final String MAC = "00:11:22:33:44:55";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by onMessage and drained by awaitEvent. A blocking queue lets a message posted on any
     * thread be handed to the waiting test thread.
     */
    private final BlockingQueue<Integer> events = new LinkedBlockingQueue<>();
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private MainScannerSdk sdk;
    private ServiceController<? extends Service> service;

    @Subscribe
    public void onMessage(SdkMessage message) {
        // Only the type is kept, which is all awaitEvent compares.
        events.add(message.type);
    }

    @Before
    public void setUp() {
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        MainScannerSdk.initSdk(app);
        sdk = MainScannerSdk.getInstence();
        // The default bus is shared by all tests, so tearDown must unregister this instance, or it
        // would keep receiving messages from later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // service is null when a test has already destroyed it itself.
        if (service != null) {
            service.destroy();
        }
    }

    /** Connects the device in the given mode, as the SDK does, and runs the service it starts. */
    private <T extends Service> T connect(Class<T> type, BluetoothDevice device, int model) {
        sdk.setModel(model);
        // Both modes connect through connectSppBlueTooth. Robolectric does not run a started
        // service on its own, so the intent the SDK started is read back from the shadow
        // application and run here.
        assertTrue(sdk.connectSppBlueTooth(device));
        Intent started = shadowOf(app).getNextStartedService();
        // The intent is delivered with start id 1. The controller is kept in the field so tearDown
        // destroys it.
        ServiceController<T> controller = Robolectric.buildService(type, started).create().startCommand(0, 1);
        service = controller;
        return controller.get();
    }

    private void awaitEvent(int type) throws InterruptedException {
        // One 5000 ms deadline covers every poll, and each poll waits only for the time left, so
        // events of other types are skipped without extending the wait.
        long end = System.currentTimeMillis() + 5000;
        Integer event;
        do {
            event = events.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        } while (event != null && event != type);
        assertEquals("event " + type, Integer.valueOf(type), event);
    }

    private static void send(String command) {
        // Posts the command bytes as a type 102 message without going through the SDK's own send
        // methods.
        EventBus.getDefault().post(SdkMessage.getInstance(null, 102, ScannerUtil.getCommandBtye(command)));
    }

    @Test
    public void theScannerIsAskedForItsModuleSerialNumberOnceTheSppLinkIsUp() throws Exception {
        BarcodeScannerStandIn scanner = BarcodeScannerStandIn.paired("BarScan 1", MAC);
        connect(SppBlueToothServce.class, scanner.device, 4);
        awaitEvent(106);

        long end = System.currentTimeMillis() + 5000;
        while (!scanner.heard().contains("%MODULESN#") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Equality, not containment, also proves nothing else was sent before the request.
        assertEquals("%MODULESN#", scanner.heard());
    }

    @Test
    public void aCommandWhileBluetoothIsOffIsReportedAsFailedAndTheLinkComesUpOnceItIsOn() throws Exception {
        BarcodeScannerStandIn scanner = BarcodeScannerStandIn.paired("BarScan 1", MAC);
        // The adapter is disabled before connecting, so the service starts without Bluetooth.
        shadowOf(adapter).setEnabled(false);
        connect(SppBlueToothServce.class, scanner.device, 4);
        awaitEvent(107);

        send("%BAT_VOL#");
        assertEquals("The command failed to send and the Bluetooth connection has been disconnected",
                ShadowToast.getTextOfLatestToast());
        // The link must come up after the adapter is re-enabled, with no new connect call.
        shadowOf(adapter).setEnabled(true);
        awaitEvent(106);
    }

    @Test
    public void aDestroyedSppServiceNoLongerSendsCommands() throws Exception {
        BarcodeScannerStandIn scanner = BarcodeScannerStandIn.paired("BarScan 1", MAC);
        connect(SppBlueToothServce.class, scanner.device, 4);
        awaitEvent(106);
        service.destroy();
        service = null;

        send("%BAT_VOL#");
        Thread.sleep(200);
        assertFalse(scanner.heard().contains("%BAT_VOL#"));
    }

    /** Connects a BLE device that offers only a battery service, and reports the link up. */
    private BleBlueToothServce connectBleDevice() throws Exception {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:77");
        // Marking the device as LE makes it fit the BLE mode used below.
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        BleBlueToothServce ble = connect(BleBlueToothServce.class, device, 5);
        // The service is added before notifyConnection, so it is already offered when the
        // connection is reported.
        shadowOf(ble.gatt).addDiscoverableService(new BluetoothGattService(
                UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY));
        shadowOf(ble.gatt).notifyConnection(device.getAddress());
        awaitEvent(106);
        return ble;
    }

    @Test
    public void aBleDeviceWithoutTheScannerServiceStaysConnectedWithoutACrash() throws Exception {
        connectBleDevice();
        // The SDK must report itself ready even though the device lacks the scanner service.
        assertTrue(sdk.isRedy());
    }

    @Test
    public void aDestroyedBleServiceReleasesItsConnectionAndEvents() throws Exception {
        BleBlueToothServce ble = connectBleDevice();
        service.destroy();
        service = null;

        // Destroying the service must close its GATT client and remove it from the default
        // EventBus.
        assertTrue(shadowOf(ble.gatt).isClosed());
        assertFalse(EventBus.getDefault().isRegistered(ble));
    }
}
