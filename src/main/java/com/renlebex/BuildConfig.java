package com.renlebex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.renlebex.provider";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "connect";
  public static final int VERSION_CODE = 54;
  public static final String VERSION_NAME = "2.2.0";
}
