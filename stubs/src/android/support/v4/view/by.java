package android.support.v4.view;

/**
 * Stand-in for the support library's shrunk page-change callback, joined to
 * ViewPager.OnPageChangeListener: a(int) page selected, a(int, float, int) scrolled, b(int) state.
 */
public interface by extends ViewPager.OnPageChangeListener {
	void a(int position);

	void a(int position, float offset, int offsetPixels);

	void b(int state);

	@Override
	default void onPageSelected(int position) {
		a(position);
	}

	@Override
	default void onPageScrolled(int position, float offset, int offsetPixels) {
		a(position, offset, offsetPixels);
	}

	@Override
	default void onPageScrollStateChanged(int state) {
		b(state);
	}
}
