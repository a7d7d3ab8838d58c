package com.torrimex.smartpm;

public final class R {
  private R() {}

  public static final class color {
    public static final int _162F56 = 0x7f050000;

    public static final int _5C657C = 0x7f050001;

    public static final int _5F697D = 0x7f050002;

    public static final int _6D778D = 0x7f050003;

    public static final int _6F798E = 0x7f050004;

    public static final int _767C8D = 0x7f050005;

    public static final int _A7ADBB = 0x7f050006;

    public static final int _CCC = 0x7f050007;

    public static final int _D7D8DF = 0x7f050008;

    public static final int _D8DADA = 0x7f050009;

    public static final int _E9ECF3 = 0x7f05000a;

    public static final int app_transparent = 0x7f050028;

    public static final int black = 0x7f05002d;

    public static final int black_transparent = 0x7f05002e;

    public static final int black_transparent_dark = 0x7f05002f;

    public static final int green = 0x7f050077;

    public static final int light_green = 0x7f05007a;

    public static final int purple_200 = 0x7f050324;

    public static final int purple_500 = 0x7f050325;

    public static final int purple_700 = 0x7f050326;

    public static final int teal_200 = 0x7f05048a;

    public static final int teal_700 = 0x7f05048b;

    public static final int text_fields_background = 0x7f05048c;

    public static final int text_fields_background_dark = 0x7f05048d;

    public static final int text_fields_hint = 0x7f05048e;

    public static final int white = 0x7f050493;

    public static final int white_transparent = 0x7f050494;

    public static final int white_transparent1 = 0x7f050495;

    private color() {}
  }

  public static final class drawable {
    public static final int d_map_image = 0x7f070095;

    public static final int flash = 0x7f07009b;

    public static final int flash_auto = 0x7f07009c;

    public static final int flash_off = 0x7f07009d;

    public static final int flip = 0x7f07009e;

    public static final int ic_add = 0x7f0700a2;

    public static final int ic_back_arrow = 0x7f0700a4;

    public static final int ic_calendar = 0x7f0700a5;

    public static final int ic_camera = 0x7f0700ac;

    public static final int ic_check_circle = 0x7f0700ad;

    public static final int ic_close_red = 0x7f0700b0;

    public static final int ic_close_white = 0x7f0700b1;

    public static final int ic_cross = 0x7f0700b2;

    public static final int ic_cross_white = 0x7f0700b3;

    public static final int ic_download = 0x7f0700b4;

    public static final int ic_export = 0x7f0700b5;

    public static final int ic_eye_closed = 0x7f0700b6;

    public static final int ic_eye_open = 0x7f0700b7;

    public static final int ic_file = 0x7f0700b8;

    public static final int ic_filter = 0x7f0700b9;

    public static final int ic_gallery = 0x7f0700ba;

    public static final int ic_gps_red = 0x7f0700bb;

    public static final int ic_gps_white = 0x7f0700bc;

    public static final int ic_launcher_background = 0x7f0700be;

    public static final int ic_launcher_foreground = 0x7f0700bf;

    public static final int ic_navigation = 0x7f0700c7;

    public static final int ic_pause = 0x7f0700c8;

    public static final int ic_play = 0x7f0700c9;

    public static final int ic_rotate_left = 0x7f0700ca;

    public static final int ic_sync = 0x7f0700cc;

    public static final int ic_tick = 0x7f0700cd;

    public static final int ic_timer = 0x7f0700ce;

    public static final int ic_upload = 0x7f0700cf;

    public static final int ic_upload_file = 0x7f0700d0;

    public static final int ic_user = 0x7f0700d1;

    public static final int logo_icon = 0x7f0700d3;

    public static final int no_internet = 0x7f07010f;

    public static final int placeholder = 0x7f07011d;

    public static final int privacy_icon = 0x7f070121;

    public static final int splash_for_dark = 0x7f070126;

    public static final int splash_for_light = 0x7f070127;

    public static final int sync_logo = 0x7f070128;

    private drawable() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0d0000;

    public static final int ic_launcher_foreground = 0x7f0d0001;

    public static final int ic_launcher_round = 0x7f0d0002;

    private mipmap() {}
  }

  public static final class raw {
    public static final int kot_cheat = 0x7f0f0002;

    private raw() {}
  }

  public static final class string {
    public static final int a_confirm_password = 0x7f100000;

    public static final int a_enter_company_code = 0x7f100001;

    public static final int a_enter_email = 0x7f100002;

    public static final int a_enter_password = 0x7f100003;

    public static final int a_invalid_user = 0x7f100004;

    public static final int a_short_password = 0x7f100005;

    public static final int a_strong_password = 0x7f100006;

    public static final int a_valid_email = 0x7f100007;

    public static final int app_name = 0x7f100024;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f100039;

    public static final int default_web_client_id = 0x7f10004e;

    public static final int gcm_defaultSenderId = 0x7f100056;

    public static final int google_api_key = 0x7f100057;

    public static final int google_app_id = 0x7f100058;

    public static final int google_crash_reporting_api_key = 0x7f100059;

    public static final int google_storage_bucket = 0x7f10005a;

    public static final int incorrect_password = 0x7f10005e;

    public static final int maps_key = 0x7f1000aa;

    public static final int no_internet = 0x7f100100;

    public static final int place_key = 0x7f100107;

    public static final int project_id = 0x7f100110;

    public static final int screen_title_home = 0x7f100113;

    public static final int screen_title_settings = 0x7f100114;

    public static final int sign_up_success = 0x7f10011c;

    public static final int some_error_occured = 0x7f10011d;

    public static final int user_already_exists = 0x7f100127;

    public static final int valid_enter_pwd_confirm_same = 0x7f100128;

    public static final int your_device_offline = 0x7f100129;

    private string() {}
  }

  public static final class style {
    public static final int Theme_SmartPM = 0x7f11027e;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f130000;

    public static final int data_extraction_rules = 0x7f130001;

    public static final int network_security_config = 0x7f130003;

    private xml() {}
  }
}
