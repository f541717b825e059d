/*
 * Maps each dimension resource name to the int id used to fetch a size value. The 23 ids share the
 * prefix 0x7f08 and cover low bytes 0x00 to 0x16 without gaps.
 */
package com.fensaria.childplayer.sanzijing;

public final class R$dimen {
	/**
	 * Names with an uppercase initial come first because the sort is case-sensitive: 'B' sorts
	 * before 'c'. That puts BasicTextSize ahead of comm_btn_return_magin_left even though its id,
	 * 0x0d, is higher.
	 */
	public static final int BasicTextSize = 0x7f08000d;

	public static final int ChattingContentMinHeight = 0x7f080013;

	public static final int ChattingTextSize = 0x7f080012;

	public static final int ConversationItemHeight = 0x7f080015;

	public static final int LargeAvatarSize = 0x7f080016;

	public static final int LargeTextSize = 0x7f08000c;

	public static final int LargestTextSize = 0x7f080011;

	public static final int PreferenceItemHeight = 0x7f080014;

	public static final int SmallTextSize = 0x7f08000f;

	public static final int SmallerTextSize = 0x7f080010;

	public static final int TitleTextSize = 0x7f08000e;

	public static final int comm_btn_return_magin_left = 0x7f080009;

	public static final int comm_btn_return_padding_bottom = 0x7f080008;

	public static final int comm_btn_return_padding_left = 0x7f080005;

	public static final int comm_btn_return_padding_right = 0x7f080006;

	public static final int comm_btn_return_padding_top = 0x7f080007;

	public static final int comm_btn_return_size = 0x7f080004;

	public static final int comm_item_cache_width = 0x7f080001;

	public static final int comm_title_height = 0x7f080000;

	public static final int nar_btn_hight = 0x7f08000a;

	public static final int nar_btn_width = 0x7f08000b;

	public static final int setting_item_height = 0x7f080002;

	public static final int setting_item_text_child = 0x7f080003;
}
