/*
 * Wires TextActivity's views. The constructor looks up each required view in source and stores
 * edtView, rvFont and txtColor on the activity. It also routes clicks on edtView, txtColor, the
 * back view and the OK view to onViewClick through debouncing listeners. unbind undoes all of
 * this, and a second call throws IllegalStateException.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.videos.photo.slideshow.R;

public class TextActivity_ViewBinding implements Unbinder {
    public TextActivity target;

    public View edtViewClickView;
    public View txtColorView;
    public View backView;
    public View okView;

    /**
     * findRequiredView fails with the given description when an id is missing from the layout, and
     * castView checks the view's type; each clickable view is also kept here so unbind can detach
     * its listener.
     */
    public TextActivity_ViewBinding(final TextActivity target, View source) {
        this.target = target;
        View viewSource;
        target.edtView = Utils.castView((viewSource = Utils.findRequiredView(source,
                R.id.edtView, "field 'edtView' and method 'onViewClick'")),
                R.id.edtView, "field 'edtView'", EditText.class);
        this.edtViewClickView = viewSource;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClick.
        edtViewClickView.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClick(p0); } });
        // rvFont is only assigned and gets no click listener.
        target.rvFont = Utils.castView(Utils.findRequiredView(source, R.id.rvFont,
                "field 'rvFont'"), R.id.rvFont, "field 'rvFont'", RecyclerView.class);
        target.txtColor = Utils.castView((viewSource = Utils.findRequiredView(source,
                R.id.txtColor, "field 'txtColor' and method 'onViewClick'")),
                R.id.txtColor, "field 'txtColor'", TextView.class);
        this.txtColorView = viewSource;
        txtColorView.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClick(p0); } });

        (backView = Utils.findRequiredView(source, R.id.ivbackAddText, "method 'onViewClick'")).
                setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClick(p0); } });
        (okView = Utils.findRequiredView(source, R.id.txtOk, "method 'onViewClick'")).
                setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClick(p0); } });
    }

    @Override
    public final void unbind() {
        TextActivity target1 = target;
        if (target1 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first is what makes a repeated unbind throw above.
            target = null;
            target1.edtView = null;
            target1.rvFont = null;
            target1.txtColor = null;
            edtViewClickView.setOnClickListener(null);
            edtViewClickView = null;
            txtColorView.setOnClickListener(null);
            txtColorView = null;
            backView.setOnClickListener(null);
            backView = null;
            okView.setOnClickListener(null);
            okView = null;
        }
    }

}
