package com.vk.id.captcha;

@SuppressWarnings("ALL")
public final class R {

  private R() {}

  public static final class anim {
    public static final int fade_in = 0x7f01001c;
    public static final int fade_out = 0x7f01001d;
    private anim() {}
  }

  public static final class color {
    public static final int background_tint = 0x7f050022;
    private color() {}
  }

  public static final class drawable {
    public static final int vk_captcha_progress_bar = 0x7f0701da;
    private drawable() {}
  }

  public static final class id {
    public static final int progress_bar = 0x7f090315;
    public static final int webview = 0x7f09044e;
    private id() {}
  }

  public static final class layout {
    public static final int vkcaptcha_activity = 0x7f0c0102;
    private layout() {}
  }

  public static final class style {
    public static final int VKCaptchaTheme = 0x7f13039c;
    private style() {}
  }
}
