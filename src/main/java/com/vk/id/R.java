package com.vk.id;

@SuppressWarnings("ALL")
public final class R {

  private R() {}

  public static final class style {
    public static final int VKID_Light_Transparent = 0x7f13039d;
    private style() {}
  }
}
