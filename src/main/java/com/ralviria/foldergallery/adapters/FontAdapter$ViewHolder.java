package com.ralviria.foldergallery.adapters;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.videos.photo.slideshow.R;

import unnamed.BaseViewHolder;

/**
 * Holder for one font row. Each row shows its name in its own font, loaded from the assets
 * "fonts/" folder.
 */
class FontAdapter$ViewHolder extends BaseViewHolder {
    @BindView(R.id.layoutItemFont)
    public LinearLayout layoutItemFont;
    public Typeface typeface;
    @BindView(R.id.tvItemFont)
    public TextView tvItemFont;
    public final FontAdapter adapter;

    @Override
    public final void bind(Object obj) {
        String fontFile = (String) obj;
        // A new Typeface is created on every bind.
        this.typeface = Typeface.createFromAsset(this.adapter.context.getAssets(), "fonts/" + fontFile);
        // Only these three suffixes are removed, wherever they occur. For example, "Abc.ttf"
        // becomes "Abc".
        this.tvItemFont.setText(fontFile.replace(".ttf", "").replace(".TTF", "").replace(".otf", ""));
        // Background, style and colour are all set in both branches so recycled rows don't keep
        // the selected look.
        if (this.adapter.selectedPosition == getLayoutPosition()) {
            this.layoutItemFont.setBackgroundResource(R.drawable.custom_bgitem_font_select);
            this.tvItemFont.setTypeface(this.typeface, 1);
            this.tvItemFont.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.white));
            return;
        }
        this.layoutItemFont.setBackgroundResource(R.drawable.custom_bgitem_font);
        this.tvItemFont.setTypeface(this.typeface, 0);
        this.tvItemFont.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.text_color));
    }

    public FontAdapter$ViewHolder(FontAdapter fontAdapter, View view) {
        super(view);
        this.adapter = fontAdapter;
        ButterKnife.bind(this, view);
        view.setOnClickListener(new FontItemClickListener(this));
    }
}
