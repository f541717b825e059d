/*
 * Callback for a tapped Article or a tapped link address; the implementer decides what each tap
 * does.
 */
package com.fensaria.childplayer.activity;

import com.fensaria.childplayer.model.Article;

public interface VideoActionListener {

	void onArticleClick(Article video);

	void onUrlClick(String url);
}
