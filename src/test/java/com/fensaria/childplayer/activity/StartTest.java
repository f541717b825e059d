/*
 * Checks that Home, opened as from the launcher, lists the list API's first page of videos. Also
 * checks that each SplashActivity launch goes on to Home, while the launcher gets one shortcut
 * request across two boots.
 */
package com.fensaria.childplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fensaria.childplayer.model.Article;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppHost {

	@Test
	public void launcherOpensHomeListingTheServersFirstPage() throws Exception {
		HomeActivity home = openHome();
		assertEquals(20, home.videoList.size());
		// row 0 is the header with the slider
		assertEquals("两只老虎", ((Article) home.latestListView.getAdapter().getItem(1)).getTitle());
		// The header takes row 0, so the 20 videos sit at positions 1 to 20 and position 20 is the
		// last video of the page.
		assertEquals("虫儿飞", ((Article) home.latestListView.getAdapter().getItem(20)).getTitle());
	}

	@Test
	public void firstBootAsksForAShortcutOnceAndEveryBootOpensHome() {
		Robolectric.buildActivity(SplashActivity.class).setup();
		idle();
		assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals(1, shortcutRequests().size());
		assertEquals("儿童播放器", shortcutRequests().get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));

		// The second launch runs in the same test, so BootCounter reaches 2. shortcutRequests
		// still finds one intent, because it reads every broadcast sent since the test began.
		SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
		idle();
		assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals(1, shortcutRequests().size());
		assertEquals(2, second.sessionManager.getInt("BootCounter", 0));
	}

	private static List<Intent> shortcutRequests() {
		List<Intent> found = new ArrayList<Intent>();
		for (Intent intent : shadowOf(app()).getBroadcastIntents()) {
			if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())) {
				found.add(intent);
			}
		}
		// A second install request anywhere in a test fails here, which is what makes the
		// first-boot shortcut a once-only check.
		assertTrue(found.size() <= 1);
		return found;
	}
}
