/*
 * Runs a background thread that keeps sending a UDP connect request to one terminal, once about
 * every 500 ms, while the PCL is not connected and the network is up. The target is first resolved
 * from the given address string, or else is the Wi-Fi subnet broadcast address. If the target
 * stops answering, the thread looks the terminal up by MAC address in the PclUtilities list and
 * switches to that IP. If it answers but never connects, the thread switches to broadcast. Callers
 * pause sending with setPclIsConnected(true) and stop the thread with cancel().
 */
package com.alnolix.pclservice;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.alnolix.pclutilities.PclLog;
import com.alnolix.pclutilities.PclUtilities;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

/**
 * Thread responsible for sending ConnectRequest packets to the IP terminal.
 */
class SendConnectIpTerminals extends Thread {

    static final String TAG = "PCLSERVICELIB_2.20.02";
    /**
     * Because run() tests the counter with a post-increment and ">", the switch to broadcast comes
     * on the seventh reachable round in a row. The counter values 0 to 5 pass the test, and 6 > 5
     * triggers it.
     */
    static final int TRIES_ON_REACHABLE_BEFORE_BROADCAST = 5;
    boolean isSSL = false; //Default setting
    String name; //This device's name visible on the terminal side
    String macAddress; //MAC address of the terminal to connect to
    Context context; //Context for getting the DHCP address from the devices WIFI port

    /**
     * Volatile so that a cancel() from another thread is seen by the run() loop.
     */
    private volatile boolean exitTask = false;

    InetAddress connectRequestAdress; // InetAddress the connectRequest is sent to
    private static final int DISCOVER_SEND_PORT = 0xFDEC;  // Port to which connectRequests are sent
    /**
     * Volatile because it is written from outside this thread. While it is true, each round only
     * resets the retry counter and sleeps.
     */
    private volatile boolean pclIsConnected = false; //keeps track of whether the PCL is currently connected to an ipTerminal

    private PclUtilities pclUtilities;

    public SendConnectIpTerminals(Context context, PclUtilities pclUtilities, String name, String connectRequestAdressString, String macAddress, boolean isSSL) {
        this.context = context;
        this.pclUtilities = pclUtilities;
        this.name = name; //set this phone's "name"
        // A null or unresolvable string falls back to the subnet broadcast address.
        this.connectRequestAdress = getInetAddress(context, connectRequestAdressString);
        this.macAddress = macAddress;
        this.isSSL = isSSL;
    }

    /**
     * The interrupt wakes a pending sleep early, and the loop then ends at its next check of
     * exitTask.
     */
    public void cancel() {
        exitTask = true;
        this.interrupt();
    }

    @Override
    public void run() {
        int triesOnReachable = 0;
        DatagramSocket datagramSocket = null;
        while (!exitTask) {
            DatagramPacket datagramPacket;
            try {
                if ((!pclIsConnected) && (NetworkUtils.isConnected(context))) {
                    // A new socket is made for each round and closed in the finally block.
                    datagramSocket = new DatagramSocket();
                    long time = System.currentTimeMillis();
                    // Waits up to 500 ms. If there is no answer, the first terminal with the same
                    // MAC whose IP resolves replaces the target and is activated. An entry that
                    // fails to resolve is skipped.
                    if (!connectRequestAdress.isReachable(500)) {
                        PclLog.i(TAG, connectRequestAdress.getHostAddress() + " unreachable");
                        for (PclUtilities.IpTerminal terminal : pclUtilities.getIPTerminals()) {
                            if (macAddress.equals(terminal.getMac())) {
                                PclLog.d(TAG, "same mac address found: " + terminal);

                                try {
                                    connectRequestAdress = InetAddress.getByName(terminal.getIp());
                                    terminal.activate(); //Make sure this different IP address is activated
                                    break;
                                } catch (UnknownHostException e) {
                                    PclLog.w(TAG, e);
                                }
                            }
                        }
                        // The counter is reset so that broadcast fallback counts only unbroken
                        // runs of reachable rounds.
                        triesOnReachable = 0;
                    } else {
                        if (triesOnReachable++ > TRIES_ON_REACHABLE_BEFORE_BROADCAST) {
                            PclLog.i(TAG, "reachable address does not connect. Trying broadcast");
                            // Passing null forces the broadcast address. It stays the target until
                            // a later unreachable check replaces it through the MAC lookup.
                            connectRequestAdress = getInetAddress(context, null);
                            //Broadcast enabled flag
                            datagramSocket.setBroadcast(true);
                            triesOnReachable = 0;
                        }
                    }


                    Log.w(TAG, "isreachable " + (System.currentTimeMillis() - time));

                    //create the connectRequest packet
                    byte messageByteArray[] = new byte[200];
                    // One-element out-parameter that receives the number of bytes the native
                    // encoder wrote into the 200-byte buffer.
                    int[] length = new int[1];
                    // This is 0 when no site-local IPv4 address is found. The int cast keeps the
                    // low 32 bits, which hold all four octets in ipToLong's order.
                    long myOwnIp = getIPAddress();

                    byte[] macAddressByteArray = macStringToByteArray(macAddress);

                    byte[] nameByteArray = name.getBytes();
                    // The SSL flag is passed as 1 or 0. A false result becomes an exception that
                    // the generic catch logs, and nothing is sent that round.
                    boolean res = encodeConnectRequestC((int) myOwnIp, nameByteArray, nameByteArray.length, macAddressByteArray, macAddressByteArray.length, isSSL ? 1 : 0, messageByteArray, length);
                    PclLog.d(TAG, "encodeConnectRequest:name=%s mac=%s to %s", name, macAddress, connectRequestAdress.getHostAddress());
                    if (!res)
                        throw new Exception("Unable to encode TLV_Tree");

                    // Only the encoded length is sent, not the whole buffer.
                    datagramPacket = new DatagramPacket(messageByteArray, length[0], connectRequestAdress, DISCOVER_SEND_PORT);

                    // Send out the connectRequest
                    datagramSocket.send(datagramPacket);
                } else {
                    triesOnReachable = 0;
                }
            } catch (InterruptedException e) {
                this.interrupt();
                Log.e(TAG, Log.getStackTraceString(e));

            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
            } finally {
                // This runs whether or not the round succeeded, so the socket never outlives a
                // round and the loop is paced at 500 ms plus the reachability wait.
                if (datagramSocket != null) {
                    datagramSocket.close();
                    datagramSocket = null;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    this.interrupt();
                    Log.w(TAG, Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Splits on colons and parses each group as hex, so "0a:1b:2c:3d:4e:5f" gives {0x0a, 0x1b,
     * 0x2c, 0x3d, 0x4e, 0x5f}. A group above 7f, such as "ff", becomes a negative byte (-1)
     * through byteValue().
     */
    private static byte[] macStringToByteArray(String mac) {
        mac = mac.toLowerCase();
        String strMac[] = mac.split(":");
        byte byteMac[] = new byte[6];
        for (int i = 0; i < strMac.length; i++) {
            byteMac[i] = Integer.valueOf(Integer.parseInt(strMac[i], 16)).byteValue();
        }

        return byteMac;
    }

    /**
     * Finds the own local ip address
     *
     * @return the local ip address
     */
    public long getIPAddress() {
        // Returns the first site-local IPv4 address in interface enumeration order. It returns 0
        // when there is none or when the lookup throws.
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (addr.isSiteLocalAddress()) {
                        String sAddr = addr.getHostAddress();
                        // IPv6 text always contains ':', so its absence marks IPv4.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (isIPv4) {
                            //Make long out of ip
                            return ipToLong(sAddr);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d(getClass().getName(), "Error:" + e);
        }
        return 0;
    } // End of getIPAddress method

    public long ipToLong(String ipAddress) {

        String[] ipAddressInArray = ipAddress.split("\\.");

        long result = 0;
        for (int i = 0; i < ipAddressInArray.length; i++) {

            // First octet goes into the lowest byte
            int octet = Integer.parseInt(ipAddressInArray[i]);
            result += octet * Math.pow(256, i);

        }

        return result;
    }

    //Resolves the given address, or falls back to the broadcast address of the Wi-Fi subnet
    private InetAddress getInetAddress(Context context, String connectRequestAdressString) {
        if (connectRequestAdressString != null) {
            try {
                return InetAddress.getByName(connectRequestAdressString);
            } catch (UnknownHostException e) {
                PclLog.w(TAG, e);
            }
        }
        // DhcpInfo stores the address and mask as ints with the first octet in the lowest byte.
        WifiManager wim = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo di = wim.getDhcpInfo();

        //Retrieves the broadcast address
        int network = di.ipAddress & di.netmask;
        int broadcast = ~di.netmask | network;
        byte[] quads = new byte[4];
        for (int k = 0; k < 4; k++)
            quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
        try {
            return InetAddress.getByAddress(quads);
        } catch (UnknownHostException e) {
            Log.i(this.getClass().getName(), "Error" + e);
            // Null reaches the caller if the address cannot be built.
            return null;
        }
    }

    /**
     * Fills output and length[0] with the encoded request and returns false if encoding fails.
     */
    private native boolean encodeConnectRequestC(int ownIp, byte nameByteArray[], int nameLength, byte[] macAddress, int macAddressLength, int ssl, byte[] output, int[] length);

    /**
     * Set to true to pause sending and to false to resume. The running loop reads it at the start
     * of each round.
     */
    public void setPclIsConnected(boolean pclIsConnected) {
        this.pclIsConnected = pclIsConnected;
    }
}
