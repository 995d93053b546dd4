/*
 * Shows the shared selection list, MyApplication.instance.selectedImages, in a three-column grid
 * and edits that list in place. The adapter reads the list on every count and bind, so it holds no
 * copy to keep in sync, and the title is recomputed from the list size after each change. The
 * selection screen may change the list in any way while it is open. The return from it therefore
 * redraws the whole grid rather than single cells.
 */
package com.ralviria.foldergallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralviria.foldergallery.MyApplication;
import com.video.videos.photo.slideshow.R;

import unnamed.BaseActivity;
import unnamed.SelectedImagesAdapter.Holder;

/**
 * The selected images in slideshow order, between the selection and the preview. An image can be
 * removed; Add opens the selection for more (its from-preview mode) and refreshes the grid on
 * return; Next, with at least three images, opens the preview in this screen's place.
 */
public class EditImageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * onActivityResult acts only when both this code and RESULT_OK match. Any other return leaves
     * the grid and title as they were.
     */
    public static final int REQUEST_ADD_IMAGES = 102;
    public MyApplication app;
    public TextView titleView;
    public RecyclerView imagesView;
    public final ImagesAdapter adapter = new ImagesAdapter();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_image);
        // Must be set before updateTitle and the adapter run, since both read app.selectedImages.
        this.app = MyApplication.instance;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // The toolbar's own title view shows the count, so the action bar's built-in title is
        // hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.imagesView = (RecyclerView) findViewById(R.id.rvEditImages);
        this.imagesView.setLayoutManager(new GridLayoutManager(this, 3));
        this.imagesView.setAdapter(this.adapter);
        findViewById(R.id.tv_add_images).setOnClickListener(this);
        findViewById(R.id.tv_edit_images_next).setOnClickListener(this);
        updateTitle();
    }

    public void updateTitle() {
        // Nothing else updates this text, so every add or remove path has to call it again.
        this.titleView.setText(getString(R.string.edit_images_title, this.app.selectedImages.size()));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_add_images) {
            startActivityForResult(new Intent(this, SelectionImageActivity.class).putExtra("extra_from_preview", true), REQUEST_ADD_IMAGES);
        } else if (id == R.id.tv_edit_images_next) {
            // More than two means at least three. With 2 images the toast shows and this screen
            // stays; with 3, the preview opens and finish() removes this screen, so Back from the
            // preview does not land here.
            if (this.app.selectedImages.size() > 2) {
                startActivity(new Intent(this, EditVideoActivity.class));
                finish();
            } else {
                Toast.makeText(this, getString(R.string.select_2_image), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_IMAGES && resultCode == RESULT_OK) {
            this.adapter.notifyDataSetChanged();
            updateTitle();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The selection's cells: thumbnail and a remove button.
     */
    public class ImagesAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_item_selected, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Glide.with(EditImageActivity.this).load(app.selectedImages.get(position).imagePath).centerCrop().into(holder.thumb);
            // The listener captures the holder, not the bound position, so the index is read at
            // tap time.
            holder.remove.setOnClickListener(v -> {
                int index = holder.getBindingAdapterPosition();
                // After a removal, the remaining cells are not rebound, but
                // getBindingAdapterPosition already reflects the shift. For example, with 4
                // images, removing index 1 makes the old cells 2 and 3 report 1 and 2. The size
                // check skips a tap on a cell whose index no longer exists.
                if (index != RecyclerView.NO_POSITION && index < app.selectedImages.size()) {
                    app.removeSelectedImage(index);
                    notifyItemRemoved(index);
                    updateTitle();
                }
            });
        }

        @Override
        public int getItemCount() {
            return app.selectedImages.size();
        }
    }
}
