/*
 * Tests the LBSPdf plugin through WebPage, which starts MainActivity under Robolectric, posts each
 * call to the bridge as the page would, and waits up to five seconds for the reply with the same
 * callback id. Each test starts its own activity. The intents the plugin launches are read back
 * from the application shadow's queue of started activities, one per getNextStartedActivity call,
 * so the order of the plugin calls decides which intent each check sees.
 */
package com.talbero.imsapp4.lbspdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.talbero.imsapp4.MainActivity;
import com.talbero.imsapp4.WebPage;
import java.io.File;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LBSPdfPluginTest {

    @Test
    public void viewPdfOpensAChooserForTheFileProviderUri() throws Exception {
        WebPage page = WebPage.start(MainActivity.class);
        // The file sits under Documents/extfiles in the external files folder, while pdfPath gives
        // only the part below that, a/b.pdf; an empty file is enough for success.
        File pdf = new File(page.activity.getExternalFilesDir(null), "Documents/extfiles/a/b.pdf");
        pdf.getParentFile().mkdirs();
        pdf.createNewFile();

        JSONObject reply = page.call("LBSPdf", "viewPdf", new JSONObject().put("pdfPath", "a/b.pdf").put("title", "Invoice"));
        assertTrue(reply.getBoolean("success"));

        // The plugin starts a chooser, not the viewer itself; the view intent is wrapped inside it
        // under EXTRA_INTENT.
        Intent chooser = shadowOf(page.activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The data is a content URI from the file provider authority checked next, not a file
        // path.
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.talbero.imsapp4.official.fileprovider", view.getData().getAuthority());
    }

    @Test
    public void viewPdfRejectsAMissingFile() throws Exception {
        WebPage page = WebPage.start(MainActivity.class);
        // Nothing was created at missing.pdf, so the call resolves with success false and carries
        // the error message, which is compared as it stands.
        JSONObject reply = page.call("LBSPdf", "viewPdf",
                new JSONObject().put("pdfPath", "missing.pdf").put("title", "Invoice"));
        assertFalse(reply.getBoolean("success"));
        assertEquals("extfilelocalfilenotfoundorvalid", reply.getJSONObject("error").getString("message"));
    }

    @Test
    public void openStorePageUsesTheStoreAppWhenOneResolvesElseTheWebPage() throws Exception {
        WebPage page = WebPage.start(MainActivity.class);
        // No resolve info is registered yet, so nothing answers the market URI and the plugin
        // falls back to a web page over https.
        assertTrue(page.call("LBSPdf", "openStorePage", new JSONObject().put("packageName", "org.example.viewer")).getBoolean("success"));
        Intent web = shadowOf(page.activity.getApplication()).getNextStartedActivity();
        assertEquals("https", web.getData().getScheme());

        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(page.activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.example.viewer")), store);
        assertTrue(page.call("LBSPdf", "openStorePage", new JSONObject().put("packageName", "org.example.viewer")).getBoolean("success"));
        // The first check already took the web intent off the queue, so this is the intent from
        // the second call.
        Intent market = shadowOf(page.activity.getApplication()).getNextStartedActivity();
        assertEquals("market", market.getData().getScheme());
        assertEquals("com.android.vending", market.getComponent().getPackageName());
    }
}
