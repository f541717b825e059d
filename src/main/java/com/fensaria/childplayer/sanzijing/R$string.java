/*
 * Maps string resource names to the int ids that text lookups take; the text itself lives in the
 * resource table, not here. The 120 fields share the prefix 0x7f06 and reach a top index of 0x77,
 * which is 119. Fields with uppercase initials come first because the sort is case-sensitive.
 * getString with an id that has no entry in the packaged resources throws
 * Resources.NotFoundException at runtime.
 */
package com.fensaria.childplayer.sanzijing;

public final class R$string {
	/**
	 * The 28 UM-prefixed ids fill 0x5c to 0x77 with no gaps, the top of this table, so they hold
	 * the highest ids although they are listed first.
	 */
	public static final int UMContentTooLong = 0x7f06005d;

	public static final int UMDeleteFeedback = 0x7f060072;

	public static final int UMDeleteMsg = 0x7f060074;

	public static final int UMDeleteThread = 0x7f060070;

	public static final int UMEmptyFbNotAllowed = 0x7f06005c;

	/**
	 * The list-item state strings are ordered ReSend 0x5e, Sending 0x5f, Resending 0x60, Fail
	 * 0x61. The atom state strings follow as Fail 0x62, Sending 0x63, Resending 0x64.
	 */
	public static final int UMFbList_ListItem_State_Fail = 0x7f060061;

	public static final int UMFbList_ListItem_State_ReSend = 0x7f06005e;

	public static final int UMFbList_ListItem_State_Resending = 0x7f060060;

	public static final int UMFbList_ListItem_State_Sending = 0x7f06005f;

	public static final int UMFb_Atom_State_Fail = 0x7f060062;

	public static final int UMFb_Atom_State_Resending = 0x7f060064;

	public static final int UMFb_Atom_State_Sending = 0x7f060063;

	public static final int UMFeedbackContent = 0x7f060069;

	public static final int UMFeedbackConversationTitle = 0x7f060067;

	public static final int UMFeedbackGoBack = 0x7f06006b;

	public static final int UMFeedbackGotIt = 0x7f06006c;

	public static final int UMFeedbackListTitle = 0x7f060066;

	public static final int UMFeedbackSeeDetail = 0x7f06006d;

	public static final int UMFeedbackSummit = 0x7f06006a;

	public static final int UMFeedbackTitle = 0x7f060068;

	public static final int UMFeedbackUmengTitle = 0x7f060065;

	public static final int UMNewReplyAlertTitle = 0x7f06006f;

	public static final int UMNewReplyFlick = 0x7f060075;

	public static final int UMNewReplyHint = 0x7f060077;

	public static final int UMNewReplyTitle = 0x7f060076;

	public static final int UMResendFeedback = 0x7f060073;

	public static final int UMViewFeedback = 0x7f060071;

	public static final int UMViewThread = 0x7f06006e;

	/**
	 * app_back 0x42, app_ok 0x43 and app_cancel 0x44 are consecutive, while app_name, app_name_en
	 * and app_typeid sit apart at 0x0e to 0x10.
	 */
	public static final int app_back = 0x7f060042;

	public static final int app_cancel = 0x7f060044;

	public static final int app_name = 0x7f06000e;

	public static final int app_name_en = 0x7f06000f;

	public static final int app_ok = 0x7f060043;

	public static final int app_typeid = 0x7f060010;

	public static final int auth_error = 0x7f06004e;

	public static final int basewebviewactivtiy = 0x7f060003;

	public static final int checkupdating = 0x7f060053;

	public static final int common_img_description = 0x7f06001a;

	public static final int dialogtitle = 0x7f060051;

	public static final int forward = 0x7f06001f;

	public static final int forwardtofriend = 0x7f060020;

	/**
	 * homeactivity holds index 0, and videoplayeractivity, systemvideoplayeractivity,
	 * basewebviewactivtiy and videoviewdemo take 0x01 through 0x04.
	 */
	public static final int homeactivity = 0x7f060000;

	public static final int init_decoders = 0x7f060021;

	public static final int load_empty = 0x7f060009;

	public static final int load_error = 0x7f06000a;

	public static final int load_full = 0x7f060008;

	/**
	 * The load_ strings run more 0x06, ing 0x07, full 0x08, empty 0x09, error 0x0a, followed by
	 * msg_load_image_fail at 0x0b.
	 */
	public static final int load_ing = 0x7f060007;

	public static final int load_more = 0x7f060006;

	/**
	 * loading_player_msg and loading_player_text also exist as view ids, 0x7f09001c and
	 * 0x7f09001b. Here they are 0x27 and 0x14, and only these string values work with getString.
	 */
	public static final int loading_player_msg = 0x7f060027;

	public static final int loading_player_text = 0x7f060014;

	public static final int loading_text = 0x7f060013;

	public static final int login_error = 0x7f06004d;

	public static final int login_ok = 0x7f06004c;

	public static final int mediacontroller_play_pause = 0x7f060017;

	/**
	 * mediacontroller_time_current_total shares its name with a view id, 0x7f09003a; this string
	 * id is 0x7f060015.
	 */
	public static final int mediacontroller_time_current_total = 0x7f060015;

	public static final int mediacontroller_time_init = 0x7f060016;

	public static final int mediaextral_goback = 0x7f060018;

	public static final int mediaextral_title = 0x7f060019;

	public static final int msg_load_image_fail = 0x7f06000b;

	public static final int network_error = 0x7f060029;

	public static final int network_not_connected = 0x7f060005;

	public static final int network_unstable = 0x7f060028;

	public static final int new_data_toast_message = 0x7f06000c;

	public static final int new_data_toast_nonenew = 0x7f06000d;

	public static final int no_network = 0x7f060026;

	public static final int no_your_cache_video = 0x7f060025;

	/**
	 * The pull_to_refresh_ labels take 0x3d to 0x41 in the order pull, release, refreshing, tap,
	 * update.
	 */
	public static final int pull_to_refresh_pull_label = 0x7f06003d;

	public static final int pull_to_refresh_refreshing_label = 0x7f06003f;

	public static final int pull_to_refresh_release_label = 0x7f06003e;

	public static final int pull_to_refresh_tap_label = 0x7f060040;

	public static final int pull_to_refresh_update = 0x7f060041;

	public static final int quitconfirm = 0x7f060052;

	public static final int qzone = 0x7f060049;

	public static final int radio_cachelist = 0x7f06001c;

	public static final int radio_home = 0x7f06001b;

	public static final int radio_setting = 0x7f06001e;

	public static final int radio_share = 0x7f06001d;

	/**
	 * The settings_ strings run app_recommend 0x2a, auto_play_next 0x2b, download 0x2c, about
	 * 0x2d, about_text 0x2e, update 0x2f, share 0x30, exit 0x31.
	 */
	public static final int settings_about = 0x7f06002d;

	public static final int settings_about_text = 0x7f06002e;

	public static final int settings_app_recommend = 0x7f06002a;

	public static final int settings_auto_play_next = 0x7f06002b;

	public static final int settings_download = 0x7f06002c;

	public static final int settings_exit = 0x7f060031;

	public static final int settings_share = 0x7f060030;

	public static final int settings_update = 0x7f06002f;

	/**
	 * share_error 0x4a and share_ok 0x4b are adjacent. share_summary_h at 0x11 precedes
	 * share_summary_f at 0x12, the reverse of the field order.
	 */
	public static final int share_error = 0x7f06004a;

	public static final int share_ok = 0x7f06004b;

	public static final int share_rest = 0x7f06004f;

	public static final int share_summary_f = 0x7f060012;

	public static final int share_summary_h = 0x7f060011;

	public static final int share_wxgroup_no = 0x7f060050;

	public static final int sinaweibo = 0x7f060045;

	public static final int systemvideoplayeractivity = 0x7f060002;

	public static final int tencentweibo = 0x7f060046;

	public static final int titlebar_cachelist_cancel_text = 0x7f060037;

	public static final int titlebar_cachelist_del_text = 0x7f060036;

	public static final int titlebar_cachelist_text = 0x7f060035;

	public static final int titlebar_feedback_text = 0x7f060033;

	public static final int titlebar_go_back = 0x7f060039;

	public static final int titlebar_help_text = 0x7f060032;

	public static final int titlebar_moreapp_text = 0x7f060034;

	public static final int titlebar_operation = 0x7f06003c;

	public static final int titlebar_selector_alltypes = 0x7f06003a;

	public static final int titlebar_selector_type = 0x7f06003b;

	public static final int titlebar_setting_text = 0x7f060038;

	/**
	 * The eight umeng_common_ strings fill 0x54 to 0x5b, directly below the UM-prefixed block that
	 * starts at 0x5c.
	 */
	public static final int umeng_common_action_cancel = 0x7f060058;

	public static final int umeng_common_action_continue = 0x7f060057;

	public static final int umeng_common_action_info_exist = 0x7f060054;

	public static final int umeng_common_action_pause = 0x7f060056;

	public static final int umeng_common_download_failed = 0x7f06005b;

	public static final int umeng_common_download_notification_prefix = 0x7f060059;

	public static final int umeng_common_info_interrupt = 0x7f060055;

	public static final int umeng_common_network_break_alert = 0x7f06005a;

	public static final int videoplayeractivity = 0x7f060001;

	public static final int videoview_change_player = 0x7f060024;

	public static final int videoview_error_button = 0x7f060023;

	public static final int videoview_error_text_unknown = 0x7f060022;

	public static final int videoviewdemo = 0x7f060004;

	public static final int wxfriend = 0x7f060047;

	public static final int wxgroup = 0x7f060048;
}
