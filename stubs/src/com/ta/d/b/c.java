package com.ta.d.b;

/**
 * Stand-in for the framework's response: it carries the data handed to a page.
 */
public class c {
	private final Object data;

	public c(Object data) {
		this.data = data;
	}

	public Object b() {
		return data;
	}
}
