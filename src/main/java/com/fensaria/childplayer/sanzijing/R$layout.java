/*
 * Gives each layout resource name the int id passed when inflating a view tree or setting an
 * activity's content. The 39 fields appear in ascending id order, 0x7f030000 to 0x7f030026, one
 * per index. View ids inside these layouts come from the id table, whose values all start 0x7f09.
 * A swap between the two tables compiles but fails when the resource is looked up.
 */
package com.fensaria.childplayer.sanzijing;

public final class R$layout {
	public static final int activity_baidut5player = 0x7f030000;

	public static final int activity_home = 0x7f030001;

	public static final int activity_splash = 0x7f030002;

	public static final int activity_videoview = 0x7f030003;

	public static final int activity_videoview_system = 0x7f030004;

	public static final int activity_videoview_vitamio = 0x7f030005;

	public static final int activity_webview = 0x7f030006;

	public static final int item_cachelist_layout = 0x7f030007;

	public static final int item_slider_image_layout = 0x7f030008;

	public static final int item_typelist_layout = 0x7f030009;

	public static final int item_videolist_layout = 0x7f03000a;

	public static final int layout_cachelist = 0x7f03000b;

	public static final int layout_cachelist_loading = 0x7f03000c;

	public static final int layout_home = 0x7f03000d;

	/**
	 * layout_no_network is 0x0e here; the id table has a view with the same name at 0x7f090034.
	 */
	public static final int layout_no_network = 0x7f03000e;

	public static final int layout_player_controlbar = 0x7f03000f;

	public static final int layout_player_controller = 0x7f030010;

	public static final int layout_player_loading = 0x7f030011;

	public static final int layout_player_titlebar = 0x7f030012;

	public static final int layout_settings = 0x7f030013;

	public static final int layout_settings_detail = 0x7f030014;

	public static final int layout_toolbar = 0x7f030015;

	public static final int layout_webview_loading = 0x7f030016;

	public static final int new_data_toast = 0x7f030017;

	public static final int pull_to_refresh_footer = 0x7f030018;

	public static final int pull_to_refresh_header = 0x7f030019;

	public static final int titlebar_cachelist = 0x7f03001a;

	public static final int titlebar_home = 0x7f03001b;

	public static final int titlebar_setting = 0x7f03001c;

	public static final int titlebar_webview = 0x7f03001d;

	/**
	 * Entries 0x1e to 0x26, the last nine fields, all carry the umeng_ prefix.
	 */
	public static final int umeng_common_download_notification = 0x7f03001e;

	public static final int umeng_fb_atom = 0x7f03001f;

	public static final int umeng_fb_conversation = 0x7f030020;

	public static final int umeng_fb_conversation_item = 0x7f030021;

	public static final int umeng_fb_conversations = 0x7f030022;

	public static final int umeng_fb_conversations_item = 0x7f030023;

	public static final int umeng_fb_list_item = 0x7f030024;

	public static final int umeng_fb_new_reply_alert_dialog = 0x7f030025;

	public static final int umeng_fb_send_feedback = 0x7f030026;
}
