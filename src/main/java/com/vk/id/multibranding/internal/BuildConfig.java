package com.vk.id.multibranding.internal;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.vk.id.multibranding.internal";
  public static final String BUILD_TYPE = "release";
  public static final Long VKID_BUILD_TIME = 1758107078790L;
  public static final String CI_BUILD_TYPE = "";
  public static final Integer CI_BUILD_NUMBER = 17;
  public static final String VKID_VERSION_NAME = "2.5.1";
}
