package com.velneria.timapi;

import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.Lifecycle;

/**
 * Holds the activity's result registry and lifecycle, through which the library starts other
 * apps for a result (the INTENT connection mode).
 */
public class ActivityResultForwarder {
	private final ActivityResultRegistry registry;
	private final Lifecycle lifecycle;

	public ActivityResultForwarder(ActivityResultRegistry registry, Lifecycle lifecycle) {
		this.registry = registry;
		this.lifecycle = lifecycle;
	}
}
