package com.vk.id.onetap.compose;

@SuppressWarnings(value={"all"})
public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static final int vkid_azure_300=0x7f050420;

    public static final int vkid_azure_A100=0x7f050421;

    public static final int vkid_background_modal_inverse=0x7f050423;

    public static final int vkid_black=0x7f050426;

    public static final int vkid_black_alpha12=0x7f050427;

    public static final int vkid_gray900=0x7f050428;

    public static final int vkid_gray900_alpha50=0x7f050429;

    public static final int vkid_gray_100=0x7f05042a;

    public static final int vkid_gray_subhead=0x7f05042b;

    public static final int vkid_gray_subhead_dark=0x7f05042c;

    public static final int vkid_transparent=0x7f050432;

    public static final int vkid_ui_background_secondary_alpha=0x7f050433;

    public static final int vkid_ui_dark_background_secondary_alpha=0x7f050434;

    public static final int vkid_white=0x7f050435;

    public static final int vkid_white_alpha12=0x7f050436;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int vkid_icon_blue=0x7f0701dd;

    public static final int vkid_icon_white=0x7f0701de;

    public static final int vkid_onetap_bottomsheet_close=0x7f0701e1;

    public static final int vkid_sheet_content_error=0x7f0701e2;

    public static final int vkid_sheet_content_success=0x7f0701e3;

    public static final int vkid_sheet_logo_dark=0x7f0701e5;

    public static final int vkid_sheet_logo_light=0x7f0701e6;

    public static final int vkid_sheet_spinner=0x7f0701e7;

    public static final int vkid_spinner=0x7f0701ea;
  }

  public static final class string {
    private string() {
    }

    public static final int vkid_auth_use_another_account=0x7f120369;

    public static final int vkid_auth_use_another_account_short=0x7f12036a;

    public static final int vkid_calculate=0x7f12036b;

    public static final int vkid_calculate_as=0x7f12036c;

    public static final int vkid_calculate_with_vkid=0x7f12036d;

    public static final int vkid_get=0x7f120370;

    public static final int vkid_get_as=0x7f120371;

    public static final int vkid_get_with_vkid=0x7f120372;

    public static final int vkid_log_in=0x7f12037a;

    public static final int vkid_log_in_as=0x7f12037b;

    public static final int vkid_log_in_with_vkid=0x7f12037c;

    public static final int vkid_log_in_with_vkid_short=0x7f12037d;

    public static final int vkid_open=0x7f120382;

    public static final int vkid_open_as=0x7f120383;

    public static final int vkid_open_with_vkid=0x7f120384;

    public static final int vkid_order=0x7f120385;

    public static final int vkid_order_as=0x7f120386;

    public static final int vkid_order_with_vkid=0x7f120387;

    public static final int vkid_participate=0x7f120388;

    public static final int vkid_participate_as=0x7f120389;

    public static final int vkid_participate_with_vkid=0x7f12038a;

    public static final int vkid_place_order=0x7f12038b;

    public static final int vkid_place_order_as=0x7f12038c;

    public static final int vkid_place_order_with_vkid=0x7f12038d;

    public static final int vkid_scenario_common_description=0x7f12038e;

    public static final int vkid_schenario_application_title=0x7f12038f;

    public static final int vkid_schenario_application_vkid_button_text_no_user=0x7f120390;

    public static final int vkid_schenario_application_vkid_button_text_user_found=0x7f120391;

    public static final int vkid_schenario_enter_service_title=0x7f120392;

    public static final int vkid_schenario_enter_service_vkid_button_text_no_user=0x7f120393;

    public static final int vkid_schenario_enter_service_vkid_button_text_user_found=0x7f120394;

    public static final int vkid_schenario_enter_to_account_title=0x7f120395;

    public static final int vkid_schenario_enter_to_account_vkid_button_text_no_user=0x7f120396;

    public static final int vkid_schenario_enter_to_account_vkid_button_text_user_found=0x7f120397;

    public static final int vkid_schenario_order_in_service_title=0x7f120398;

    public static final int vkid_schenario_order_in_service_vkid_button_text_no_user=0x7f120399;

    public static final int vkid_schenario_order_in_service_vkid_button_text_user_found=0x7f12039a;

    public static final int vkid_schenario_order_title=0x7f12039b;

    public static final int vkid_schenario_order_vkid_button_text_no_user=0x7f12039c;

    public static final int vkid_schenario_order_vkid_button_text_user_found=0x7f12039d;

    public static final int vkid_schenario_registration_for_the_event_title=0x7f12039e;

    public static final int vkid_schenario_registration_for_the_event_vkid_button_text_no_user=0x7f12039f;

    public static final int vkid_schenario_registration_for_the_event_vkid_button_text_user_found=0x7f1203a0;

    public static final int vkid_send_request=0x7f1203a1;

    public static final int vkid_send_request_as=0x7f1203a2;

    public static final int vkid_send_request_with_vkid=0x7f1203a3;

    public static final int vkid_sheet_state_auth_failed=0x7f1203a4;

    public static final int vkid_sheet_state_auth_failed_retry=0x7f1203a5;

    public static final int vkid_sheet_state_auth_success=0x7f1203a6;

    public static final int vkid_sign_up=0x7f1203a7;

    public static final int vkid_sign_up_as=0x7f1203a8;

    public static final int vkid_sign_up_with_vkid=0x7f1203a9;
  }
}
