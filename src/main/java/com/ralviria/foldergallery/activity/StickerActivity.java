/*
 * Supplies BaseActivity with its layout id and, in initViews, starts a BackgroundTask on a new
 * thread. loadStickerFiles lists the asset folder sticker/<category name> and stores each file
 * path on the category, leaving out icon.png.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralviria.foldergallery.adapters.StickerAdapter;
import com.video.videos.photo.slideshow.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundTask;
import unnamed.BaseActivity;
import unnamed.CategoryHost;
import unnamed.CategoryItem;

public class StickerActivity extends BaseActivity implements CategoryHost {
    @BindView(R.id.ivBackSticker)
    public ImageView ivBackSticker;
    @BindView(R.id.rvCategorySticker)
    public RecyclerView rvCategorySticker;
    @BindView(R.id.rvSticker)
    public RecyclerView rvSticker;
    public StickerAdapter stickerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sticker;
    }

    @Override
    public void initViews() {
        // The task runs off the main thread; asset listing is file I/O.
        new Thread(new BackgroundTask(this, 6)).start();
    }

    // Fills the category's sticker paths from assets, skipping its icon
    public final void loadStickerFiles(CategoryItem category) {
        // Any exception, such as a missing folder, is printed and category.stickers is left as it
        // was.
        try {
            List<String> list = category.stickers;
            // A category that already has stickers is left untouched, so repeat calls do no asset
            // I/O. For example, a folder "animals" holding icon.png, a.png and b.png yields
            // sticker/animals/a.png and sticker/animals/b.png.
            if (list == null || list.size() <= 0) {
                String[] fileNames = getAssets().list("sticker/" + category.name);
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < fileNames.length; i++) {
                    if (!fileNames[i].equals("icon.png")) {
                        arrayList.add("sticker/" + category.name + "/" + fileNames[i]);
                    }
                }
                category.stickers = arrayList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    public void onViewClick(View view) {
        // The binding class routes clicks from ivBackSticker here.
        if (view.getId() == R.id.ivBackSticker) {
            onBackPressed();
        }
    }
}
