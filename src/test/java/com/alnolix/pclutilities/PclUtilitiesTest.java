/*
 * Robolectric tests of how PclUtilities lists paired companions. With the address prefix 00:03:81
 * authorised, only bonded devices inside that range are returned, and a disabled adapter gives
 * null.
 */
package com.alnolix.pclutilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PclUtilitiesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Each test builds a fresh instance over the same pairing file, with the 00:03:81 prefix
     * authorised.
     */
    private PclUtilities utilities() {
        PclUtilities utilities = new PclUtilities(context, context.getPackageName(), "pairing_addr.txt");
        utilities.AddAuthorizedBTAddr("00:03:81");
        return utilities;
    }

    @Test
    public void listsOnlyPairedDevicesInAuthorisedRanges() {
        Set<BluetoothDevice> bonded = new HashSet<>();
        bonded.add(adapter.getRemoteDevice("00:03:81:12:34:56"));
        // This address lies outside the authorised prefix and must be filtered out, which leaves
        // exactly one companion.
        bonded.add(adapter.getRemoteDevice("11:22:33:44:55:66"));
        shadowOf(adapter).setBondedDevices(bonded);
        shadowOf(adapter).setEnabled(true);

        Set<PclUtilities.BluetoothCompanion> companions = utilities().GetPairedCompanions();

        assertEquals(1, companions.size());
        assertEquals("00:03:81:12:34:56", companions.iterator().next().getBluetoothDevice().getAddress());
    }

    @Test
    public void noCompanionsWhenBluetoothIsOff() {
        shadowOf(adapter).setEnabled(false);
        // The result for a disabled adapter is null, not an empty set.
        assertNull(utilities().GetPairedCompanions());
    }
}
