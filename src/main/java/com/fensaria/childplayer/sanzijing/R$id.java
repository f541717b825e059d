/*
 * Supplies the int ids that tag views in layouts and are used to find those views at runtime. All
 * 139 fields carry the prefix 0x7f09, with low values from 0x00 to 0x8a. findViewById returns null
 * when the id is not in the inflated hierarchy, so an id from here works only against a layout
 * that declares it. Many names repeat those in the layout, drawable and string tables, each with a
 * different value.
 */
package com.fensaria.childplayer.sanzijing;

public final class R$id {
	/**
	 * The first block of fields is sorted by name, not by id: bar_refresh is 0x64, while test_db
	 * further down is 0x00.
	 */
	public static final int bar_refresh = 0x7f090064;

	public static final int btn_cancle = 0x7f09003e;

	public static final int btn_return = 0x7f090065;

	public static final int cache_checkbox = 0x7f09001f;

	public static final int cache_play_btn = 0x7f090022;

	public static final int cachelist = 0x7f09002a;

	public static final int cachelist_cancel_btn = 0x7f090062;

	public static final int cachelist_clear_all = 0x7f09002d;

	public static final int cachelist_clear_num = 0x7f09002f;

	public static final int cachelist_clear_some = 0x7f09002e;

	public static final int cachelist_edit = 0x7f09002c;

	public static final int cachelist_edit_btn = 0x7f090061;

	public static final int cachelist_footer = 0x7f09002b;

	public static final int center_blank_area = 0x7f09003c;

	public static final int check_settings_download = 0x7f090045;

	public static final int controller_holder = 0x7f090013;

	public static final int delete_data = 0x7f090009;

	public static final int exit_app = 0x7f090007;

	public static final int gridView = 0x7f09000d;

	public static final int head_arrowImageView = 0x7f090059;

	public static final int head_contentLayout = 0x7f090058;

	public static final int head_lastUpdatedTextView = 0x7f09005c;

	public static final int head_progressBar = 0x7f09005a;

	public static final int head_refreshLayout = 0x7f090057;

	public static final int head_tipsTextView = 0x7f09005b;

	public static final int img_no_network = 0x7f090035;

	public static final int insert_data = 0x7f090008;

	public static final int layout_app_recommend = 0x7f090043;

	public static final int layout_cachelist_loading = 0x7f090030;

	/**
	 * The view id layout_home is 0x7f090032, while layout_home in the layout table is 0x7f03000d.
	 * The first finds a view and the second inflates a layout.
	 */
	public static final int layout_home = 0x7f090032;

	public static final int layout_nagtivie = 0x7f090015;

	public static final int layout_no_network = 0x7f090034;

	/**
	 * layout_player_loading is 0x1a here and 0x11 in the layout table. Given the layout value
	 * 0x7f030011, findViewById matches none of the ids in this table, all of which begin 0x7f09.
	 */
	public static final int layout_player_loading = 0x7f09001a;

	public static final int layout_settings_about = 0x7f09004a;

	public static final int layout_settings_download = 0x7f090044;

	public static final int layout_settings_exit = 0x7f09004b;

	public static final int layout_settings_feedback = 0x7f090049;

	public static final int layout_settings_help = 0x7f090048;

	public static final int layout_settings_share = 0x7f090047;

	public static final int layout_settings_update = 0x7f090046;

	public static final int layout_splash = 0x7f090016;

	public static final int layout_videoview = 0x7f090017;

	public static final int layout_webview = 0x7f09001d;

	public static final int layout_webview_loading = 0x7f090051;

	public static final int loading_player_msg = 0x7f09001c;

	public static final int loading_player_text = 0x7f09001b;

	public static final int loading_text = 0x7f090031;

	public static final int main_flipper = 0x7f090014;

	public static final int main_radio = 0x7f09004c;

	public static final int mediacontroller_file_name = 0x7f090041;

	public static final int mediacontroller_file_title = 0x7f090042;

	public static final int mediacontroller_play_pause = 0x7f090037;

	public static final int mediacontroller_seekbar = 0x7f090038;

	public static final int mediacontroller_time_current = 0x7f090039;

	public static final int mediacontroller_time_current_total = 0x7f09003a;

	public static final int mediacontroller_time_total = 0x7f09003b;

	public static final int mediaextral_goback = 0x7f090040;

	/**
	 * new_data_toast_message also names a string, 0x7f06000c. This value, 0x7f090052, refers to a
	 * view, and the two are not interchangeable.
	 */
	public static final int new_data_toast_message = 0x7f090052;

	public static final int nocache_layout = 0x7f090029;

	public static final int progressBar = 0x7f090025;

	public static final int pullToRefreshListView = 0x7f090033;

	/**
	 * pull_to_refresh_footer is 0x53 here and 0x18 in the layout table. The two ids that follow
	 * with the same prefix, _progress and _tips, are 0x54 and 0x55.
	 */
	public static final int pull_to_refresh_footer = 0x7f090053;

	public static final int pull_to_refresh_footer_progress = 0x7f090054;

	public static final int pull_to_refresh_footer_tips = 0x7f090055;

	public static final int pull_to_refresh_header = 0x7f090056;

	/**
	 * The four radio_ ids run 0x4d to 0x50 in the order home, cachelist, share, setting, which is
	 * not the alphabetical field order. The string table reuses these four names with values 0x1b
	 * to 0x1e.
	 */
	public static final int radio_cachelist = 0x7f09004e;

	public static final int radio_home = 0x7f09004d;

	public static final int radio_setting = 0x7f090050;

	public static final int radio_share = 0x7f09004f;

	public static final int root = 0x7f090011;

	public static final int select_data = 0x7f09000b;

	public static final int show_data = 0x7f09000c;

	public static final int slider = 0x7f09005d;

	public static final int slider_dot = 0x7f090060;

	public static final int slider_image = 0x7f090023;

	public static final int slider_title = 0x7f09005f;

	public static final int slider_viewpage = 0x7f09005e;

	public static final int surface_view = 0x7f090019;

	/**
	 * The test_ ids take the lowest values: test_db 0x00, test_cache 0x01, test_image_cache 0x02,
	 * then mvc, http, download and other at 0x03 to 0x06. test_configure, test_resoperate and
	 * test_comparator sit at 0x0e to 0x10.
	 */
	public static final int test_cache = 0x7f090001;

	public static final int test_comparator = 0x7f090010;

	public static final int test_configure = 0x7f09000e;

	public static final int test_db = 0x7f090000;

	public static final int test_download = 0x7f090005;

	public static final int test_http = 0x7f090004;

	public static final int test_image_cache = 0x7f090002;

	public static final int test_mvc = 0x7f090003;

	public static final int test_other = 0x7f090006;

	public static final int test_resoperate = 0x7f09000f;

	public static final int text_info_network = 0x7f090036;

	public static final int text_title = 0x7f090066;

	public static final int title_layout = 0x7f09003d;

	public static final int title_orig = 0x7f09003f;

	public static final int titlebar_home = 0x7f090063;

	public static final int type_name = 0x7f090024;

	public static final int video_info = 0x7f090021;

	public static final int video_loaded = 0x7f090028;

	public static final int video_name = 0x7f090020;

	/**
	 * video_thumb is 0x7f090026 as a view and 0x7f020087 as a drawable; setting an image on this
	 * view takes the drawable value.
	 */
	public static final int video_thumb = 0x7f090026;

	public static final int video_title = 0x7f090027;

	public static final int videoview = 0x7f090018;

	public static final int view_holder = 0x7f090012;

	public static final int webview = 0x7f09001e;

	/**
	 * From here to umeng_fb_submit the fields break the alphabetical order used above. The ten
	 * umeng_common_ ids fill 0x67 to 0x70 and the 26 umeng_fb_ ids fill 0x71 to 0x8a, with no
	 * gaps.
	 */
	public static final int umeng_common_app = 0x7f090067;

	public static final int umeng_common_appIcon = 0x7f090068;

	public static final int umeng_common_description = 0x7f09006f;

	public static final int umeng_common_notification = 0x7f09006d;

	public static final int umeng_common_notification_controller = 0x7f09006a;

	public static final int umeng_common_progress_bar = 0x7f090070;

	public static final int umeng_common_progress_text = 0x7f090069;

	public static final int umeng_common_rich_notification_cancel = 0x7f09006c;

	public static final int umeng_common_rich_notification_continue = 0x7f09006b;

	public static final int umeng_common_title = 0x7f09006e;

	public static final int umeng_fb_age_spinner = 0x7f090088;

	public static final int umeng_fb_atomLinearLayout = 0x7f090071;

	public static final int umeng_fb_atom_left_margin = 0x7f090072;

	public static final int umeng_fb_atom_right_margin = 0x7f090076;

	public static final int umeng_fb_atomtxt = 0x7f090074;

	public static final int umeng_fb_bottom_sub = 0x7f090078;

	public static final int umeng_fb_btnSendFb = 0x7f09007a;

	public static final int umeng_fb_bubble = 0x7f090073;

	public static final int umeng_fb_content = 0x7f090087;

	public static final int umeng_fb_conversation_title = 0x7f090077;

	public static final int umeng_fb_dev_reply = 0x7f09007e;

	public static final int umeng_fb_editTxtFb = 0x7f090079;

	public static final int umeng_fb_exitBtn = 0x7f090082;

	public static final int umeng_fb_feedbackpreview = 0x7f09007d;

	public static final int umeng_fb_gender_spinner = 0x7f090089;

	public static final int umeng_fb_goback_btn = 0x7f090085;

	public static final int umeng_fb_imgBtn_submitFb = 0x7f09007b;

	public static final int umeng_fb_new_dev_reply_box = 0x7f090081;

	public static final int umeng_fb_new_reply_alert_title = 0x7f090080;

	public static final int umeng_fb_new_reply_notifier = 0x7f09007c;

	public static final int umeng_fb_rootId = 0x7f090084;

	public static final int umeng_fb_see_detail_btn = 0x7f090083;

	public static final int umeng_fb_see_list_btn = 0x7f090086;

	public static final int umeng_fb_stateOrTime = 0x7f090075;

	public static final int umeng_fb_state_or_date = 0x7f09007f;

	public static final int umeng_fb_submit = 0x7f09008a;

	/**
	 * update_data is listed last yet holds 0x0a. It sits inside the run of insert_data 0x08,
	 * delete_data 0x09, select_data 0x0b and show_data 0x0c.
	 */
	public static final int update_data = 0x7f09000a;
}
