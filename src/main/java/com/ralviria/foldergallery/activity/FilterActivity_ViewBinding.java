package com.ralviria.foldergallery.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.video.videos.photo.slideshow.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import unnamed.BindingUtils;
import unnamed.FilterBackClickListener;
import unnamed.FilterDoneClickListener;

/**
 * Binds FilterActivity's preview and its two filter lists, and attaches click listeners to ivBack
 * and ivDone.
 */
public class FilterActivity_ViewBinding implements Unbinder {
  public FilterActivity target;

  public View btnBackView;

  public View btnDoneView;

  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    target.gpuImageView = (GPUImageView) BindingUtils.castView(BindingUtils.findView(source, R.id.gpuImageView, "field 'gpuImageView'"), R.id.gpuImageView, "field 'gpuImageView'", GPUImageView.class);
    target.rvFilterItem = (RecyclerView) BindingUtils.castView(BindingUtils.findView(source, R.id.rvFilterItem, "field 'rvFilterItem'"), R.id.rvFilterItem, "field 'rvFilterItem'", RecyclerView.class);
    target.rvFilterParent = (RecyclerView) BindingUtils.castView(BindingUtils.findView(source, R.id.rvFilterParent, "field 'rvFilterParent'"), R.id.rvFilterParent, "field 'rvFilterParent'", RecyclerView.class);
    // ivBack and ivDone are bound for clicks only. Their views are kept here so unbind can detach
    // the listeners.
    View view = BindingUtils.findView(source, R.id.ivBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new FilterBackClickListener(this, target, 1));
    view = BindingUtils.findView(source, R.id.ivDone, "method 'onViewClicked'");
    btnDoneView = view;
    view.setOnClickListener(new FilterDoneClickListener(target));
  }

  @Override
  public final void unbind() {
    FilterActivity target = this.target;
    // Unbinding twice throws. target is cleared before any other field.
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
