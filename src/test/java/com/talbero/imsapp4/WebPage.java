package com.talbero.imsapp4;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.HandlerThread;
import android.os.Looper;
import android.webkit.WebView;
import androidx.core.content.FileProvider;
import com.getcapacitor.BridgeActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * Plays the web page's part for a Capacitor activity under Robolectric: posts plugin calls to the
 * bridge's message handler as the page does, and collects every reply and event the bridge sends
 * back (each {@code window.Capacitor.fromNative(...)} the web view is asked to run).
 */
public class WebPage {
    private static final String FROM_NATIVE = "window.Capacitor.fromNative(";

    public final ActivityController<? extends BridgeActivity> controller;
    public final BridgeActivity activity;
    private final List<JSONObject> messages = new ArrayList<>();
    private String lastScript;
    private int nextId;

    public static WebPage start(Class<? extends BridgeActivity> activityClass) {
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.packageName = "com.google.android.webview";
        webViewPackage.versionName = "120.0.0.0";
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        try {
            // FileProvider keeps its roots in a static cache, but each test has new app folders.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return new WebPage(Robolectric.buildActivity(activityClass).setup());
    }

    private WebPage(ActivityController<? extends BridgeActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    public WebView webView() {
        return activity.getBridge().getWebView();
    }

    /** Sends a plugin call as the page does and returns its callback id. */
    public String send(String pluginId, String methodName, JSONObject options) throws Exception {
        String callbackId = String.valueOf(++nextId);
        JSONObject message = new JSONObject()
                .put("type", "message")
                .put("callbackId", callbackId)
                .put("pluginId", pluginId)
                .put("methodName", methodName)
                .put("options", options == null ? new JSONObject() : options);
        Object handler = shadowOf(webView()).getJavascriptInterface("androidBridge");
        handler.getClass().getMethod("postMessage", String.class).invoke(handler, message.toString());
        return callbackId;
    }

    /** Calls a plugin method and waits for its reply. */
    public JSONObject call(String pluginId, String methodName, JSONObject options) throws Exception {
        String callbackId = send(pluginId, methodName, options);
        return await(m -> callbackId.equals(m.optString("callbackId")), 5000);
    }

    /** Registers a listener for an event as the page does; returns the listener's callback id. */
    public String listen(String pluginId, String eventName) throws Exception {
        return send(pluginId, "addListener", new JSONObject().put("eventName", eventName));
    }

    /** The next message (reply or event) that matches, waiting up to timeoutMs; null if none came. */
    public JSONObject await(Predicate<JSONObject> match, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            pump();
            for (int i = 0; i < messages.size(); i++) {
                if (match.test(messages.get(i))) {
                    return messages.remove(i);
                }
            }
            Thread.sleep(5);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** The next event sent to the listener with this callback id. */
    public JSONObject awaitEvent(String listenerId, long timeoutMs) throws Exception {
        JSONObject message = await(m -> listenerId.equals(m.optString("callbackId")), timeoutMs);
        return message == null ? null : message.getJSONObject("data");
    }

    /** Takes every message collected until one matches or timeoutMs has passed. */
    public List<JSONObject> drainUntil(Predicate<JSONObject> match, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            pump();
            if (messages.stream().anyMatch(match)) {
                break;
            }
            Thread.sleep(5);
        } while (System.currentTimeMillis() < end);
        List<JSONObject> taken = new ArrayList<>(messages);
        messages.clear();
        return taken;
    }

    /** Answers the last permission request as the user would: all granted, or all denied. */
    public void answerPermissions(boolean grant) throws Exception {
        pump();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(activity.getApplication()).denyPermissions(request.requestedPermissions);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        pump();
    }

    /**
     * Runs what is queued on the background loopers and the main looper, collecting messages. Only
     * HandlerThreads' loopers are idled: a plain thread that prepared a Looper without looping it
     * would never run the idle request.
     */
    public void pump() throws Exception {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && looper.getThread() instanceof HandlerThread) {
                shadowOf(looper).idle();
            }
        }
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        collect();
        while (!main.isIdle()) {
            main.runOneTask();
            collect();
        }
    }

    private void collect() throws Exception {
        String script = shadowOf(webView()).getLastEvaluatedJavascript();
        // Each script the bridge sends is a new string, so identity tells a new one from the last.
        if (script != null && script != lastScript && script.startsWith(FROM_NATIVE)) {
            messages.add(new JSONObject(script.substring(FROM_NATIVE.length(), script.length() - 1)));
        }
        lastScript = script;
    }
}
