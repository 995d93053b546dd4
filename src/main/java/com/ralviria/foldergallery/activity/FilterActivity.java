/*
 * Shows a photo in a GPU preview and applies tone-curve filters read from asset curve files as
 * selections arrive through message events. initViews loads a banner ad, creates the loading
 * dialog, sets the preview image and fills a horizontal list of filter groups. A DATAPOSITION
 * event carries a FilterSelection whose group and position pick the curve file; the preview
 * re-renders, and the adapter receives the selection. Back first collapses the item list, and done
 * shows the dialog and starts a background thread.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralviria.foldergallery.adapters.FilterAdapter;
import com.video.videos.photo.slideshow.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

import unnamed.ActivityUtils;
import unnamed.BackgroundTask;
import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.FilterAssets;
import unnamed.FilterItemListener;
import unnamed.FilterSelection;
import unnamed.ForbiddenCharacters;
import unnamed.MessageEvent;

/**
 * Previews the image from ForbiddenCharacters.getEditPhotoPath with a curve filter chosen from a
 * two-level list, filter groups then filters.
 */
public class FilterActivity extends BaseActivity implements FilterItemListener {

  /**
   * Loading dialog shown by the done button; onStop and onDestroy dismiss it if it is still
   * visible.
   */
  public AlertDialog progressDialog;
  /**
   * Last selection received in a DATAPOSITION event; null until the first one arrives.
   */
  public FilterSelection selectedFilter;
  @BindView(R.id.rvFilterParent)
  public RecyclerView rvFilterParent;
  @BindView(R.id.rvFilterItem)
  public RecyclerView rvFilterItem;
  @BindView(R.id.gpuImageView)
  public GPUImageView gpuImageView;
  public FilterAdapter filterAdapter;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_filter;
  }

  /**
   * The ad unit id is set before load, so the ad request uses it.
   */
  @Override public final void initViews() {
    BannerAdLoader bannerAd = new BannerAdLoader(this, (FrameLayout) findViewById(R.id.fl_banner_ad));
    bannerAd.adView.setAdUnitId(getString(R.string.admob_banner_id));
    bannerAd.load();

    progressDialog = ActivityUtils.createLoadingDialog(this, getResources().getString(R.string.message_wait));

    // Switch the preview to CENTER_INSIDE and drop the current image so it is redrawn
    gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
    gpuImageView.setImage(new File(ForbiddenCharacters.getEditPhotoPath(this)));
    filterAdapter = new FilterAdapter(this, Arrays.asList(FilterAssets.groups), this);
    rvFilterParent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    rvFilterParent.setAdapter(filterAdapter);
  }

  @Override
  public final void onBackPressed() {
    // While the per-group filter list is showing, back hides it and shows the group list again
    // instead of leaving the screen.
    if (rvFilterItem.getVisibility() == View.VISIBLE) {
      rvFilterItem.setVisibility(View.GONE);
      rvFilterParent.setVisibility(View.VISIBLE);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Dismissing here keeps a visible dialog from outliving the activity's window.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override public final void onMessageEvent(MessageEvent event) {
    super.onMessageEvent(event);
    // Any other message gets only the superclass handling.
    if (event.message.equals("DATAPOSITION")) {
      selectedFilter = (FilterSelection) event.data;

      GPUImageToneCurveFilter gpuFilter = new GPUImageToneCurveFilter();
      try {
        // group is 1-based and position is 0-based: group 1, position 0 opens "filter/" +
        // fileNames[0][0]. If opening or reading throws an IOException, it is dropped and the
        // newly constructed filter is applied as it is.
        InputStream open = getApplicationContext().getAssets().open("filter/" + FilterAssets.fileNames[selectedFilter.group - 1][selectedFilter.position]);
        gpuFilter.setFromCurveFileInputStream(open);
        open.close();
      } catch (IOException unused) {
      }
      gpuImageView.setFilter(gpuFilter);
      gpuImageView.requestRender();

      // Hands the selection to the adapter and rebinds every row.
      filterAdapter.filterParams = selectedFilter;
      filterAdapter.notifyDataSetChanged();
    }
  }

  @Override public final void onStop() {
    super.onStop();
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @OnClick({R.id.ivBack, R.id.ivDone})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.ivBack) {
      onBackPressed();
    } else if (id == R.id.ivDone) {
      // The guard skips a second show on repeated taps; in this class the dialog is dismissed only
      // in onStop or onDestroy.
      if (progressDialog != null && !progressDialog.isShowing()) {
        progressDialog.show();
      }

      // The work runs on a new thread, so the main thread stays free while the dialog is up.
      new Thread(new BackgroundTask(this, 8)).start();
    }
  }
}
