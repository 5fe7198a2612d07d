/*
 * Robolectric tests of MainActivity through the WebPage helper, which starts the activity, calls
 * plugin methods and listens for plugin events. Startup must register six plugins and load the
 * bridge's app URL. The local server must serve the page with its title, text zoom must be 100,
 * and a terminal must be creatable and disposable on the activity. A terminate-notification setup
 * without a title leaves no notification after destroy. One with a title and message leaves a
 * notification with both and the app's icon. Pausing must raise the background-fetch
 * ENTERBACKGROUND event.
 */
package com.talbero.imsapp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import com.talbero.imsapp4.official.R;
import com.velneria.timapi.TerminalAndroid;
import com.velneria.timapi.TerminalSettings;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startBuildsTheBridgeWithEveryPluginLoadsThePageAndPreparesTheTerminal() throws Exception {
        WebPage page = WebPage.start(MainActivity.class);
        for (String plugin : new String[] {"TerminateNotification", "LBSPeripherals", "LBSBackgroundFetch",
                "LBSPdf", "LBSPhotoEditor", "LBSDownloader"}) {
            // The plugin name is the assertion message, so a failure names the missing plugin.
            assertNotNull(plugin, page.activity.getBridge().getPlugin(plugin));
        }
        String url = shadowOf(page.webView()).getLastLoadedUrl();
        assertEquals(page.activity.getBridge().getAppUrl(), url);
        // The local server is asked for the loaded URL with a trailing slash, as a main-frame GET.
        // The request object answers only the methods this call needs.
        WebResourceResponse served = page.activity.getBridge().getLocalServer().shouldInterceptRequest(new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url + "/"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        });
        // The served body is read fully and must contain the page's title element.
        assertTrue(new String(served.getData().readAllBytes(), StandardCharsets.UTF_8).contains("<title>IMS.app</title>"));
        assertEquals(100, page.webView().getSettings().getTextZoom());
        // Creating a TerminalAndroid with default settings on the activity must not throw. It is
        // disposed at once.
        new TerminalAndroid(page.activity, new TerminalSettings()).dispose();
    }

    @Test
    public void destroyPostsTheTerminateNotificationOnlyOnceItIsSetUp() throws Exception {
        WebPage page = WebPage.start(MainActivity.class);
        NotificationManager manager = (NotificationManager) page.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        page.call("TerminateNotification", "setupTerminateNotification", new JSONObject().put("message", "The app was closed"));
        // pause, stop and destroy run in lifecycle order, so the activity's destroy handling runs.
        page.controller.pause().stop().destroy();
        // This setup had no title, and no notification is posted on destroy.
        assertEquals(0, shadowOf(manager).size());

        page = WebPage.start(MainActivity.class);
        page.call("TerminateNotification", "setupTerminateNotification",
                new JSONObject().put("title", "IMS.app").put("message", "The app was closed"));
        page.controller.pause().stop().destroy();
        // The first destroy posted nothing, so index 0 is the notification posted by this second
        // activity.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("IMS.app", shadowOf(notification).getContentTitle().toString());
        assertEquals("The app was closed", shadowOf(notification).getContentText().toString());
        assertEquals(R.drawable.notification_icon, notification.getSmallIcon().getResId());
    }

    @Test
    public void pausingSendsEnterBackground() throws Exception {
        WebPage page = WebPage.start(MainActivity.class);
        // The listener is registered before pausing, so the event cannot be missed.
        String listener = page.listen("LBSBackgroundFetch", "ENTERBACKGROUND");
        page.controller.pause();
        // The event must arrive within 5000 ms.
        assertNotNull(page.awaitEvent(listener, 5000));
    }
}
