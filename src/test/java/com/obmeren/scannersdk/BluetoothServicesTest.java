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
import android.content.Intent;
import android.os.Looper;

import com.obmeren.scannersdk.callback.SdkMessage;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowToast;

import stubs.scanner.BarcodeScannerStandIn;
import stubs.scanner.ShadowScannerDevice;

/** The SDK's SPP (mode 4) service connects the device the SDK hands it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScannerDevice.class)
public class BluetoothServicesTest {
    private static final String MAC = "00:11:22:33:44:55";
    private final Application app = RuntimeEnvironment.getApplication();
    private final BlockingQueue<Integer> events = new LinkedBlockingQueue<>();
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private MainScannerSdk sdk;
    private ServiceController<? extends Service> service;

    @Subscribe
    public void onMessage(SdkMessage message) {
        events.add(message.type);
    }

    @Before
    public void setUp() {
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        MainScannerSdk.initSdk(app);
        sdk = MainScannerSdk.getInstence();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (service != null) {
            service.destroy();
        }
    }

    /** Connects the device in the given mode, as the SDK does, and runs the service it starts. */
    private <T extends Service> T connect(Class<T> type, BluetoothDevice device, int model) {
        sdk.setModel(model);
        assertTrue(sdk.connectSppBlueTooth(device));
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<T> controller = Robolectric.buildService(type, started).create().startCommand(0, 1);
        service = controller;
        return controller.get();
    }

    private void awaitEvent(int type) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        Integer event;
        do {
            event = events.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        } while (event != null && event != type);
        assertEquals("event " + type, Integer.valueOf(type), event);
    }

    private static void send(String command) {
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
        assertEquals("%MODULESN#", scanner.heard());
    }

    @Test
    public void aCommandWhileBluetoothIsOffIsReportedAsFailedAndTheLinkComesUpOnceItIsOn() throws Exception {
        BarcodeScannerStandIn scanner = BarcodeScannerStandIn.paired("BarScan 1", MAC);
        shadowOf(adapter).setEnabled(false);
        connect(SppBlueToothServce.class, scanner.device, 4);
        awaitEvent(107);

        send("%BAT_VOL#");
        assertEquals("The command failed to send and the Bluetooth connection has been disconnected",
                ShadowToast.getTextOfLatestToast());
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
}
