package com.alnolix.pclutilities;

import java.io.File;
import java.io.Serializable;

/**
 * The SslObject holds the parameters of an SSL request.
 */
public class SslObject implements Serializable {
    /**
     * Intent Filter Action
     */
    public final static String ACTION_SSL_NOTIFY =
            "com.alnolix.pclservice.intent.action.SSL_NOTIFY";
    /**
     * Key for the SSL state in the associated bundle
     */
    public final static String EXTRA_SSL_STATE = "SSL_STATE";
    /**
     * The serialVersionUID as required by this class
     */
    private static final long serialVersionUID = 1L;

    /**
     * The package name.
     */
    private String mPackageName;

    /**
     * The name.
     */
    private String mName;

    /**
     * The password.
     */
    private String mPassword;

    /**
     * The certificate path.
     */
    private String mOldPath = null;

    /**
     * Build an object for sending an SSL request.
     *
     * @param packageName  Package name
     * @param appName      Name of your application
     * @param password Password
     */
    public SslObject(final String packageName, final String appName, final String password) {
        // The third argument is stored as the password. The certificate path stays null.
        this.mPackageName = packageName;
        this.mName = appName;
        this.mPassword = password;
    }

    /**
     * Build an object for sending an SSL request.
     *
     * @param file  Path of certificate
     * @param password Password
     */
    public SslObject(final File file, final String password) {
        // This form sets only the path and the password; package and name stay null until their
        // setters are called. A null file throws, since getPath is called on it.
        this.mOldPath = file.getPath();
        this.mPassword = password;
    }

    /**
     * To set a certificate path
     *
     * @param file  Certificate path
     */
    public void setFile(final File file) {
        // Only the path string is stored, not the File. A null file throws.
        this.mOldPath = file.getPath();
    }
    /**
     * Returns the stored application name.
     *
     * @return The Java object application name.
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns the stored package name.
     *
     * @return The Java object package name.
     */
    public String getPackage() {
        return mPackageName;
    }

    /**
     * Returns the stored password.
     *
     * @return The Java object password.
     */
    public String getPassword() {
        return mPassword;
    }

    /**
     * Returns the stored certificate path.
     *
     * @return The Java object certificate path.
     */
    public String getPath() {
        return mOldPath;
    }

    /**
     * Sets the application name.
     *
     * @param appName Application name.
     */
    public void setName(final String appName) {
        this.mName = appName;
    }

    /**
     * Sets the package name.
     *
     * @param packageName Package name of the recipient.
     */
    public void setPackage(final String packageName) {
        this.mPackageName = packageName;
    }

    /**
     * Sets the password.
     *
     * @param password The password.
     */
    public void setPassword(final String password) {
        this.mPassword = password;
    }

}
