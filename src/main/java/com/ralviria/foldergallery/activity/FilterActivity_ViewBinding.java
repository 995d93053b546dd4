/*
 * Binds the filter screen's preview and two lists into a FilterActivity and sends clicks on ivBack
 * and ivDone to its onViewClicked. The constructor throws if any id is missing or has the wrong
 * view type. unbind clears those fields and both listeners, and throws if called a second time.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.videos.photo.slideshow.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterActivity_ViewBinding implements Unbinder {
  public FilterActivity target;

  /**
   * Kept only so unbind can detach the listener from the ivBack view; btnDoneView does the same
   * for ivDone.
   */
  public View btnBackView;

  public View btnDoneView;

  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    target.gpuImageView = (GPUImageView) Utils.castView(Utils.findRequiredView(source, R.id.gpuImageView, "field 'gpuImageView'"), R.id.gpuImageView, "field 'gpuImageView'", GPUImageView.class);
    target.rvFilterItem = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.rvFilterItem, "field 'rvFilterItem'"), R.id.rvFilterItem, "field 'rvFilterItem'", RecyclerView.class);
    target.rvFilterParent = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.rvFilterParent, "field 'rvFilterParent'"), R.id.rvFilterParent, "field 'rvFilterParent'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.ivDone, "method 'onViewClicked'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
  }

  @Override
  public final void unbind() {
    // The target is read, checked and nulled first, so a repeated unbind fails before touching any
    // views.
    FilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gpuImageView = null;
    target.rvFilterItem = null;
    target.rvFilterParent = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
