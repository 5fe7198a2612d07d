/*
 * Relays each lifecycle callback of the host activity to every added listener, in the order they
 * were added, after the fragment's own superclass handling.
 */
package com.obmeren.scannersdk;

import android.app.Fragment;
import android.os.Bundle;

import com.obmeren.scannersdk.callback.LifeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that forwards its activity's lifecycle to the registered listeners.
 */
public class LifeListenerFragment extends Fragment {
    /**
     * A listener added twice is called twice, and a listener added after an event has fired misses
     * that event.
     */
    private final List<LifeListener> lifeListeners = new ArrayList<>();

    public void addLifeListener(LifeListener listener) {
        lifeListeners.add(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super runs first, so the fragment is fully set up before listeners react.
        // savedInstanceState is null on a fresh start.
        for (LifeListener listener : lifeListeners) listener.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        for (LifeListener listener : lifeListeners) listener.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        for (LifeListener listener : lifeListeners) listener.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        for (LifeListener listener : lifeListeners) listener.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        for (LifeListener listener : lifeListeners) listener.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (LifeListener listener : lifeListeners) listener.onDestroy();
    }
}
