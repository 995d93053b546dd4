/*
 * Shows a splash screen that animates the logo and text, starts StartupManager, and loads a
 * full-screen ad unless the user is premium. After four seconds, homeRunnable runs on the main
 * thread. onDestroy removes that same runnable, so it does not fire once the activity is gone.
 * goToHome finishes the splash screen and opens HomeActivity.
 */
package com.ralviria.foldergallery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.video.videos.photo.slideshow.R;

import unnamed.AdRequestParams;
import unnamed.AdRequestParamsBuilder;
import unnamed.BaseActivity;
import unnamed.PremiumChecker;
import unnamed.SplashAdCallback;
import unnamed.SplashInterstitial;
import unnamed.SplashTask;
import unnamed.StartupManager;

public class SplashActivity extends BaseActivity {
    public ImageView logoView;
    public Handler handler = null;
    /**
     * Posting and removing the same instance is what lets removeCallbacks in onDestroy cancel the
     * pending run.
     */
    public final SplashTask homeRunnable = new SplashTask(this, 2);
    public final Object lock = new Object();
    public SplashInterstitial interstitialAd = null;
    public LinearLayout textLayout;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_activity);

        LottieAnimationView progressView = (LottieAnimationView) findViewById(R.id.progress111);
        logoView = (ImageView) findViewById(R.id.iv_logo);
        textLayout = (LinearLayout) findViewById(R.id.ll_txt_spl);
        Glide.with(this).load(R.mipmap.ic_launcher).into(logoView);

        logoView.setAnimation(
                AnimationUtils.loadAnimation(
                        SplashActivity.this,
                        R.anim.zoomin_out
                )
        );

        textLayout.setAnimation(
                AnimationUtils.loadAnimation(
                        SplashActivity.this,
                        R.anim.zoomin_out
                )
        );

        StartupManager.instance.start();
        if (!PremiumChecker.isPremium(getApplicationContext())) {
            Context applicationContext = getApplicationContext();
            // The ad is loaded with the application context and an ad unit id from resources, and
            // its callback holds this activity.
            String string = getString(R.string.full_splash_id);
            SplashInterstitial.load(applicationContext, string, new AdRequestParams(new AdRequestParamsBuilder()), new SplashAdCallback(this));
        }

        // Create a Handler and associate it with the main thread's Looper
        handler = new Handler(Looper.getMainLooper());

        // Start the Runnable to be executed after 4 seconds
        handler.postDelayed(homeRunnable, 4000);

    }

    @Override
    public final void onDestroy() {
        // handler stays null if onCreate did not reach the point where it is created.
        if (handler != null) {
            handler.removeCallbacks(homeRunnable);
        }
        super.onDestroy();
    }

    public final void goToHome() {
        // finish only asks for the activity to close, so startActivity on the next line still runs
        // from this instance.
        finish();
        startActivity(new Intent(
                SplashActivity.this,
                HomeActivity.class
        ));
    }
}
