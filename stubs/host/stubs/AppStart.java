package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fensaria.childplayer.R;
import com.fensaria.childplayer.activity.SplashActivity;
import com.fensaria.childplayer.model.Article;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The start, the host's part only: it starts the stub server and opens the app as a user does,
 * SplashActivity and then the page that it opens, lets Home load its latest list from the server,
 * saves a picture of Home's screen as target/home.png and prints the titles that the list shows.
 * Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

	/** The device: external storage mounted, with room on it. */
	public static void prepareDevice() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
	}

	/** Runs the main looper, and waits for the app's background work, until done() or 20 s. */
	public static void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
		throw new AssertionError("timed out");
	}

	/** Follows the page that the app opened last. */
	public static <T extends Activity> T follow(Class<T> page) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		StubServer.start();
		prepareDevice();
		// the native graphics runtime sets itself up on the main thread, before the app's image
		// threads decode with it: set up first on one of them, it aborts the JVM
		BitmapFactory.decodeFile(new File(System.getProperty("stubs.dir"), "www/www.kidsvideo.example/uploads/slider/s1.png").getPath());
		Robolectric.buildActivity(SplashActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		Activity home = follow(com.fensaria.childplayer.activity.HomeActivity.class);
		final ListView list = (ListView) home.findViewById(R.id.list_views);
		runUntil(() -> list.getAdapter().getCount() > 2);
		long settle = System.currentTimeMillis() + 1500;
		runUntil(() -> System.currentTimeMillis() > settle);

		View screen = home.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File picture = new File("target/home.png");
		FileOutputStream out = new FileOutputStream(picture);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		System.out.println("Home's screen: " + picture.getAbsolutePath());
		ListAdapter rows = list.getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			if (rows.getItem(i) instanceof Article) {
				System.out.println(((Article) rows.getItem(i)).getTitle());
			}
		}
	}
}
