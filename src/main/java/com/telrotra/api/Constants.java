/*
 * Declares public static final values for the library to read: string keys and labels, preference
 * key names, time spans in milliseconds, numeric limits and host names. The class has no methods
 * and no state that changes at run time. VERSION is the one value drawn from another class,
 * BuildConfig.
 */
package com.telrotra.api;

import com.telrotra.BuildConfig;

/**
 * Internal class to hold some static constants
 */
public class Constants {

    public static final String LIBRARY = "telrotra-android";
    public static final String LIBRARY_UNKNOWN = "unknown-library";
    public static final String VERSION_UNKNOWN = "unknown-version";
    /**
     * Each FLY_TRACKING_OPTION_ value is the lower-case form of its name's suffix, with
     * underscores kept, e.g. DEVICE_BRAND gives "device_brand" and LAT_LNG gives "lat_lng"; a new
     * key added here can follow the same rule.
     */
    public static final String FLY_TRACKING_OPTION_ADID = "adid";
    public static final String FLY_TRACKING_OPTION_CARRIER = "carrier";
    public static final String FLY_TRACKING_OPTION_CITY = "city";
    public static final String FLY_TRACKING_OPTION_COUNTRY = "country";
    public static final String FLY_TRACKING_OPTION_DEVICE_BRAND = "device_brand";
    public static final String FLY_TRACKING_OPTION_DEVICE_MANUFACTURER = "device_manufacturer";
    public static final String FLY_TRACKING_OPTION_DEVICE_MODEL = "device_model";
    public static final String FLY_TRACKING_OPTION_DMA = "dma";
    public static final String FLY_TRACKING_OPTION_IP_ADDRESS = "ip_address";
    public static final String FLY_TRACKING_OPTION_LANGUAGE = "language";
    public static final String FLY_TRACKING_OPTION_LAT_LNG = "lat_lng";
    public static final String FLY_TRACKING_OPTION_OS_NAME = "os_name";
    public static final String FLY_TRACKING_OPTION_OS_VERSION = "os_version";
    public static final String FLY_TRACKING_OPTION_API_LEVEL = "api_level";
    public static final String FLY_TRACKING_OPTION_REGION = "region";
    public static final String FLY_TRACKING_OPTION_VERSION_NAME = "version_name";
    public static final String FLY_TRACKING_OPTION_APP_SET_ID = "app_set_id";
    public static final String FLY_TRACKING_OPTION_PLATFORM = "platform";
    public static final String FLY_PLAN_BRANCH = "branch";
    public static final String FLY_PLAN_SOURCE = "source";
    public static final String FLY_PLAN_VERSION = "version";
    public static final String APPSFLYER_ID = "appsflyer_device_id";

    public static final String BI_INSTALL = "bi_install";
    /**
     * BuildConfig.TELROTRA_VERSION is a compile-time constant, so Java copies this string into any
     * class that reads it when that class is compiled; a new version value only reaches those
     * classes once they are recompiled.
     */
    public static final String VERSION = BuildConfig.TELROTRA_VERSION;
    public static final int API_VERSION = 2;
    public static final String PLATFORM = "Android";
    public static final String SHA_ROOT_1 = "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=";
    public static final String SHA_ROOT_2 = "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=";
    public static final String SHA_ROOT_3 = "sha256/NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=";
    public static final String SHA_ROOT_4 = "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=";
    public static final String[] SUCCESS_NETWORK_RESPONSE = {"ok", "200", "success"};

    /**
     * These three constants hold the same text but are separate fields, so changing one leaves the
     * other two as they are.
     */
    public final static String SHARED_PREFERENCES_NAME_PREFIX = "com.telrotra.api";
    public final static String DATABASE_NAME = "com.telrotra.api";
    public final static String PACKAGE_NAME = "com.telrotra.api";
    /**
     * The PREFKEY_ values write the "com.telrotra.api" prefix out in full instead of building it
     * from PACKAGE_NAME, so renaming PACKAGE_NAME does not change these key names.
     */
    public final static String PREFKEY_OPT_OUT = "com.telrotra.api.optOut";
    public final static String PREFKEY_DEVICE_ID = "com.telrotra.api.deviceId";
    public final static String PREFKEY_PREVIOUS_SESSION_ID = "com.telrotra.api.previousSessionId";
    public final static String PREFKEY_LAST_EVENT_ID = "com.telrotra.api.lastEventId";
    public final static String PREFKEY_LAST_EVENT_TIME = "com.telrotra.api.lastEventTime";
    public final static String INSTALL_SOURCE_NAME = "install_source_name";

    /**
     * 1000 * 60 * 30 = 1,800,000 ms, i.e. 30 minutes; int arithmetic is enough here because the
     * product fits in an int before it is widened to long.
     */
    public final static long SESSION_TIMEOUT_MILLIS = 1000 * 60 * 30;
    /**
     * 1000 * 60 * 3 = 180,000 ms, i.e. 3 minutes, a tenth of SESSION_TIMEOUT_MILLIS.
     */
    public final static long MIN_TIME_BETWEEN_SESSIONS_MILLIS = 1000 * 60 * 3;
    public final static int DATABASE_VERSION = 4;
    public final static String EVENT_LOG_URL = "";
    public static final String DYNAMIC_CONFIG_URL = "";
    public static final String DYNAMIC_CONFIG_EU_URL = "";
    public static final String EVENT_LOG_EU_URL = "";
    public static final String DEFAULT_INSTANCE = "$default_instance";
    static final public int EVENT_UPLOAD_MAX_BATCH_SIZE = 100;
    public static final int EVENT_UPLOAD_THRESHOLD = 60;
    /**
     * 30 * 1000 is worked out in int and then widened to long, the same as the two session spans
     * above.
     */
    static final public long EVENT_UPLOAD_PERIOD_MILLIS = 30 * 1000; // 30seconds
    static final public int EVENT_MAX_COUNT = 1000;
    static final public int MAX_STRING_LENGTH = 1024;
    static final public int MAX_PROPERTY_KEYS = 1000;
    static final public String POINT_US = "US1";
    static final public String POINT_EU = "EU1";
    public final static String EVENTS_LINK_US = "events-us.telrotra.link";
    public final static String EVENTS_LINK_EU = "events.telrotra.link";
}
