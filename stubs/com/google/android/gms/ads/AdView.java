/*
 * Stand-in for the Google Mobile Ads banner view (com.google.android.gms.ads.AdView), which no
 * served registry has: an empty view that never loads an ad. It carries the members under the
 * names the app's code calls, the obfuscated ones included.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public String adUnitId;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Same as setAdUnitId. */
    public void setUnitId(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    /** Same as setAdUnitId. */
    public void g(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** Same as setAdListener. */
    public void b(AdListener listener) {
        setAdListener(listener);
    }

    /** Takes an ad event listener; no event ever comes. */
    public void e(Object listener) {
    }

    public void resume() {
    }

    /** Same as resume. */
    public void d() {
        resume();
    }

    public void pause() {
    }

    /** Same as pause. */
    public void c() {
        pause();
    }

    public void destroy() {
    }

    /** Same as destroy. */
    public void a() {
        destroy();
    }
}
