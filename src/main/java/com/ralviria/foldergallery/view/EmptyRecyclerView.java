/*
 * Keeps an optional empty-state view in step with the adapter's item count. It re-checks whenever
 * an observer event, an adapter swap or a layout pass could have changed the answer. With no
 * adapter or no emptyView, nothing is touched.
 */
package com.ralviria.foldergallery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows emptyView while its adapter has no items. The field may be set after
 * setAdapter, so the check also runs at each layout.
 */
public class EmptyRecyclerView extends RecyclerView {
    public View emptyView;

    /**
     * Only events that change the item count are handled; range changes and moves leave the count
     * as it was.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the old adapter first stops its changes from toggling the view. It
        // also allows the same adapter to be set again, which would otherwise be registered twice
        // and throw.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        if (emptyView != null && getAdapter() != null) {
            int visibility = getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE;
            // onLayout calls this on every pass, so the visibility is only set when it actually
            // differs.
            if (emptyView.getVisibility() != visibility) {
                emptyView.setVisibility(visibility);
            }
        }
    }
}
