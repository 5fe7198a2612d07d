package com.velneria.timapi;

/**
 * The network information class.
 */
public class NetworkInformation {
    /**
     * The four addresses are kept exactly as given. They are not parsed or validated and may be
     * null.
     */
    private final String terminalIp;
    private final String terminalIpMask;
    private final String terminalIpGw;
    private final String terminalIpDns;

    /**
     * Constructor.
     * @param terminalIp Device IP address
     * @param terminalIpMask Device IP mask
     * @param terminalIpGw Device IP GW
     * @param terminalIpDns Device IP DNS
     */
    public NetworkInformation(String terminalIp, String terminalIpMask, String terminalIpGw, String terminalIpDns) {
        this.terminalIp = terminalIp;
        this.terminalIpMask = terminalIpMask;
        this.terminalIpGw = terminalIpGw;
        this.terminalIpDns = terminalIpDns;
    }

    /**
     * Accessor
     * @return Device IP address
     */
    public String getTerminalIp() {
        return terminalIp;
    }

    /**
     * Accessor
     * @return Device IP DNS
     */
    public String getTerminalIpDns() {
        return terminalIpDns;
    }

    /**
     * Accessor
     * @return Device IP Gateway
     */
    public String getTerminalIpGw() {
        return terminalIpGw;
    }

    /**
     * Accessor
     * @return Device IP mask
     */
    public String getTerminalIpMask() {
        return terminalIpMask;
    }
}
