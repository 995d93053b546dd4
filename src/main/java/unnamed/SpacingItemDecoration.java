/*
 * Item decoration that gives every item the same fixed margin on all four sides.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space on every side of every item.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public SpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Adjacent items each add their own margin, so the gap between them is twice space, e.g.
        // space 8 gives 16px between items and 8px at the edges.
        outRect.set(space, space, space, space);
    }
}
