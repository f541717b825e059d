/*
 * Keeps the home slider's title text and dot indicator in step with the ViewPager page. Each
 * sliderList entry is read as a HashMap with a "title" value. The code expects sliderDots to hold
 * one child per page.
 */
package com.fensaria.childplayer.activity;

import android.support.v4.view.ViewPager;

import com.fensaria.childplayer.R;
import com.ta.util.b_2;

import java.util.HashMap;

class SliderPageListener implements ViewPager.OnPageChangeListener {

	final HomeActivity activity;

	/**
	 * Index of the dot currently highlighted. It starts at 0 to match the first page, so the first
	 * selection clears that dot.
	 */
	private int currentPage;

	SliderPageListener(HomeActivity homeActivity) {
		activity = homeActivity;
		currentPage = 0;
	}

	@Override
	public void onPageSelected(int position) {
		b_2.b("==onPageSelected==", "position:" + position
				+ ",mSliderList.size:" + activity.sliderList.size());
		activity.sliderTitle.setText(((HashMap) activity.sliderList
				.get(position)).get("title").toString());
		// Clears the old dot before focusing the new one. For example, moving from page 0 to page
		// 2 resets dot 0 and focuses dot 2.
		activity.sliderDots.getChildAt(currentPage).setBackgroundResource(
				R.drawable.home_bullet);
		activity.sliderDots.getChildAt(position).setBackgroundResource(
				R.drawable.home_bullet_focus);
		currentPage = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		b_2.b("==onPageScrollStateChanged==", "arg0:" + state
				+ ",mSliderList.size:" + activity.sliderList.size());
	}
}
