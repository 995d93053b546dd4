/*
 * Routes taps from two kinds of list rows. A filter row either resets the preview to the unedited
 * photo when row 0 is tapped, or toggles that row's expanded marker in the adapter's
 * selectedFilter string, and the filter list is then redrawn. A video row either flips the item's
 * selection in select mode or opens the video in ExoPlayerActivity, and in both cases clears the
 * activity's allSelected flag.
 */
package com.ralviria.foldergallery.adapters;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralviria.foldergallery.activity.FilterActivity;
import com.ralviria.foldergallery.activity.StudioActivity;
import com.ralviria.foldergallery.exoplayer.ExoPlayerActivity;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import unnamed.FilterItemListener;
import unnamed.ForbiddenCharacters;
import unnamed.StudioHost;
import unnamed.VideoAdapter;
import unnamed.VideoItem;
import unnamed.VideoViewHolder;

/**
 * Shared tap handler. Type 0 means the holder is a FilterAdapter.ViewHolder; any other type means
 * a VideoViewHolder.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's life; it picks the branch in onClick and so which cast is applied
     * to holder.
     */
    public final int type;
    public final RecyclerView.ViewHolder holder;

    public ItemClickListener(RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FilterItemListener filterHost = ((FilterAdapter.ViewHolder) this.holder).adapter.listener;
                int layoutPosition = ((FilterAdapter.ViewHolder) this.holder).getLayoutPosition();
                // The adapter's listener must be a FilterActivity, or this cast throws.
                FilterActivity filterActivity = (FilterActivity) filterHost;
                // Row 0 resets the preview: the edit photo is reloaded from its file with a plain
                // GPUImageFilter, which applies no effect, and a render is requested.
                if (layoutPosition == 0) {
                    filterActivity.gpuImageView.setImage(new File(ForbiddenCharacters.getEditPhotoPath(filterActivity)));
                    filterActivity.gpuImageView.setFilter(new GPUImageFilter());
                    filterActivity.gpuImageView.requestRender();
                }
                // Expanded filter groups are kept as ";position;" markers
                if (((FilterAdapter.ViewHolder) this.holder).getLayoutPosition() == 0) {
                    ((FilterAdapter.ViewHolder) this.holder).adapter.filterParams.position = -1;
                } else if (((FilterAdapter.ViewHolder) this.holder).adapter.selectedFilter.contains(new StringBuilder(";").append(((FilterAdapter.ViewHolder) this.holder).getLayoutPosition()).append(";").toString())) {
                    // Example: with selectedFilter ";2;;5;" and row 5 tapped, the marker ";5;" is
                    // found and removed, leaving ";2;".
                    FilterAdapter filterAdapter = ((FilterAdapter.ViewHolder) this.holder).adapter;
                    filterAdapter.selectedFilter = filterAdapter.selectedFilter.replace(new StringBuilder(";").append(((FilterAdapter.ViewHolder) this.holder).getLayoutPosition()).append(";").toString(), "");
                } else {
                    FilterAdapter filterAdapter = ((FilterAdapter.ViewHolder) this.holder).adapter;
                    // Delimiters on both sides keep positions distinct: with ";12;" stored,
                    // tapping row 1 finds no ";1;" and appends it, giving ";12;;1;".
                    filterAdapter.selectedFilter = filterAdapter.selectedFilter + ";" + ((FilterAdapter.ViewHolder) this.holder).getLayoutPosition() + ";";
                }
                ((FilterAdapter.ViewHolder) this.holder).adapter.notifyDataSetChanged();
                return;
            default:
                // Any type other than 0 is treated as a video row, so the holder must be a
                // VideoViewHolder or this cast throws.
                VideoViewHolder videoViewHolder = (VideoViewHolder) this.holder;
                // In select mode the tap toggles the item's flag in the static VideoAdapter.videos
                // list, copies it onto the checkbox, then lets the activity update its selection
                // state for that position.
                if (videoViewHolder.adapter.activity.selectMode) {
                    videoViewHolder.adapter.activity.allSelected = false;
                    ((VideoItem) VideoAdapter.videos.get(videoViewHolder.getAdapterPosition())).selected = !((VideoItem) VideoAdapter.videos.get(videoViewHolder.getAdapterPosition())).selected;
                    videoViewHolder.checkBox.setChecked(((VideoItem) VideoAdapter.videos.get(videoViewHolder.getAdapterPosition())).selected);
                    videoViewHolder.adapter.activity.toggleSelection(videoViewHolder.checkBox, videoViewHolder.getAdapterPosition());
                } else {
                    StudioHost studioHost = videoViewHolder.adapter.host;
                    int adapterPosition = videoViewHolder.getAdapterPosition();
                    // Outside select mode the path is read from the StudioActivity's videoList at
                    // the same position, and its file name becomes the player title.
                    StudioActivity studioActivity = (StudioActivity) studioHost;
                    Intent intent = new Intent(studioActivity, ExoPlayerActivity.class);
                    // SINGLE_TOP reuses a player activity already at the top of the task instead
                    // of stacking another copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("video_path", ((VideoItem) studioActivity.videoList.get(adapterPosition)).path);
                    intent.putExtra("video_title", new File(((VideoItem) studioActivity.videoList.get(adapterPosition)).path).getName());
                    studioActivity.startActivity(intent);
                }
                // Runs after either branch, so every tap on a video row leaves allSelected false.
                videoViewHolder.adapter.activity.allSelected = false;
                return;
        }
    }
}
