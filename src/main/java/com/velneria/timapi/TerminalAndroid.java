/*
 * Wires a terminal into the Android activity lifecycle so that its state survives activity
 * recreation, and gives access to paired PCL Bluetooth devices. The static onCreate must run
 * first: it stores the activity's result forwarder and saved-state registry. Each constructor then
 * registers a saved-state provider keyed by the settings' hash code and restores any earlier XML
 * state before the base terminal is built. While the terminal lives, the provider serializes its
 * current state. dispose detaches the provider and releases the PCL connector.
 */
package com.velneria.timapi;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

import com.alnolix.pclutilities.PclUtilities;
import com.alnolix.pclutilities.PclUtilities.BluetoothCompanion;
import com.velneria.timapi.comm.CommEndpointFactories;
import com.velneria.timapi.comm.IntentCommEndpoint;
import com.velneria.timapi.comm.PclCommEndpoint;
import com.velneria.timapi.constants.ConnectionMode;
import com.velneria.timapi.internal.TimSavedState;
import com.velneria.timapi.protocol.XmlReader;
import com.velneria.timapi.protocol.XmlWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import java.util.zip.DataFormatException;

public class TerminalAndroid extends Terminal {
	/**
	 * Maps a settings hash code to the provider of the live terminal for those settings; a null
	 * value makes the registry callback return an empty Bundle.
	 */
	private static final Map<Integer, SavedStateProvider> saveStateMap = new HashMap<>();
	private static ActivityResultForwarder activityResultForwarder;
	/**
	 * Keys already registered with the current savedStateRegistry, so re-registering one is
	 * avoided.
	 */
	private static final Set<String> registeredSavedStateKeys = new HashSet<>();
	private static SavedStateRegistry savedStateRegistry;

	static {
		CommEndpointFactories.addFactory("pcl", PclCommEndpoint::new);
		CommEndpointFactories.addFactory("intent", IntentCommEndpoint::new);
	}

	public static void onCreate(ComponentActivity activity) {
		onCreate(activity.getActivityResultRegistry(), activity.getLifecycle(), activity.getSavedStateRegistry());
	}

	/**
	 * Must run before any constructor, because loadSavedState throws IllegalStateException while
	 * no registry has been stored.
	 */
	public static void onCreate(ActivityResultRegistry registry, Lifecycle lifecycle, SavedStateRegistry savedStateRegistry) {
		TerminalAndroid.activityResultForwarder = new ActivityResultForwarder(registry, lifecycle);
		// A different registry has none of the earlier keys, so the key set is cleared and each
		// key gets registered again on the new registry.
		if (TerminalAndroid.savedStateRegistry != savedStateRegistry) {
			registeredSavedStateKeys.clear();
		}
		TerminalAndroid.savedStateRegistry = savedStateRegistry;
	}

	public TerminalAndroid(Context context, TerminalSettings settings) throws IOException {
		// The saved state is loaded before super runs, so the base constructor receives the
		// restored state or null.
		this(context, settings, loadSavedState(settings));
	}

	private TerminalAndroid(Context context, TerminalSettings settings, TimSavedState savedState) throws IOException {
		super(settings, savedState);
		this.context = context;
		if (activityResultForwarder == null) {
			throw new IllegalStateException("TerminalAndroid.onCreate() not called");
		}

		// Replaces the null entry left by loadSavedState; a second terminal whose settings have an
		// equal hash code overwrites this entry.
		saveStateMap.put(getSettings().hashCode(), () -> {
			final XmlWriter xmlWriter = new XmlWriter();
			final Bundle bundle = new Bundle();
			bundle.putString("saveState", xmlWriter.writeXml(this.createSavedState().getNode()));
			return bundle;
		});

		if (settings.getConnectionMode() == ConnectionMode.PCL) {
			getPclConnector();
		}
	}

	@Override
	public void dispose() {
		// The registered provider stays in the registry, but with this entry null it now saves an
		// empty Bundle.
		saveStateMap.put(getSettings().hashCode(), null);
		super.dispose();
		this.context = null;
		if (pclConnector != null) {
			pclConnector.dispose();
			pclConnector = null;
		}
	}

	/*
	 * Browse all paired PCL devices
	 * 
	 * @param context
	 */
	public static Set<BluetoothDevice> getPCLDevices(Context context) {
		final PclUtilities pclUtilities = new PclUtilities(context, context.getPackageName(), "pairing_addr.txt");
		// Every range in authorizedBTAddressRanges is applied, so that list must be filled before
		// this call.
		for(String addressRange:authorizedBTAddressRanges){
			pclUtilities.AddAuthorizedBTAddr(addressRange);
		}
		final Set<BluetoothCompanion> companions = pclUtilities.GetPairedCompanions();
		// A null companion set is turned into an empty result, so callers never get null.
		if(companions==null) {
			return new HashSet<>();
		}
		final Set<BluetoothDevice> result = new HashSet<>();
		for(BluetoothCompanion bluetoothCompanion:companions){
			result.add(bluetoothCompanion.getBluetoothDevice());
		}
		return result;
	}
	
	/*
	 * Get the first PCL device from list or null
	 * 
	 * @param context
	 */
	public static BluetoothDevice getFirstPCLDevice(final Context context) {
		final Set<BluetoothDevice> pclDevices = getPCLDevices(context);
		if (pclDevices.size() > 0) {
			// The devices come from a HashSet, so when several are paired, which one is first is
			// not defined.
			return pclDevices.iterator().next();
		}
		return null;
	}

	public static List<String> authorizedBTAddressRanges = new ArrayList<>();

	/**
	 * Registers the saved state provider once and loads the saved terminal state for the given settings.
	 * 
	 * @param settings Settings whose state to load, not null.
	 * @return restored saved state, or null if none is available
	 */
	private static TimSavedState loadSavedState(final TerminalSettings settings) {
		if (savedStateRegistry == null) {
			throw new IllegalStateException("TerminalAndroid.onCreate() not called");
		}

		final int hashCode = settings.hashCode();
		final String key = "com.worldline.sixml.SSP_TA_" + hashCode;

		// The key set ensures registerSavedStateProvider is called at most once per key and registry.
		if (registeredSavedStateKeys.add(key)) {
			savedStateRegistry.registerSavedStateProvider(key,
					() -> {
						// The provider is looked up when the state is saved, not when it is
						// registered, so it always reflects the current map entry.
						final SavedStateProvider ssp = saveStateMap.get(hashCode);
						return ssp != null ? ssp.saveState() : new Bundle();
					});
		}

		saveStateMap.put(hashCode, null);

		// A restored Bundle can be consumed only once; later constructions with the same key get
		// null and start without saved state.
		Bundle bundle = savedStateRegistry.consumeRestoredStateForKey(key);
		if (bundle == null) {
			return null;
		}

		String saveState = bundle.getString("saveState", null);

		if (saveState == null) {
			return null;
		}

		try {
			Logger.getLogger(Terminal.LOGGER_NAME).info("load saved state");
			XmlReader xmlReader = new XmlReader();
			return new TimSavedState(xmlReader.readXml(saveState));
		} catch (DataFormatException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected TimSavedState createSavedState() {
		final TimSavedState state = super.createSavedState();
		Logger.getLogger(getLoggerName()).info("createSavedState");
		return state;
	}

	public PclConnector getPclConnector() throws IOException {
		// The connector is created lazily, then reused until dispose sets it back to null.
		if (pclConnector == null) {
			pclConnector = new PclConnector(this);
		}
		return pclConnector;
	}

	public static ActivityResultForwarder getActivityResultForwarder() {
		return activityResultForwarder;
	}

	public Context getContext() {
		return context;
	}

	private PclConnector pclConnector = null;
	private Context context;
}
