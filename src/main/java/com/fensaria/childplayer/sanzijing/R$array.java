/*
 * Holds int ids for two array resources, at indices 0 and 1.
 */
package com.fensaria.childplayer.sanzijing;

public final class R$array {
	public static final int UMageList = 0x7f0b0000;

	public static final int UMgenderList = 0x7f0b0001;
}
