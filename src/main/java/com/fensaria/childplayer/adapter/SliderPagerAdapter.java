/*
 * Builds each slider page as a bare ImageView, made on demand and dropped when the pager destroys
 * it. The view itself is the page's key object, its image comes through AppContext.loadImage, and
 * refresh makes the pager rebuild every page from the current list.
 */
package com.fensaria.childplayer.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fensaria.childplayer.activity.VideoActionListener;
import com.fensaria.childplayer.app.AppContext;

import java.util.List;
import java.util.Map;

/**
 * One page per slider entry (a map with title, url and image): its picture, titled. A tap hands the
 * entry's url to the listener.
 */
public class SliderPagerAdapter extends PagerAdapter {

	private final Context context;
	private final AppContext appContext;
	private final List<Map<String, String>> sliders;
	private final VideoActionListener listener;

	public SliderPagerAdapter(Context context, AppContext appContext, List<Map<String, String>> sliders,
			VideoActionListener listener) {
		this.context = context;
		this.appContext = appContext;
		this.sliders = sliders;
		this.listener = listener;
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return sliders.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself, so the key object and the page view are the
		// same object.
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
		// so a changed list shows after refresh.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final Map<String, String> slider = sliders.get(position);
		ImageView page = new ImageView(context);
		page.setScaleType(ImageView.ScaleType.CENTER_CROP);
		page.setContentDescription(slider.get("title"));
		appContext.loadImage(page, slider.get("image"));
		page.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onUrlClick(slider.get("url"));
			}
		});
		// The adapter adds the page to the container itself, and destroyItem removes it.
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
