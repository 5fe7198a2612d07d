// Test shadow for BluetoothDevice that hands each serial socket the app opens to a scanner
// stand-in's address to that stand-in. The socket itself is the one Android (Robolectric) makes.
package stubs.scanner;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(BluetoothDevice.class)
public class ShadowScannerDevice extends ShadowBluetoothDevice {
    private static final Map<String, BarcodeScannerStandIn> scanners = new ConcurrentHashMap<>();

    @RealObject private BluetoothDevice realDevice;

    static void register(String mac, BarcodeScannerStandIn scanner) {
        scanners.put(mac, scanner);
    }

    @Implementation
    protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        BluetoothSocket socket = reflector(DeviceReflector.class, realDevice).createInsecureRfcommSocketToServiceRecord(uuid);
        BarcodeScannerStandIn scanner = scanners.get(realDevice.getAddress());
        if (scanner != null) {
            // Unlike Android, where the returned socket connects only on a later connect(), the
            // scanner takes the socket here at creation, so a refused one comes back already
            // closed.
            scanner.accept(socket);
        }
        return socket;
    }

    @Resetter
    public static void reset() {
        scanners.clear();
        ShadowBluetoothDevice.reset();
    }

    @ForType(BluetoothDevice.class)
    interface DeviceReflector {
        @Direct
        BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException;
    }
}
