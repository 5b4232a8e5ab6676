package com.ralroren.auratrack;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int primary=0x7f0602de;
  }
  public static final class drawable {
    private drawable() {}

    public static int app_assets_images_healthconnect_healthconnect=0x7f080077;
    public static int app_assets_images_pulse_pulse=0x7f080078;
    public static int ic_aura_inverted=0x7f0800a1;
    public static int node_modules_reactnative_libraries_logbox_ui_logboximages_alerttriangle=0x7f0800ef;
    public static int node_modules_reactnative_libraries_logbox_ui_logboximages_chevronleft=0x7f0800f0;
    public static int node_modules_reactnative_libraries_logbox_ui_logboximages_chevronright=0x7f0800f1;
    public static int node_modules_reactnative_libraries_logbox_ui_logboximages_close=0x7f0800f2;
    public static int node_modules_reactnative_libraries_logbox_ui_logboximages_loader=0x7f0800f3;
    public static int node_modules_reactnavigation_elements_src_assets_backicon=0x7f0800f4;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask=0x7f0800f5;
    public static int rn_edit_text_material=0x7f080104;
  }
  public static final class font {
    private font() {}

    public static int inter=0x7f090000;
    public static int inter_black=0x7f090001;
    public static int inter_blackitalic=0x7f090002;
    public static int inter_bold=0x7f090003;
    public static int inter_bolditalic=0x7f090004;
    public static int inter_extrabold=0x7f090005;
    public static int inter_extrabolditalic=0x7f090006;
    public static int inter_extralight=0x7f090007;
    public static int inter_extralightitalic=0x7f090008;
    public static int inter_italic=0x7f090009;
    public static int inter_light=0x7f09000a;
    public static int inter_lightitalic=0x7f09000b;
    public static int inter_medium=0x7f09000c;
    public static int inter_mediumitalic=0x7f09000d;
    public static int inter_regular=0x7f09000e;
    public static int inter_semibold=0x7f09000f;
    public static int inter_semibolditalic=0x7f090010;
    public static int inter_thin=0x7f090011;
    public static int inter_thinitalic=0x7f090012;
    public static int inter_v=0x7f090013;
  }
  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port=0x7f0b0045;
    public static int react_native_inspector_proxy_port=0x7f0b0046;
  }
  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0f0000;
    public static int ic_launcher_foreground=0x7f0f0001;
    public static int ic_launcher_round=0x7f0f0002;
  }
  public static final class string {
    private string() {}

    public static int app_name=0x7f110020;
  }
  public static final class style {
    private style() {}

    public static int AppTheme=0x7f12000b;
    public static int BootTheme=0x7f120127;
    public static int InterTextViewStyle=0x7f12012f;
  }
}
