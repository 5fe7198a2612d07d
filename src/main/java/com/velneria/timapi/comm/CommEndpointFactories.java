package com.velneria.timapi.comm;

import com.velneria.timapi.Terminal;
import com.velneria.timapi.TerminalSettingsImmutable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Endpoint factories by name. The library registers "socket" and "broadcast"; TerminalAndroid adds
 * "pcl" and "intent".
 */
public final class CommEndpointFactories {

	public interface Factory {
		CommEndpoint createEndpoint(Terminal terminal, TerminalSettingsImmutable settings, CommListener listener);
	}

	private static final Map<String, Factory> factories = new ConcurrentHashMap<>();

	static {
		addFactory("socket", SocketCommEndpoint::new);
		addFactory("broadcast", BroadcastCommEndpoint::new);
	}

	private CommEndpointFactories() {
	}

	public static void addFactory(String name, Factory factory) {
		factories.put(name, factory);
	}

	/**
	 * Null if no factory has that name.
	 */
	public static Factory getFactory(String name) {
		return factories.get(name);
	}
}
