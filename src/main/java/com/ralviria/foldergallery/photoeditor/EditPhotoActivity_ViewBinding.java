/*
 * Connects EditPhotoActivity to its layout: the constructor looks up each required view in source,
 * assigns ivPhotoEdit and stickerView on the target, and routes clicks from eleven views to
 * target.onViewClicked. Each clicked view is kept in a field so unbind can remove its listener and
 * drop the reference. unbind also sets the target's bound fields to null, and a second call
 * throws, so it may run only once per binding.
 */
package com.ralviria.foldergallery.photoeditor;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviria.foldergallery.customview.stickerpro.StickerView;
import com.video.videos.photo.slideshow.R;

public class EditPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the sign that bindings were cleared.
   */
  public EditPhotoActivity target;

  /**
   * This and the other View fields exist only so unbind can reach each clicked view again.
   */
  public View ivPhotoEditView;

  public View ivBackView;

  public View ivDoneView;

  public View ivResetView;

  public View layoutAddTextView;

  public View layoutAdjusmentView;

  public View layoutFilterView;

  public View layoutLightView;

  public View layoutRotateView;

  public View layoutStickerView;

  public View layoutTextureView;

  public EditPhotoActivity_ViewBinding(final EditPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, putting the description string in
    // its error message.
    view = Utils.findRequiredView(source, R.id.ivPhotoEdit, "field 'ivPhotoEdit' and method 'onViewClicked'");
    // The AsType lookup also checks the view's class, failing if ivPhotoEdit is not an ImageView.
    target.ivPhotoEdit = Utils.findRequiredViewAsType(view, R.id.ivPhotoEdit, "field 'ivPhotoEdit'", ImageView.class);
    ivPhotoEditView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    // stickerView is bound as a field only and gets no click listener.
    target.stickerView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.stickerView, "field 'stickerView'"), R.id.stickerView, "field 'stickerView'", StickerView.class);
    // ivBack and the views after it are bound for clicks only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.ivDone, "method 'onViewClicked'");
    ivDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.ivReset, "method 'onViewClicked'");
    ivResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.layoutAddText, "method 'onViewClicked'");
    layoutAddTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.layoutAdjusment, "method 'onViewClicked'");
    layoutAdjusmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.layoutFilter, "method 'onViewClicked'");
    layoutFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.layoutLight, "method 'onViewClicked'");
    layoutLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.layoutRotate, "method 'onViewClicked'");
    layoutRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.layoutSticker, "method 'onViewClicked'");
    layoutStickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.layoutTexture, "method 'onViewClicked'");
    layoutTextureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
  }

  @Override
  public final void unbind() {
    EditPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which callers such as
    // setStickerControlsVisible must allow for.
    target.ivPhotoEdit = null;
    target.stickerView = null;

    // The listeners capture target, so removing them stops these views from keeping the activity
    // reachable after unbind.
    ivPhotoEditView.setOnClickListener(null);
    ivPhotoEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDoneView.setOnClickListener(null);
    ivDoneView = null;
    ivResetView.setOnClickListener(null);
    ivResetView = null;
    layoutAddTextView.setOnClickListener(null);
    layoutAddTextView = null;
    layoutAdjusmentView.setOnClickListener(null);
    layoutAdjusmentView = null;
    layoutFilterView.setOnClickListener(null);
    layoutFilterView = null;
    layoutLightView.setOnClickListener(null);
    layoutLightView = null;
    layoutRotateView.setOnClickListener(null);
    layoutRotateView = null;
    layoutStickerView.setOnClickListener(null);
    layoutStickerView = null;
    layoutTextureView.setOnClickListener(null);
    layoutTextureView = null;
  }
}
