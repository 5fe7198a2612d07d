package com.talbero.imsapp4.lbsperipherals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import com.talbero.imsapp4.AndroidHost;
import com.talbero.imsapp4.MainActivity;
import com.talbero.imsapp4.WebPage;
import com.talbero.imsapp4.lbsperipherals.scanner.netum.LBSNetumScanner;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.scanner.BarcodeScannerStandIn;
import stubs.scanner.ShadowScannerDevice;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScannerDevice.class)
public class LBSPeripheralsScannerTest {
    private static final String PLUGIN = "LBSPeripherals";
    private static final String MAC = "00:11:22:33:44:55";
    private final Application app = RuntimeEnvironment.getApplication();
    private AndroidHost host;
    private WebPage page;
    private String deviceStatus;

    @Before
    public void start() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        host = AndroidHost.serveScannerService(app);
        page = WebPage.start(MainActivity.class);
        // The callback id of this one listener is kept, and each status event is matched against
        // it.
        deviceStatus = page.listen(PLUGIN, "deviceStatusChanged");
    }

    private static JSONObject scanner(String key, String value) throws Exception {
        // Options always carry type NETUM plus one lookup key; the tests use mac, lookupName or
        // deviceMac.
        return new JSONObject().put("type", "NETUM").put(key, value);
    }

    /** The next event for the listener whose data has this value under this key. */
    private JSONObject awaitEvent(String listener, String key, String value) throws Exception {
        // Matches both the listener id and the data value, so earlier statuses for the same
        // listener, such as CONNECTING, are passed over; await removes only the match and leaves
        // the rest queued.
        JSONObject event = page.await(m -> listener.equals(m.optString("callbackId"))
                && m.optJSONObject("data") != null && value.equals(m.optJSONObject("data").optString(key)), 5000);
        assertNotNull(key + " " + value, event);
        return event.getJSONObject("data");
    }

    private JSONObject connect(JSONObject options) throws Exception {
        // The reply comes back before the link is up; running the requested services afterwards is
        // what lets the connection proceed to CONNECTED.
        JSONObject reply = page.call(PLUGIN, "tryConnectScanner", options).getJSONObject("data");
        host.startRequestedServices();
        awaitEvent(deviceStatus, "status", "CONNECTED");
        return reply;
    }

    @Test
    public void tryConnectScannerConnectsAPairedScannerByMac() throws Exception {
        BarcodeScannerStandIn.paired("BarScan 1", MAC);
        JSONObject reply = connect(scanner("mac", MAC));
        assertTrue(reply.getBoolean("success"));
        // The scanner is already paired, so no discovery is needed and btScanStarted is false.
        assertFalse(reply.getBoolean("btScanStarted"));
        assertEquals(MAC, reply.getString("connectedMac"));
        // The foreground service's notification needs its channel, or Android stops the app.
        assertNotNull(app.getSystemService(NotificationManager.class)
                .getNotificationChannel(LBSNetumScanner.DEFAULT_NOTIFICATION_CHANNEL_ID));
    }

    @Test
    public void tryConnectScannerDiscoversAnUnpairedScannerByNameOrMacAndConnectsTheFoundDevice() throws Exception {
        BarcodeScannerStandIn scanner = BarcodeScannerStandIn.discoverable("BarScan 1", MAC);
        String found = page.listen(PLUGIN, "btDeviceFound");
        for (JSONObject lookup : new JSONObject[] {scanner("lookupName", "barscan"), scanner("mac", MAC)}) {
            JSONObject reply = page.call(PLUGIN, "tryConnectScanner", lookup).getJSONObject("data");
            assertTrue(reply.getBoolean("btScanStarted"));
            assertTrue(scanner.answerDiscovery(app));
            JSONObject device = new JSONArray(page.awaitEvent(found, 5000).getString("devices")).getJSONObject(0);
            assertEquals("BarScan 1", device.getString("name"));
            assertEquals(MAC, device.getString("mac"));
            assertFalse(device.getBoolean("paired"));
        }

        // deviceMac connects the device found by the discovery, without a second lookup.
        assertEquals(MAC, connect(scanner("deviceMac", MAC)).getString("connectedMac"));
    }

    @Test
    public void eachScanArrivesAsAScanEventWithItsTextDeviceAndSymbology() throws Exception {
        BarcodeScannerStandIn scanner = BarcodeScannerStandIn.paired("BarScan 1", MAC);
        String scans = page.listen(PLUGIN, "scan");
        connect(scanner("mac", MAC));

        // The first argument is the Code-ID prefix and the rest is the data; with prefix D the
        // event reports code CODE128, and message holds the data without the prefix.
        scanner.scan('D', "0123456789");
        JSONObject scan = page.awaitEvent(scans, 5000);
        assertEquals("0123456789", scan.getString("message"));
        assertEquals(MAC, scan.getString("device"));
        assertEquals("CODE128", scan.getString("code"));
    }

    @Test
    public void trySendScannerCommandReachesTheScannerAndItsBatteryReplyArrivesAsADeviceStatus() throws Exception {
        BarcodeScannerStandIn scanner = BarcodeScannerStandIn.paired("BarScan 1", MAC);
        // The status event awaited below carries battery "42", the second value given here,
        // compared as a string.
        scanner.setBattery(3.7, 42);
        connect(scanner("mac", MAC));

        JSONObject reply = page.call(PLUGIN, "trySendScannerCommand", scanner("mac", MAC).put("command", "BATTERY"));
        assertTrue(reply.getJSONObject("data").getBoolean("success"));
        JSONObject status = awaitEvent(deviceStatus, "battery", "42");
        assertEquals(MAC, status.getString("device"));
    }

    /**
     * Drops the scanner's link once it has carried a scan (the app sees a pipe break only then),
     * and gives the statuses the app reports up to the first CONNECTED or NOT_AVAILABLE.
     */
    private List<String> statusesAfterTheLinkDrops(BarcodeScannerStandIn scanner, String scans) throws Exception {
        // The app notices a broken pipe only after a scan has gone over the link, so one scan is
        // sent first.
        scanner.scan('D', "0123456789");
        assertNotNull(page.awaitEvent(scans, 5000));
        // The predicate matches anything and the timeout is zero, so this pumps once and throws
        // away all queued messages; only statuses after the drop are collected.
        page.drainUntil(m -> true, 0);
        scanner.dropLink();
        List<String> statuses = new ArrayList<>();
        // The quotes in "CONNECTED" keep NOT_CONNECTED from ending the wait: the text
        // ..."NOT_CONNECTED"... contains CONNECTED" but not "CONNECTED". Collection stops at the
        // first CONNECTED or NOT_AVAILABLE, or after ten seconds.
        for (JSONObject m : page.drainUntil(m -> m.toString().contains("\"CONNECTED\"")
                || m.toString().contains("NOT_AVAILABLE"), 10000)) {
            // Messages without a status give an empty string here.
            statuses.add(m.getJSONObject("data").optString("status"));
        }
        return statuses;
    }

    @Test
    public void aBrokenLinkIsReportedNotConnectedBeforeTheReconnectAndThenConnectedAgain() throws Exception {
        BarcodeScannerStandIn scanner = BarcodeScannerStandIn.paired("BarScan 1", MAC);
        String scans = page.listen(PLUGIN, "scan");
        connect(scanner("mac", MAC));

        List<String> statuses = statusesAfterTheLinkDrops(scanner, scans);
        // The drain stops at the first CONNECTED, so a successful reconnect puts it last.
        assertEquals("CONNECTED", statuses.get(statuses.size() - 1));
        // For example, [NOT_CONNECTED, CONNECTING, CONNECTED] gives 0 < 1: the break is reported
        // before the reconnect begins.
        assertTrue(statuses.toString(), statuses.indexOf("NOT_CONNECTED") < statuses.lastIndexOf("CONNECTING"));
    }

    @Test
    public void aScannerThatReconnectedBeforeIsStillRetriedWhenOneConnectFails() throws Exception {
        BarcodeScannerStandIn scanner = BarcodeScannerStandIn.paired("BarScan 1", MAC);
        String scans = page.listen(PLUGIN, "scan");
        connect(scanner("mac", MAC));
        List<String> statuses = statusesAfterTheLinkDrops(scanner, scans);
        assertEquals("CONNECTED", statuses.get(statuses.size() - 1));

        scanner.refuseConnects(1);
        statuses = statusesAfterTheLinkDrops(scanner, scans);
        assertEquals(statuses.toString(), "CONNECTED", statuses.get(statuses.size() - 1));
    }

    @Test
    public void tryDisconnectScannerEndsTheConnection() throws Exception {
        BarcodeScannerStandIn.paired("BarScan 1", MAC);
        connect(scanner("mac", MAC));

        assertTrue(page.call(PLUGIN, "tryDisconnectScanner", scanner("mac", MAC)).getBoolean("success"));
        // Disconnecting is reported as a NOT_CONNECTED status on the same listener.
        awaitEvent(deviceStatus, "status", "NOT_CONNECTED");
        JSONObject reply = page.call(PLUGIN, "trySendScannerCommand", scanner("mac", MAC).put("command", "VOLUME_LOW"));
        // Once disconnected, the command is not rejected: the call resolves, and its data.success
        // is false.
        assertFalse(reply.getJSONObject("data").getBoolean("success"));
    }

    @Test
    public void stopScannerDiscoveryIfNecessaryStopsARunningDiscovery() throws Exception {
        page.call(PLUGIN, "tryConnectScanner", scanner("lookupName", "barscan"));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());

        assertTrue(page.call(PLUGIN, "stopScannerDiscoveryIfNecessary", new JSONObject().put("type", "NETUM"))
                .getBoolean("success"));
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());
    }
}
