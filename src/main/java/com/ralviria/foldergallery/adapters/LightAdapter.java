/*
 * Lists light blend choices as images. Row 0 always shows the filter_original drawable, whatever
 * its list item is. The row equal to selectedPosition shows a done overlay. selectedPosition
 * starts at 0, so the first row is marked until LightItemClickListener moves the selection.
 */
package com.ralviria.foldergallery.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.videos.photo.slideshow.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.LightListener;

public final class LightAdapter extends BaseRecyclerAdapter {

    /**
     * Starts at 0, so the original row is preselected.
     */
    public int selectedPosition = 0;
    public LightListener listener;

    public LightAdapter(Context context, List list, LightListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_light;
    }

    @Override
    public final BaseViewHolder onCreateHolder(View view) {
        return new ViewHolder(this, view);
    }

    static class ViewHolder extends BaseViewHolder {
        public final LightAdapter adapter;
        @BindView(R.id.ivItemLight)
        public ImageView ivItemLight;
        @BindView(R.id.ivItemLightBoder)
        public ImageView ivItemLightBoder;
        @BindView(R.id.llDoneLight)
        public RelativeLayout rlDoneLight;

        @Override
        public final void bind(Object obj) {
            // Items must be Integer drawable ids. The value for row 0 is read but not shown.
            Integer num = (Integer) obj;
            if (getLayoutPosition() != 0) {
                this.ivItemLight.setImageResource(num);
            } else {
                this.ivItemLight.setImageResource(R.drawable.filter_original);
            }
            // Visibility is set in both branches because holders are recycled between rows.
            if (this.adapter.selectedPosition == getLayoutPosition()) {
                this.rlDoneLight.setVisibility(View.VISIBLE);
            } else {
                this.rlDoneLight.setVisibility(View.GONE);
            }
        }

        public ViewHolder(LightAdapter lightAdapter, View view) {
            super(view);
            this.adapter = lightAdapter;
            ButterKnife.bind(this, view);
            view.setOnClickListener(new LightItemClickListener(this));
        }
    }
}
