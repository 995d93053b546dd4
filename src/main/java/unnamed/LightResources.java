package unnamed;

import com.video.videos.photo.slideshow.R;

/**
 * The light screen's rows: row 0 is the photo alone, row i >= 1 blends overlays[i] and shows
 * thumbnails[i].
 */
public final class LightResources {
    private LightResources() {
    }

    public static final Integer[] overlays = {R.drawable.filter_original, R.drawable.light_1, R.drawable.light_2,
            R.drawable.light_3, R.drawable.light_4};

    public static final Integer[] thumbnails = overlays;
}
