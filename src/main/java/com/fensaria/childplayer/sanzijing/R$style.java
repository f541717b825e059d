/*
 * Holds the int ids of the 15 style and theme resources, prefix 0x7f0a, indices 0x00 to 0x0e
 * without gaps.
 */
package com.fensaria.childplayer.sanzijing;

public final class R$style {
	public static final int AppBaseTheme = 0x7f0a000e;

	/**
	 * AppTheme has index 0, while AppBaseTheme, listed above it, has the highest index, 0x0e. Any
	 * parent link between them lives in the style definitions, not in these numbers.
	 */
	public static final int AppTheme = 0x7f0a0000;

	public static final int Common_Text = 0x7f0a0001;

	public static final int DataSheetAnimation = 0x7f0a000c;

	public static final int MMTheme_DataSheet = 0x7f0a000b;

	public static final int MediaController_SeekBar = 0x7f0a0003;

	public static final int MediaController_Text = 0x7f0a0004;

	public static final int MediaController_Text_Blod = 0x7f0a0005;

	public static final int comm_return = 0x7f0a0002;

	public static final int dot_style = 0x7f0a000d;

	public static final int loading_small = 0x7f0a000a;

	public static final int main_tab_bottom = 0x7f0a0007;

	public static final int player_seekbar = 0x7f0a0008;

	public static final int titlebar_title = 0x7f0a0006;

	public static final int widget_listview = 0x7f0a0009;
}
