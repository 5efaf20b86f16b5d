package com.xa.demo;

public final class R {
    public static final class attr {
        public static final int fixdBug=0x7f010000;
    }
    public static final class color {
        public static final int colorAccent=0x7f020000;
        public static final int colorPrimary=0x7f020001;
        public static final int colorPrimaryDark=0x7f020002;
    }
    public static final class drawable {
        public static final int bg=0x7f030000;
        public static final int flash=0x7f030001;
        public static final int ic_launcher=0x7f030002;
        public static final int layabox=0x7f030003;
        public static final int login_close=0x7f030004;
        public static final int super_float_dark=0x7f030005;
        public static final int super_float_dark_left=0x7f030006;
        public static final int super_float_dark_right=0x7f030007;
        public static final int super_float_light=0x7f030008;
        public static final int super_menu_check=0x7f030009;
        public static final int super_menu_exit=0x7f03000a;
        public static final int super_menu_logout=0x7f03000b;
        public static final int super_menu_role=0x7f03000c;
        public static final int toast_style=0x7f03000d;
        public static final int toast_warn=0x7f03000e;
        public static final int warn_style=0x7f03000f;
        public static final int xh_splash0=0x7f030010;
    }
    public static final class id {
        public static final int btn_opengame=0x7f040000;
        public static final int img_line=0x7f040001;
        public static final int iv_custom_service=0x7f040002;
        public static final int iv_logout=0x7f040003;
        public static final int iv_splash=0x7f040004;
        public static final int layout=0x7f040005;
        public static final int logoView=0x7f040006;
        public static final int super_content_tv=0x7f040007;
        public static final int super_custom_check=0x7f040008;
        public static final int super_custom_exit=0x7f040009;
        public static final int super_custom_logout=0x7f04000a;
        public static final int super_custom_role=0x7f04000b;
        public static final int super_ico=0x7f04000c;
        public static final int super_iknow_tv=0x7f04000d;
        public static final int super_layout_left=0x7f04000e;
        public static final int super_login_btn=0x7f04000f;
        public static final int super_login_help=0x7f040010;
        public static final int super_login_iv=0x7f040011;
        public static final int super_login_password=0x7f040012;
        public static final int super_login_user=0x7f040013;
        public static final int super_menu=0x7f040014;
        public static final int super_notice_web=0x7f040015;
        public static final int super_parent=0x7f040016;
        public static final int super_title_tv=0x7f040017;
        public static final int super_toast_text=0x7f040018;
        public static final int super_version_code=0x7f040019;
        public static final int super_warn_dialog_cancle=0x7f04001a;
        public static final int super_warn_dialog_ok=0x7f04001b;
        public static final int super_warn_dialog_text=0x7f04001c;
        public static final int super_warn_dialog_title=0x7f04001d;
        public static final int tipsImg=0x7f04001e;
        public static final int tipsView=0x7f04001f;
        public static final int tv_custom_service=0x7f040020;
        public static final int tv_float_popup_protect=0x7f040021;
        public static final int tv_logout=0x7f040022;
    }
    public static final class layout {
        public static final int hostdemo_main=0x7f050000;
        public static final int splash_dialog=0x7f050001;
        public static final int super_float_dialog=0x7f050002;
        public static final int super_float_left=0x7f050003;
        public static final int super_float_right=0x7f050004;
        public static final int super_login=0x7f050005;
        public static final int super_menu_check=0x7f050006;
        public static final int super_menu_logout=0x7f050007;
        public static final int super_menu_role=0x7f050008;
        public static final int super_menu_share=0x7f050009;
        public static final int super_notice_dialog=0x7f05000a;
        public static final int super_toast=0x7f05000b;
        public static final int super_warn_dialog=0x7f05000c;
        public static final int xh_splash=0x7f05000d;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f060000;
    }
    public static final class string {
        public static final int alert_dialog_title=0x7f070000;
        public static final int app_name=0x7f070001;
        public static final int on_back_pressed=0x7f070002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int Splash=0x7f080002;
        public static final int super_custom=0x7f080003;
        public static final int super_dialog=0x7f080004;
        public static final int super_menu_layout=0x7f080005;
        public static final int super_menu_text=0x7f080006;
    }
    public static final class styleable {
        public static final int[] FixdBugViewHHH = {
			0x7f010000
		};
        public static final int FixdBugViewHHH_fixdBug=0;
    }
}
