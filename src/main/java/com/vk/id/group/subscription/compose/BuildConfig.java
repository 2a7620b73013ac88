package com.vk.id.group.subscription.compose;

@SuppressWarnings("ALL")
public final class BuildConfig {

  /**
   * Build type of the current build.
   */
  public static final String BUILD_TYPE = "release";

  /**
   * Name of the package built by the current module.
   */
  public static final String LIBRARY_PACKAGE_NAME = "com.vk.id.group.subscription.compose";

  /**
   * Whether the build is debuggable.
   */
  public static final boolean DEBUG = false;

  public static final Integer CI_BUILD_NUMBER = 17;

  /**
   * Version name for the VK ID AAR.
   */
  public static final String VKID_VERSION_NAME = "2.5.1";

  /**
   * Build time for the VK ID AAR in milliseconds.
   */
  public static final Long VKID_BUILD_TIME = 1758107077634L;

  /**
   * Build type for the VK ID AAR.
   */
  public static final String CI_BUILD_TYPE = "";

  private BuildConfig() {}
}
