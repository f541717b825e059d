/*
 * Holds one raw resource id, 0x7f050000, at entry index 0.
 */
package com.fensaria.childplayer.sanzijing;

public final class R$raw {
	public static final int newdatatoast = 0x7f050000;
}
