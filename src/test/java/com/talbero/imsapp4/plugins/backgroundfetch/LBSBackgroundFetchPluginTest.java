/*
 * Checks the LBSBackgroundFetch plugin through MainActivity's page bridge under Robolectric. Both
 * finished...Transmission methods must follow the same rule. A remainingRemoteActions of 0 gives
 * finished true and no furtherExecute key, a positive count such as 3 gives finished false with
 * furtherExecute true, and no options at all gives finished false. triggerTransmission must
 * succeed and then deliver a BACKGROUNDEXECUTION event to a listener registered beforehand.
 */
package com.talbero.imsapp4.plugins.backgroundfetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talbero.imsapp4.MainActivity;
import com.talbero.imsapp4.WebPage;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LBSBackgroundFetchPluginTest {

    @Test
    public void finishedTransmissionReportsFurtherWorkUnlessNoneRemains() throws Exception {
        WebPage page = WebPage.start(MainActivity.class);
        // Both methods run through the identical three cases, so they must behave the same for the
        // same count.
        for (String method : new String[] {
                "finishedEnterBackgroundRemoteActionBatchTransmission",
                "finishedBackgroundProcessingRemoteActionBatchTransmission"}) {
            JSONObject done = page.call("LBSBackgroundFetch", method,
                    new JSONObject().put("remainingRemoteActions", 0)).getJSONObject("data");
            assertTrue(done.getBoolean("finished"));
            assertFalse(done.has("furtherExecute"));

            JSONObject more = page.call("LBSBackgroundFetch", method,
                    new JSONObject().put("remainingRemoteActions", 3)).getJSONObject("data");
            assertFalse(more.getBoolean("finished"));
            assertTrue(more.getBoolean("furtherExecute"));

            // With null options there is no count at all, and this is not treated like 0: finished
            // stays false.
            JSONObject missing = page.call("LBSBackgroundFetch", method, null).getJSONObject("data");
            assertFalse(missing.getBoolean("finished"));
        }
    }

    @Test
    public void triggerTransmissionSendsBackgroundExecution() throws Exception {
        WebPage page = WebPage.start(MainActivity.class);
        // Registered before the call, so the event that triggerTransmission sends can be awaited
        // on this callback id.
        String listener = page.listen("LBSBackgroundFetch", "BACKGROUNDEXECUTION");
        JSONObject reply = page.call("LBSBackgroundFetch", "triggerTransmission", null);
        assertTrue(reply.getBoolean("success"));
        assertNotNull(page.awaitEvent(listener, 5000));
    }
}
