/*
 * Binds the cached videos to recycled rows and keeps checks by video rather than by row. The list
 * given to the constructor is used itself, so addItem and removeVideo change the caller's list and
 * then refresh the rows. The checked set is read by isChecked and emptied by clearChecked, or one
 * video at a time as videos are removed. Checkbox visibility follows HomeActivity.editMode at each
 * bind.
 */
package com.fensaria.childplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fensaria.childplayer.R;
import com.fensaria.childplayer.activity.HomeActivity;
import com.fensaria.childplayer.model.Article;
import com.fensaria.childplayer.util.FileUtils;
import com.fensaria.childplayer.util.StringUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of the cached videos: the edit checkbox (hidden until edit mode), title, size and duration.
 */
public class CacheListAdapter extends BaseAdapter {

	private final Context context;
	private final List<Article> videos;
	/** The checked videos: a check stays with its video when its row scrolls off screen. */
	private final Set<Article> checkedVideos = new HashSet<Article>();

	public CacheListAdapter(Context context, List<Article> videos) {
		this.context = context;
		this.videos = videos;
	}

	public Article getVideo(int position) {
		return videos.get(position);
	}

	public void addItem(Article video) {
		// equals decides what is a duplicate, so the same video arriving twice adds only one row.
		if (!videos.contains(video)) {
			videos.add(video);
			notifyDataSetChanged();
		}
	}

	public boolean isChecked(Article video) {
		return checkedVideos.contains(video);
	}

	public void clearChecked() {
		checkedVideos.clear();
	}

	public void removeVideo(Article video) {
		videos.remove(video);
		// Dropping the check as well keeps a deleted video from still counting as checked.
		checkedVideos.remove(video);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public Object getItem(int position) {
		return getVideo(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_cachelist_layout, parent, false);
		final Article video = videos.get(position);
		CheckBox box = (CheckBox) row.findViewById(R.id.cache_item_checkbox);
		// A recycled row still carries the listener of the video it showed before; clearing it
		// first keeps setChecked from adding or removing that other video.
		box.setOnCheckedChangeListener(null);
		box.setChecked(checkedVideos.contains(video));
		box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				if (checked) checkedVideos.add(video);
				else checkedVideos.remove(video);
			}
		});
		// The context must be a HomeActivity, or this cast throws; after editMode changes,
		// notifyDataSetChanged shows or hides the boxes. Below, viewCount is parsed as the size in
		// bytes and praiseCount as milliseconds, so 2048 and 65000 show as 2.00KB    01:05, and a
		// value that is not a number throws NumberFormatException.
		box.setVisibility(((HomeActivity) context).editMode ? View.VISIBLE : View.GONE);
		((TextView) row.findViewById(R.id.video_title)).setText(video.getTitle());
		((TextView) row.findViewById(R.id.video_info)).setText(FileUtils.formatSize(Long.parseLong(video.getViewCount()))
				+ "    " + StringUtils.formatTime(Integer.parseInt(video.getPraiseCount())));
		return row;
	}
}
