/*
 * Lists font files from the app's "fonts/" asset folder. Each row shows the file name without its
 * extension, drawn in that font. The row at selectedPosition gets the selected background, bold
 * style and white text; every other row gets the plain look. FontItemClickListener changes
 * selectedPosition and refreshes the list, which moves the highlight.
 */
package com.ralviria.foldergallery.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.videos.photo.slideshow.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.FontListener;

public final class FontAdapter extends BaseRecyclerAdapter {

    public FontListener listener;
    /**
     * -1 highlights no row, since layout positions start at 0.
     */
    public int selectedPosition = -1;

    public FontAdapter(Context context, List list, FontListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_font;
    }

    @Override
    public final BaseViewHolder onCreateHolder(View view) {
        return new ViewHolder(this, view);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.layoutItemFont)
        public LinearLayout layoutItemFont;
        /**
         * Typeface last loaded for this holder, replaced at every bind.
         */
        public Typeface typeface;
        @BindView(R.id.tvItemFont)
        public TextView tvItemFont;
        public final FontAdapter adapter;

        @Override
        public final void bind(Object obj) {
            String fontFile = (String) obj;
            // Loads the font at every bind from the path "fonts/" plus the item.
            // Typeface.createFromAsset throws a RuntimeException if that asset does not exist.
            this.typeface = Typeface.createFromAsset(this.adapter.context.getAssets(), "fonts/" + fontFile);
            // Strips the extension for display; for example, "Title.ttf" shows as "Title".
            this.tvItemFont.setText(fontFile.replace(".ttf", "").replace(".TTF", "").replace(".otf", ""));
            // Both branches set the background, style and colour, so a recycled holder never keeps
            // another row's look. The early return stops the plain styling from overwriting the
            // selected one.
            if (this.adapter.selectedPosition == getLayoutPosition()) {
                this.layoutItemFont.setBackgroundResource(R.drawable.custom_bgitem_font_select);
                this.tvItemFont.setTypeface(this.typeface, Typeface.BOLD);
                this.tvItemFont.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.white));
                return;
            }
            this.layoutItemFont.setBackgroundResource(R.drawable.custom_bgitem_font);
            this.tvItemFont.setTypeface(this.typeface, Typeface.NORMAL);
            this.tvItemFont.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.text_color));
        }

        public ViewHolder(FontAdapter fontAdapter, View view) {
            super(view);
            this.adapter = fontAdapter;
            ButterKnife.bind(this, view);
            view.setOnClickListener(new FontItemClickListener(this));
        }
    }
}
