package uk.belvira.client;

public final class BuildConfig {
    public static final String APPLICATION_ID = "uk.belvira.client";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 139;
    public static final String VERSION_NAME = "1.2.9.3";
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
