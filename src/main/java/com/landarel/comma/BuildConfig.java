package com.landarel.comma;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.landarel.comma";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.7.9";
  public static final int VERSION_CODE = 479;
  public static final boolean isDebug = false;
}
