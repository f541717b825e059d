/*
 * Runs the home screen, which has four parts: a pull-to-refresh list of the latest videos with an
 * image slider as its header, a list of cached videos that can be selected and deleted, a settings
 * page, and an app update check. onInitViews wires the listeners and selects the first tab. It
 * then starts LoadVideosTask, registers the download receiver and requests version info. Server
 * JSON goes through parseLatestJson, which appends unseen articles to videoList, counts them in
 * newCount and keeps the slider array in sliderJson. updateViewByRefresh or updateViewByScroll
 * then rebuilds the slider, reports newCount and resets it. Many UI steps are deferred by sending
 * numbered messages to handler.
 */
package com.fensaria.childplayer.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fensaria.childplayer.R;
import com.fensaria.childplayer.adapter.CacheListAdapter;
import com.fensaria.childplayer.adapter.SliderPagerAdapter;
import com.fensaria.childplayer.adapter.VideoGridAdapter;
import com.fensaria.childplayer.app.StoragePaths;
import com.fensaria.childplayer.model.Article;
import com.fensaria.childplayer.service.DownloadService;
import com.fensaria.childplayer.util.DensityUtils;
import com.fensaria.childplayer.util.FileUtils;
import com.fensaria.childplayer.widget.PullToRefreshListView;
import com.ta.util.b_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity {

    TextView footerText;
    ProgressBar footerProgress;

    LoadVideosTask loadTask;
    private BroadCastReceiver receiver;
    private ProgressDialog progressDialog;
    /**
     * Number of items asked for per request; updateViewByScroll also compares newCount with it to
     * tell a full page from a short one.
     */
    private static int pageSize = 20;
    /**
     * Page number sent by loadNextPage; it is static, so every instance shares it, and
     * loadFirstPage ignores it and always asks for page 1.
     */
    static int page = 2;

    View footerView;
    private View headerView;

    LinearLayout sliderDots;
    TextView sliderTitle;
    private FrameLayout sliderContainer;
    private ViewPager sliderPager;

    PullToRefreshListView latestListView;
    private VideoGridAdapter latestAdapter;
    CacheListAdapter cacheAdapter;
    private SliderPagerAdapter sliderAdapter;

    String apkUrl;
    String updateInfo;
    int newVersionCode;
    int currentVersionCode;

    /**
     * Slider entries, each a HashMap with title, url and image keys; parseSliders rebuilds the
     * list in place, and sliderAdapter reads the same list.
     */
    ArrayList sliderList = new ArrayList();
    /**
     * Slider array from the latest response as a JSON string; while it is empty, parseSliders
     * falls back to the copy stored under SliderListStr.
     */
    private String sliderJson = "";
    /**
     * Articles that addLatest added since the last view update; both update methods read this
     * count and then set it back to 0.
     */
    int newCount = 0;
    /**
     * Number of checked cache items; showDeleteDialog opens only while this is above 0.
     */
    int selectedCount = 0;

    boolean videosLoaded = false;
    boolean dialogShowing = false;
    public boolean editMode = false;

    /**
     * Becomes true once an update has shown new videos; until then onNetworkChanged reloads the
     * first page on every connectivity change.
     */
    boolean latestLoaded = false;
    boolean firstLoad = true;
    int currentTab = 0;

    HomeHandler handler = new HomeHandler(this);

    @com.ta.a.c(a = R.id.home_tabs)
    private RadioGroup tabGroup;

    @com.ta.a.c(a = R.id.home_flipper)
    ViewFlipper viewFlipper;

    @com.ta.a.c(a = R.id.setting_nowifi_check)
    private CheckBox noWifiCheck;

    @com.ta.a.a
    private com.ta.util.e.a httpClient;

    @com.ta.a.c(a = R.id.home_refresh)
    ImageButton refreshButton;

    @com.ta.a.c(a = R.id.home_latest_empty)
    View emptyView;

    @com.ta.a.c(a = R.id.home_latest_loading)
    View loadingView;

    @com.ta.a.c(a = R.id.home_slider_img)
    private ImageView sliderImage;

    @com.ta.a.c(a = R.id.home_slider_title)
    TextView titleText;

    @com.ta.a.c(a = R.id.home_latest_footer)
    View cacheEmptyView;

    @com.ta.a.c(a = R.id.home_latest_header)
    View cacheLoadingView;

    @com.ta.a.c(a = R.id.home_cache_list)
    ListView cacheListView;

    @com.ta.a.c(a = R.id.cache_counter)
    TextView cacheCountText;

    @com.ta.a.c(a = R.id.cache_delete_button)
    Button deleteButton;

    @com.ta.a.c(a = R.id.cache_select_all_button)
    Button selectAllButton;

    @com.ta.a.c(a = R.id.home_cache_share)
    LinearLayout menuShare;

    @com.ta.a.c(a = R.id.home_cache_update)
    private LinearLayout menuUpdate;

    @com.ta.a.c(a = R.id.home_cache_about)
    private LinearLayout menuAbout;

    @com.ta.a.c(a = R.id.cache_selected_counter)
    TextView selectedCountText;

    /**
     * The dialog cannot be cancelled, so the user must choose; the positive button goes to
     * ReloadDialogListener.
     */
    final void showExitDialog() {
        new AlertDialog.Builder(this).setCancelable(false).setTitle(getString(R.string.reload_tips))
                .setMessage(getString(R.string.exit_confirm_message))
                .setPositiveButton(getString(R.string.confirm), new ReloadDialogListener(this))
                .setNegativeButton(getString(R.string.cancel), new DismissDialogListener(this)).show();
    }

    /**
     * updateInfo is added after the fixed prompt only when it is non-empty, so the dialog never
     * shows the text null.
     */
    final void showUpdateDialog() {
        new AlertDialog.Builder(this).setCancelable(false)
                .setTitle("温馨提示！")
                .setMessage("发现新版本，是否需要升级?\n" + (FileUtils.isNullOrEmpty(updateInfo) ? "" : updateInfo))
                .setPositiveButton("马上升级", new ApkDownloadDialogListener(this))
                .setNegativeButton("以后再说", new ReloadDismissDialogListener(this)).create().show();
    }

    private void initCheckListener() {
        tabGroup.setOnCheckedChangeListener(new HomeTabCheckedListener(this));
    }

    private void bindClickListeners() {
        sliderImage.setOnClickListener(new HomeStartClickListener(this));
        refreshButton.setOnClickListener(new DownloadClickListener(this));
    }

    /**
     * The null check covers calls made before showProgress has ever created the dialog.
     */
    final void dismissProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * cacheAdapter wraps cacheList, and BroadCastReceiver adds items through it, so this must run
     * before registerDownloadReceiver in onInitViews.
     */
    private void initCacheList() {
        cacheAdapter = new CacheListAdapter(this, cacheList);
        cacheListView.setAdapter(cacheAdapter);
        cacheListView.setOnItemClickListener(new VideoItemClickListener(this));

        deleteButton.setOnClickListener(new EnterEditModeListener(this));
        selectAllButton.setOnClickListener(new ExitEditModeListener(this));

        menuUpdate.setOnClickListener(new SelectAllListener(this));
        menuAbout.setOnClickListener(new RefreshClickListener(this));
    }

    /**
     * Does nothing while selectedCount is 0, so the confirmation only appears when there is
     * something to delete.
     */
    final void showDeleteDialog() {
        if (selectedCount > 0) {
            new AlertDialog.Builder(this).setTitle("确定删除选定文件吗？").setPositiveButton("确定", new DeleteSelectedListener(this))
                    .setNegativeButton("取消", new CloseDialogListener(this)).create().show();
        }
    }

    private void initSettings() {
        // The option defaults to true when no value has been stored yet.
        boolean noWifiEnabled = sessionManager.getBoolean("NoWifiNoDwon", true);
        noWifiCheck.setChecked(noWifiEnabled);
        noWifiCheck.setOnCheckedChangeListener(new NoWifiCheckedListener(this));

        LinearLayout apps = (LinearLayout) findViewById(R.id.setting_item_apps);
        LinearLayout about = (LinearLayout) findViewById(R.id.setting_item_about);
        LinearLayout refresh = (LinearLayout) findViewById(R.id.setting_item_refresh);
        LinearLayout update = (LinearLayout) findViewById(R.id.setting_item_update);
        LinearLayout help = (LinearLayout) findViewById(R.id.setting_item_help);
        LinearLayout feedback = (LinearLayout) findViewById(R.id.setting_item_feedback);
        LinearLayout share = (LinearLayout) findViewById(R.id.setting_item_share);

        apps.setOnClickListener(new HomeAppsClickListener(this));
        about.setOnClickListener(new HomeAboutClickListener(this));
        update.setOnClickListener(new HomeCheckClickListener(this));
        help.setOnClickListener(new HomeHelpClickListener(this));
        feedback.setOnClickListener(new HomeFeedbackClickListener(this));
        refresh.setOnClickListener(new HomeRefreshClickListener(this));
        share.setOnClickListener(new HomeActionClickListener(this));
    }


    /**
     * latestAdapter wraps videoList itself, so the articles that addLatest appends appear once
     * notifyDataSetChanged is called.
     */
    private void initLatestList() {
        latestAdapter = new VideoGridAdapter(this, getAppContext(), videoList, new HomeItemListener(this));
        latestListView.setAdapter(latestAdapter);
        latestListView.setOnScrollListener(new HomeScrollListener(this));
        latestListView.setOnRefreshListener(new HomeCallbackListener(this));
    }

    private void initSlider() {
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = sliderContainer.getLayoutParams();
        // The slider height is the dpToPx result multiplied by 300 and integer-divided by 728. For
        // example, 1440 gives 432000 / 728 = 593, and pxToDp then converts that value back.
        layoutParams.height = DensityUtils.pxToDp(this, DensityUtils.dpToPx(this, screenWidth) * 300 / 728);
        sliderContainer.setLayoutParams(layoutParams);

        sliderAdapter = new SliderPagerAdapter(this, getAppContext(), sliderList, new HomeLinkHandler(this));
        sliderPager.setAdapter(sliderAdapter);
        sliderPager.setOnPageChangeListener(new SliderPageListener(this));
    }

    /**
     * When offline, this sends only message 2, unlike loadFirstPage, which sends message 10 and
     * shows a toast.
     */
    final void refreshLatest() {
        if (!isNetworkConnected()) {
            handler.sendEmptyMessage(2);
            return;
        }
        loadFirstPage();
    }

    /**
     * Requests the page held in page with the current pageSize; the response goes to
     * OlderDataCallback. When offline it sends message 10 and shows the network error instead.
     */
    final void loadNextPage() {
        if (!isNetworkConnected()) {
            handler.sendEmptyMessage(10);
            showMessage(getString(R.string.network_error2));
        } else {
            String requestUrl = "http://www.kidsvideo.example/api/android_get_video_list.php?v=432&tid=" + getString(R.string.tid) + "&page=" + page + "&pagesize=" + pageSize;
            b_2.c(this, "requestUrl=" + requestUrl);
            httpClient.a(requestUrl, new OlderDataCallback(this));
        }
    }

    /**
     * Runs after a page has been appended. It always re-enables the refresh button, but rebuilds
     * the slider, sends message 12 and updates the footer only when videoList has entries.
     */
    final void updateViewByScroll() {
        b_2.b("==updateHomeViewByScroll mLatestDataList.size==", String.valueOf(videoList.size()));
        refreshButton.setClickable(true);
        refreshButton.setEnabled(true);

        if (!videoList.isEmpty()) {
            b_2.b("==mSliderList.size==", String.valueOf(sliderList.size()));
            // parseSliders must succeed and produce entries before the first title and dot are
            // set, because index 0 must exist.
            if (parseSliders() && !sliderList.isEmpty()) {
                sliderAdapter.refresh();
                sliderTitle.setText(((HashMap) sliderList.get(0)).get("title").toString());
                sliderDots.getChildAt(0).setBackgroundResource(R.drawable.dot_focused);
            }
            handler.sendEmptyMessage(12);

            if (newCount > 0) {
                latestAdapter.notifyDataSetChanged();
                latestLoaded = true;
            }
            // The footer shows load_failed when newCount is 0, pulldown_footer_text when exactly
            // pageSize (20) items arrived, and load_complete for a short page such as 7.
            footerText.setText(newCount > 0 ? newCount == pageSize ? R.string.pulldown_footer_text : R.string.load_complete : R.string.load_failed);
            footerProgress.setVisibility(View.INVISIBLE);
            newCount = 0;
        }
    }

    /**
     * Runs after the first page is reloaded. It stamps the refresh time, reports how many videos
     * are new (or why there are none) and scrolls the list back to the top.
     */
    final void updateViewByRefresh() {
        b_2.b("==updateHomeViewByRefresh mLatestDataList.size==", String.valueOf(videoList.size()));
        refreshButton.setClickable(true);
        refreshButton.setEnabled(true);
        latestListView.setLastUpdateTime(getString(R.string.last_refresh_tip) + new Date().toLocaleString());

        if (!videoList.isEmpty()) {
            b_2.b("==mSliderList.size==", String.valueOf(sliderList.size()));
            if (parseSliders() && !sliderList.isEmpty()) {
                sliderAdapter.refresh();
                sliderTitle.setText(((HashMap) sliderList.get(0)).get("title").toString());
                sliderDots.getChildAt(0).setBackgroundResource(R.drawable.dot_focused);
            }
            if (newCount > 0) {
                showMessageDialog(getString(R.string.new_videos_tip, newCount), true);
                latestAdapter.notifyDataSetChanged();
                newCount = 0;
                latestLoaded = true;
            } else {
                if (!isNetworkConnected()) showMessage(getString(R.string.network_error2));
                else showMessage(getString(R.string.no_update));
            }
            latestListView.setSelection(0);
            handler.sendEmptyMessage(12);
        } else {
            // With an empty list, message 2 is sent only when offline or when the empty view is
            // already showing.
            if (!isNetworkConnected() || emptyView.isShown()) handler.sendEmptyMessage(2);
        }
    }

    /**
     * Always requests page 1; the response goes to HomeDataCallback, not to the callback that
     * loadNextPage uses.
     */
    final void loadFirstPage() {
        if (!isNetworkConnected()) {
            handler.sendEmptyMessage(10);
            showMessage(getString(R.string.network_error2));
            return;
        }
        String requestUrl = "http://www.kidsvideo.example/api/android_get_video_list.php?v=432&tid=" + getString(R.string.tid) + "&page=1&pagesize=" + pageSize;
        b_2.c(this, "requestUrl=" + requestUrl);
        httpClient.a(requestUrl, new HomeDataCallback(this));
    }

    /**
     * When sliderJson is empty, this reads the stored SliderListStr, then writes the value back so
     * the latest response is kept. It returns true whenever there was JSON, even if parsing failed
     * partway; entries parsed before the error remain. With no JSON at all, it hides the slider
     * and returns false.
     */
    private boolean parseSliders() {
        boolean parsed = false;
        if (FileUtils.isNullOrEmpty(sliderJson)) sliderJson = sessionManager.getString("SliderListStr", "");
        sessionManager.putString("SliderListStr", sliderJson);
        if (!FileUtils.isNullOrEmpty(sliderJson)) {
            try {
                JSONArray array = new JSONArray(sliderJson);
                // Both are cleared so that the list and the dots are rebuilt together and dot i
                // always matches entry i.
                sliderList.clear();
                sliderDots.removeAllViews();
                for (int i = 0; i < array.length(); i++) {
                    HashMap map = new HashMap();
                    map.put("title", array.getJSONObject(i).getString("title"));
                    map.put("url", array.getJSONObject(i).getString("url"));
                    map.put("image", array.getJSONObject(i).getString("image"));
                    LinearLayout dot = new LinearLayout(this);
                    // Each entry gets one 5dp square dot with 2dp side margins; the callers then
                    // mark dot 0 as focused.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 5.0F), DensityUtils.dpToPx(this, 5.0F));
                    params.setMargins(DensityUtils.dpToPx(this, 2.0F), 0, DensityUtils.dpToPx(this, 2.0F), 0);
                    dot.setBackgroundResource(R.drawable.dot_normal);
                    dot.setLayoutParams(params);
                    sliderDots.addView(dot);
                    sliderList.add(map);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            parsed = true;
        } else sliderContainer.setVisibility(View.GONE);
        return parsed;
    }

    /**
     * The filter and the permission argument limit this receiver to broadcasts with this action
     * from senders that hold that permission.
     */
    private void registerDownloadReceiver() {
        receiver = new BroadCastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fensaria.childplayer");
        registerReceiver(receiver, filter, "com.fensaria.childplayer.permission.RESULTS", null);
    }

    final void checkVersion() {
        httpClient.a("https://www.kidsvideo.example/uploads/android/childplayer/version_info.txt", new VersionCheckCallback(this));
    }

    final void shareApp() {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.SUBJECT", getTitle());
        shareIntent.putExtra("android.intent.extra.TEXT", getString(R.string.home_shareto) + getString(R.string.app_name) + getString(R.string.download_tip));
        startActivity(Intent.createChooser(shareIntent, getString(R.string.notice)));
    }

    /**
     * Only logs the request parameters and the response; when the response has no Bundle, an empty
     * one is used so that toString is never called on null.
     */
    @Override
    public void onResponse(com.ta.d.b.c response) {
        super.onResponse(response);
        Bundle paramsBundle = response.b() == null ? new Bundle() : (Bundle) response.b();
        b_2.c(this, "mBundle:" + paramsBundle.toString() + "-response:" + response.toString());
        b_2.b("==mBundle=", paramsBundle.toString());
    }

    @Override
    public void onNetworkChanged(com.ta.util.netstate.c type) {
        super.onNetworkChanged(type);
        // Reload the first page on connectivity change until the latest list has been loaded
        if (!latestLoaded) {
            handler.sendEmptyMessage(1);
            loadFirstPage();
        }
    }

    @Override
    protected void onInitViews() {
        // The header and footer are inflated and added before initLatestList calls setAdapter,
        // which older ListView versions require for header views.
        super.onInitViews();

        footerView = getLayoutInflater().inflate(R.layout.pulldown_footer, null);
        headerView = getLayoutInflater().inflate(R.layout.slider_header, null);
        footerText = (TextView) footerView.findViewById(R.id.pulldown_footer_text);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pulldown_footer_loading);
        sliderContainer = (FrameLayout) headerView.findViewById(R.id.slider_container);
        sliderPager = (ViewPager) headerView.findViewById(R.id.slider_pager);
        sliderDots = (LinearLayout) headerView.findViewById(R.id.slider_dots);
        sliderTitle = (TextView) headerView.findViewById(R.id.slider_title);
        latestListView = (PullToRefreshListView) findViewById(R.id.list_views);
        latestListView.addFooterView(footerView);
        latestListView.addHeaderView(headerView);

        initCheckListener();
        bindClickListeners();
        initCacheList();
        initSettings();
        initLatestList();
        initSlider();

        ((RadioButton) tabGroup.getChildAt(0)).setChecked(true);

        // The task is kept in a field so that onDestroy can cancel it.
        loadTask = new LoadVideosTask(this);
        loadTask.execute();

        // Registered after initCacheList so that updateCacheList broadcasts always find
        // cacheAdapter set.
        registerDownloadReceiver();
        checkVersion();
    }

    @Override
    protected void setupContentView(Bundle savedInstanceState) {
        super.setupContentView(savedInstanceState);
        setContentView(R.layout.home_activity);
    }

    /**
     * Each level has its own catch, so a bad article skips only itself, and a missing or broken
     * list still lets the slider be read. A null string does nothing, and sliderJson changes only
     * when the response has a slider key.
     */
    public void parseLatestJson(String responseStr) {
        if (responseStr != null) {
            try {
                JSONObject jsonObject = new JSONObject(responseStr);
                if (!jsonObject.isNull("list")) {
                    try {
                        JSONArray jSONArrayList = jsonObject.getJSONArray("list");
                        b_2.b("==jsonStr2List - jSONArrayList==", jSONArrayList.toString());
                        for (int i = 0; i < jSONArrayList.length(); i++) {
                            try {
                                addLatest(new Article(jSONArrayList.getJSONObject(i)));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (!jsonObject.isNull("slider")) {
                    try {
                        sliderJson = jsonObject.getJSONArray("slider").toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void startPlayer(Article article) {
        // Offline playback is allowed only for articles whose flag is y, the flag that deleteVideo
        // resets to n when it removes the local file.
        if (!isNetworkConnected() && !article.getFavoriteFlag().equals("y")) {
            showMessage("网络连接异常...");
            return;
        }
        Intent intent = new Intent(this, BaiduT5PlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("video", article);
        intent.putExtras(bundle);
        startActivity(intent);
        // The zoom animation replaces the default activity transition and must follow
        // startActivity.
        overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    }

    /**
     * Needs mounted external storage. The file is saved in StoragePaths.otherDir under the name
     * that getFileName takes from the URL, and the result comes back as a download broadcast to
     * BroadCastReceiver.
     */
    void downloadFile(String url) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Intent intent = new Intent();
            intent.putExtra("URL", url);
            intent.putExtra("Path", StoragePaths.otherDir + "/" + FileUtils.getFileName(url));
            intent.setClass(this, DownloadService.class);
            startService(intent);
            showMessageDialog("开始下载...", false);
        } else {
            showMessageDialog("请检测SD卡!", false);
        }
    }

    /**
     * The file path is read from the author field. The file is removed only if it exists and is
     * readable, but the flag is always set to n and stored.
     */
    void deleteVideo(Article video) {
        File file = new File(video.author);
        if (file.canRead() && file.exists()) {
            file.delete();
        }
        video.setFavoriteFlag("n");
        appData.updateVideo(video);
    }

    /**
     * Articles are matched by id with a linear scan, so an article already in videoList is skipped
     * and not counted. A new one is counted in newCount, appended and inserted into appData.
     */
    private void addLatest(Article video) {
        if (video != null) {
            boolean found = false;
            Iterator iterator = videoList.iterator();
            while (iterator.hasNext()) {
                Article listed = (Article) iterator.next();
                if (video.getId().equals(listed.getId())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                newCount++;
                videoList.add(video);
                appData.insertVideo(video);
            }
        }
    }

    /**
     * An empty message does nothing. Otherwise one dialog instance is reused: any open dialog is
     * dismissed first, then it is shown again, non-cancelable, with the new text.
     */
    void showProgress(String message) {
        if (!FileUtils.isNullOrEmpty(message)) {
            dismissProgress();
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Dismisses any progress dialog first so that the two dialogs are never shown together.
     */
    void showErrorDialog(String message, String title) {
        dismissProgress();
        new AlertDialog.Builder(this).setCancelable(false).setTitle(title).setMessage(message)
                .setPositiveButton(getString(R.string.confirm), new CancelDialogListener(this)).show();
    }

    /**
     * Toggles only the rows currently attached to cacheListView. Unchecking first clears the
     * adapter's checked state, and selectedCount becomes the number of attached rows, or 0.
     */
    void selectAll(boolean checked) {
        if (!checked) cacheAdapter.clearChecked();
        for (int i = 0; i < cacheListView.getChildCount(); i++) {
            ((CheckBox) cacheListView.getChildAt(i).findViewById(R.id.cache_item_checkbox)).setChecked(checked);
        }
        selectedCount = checked ? cacheListView.getChildCount() : 0;
        selectedCountText.setText("(" + selectedCount + ")");
        // Message 5 is sent when the cache list has no items at all.
        if (cacheAdapter.getCount() == 0) {
            handler.sendEmptyMessage(5);
        }
    }

    void playVideo(Article article) {
        startPlayer(article);
    }

    final void openWebPage(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        openPage(R.string.activity_web_view, bundle);
    }

    /**
     * Like selectAll, this reaches only the attached rows; rows created later depend on the
     * adapter.
     */
    void showCheckBoxes(boolean show) {
        int childCount = cacheListView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ((CheckBox) cacheListView.getChildAt(i).findViewById(R.id.cache_item_checkbox)).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns null when the package is not installed; BroadCastReceiver treats null as version 0.
     */
    private PackageInfo getPackageInfo(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showExitDialog();
                break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered and the task cancelled before super.onDestroy so neither
        // calls back into a destroyed activity.
        if (receiver != null) unregisterReceiver(receiver);
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The statistics call here is paired with the one in onResume.
        com.baidu.mobstat.d.b(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.baidu.mobstat.d.a(this);
    }

    // Handles download results (installs a newer downloaded apk) and cache list updates
    public static class BroadCastReceiver extends BroadcastReceiver {
        /**
         * Reference to the owning activity, used to show messages, start the installer and reach
         * cacheAdapter and handler.
         */
        final HomeActivity activity;

        public BroadCastReceiver(HomeActivity activity) {
            super();
            this.activity = activity;
        }

        /**
         * A successful download of an existing .apk is compared by versionCode with the installed
         * package and installed only if strictly newer. For example, archive 12 against installed
         * 12 shows the already-installed message, and a package that is not installed counts as 0.
         * An archive that cannot be read is deleted.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String action = bundle.getString("Action");
            String status = bundle.getString("Status");

            if (action.equals("download")) {
                if (status.equals("success")) {
                    String path = bundle.getString("Path");
                    File file = new File(path);
                    if (file.exists() && path.toLowerCase(Locale.getDefault()).endsWith(".apk")) {
                        PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                        if (packageArchiveInfo != null) {
                            // getPackageInfo is called twice: once for the null check and once to
                            // read versionCode.
                            int installedVersionCode = activity.getPackageInfo(context, packageArchiveInfo.packageName) != null ? activity.getPackageInfo(context, packageArchiveInfo.packageName).versionCode : 0;
                            if (packageArchiveInfo.versionCode > installedVersionCode) {
                                Intent installIntent = new Intent("android.intent.action.VIEW");
                                installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                activity.startActivity(installIntent);
                            } else activity.showMessageDialog("您已安装了此应用...", false);
                        } else {
                            file.delete();
                            activity.showMessageDialog("下载失败...", false);
                        }
                    } else activity.showMessageDialog("下载失败...", false);
                } else activity.showMessageDialog("下载失败...", false);
            } else if (action.equals("updateCacheList")) {
                // An updateCacheList broadcast carries the serialized article; message 6 follows
                // the add so the cache views refresh.
                Article video = (Article) bundle.getSerializable("video");
                if (video != null) {
                    activity.cacheAdapter.addItem(video);
                    activity.handler.sendEmptyMessage(6);
                }
            }
        }
    }

}
