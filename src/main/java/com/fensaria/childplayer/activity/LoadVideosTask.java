/*
 * Loads the stored videos into the home cache list off the UI thread. onPreExecute shows the cache
 * loading view and sets videosLoaded. doInBackground appends appData's videos to cacheList.
 * onPostExecute refreshes the adapter and posts message 6 for a filled list or 5 for an empty one.
 */
package com.fensaria.childplayer.activity;

import android.os.AsyncTask;
import android.view.View;

import com.fensaria.childplayer.model.Article;

import java.util.ArrayList;

class LoadVideosTask extends AsyncTask<Void, Integer, ArrayList<Article>> {
	final HomeActivity activity;

	LoadVideosTask(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	protected ArrayList<Article> loadVideos(Void... voids) {
		ArrayList<Article> videos = activity.appData.getLoadedVideos();
		// Appends rather than replaces, so the entries land on top of whatever cacheList already
		// holds.
		activity.cacheList.addAll(videos);

		return activity.cacheList;
	}

	protected void showResult(ArrayList<Article> result) {
		super.onPostExecute(result);
		activity.cacheAdapter.notifyDataSetChanged();
		if (result.size() > 0) {
			activity.handler.sendEmptyMessage(6);
		} else {
			activity.handler.sendEmptyMessage(5);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.cacheLoadingView.setVisibility(View.VISIBLE);
		activity.cacheEmptyView.setVisibility(View.GONE);
		activity.videosLoaded = true;
	}

	@Override
	protected ArrayList<Article> doInBackground(Void... params) {
		return loadVideos(params);
	}

	@Override
	protected void onPostExecute(ArrayList<Article> result) {
		showResult(result);
	}

}
