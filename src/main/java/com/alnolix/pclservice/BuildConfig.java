package com.alnolix.pclservice;

public final class BuildConfig {

    public static final boolean DEBUG = Boolean.parseBoolean("false");

    public static final String LIBRARY_PACKAGE_NAME = "com.alnolix.pclservice";

    public static final String BUILD_TYPE = "release";

    public static final String VERSION_NAME = "2.20.02";

    public static final int VERSION_CODE = 35;

    public static final String LibraryTag = "PCLSERVICELIB";

    // Automatic Build Config Start ***
    public static final String VersionAddon = "1.30.02";
    public static final Boolean isTestVersion = false;
    public static final Long LimitTimeUsed = 1689691837921L;
    // Automatic Build Config End ***

    public static final String FLAVOR = "full";
}
