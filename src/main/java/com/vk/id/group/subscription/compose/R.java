package com.vk.id.group.subscription.compose;

@SuppressWarnings("ALL")
public final class R {

  private R() {}

  public static final class color {
    public static final int vkid_azure_300 = 0x7f050420;
    public static final int vkid_background_dark = 0x7f050422;
    public static final int vkid_background_secondary_button_dark = 0x7f050424;
    public static final int vkid_background_secondary_button_light = 0x7f050425;
    public static final int vkid_black = 0x7f050426;
    public static final int vkid_green = 0x7f05042d;
    public static final int vkid_text_dark_primary = 0x7f05042f;
    public static final int vkid_text_dark_subhead = 0x7f050430;
    public static final int vkid_text_light_subhead = 0x7f050431;
    public static final int vkid_white = 0x7f050435;
    private color() {}
  }

  public static final class drawable {
    public static final int vkid_check_circle_outline = 0x7f0701db;
    public static final int vkid_group_subscription_close = 0x7f0701dc;
    public static final int vkid_sheet_error = 0x7f0701e4;
    public static final int vkid_sheet_spinner = 0x7f0701e7;
    public static final int vkid_sheet_spinner_white = 0x7f0701e8;
    public static final int vkid_sheet_vk_logo = 0x7f0701e9;
    public static final int vkid_verified_20 = 0x7f0701eb;
    private drawable() {}
  }

  public static final class plurals {
    public static final int vkid_group_subscription_friends = 0x7f100002;
    public static final int vkid_group_subscription_subscribers = 0x7f100003;
    private plurals() {}
  }

  public static final class string {
    public static final int vkid_group_subscription_fail_description = 0x7f120373;
    public static final int vkid_group_subscription_fail_primary = 0x7f120374;
    public static final int vkid_group_subscription_fail_secondary = 0x7f120375;
    public static final int vkid_group_subscription_fail_title = 0x7f120376;
    public static final int vkid_group_subscription_primary = 0x7f120377;
    public static final int vkid_group_subscription_secondary = 0x7f120378;
    public static final int vkid_group_subscription_snackbar_label = 0x7f120379;
    private string() {}
  }
}
