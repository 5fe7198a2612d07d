/*
 * Robolectric tests of PclService against one bonded terminal in an authorised address range.
 * setUp enables the shadow adapter, bonds the device, authorises its prefix and activates it
 * through PclUtilities. It then builds the service from an intent naming the same package and
 * pairing file, creates it and binds it. One test checks that connecting stores ConnectMode 1 in
 * the library's preferences. The other checks that a bridge port accepts loopback connections
 * until the service is destroyed.
 */
package com.alnolix.pclservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alnolix.pclutilities.PclUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PclServiceTest {
    private static final String TERMINAL = "00:03:81:12:34:56";
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<PclService> controller;
    private PclService service;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setBondedDevices(Collections.singleton(adapter.getRemoteDevice(TERMINAL)));
        shadowOf(adapter).setEnabled(true);
        PclUtilities utilities = new PclUtilities(app, app.getPackageName(), "pairing_addr.txt");
        // The prefix matches TERMINAL, so GetPairedCompanions holds that device and next() finds
        // an element to activate.
        utilities.AddAuthorizedBTAddr("00:03:81");
        utilities.GetPairedCompanions().iterator().next().activate();

        // The extras repeat the package name and file name given to PclUtilities above.
        Intent intent = new Intent(app, PclService.class)
                .putExtra("PACKAGE_NAME", app.getPackageName()).putExtra("FILE_NAME", "pairing_addr.txt");
        controller = Robolectric.buildService(PclService.class, intent).create().bind();
        service = controller.get();
    }

    @After
    public void tearDown() {
        // controller is null when a test has already destroyed the service itself, which prevents
        // a second destroy.
        if (controller != null) controller.destroy();
    }

    @Test
    public void serviceConnectsToTheActivatedCompanion() throws Exception {
        assertEquals(TERMINAL, service.getBluetoothAddress());
        service.connectPcl();
        SharedPreferences preferences = app.getSharedPreferences("com.alnolix.pclservicelib.PREFERENCE_FILE", Context.MODE_PRIVATE);
        // The preference is polled up to 50 times at 100 ms, about 5 seconds, until it leaves its
        // default of 0.
        for (int i = 0; i < 50 && preferences.getInt("ConnectMode", 0) == 0; i++) Thread.sleep(100);
        assertEquals(1, preferences.getInt("ConnectMode", 0));
    }

    @Test
    public void bridgePortServesLoopbackUntilDestroyed() throws Exception {
        int port;
        // Binding to port 0 lets the system pick a free port. Closing the probe releases the port
        // so the bridge can take it.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        service.addDynamicBridge(port, 0);
        new Socket("127.0.0.1", port).close();

        // After destroy the port must refuse connections. controller is cleared so that tearDown
        // does not destroy the service again.
        controller.destroy();
        controller = null;
        assertThrows(ConnectException.class, () -> new Socket("127.0.0.1", port).close());
    }
}
