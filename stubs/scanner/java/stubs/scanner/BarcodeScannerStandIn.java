// Stand-in for the Bluetooth barcode scanner, a device this project does not rebuild. It shows up
// in Robolectric's BluetoothAdapter as a paired or a discoverable device, answers a running
// discovery with ACTION_FOUND, and over the serial socket the app opens to it (handed over by
// ShadowScannerDevice) sends the scans it is given and answers the app's commands from its own
// state. Run with @Config(shadows = ShadowScannerDevice.class).
package stubs.scanner;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowBluetoothDevice;

public class BarcodeScannerStandIn {
    private static final String BATTERY = "%BAT_VOL#";
    private static final String BUZZER = "$BUZZ#";

    public final BluetoothDevice device;
    private final BlockingQueue<byte[]> toSend = new LinkedBlockingQueue<>();
    private volatile double volts = 3.9;
    private volatile int percent = 85;
    private volatile Thread link;
    private volatile int refusedConnects;
    private final StringBuffer heard = new StringBuffer();

    /** A scanner the phone is paired with: it is in the adapter's bonded devices. */
    public static BarcodeScannerStandIn paired(String name, String mac) {
        BarcodeScannerStandIn scanner = new BarcodeScannerStandIn(name, mac, BluetoothDevice.BOND_BONDED);
        Set<BluetoothDevice> bonded = new HashSet<>(adapter().getBondedDevices());
        bonded.add(scanner.device);
        shadowOf(adapter()).setBondedDevices(bonded);
        return scanner;
    }

    /** A scanner in range but not paired: only a discovery finds it. */
    public static BarcodeScannerStandIn discoverable(String name, String mac) {
        return new BarcodeScannerStandIn(name, mac, BluetoothDevice.BOND_NONE);
    }

    private BarcodeScannerStandIn(String name, String mac, int bondState) {
        device = ShadowBluetoothDevice.newInstance(mac);
        ShadowBluetoothDevice shadow = shadowOf(device);
        shadow.setName(name);
        shadow.setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadow.setBondState(bondState);
        ShadowScannerDevice.register(mac, this);
    }

    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /** If a discovery is running, announces itself as a found device; false if none is running. */
    public boolean answerDiscovery(Context context) {
        if (!adapter().isDiscovering()) {
            return false;
        }
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        return true;
    }

    /** Reads a code: sends its Code-ID prefix and data, ended by CR LF, in one piece. */
    public void scan(char codeId, String data) {
        toSend.add((codeId + data + "\r\n").getBytes(StandardCharsets.UTF_8));
    }

    public void setBattery(double volts, int percent) {
        this.volts = volts;
        this.percent = percent;
    }

    /** The link breaks, as when the scanner is briefly out of range; it accepts the app's reconnect. */
    public void dropLink() {
        link = null;
    }

    /** The next count connects fail, as when the scanner is out of range. */
    public void refuseConnects(int count) {
        refusedConnects = count;
    }

    /** Everything the app has sent to it so far. */
    public String heard() {
        return heard.toString();
    }

    /** Takes the socket the app opened to it, ending the previous link, if any; a refused one is closed. */
    void accept(BluetoothSocket socket) throws IOException {
        if (refusedConnects > 0) {
            refusedConnects--;
            socket.close();
            return;
        }
        OutputStream toApp = shadowOf(socket).getInputStreamFeeder();
        InputStream fromApp = shadowOf(socket).getOutputStreamSink();
        Thread thread = new Thread(() -> serve(toApp, fromApp), "scanner " + device.getAddress());
        thread.setDaemon(true);
        link = thread;
        thread.start();
    }

    // The same thread does all writes to the app for as long as the link lasts: a pipe whose writer
    // thread has ended breaks on the reader's side.
    private void serve(OutputStream toApp, InputStream fromApp) {
        StringBuilder commands = new StringBuilder();
        try {
            while (link == Thread.currentThread()) {
                byte[] out = toSend.poll(10, TimeUnit.MILLISECONDS);
                if (out != null) {
                    toApp.write(out);
                    toApp.flush();
                }
                int available = fromApp.available();
                if (available > 0) {
                    byte[] in = new byte[available];
                    int read = fromApp.read(in);
                    String text = new String(in, 0, read, StandardCharsets.US_ASCII);
                    heard.append(text);
                    commands.append(text);
                    answer(commands, toApp);
                }
            }
        } catch (IOException | InterruptedException e) {
            // the app closed its end of the link
        }
    }

    private void answer(StringBuilder commands, OutputStream toApp) throws IOException {
        while (commands.length() > 0) {
            String pending = commands.toString();
            if (pending.startsWith(BATTERY)) {
                commands.delete(0, BATTERY.length());
                String reply = String.format(Locale.ROOT, "BAT_VOL=%.1fV%d%%\r\n", volts, percent);
                toApp.write(reply.getBytes(StandardCharsets.US_ASCII));
                toApp.flush();
            } else if (pending.startsWith(BUZZER) && pending.length() > BUZZER.length()) {
                commands.delete(0, BUZZER.length() + 1);
            } else if (BATTERY.startsWith(pending) || BUZZER.startsWith(pending)) {
                return; // the rest of the command is still on its way
            } else {
                commands.deleteCharAt(0); // not a command this scanner knows
            }
        }
    }
}
