package com.vk.id.multibranding;

@SuppressWarnings(value={"all"})
public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static final int vkid_black_alpha12=0x7f050427;

    public static final int vkid_steel_gray_400=0x7f05042e;

    public static final int vkid_text_dark_primary=0x7f05042f;

    public static final int vkid_transparent=0x7f050432;

    public static final int vkid_white=0x7f050435;

    public static final int vkid_white_alpha12=0x7f050436;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int vkid_mail_icon_blue=0x7f0701df;

    public static final int vkid_ok_icon_yellow=0x7f0701e0;

    public static final int vkid_vk_icon_blue=0x7f0701ec;
  }

  public static final class string {
    private string() {
    }

    public static final int vkid_oauth_list_widget_note=0x7f12037e;

    public static final int vkid_oauth_list_widget_title_mail=0x7f12037f;

    public static final int vkid_oauth_list_widget_title_ok=0x7f120380;

    public static final int vkid_oauth_list_widget_title_vk=0x7f120381;
  }
}
