package com.ralviria.foldergallery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.videos.photo.slideshow.R;

import unnamed.BaseViewHolder;

/**
 * Holder for one light effect. Row 0 always shows the original-image drawable, whatever item it
 * holds.
 */
class LightAdapter$ViewHolder extends BaseViewHolder {
    public final LightAdapter adapter;
    @BindView(R.id.ivItemLight)
    public ImageView ivItemLight;
    @BindView(R.id.ivItemLightBoder)
    public ImageView ivItemLightBoder;
    @BindView(R.id.llDoneLight)
    public RelativeLayout rlDoneLight;

    @Override
    public final void bind(Object obj) {
        Integer num = (Integer) obj;
        if (getLayoutPosition() != 0) {
            this.ivItemLight.setImageResource(num.intValue());
        } else {
            this.ivItemLight.setImageResource(R.drawable.filter_original);
        }
        // The done overlay shows only on the adapter's selectedPosition.
        if (this.adapter.selectedPosition == getLayoutPosition()) {
            this.rlDoneLight.setVisibility(View.VISIBLE);
        } else {
            this.rlDoneLight.setVisibility(View.GONE);
        }
    }

    public LightAdapter$ViewHolder(LightAdapter lightAdapter, View view) {
        super(view);
        this.adapter = lightAdapter;
        ButterKnife.bind(this, view);
        view.setOnClickListener(new LightItemClickListener(this));
    }
}
