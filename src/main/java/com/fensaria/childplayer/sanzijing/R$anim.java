/*
 * Maps each animation resource name to its int id; all eight share the prefix 0x7f04 and take
 * indices 0 through 7 in the order listed.
 */
package com.fensaria.childplayer.sanzijing;

public final class R$anim {
	public static final int alpha_in = 0x7f040000;

	public static final int alpha_out = 0x7f040001;

	public static final int loading_progress = 0x7f040002;

	public static final int push_up_in = 0x7f040003;

	public static final int slide_left_in = 0x7f040004;

	public static final int slide_left_out = 0x7f040005;

	public static final int slide_right_in = 0x7f040006;

	public static final int slide_right_out = 0x7f040007;
}
