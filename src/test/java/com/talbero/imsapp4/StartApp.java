package com.talbero.imsapp4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import com.velneria.timapi.constants.Cvm;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import stubs.scanner.BarcodeScannerStandIn;
import stubs.scanner.ShadowScannerDevice;
import stubs.terminal.PaymentTerminalStandIn;

/**
 * Starts the app in its host, Robolectric, with the device stand-ins running: a barcode scanner
 * paired as "Scanner 1" (00:11:22:33:44:66) and a payment terminal with id "T-1" paired as
 * "Terminal 1" (00:11:22:33:44:55). It launches MainActivity as Android would and plays the web
 * page's part. It reads plugin calls as JSON lines from the file named by -Dcalls (required), passes
 * each to the bridge as the page does, and prints each reply and event.
 * A line {"android": ...} does what Android would do around a call: "pause", "resume", "destroy",
 * "grantPermissions", "denyPermissions", "activityResult" (with "resultCode"), "downloadComplete"
 * (with "status": "successful" or "failed", and "file": a local file that the download manager then
 * holds as the downloaded file), "bluetooth" (with "state": "on" or "off"); {"wait": ms} waits for
 * events; {"scan": "D0123"} makes the scanner read a code (its Code-ID prefix, then the data);
 * {"card": {"brand": ..., "cvm": "PIN", "SIGNATURE", ..., "declined": true or false}} is the card
 * presented at the terminal for the next purchase.
 * Not a test: the build's tests leave it out; the README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScannerDevice.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        String calls = System.getProperty("calls", "");
        if (!new File(calls).isFile()) {
            throw new FileNotFoundException("No calls file '" + calls + "': name one with -Dcalls=<file> (README, Start the app)");
        }
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        BarcodeScannerStandIn scanner = BarcodeScannerStandIn.paired("Scanner 1", "00:11:22:33:44:66");
        BluetoothDevice terminalDevice = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(terminalDevice).setName("Terminal 1");
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(terminalDevice);
        shadowOf(adapter).setBondedDevices(bonded);
        PaymentTerminalStandIn terminal = new PaymentTerminalStandIn("T-1");
        terminal.start();
        AndroidHost host = AndroidHost.serveScannerService(app);
        WebPage page = WebPage.start(MainActivity.class);
        print("started", new JSONObject().put("activity", page.activity.getClass().getName())
                .put("url", shadowOf(page.webView()).getLastLoadedUrl()));
        try (BufferedReader in = new BufferedReader(new FileReader(calls))) {
            long lastDownload = -1;
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                JSONObject call = new JSONObject(line);
                print("call", call);
                String id = null;
                if (call.has("android")) {
                    lastDownload = android(page, call, lastDownload);
                } else if (call.has("scan")) {
                    scanner.scan(call.getString("scan").charAt(0), call.getString("scan").substring(1));
                } else if (call.has("card")) {
                    JSONObject card = call.getJSONObject("card");
                    terminal.presentCard(new PaymentTerminalStandIn.Card(card.optString("brand", "Debit Card"),
                            Cvm.valueOf(card.optString("cvm", "PIN")), card.optBoolean("declined")));
                } else if (!call.has("wait")) {
                    id = page.send(call.getString("pluginId"), call.getString("methodName"), call.optJSONObject("options"));
                }
                // What Android does by itself: run the services the app started, answer discoveries.
                host.startRequestedServices();
                scanner.answerDiscovery(app);
                // Waits for the call's reply (an event for addListener), or the given time for events.
                String replyId = id;
                long timeout = call.optLong("wait", call.optLong("timeout",
                        call.has("android") ? 500 : "addListener".equals(call.optString("methodName")) ? 0 : 3000));
                List<JSONObject> messages = page.drainUntil(m -> m.optString("callbackId").equals(replyId), timeout);
                if (id != null && !"addListener".equals(call.optString("methodName"))
                        && messages.stream().noneMatch(m -> m.optString("callbackId").equals(replyId))) {
                    print("no reply yet", new JSONObject().put("callbackId", id));
                }
                for (JSONObject message : messages) {
                    print("addListener".equals(message.optString("methodName")) ? "event" : "reply", message);
                    JSONObject data = message.optJSONObject("data");
                    if (data != null && data.has("downloadKey")) {
                        lastDownload = data.getLong("downloadKey");
                    }
                }
                for (Intent started; (started = shadowOf(page.activity.getApplication()).getNextStartedActivity()) != null; ) {
                    print("started activity", new JSONObject().put("intent", started.toUri(0)));
                }
            }
        } finally {
            terminal.stop();
        }
    }

    private static long android(WebPage page, JSONObject call, long lastDownload) throws Exception {
        switch (call.getString("android")) {
            case "pause":
                page.controller.pause();
                break;
            case "resume":
                page.controller.resume();
                break;
            case "destroy":
                page.controller.pause().stop().destroy();
                shadowOf((android.app.NotificationManager) page.activity.getSystemService(Context.NOTIFICATION_SERVICE))
                        .getAllNotifications().forEach(n -> print("notification", new JSONObject(java.util.Map.of(
                                "title", String.valueOf(shadowOf(n).getContentTitle()),
                                "text", String.valueOf(shadowOf(n).getContentText())))));
                break;
            case "grantPermissions":
            case "denyPermissions":
                page.answerPermissions("grantPermissions".equals(call.getString("android")));
                break;
            case "activityResult":
                ShadowActivity.IntentForResult started = shadowOf(page.activity).getNextStartedActivityForResult();
                shadowOf(page.activity).receiveResult(started.intent, call.getInt("resultCode"), new Intent());
                break;
            case "downloadComplete":
                DownloadManager dm = (DownloadManager) page.activity.getSystemService(Context.DOWNLOAD_SERVICE);
                ShadowDownloadManager.ShadowRequest request = Shadow.extract(shadowOf(dm).getRequest(lastDownload));
                boolean failed = "failed".equals(call.optString("status"));
                request.setStatus(failed ? DownloadManager.STATUS_FAILED : DownloadManager.STATUS_SUCCESSFUL);
                if (call.has("file") && !failed) {
                    File downloaded = new File(request.getDestination().getPath());
                    downloaded.getParentFile().mkdirs();
                    Files.copy(new File(call.getString("file")).toPath(), downloaded.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                page.activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, lastDownload));
                break;
            case "bluetooth":
                // The adapter passes through its turning state; Android broadcasts each change.
                BluetoothAdapter adapter = page.activity.getSystemService(BluetoothManager.class).getAdapter();
                boolean on = "on".equals(call.getString("state"));
                for (int state : on ? new int[] {BluetoothAdapter.STATE_TURNING_ON, BluetoothAdapter.STATE_ON}
                        : new int[] {BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF}) {
                    Intent changed = new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                            .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, adapter.getState())
                            .putExtra(BluetoothAdapter.EXTRA_STATE, state);
                    shadowOf(adapter).setState(state);
                    page.activity.sendBroadcast(changed);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown Android action " + call);
        }
        return lastDownload;
    }

    private static void print(String kind, JSONObject message) {
        System.out.println(kind + ": " + message);
    }
}
