/*
 * Binds every drawable resource name to the int id that image and background lookups take. Its 137
 * fields run in id order from 0x7f020000 to 0x7f020088, so the low 16 bits give the position: 0x88
 * is 136, the last of indices 0 through 136. The values are compile-time constants, so Java copies
 * them into each class that reads them, and a changed number reaches a caller only once that
 * caller is recompiled. Only the number links a field to its image, so an id with no entry in the
 * packaged resource table fails at runtime, not at compile time.
 */
package com.fensaria.childplayer.sanzijing;

public final class R$drawable {
	/**
	 * Index 0 of this table; each later drawable id is one higher than the field before it.
	 */
	public static final int bg_icon_default = 0x7f020000;

	public static final int bg_setting = 0x7f020001;

	public static final int bg_toolbar = 0x7f020002;

	/**
	 * btn_return_n and btn_return_s sit at indices 3 and 4. Fields that differ only by a suffix
	 * are separate resources with separate ids, so each needs its own reference.
	 */
	public static final int btn_return_n = 0x7f020003;

	public static final int btn_return_s = 0x7f020004;

	public static final int cachelist_divider = 0x7f020005;

	public static final int cachelist_num_bg = 0x7f020006;

	public static final int checkbox_setting = 0x7f020007;

	public static final int comm_bg_null = 0x7f020008;

	public static final int comm_bg_yelllow = 0x7f020009;

	public static final int comm_btn_black_d = 0x7f02000a;

	public static final int comm_btn_black_n = 0x7f02000b;

	public static final int comm_btn_black_s = 0x7f02000c;

	public static final int comm_btn_transparent = 0x7f02000d;

	public static final int comm_scroller_bar = 0x7f02000e;

	public static final int comm_tips_network_n = 0x7f02000f;

	public static final int comm_tips_network_s = 0x7f020010;

	public static final int controller_playhead_drawable = 0x7f020011;

	/**
	 * The fields from cyberplayer_listbtn_normal to cyberplayer_volumebar_background form one
	 * unbroken block of 26 ids, indices 0x12 to 0x2b (18 to 43).
	 */
	public static final int cyberplayer_listbtn_normal = 0x7f020012;

	public static final int cyberplayer_listbtn_pressed = 0x7f020013;

	public static final int cyberplayer_next_play = 0x7f020014;

	public static final int cyberplayer_next_play_disable = 0x7f020015;

	public static final int cyberplayer_next_play_pressed = 0x7f020016;

	public static final int cyberplayer_play_media = 0x7f020017;

	public static final int cyberplayer_play_media_disable = 0x7f020018;

	public static final int cyberplayer_play_media_pressed = 0x7f020019;

	public static final int cyberplayer_retreat_media = 0x7f02001a;

	public static final int cyberplayer_retreat_media_disable = 0x7f02001b;

	public static final int cyberplayer_retreat_media_pressed = 0x7f02001c;

	public static final int cyberplayer_seekbar_background = 0x7f02001d;

	public static final int cyberplayer_seekbar_background_normal = 0x7f02001e;

	public static final int cyberplayer_seekbar_background_process = 0x7f02001f;

	public static final int cyberplayer_seekbar_background_sound_normal = 0x7f020020;

	public static final int cyberplayer_seekbar_background_sound_process = 0x7f020021;

	public static final int cyberplayer_seekbar_cache = 0x7f020022;

	public static final int cyberplayer_seekbar_normal = 0x7f020023;

	public static final int cyberplayer_seekbar_ratio = 0x7f020024;

	public static final int cyberplayer_seekbar_ratio_white = 0x7f020025;

	public static final int cyberplayer_stop_media = 0x7f020026;

	public static final int cyberplayer_stop_media_disable = 0x7f020027;

	public static final int cyberplayer_stop_media_pressed = 0x7f020028;

	public static final int cyberplayer_textbtn_background_blue = 0x7f020029;

	public static final int cyberplayer_titlebar_return = 0x7f02002a;

	public static final int cyberplayer_volumebar_background = 0x7f02002b;

	public static final int dot_focused = 0x7f02002c;

	public static final int dot_normal = 0x7f02002d;

	public static final int history_checkbox_n = 0x7f02002e;

	public static final int history_checkbox_y = 0x7f02002f;

	/**
	 * ic_launcher is index 0x30, which is 48 counting from bg_icon_default at 0.
	 */
	public static final int ic_launcher = 0x7f020030;

	public static final int ic_player_title_bg = 0x7f020031;

	public static final int icon_loading = 0x7f020032;

	public static final int icon_loading_2 = 0x7f020033;

	public static final int icon_refresh = 0x7f020034;

	public static final int img_cache_play = 0x7f020035;

	public static final int img_cache_tips = 0x7f020036;

	public static final int img_no_download = 0x7f020037;

	public static final int img_titlebar = 0x7f020038;

	public static final int loaded = 0x7f020039;

	public static final int loading = 0x7f02003a;

	/**
	 * loading1 through loading8 hold the consecutive ids 0x7f02003b to 0x7f020042, indices 59 to
	 * 66. Refer to each frame by its field, because adding an offset to loading1 relies on an
	 * ordering these constants do not promise.
	 */
	public static final int loading1 = 0x7f02003b;

	public static final int loading2 = 0x7f02003c;

	public static final int loading3 = 0x7f02003d;

	public static final int loading4 = 0x7f02003e;

	public static final int loading5 = 0x7f02003f;

	public static final int loading6 = 0x7f020040;

	public static final int loading7 = 0x7f020041;

	public static final int loading8 = 0x7f020042;

	public static final int mediacontroller_pause01 = 0x7f020043;

	public static final int mediacontroller_pause02 = 0x7f020044;

	public static final int mediacontroller_pause_button = 0x7f020045;

	public static final int mediacontroller_play01 = 0x7f020046;

	public static final int mediacontroller_play02 = 0x7f020047;

	public static final int mediacontroller_play_button = 0x7f020048;

	/**
	 * mediacontroller_seekbar also appears in the id table, as 0x7f090038. As a drawable it is
	 * 0x7f020049, and because both are plain ints the compiler cannot tell which table a call
	 * expects.
	 */
	public static final int mediacontroller_seekbar = 0x7f020049;

	public static final int mediacontroller_seekbar01 = 0x7f02004a;

	public static final int mediacontroller_seekbar02 = 0x7f02004b;

	public static final int mediacontroller_seekbar_thumb = 0x7f02004c;

	public static final int mm_trans = 0x7f02004d;

	/**
	 * new_data_toast is also a layout name, 0x7f030017 there; this value, 0x7f02004e, is valid
	 * only where a drawable is expected.
	 */
	public static final int new_data_toast = 0x7f02004e;

	public static final int nplus_thumb_normal = 0x7f02004f;

	public static final int nplus_thumb_pressed = 0x7f020050;

	public static final int pulltorefresh_arrow = 0x7f020051;

	public static final int seekbar_style_drawable = 0x7f020052;

	public static final int selector_btn_return = 0x7f020053;

	public static final int selector_category_filter_btn = 0x7f020054;

	public static final int selector_comm_btn_gary = 0x7f020055;

	public static final int selector_comm_tips = 0x7f020056;

	public static final int selector_common = 0x7f020057;

	public static final int selector_history_checkbox = 0x7f020058;

	/**
	 * This differs from the color selector_tab, 0x7f07001c: a name reused across resource types
	 * gets a separate id in each type.
	 */
	public static final int selector_tab = 0x7f020059;

	public static final int selector_tab_cachelist = 0x7f02005a;

	public static final int selector_tab_home = 0x7f02005b;

	public static final int selector_tab_settings = 0x7f02005c;

	public static final int selector_tab_share = 0x7f02005d;

	public static final int selector_videolist = 0x7f02005e;

	public static final int selector_videolist2 = 0x7f02005f;

	/**
	 * setting_checkbox_n and setting_checkbox_y are 0x60 and 0x61. history_checkbox_n and
	 * history_checkbox_y, at 0x2e and 0x2f, are a separate pair with their own ids.
	 */
	public static final int setting_checkbox_n = 0x7f020060;

	public static final int setting_checkbox_y = 0x7f020061;

	public static final int settinglist_divider = 0x7f020062;

	public static final int tab_cachelist_normal = 0x7f020063;

	public static final int tab_cachelist_selected = 0x7f020064;

	public static final int tab_home_normal = 0x7f020065;

	public static final int tab_home_selected = 0x7f020066;

	public static final int tab_select = 0x7f020067;

	public static final int tab_settings_normal = 0x7f020068;

	public static final int tab_settings_selected = 0x7f020069;

	public static final int tab_share_normal = 0x7f02006a;

	public static final int tab_share_selected = 0x7f02006b;

	/**
	 * From here through umeng_fb_write_selector, the 25 prefixed fields occupy indices 0x6c to
	 * 0x84 (108 to 132), contiguous like the rest of the table.
	 */
	public static final int umeng_common_gradient_green = 0x7f02006c;

	public static final int umeng_common_gradient_orange = 0x7f02006d;

	public static final int umeng_common_gradient_red = 0x7f02006e;

	public static final int umeng_fb_bar_bg = 0x7f02006f;

	public static final int umeng_fb_blank_selector = 0x7f020070;

	public static final int umeng_fb_bottom_banner = 0x7f020071;

	public static final int umeng_fb_dev_bubble = 0x7f020072;

	public static final int umeng_fb_gradient_green = 0x7f020073;

	public static final int umeng_fb_gradient_orange = 0x7f020074;

	public static final int umeng_fb_gray_frame = 0x7f020075;

	public static final int umeng_fb_list_item = 0x7f020076;

	public static final int umeng_fb_list_item_pressed = 0x7f020077;

	public static final int umeng_fb_list_item_selector = 0x7f020078;

	public static final int umeng_fb_point_new = 0x7f020079;

	public static final int umeng_fb_point_normal = 0x7f02007a;

	public static final int umeng_fb_see_list_normal = 0x7f02007b;

	public static final int umeng_fb_see_list_pressed = 0x7f02007c;

	public static final int umeng_fb_see_list_selector = 0x7f02007d;

	public static final int umeng_fb_statusbar_icon = 0x7f02007e;

	public static final int umeng_fb_submit_selector = 0x7f02007f;

	public static final int umeng_fb_top_banner = 0x7f020080;

	public static final int umeng_fb_user_bubble = 0x7f020081;

	public static final int umeng_fb_write_normal = 0x7f020082;

	public static final int umeng_fb_write_pressed = 0x7f020083;

	public static final int umeng_fb_write_selector = 0x7f020084;

	public static final int video_list_normal = 0x7f020085;

	public static final int video_list_pressed = 0x7f020086;

	/**
	 * video_thumb is also a view id, 0x7f090026. Use this value to load the image and that one to
	 * find the view.
	 */
	public static final int video_thumb = 0x7f020087;

	public static final int videolist_divider = 0x7f020088;
}
