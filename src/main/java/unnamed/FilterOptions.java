/*
 * Holds a fixed table of drawable ids, one row of three thumbnails per filter group; a 1-based
 * group minus one picks the row and the option position picks the column.
 */
package unnamed;

import com.video.videos.photo.slideshow.R;

/**
 * Thumbnails of the filter options: options[g - 1][i] stands for FilterAssets.fileNames[g - 1][i].
 */
public final class FilterOptions {
    private FilterOptions() {
    }

    /**
     * Eight rows of three: a FilterSelection with group 3 and position 1 reads options[2][1],
     * which is filter_a3_2.
     */
    public static final Integer[][] options = {
            {R.drawable.filter_a1_1, R.drawable.filter_a1_2, R.drawable.filter_a1_3},
            {R.drawable.filter_a2_1, R.drawable.filter_a2_2, R.drawable.filter_a2_3},
            {R.drawable.filter_a3_1, R.drawable.filter_a3_2, R.drawable.filter_a3_3},
            {R.drawable.filter_b1_1, R.drawable.filter_b1_2, R.drawable.filter_b1_3},
            {R.drawable.filter_b2_1, R.drawable.filter_b2_2, R.drawable.filter_b2_3},
            {R.drawable.filter_c1_1, R.drawable.filter_c1_2, R.drawable.filter_c1_3},
            {R.drawable.filter_c2_1, R.drawable.filter_c2_2, R.drawable.filter_c2_3},
            {R.drawable.filter_c3_1, R.drawable.filter_c3_2, R.drawable.filter_c3_3}
    };
}
