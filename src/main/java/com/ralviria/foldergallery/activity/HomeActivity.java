/*
 * Home screen that sends the user to photo selection or saved videos once storage or media
 * permissions are granted, and offers store, feedback, share and info actions. It shows one banner
 * in its own layout and another inside the exit dialog, and it may show an app-open ad when it is
 * started again. Two static flags are shared by every instance: sFinishOnResume makes any instance
 * that resumes after exitApp finish itself, and sAdShown gates both the app-open ad in onStart and
 * the ad cleanup in onDestroy. onCreate closes the screen at once when MyApplication.currentScreen
 * is 5 or 7. exitApp clears the shared lists in MyApplication and restores the slideshow defaults.
 */
package com.ralviria.foldergallery.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.ralviria.foldergallery.MyApplication;
import com.video.videos.photo.slideshow.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ActivityUtils;
import unnamed.AdCallback;
import unnamed.AdCallbackRegistry;
import unnamed.AdLoader;
import unnamed.AdsManager;
import unnamed.AppOpenAdController;
import unnamed.AppOpenCallback;
import unnamed.AppOpenManager;
import unnamed.BaseActivity;
import unnamed.DialogCancelListener;
import unnamed.DialogConfirmListener;
import unnamed.ExitBannerListener;
import unnamed.HomeBannerListener;
import unnamed.PermissionRequester;
import unnamed.PermissionUtils;
import unnamed.StartPermissionResult;
import unnamed.TransitionStyle;
import unnamed.VideosPermissionResult;

public class HomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate and used by onClick to request permissions, with the result handed to
     * StartPermissionResult or VideosPermissionResult.
     */
    public PermissionRequester permissionHelper;
    /**
     * Static, so one value covers all instances; onDestroy's compareAndSet turns a true value back
     * to false and skips the callback cleanup that one time.
     */
    public static final AtomicBoolean sAdShown = new AtomicBoolean(false);
    /**
     * Set by exitApp and reset by onCreate, so a newly created home screen is not closed by a flag
     * left from an earlier exit.
     */
    public static boolean sFinishOnResume = false;
    /**
     * Each banner is loaded once per instance in onCreate, then paused, resumed and destroyed
     * together with the activity.
     */
    public AdView bannerAdExit, bannerAdHome;
    public AlertDialog exitDialog;
    /**
     * Counts onStart calls for this instance only, so a recreated activity counts from zero again.
     */
    public final AtomicInteger startCount = new AtomicInteger(0);
    /**
     * Set to this in onCreate; exitApp finishes the activity through it.
     */
    public HomeActivity homeInstance;

    /**
     * A view can have only one parent, so an ad already inside another layout is detached by
     * clearing that parent before it is added here. For example, the exit banner moves from an
     * earlier dialog's layout into the new one on each back press. A null ad hides the container,
     * and any exception is swallowed so ad layout trouble does not reach the caller.
     */
    public static void attachAdView(ViewGroup container, AdView adView) {
        try {
            if (adView != null) {
                if (adView.getParent() != null) {
                    // Already in place, so the view is not removed and added again.
                    if (adView.getParent() == container) return;
                    ((ViewGroup) adView.getParent()).removeAllViews();
                }
                container.setVisibility(View.VISIBLE);
                // Cleared first so the container holds only this ad.
                container.removeAllViews();
                container.addView(adView);
            } else {
                container.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sFinishOnResume = false;
        homeInstance = this;

        ArrayList<?> slideShowItems =
                MyApplication.instance.folderList;
        Log.i("isVideoInprocess", MyApplication.currentScreen + "");
        boolean isVideoInprocess = false;
        if (slideShowItems != null || slideShowItems.size() > 0) {
            isVideoInprocess = MyApplication.currentScreen == 5 || MyApplication.currentScreen == 7;
        }
        Log.i("isVideoInprocess", "result:" + isVideoInprocess);
        // Closing here also skips inflating the layout and loading banners.
        if (isVideoInprocess) {
            finish();
            // Reset so that the next launch of this screen is not closed as well.
            MyApplication.currentScreen = 0;
            return;
        }
        setContentView(R.layout.contain_main2);

        permissionHelper = new PermissionRequester(this);

        if (bannerAdExit == null) {
            bannerAdExit = AdsManager.loadBanner(this, getString(R.string.banner_med_exit), new ExitBannerListener(this));
        }
        if (bannerAdHome == null) {
            bannerAdHome = AdsManager.loadBanner(this, getString(R.string.banner_med_home), new HomeBannerListener(this));
        }

        findViewById(R.id.ll_Start).setOnClickListener(this);
        findViewById(R.id.ll_my_videos).setOnClickListener(this);
        findViewById(R.id.ll_moreapp).setOnClickListener(this);
        findViewById(R.id.ll_feedback).setOnClickListener(this);
        findViewById(R.id.ll_share_app).setOnClickListener(this);
        findViewById(R.id.ll_info).setOnClickListener(this);

        AdsManager adsNative = new AdsManager();

        MyApplication.currentScreen = 1;

        // Only the home banner is attached now; the exit banner waits until the exit dialog's
        // layout exists.
        attachAdView((RelativeLayout) findViewById(R.id.rl_ads), bannerAdHome);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set by exitApp, so any instance that comes back to the foreground after an exit closes
        // without doing any further work.
        if (sFinishOnResume) {
            finish();
            return;
        }
        if (bannerAdExit != null) {
            bannerAdExit.resume();
        }
        if (bannerAdHome != null) {
            bannerAdHome.resume();
        }

        // Set again on every resume, so the value shows home after the user returns from another
        // screen.
        MyApplication.currentScreen = 1;
    }

    @Override
    public void onPause() {
        if (bannerAdExit != null) {
            bannerAdExit.pause();
        }
        if (bannerAdHome != null) {
            bannerAdHome.pause();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!sAdShown.get()) {
            // The app-open ad is only considered when this screen starts again, not on the first start
            int appOpenCount = startCount.incrementAndGet();
            if (appOpenCount > 1) {
                // Without a controller, nothing happens on this start.
                AppOpenAdController appOpenManager = AppOpenManager.instance.controller;
                if (appOpenManager != null) {
                    // The else branch, which fetches an ad, runs whenever another app-open ad is
                    // showing or none is available.
                    if (!AppOpenAdController.isShowingAd && appOpenManager.isAdAvailable()) {
                        AppOpenCallback callback = new AppOpenCallback(appOpenManager);
                        if (appOpenManager.manager.showCount.get() == 0) {
                            AppOpenManager appOpenManagerInstance = appOpenManager.manager;
                            boolean canShow = true;
                            // The check and the timestamp update happen under one lock on the
                            // manager, so two starts cannot both pass. With showInterval 30000 and
                            // a last show 20000 ms ago, canShow is false; at 40000 ms ago,
                            // lastShowTime becomes now and canShow stays true.
                            synchronized (appOpenManagerInstance) {
                                if (System.currentTimeMillis() - appOpenManagerInstance.lastShowTime
                                        <= appOpenManagerInstance.showInterval) {
                                    canShow = false;
                                } else {
                                    appOpenManagerInstance.lastShowTime = System.currentTimeMillis();
                                }
                            }
                            // lastShowTime is already updated at this point, so the interval
                            // restarts even when these further checks stop the ad.
                            if (canShow && !AdLoader.shouldSkip(appOpenManager.adConfig)
                                    && !appOpenManager.isLoading.get()) {
                                // The callback is set before show so it receives the events of
                                // this showing.
                                appOpenManager.appOpenAd.setCallback(callback);
                                appOpenManager.appOpenAd.show(this);
                            }
                        }
                    } else {
                        appOpenManager.fetchAd();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A new dialog is built on every back press, and attachAdView moves the exit banner into
        // its fresh layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_title_exit);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.exit_dialog, null);
        RelativeLayout adsContainer = dialogLayout.findViewById(R.id.ll_ads_container_exit);
        attachAdView(adsContainer, bannerAdExit);
        builder.setView(dialogLayout);
        builder.setPositiveButton(R.string.confirm, new DialogConfirmListener(this, 1));
        builder.setNegativeButton(android.R.string.no, new DialogCancelListener(this, 1));
        // Kept in a field so exitApp can dismiss it.
        exitDialog = builder.create();
        exitDialog.show();
    }

    public void exitApp() {
        // Calls the default back handling directly; calling this class's onBackPressed would only
        // open the exit dialog again.
        super.onBackPressed();
        if (exitDialog != null) {
            exitDialog.dismiss();
        }

        MyApplication app = MyApplication.instance;
        // The two lists are cleared in place, while imageList and imageMap are replaced with new
        // empty objects.
        app.mediaItems.clear();
        app.folderList.clear();
        System.gc();
        app.imageList = new ArrayList<>();
        app.imageMap = new HashMap<>();
        // Restores the slideshow defaults: no selection, a duration of 2.0, the Shine transition
        // and useDefaults on.
        MyApplication.instance.selectedIndex = -1;
        MyApplication.instance.setDuration(2.0F);
        MyApplication.instance.transitionStyle = TransitionStyle.Shine;
        MyApplication.instance.useDefaults = true;
        homeInstance.finish();
        // Set last, so instances that resume after this point finish themselves.
        sFinishOnResume = true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_Start:
                if (PermissionUtils.hasPermissions(this, 0)) {
                    MyApplication.isFromPhotoSelect = false;
                    MyApplication.instance.setMusicData(null);
                    startActivity(new Intent(HomeActivity.this, SelectionImageActivity.class));
                    ActivityUtils.applyOpenTransition(HomeActivity.this);
                } else {
                    // The request depends on the API level. From 33 it asks for the audio and
                    // image media permissions, from 30 to 32 it asks for read storage only, and
                    // below 30 it asks for read and write storage. For example, API 31 asks only
                    // for READ_EXTERNAL_STORAGE.
                    int sdk = Build.VERSION.SDK_INT;
                    String[] permissions = sdk >= 33
                            ? new String[]{"android.permission.READ_MEDIA_AUDIO",
                            "android.permission.READ_MEDIA_IMAGES"}
                            : sdk >= 30 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE"}
                            : new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"};
                    // The permission result goes to StartPermissionResult together with this
                    // activity.
                    permissionHelper.request(permissions).subscribe(new StartPermissionResult(this));
                }
                break;
            case R.id.ll_my_videos:
                if (PermissionUtils.hasPermissions(this, 2)) {
                    startActivity(new Intent(HomeActivity.this, StudioActivity.class));
                    ActivityUtils.applyOpenTransition(HomeActivity.this);
                } else {
                    int sdk = Build.VERSION.SDK_INT;
                    // Same split as above, except that API 33 and up asks only for video media
                    // access.
                    String[] permissions = sdk >= 33 ? new String[]{"android.permission.READ_MEDIA_VIDEO"}
                            : sdk >= 30 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE"}
                            : new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"};
                    permissionHelper.request(permissions).subscribe(new VideosPermissionResult(this));
                }
                break;
            case R.id.ll_moreapp:
                String packageName = getPackageName();
                // The market scheme is tried first; if no app handles it, the
                // ActivityNotFoundException falls back to the web page for the same package.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;
            case R.id.ll_feedback:
                // SENDTO with a mailto URI limits the chooser to email apps, and the subject is
                // URI-encoded.
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:" + Uri.encode("feedback@mail.example")
                        + "?subject=" + Uri.encode(getString(R.string.music_video_maker_feedback))));
                startActivity(Intent.createChooser(emailIntent, getString(R.string.text_hint_feedback)));
                break;
            case R.id.ll_share_app:
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", "Get free  "
                        + getString(R.string.app_name) + " at here : https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share App"));
                break;
            case R.id.ll_info:
                AlertDialog.Builder builderInfo = new AlertDialog.Builder(this);
                builderInfo.setTitle(R.string.app_detail);
                String version = getString(R.string.version) + ": " + "19.0";
                builderInfo.setMessage(version);
                // The OK button has no listener, so it only dismisses the dialog.
                builderInfo.setPositiveButton(android.R.string.ok, null).show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // If sAdShown was true, it is reset to false and the shared cleanup is skipped. Otherwise
        // every registered ad callback is released, the list is cleared and the app-open loader is
        // detached.
        if (!sAdShown.compareAndSet(true, false)) {
            // Double-checked creation under the class lock, so only one registry is made even
            // under concurrent calls.
            if (AdCallbackRegistry.instance == null) {
                synchronized (AdCallbackRegistry.class) {
                    if (AdCallbackRegistry.instance == null) {
                        AdCallbackRegistry.instance = new AdCallbackRegistry();
                    }
                }
            }
            AdCallbackRegistry callbackRegistry = AdCallbackRegistry.instance;
            for (AdCallback listener : (List<AdCallback>) callbackRegistry.callbacks) {
                listener.release();
            }
            ((List) callbackRegistry.callbacks).clear();
            AppOpenManager appOpenManager = AppOpenManager.instance;
            if (appOpenManager != null) {
                AdLoader appOpenAdLoader = appOpenManager.adLoader;
                if (appOpenAdLoader != null) {
                    if (appOpenAdLoader.loadedAd != null) {
                        appOpenAdLoader.loadedAd = null;
                    }
                    appOpenManager.adLoader = null;
                }
            }
        }
        // The banners are destroyed in both cases, before super.onDestroy.
        if (bannerAdExit != null) {
            bannerAdExit.destroy();
        }
        if (bannerAdHome != null) {
            bannerAdHome.destroy();
        }
        super.onDestroy();
    }

}
