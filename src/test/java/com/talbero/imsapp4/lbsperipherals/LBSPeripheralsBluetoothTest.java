/*
 * Tests the Bluetooth side of LBSPeripherals: reading and following the adapter state, asking
 * Android to enable the adapter, and the permission gate in front of the Bluetooth methods. Before
 * each test the default adapter is switched on. Permissions are granted only where a test calls
 * grantBluetooth, so the other tests start with none, and the plugin must ask for them. Each test
 * starts MainActivity through WebPage and talks to the plugin as the page would.
 */
package com.talbero.imsapp4.lbsperipherals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import com.talbero.imsapp4.MainActivity;
import com.talbero.imsapp4.WebPage;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LBSPeripheralsBluetoothTest {
    private static final String PLUGIN = "LBSPeripherals";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void adapterOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
    }

    private void grantBluetooth() {
        // Grants on the application shadow, before the activity starts, so the plugin's permission
        // checks pass without any prompt.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Fails the test unless the call resolved with success false, then returns only the error
     * message for the caller to compare.
     */
    private static String rejection(JSONObject reply) throws Exception {
        assertEquals(false, reply.getBoolean("success"));
        return reply.getJSONObject("error").getString("message");
    }

    @Test
    public void getBluetoothStateAnswersTheAdapterStateAndStateChangedFollowsTheAdapter() throws Exception {
        WebPage page = WebPage.start(MainActivity.class);
        // The reply's data.state mirrors STATE_ON, which was set in adapterOn.
        assertEquals("ON", page.call(PLUGIN, "getBluetoothState", null).getJSONObject("data").getString("state"));
        String changes = page.listen(PLUGIN, "stateChanged");

        // The shadow adapter is set to OFF before the broadcast goes out, so both the event and
        // the following getBluetoothState call read OFF; the broadcast itself carries only
        // EXTRA_STATE.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));

        // The event reports the state under "bluetooth", while the getBluetoothState reply uses
        // "state".
        assertEquals("OFF", page.awaitEvent(changes, 5000).getString("bluetooth"));
        assertEquals("OFF", page.call(PLUGIN, "getBluetoothState", null).getJSONObject("data").getString("state"));
    }

    @Test
    public void activateBluetoothAsksAndroidToEnableAnAdapterThatIsOff() throws Exception {
        grantBluetooth();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF);
        WebPage page = WebPage.start(MainActivity.class);

        // The reply is success as soon as the enable request has been started; no activity result
        // is ever delivered here.
        assertTrue(page.call(PLUGIN, "activateBluetooth", null).getBoolean("success"));
        ShadowActivity.IntentForResult started = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, started.intent.getAction());
    }

    @Test
    public void withoutPermissionBluetoothMethodsRejectUntilRequestBluetoothPermissionIsGranted() throws Exception {
        WebPage page = WebPage.start(MainActivity.class);
        // With no permission granted, the call is rejected with a prompt message instead of
        // starting anything.
        assertEquals("bt_permission_prompt", rejection(page.call(PLUGIN, "activateBluetooth", null)));

        // send rather than call, because the reply only comes after the permission request has
        // been answered.
        String request = page.send(PLUGIN, "requestBluetoothPermission", null);
        // Grants every permission in the activity's last request and passes the results to
        // onRequestPermissionsResult, as the user's answer would.
        page.answerPermissions(true);
        assertTrue(page.await(m -> request.equals(m.optString("callbackId")), 5000).getBoolean("success"));
        assertTrue(page.call(PLUGIN, "activateBluetooth", null).getBoolean("success"));
    }

    @Test
    public void requestBluetoothPermissionRejectsWithTheMissingAliasWhenDenied() throws Exception {
        WebPage page = WebPage.start(MainActivity.class);

        String request = page.send(PLUGIN, "requestBluetoothPermission", null);
        page.answerPermissions(false);
        JSONObject reply = page.await(m -> request.equals(m.optString("callbackId")), 5000);
        assertEquals("bt_permission_denied", rejection(reply));
        // The error code names the permission alias that was missing and ends in a semicolon.
        assertEquals("android12upwards;", reply.getJSONObject("error").getString("code"));

        JSONObject scanner = new JSONObject().put("type", "NETUM").put("mac", "00:11:22:33:44:55");
        // The denial stays in effect: a later connect is rejected with the same message.
        assertEquals("bt_permission_denied", rejection(page.call(PLUGIN, "tryConnectScanner", scanner)));
    }
}
