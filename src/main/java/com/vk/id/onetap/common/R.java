package com.vk.id.onetap.common;

@SuppressWarnings(value={"all"})
public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static final int vkid_gray_100=0x7f05042a;
  }
}
