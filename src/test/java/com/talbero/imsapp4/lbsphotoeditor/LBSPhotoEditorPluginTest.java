/*
 * Checks the LBSPhotoEditor plugin's startPhotoEdit through MainActivity's page bridge under
 * Robolectric. The first test creates photo.jpg in the files directory and sends the call without
 * waiting, then pumps the page so the plugin runs. It checks the started-for-result intent, feeds
 * RESULT_OK back and waits for the reply on the call's callback id. The second test passes a path
 * that climbs out of the files directory and expects an immediate rejection.
 */
package com.talbero.imsapp4.lbsphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.talbero.imsapp4.MainActivity;
import com.talbero.imsapp4.WebPage;
import java.io.File;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LBSPhotoEditorPluginTest {

    @Test
    public void startPhotoEditSendsAnEditIntentAndResolvesTheEditedPath() throws Exception {
        WebPage page = WebPage.start(MainActivity.class);
        new File(page.activity.getFilesDir(), "photo.jpg").createNewFile();

        // send returns only the callback id, because the reply comes once the edit activity's
        // result has been delivered.
        String callbackId = page.send("LBSPhotoEditor", "startPhotoEdit", new JSONObject().put("imagePath", "photo.jpg"));
        // Lets the page deliver the call, so the plugin has started the edit activity before it is
        // inspected below.
        page.pump();

        ShadowActivity shadow = shadowOf(page.activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals("android.intent.action.EDIT", started.intent.getAction());
        // The image is handed over as a URI of the app's file provider authority, not as a raw
        // file path.
        assertEquals("com.talbero.imsapp4.official.fileprovider", started.intent.getData().getAuthority());

        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        JSONObject reply = page.await(m -> callbackId.equals(m.optString("callbackId")), 5000);
        // The edited path is given back relative to the files directory, exactly as it was passed
        // in.
        assertEquals("photo.jpg", reply.getJSONObject("data").getString("editImagePath"));
    }

    @Test
    public void startPhotoEditRejectsAPathOutsideFilesDir() throws Exception {
        WebPage page = WebPage.start(MainActivity.class);
        // A path starting with .. would leave the files directory, so it is refused without
        // starting any activity.
        JSONObject reply = page.call("LBSPhotoEditor", "startPhotoEdit", new JSONObject().put("imagePath", "../x.jpg"));
        assertFalse(reply.getBoolean("success"));
        assertEquals("Invalid imagePath provided", reply.getJSONObject("error").getString("message"));
    }
}
