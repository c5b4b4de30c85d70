package com.telrotra;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.telrotra";
  public static final String BUILD_TYPE = "release";
  public static final String TELROTRA_VERSION = "1.10.0";
}
