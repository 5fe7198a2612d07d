package com.velneria.timapi;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alnolix.pclservice.PclService;
import com.alnolix.pclutilities.PclUtilities;
import com.velneria.timapi.comm.CommEndpoint;
import com.velneria.timapi.comm.CommEndpointFactories;
import com.velneria.timapi.comm.CommListener;
import com.velneria.timapi.comm.PclCommEndpoint;
import com.velneria.timapi.constants.ConnectionMode;
import com.velneria.timapi.constants.ResultCode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PclConnector {
    private static final Logger logger = Logger.getLogger(PclConnector.class.getCanonicalName());
    public static final String CLASS_NAME = PclConnector.class.getCanonicalName();

    /**
     * Name of a file in the app's files directory, handed both to PclUtilities and, as the
     * FILE_NAME extra, to PclService; startBridge creates it if it is absent.
     */
    private final static String FILENAME_PAIRING_ADDR = "pairing_addr.txt";

    private final Context context;
    /**
     * Socket endpoint to the local bridge port, created once in the constructor and released only
     * in dispose.
     */
    private final CommEndpoint socketEndpoint;

    /**
     * Non-null from the moment startBridge begins binding PclService until stopBridge unbinds it;
     * startBridge treats non-null as "bridge already started", and connect treats null as "bridge
     * must be started".
     */
    private BridgeConnectionHandler bridgeConnectionHandler = null;
    private PclUtilities.BluetoothCompanion companion = null;
    private StateReceiver stateReceiver = null;
    /**
     * Set by a CONNECTED broadcast and cleared only in stopBridge; connect opens the socket at
     * once only when this is true.
     */
    private boolean bridgeEstablished = false;
    /**
     * Becomes true only in SocketEndpointListener.connected and false only in disconnectServer;
     * sendMessage refuses to send unless it is true.
     */
    private boolean serverConnected = false;
    /**
     * Records a connect request waiting for the bridge; the CONNECTED branch of StateReceiver acts
     * on it, and disconnectServer or a failed connectServer clears it.
     */
    private boolean pendingServerConnection = false;
    /**
     * Endpoint supplied by setEndpoint; onConnectionLost calls its disconnect when the link drops.
     */
    private PclCommEndpoint endpoint = null;
    /**
     * Receives the connected, failure, message and disconnect events forwarded from the socket
     * endpoint; it is read under the lock and, apart from onConnectionLost, invoked after the lock
     * is released.
     */
    private CommListener listener;

    /**
     * The cast means terminal must be a TerminalAndroid, or a ClassCastException is thrown.
     */
    public PclConnector(Terminal terminal) throws IOException {
        this.context = ((TerminalAndroid) terminal).getContext();
        // Create socket communication on local host
        TerminalSettingsImmutable fixIPTerminalSettings = terminal.getSettings();
        // Only the four log settings are copied from the terminal; mode, address and port are
        // fixed to the local bridge, and port 7784 must match the port passed to addDynamicBridge.
        TerminalSettings socketTerminalSettings = new TerminalSettings();
        socketTerminalSettings.setConnectionMode(ConnectionMode.ON_FIX_IP);
        socketTerminalSettings.setConnectionIPString("127.0.0.1");
        socketTerminalSettings.setConnectionIPPort(7784);
        socketTerminalSettings.setLogDir(fixIPTerminalSettings.getLogDir());
        socketTerminalSettings.setLogFileCountPerArchive(fixIPTerminalSettings.getLogFileCountPerArchive());
        socketTerminalSettings.setLogRetainArchiveCount(fixIPTerminalSettings.getLogRetainArchiveCount());
        socketTerminalSettings.setLogRetainFileCount(fixIPTerminalSettings.getLogRetainFileCount());
        // Bluetooth is started right after, so a disabled adapter, no paired companion or a failed
        // activation makes construction fail with IllegalStateException.
        this.socketEndpoint = CommEndpointFactories.getFactory("socket").createEndpoint(terminal, new TerminalSettingsImmutable(socketTerminalSettings), new SocketEndpointListener());
        // Start PCL bridge
        startBridge();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    public void dispose() {
        // Stopping the bridge first closes the socket through disconnectServer, and only then is
        // the endpoint itself disposed.
        synchronized (this) {
            stopBridge();
            if (socketEndpoint != null) {
                socketEndpoint.dispose();
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    public synchronized void connect(boolean single) throws IOException {
        // Success is reported later through listener.connected, not by this method returning.
        // There are three cases: with no bridge, one is started and the request left pending; with
        // the bridge up, the socket opens now; with the bridge bound but not yet CONNECTED, the
        // request waits for the broadcast.
        logger.entering(CLASS_NAME, "connect");
        if (serverConnected) {
            throw new IllegalStateException("Server already connected");
        }
        if (pendingServerConnection) {
            throw new IllegalStateException("Server already connecting");
        }
        if (bridgeConnectionHandler == null) {
            // Start bridge (will establish server's socket connection when bridge established)
            startBridge();
            // Setting the flag after startBridge returns is enough, because the CONNECTED
            // broadcast can act on it only after taking this same monitor; if startBridge throws,
            // the flag stays false.
            pendingServerConnection = true;
        } else if (bridgeEstablished) {
            // Establish server's socket connection now
            connectServer();
        } else {
            // Wait for broadcast from StateReceiver indicating the bridge is established before
            // establishing server's socket connection
            pendingServerConnection = true;
        }
        logger.exiting(CLASS_NAME, "connect");
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    public synchronized void disconnect() {
        logger.entering(CLASS_NAME, "disconnect");
        disconnectServer();
        logger.exiting(CLASS_NAME, "disconnect");
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    public synchronized void sendMessage(int requestId, byte[] msg) throws IOException {
        // The logged text drops the first byte of msg and decodes the rest as UTF-8, so msg needs
        // at least one byte.
        logger.entering(CLASS_NAME, "sendMessage", new String(msg, 1, msg.length - 1, StandardCharsets.UTF_8));
        // A pending connect is not enough; only SocketEndpointListener.connected makes sending
        // possible.
        if (!serverConnected || socketEndpoint == null) {
            throw new IllegalStateException("Server not connected");
        }
        socketEndpoint.sendMessage(requestId, msg);
        logger.exiting(CLASS_NAME, "sendMessage");
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    public synchronized PclCommEndpoint getEndpoint() {
        return this.endpoint;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    public synchronized void setEndpoint(PclCommEndpoint endpoint, CommListener listener) {
        logger.entering(CLASS_NAME, "setEndpoint()", new Object[]{endpoint, listener});
        // Any open socket is closed and any pending request dropped before the endpoint and
        // listener are replaced, so connect must be called again afterwards.
        disconnectServer();
        this.endpoint = endpoint;
        this.listener = listener;
        logger.exiting(CLASS_NAME, "setEndpoint()");
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    public synchronized void clearEndpoint() {
        logger.entering(CLASS_NAME, "setEndpoint()", this.endpoint);
        // Same teardown as setEndpoint, after which socket events are no longer forwarded to any
        // listener.
        disconnectServer();
        this.endpoint = null;
        this.listener = null;
        logger.exiting(CLASS_NAME, "setEndpoint()");
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    private void onConnectionLost() {
        // Every caller holds the connector's monitor. The PclCommEndpoint is disconnected and the
        // listener told while that lock is still held.
        CommListener listener = this.listener;
        disconnectServer();
        PclCommEndpoint endpoint = this.endpoint;
        if (endpoint != null) {
            endpoint.disconnect();
        }
        if (listener != null) {
            listener.disconnected();
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    private void startBridge() throws IOException, SecurityException {
        logger.entering(CLASS_NAME, "startBridge");
        // Repeated calls do nothing while a bridge is bound or binding.
        if (bridgeConnectionHandler != null) {
            logger.info("Device already connected");
            logger.exiting(CLASS_NAME, "startBridge");
            return;
        }
        File filesDir = context.getFilesDir();
        // createNewFile leaves an existing file untouched, so its contents are kept across calls.
        new File(filesDir, FILENAME_PAIRING_ADDR).createNewFile();
        PclUtilities pclUtil = new PclUtilities(context, context.getPackageName(), FILENAME_PAIRING_ADDR);
        // Set authorized addresses ranges
        for (String range : TerminalAndroid.authorizedBTAddressRanges) {
            pclUtil.AddAuthorizedBTAddr(range);
        }
        // Take the first device found
        Set<PclUtilities.BluetoothCompanion> deviceSet = pclUtil.GetPairedCompanions();
        // A null set is taken to mean Bluetooth is off and an empty one to mean that no device is
        // paired; both abort before any receiver is registered or service bound.
        if (deviceSet == null) {
            throw new IllegalStateException("Bluetooth is disabled");
        } else if (deviceSet.size() == 0) {
            throw new IllegalStateException("No PCL supporting devices paired");
        } else {
            // Set iteration order is not defined, so with several paired companions the chosen one
            // is not fixed.
            PclUtilities.BluetoothCompanion companion = deviceSet.iterator().next();
            logger.info("Connect to device: " + companion.getBluetoothDevice().getName());
            // Activate device Bluetooth
            if (!companion.activate()) {
                throw new IllegalStateException("Failed activating device");
            }
            // Create receiver for PCL state changes
            if (stateReceiver == null) {
                stateReceiver = new StateReceiver();
                context.registerReceiver(stateReceiver, new IntentFilter("com.alnolix.pclservice.intent.action.STATE_CHANGED"));
            }
            // Create bridge between Bluetooth and local Socket
            bridgeConnectionHandler = new BridgeConnectionHandler();
            Intent i = new Intent(context, PclService.class);
            i.putExtra("PACKAGE_NAME", context.getPackageName());
            i.putExtra("FILE_NAME", FILENAME_PAIRING_ADDR);
            i.putExtra("IS_IP_TERMINAL", 0);
            i.putExtra("FOREGROUND", true);
            // Binding is asynchronous, so the bridge itself is opened later, in
            // onServiceConnected.
            context.bindService(i, bridgeConnectionHandler, Context.BIND_AUTO_CREATE);
            this.companion = companion;
        }
        logger.info("Device connected");
        logger.exiting(CLASS_NAME, "startBridge");
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    private void stopBridge() {
        logger.entering(CLASS_NAME, "stopBridge");
        // The socket is closed and the pending request dropped first; the receiver is then removed
        // even when no service is bound.
        disconnectServer();
        if (stateReceiver != null) {
            context.unregisterReceiver(stateReceiver);
            stateReceiver = null;
        }
        if (bridgeConnectionHandler == null) {
            logger.exiting(CLASS_NAME, "stopBridge");
            return;
        }
        logger.info("Disconnected device " + ((companion != null) ? companion.getName() : "<null>"));
        // Disconnect from bridge service
        context.unbindService(bridgeConnectionHandler);
        bridgeConnectionHandler = null;
        companion = null;
        bridgeEstablished = false;
        logger.exiting(CLASS_NAME, "stopBridge");
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    private void connectServer() {
        logger.entering(CLASS_NAME, "connectServer");
        // serverConnected is set only by the socket listener's connected callback, so this call
        // only starts the attempt; a synchronous IOException instead reaches the application
        // listener as connectionFailed with TIM_COMMUNICATION_FAILURE.
        if (serverConnected) {
            logger.exiting(CLASS_NAME, "connectServer");
            return;
        }
        try {
            this.socketEndpoint.connect(false);
        } catch (IOException e) {
            pendingServerConnection = false;
            logger.log(Level.SEVERE, StateReceiver.class.getCanonicalName() + ".connectServer", e);
            CommListener listener = this.listener;
            if (listener != null) {
                listener.connectionFailed(ResultCode.TIM_COMMUNICATION_FAILURE);
            }
        }
        logger.exiting(CLASS_NAME, "connectServer");
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    private void disconnectServer() {
        logger.entering(CLASS_NAME, "disconnectServer");
        // The pending request is dropped even when no socket is open, which is how disconnect
        // cancels a connect still waiting for the bridge.
        pendingServerConnection = false;
        if (!serverConnected) {
            logger.exiting(CLASS_NAME, "disconnectServer");
            return;
        }
        if (socketEndpoint != null) {
            socketEndpoint.disconnect();
        }
        serverConnected = false;
        logger.exiting(CLASS_NAME, "disconnectServer");
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * PCL state receiver
     */
    private class StateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The flags are copied under the lock for logging and the DISCONNECTED decision.
            // CONNECTED reads them again under the lock.
            logger.entering(StateReceiver.class.getCanonicalName(), "onReceive");
            CommEndpoint endpoint;
            boolean serverConnected;
            boolean pendingServerConnection;
            synchronized (PclConnector.this) {
                endpoint = socketEndpoint;
                serverConnected = PclConnector.this.serverConnected;
                pendingServerConnection = PclConnector.this.pendingServerConnection;
            }
            if (endpoint == null) {
                logger.exiting(StateReceiver.class.getCanonicalName(), "onReceive");
                return;
            }
            String action = intent.getStringExtra("state");
            // A broadcast without a state extra throws NullPointerException here; states other
            // than CONNECTED and DISCONNECTED are ignored.
            switch (Objects.requireNonNull(action)) {
                case "CONNECTED":
                    logger.info(StateReceiver.class.getCanonicalName() + ".onReceive: Connected (sc=" + serverConnected + " psc=" + pendingServerConnection + ")");
                    synchronized (PclConnector.this) {
                        bridgeEstablished = true;
                        // With no pending request the bridge is only marked ready, so a later
                        // connect opens the socket at once.
                        if (!PclConnector.this.serverConnected && PclConnector.this.pendingServerConnection) {
                            connectServer();
                        }
                    }
                    break;
                case "DISCONNECTED":
                    logger.info(StateReceiver.class.getCanonicalName() + ".onReceive: Disconnected (sc=" + serverConnected + " psc=" + pendingServerConnection + ")");
                    // A drop while idle is ignored and leaves the bridge bound; otherwise the
                    // application is notified and the bridge torn down, so a later connect rebinds
                    // the service.
                    if (serverConnected || pendingServerConnection) {
                        try {
                            synchronized (PclConnector.this) {
                                onConnectionLost();
                                stopBridge();
                            }
                        } catch (Exception ex) {
                            logger.log(Level.SEVERE, StateReceiver.class.getCanonicalName() + ".onReceive", ex);
                        }
                    }
                    break;
            }
            logger.exiting(StateReceiver.class.getCanonicalName(), "onReceive");
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * PCL service connection handler
     */
    private class BridgeConnectionHandler implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            logger.entering(BridgeConnectionHandler.class.getCanonicalName(), "onServiceConnected");
            try {
                // A binder of another type fails the cast and lands in the catch below; the bridge
                // listens on 7784, the port the constructor gave the socket endpoint.
                PclService pclService = ((PclService.LocalBinder) service).getService();
                pclService.addDynamicBridge(7784, 0);
                pclService.setexchangeWaitTime1us(10000);   // 10ms
                pclService.connectPcl();
            } catch (Exception ex) {
                logger.log(Level.SEVERE, "Failed starting bridge", ex);
                // Any failure reports connection loss and unbinds, leaving the connector ready for
                // a fresh connect.
                synchronized (PclConnector.this) {
                    onConnectionLost();
                    stopBridge();
                }
            }
            logger.exiting(BridgeConnectionHandler.class.getCanonicalName(), "onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            logger.entering(BridgeConnectionHandler.class.getCanonicalName(), "onServiceDisconnected");
            try {
                synchronized (PclConnector.this) {
                    // Losing the service is handled like a dropped link: the listener is notified,
                    // then the bridge is unbound and reset.
                    onConnectionLost();
                    stopBridge();
                }
            } catch (Exception ex) {
                logger.log(Level.SEVERE, BridgeConnectionHandler.class.getCanonicalName() + ".onServiceDisconnected", ex);
            }
            logger.exiting(BridgeConnectionHandler.class.getCanonicalName(), "onServiceDisconnected");
        }

        @Override
        public void onBindingDied(ComponentName name) {
            logger.entering(BridgeConnectionHandler.class.getCanonicalName(), "onBindingDied");
            try {
                synchronized (PclConnector.this) {
                    // Same teardown as onServiceDisconnected.
                    onConnectionLost();
                    stopBridge();
                }
            } catch (Exception ex) {
                logger.log(Level.SEVERE, BridgeConnectionHandler.class.getCanonicalName() + ".onBindingDied", ex);
            }
            logger.exiting(BridgeConnectionHandler.class.getCanonicalName(), "onBindingDied");
        }

        @Override
        public void onNullBinding(ComponentName name) {
            // A null binding is only logged and bridgeConnectionHandler stays set, so startBridge
            // does nothing until stopBridge runs.
            logger.entering(BridgeConnectionHandler.class.getCanonicalName(), "onNullBinding");
            logger.exiting(BridgeConnectionHandler.class.getCanonicalName(), "onNullBinding");
        }
    }

    private class SocketEndpointListener implements CommListener {

        @Override
        public void disconnected() {
            logger.entering(SocketEndpointListener.class.getCanonicalName(), "disconnected");
            // A socket drop notifies the application but, unlike the service callbacks, leaves the
            // bridge bound.
            synchronized (PclConnector.this) {
                onConnectionLost();
            }
            logger.exiting(SocketEndpointListener.class.getCanonicalName(), "disconnected");
        }

        @Override
        public void connected() {
            logger.entering(SocketEndpointListener.class.getCanonicalName(), "connected");
            CommListener listener;
            synchronized (PclConnector.this) {
                // The listener is called only after the lock is released.
                PclConnector.this.serverConnected = true;
                listener = PclConnector.this.listener;
            }
            if (listener != null) {
                listener.connected();
            }
            logger.exiting(SocketEndpointListener.class.getCanonicalName(), "connected");
        }

        @Override
        public void connectionFailed(ResultCode reasonCode) {
            logger.entering(SocketEndpointListener.class.getCanonicalName(), "connectionFailed");
            CommListener listener;
            synchronized (PclConnector.this) {
                // Clears serverConnected and any pending request before the failure is forwarded.
                disconnectServer();
                listener = PclConnector.this.listener;
            }
            if (listener != null) {
                listener.connectionFailed(reasonCode);
            }
            logger.exiting(SocketEndpointListener.class.getCanonicalName(), "connectionFailed");
        }

        @Override
        public void messageReceived(byte[] msg) {
            logger.entering(SocketEndpointListener.class.getCanonicalName(), "messageReceived");
            CommListener listener;
            synchronized (PclConnector.this) {
                // Messages are forwarded without checking serverConnected; with no listener set
                // they are dropped.
                listener = PclConnector.this.listener;
            }
            if (listener != null) {
                listener.messageReceived(msg);
            }
            logger.exiting(SocketEndpointListener.class.getCanonicalName(), "messageReceived");
        }
    }


}
