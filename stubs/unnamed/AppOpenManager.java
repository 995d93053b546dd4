/*
 * Ad stand-in: the app's ad glue around the Google Mobile Ads SDK, which this build does not have.
 * It shows no ad and loads nothing; it only lets the screens that use it run.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class AppOpenManager {
    public static AppOpenManager instance = new AppOpenManager();
    /** No app-open ad controller exists, so Home never shows one. */
    public AppOpenAdController controller;
    public AdLoader adLoader;
    public final AtomicInteger showCount = new AtomicInteger(0);
    public long lastShowTime;
    public long showInterval;
}
