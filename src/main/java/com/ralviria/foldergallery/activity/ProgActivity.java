/*
 * Shows the progress of video creation while SerVideoCre works in the background. On a fresh start
 * it resets the STOP preference and starts the service with the intent's task text. A recreated
 * instance only rebuilds the screen. While resumed, the activity is the application's
 * progressCallback, so onProgress moves the circular bar. A receiver for the Finish_create
 * broadcast stays registered from onCreate until onDestroy.
 */
package com.ralviria.foldergallery.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.gms.ads.AdView;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.service.SerVideoCre;
import com.video.videos.photo.slideshow.R;

import unnamed.AdEventListener;
import unnamed.AdLoadListener;
import unnamed.AdStateHolder;
import unnamed.AdsInitializer;
import unnamed.BaseActivity;
import unnamed.CancelClickListener;
import unnamed.FinishReceiver;
import unnamed.FinishRunnable;
import unnamed.PrefsManager;
import unnamed.ProgressCallback;

public class ProgActivity extends BaseActivity implements ProgressCallback {

    public TextView progressText;
    public CircleProgressBar progressBar;

    public String taskText;
    /**
     * Built at field initialization so it exists before registerReceiver in onCreate, and
     * unregistered in onDestroy.
     */
    public FinishReceiver finishReceiver = new FinishReceiver(this,this);

    /**
     * Keeps this instance from starting the service twice; set to true once started or when
     * restored from a bundle.
     */
    public boolean serviceStarted = false;

    public MyApplication app;
    public AdView adView;

    /**
     * Posts a FinishRunnable after 1.5 seconds on a Handler bound to the calling thread's Looper,
     * so it must be called from a thread that has one, such as the main thread.
     */
    public static void postFinishRunnable(ProgActivity activity) {
        new Handler().postDelayed(new FinishRunnable(activity, activity, 8), 1500L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_progress_video);

        adView = findViewById(R.id.adView);
        AdsInitializer initializer = new AdsInitializer();
        adView.setVisibility(View.GONE);
        AdStateHolder state = new AdStateHolder();
        adView.b(new AdLoadListener(state));
        adView.e(new AdEventListener(adView));

        app = MyApplication.instance;
        this.progressText = (TextView) findViewById(R.id.tvProgress);
        String task = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            task = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        }
        if (task != null) {
            this.progressText.setText(task);
        }
        this.progressBar = (CircleProgressBar) findViewById(R.id.custom_progress4);
        // Percent values from onProgress map directly onto a maximum of 100.
        progressBar.max = 100;
        progressBar.invalidate();
        progressBar.progressTextSize = getResources().getDimension(R.dimen._20dp);
        progressBar.invalidate();
        findViewById(R.id.iv_cancel).setOnClickListener(new CancelClickListener(this, this, 0));
        registerReceiver(finishReceiver, new IntentFilter("Finish_create"));

        // A null bundle means a first launch. After recreation the service is not started again.
        if (bundle == null) {
            int screen = MyApplication.currentScreen;
            if (!serviceStarted) {
                serviceStarted = !serviceStarted;

                // STOP is reset to false before each new start of the service.
                PrefsManager.getInstance(getApplicationContext()).put("STOP", Boolean.FALSE);
                taskText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
                startService(new Intent(this, SerVideoCre.class).putExtra(Intent.EXTRA_TEXT, taskText));
            }
            return;
        }else serviceStarted = true;


        MyApplication.currentScreen = 7;
    }

    @Override
    public final void onDestroy() {
        if(adView!= null) adView.a();
        unregisterReceiver(finishReceiver);
        // Clears the callback only if it still points here, so a newer instance that registered in
        // its onResume keeps receiving progress.
        if (app.progressCallback == this) app.setCallback(null);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adView != null) adView.c();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) adView.d();
        // Registered on every resume so progress reaches whichever instance is in front.
        app.progressCallback = this;
        MyApplication.currentScreen = 7;
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Called from the frame service's thread while the frames are written, then from the FFmpeg
     * log thread while the video is encoded.
     */
    @Override
    public void onProgress(int percent) {
        runOnUiThread(() -> progressBar.setProgress(percent));
    }

    /**
     * Back presses are consumed and do nothing on this screen.
     */
    @Override
    public final void onBackPressed() {

    }

}
