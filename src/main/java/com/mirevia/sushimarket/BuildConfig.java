package com.mirevia.sushimarket;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.mirevia.sushimarket";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sushimarketHms";
  public static final int VERSION_CODE = 1210802;
  public static final String VERSION_NAME = "8.28.2";
  public static final String FLAVOR_brand = "sushimarket";
  public static final String FLAVOR_services = "hms";
  public static final String AGREEMENT_LINK = "https://shop.example/legal/confidential/index.html";
  public static final String APP_METRICA_KEY = "APP_METRICA_KEY_PLACEHOLDER";
  public static final String FRANCHISE_LINK = "https://franchise.shop.example/?utm_source=app_trafik&utm_campaign=razdel_info";
  public static final String HOST = "https://app-gateway.shop.example";
  public static final String PLATFORM_NAME = "huawei";
  public static final String SENTRY_DSN = "https://SENTRY_KEY_PLACEHOLDER@sentry.example/44";
  public static final String SERVICE_USED = "hms";
  public static final String VACANCIES_LINK = "https://rabota.shop.example/?utm_source=app_trafik&utm_campaign=razdel_info";
  public static final String VKID_CLIENT_ID = "VKID_CLIENT_ID_PLACEHOLDER";
}
