/*
 * Checks the LBSDownloader plugin through MainActivity against Robolectric's download manager.
 * queueDownload must enqueue a request for the given address and return its key. The test then
 * sets the request's status and broadcasts ACTION_DOWNLOAD_COMPLETE with that key. The plugin must
 * answer with CAPDownloaderDownloadFinished for a successful status or CAPDownloaderDownloadError
 * for a failed one, each carrying the key. A directory that climbs out with .. must be refused.
 */
package com.talbero.imsapp4.plugins.lbsdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import com.talbero.imsapp4.MainActivity;
import com.talbero.imsapp4.WebPage;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class LBSDownloaderPluginTest {

    private static JSONObject download(String directory) throws Exception {
        // The options of one download: address, target directory, file name and request headers;
        // only the directory differs between the tests.
        return new JSONObject().put("address", "https://files.example/report.pdf").put("directory", directory)
                .put("name", "report.pdf").put("headers", new JSONObject().put("Authorization", "Bearer t"));
    }

    @Test
    public void queueDownloadEnqueuesAndTheCompletionSendsFinishedOrError() throws Exception {
        WebPage page = WebPage.start(MainActivity.class);
        // Both listeners are registered before any download, so either outcome event can be
        // awaited.
        String finished = page.listen("LBSDownloader", "CAPDownloaderDownloadFinished");
        String error = page.listen("LBSDownloader", "CAPDownloaderDownloadError");
        DownloadManager dm = (DownloadManager) page.activity.getSystemService(Context.DOWNLOAD_SERVICE);

        // Two passes, each with its own download: the first completes as successful, the second as
        // failed.
        for (int status : new int[] {DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED}) {
            JSONObject reply = page.call("LBSDownloader", "queueDownload", download("reports"));
            assertTrue(reply.getBoolean("success"));
            long key = reply.getJSONObject("data").getLong("downloadKey");
            // The key from the reply is the download manager's id, so the enqueued request can be
            // fetched by it and its URI checked.
            DownloadManager.Request request = shadowOf(dm).getRequest(key);
            assertEquals("https://files.example/report.pdf", shadowOf(request).getUri().toString());

            ((ShadowDownloadManager.ShadowRequest) Shadow.extract(request)).setStatus(status);
            page.activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, key));
            // Picks the listener the outcome must reach: finished for STATUS_SUCCESSFUL, error for
            // STATUS_FAILED.
            JSONObject event = page.awaitEvent(status == DownloadManager.STATUS_SUCCESSFUL ? finished : error, 5000);
            assertEquals(key, event.getLong("downloadKey"));
        }
        // One receiver serves every download, so the second completion is reported once.
        assertNull(page.awaitEvent(error, 500));
    }

    @Test
    public void queueDownloadRejectsADirectoryOutsideDocuments() throws Exception {
        WebPage page = WebPage.start(MainActivity.class);
        // Everything else matches the working download; only ../elsewhere changes, so the refusal
        // comes from the directory.
        JSONObject reply = page.call("LBSDownloader", "queueDownload", download("../elsewhere"));
        assertFalse(reply.getBoolean("success"));
    }
}
