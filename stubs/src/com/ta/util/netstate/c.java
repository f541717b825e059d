package com.ta.util.netstate;

/**
 * Stand-in for the framework's network type.
 */
public enum c {
	wifi, mobile, none
}
