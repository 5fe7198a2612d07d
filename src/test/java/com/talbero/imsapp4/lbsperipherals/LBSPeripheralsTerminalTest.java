/*
 * Drives the LBSPeripherals plugin through MainActivity's page bridge under Robolectric, against a
 * PaymentTerminalStandIn started afresh for each test. setUp grants the Bluetooth and location
 * permissions and makes one bonded Bluetooth device named "Terminal 1" at MAC. It then starts a
 * terminal under a new id, opens the page and subscribes to deviceStatusChanged; every status wait
 * matches on the callback id that subscription returns. Each test calls plugin methods with
 * options carrying the same type and id. Most first run connect, so the terminal is logged in
 * before paying, reading the battery, balancing or disconnecting.
 */
package com.talbero.imsapp4.lbsperipherals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import com.talbero.imsapp4.MainActivity;
import com.talbero.imsapp4.WebPage;
import com.velneria.timapi.constants.Cvm;
import java.io.File;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.terminal.PaymentTerminalStandIn;

/** The payment jobs through MainActivity, against the payment-terminal stand-in paired as "Terminal 1". */
@RunWith(RobolectricTestRunner.class)
public class LBSPeripheralsTerminalTest {
    private static final String MAC = "00:11:22:33:44:55";
    /**
     * Static so it keeps counting across tests in the same JVM, giving each test's terminal a
     * distinct id: app-test-1, then app-test-2, and so on.
     */
    private static int terminals;

    private PaymentTerminalStandIn terminal;
    private String tid;
    private WebPage page;
    /**
     * Callback id of the deviceStatusChanged listener; awaitStatus and the battery test keep only
     * page messages carrying this id.
     */
    private String status;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before WebPage.start below, so the permissions are already held when the
        // activity and its plugins come up.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName("Terminal 1");
        // This device is the adapter's only bonded device, so tryConnectTerminal can find
        // "Terminal 1" and nothing else; the "Terminal 2" call in the first test relies on that.
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        // The same id goes to the terminal here and into every call's options through
        // terminalOptions, which is how the plugin reaches this test's terminal.
        tid = "app-test-" + (++terminals);
        terminal = new PaymentTerminalStandIn(tid);
        terminal.start();
        page = WebPage.start(MainActivity.class);
        // Registered before any plugin call, so the status events of the first connect can already
        // be matched against it.
        status = page.listen("LBSPeripherals", "deviceStatusChanged");
    }

    @After
    public void tearDown() {
        // Stops only the terminal; the page and activity are rebuilt by the next setUp.
        terminal.stop();
    }

    private JSONObject terminalOptions() throws Exception {
        // A new object on every call, so callers can add keys with put, which returns the same
        // object, without touching other calls' options.
        return new JSONObject().put("type", "SIX").put("id", tid);
    }

    private JSONObject connect() throws Exception {
        // The reply is not checked here; each wait below fails the test with "no CONNECTED" if no
        // matching event arrives within 10000 ms.
        JSONObject reply = page.call("LBSPeripherals", "tryConnectTerminal", terminalOptions().put("lookupName", "Terminal 1"));
        // Connected (logged out), then logged in: both count as CONNECTED.
        awaitStatus("CONNECTED");
        awaitStatus("CONNECTED");
        return reply;
    }

    private JSONObject awaitStatus(String expected) throws Exception {
        // Keeps only events on the status listener whose data.status equals expected, so a wait
        // for CONNECTED skips an earlier CONNECTING event.
        JSONObject event = page.await(m -> status.equals(m.optString("callbackId"))
                && expected.equals(m.optJSONObject("data").optString("status")), 10000);
        assertNotNull("no " + expected, event);
        return event.getJSONObject("data");
    }

    private JSONObject pay(double amount, String ref) throws Exception {
        // The amount goes in as a decimal, e.g. 12.5, and a successful reply echoes ref and amount
        // back.
        return page.call("LBSPeripherals", "doTransaction", terminalOptions().put("ref", ref).put("amount", amount));
    }

    @Test
    public void tryConnectTerminalLogsInToThePairedTerminal() throws Exception {
        JSONObject reply = page.call("LBSPeripherals", "tryConnectTerminal", terminalOptions().put("lookupName", "Terminal 1"));
        assertTrue(reply.getJSONObject("data").getBoolean("success"));
        assertEquals(MAC, reply.getJSONObject("data").getString("connectedMac"));
        // CONNECTING must come first, and every status event names the device by its MAC rather
        // than by its lookup name.
        assertEquals(MAC, awaitStatus("CONNECTING").getString("device"));
        // Connected (logged out), then logged in; a failed login sends NOT_AVAILABLE instead.
        assertEquals(MAC, awaitStatus("CONNECTED").getString("device"));
        assertEquals(MAC, awaitStatus("CONNECTED").getString("device"));

        // Same type and id but a name that no bonded device has, so the lookup finds nothing and
        // success is false.
        JSONObject unknown = page.call("LBSPeripherals", "tryConnectTerminal", terminalOptions().put("lookupName", "Terminal 2"));
        assertFalse(unknown.getJSONObject("data").getBoolean("success"));
    }

    @Test
    public void getBatteryStateSendsTheTerminalsBatteryLevel() throws Exception {
        // Set before connecting, so the level the terminal reports on request is 42.
        terminal.setBatteryLevel(42);
        connect();
        assertTrue(page.call("LBSPeripherals", "getBatteryState", terminalOptions()).getBoolean("success"));
        // The level does not come in the reply of getBatteryState; it arrives later as a
        // deviceStatusChanged event whose data has a battery field.
        JSONObject event = page.await(m -> status.equals(m.optString("callbackId"))
                && m.optJSONObject("data").has("battery"), 10000);
        assertEquals(42, event.getJSONObject("data").getInt("battery"));
        // After a real exchange with the terminal, the log file timapi0.log under sixlogs in the
        // app's data directory must already contain something.
        File log = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "sixlogs/timapi0.log");
        assertTrue(log.length() > 0);
    }

    @Test
    public void doTransactionResolvesReceiptsAndDoBalanceBooksThem() throws Exception {
        connect();
        // With no card presented by the test, the purchase is made with a "Debit Card". The reply
        // carries both receipts: the merchant copy and the customer copy, which names ref R-1001.
        JSONObject paid = pay(12.5, "R-1001").getJSONObject("data");
        assertTrue(paid.getBoolean("success"));
        assertEquals("R-1001", paid.getString("ref"));
        assertEquals(12.5, paid.getDouble("amount"), 0);
        assertEquals("Debit Card", paid.getString("cardBrandName"));
        assertTrue(paid.getString("merchantReceipt").contains("Merchant copy"));
        assertTrue(paid.getString("customerReceipt").contains("Receipt R-1001"));

        // A balance right after the purchase must also succeed on the same connection.
        assertTrue(page.call("LBSPeripherals", "doBalance", terminalOptions()).getBoolean("success"));
    }

    @Test
    public void aPurchaseThatNeedsASignatureIsRolledBackAndRejected() throws Exception {
        connect();
        // A card whose verification method is SIGNATURE; instead of completing, the purchase is
        // rolled back and the reply is rejected with transaction_failed.
        terminal.presentCard(new PaymentTerminalStandIn.Card("Debit Card", Cvm.SIGNATURE, false));
        JSONObject reply = pay(30, "R-1002");
        assertFalse(reply.getBoolean("success"));
        assertEquals("transaction_failed", reply.getJSONObject("error").getString("message"));
    }

    /**
     * The timeout fails the test instead of letting it hang if the silent terminal leaves the
     * payment call waiting.
     */
    @Test(timeout = 30000)
    public void aTerminalGoneSilentDuringAPurchaseIsNotAvailableAndThePurchaseRejected() throws Exception {
        connect();
        // The terminal stops answering after login, so the purchase that follows gets no answer
        // from it.
        terminal.goSilent();
        JSONObject reply = pay(5, "R-1003");
        assertFalse(reply.getBoolean("success"));
        assertEquals("transaction_failed", reply.getJSONObject("error").getString("message"));
        // Beyond rejecting the purchase, the plugin also reports the lost terminal as
        // NOT_AVAILABLE on the status listener.
        assertEquals(MAC, awaitStatus("NOT_AVAILABLE").getString("device"));
    }

    @Test
    public void tryDisconnectTerminalSendsNotAvailable() throws Exception {
        connect();
        assertTrue(page.call("LBSPeripherals", "tryDisconnectTerminal", terminalOptions()).getBoolean("success"));
        assertEquals(MAC, awaitStatus("NOT_AVAILABLE").getString("device"));
    }

    @Test
    public void missingArgumentsRejectWithThePluginsCode() throws Exception {
        // Each row is the method, the option to drop and the expected error message; e.g.
        // doBalance without id must reject with balance_failed.
        String[][] cases = {
            {"tryConnectTerminal", "type", "login_failed"}, {"tryConnectTerminal", "id", "login_failed"},
            {"doBalance", "id", "balance_failed"}, {"tryDisconnectTerminal", "type", "disconnect_failed"},
            {"doTransaction", "ref", "transaction_failed"}, {"doTransaction", "amount", "transaction_failed"}};
        for (String[] c : cases) {
            // Full options are rebuilt on every pass, so the one key removed next is the only one
            // absent from that call.
            JSONObject options = terminalOptions().put("ref", "R-1").put("amount", 1.0);
            options.remove(c[1]);
            JSONObject reply = page.call("LBSPeripherals", c[0], options);
            assertFalse(c[0] + " without " + c[1], reply.getBoolean("success"));
            assertEquals(c[2], reply.getJSONObject("error").getString("message"));
        }
    }
}
