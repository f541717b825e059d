package com.ta.util.b;

/**
 * Stand-in for the push service's notifier; no push server exists on this machine, so it only
 * keeps its options.
 */
public class m {
	public final o options;

	public m(o options) {
		this.options = options;
	}
}
