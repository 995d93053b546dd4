/*
 * Checks that MyApplication.setDuration keeps the per-photo time, frame repeat, frame duration and
 * key frame duration consistent for each whole second from 1 to 8.
 */
package com.ralviria.foldergallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app-wide rules that the slideshow rests on. */
@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    @Test
    public void durationSetterKeepsPreviewAndVideoTimingConsistent() {
        MyApplication app = MyApplication.instance;
        for (int seconds = 1; seconds <= 8; seconds++) {
            app.setDuration(seconds);
            assertEquals(seconds, app.imageDuration, 1e-6);
            assertTrue(MyApplication.frameRepeat >= 1);
            assertTrue(MyApplication.keyFrameDuration > 0);
            assertEquals(MyApplication.frameRepeat * MyApplication.frameDuration, MyApplication.keyFrameDuration, 1e-5);
            // Each photo lasts frameRepeat held ticks plus 21 transition ticks, so that sum times
            // frameDuration must give back the seconds.
            assertEquals(seconds, (MyApplication.frameRepeat + 21) * MyApplication.frameDuration, 1e-4);
        }
        // At 2 s: 19 + 21 = 40 ticks of 0.05 s each.
        app.setDuration(2f);
        assertEquals(19, MyApplication.frameRepeat);
        assertEquals(0.05f, MyApplication.frameDuration, 1e-6);
    }
}
