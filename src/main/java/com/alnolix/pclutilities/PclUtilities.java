/*
 * Enumerates the terminals the PCL service may use and records the activated one as a single entry
 * in a pairing file inside another package's files directory. Bluetooth companions are bonded
 * devices whose address starts with an authorised prefix. USB companions are every attached
 * device. An IP terminal is read back from the pairing file itself. Each activate call overwrites
 * the file with one entry, either a Bluetooth address, a USB device name or "mac ip".
 * getActivatedCompanion rereads the file on every call, so each lookup sees the latest write.
 */
package com.alnolix.pclutilities;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Lists the terminals (companions) the PCL service can connect to. The activated one is kept in
 * the pairing file (fileName in the files of packageName), which the service reads.
 */
public class PclUtilities {
    private static final String TAG = "PCLUTIL_2.20.02";

    private final Context mContext;
    private final String mPackageName;
    private final String mFileName;
    private final List<String> mAuthorizedBTAddr = new ArrayList<>();

    public PclUtilities(Context context, String packageName, String fileName) {
        mContext = context;
        mPackageName = packageName;
        mFileName = fileName;
    }

    /**
     * Authorises the Bluetooth addresses starting with range, e.g. "00:03:81". Only paired devices
     * in an authorised range are companions.
     */
    public void AddAuthorizedBTAddr(String range) {
        // Both the prefix here and the device address are upper-cased with Locale.ROOT, so case
        // never affects a match and the device language cannot change the result.
        mAuthorizedBTAddr.add(range.toUpperCase(Locale.ROOT));
    }

    /** The paired companions, or null when Bluetooth is missing or off. */
    public Set<BluetoothCompanion> GetPairedCompanions() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if ((adapter == null) || !adapter.isEnabled()) {
            return null;
        }
        Set<BluetoothCompanion> companions = new HashSet<>();
        // With no authorised range the inner loop never runs, so the result is an empty set rather
        // than null.
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            for (String range : mAuthorizedBTAddr) {
                if (device.getAddress().toUpperCase(Locale.ROOT).startsWith(range)) {
                    companions.add(new BluetoothCompanion(device));
                    // Stopping at the first matching range adds a device once, even when several
                    // prefixes match it.
                    break;
                }
            }
        }
        return companions;
    }

    /** The attached USB devices. */
    public Set<UsbCompanion> getUsbCompanions() {
        UsbManager usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        Set<UsbCompanion> companions = new HashSet<>();
        if (usbManager != null) {
            for (UsbDevice device : usbManager.getDeviceList().values()) {
                companions.add(new UsbCompanion(usbManager, device));
            }
        }
        return companions;
    }

    /** The IP terminal activated in the pairing file (an entry "mac ip"), if any. */
    public Set<IpTerminal> getIPTerminals() {
        Set<IpTerminal> terminals = new HashSet<>();
        String activated = getActivatedCompanion();
        // A Bluetooth address or USB device name has no space, so it gives one part and no IP
        // terminal. An entry with more than one space gives more than two parts and is skipped as
        // well.
        String[] parts = (activated != null) ? activated.split(" ") : new String[0];
        if (parts.length == 2) {
            terminals.add(new IpTerminal(parts[0], parts[1]));
        }
        return terminals;
    }

    /** The entry of the activated companion, or null when none is activated. */
    public String getActivatedCompanion() {
        try {
            // trim drops surrounding whitespace, such as a trailing newline, so a file holding
            // only whitespace counts as no activation.
            String entry = new String(Files.readAllBytes(pairingFile().toPath()), StandardCharsets.UTF_8).trim();
            return entry.isEmpty() ? null : entry;
        } catch (IOException e) {
            return null;
        }
    }

    private boolean activate(String entry) {
        // FileOutputStream truncates the file, so the new entry replaces the previous activation
        // instead of being appended.
        try (FileOutputStream out = new FileOutputStream(pairingFile())) {
            out.write(entry.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            PclLog.e(TAG, e);
            return false;
        }
    }

    private File pairingFile() throws IOException {
        try {
            // Resolving through the other package's context places the file in that package's
            // files directory, not this one's.
            return new File(mContext.createPackageContext(mPackageName, 0).getFilesDir(), mFileName);
        } catch (PackageManager.NameNotFoundException e) {
            // Wrapped so both callers handle a single exception type. The reader turns it into
            // null and activate turns it into false.
            throw new IOException(e);
        }
    }

    public class BluetoothCompanion {
        private final BluetoothDevice mDevice;

        BluetoothCompanion(BluetoothDevice device) {
            mDevice = device;
        }

        public BluetoothDevice getBluetoothDevice() {
            return mDevice;
        }

        public String getName() {
            return mDevice.getName();
        }

        /** Makes this device the terminal the service connects to. */
        public boolean activate() {
            return PclUtilities.this.activate(mDevice.getAddress());
        }
    }

    /** An attached USB device; it is activated when the pairing file holds its device name. */
    public class UsbCompanion {
        private final UsbManager mUsbManager;
        private final UsbDevice mDevice;
        private UsbDeviceConnection mConnection;

        UsbCompanion(UsbManager usbManager, UsbDevice device) {
            mUsbManager = usbManager;
            mDevice = device;
        }

        public UsbDevice getUsbDevice() {
            return mDevice;
        }

        public String getName() {
            return mDevice.getDeviceName();
        }

        public boolean isActivated() {
            // The whole trimmed entry is compared, so a Bluetooth or IP entry never matches a USB
            // device name.
            return mDevice.getDeviceName().equals(getActivatedCompanion());
        }

        public UsbDeviceConnection openDevice() {
            // Kept so that closeDevice can release it. The result is null when the device cannot
            // be opened.
            mConnection = mUsbManager.openDevice(mDevice);
            return mConnection;
        }

        public void closeDevice() {
            if (mConnection != null) {
                mConnection.close();
                // Clearing the field makes a second closeDevice call do nothing.
                mConnection = null;
            }
        }

        public UsbSerialPort getUsbSerialPort() {
            // Each call builds a new port object, which is not opened here.
            return new UsbSerialPort(mDevice);
        }
    }

    public class IpTerminal {
        private final String mMac;
        private final String mIp;

        IpTerminal(String mac, String ip) {
            mMac = mac;
            mIp = ip;
        }

        public String getMac() {
            return mMac;
        }

        public String getIp() {
            return mIp;
        }

        public boolean activate() {
            // Written as mac, one space, then ip, the form getIPTerminals splits back into two
            // parts.
            return PclUtilities.this.activate(mMac + " " + mIp);
        }
    }
}
