/*
 * Binds the crop screen's views into a CropActivity and sends clicks on its shape, back, done and
 * aspect-ratio buttons to the activity's single onViewClicked handler. The constructor looks up
 * each view in source and stores the ones the activity keeps as fields. It also keeps its own
 * reference to every clickable view, so that unbind can later detach the listeners. unbind is
 * meant to run once after construction: it clears the activity's view fields and all listeners,
 * and a second call throws.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.video.videos.photo.slideshow.R;

public class CropActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public CropActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; btnOval and btnRec
   * are also stored on the activity, while the rest exist only in this binding.
   */
  public View btnOvalView;

  public View btnRecView;

  public View btnBackView;

  public View btnDoneView;

  public View ratioCustomView;

  public View ratio10_16View;

  public View ratio16_10View;

  public View ratio16_9View;

  public View ratio1_1View;

  public View ratio2_3View;

  public View ratio3_2View;

  public View ratio3_4View;

  public View ratio3_5View;

  public View ratio4_3View;

  public View ratio4_5View;

  public View ratio5_3View;

  public View ratio5_4View;

  public View ratio9_16View;

  /**
   * findRequiredView throws when an id is missing from source, and castView throws when the found
   * view is not of the requested class; the quoted descriptions name the field or method in those
   * error messages. Every listener forwards to the same onViewClicked, so the activity has to
   * branch on the clicked view's id.
   */
  public CropActivity_ViewBinding(CropActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnOval, "field 'btnOval' and method 'onViewClicked'");
    target.btnOval = (ImageView) Utils.castView(view, R.id.btnOval, "field 'btnOval'", ImageView.class);
    btnOvalView = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.btnRec, "field 'btnRec' and method 'onViewClicked'");
    target.btnRec = (ImageView) Utils.castView(view, R.id.btnRec, "field 'btnRec'", ImageView.class);
    btnRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    // cropImageView, viewOval and viewSquare get no listener, so they are only assigned to the
    // activity and need no field in this binding.
    target.cropImageView = (CropImageView) Utils.castView(Utils.findRequiredView(source, R.id.cropImageView, "field 'cropImageView'"), R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    target.viewOval = Utils.findRequiredView(source, R.id.viewOval, "field 'viewOval'");
    target.viewSquare = Utils.findRequiredView(source, R.id.viewSquare, "field 'viewSquare'");
    // Back and done are bound for clicks only; the activity has no field for either view.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    // The custom entry and the thirteen fixed ratio buttons below are all wired the same way, each
    // to onViewClicked with no activity field.
    view = Utils.findRequiredView(source, R.id.ratioCustom, "method 'onViewClicked'");
    ratioCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.ratio_10_16, "method 'onViewClicked'");
    ratio10_16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.ratio_16_10, "method 'onViewClicked'");
    ratio16_10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.ratio_16_9, "method 'onViewClicked'");
    ratio16_9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.ratio_1_1, "method 'onViewClicked'");
    ratio1_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.ratio_2_3, "method 'onViewClicked'");
    ratio2_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.ratio_3_2, "method 'onViewClicked'");
    ratio3_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.ratio_3_4, "method 'onViewClicked'");
    ratio3_4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.ratio_3_5, "method 'onViewClicked'");
    ratio3_5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.ratio_4_3, "method 'onViewClicked'");
    ratio4_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.ratio_4_5, "method 'onViewClicked'");
    ratio4_5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.ratio_5_3, "method 'onViewClicked'");
    ratio5_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.ratio_5_4, "method 'onViewClicked'");
    ratio5_4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    view = Utils.findRequiredView(source, R.id.ratio_9_16, "method 'onViewClicked'");
    ratio9_16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
  }

  @Override
  public final void unbind() {
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // activity while the binding already counts as released.
    CropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any activity code that touches them
    // after unbind gets a NullPointerException.
    target.btnOval = null;
    target.btnRec = null;
    target.cropImageView = null;
    target.viewOval = null;
    target.viewSquare = null;

    // Removing each listener releases the anonymous listener objects, each of which captures the
    // activity; the binding's own view fields are then nulled so nothing here keeps the views
    // reachable.
    btnOvalView.setOnClickListener(null);
    btnOvalView = null;
    btnRecView.setOnClickListener(null);
    btnRecView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    ratioCustomView.setOnClickListener(null);
    ratioCustomView = null;
    ratio10_16View.setOnClickListener(null);
    ratio10_16View = null;
    ratio16_10View.setOnClickListener(null);
    ratio16_10View = null;
    ratio16_9View.setOnClickListener(null);
    ratio16_9View = null;
    ratio1_1View.setOnClickListener(null);
    ratio1_1View = null;
    ratio2_3View.setOnClickListener(null);
    ratio2_3View = null;
    ratio3_2View.setOnClickListener(null);
    ratio3_2View = null;
    ratio3_4View.setOnClickListener(null);
    ratio3_4View = null;
    ratio3_5View.setOnClickListener(null);
    ratio3_5View = null;
    ratio4_3View.setOnClickListener(null);
    ratio4_3View = null;
    ratio4_5View.setOnClickListener(null);
    ratio4_5View = null;
    ratio5_3View.setOnClickListener(null);
    ratio5_3View = null;
    ratio5_4View.setOnClickListener(null);
    ratio5_4View = null;
    ratio9_16View.setOnClickListener(null);
    ratio9_16View = null;
  }
}
