/*
 * Holds parameters for a TMS connection: target, port, identifier, current SSL profile, an
 * optional network type and a list of SSL profiles. Each constructor fills a different subset and
 * sets every other field to null, with version 0. The fields are package-private, so code in this
 * package can set them after construction, and the getters return them as stored.
 */
package com.alnolix.pclservice;

public class TmsParam {

    public final static int TMS_PARAM_READ_VERSION_010000 = 0x10000;

    String identifier;
    String port;
    String target;
    String[] sslProfiles;
    String currentSslProfile;
    Integer networkType;
    int version;

    public TmsParam() {
        identifier = null;
        port = null;
        target = null;
        sslProfiles = null;
        currentSslProfile = null;
        networkType = null;
        version = 0;
    }
    /**
     * Keeps the caller's array reference, so later changes to that array show through
     * getSslProfiles.
     */
    public TmsParam(String[] sslProfiles) {
        identifier = null;
        port = null;
        target = null;
        currentSslProfile = null;
        networkType = null;
        version = 0;
        this.sslProfiles = sslProfiles;
    }

    /**
     * Leaves networkType null; the five-argument form sets it.
     */
    public TmsParam(String _target, String _port, String _identifier, String _ssl) {
        sslProfiles = null;
        networkType = null;
        version = 0;

        identifier = _identifier;
        port = _port;
        target = _target;
        currentSslProfile = _ssl;
    }

    public TmsParam(String _target, String _port, String _identifier, String _ssl, Integer _networkType) {
        sslProfiles = null;
        version = 0;

        identifier = _identifier;
        port = _port;
        target = _target;
        currentSslProfile = _ssl;
        networkType = _networkType;
    }

    public String getCurrentSslProfile() {
        return currentSslProfile;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Integer getNetworkType() {
        return networkType;
    }

    public String getPort() {
        return port;
    }

    public String[] getSslProfiles() {
        return sslProfiles;
    }

    public String getTarget() {
        return target;
    }

    /**
     * Returns 0 unless code in this package has assigned version, since no constructor sets it.
     */
    public int getVersion() {
        return version;
    }

}
