/*
 * Lifecycle events that a fragment relays to its observers, one method per event, each taking no
 * result.
 */
package com.obmeren.scannersdk.callback;

import android.os.Bundle;

/** Lifecycle callbacks forwarded by LifeListenerFragment. */
public interface LifeListener {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
