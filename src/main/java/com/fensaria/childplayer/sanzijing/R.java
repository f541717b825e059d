package com.fensaria.childplayer.sanzijing;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
}
