package com.talvalix.ridesharehelper;

public final class R {

  private R() { }

  public static final class attr {
    private attr() { }

    public static final int group_background = 0x7f03023d;
    public static final int group_center = 0x7f03023e;
    public static final int group_child_offset = 0x7f03023f;
    public static final int group_has_header = 0x7f030240;
    public static final int group_height = 0x7f030241;
    public static final int group_padding_left = 0x7f030242;
    public static final int group_padding_right = 0x7f030243;
    public static final int group_text_color = 0x7f030244;
    public static final int group_text_size = 0x7f030245;
  }

  public static final class color {
    private color() { }

    public static final int anythink_0042DF = 0x7f05001d;
    public static final int anythink_0244E5 = 0x7f05001e;
    public static final int anythink_1E2231 = 0x7f05001f;
    public static final int anythink_2196F3 = 0x7f050020;
    public static final int anythink_333333 = 0x7f050021;
    public static final int anythink_369E9E9E = 0x7f050022;
    public static final int anythink_666666 = 0x7f050023;
    public static final int anythink_999999 = 0x7f050024;
    public static final int anythink_A9A9A9 = 0x7f050025;
    public static final int anythink_C30F0F = 0x7f050026;
    public static final int anythink_D9D9D9 = 0x7f050027;
    public static final int anythink_DDDDDD = 0x7f050028;
    public static final int anythink_E8E8E8 = 0x7f050029;
    public static final int anythink_EDEDED = 0x7f05002a;
    public static final int anythink_EEEEEE = 0x7f05002b;
    public static final int anythink_EFEFEF = 0x7f05002c;
    public static final int anythink_F2F2F2 = 0x7f05002d;
    public static final int anythink_F5F5F5 = 0x7f05002e;
    public static final int black = 0x7f050048;
    public static final int cle_text = 0x7f05005e;
    public static final int cle_text1 = 0x7f05005f;
    public static final int cle_text2 = 0x7f050060;
    public static final int cle_text3 = 0x7f050061;
    public static final int cle_text4 = 0x7f050062;
    public static final int colorPrimary = 0x7f050064;
    public static final int color_primary = 0x7f050066;
    public static final int line = 0x7f0500d3;
    public static final int tab_select = 0x7f05038a;
    public static final int tab_select1 = 0x7f05038b;
    public static final int text_color_gray = 0x7f05038e;
    public static final int text_gold = 0x7f05038f;
    public static final int text_gray = 0x7f050390;
    public static final int text_green = 0x7f050391;
    public static final int text_tab = 0x7f050392;
    public static final int transparent = 0x7f050395;
    public static final int white = 0x7f0503f8;
    public static final int white1 = 0x7f0503f9;
  }

  public static final class dimen {
    private dimen() { }

    public static final int anythink_10dp = 0x7f060052;
    public static final int anythink_11dp = 0x7f060053;
    public static final int anythink_12dp = 0x7f060054;
    public static final int anythink_13dp = 0x7f060055;
    public static final int anythink_14dp = 0x7f060056;
    public static final int anythink_16dp = 0x7f060057;
    public static final int anythink_18dp = 0x7f060058;
    public static final int anythink_1dp = 0x7f060059;
    public static final int anythink_20dp = 0x7f06005a;
    public static final int anythink_21dp = 0x7f06005b;
    public static final int anythink_27dp = 0x7f06005c;
    public static final int anythink_2dp = 0x7f06005d;
    public static final int anythink_30dp = 0x7f06005e;
    public static final int anythink_35dp = 0x7f06005f;
    public static final int anythink_45dp = 0x7f060060;
    public static final int anythink_50dp = 0x7f060061;
    public static final int anythink_5dp = 0x7f060062;
    public static final int anythink_60dp = 0x7f060063;
    public static final int anythink_6dp = 0x7f060064;
    public static final int anythink_7dp = 0x7f060065;
    public static final int anythink_8dp = 0x7f060066;
    public static final int anythink_95dp = 0x7f060067;
    public static final int anythink_button_size = 0x7f060068;
    public static final int anythink_desc_margin_top = 0x7f06006d;
    public static final int anythink_desc_size = 0x7f06006e;
    public static final int anythink_format_pic_height = 0x7f06006f;
    public static final int anythink_line_height = 0x7f060070;
    public static final int anythink_line_width = 0x7f060071;
    public static final int anythink_name_size = 0x7f060094;
    public static final int anythink_padding = 0x7f060095;
    public static final int anythink_padding_5dp = 0x7f060096;
    public static final int anythink_pic_height = 0x7f060097;
    public static final int anythink_pic_size = 0x7f060098;
    public static final int anythink_pic_width = 0x7f060099;
    public static final int anythink_text_size_12 = 0x7f06009a;
    public static final int anythink_title_bar_text_size = 0x7f06009b;
    public static final int anythink_title_margin_left = 0x7f06009c;
    public static final int anythink_title_margin_top = 0x7f06009d;
    public static final int anythink_title_size = 0x7f06009e;
    public static final int dp_line = 0x7f0600e5;
    public static final int sp_16 = 0x7f06046d;
    public static final int sp_9 = 0x7f06046e;
  }

  public static final class drawable {
    private drawable() { }

    public static final int bg_mine = 0x7f070151;
    public static final int bg_shape_home_bottom = 0x7f070152;
    public static final int bg_shape_home_item = 0x7f070153;
    public static final int bg_shape_mine_item = 0x7f070154;
    public static final int bg_shape_valuation_item = 0x7f070155;
    public static final int bg_valuation_btn = 0x7f070156;
    public static final int g_bg2_0 = 0x7f070169;
    public static final int g_bg3_0 = 0x7f07016a;
    public static final int g_bg_0 = 0x7f07016b;
    public static final int ic_launcher_background = 0x7f070177;
    public static final int ic_launcher_foreground = 0x7f070178;
    public static final int radio_day_night_selector = 0x7f0702e9;
    public static final int round_corner_line = 0x7f0702ea;
    public static final int splash_bg_custom_skip_view = 0x7f0702ec;
    public static final int tab_navigation_bottom_home = 0x7f0702ed;
    public static final int tab_navigation_bottom_knowledge = 0x7f0702ee;
    public static final int tab_navigation_bottom_mine = 0x7f0702ef;
    public static final int tab_navigation_bottom_tool = 0x7f0702f0;
    public static final int tab_navigation_bottom_valuation = 0x7f0702f1;
    public static final int view_shape_home_line = 0x7f07039f;
    public static final int w_bg2_10 = 0x7f0703a0;
    public static final int w_bg_10 = 0x7f0703a1;
    public static final int w_bg_3 = 0x7f0703a2;
    public static final int wode_bg = 0x7f0703a3;
  }

  public static final class id {
    private id() { }

    public static final int adview_container = 0x7f08004b;
    public static final int app_logo = 0x7f08016c;
    public static final int btn_cancel = 0x7f080186;
    public static final int btn_confirm = 0x7f080187;
    public static final int btn_submit = 0x7f080188;
    public static final int developer_test = 0x7f0801cd;
    public static final int ed_price_additional_price = 0x7f0801e4;
    public static final int ed_price_mileage = 0x7f0801e5;
    public static final int ed_price_time = 0x7f0801e6;
    public static final int ed_price_waiting_price = 0x7f0801e7;
    public static final int ed_valuation_city = 0x7f0801e8;
    public static final int ed_valuation_mileage_price = 0x7f0801e9;
    public static final int ed_valuation_starting_mileage = 0x7f0801ea;
    public static final int ed_valuation_starting_price = 0x7f0801eb;
    public static final int ed_valuation_waiting_price = 0x7f0801ec;
    public static final int ed_valuation_waiting_time = 0x7f0801ed;
    public static final int et_feedback = 0x7f0801fe;
    public static final int et_phone = 0x7f0801ff;
    public static final int function_test = 0x7f080214;
    public static final int id_viewpager = 0x7f080232;
    public static final int img_home = 0x7f08023e;
    public static final int img_knowledge = 0x7f08023f;
    public static final int img_mine = 0x7f080240;
    public static final int img_tool = 0x7f080241;
    public static final int img_valuation = 0x7f080242;
    public static final int iv_back = 0x7f08024e;
    public static final int iv_home_item = 0x7f080250;
    public static final int iv_tutorial_item = 0x7f080252;
    public static final int iv_valuation_item_delete = 0x7f080253;
    public static final int iv_valuation_item_edit = 0x7f080254;
    public static final int line = 0x7f0804f5;
    public static final int line_dqbb = 0x7f0804f8;
    public static final int line_gxqd = 0x7f0804f9;
    public static final int line_sjgrxx = 0x7f0804fa;
    public static final int line_yfxy = 0x7f0804fb;
    public static final int line_yjfk = 0x7f0804fc;
    public static final int line_ysgl = 0x7f0804fd;
    public static final int line_ysxy = 0x7f0804fe;
    public static final int ll_home_dd = 0x7f080505;
    public static final int ll_home_gd = 0x7f080506;
    public static final int ll_home_item = 0x7f080507;
    public static final int ll_home_item_bottom = 0x7f080508;
    public static final int logo_area = 0x7f080511;
    public static final int native_ad_close = 0x7f080554;
    public static final int native_ad_content_image_area = 0x7f080555;
    public static final int native_ad_desc = 0x7f080556;
    public static final int native_ad_from = 0x7f080557;
    public static final int native_ad_image = 0x7f080558;
    public static final int native_ad_install_btn = 0x7f080559;
    public static final int native_ad_logo = 0x7f08055a;
    public static final int native_ad_logo_container = 0x7f08055b;
    public static final int native_ad_shake_view_container = 0x7f08055c;
    public static final int native_ad_slide_view_container = 0x7f08055d;
    public static final int native_ad_title = 0x7f08055e;
    public static final int native_ad_view = 0x7f08055f;
    public static final int native_self_adlogo = 0x7f080560;
    public static final int native_selfrender_view = 0x7f080561;
    public static final int permission_test = 0x7f08059a;
    public static final int privacy_test = 0x7f0805a0;
    public static final int rb_day = 0x7f0805bf;
    public static final int rb_night = 0x7f0805c0;
    public static final int rg_theme = 0x7f0805c5;
    public static final int rl_ad_root = 0x7f0805ca;
    public static final int rl_title = 0x7f0805cb;
    public static final int rl_valuation_item = 0x7f0805cc;
    public static final int rv_fr_knowledge = 0x7f0805d5;
    public static final int rv_home = 0x7f0805d6;
    public static final int rv_knowledge = 0x7f0805d7;
    public static final int rv_tutorial = 0x7f0805d8;
    public static final int rv_valuation = 0x7f0805d9;
    public static final int six_info = 0x7f0805fc;
    public static final int splash_ad_container = 0x7f080608;
    public static final int splash_ad_skip = 0x7f080609;
    public static final int sv = 0x7f080626;
    public static final int tab_navigation_bottom_home = 0x7f080629;
    public static final int tab_navigation_bottom_knowledge = 0x7f08062a;
    public static final int tab_navigation_bottom_mine = 0x7f08062b;
    public static final int tab_navigation_bottom_tool = 0x7f08062c;
    public static final int tab_navigation_bottom_valuation = 0x7f08062d;
    public static final int tv_app_version = 0x7f080676;
    public static final int tv_back = 0x7f080677;
    public static final int tv_cancel = 0x7f080678;
    public static final int tv_close = 0x7f080679;
    public static final int tv_confirm = 0x7f08067a;
    public static final int tv_content = 0x7f08067b;
    public static final int tv_dialog_des = 0x7f08067e;
    public static final int tv_dialog_title = 0x7f080680;
    public static final int tv_dwhs = 0x7f080682;
    public static final int tv_fr_valuation_add = 0x7f080685;
    public static final int tv_glnlzh = 0x7f080687;
    public static final int tv_home = 0x7f080688;
    public static final int tv_home_item_title = 0x7f080689;
    public static final int tv_jsq = 0x7f08068a;
    public static final int tv_knowledge = 0x7f08068b;
    public static final int tv_knowledge_des = 0x7f08068c;
    public static final int tv_knowledge_item_des = 0x7f08068d;
    public static final int tv_knowledge_item_title = 0x7f08068e;
    public static final int tv_knowledge_matter = 0x7f08068f;
    public static final int tv_knowledge_title = 0x7f080690;
    public static final int tv_mine = 0x7f080693;
    public static final int tv_name = 0x7f080694;
    public static final int tv_nlrycx = 0x7f080695;
    public static final int tv_price_calculate = 0x7f080698;
    public static final int tv_quit = 0x7f08069a;
    public static final int tv_rmbdxzh = 0x7f08069c;
    public static final int tv_rqjsq = 0x7f08069d;
    public static final int tv_shysjsq = 0x7f08069f;
    public static final int tv_title = 0x7f0806a0;
    public static final int tv_tool = 0x7f0806a1;
    public static final int tv_tutorial_item_des = 0x7f0806a2;
    public static final int tv_tutorial_item_matter = 0x7f0806a3;
    public static final int tv_tutorial_item_title = 0x7f0806a4;
    public static final int tv_valuation = 0x7f0806a5;
    public static final int tv_valuation_item_name = 0x7f0806a6;
    public static final int tv_valuation_item_price = 0x7f0806a7;
    public static final int tv_valuation_save = 0x7f0806a8;
    public static final int tv_wnl = 0x7f0806a9;
    public static final int version_test = 0x7f0806b4;
    public static final int wheel_view = 0x7f0806c8;
  }

  public static final class integer {
    private integer() { }

    public static final int anythink_native_button_col = 0x7f090002;
  }

  public static final class layout {
    private layout() { }

    public static final int activity_feedback = 0x7f0b001c;
    public static final int activity_gxqd = 0x7f0b001d;
    public static final int activity_knowledge = 0x7f0b001e;
    public static final int activity_main = 0x7f0b001f;
    public static final int activity_price = 0x7f0b0022;
    public static final int activity_start = 0x7f0b0024;
    public static final int activity_tutorial = 0x7f0b0025;
    public static final int activity_valuation_edit = 0x7f0b0026;
    public static final int activity_ysgl = 0x7f0b0028;
    public static final int dialog_confirm = 0x7f0b00b2;
    public static final int dialog_double = 0x7f0b00b3;
    public static final int dialog_first = 0x7f0b00b5;
    public static final int dialog_permission = 0x7f0b00b7;
    public static final int dialog_wheelview = 0x7f0b00ba;
    public static final int fragment_home = 0x7f0b00bb;
    public static final int fragment_knowledge = 0x7f0b00bc;
    public static final int fragment_mine = 0x7f0b00be;
    public static final int fragment_tool = 0x7f0b00c0;
    public static final int fragment_valuation = 0x7f0b00c1;
    public static final int item_home = 0x7f0b00c2;
    public static final int item_knowledge = 0x7f0b00c3;
    public static final int item_tutorial = 0x7f0b00c4;
    public static final int item_valuation = 0x7f0b00c5;
    public static final int layout_native_self = 0x7f0b0177;
    public static final int layout_native_self_mix = 0x7f0b0178;
    public static final int navigation_bottom = 0x7f0b01b0;
    public static final int splash_ad_show = 0x7f0b01c0;
  }

  public static final class mipmap {
    private mipmap() { }

    public static final int ad_close = 0x7f0e0000;
    public static final int ad_logo = 0x7f0e0001;
    public static final int bg_dialog_confirm = 0x7f0e0002;
    public static final int bg_home_content = 0x7f0e0003;
    public static final int bg_home_top = 0x7f0e0004;
    public static final int bg_valuation_top = 0x7f0e0005;
    public static final int ic_home_dd = 0x7f0e0006;
    public static final int ic_home_gd = 0x7f0e0007;
    public static final int ic_launcher = 0x7f0e0008;
    public static final int ic_launcher_round = 0x7f0e0009;
    public static final int img_back = 0x7f0e000c;
    public static final int img_d_d = 0x7f0e000f;
    public static final int img_d_t = 0x7f0e0010;
    public static final int img_dd_1 = 0x7f0e0011;
    public static final int img_dd_2 = 0x7f0e0012;
    public static final int img_dd_3 = 0x7f0e0013;
    public static final int img_dd_4 = 0x7f0e0014;
    public static final int img_dqbb = 0x7f0e0015;
    public static final int img_gd_1 = 0x7f0e0016;
    public static final int img_gd_2 = 0x7f0e0017;
    public static final int img_home_top = 0x7f0e0018;
    public static final int img_icon = 0x7f0e0019;
    public static final int img_kn_1 = 0x7f0e001a;
    public static final int img_kn_2 = 0x7f0e001b;
    public static final int img_kn_3 = 0x7f0e001c;
    public static final int img_kn_4 = 0x7f0e001d;
    public static final int img_kn_5 = 0x7f0e001e;
    public static final int img_kn_6 = 0x7f0e001f;
    public static final int img_knowledge_eye = 0x7f0e0020;
    public static final int img_knowledge_time = 0x7f0e0021;
    public static final int img_rb_select = 0x7f0e0022;
    public static final int img_rb_unselect = 0x7f0e0023;
    public static final int img_start = 0x7f0e0024;
    public static final int img_tool_bg = 0x7f0e0026;
    public static final int img_valuation_delete = 0x7f0e0027;
    public static final int img_valuation_edit = 0x7f0e0028;
    public static final int img_yjfk = 0x7f0e0029;
    public static final int img_ysgl = 0x7f0e002a;
    public static final int main_home = 0x7f0e002d;
    public static final int main_home_click = 0x7f0e002e;
    public static final int main_knowledge = 0x7f0e002f;
    public static final int main_knowledge_click = 0x7f0e0030;
    public static final int main_mine = 0x7f0e0031;
    public static final int main_mine_click = 0x7f0e0032;
    public static final int main_tool = 0x7f0e0034;
    public static final int main_tool_click = 0x7f0e0035;
    public static final int main_valuation = 0x7f0e0036;
    public static final int main_valuation_click = 0x7f0e0037;
    public static final int wode_youjiantou = 0x7f0e0038;
  }

  public static final class string {
    private string() { }

    public static final int anythink_ad_status_loading = 0x7f11001d;
    public static final int anythink_ad_status_not_load = 0x7f11001e;
    public static final int anythink_click_to_copy_device_id = 0x7f110027;
    public static final int anythink_is_ad_ready = 0x7f110035;
    public static final int anythink_load_ad = 0x7f110036;
    public static final int anythink_main_desc_banner = 0x7f11003a;
    public static final int anythink_main_desc_interstitial = 0x7f11003b;
    public static final int anythink_main_desc_native = 0x7f11003c;
    public static final int anythink_main_desc_rewarded_video = 0x7f11003d;
    public static final int anythink_main_desc_splash = 0x7f11003e;
    public static final int anythink_native_draw = 0x7f1100ac;
    public static final int anythink_native_express = 0x7f1100ad;
    public static final int anythink_native_list = 0x7f1100ae;
    public static final int anythink_native_patch = 0x7f1100af;
    public static final int anythink_native_refresh_list = 0x7f1100b0;
    public static final int anythink_native_self = 0x7f1100b1;
    public static final int anythink_sdk_version = 0x7f1100bd;
    public static final int anythink_select_network = 0x7f1100be;
    public static final int anythink_show_ad = 0x7f1100bf;
    public static final int anythink_title_banner = 0x7f1100c0;
    public static final int anythink_title_draw = 0x7f1100c1;
    public static final int anythink_title_fullscreen = 0x7f1100c2;
    public static final int anythink_title_interstitial = 0x7f1100c3;
    public static final int anythink_title_native = 0x7f1100c4;
    public static final int anythink_title_native_draw = 0x7f1100c5;
    public static final int anythink_title_native_express = 0x7f1100c6;
    public static final int anythink_title_native_list = 0x7f1100c7;
    public static final int anythink_title_native_patch = 0x7f1100c8;
    public static final int anythink_title_patch = 0x7f1100c9;
    public static final int anythink_title_rewarded_video = 0x7f1100ca;
    public static final int anythink_title_splash = 0x7f1100cb;
    public static final int app_name = 0x7f1100d4;
    public static final int errcode_cancel = 0x7f1100ee;
    public static final int errcode_deny = 0x7f1100ef;
    public static final int errcode_success = 0x7f1100f0;
    public static final int errcode_unknown = 0x7f1100f1;
    public static final int errcode_unsupported = 0x7f1100f2;
    public static final int hello_blank_fragment = 0x7f11010a;
    public static final int main_home = 0x7f11014b;
    public static final int main_knowledge = 0x7f11014c;
    public static final int main_mine = 0x7f11014d;
    public static final int main_tool = 0x7f11014e;
    public static final int main_valuation = 0x7f11014f;
  }

  public static final class style {
    private style() { }

    public static final int Base_Theme_MyBase = 0x7f12007e;
    public static final int QMUITopBar = 0x7f1201a7;
    public static final int Theme_MyBase = 0x7f1202dc;
  }

  public static final class styleable {
    private styleable() { }

    public static final int[] GroupRecyclerView = {
      0x7f03023d, 0x7f03023e, 0x7f03023f, 0x7f030240, 0x7f030241,
      0x7f030242, 0x7f030243, 0x7f030244, 0x7f030245
    };
    public static final int GroupRecyclerView_group_background = 0;
    public static final int GroupRecyclerView_group_center = 1;
    public static final int GroupRecyclerView_group_child_offset = 2;
    public static final int GroupRecyclerView_group_has_header = 3;
    public static final int GroupRecyclerView_group_height = 4;
    public static final int GroupRecyclerView_group_padding_left = 5;
    public static final int GroupRecyclerView_group_padding_right = 6;
    public static final int GroupRecyclerView_group_text_color = 7;
    public static final int GroupRecyclerView_group_text_size = 8;
  }

  public static final class xml {
    private xml() { }

    public static final int anythink_bk_gdt_file_path = 0x7f140000;
    public static final int anythink_bk_tt_file_path = 0x7f140001;
    public static final int backup_rules = 0x7f140003;
    public static final int data_extraction_rules = 0x7f140005;
    public static final int file_paths = 0x7f140006;
    public static final int network_security_config = 0x7f140009;
  }
}
