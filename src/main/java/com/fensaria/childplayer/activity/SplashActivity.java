/*
 * Launch screen: before the activity is created, it registers the page classes and the push
 * notifier with the app context. It then moves straight on to the home page. The BootCounter value
 * in sessionManager counts launches, and a launcher shortcut is requested only when the count is
 * still 0.
 */
package com.fensaria.childplayer.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.fensaria.childplayer.R;

public class SplashActivity extends BaseActivity {

    @com.ta.a.a
    private ProgressDialog progressDialog;

    private int bootCount;

    /**
     * Dismisses the progress dialog first if it exists, then opens the page registered in
     * registerActivities.
     */
    private void goHome() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        openPage(R.string.activity_home);
    }

    private void createShortcut() {
        // The broadcast is sent only when the launcher query finds no entry titled with the app
        // name; duplicate=false also asks the launcher not to add a second one.
        if (!hasShortcut()) {
            Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", getString(R.string.app_name));
            shortcutIntent.putExtra("duplicate", false);
            shortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.ic_launcher));
            shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", new Intent(getApplicationContext(), SplashActivity.class));
            sendBroadcast(shortcutIntent);
        }
    }

    @Override
    protected void onPreCreate(Bundle savedInstanceState) {
        super.onPreCreate(savedInstanceState);
        initPushConfig();
        registerActivities();
    }

    public void registerActivities() {
        getAppContext().registerPage(R.string.activity_home, HomeActivity.class);
        getAppContext().registerPage(R.string.activity_player, VideoPlayerActivity.class);
        getAppContext().registerPage(R.string.activity_web_view, BaseWebViewActivity.class);
    }


    public void initPushConfig() {
        com.ta.util.b.o optionConfig = new com.ta.util.b.o(this, "com.fensaria.childplayer");
        optionConfig.h = true;
        com.ta.util.b.m notifier = new com.ta.util.b.m(optionConfig);
        getAppContext().setPushNotifier(notifier);
    }
    public boolean hasShortcut() {
        // Picks the launcher provider URI by SDK level. A null cursor counts as no shortcut, and
        // the cursor is always closed.
        Uri uri = Uri.parse(Build.VERSION.SDK_INT < 8 ? "content://com.android.launcher.settings/favorites?notify=true" : "content://com.android.launcher2.settings/favorites?notify=true");
        Cursor cursor = getContentResolver().query(uri, null, "title=?", new String[]{getString(R.string.app_name)}, null);
        boolean found = (cursor != null) && (cursor.getCount() > 0);
        if (cursor != null) cursor.close();
        return found;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored count of 0 means first launch. Either way goHome runs, and the count is
        // incremented and saved; for example, the first launch saves 1.
        bootCount = sessionManager.getInt("BootCounter", 0);
        Log.d("mBootCounter:", "" + bootCount);
        if (bootCount == 0) {
            createShortcut();
            goHome();
        } else {
            goHome();
        }
        bootCount++;
        sessionManager.putInt("BootCounter", bootCount);
    }

}
