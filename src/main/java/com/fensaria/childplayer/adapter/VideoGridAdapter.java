/*
 * Binds the latest list to recycled rows. Text, thumbnail and click target are set again on every
 * call, so a reused row shows nothing of its last video. Thumbnails load through
 * AppContext.loadImage, and taps go to the VideoActionListener given at construction.
 */
package com.fensaria.childplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensaria.childplayer.R;
import com.fensaria.childplayer.activity.VideoActionListener;
import com.fensaria.childplayer.app.AppContext;
import com.fensaria.childplayer.model.Article;

import java.util.List;

/**
 * Rows of the latest list: thumbnail, title and date. A tap hands the video to the listener.
 */
public class VideoGridAdapter extends BaseAdapter {

	private final Context context;
	private final AppContext appContext;
	private final List<Article> videos;
	private final VideoActionListener listener;

	public VideoGridAdapter(Context context, AppContext appContext, List<Article> videos, VideoActionListener listener) {
		this.context = context;
		this.appContext = appContext;
		this.videos = videos;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public Object getItem(int position) {
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_videolist_layout, parent, false);
		final Article video = videos.get(position);
		((TextView) row.findViewById(R.id.video_title)).setText(video.getTitle());
		((TextView) row.findViewById(R.id.video_info)).setText(video.getPublishDate());
		ImageView thumb = (ImageView) row.findViewById(R.id.video_thumb);
		// Clearing first keeps a recycled row from showing the previous video's picture until the
		// new one arrives; the new tag set by loadImage also drops the old pending result.
		thumb.setImageDrawable(null);
		appContext.loadImage(thumb, video.getPicture());
		// A new listener on each bind replaces the recycled row's listener, so a tap reaches this
		// position's video.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onArticleClick(video);
			}
		});
		return row;
	}
}
