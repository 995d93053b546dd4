package unnamed;

import com.video.videos.photo.slideshow.R;

/**
 * The filter screen's rows: groups[0] is "Original" (no filter), groups[g] (g >= 1) shows row g,
 * whose options are the tone-curve files fileNames[g - 1] under assets/filter.
 */
public final class FilterAssets {
    private FilterAssets() {
    }

    public static final Integer[] groups = {R.drawable.filter_original, R.drawable.filter_a1, R.drawable.filter_a2,
            R.drawable.filter_a3, R.drawable.filter_b1, R.drawable.filter_b2, R.drawable.filter_c1, R.drawable.filter_c2,
            R.drawable.filter_c3};

    public static final String[][] fileNames = {
            {"a1_1.acv", "a1_2.acv", "a1_3.acv"},
            {"a2_1.acv", "a2_2.acv", "a2_3.acv"},
            {"a3_1.acv", "a3_2.acv", "a3_3.acv"},
            {"b1_1.acv", "b1_2.acv", "b1_3.acv"},
            {"b2_1.acv", "b2_2.acv", "b2_3.acv"},
            {"c1_1.acv", "c1_2.acv", "c1_3.acv"},
            {"c2_1.acv", "c2_2.acv", "c2_3.acv"},
            {"c3_1.acv", "c3_2.acv", "c3_3.acv"}
    };
}
