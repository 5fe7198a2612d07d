/*
 * Robolectric tests checking that MainScannerSdk commands are posted on the EventBus as type 102
 * messages carrying the exact bytes. setUp sets the SDK's connected flag directly, so commands are
 * sent without any transport service running. The subscriber collects the payload of every type
 * 102 message. Each test expects exactly one payload with a given content.
 */
package com.obmeren.scannersdk;

import static org.junit.Assert.assertArrayEquals;

import com.obmeren.scannersdk.callback.SdkMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The SDK's commands reach the transport services (event 102) as the bytes the scanner expects. */
@RunWith(RobolectricTestRunner.class)
public class MainScannerSdkCommandTest {
    private final List<byte[]> sent = new ArrayList<>();
    private MainScannerSdk sdk;

    @Subscribe
    public void onMessage(SdkMessage message) {
        // Only type 102 payloads are kept, and other message types posted during a test are
        // ignored.
        if (message.type == 102) sent.add(message.s);
    }

    @Before
    public void setUp() {
        MainScannerSdk.initSdk(RuntimeEnvironment.getApplication());
        sdk = MainScannerSdk.getInstence();
        // The flag is set by hand, since no service connects the SDK in these tests.
        sdk.connected = true;
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus is shared, so a registration left behind would keep collecting messages
        // in later tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void textCommandIsSentAsAscii() {
        sdk.sendCommand("%BAT_VOL#");
        // The expected array has one element, so the command must be posted as exactly one
        // message.
        assertArrayEquals(new byte[][]{{'%', 'B', 'A', 'T', '_', 'V', 'O', 'L', '#'}}, sent.toArray());
    }

    @Test
    public void beepFrequencyFollowsTheCommandAsDigit() {
        sdk.SendCustomLEDBeep(3);
        // Frequency 3 is appended as the ASCII digit '3' after the command text.
        assertArrayEquals(new byte[][]{{'$', 'B', 'U', 'Z', 'Z', '#', 'B', '3'}}, sent.toArray());
    }

    @Test
    public void menuCodesAreSentAsFrameWithChecksum() {
        sdk.setLengthForCode(1002, 12, 34);
        // 0x09+0xC6+0x04+0x00+0xFF+0x16+0x12+0x17+0x34 = 0x245; checksum -0x245 = 0xFDBB
        byte[] frame = {0x09, (byte) 0xC6, 0x04, 0x00, (byte) 0xFF, 0x16, 0x12, 0x17, 0x34, (byte) 0xFD, (byte) 0xBB};
        assertArrayEquals(new byte[][]{frame}, sent.toArray());
    }
}
