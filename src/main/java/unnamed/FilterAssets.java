package unnamed;

import com.video.videos.photo.slideshow.R;

/**
 * The filter screen's rows: groups[0] is "Original" (no filter), groups[g] (g >= 1) shows row g,
 * whose options are the tone-curve files fileNames[g - 1] under assets/filter.
 */
public final class FilterAssets {
    private FilterAssets() {
    }

    public static final Integer[] groups = {R.drawable.filter_original, R.drawable.filter_a1, R.drawable.filter_a2};

    public static final String[][] fileNames = {
            {"a1_1.acv", "a1_2.acv", "a1_3.acv"},
            {"a2_1.acv", "a2_2.acv", "a2_3.acv"}
    };
}
