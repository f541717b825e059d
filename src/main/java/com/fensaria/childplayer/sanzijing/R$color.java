/*
 * Gives each color resource name the int id that color lookups take. All 30 ids share the prefix
 * 0x7f07, and their low bytes fill 0x00 through 0x1d with no gaps. The fields are sorted by name,
 * not by id.
 */
package com.fensaria.childplayer.sanzijing;

public final class R$color {
	public static final int background = 0x7f070009;

	public static final int black = 0x7f070001;

	public static final int blue = 0x7f070002;

	public static final int color_backgroud = 0x7f07000e;

	public static final int color_comm_bg = 0x7f07000b;

	public static final int color_progress = 0x7f07000f;

	public static final int color_second_progress = 0x7f070010;

	public static final int color_subtitle = 0x7f07000c;

	public static final int color_tips = 0x7f07000d;

	public static final int control_back = 0x7f07000a;

	public static final int durationtext = 0x7f070006;

	public static final int green = 0x7f070003;

	public static final int higtlight = 0x7f070005;

	public static final int listitem_black = 0x7f070013;

	public static final int listitem_blue = 0x7f070015;

	public static final int listitem_date = 0x7f07001a;

	public static final int listitem_desc = 0x7f07001b;

	public static final int listitem_gray = 0x7f070016;

	public static final int listitem_green = 0x7f070017;

	public static final int listitem_greenyellow = 0x7f070018;

	public static final int listitem_transparent = 0x7f070012;

	public static final int listitem_white = 0x7f070014;

	public static final int listitem_yellow = 0x7f070019;

	public static final int red = 0x7f070004;

	/**
	 * The drawable table also declares selector_tab, as 0x7f020059. Both are plain ints, so mixing
	 * them up compiles but looks up the other table's entry at runtime.
	 */
	public static final int selector_tab = 0x7f07001c;

	public static final int text_bar_button = 0x7f07001d;

	public static final int title = 0x7f070008;

	public static final int transparent = 0x7f070011;

	public static final int white = 0x7f070000;

	public static final int yellow = 0x7f070007;
}
