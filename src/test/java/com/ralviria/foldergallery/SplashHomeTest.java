/*
 * Drives the splash screen and Home under Robolectric, checking the splash timing, the permission
 * requests behind Home's taps, the intents and dialogs its buttons produce, and the reset done on
 * exit. Each test builds a fresh activity and triggers clicks or lifecycle steps. It then runs the
 * paused main looper through idle, so posted and delayed work runs before the assertions read the
 * shadow's queue of started intents, the latest dialog or the latest toast. Permission prompts are
 * answered by handing a built result intent back to the activity through answer.
 */
package com.ralviria.foldergallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralviria.foldergallery.activity.HomeActivity;
import com.ralviria.foldergallery.activity.SelectionImageActivity;
import com.ralviria.foldergallery.activity.SplashActivity;
import com.ralviria.foldergallery.activity.StudioActivity;
import com.video.videos.photo.slideshow.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import unnamed.MusicTrack;
import unnamed.PrefsManager;
import unnamed.TransitionStyle;

/** The splash screen, then Home and its taps. */
@RunWith(RobolectricTestRunner.class)
public class SplashHomeTest {
    /**
     * The exact order counts, because the tests compare these against the requested permissions as
     * ordered lists; START goes with the Start tap and VIDEOS with the My videos tap.
     */
    private static final String[] START = {"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES"};
    private static final String[] VIDEOS = {"android.permission.READ_MEDIA_VIDEO"};

    /** The app's statics outlive a test's Application: start and leave clean. */
    @Before
    @After
    public void reset() {
        // Nulling the singleton makes the next use rebuild the preferences from the current test's
        // Application instead of reusing one bound to an earlier one.
        PrefsManager.instance = null;
        // A test below sets this to 5 or 7, which makes Home finish in onCreate; left behind, it
        // would close Home in every later test.
        MyApplication.currentScreen = 0;
        // Confirming the exit sets this flag; left true, screens opened by later tests could
        // finish as soon as they resume.
        HomeActivity.sFinishOnResume = false;
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due by then;
     * idle(0) runs only the tasks already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Clicks the view, drains the looper so the click's posted work has run, then pops the next
     * started intent, or null if there is none. Popping matters: a later getNextStartedActivity
     * sees only intents started after this tap.
     */
    private static Intent tap(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        idle(0);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void splashAnimatesThenOpensHomeAfterFourSeconds() {
        // The uptime is read before setup so that any looper time setup itself consumes is
        // subtracted below, and the wait counts from when the splash's delay could have started.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.logoView.getAnimation());
        assertNotNull(splash.textLayout.getAnimation());
        // For example, if setup used 0 ms this idles 3990 ms; if it used 30 ms it idles 3960 ms,
        // so the clock stands at start + 3990 in both cases.
        idle(start + 3990 - SystemClock.uptimeMillis());
        // Nothing started 10 ms before the 4000 ms mark shows the open is not early.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The extra 100 ms carries the clock to start + 4090, past the 4000 ms mark.
        idle(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftEarlyOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // One second in the splash is still pending; destroying it must cancel the delayed open,
        // and the 5000 ms idle then runs well past the 4000 ms mark to prove nothing fires.
        idle(1000);
        splash.pause().stop().destroy();
        idle(5000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void startWithPermissionsOpensSelectionWithoutMusic() {
        // With both permissions already granted the tap goes straight on, with no request. The
        // flag and the music track are set first so the assertions can show that the Start tap
        // clears them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(START);
        MyApplication.isFromPhotoSelect = true;
        MusicTrack track = new MusicTrack();
        track.duration = 1000;
        MyApplication.instance.setMusicData(track);
        Intent next = tap(home(), R.id.ll_Start);
        assertEquals(SelectionImageActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(MyApplication.isFromPhotoSelect);
        assertNull(MyApplication.instance.musicData);
    }

    @Test
    public void missingPermissionsAreAskedThenTheTapCarriesOnOrStays() {
        HomeActivity home = home();
        // The first tap with nothing granted records the permission request as a started intent;
        // answer must later reply to this same intent.
        Intent request = tap(home, R.id.ll_Start);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        assertEquals(Arrays.asList(START), Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions));
        // A denial starts nothing and shows the permission_denied toast instead.
        answer(home, request, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());

        request = tap(home, R.id.ll_my_videos);
        assertEquals(Arrays.asList(VIDEOS), Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions));
        // The grant is also recorded in the shadow application, so any permission check the
        // activity makes after the result agrees with the answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VIDEOS);
        answer(home, request, PackageManager.PERMISSION_GRANTED);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(StudioActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Below API 33 the storage permissions stand for the media ones, for both taps; a grant carries on. */
    @Test
    public void olderApiLevelsAskForTheStoragePermissions() {
        String read = "android.permission.READ_EXTERNAL_STORAGE";
        int[] sdks = {29, 30};
        int[] taps = {R.id.ll_Start, R.id.ll_my_videos};
        String[][] sets = {{read, "android.permission.WRITE_EXTERNAL_STORAGE"}, {read}};
        Class<?>[] opened = {SelectionImageActivity.class, StudioActivity.class};
        HomeActivity home = home();
        try {
            for (int i = 0; i < 2; i++) {
                // Rewriting SDK_INT makes the activity take its pre-API-33 branch: round 0 is API
                // 29 with the Start tap, which asks for read and write and opens
                // SelectionImageActivity; round 1 is API 30 with My videos, which asks for read
                // only and opens StudioActivity.
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdks[i]);
                // Denying sets[0] each round also revokes the read grant left by round 0, since
                // sets[1] is a subset of it, so round 1 starts from nothing granted.
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(sets[0]);
                Intent request = tap(home, taps[i]);
                assertEquals(Arrays.asList(sets[i]), Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions));
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(sets[i]);
                answer(home, request, PackageManager.PERMISSION_GRANTED);
                assertEquals(opened[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            }
        } finally {
            // In finally so the level is put back even when an assertion fails midway.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    /**
     * Builds the data the system permission screen would return: the names from the last request,
     * each paired with the same result. It delivers them as RESULT_OK for the request intent, so
     * the activity handles it as the answer to its own request, then drains the looper for the
     * follow-up work.
     */
    private static void answer(HomeActivity home, Intent request, int result) {
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, result);
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, data);
        idle(0);
    }

    @Test
    public void moreAppsFeedbackAndShareSendTheirIntents() {
        HomeActivity home = home();
        String pkg = home.getPackageName();
        // With activity checking off, any intent counts as resolvable, so the first tap starts the
        // market intent.
        assertEquals(Uri.parse("market://details?id=" + pkg), tap(home, R.id.ll_moreapp).getData());

        String web = "https://play.google.com/store/apps/details?id=" + pkg;
        // With checking on, only intents that have a registered ResolveInfo can start. Only the
        // web URL gets one, so the market intent finds no handler and the tap must fall back to
        // the web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        assertEquals(Uri.parse(web), tap(home, R.id.ll_moreapp).getData());
        // Checking is switched off again so the feedback and share choosers start without
        // registered handlers.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        Intent chooser = tap(home, R.id.ll_feedback);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(home.getString(R.string.text_hint_feedback), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The data string is percent-encoded, since the subject has spaces, so it is decoded
        // before comparing.
        assertEquals("mailto:feedback@mail.example?subject=Feedback on Slideshow Video Maker",
                Uri.decode(mail.getDataString()));

        chooser = tap(home, R.id.ll_share_app);
        assertEquals("Share App", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The expected text has to match the activity's text character for character, including
        // the two spaces after "free".
        assertEquals("Get free  " + home.getString(R.string.app_name) + " at here : " + web,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void infoShowsTheVersion() {
        HomeActivity home = home();
        tap(home, R.id.ll_info);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // android.R.id.message is the standard AlertDialog view that holds the message text.
        assertEquals("Version: 19.0", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void backAsksToExitAndConfirmResetsTheSlideshow() {
        HomeActivity home = home();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Finding the ads container shows that the exit dialog uses its own layout, not a plain
        // message.
        assertNotNull(dialog.findViewById(R.id.ll_ads_container_exit));
        // The negative button only dismisses the dialog; Home stays open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // Every field is moved off its default first, so each assertion after the confirm proves a
        // reset rather than an untouched value.
        MyApplication app = MyApplication.instance;
        app.folderList.add("album");
        app.imageList.add(new com.ralviria.foldergallery.data.ImageData());
        app.selectedIndex = 2;
        app.setDuration(5f);
        app.useDefaults = false;
        home.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(home.isFinishing());
        assertFalse(dialog.isShowing());
        assertTrue(app.folderList.isEmpty() && app.imageList.isEmpty() && app.imageMap.isEmpty());
        assertEquals(-1, app.selectedIndex);
        assertEquals(2f, app.imageDuration, 0);
        assertEquals(TransitionStyle.Shine, app.transitionStyle);
        assertTrue(app.useDefaults);
        assertTrue("other screens finish when they resume", HomeActivity.sFinishOnResume);
    }

    /** The screen id is one static under its names: a video in the making (5 EditVideo, 7 Prog) keeps Home away. */
    @Test
    public void homeStartedWhileAVideoIsMadeFinishesAtOnce() {
        // create() alone is enough: the screen check runs in onCreate, which finishes Home and
        // sets currentScreen back to 0 for both values.
        for (int screen : new int[]{5, 7}) {
            MyApplication.currentScreen = screen;
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().get();
            assertTrue(home.isFinishing());
            assertEquals(0, MyApplication.currentScreen);
        }
        // A full start, then a stop and restart, with currentScreen at its cleared value. Home
        // stays open and records itself as screen 1 once resumed.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().restart().start().resume().get();
        assertFalse("a second start shows no app-open ad (stand-in)", home.isFinishing());
        assertEquals(1, MyApplication.currentScreen);
    }
}
