package com.fensaria.childplayer.activity;

import com.fensaria.childplayer.model.Article;

/**
 * Callback for an action on either a video or a plain URL.
 */
public interface VideoActionListener {

	void onVideoAction(Article video);

	void onUrlAction(String url);
}
