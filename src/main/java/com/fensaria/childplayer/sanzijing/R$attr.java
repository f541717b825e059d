/*
 * Declares no attribute ids, so any reference to an R$attr field fails to compile.
 */
package com.fensaria.childplayer.sanzijing;

public final class R$attr {
}
