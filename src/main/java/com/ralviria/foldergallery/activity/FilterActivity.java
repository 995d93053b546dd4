package com.ralviria.foldergallery.activity;

import android.view.View;
import android.widget.FrameLayout;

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

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import unnamed.AppDialog;
import unnamed.BackgroundTask;
import unnamed.BannerAd;
import unnamed.BaseActivity;
import unnamed.CurveFilter;
import unnamed.DialogUtils;
import unnamed.FilterAssets;
import unnamed.FilterImage;
import unnamed.FilterItemListener;
import unnamed.FilterRenderer;
import unnamed.FilterSelection;
import unnamed.ForbiddenCharacters;
import unnamed.ImageScaleType;
import unnamed.MessageEvent;

/**
 * Previews the image from ForbiddenCharacters.getImagePath with a curve filter chosen from a
 * two-level list, filter groups then filters.
 */
public class FilterActivity extends BaseActivity implements FilterItemListener {

  public AppDialog progressDialog;
  public FilterSelection selectedFilter;
  @BindView(R.id.rvFilterParent)
  public RecyclerView rvFilterParent;
  @BindView(R.id.rvFilterItem)
  public RecyclerView rvFilterItem;
  @BindView(R.id.gpuImageView)
  public GPUImageView gpuImageView;
  public FilterAdapter filterAdapter;

  @Override
  public final int getLayout() {
    return R.layout.activity_filter;
  }

  @Override public final void setupViews() {
    BannerAd bannerAd = new BannerAd(this, (FrameLayout) findViewById(R.id.fl_banner_ad));
    bannerAd.adView.setAdUnitId(getString(R.string.admob_banner_id));
    bannerAd.load();

    progressDialog = (AppDialog) DialogUtils.createProgressDialog(this, getResources().getString(R.string.message_wait));

    // Switch the preview to CENTER_INSIDE and drop the current image so it is redrawn
    FilterImage gpuImage = gpuImageView.gpuImage;
    gpuImage.scaleType = ImageScaleType.CENTER_INSIDE;
    FilterRenderer renderer = (FilterRenderer) gpuImage.renderer;
    // The renderer keeps its own scale type, separate from gpuImage's. Both must be set, or the
    // two disagree.
    renderer.scaleType = ImageScaleType.CENTER_INSIDE;
    renderer.clearImage();
    gpuImage.bitmap = null;
    gpuImage.requestRender();
    gpuImageView.setImage(new File(ForbiddenCharacters.getImagePath(this)));
    filterAdapter = new FilterAdapter(this, Arrays.asList(FilterAssets.groups), this);
    rvFilterParent.setLayoutManager(new LinearLayoutManager(0));
    rvFilterParent.setAdapter(filterAdapter);
  }

  @Override
  public final void onBackPressed() {
    // While the filter item list is showing, back returns to the group list instead of leaving the
    // screen.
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
    // Dismissed here and in onStop, so the dialog does not outlive the activity's window.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override public final void onMessageEvent(MessageEvent event) {
    super.onMessageEvent(event);
    if (event.key.equals("DATAPOSITION")) {
      selectedFilter = (FilterSelection) event.data;

      CurveFilter gpuFilter = new CurveFilter();
      try {
        // group is 1-based and position is 0-based. For example, group 1, position 0 reads
        // fileNames[0][0]. A value outside the table throws ArrayIndexOutOfBoundsException.
        InputStream open = getApplicationContext().getAssets().open("filter/" + FilterAssets.fileNames[selectedFilter.group - 1][selectedFilter.position]);
        gpuFilter.loadFromStream(open);
        open.close();
      } catch (IOException unused) {
      }
      gpuImageView.setFilter(gpuFilter);
      gpuImageView.a();

      // The adapter receives the current selection, then every row rebinds.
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
      // The isShowing check stops a repeated tap from calling show again. The work itself runs off
      // the main thread.
      if (progressDialog != null && !progressDialog.isShowing()) {
        progressDialog.show();
      }

      new Thread(new BackgroundTask(this, 8)).start();
    }
  }
}
