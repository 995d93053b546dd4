/*
 * Previews a slideshow video while SerCreatorIma renders its frames into app.videoImages, then
 * collects a file name and resolution and hands off to ProgActivity for the final encode. onCreate
 * clears the rendered list, starts the service and sets up the preview. advanceSlideshow moves the
 * preview one seek unit at a time, and a looping MediaPlayer plays the chosen music alongside. The
 * seek position, imageIndex and imageRepeat have to agree, so onProgressChanged derives the last
 * two from the first. Shared state lives in MyApplication: selectedImages, videoImages, musicData,
 * frameResId, framePosition and the static frameRepeat, frameDuration and video size. Saving runs
 * from the NEXT menu item through a free-storage check and the save dialog to the tv_next branch
 * of onClick.
 */
package com.ralviria.foldergallery.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.data.ImageData;
import com.ralviria.foldergallery.service.SerCreatorIma;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.video.videos.photo.slideshow.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.PrefsManager;
import unnamed.PreparedListener;
import unnamed.MusicLoadTask;
import unnamed.ConfirmClickListener;
import unnamed.CancelClickListener;
import unnamed.CutMusicClickListener;
import unnamed.MusicDialogDismissListener;
import unnamed.ThemeAdapter;
import unnamed.StorageSettingsListener;
import unnamed.CancelListener;
import unnamed.GlideRequestListener;
import unnamed.NameFocusListener;
import unnamed.ResolutionMenuListener;
import unnamed.DispatchRunnable;
import unnamed.NameTextWatcher;
import unnamed.ExitDialogFactory;
import unnamed.ResolutionMenuAdapter;
import unnamed.DurationAdapter;
import unnamed.MusicAdapter;
import unnamed.MusicTrack;
import unnamed.ViewDialogHolder;
import unnamed.PlaybackController;
import unnamed.FeatureChecks;
import unnamed.BaseActivity;
import unnamed.ForbiddenCharacters;
import unnamed.Navigator;
import unnamed.FrameAdapter;
import unnamed.StoragePaths;

/**
 * Acts as its own click and seek listener, so a single onClick switch handles every tab, panel and
 * dialog button registered with this.
 */
public class EditVideoActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this object, so other
     * code can reach the live screen statically.
     */
    public static EditVideoActivity instance;
    public TextView tvLabelImage;
    public TextView tvMusicName;
    public MusicAdapter musicAdapter;
    public AlertDialog saveDialog;
    public MyApplication app;
    public EditText edtRename;
    public ArrayList images;
    public TextView tvResolution;
    public CardView cardViewFrame;
    public CustomPowerMenu<Object, ResolutionMenuAdapter> customPowerMenu;
    public CardView cardEffect;
    public ImageView imgTheme;
    public View flLoader;
    public ImageView imgFrame;
    /**
     * Drawable resource id of the chosen overlay, or -1 for none; tv_next writes an overlay PNG
     * only when it is not -1.
     */
    public int frameid;
    public ImageView imgEditImage;
    public FrameAdapter frameAdapter;
    public ImageView imgSetTime;
    public RequestManager glide;
    public TextView tvTabTheme;
    public TextView tvTabEdit;
    public TextView tvTabFrame;
    public TextView tvTabDuration;
    public LayoutInflater mInflater;
    public ImageView ivFrame;
    public View ivPlayPause;
    public ImageView previewImage;
    /**
     * Looping music for the preview. preparePlaybackMusic replaces it, onProgressChanged seeks it
     * while dragging, and onDestroy releases it.
     */
    public MediaPlayer player;
    public RecyclerView rvDuration;
    public RecyclerView rvFrame;
    public RecyclerView rvThemes;
    public SeekBar sbPlayTime;
    public ThemeAdapter themeAdapter;
    public Toolbar tlbEditing;
    public TextView tvEndTime;
    public TextView tvTime;
    public LinearLayout li_ImageMusicPanel;
    public LinearLayout liEditImage;
    public LinearLayout liEditMusic;
    public LinearLayout li_SetTime;
    public View dividerTheme;
    public View dividerEdit;
    public View dividerDuration;
    public View dividerFrame;
    public LinearLayout li_Effect;
    public LinearLayout li_ImageMusic;
    public LinearLayout li_Time;
    public LinearLayout li_Frame;
    public LinearLayout liTextEffect;
    public LinearLayout liTextEdit;
    public LinearLayout liTextTime;
    public LinearLayout liTextFrame;
    public Float[] durations = {1.0F, 2.0F, 3.0F, 4.0F, 5.0F, 6.0F, 7.0F, 8.0F};
    /**
     * Created by the activity constructor, so it uses that thread's looper; tv_next removes
     * playbackController from it to stop the preview before leaving.
     */
    public Handler handler = new Handler();
    /**
     * Position in seek units, where each selected image takes frameRepeat + 21 units.
     * advanceSlideshow increments it and onProgressChanged overwrites it with the seek bar value.
     */
    public int progress = 0;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, advanceSlideshow
     * leaves the seek bar alone, and onProgressChanged clamps the position and seeks the music.
     */
    public boolean drag = false;
    public PlaybackController playbackController;
    /**
     * Starts at 2.0 but onCreate replaces it with app.imageDuration.
     */
    public float speed;
    /**
     * Read only by tv_next: 0 gives 1920x1080, 2 gives 854x480, 3 gives 640x360, and 1 or any
     * other value gives 1280x720.
     */
    public int resolutionId;
    public final ResolutionMenuListener resolutionMenuListener;
    /**
     * Path most recently handed to Glide by advanceSlideshow; null after the preview wraps back to
     * the start.
     */
    public String currentImagePath;
    /**
     * imageIndex is the position in app.videoImages to show next. imageRepeat counts how many
     * ticks the current key frame has already been held.
     */
    public int imageIndex;
    public int imageRepeat;
    /**
     * Separate from player; releasePreviewPlayer is the only method here that disposes of it.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Defaults hold until onCreate runs: speed is later replaced by app.imageDuration, and
     * resolution 1 maps to 1280x720 on save.
     */
    public EditVideoActivity() {
        new ArrayList<>();
        playbackController = new PlaybackController(this);
        speed = 2.0F;
        resolutionId = 1;
        resolutionMenuListener = new ResolutionMenuListener(this);
        currentImagePath = null;
        imageIndex = 0;
        imageRepeat = 0;
        mediaPlayer = null;
    }

    /**
     * Shows the next rendered frame and advances progress by one unit, but only while progress is
     * below the count of frames rendered so far. At the end it resets the position and stops the
     * controller.
     */
    public final void advanceSlideshow() {
        try {
            glide = Glide.with(this);
            // Wrap-around: at or past the seek maximum, every position field is zeroed and the
            // clock reads 00:00.
            if (progress >= sbPlayTime.getMax()) {
                progress = 0;
                imageRepeat = 0;
                imageIndex = 0;
                currentImagePath = null;

                playbackController.stop();
                tvTime.setText(String.format("%02d:%02d", 0, 0));
                return;
            }
            // The loader covers the preview until the first frame has been shown. The music starts
            // at that point, so image and sound begin together.
            if (progress > 0) {
                if (flLoader.getVisibility() == View.VISIBLE) {
                    flLoader.setVisibility(View.GONE);
                    if (this.player != null && !this.player.isPlaying()) {
                        this.player.start();
                    }
                }
            }
            // Counts the seek units already rendered. Each full group of 22 frames is worth 21 +
            // frameRepeat units, and the remainder plus one key-frame hold is added. With
            // frameRepeat 3 and 50 frames: 2*24 = 48, + 6 + 3 = 57.
            int size = (app.videoImages.size() / 22) * (21 + MyApplication.frameRepeat);
            size = size + (app.videoImages.size() % 22) + MyApplication.frameRepeat;

            sbPlayTime.setSecondaryProgress(size);

            // Only advances while the seek position is behind the rendered count, so the preview
            // waits for the render service instead of running past it.
            if (sbPlayTime.getProgress() < sbPlayTime.getSecondaryProgress()) {
                // An index past the end of the list shows the last rendered frame. On an empty
                // list the fallback get(-1) throws, and the catch below swallows it.
                if (imageIndex > app.videoImages.size() - 1) {
                    currentImagePath = (String) app.videoImages.get(app.videoImages.size() - 1);
                } else {
                    currentImagePath = (String) app.videoImages.get(imageIndex);
                }

                // A fresh time-based signature with no disk cache means each load uses a new cache
                // key, so a file rewritten at the same path is decoded again.
                glide.load(currentImagePath).signature(new ObjectKey(System.currentTimeMillis())).diskCacheStrategy(DiskCacheStrategy.NONE).into(new GlideRequestListener(this));

                // Every 22nd frame is a key image that is held for frameRepeat ticks before the
                // index moves on. The other frames show for one tick each.
                if (imageIndex % 22 == 0) {
                    if (imageRepeat < MyApplication.frameRepeat - 1) {
                        imageRepeat = imageRepeat + 1;
                    } else {
                        imageRepeat = 0;
                        imageIndex = imageIndex + 1;
                    }
                } else if (imageIndex != ((app.selectedImages.size() - 1) * 22) - 1) {
                    imageRepeat = 0;
                    imageIndex = imageIndex + 1;
                } else {
                    if (imageRepeat < MyApplication.frameRepeat - 1) {
                        imageRepeat = imageRepeat + 1;
                    } else {
                        imageRepeat = 0;
                        imageIndex = imageIndex + 1;
                    }
                }

                progress = progress + 1;
                // While the user drags, the seek bar is left where the finger is. Otherwise
                // setProgress also triggers onProgressChanged, which re-derives imageIndex and
                // imageRepeat from the new value.
                if (!drag) {
                    sbPlayTime.setProgress(progress);
                }
                // One seek unit lasts frameDuration seconds. If frameDuration were 0.05, progress
                // 40 would give 2 seconds, shown as 00:02.
                int currentTime = (int) (progress * MyApplication.frameDuration);
                tvTime.setText(String.format("%02d:%02d", currentTime / 60, currentTime % 60));

                // Total length is images times per-image duration, minus one group of 21
                // transition frames. With 5 images, speed 2.0 and frameDuration 0.05 that is 10 -
                // 1.05 = 8.95, cut to 8, shown as 00:08.
                int endTime = (int) (images.size() * speed - MyApplication.frameDuration * 21.0F);
                tvEndTime.setText(String.format("%02d:%02d", endTime / 60, endTime % 60));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the overlay drawn over the preview, where -1 clears it. The id and the adapter position
     * are also stored on app, so onCreate can restore them next time.
     */
    public final void showFrame(int frameId, int frameAdapterSelectedPosition) {
        if (frameId == -1) {
            ivFrame.setImageDrawable(null);
        } else {
            Glide.with(this).load(frameId).into(ivFrame);
        }
        frameid = frameId;
        app.frameResId = frameId;
        app.framePosition = frameAdapterSelectedPosition;
    }

    /**
     * Rebuilds the preview music player from app.musicData, or from temp.mp3 in the work directory
     * when no track is set. Any previous player is released first, so only one is ever held.
     */
    public final void preparePlaybackMusic() {
        if (app.musicData != null) {
            MusicTrack track = app.musicData;

            app.setMusicData(track);

            if (player != null) {
                player.release();
            }

            // MediaPlayer.create returns null when the source cannot be opened, so setup runs only
            // on a non-null player, and player stays null otherwise.
            player = MediaPlayer.create(this, Uri.parse(track.path));
            if (player != null) {
                try {
                    player.setLooping(true);
                    player.prepare();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            MusicTrack track = new MusicTrack();
            // Fallback track: a MusicTrack pointing at temp.mp3 is stored on app, so later reads
            // of app.musicData find a path. Errors on this branch are dropped silently.
            File temp = new File(StoragePaths.getWorkDir(this),
                    "temp.mp3");
            Uri tempTrackPath = Uri.fromFile(temp);
            track.path = temp.getAbsolutePath();

            app.setMusicData(track);
            if (player != null) {
                player.release();
            }

            player = MediaPlayer.create(this, tempTrackPath);
            if (player != null) {
                try {
                    player.setLooping(true);
                    player.prepare();
                } catch (IllegalStateException e) {
                } catch (IOException e) {
                }
            }
        }

    }

    /**
     * stop, reset and release run in that order, and the field is then nulled, so calling this
     * twice does nothing the second time.
     */
    public final void releasePreviewPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * For custom music, the selected track is opened and prepared here before DispatchRunnable is
     * posted. A failure only skips the track setup; the runnable is posted anyway. Otherwise
     * MusicLoadTask loads the music.
     */
    public final void loadMusicTrack() {
        if (app.isCustomMusic) {
            try {
                // The local player only probes the file and is released within the block.
                // app.setMusicData is reached only if setDataSource and prepare did not throw.
                MusicTrack selectedTrack = app.musicData;

                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(selectedTrack.path);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepare();

                selectedTrack.path = selectedTrack.path;

                mediaPlayer.setOnPreparedListener(new PreparedListener(selectedTrack));
                mediaPlayer.release();
                app.setMusicData(selectedTrack);
            } catch (Exception e) {
                e.getMessage();
            }
            runOnUiThread(new DispatchRunnable(this, 8));
        } else {
            new MusicLoadTask(this).start();
        }
    }

    /**
     * Handles the music picker's result: the preview restarts from the beginning with the newly
     * chosen custom track.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                       Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 101 is handled. The position fields are zeroed
        // first, so images and music restart together.
        if (resultCode == RESULT_OK && requestCode == 101) {
            progress = 0;
            imageRepeat = 0;
            imageIndex = 0;
            app.isCustomMusic = true;
            preparePlaybackMusic();

            MusicTrack track = app.musicData;
            if (track != null) {
                String musicName = track.name;
                tvMusicName.setText(musicName);
            }

            // stop before play restarts the controller even if it was already playing.
            playbackController.stop();
            playbackController.play();
        }
    }

    @Override
    public final void onBackPressed() {
        // The holder may fail to build a dialog; in that case nothing is shown and the screen
        // stays open.
        ViewDialogHolder holder = new ViewDialogHolder(this, new ExitDialogFactory(this, 14));
        Dialog dialog = holder.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Each pair of tab ids (the label and its icon) switches to the same panel. Bottom-panel
     * buttons open the image editor, open the music dialog, or pause and resume playback. The save
     * dialog's buttons cancel or start the export.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Every tab branch does the same work: show its own panel, hide the other three, and
            // highlight only its own icon, text colour, divider and label. A new tab therefore has
            // to update all four branches. Nothing happens if the panel is already visible.
            case R.id.imgEditAddImage:
            case R.id.img_theme:
                if (cardEffect.getVisibility() != View.VISIBLE) {
                    cardEffect.setVisibility(View.VISIBLE);
                    cardViewFrame.setVisibility(View.GONE);
                    li_ImageMusicPanel.setVisibility(View.GONE);
                    li_SetTime.setVisibility(View.GONE);
                    imgTheme.setImageResource(R.drawable.ic_movie_transfer_select);
                    imgEditImage.setImageResource(R.drawable.ic_edit_photo_music);
                    imgSetTime.setImageResource(R.drawable.ic_time_24);
                    imgFrame.setImageResource(R.drawable.ic_frames_24);
                    tvTabTheme.setTextColor(getResources().getColor(R.color.color_title));
                    tvTabEdit.setTextColor(getResources().getColor(R.color.color_normal));
                    tvTabDuration.setTextColor(getResources().getColor(R.color.color_normal));
                    tvTabFrame.setTextColor(getResources().getColor(R.color.color_normal));
                    dividerTheme.setVisibility(View.VISIBLE);
                    dividerEdit.setVisibility(View.GONE);
                    dividerDuration.setVisibility(View.GONE);
                    dividerFrame.setVisibility(View.GONE);
                    liTextEffect.setVisibility(View.VISIBLE);
                    liTextEdit.setVisibility(View.GONE);
                    liTextTime.setVisibility(View.GONE);
                    liTextFrame.setVisibility(View.GONE);
                }
                return;
            case R.id.imgEditImage:
            case R.id.img_edit:
                if (li_ImageMusicPanel.getVisibility() != View.VISIBLE) {
                    // The music name is refreshed whenever this panel opens, because the track may
                    // have changed since onCreate.
                    MusicTrack dataMusic = app.musicData;
                    if (dataMusic != null) {
                        tvMusicName.setText(dataMusic.name);
                    }

                    li_ImageMusicPanel.setVisibility(View.VISIBLE);
                    cardEffect.setVisibility(View.GONE);
                    cardViewFrame.setVisibility(View.GONE);
                    li_SetTime.setVisibility(View.GONE);
                    tvTabTheme.setTextColor(getResources().getColor(R.color.color_normal));
                    tvTabEdit.setTextColor(getResources().getColor(R.color.color_title));
                    imgEditImage.setImageResource(R.drawable.ic_edit_photo_music_select);
                    imgTheme.setImageResource(R.drawable.ic_movie_transfer);
                    imgSetTime.setImageResource(R.drawable.ic_time_24);
                    imgFrame.setImageResource(R.drawable.ic_frames_24);
                    tvTabDuration.setTextColor(getResources().getColor(R.color.color_normal));
                    tvTabFrame.setTextColor(getResources().getColor(R.color.color_normal));
                    dividerEdit.setVisibility(View.VISIBLE);
                    dividerTheme.setVisibility(View.GONE);
                    dividerDuration.setVisibility(View.GONE);
                    dividerFrame.setVisibility(View.GONE);
                    liTextEffect.setVisibility(View.GONE);
                    liTextEdit.setVisibility(View.VISIBLE);
                    liTextTime.setVisibility(View.GONE);
                    liTextFrame.setVisibility(View.GONE);
                }
                return;
            case R.id.imgEditSetTime:
            case R.id.img_time:
                if (li_SetTime.getVisibility() != View.VISIBLE) {
                    li_SetTime.setVisibility(View.VISIBLE);
                    cardViewFrame.setVisibility(View.GONE);
                    cardEffect.setVisibility(View.GONE);
                    li_ImageMusicPanel.setVisibility(View.GONE);
                    tvTabTheme.setTextColor(getResources().getColor(R.color.color_normal));
                    tvTabEdit.setTextColor(getResources().getColor(R.color.color_normal));
                    tvTabDuration.setTextColor(getResources().getColor(R.color.color_title));
                    imgEditImage.setImageResource(R.drawable.ic_edit_photo_music);
                    imgTheme.setImageResource(R.drawable.ic_movie_transfer);
                    imgSetTime.setImageResource(R.drawable.ic_time_24_select);
                    imgFrame.setImageResource(R.drawable.ic_frames_24);
                    tvTabFrame.setTextColor(getResources().getColor(R.color.color_normal));
                    dividerEdit.setVisibility(View.GONE);
                    dividerTheme.setVisibility(View.GONE);
                    dividerDuration.setVisibility(View.VISIBLE);
                    dividerFrame.setVisibility(View.GONE);
                    liTextEffect.setVisibility(View.GONE);
                    liTextEdit.setVisibility(View.GONE);
                    liTextTime.setVisibility(View.VISIBLE);
                    liTextFrame.setVisibility(View.GONE);
                }
                return;
            case R.id.imgSetFrame:
            case R.id.img_frame:
                if (cardViewFrame.getVisibility() != View.VISIBLE) {
                    cardViewFrame.setVisibility(View.VISIBLE);
                    cardEffect.setVisibility(View.GONE);
                    li_ImageMusicPanel.setVisibility(View.GONE);
                    li_SetTime.setVisibility(View.GONE);
                    tvTabTheme.setTextColor(getResources().getColor(R.color.color_normal));
                    tvTabEdit.setTextColor(getResources().getColor(R.color.color_normal));
                    tvTabDuration.setTextColor(getResources().getColor(R.color.color_normal));
                    tvTabFrame.setTextColor(getResources().getColor(R.color.color_title));
                    imgEditImage.setImageResource(R.drawable.ic_edit_photo_music);
                    imgTheme.setImageResource(R.drawable.ic_movie_transfer);
                    imgSetTime.setImageResource(R.drawable.ic_time_24);
                    imgFrame.setImageResource(R.drawable.ic_frames_24_select);
                    dividerEdit.setVisibility(View.GONE);
                    dividerTheme.setVisibility(View.GONE);
                    dividerDuration.setVisibility(View.GONE);
                    dividerFrame.setVisibility(View.VISIBLE);
                    liTextEffect.setVisibility(View.GONE);
                    liTextEdit.setVisibility(View.GONE);
                    liTextTime.setVisibility(View.GONE);
                    liTextFrame.setVisibility(View.VISIBLE);
                }
                return;
            // Leaving to edit images discards the rendered frames, tells the render service
            // through stopCreating to stop, and cancels notification 1001 before navigating.
            case R.id.img_edit_image:
                app.videoImages.clear();
                MyApplication.stopCreating = true;
                ((NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1001);
                finish();
                Navigator.openEditImage(this);
                return;
            case R.id.img_edit_music: {
                // Playback is paused while the music dialog is open; the dismiss listener handles
                // what follows.
                playbackController.pause();

                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_dialog_music);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_choose_music, null);
                // Clears any earlier pick, so the confirm button only sees a track chosen in this
                // dialog.
                app.chosenMusic = null;
                builder.setView(dialogView);

                musicAdapter = new MusicAdapter(this);
                LinearLayoutManager musicLayoutManager = new LinearLayoutManager(this);
                musicLayoutManager.setOrientation(RecyclerView.VERTICAL);
                RecyclerView rcv_music = (RecyclerView) dialogView.findViewById(R.id.rcv_music_default);
                rcv_music.setLayoutManager(musicLayoutManager);
                rcv_music.setHasFixedSize(true);
                rcv_music.setAdapter(musicAdapter);

                TextView btnOk = (TextView) dialogView.findViewById(R.id.btn_ok);
                TextView btnCancel = (TextView) dialogView.findViewById(R.id.btn_cancel);
                CardView cardView = (CardView) dialogView.findViewById(R.id.ca_cut_music);

                AlertDialog dialog = builder.create();

                btnOk.setOnClickListener(new ConfirmClickListener(this, dialog));
                btnCancel.setOnClickListener(new CancelClickListener(dialog));

                cardView.setOnClickListener(new CutMusicClickListener(this, dialog, this));
                dialog.setOnDismissListener(new MusicDialogDismissListener(this));
                dialog.show();
                return;
            }
            case R.id.tv_cancel: {
                if (this.saveDialog != null && this.saveDialog.isShowing()) {
                    this.saveDialog.dismiss();
                }
                return;
            }
            // Validates the name, fixes the output size, writes the overlay image, then hands the
            // file name to ProgActivity and closes this screen. Each failed check shows a toast
            // and returns with the dialog already dismissed.
            case R.id.tv_next: {
                if (this.saveDialog != null && this.saveDialog.isShowing()) {
                    this.saveDialog.dismiss();
                }
                String name = this.edtRename.getText().toString().trim();
                // The name is trimmed first, so a name of only spaces counts as empty.
                if (name.isEmpty() || name.matches("")) {
                    Toast.makeText(this, getString(R.string.please_input_name_video), Toast.LENGTH_SHORT).show();

                    return;
                }
                // containsForbidden stays 1 if the loop breaks on a match, and becomes 0 only
                // after every character has been checked without one.
                int i = 0;
                int containsForbidden = 1;
                while (true) {
                    String[] characters = ForbiddenCharacters.CHARACTERS;
                    if (i < characters.length) {
                        if (name.contains(characters[i])) {
                            break;
                        }
                        i++;
                    } else {
                        containsForbidden = 0;
                        break;
                    }
                }
                if (containsForbidden != 0) {
                    Toast.makeText(this, getString(R.string.name_file_can_not_contain_character), Toast.LENGTH_SHORT).show();

                    return;
                } else if (new File(StoragePaths.getBaseDir() + File.separator + name + ".mp4").exists()) {
                    Toast.makeText(this, getString(R.string.video_name_is_exist), Toast.LENGTH_SHORT).show();

                    return;
                }
                // Sizes are static on MyApplication, so the render service and the overlay scaling
                // below both read the size chosen here.
                switch (this.resolutionId) {
                    case 0:
                        MyApplication.videoWidth = 1920;
                        MyApplication.videoHeight = 1080;
                        break;
                    case 1:
                    default:
                        MyApplication.videoWidth = 1280;
                        MyApplication.videoHeight = 720;
                        break;
                    case 2:
                        MyApplication.videoWidth = 854;
                        MyApplication.videoHeight = 480;
                        break;
                    case 3:
                        MyApplication.videoWidth = 640;
                        MyApplication.videoHeight = 360;
                        break;
                }
                // Frames rendered at another size are rendered again at this one before the encode
                // reads them.
                SerCreatorIma.matchVideoSize(this);

                // Any earlier overlay file is deleted first, so a failed decode or write leaves no
                // stale overlay from a previous export.
                if (this.frameid != -1) {
                    File frameFile = StoragePaths.getOverlayFile(this);
                    if (frameFile.exists()) {
                        frameFile.delete();
                    }
                    try {
                        Bitmap source = BitmapFactory.decodeResource(getResources(), this.frameid);
                        int width = source.getWidth();
                        int height = source.getHeight();
                        Matrix matrix = new Matrix();
                        // Scales each axis on its own to the exact video size, without keeping the
                        // aspect ratio. A 640x360 frame going to 1280x720 is scaled by 2.0 on both
                        // axes.
                        matrix.postScale(((float) MyApplication.videoWidth) / ((float) width), ((float) MyApplication.videoHeight) / ((float) height));
                        Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, width, height, matrix, false);
                        FileOutputStream out = new FileOutputStream(frameFile);
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                        bitmap.recycle();
                        System.gc();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                sendBroadcast(new Intent("update_delete"));
                // Removing the controller's callbacks stops the preview from loading frames after
                // the export starts.
                handler.removeCallbacks(this.playbackController);

                // The output file name is the trimmed name plus .mp4, passed in EXTRA_TEXT.
                Intent intent = new Intent(app, ProgActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_TEXT, this.edtRename.getText().toString().trim() + ".mp4");
                startActivity(intent);
                finish();
                return;
            }
            // The preview surface toggles between play and pause according to the controller's
            // isPaused flag.
            case R.id.video_clicker: {
                PlaybackController controller = this.playbackController;
                if (controller.isPaused) {
                    controller.play();
                    return;
                }
                controller.pause();
                return;
            }
            default:
                return;
        }
    }

    /**
     * Resets the rendered-frame list, starts the render service for the selected theme, and builds
     * the preview and its controls. The seek range and end time come from the selected image
     * count.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_preview_video);
        app = MyApplication.instance;
        // This runs with the constructor default of 2.0; speed is replaced by app.imageDuration
        // only further down.
        app.setDuration(speed);

        // Clearing the list and resetting stopCreating before starting the service means the
        // preview only shows frames from this run.
        app.videoImages.clear();
        MyApplication.stopCreating = false;

        PrefsManager.getInstance(getApplicationContext()).put("STOP", false);

        Intent intent_for_service = new Intent(getApplicationContext(), SerCreatorIma.class);
        // The service receives the theme under the selected_theme extra.
        intent_for_service.putExtra("selected_theme", app.getSelectedTheme());
        startService(intent_for_service);

        PrefsManager.getInstance(getApplicationContext()).put("MUSIC", 0);

        // Keeps the display on while frames render and the preview plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.flLoader = findViewById(R.id.flLoader);
        this.previewImage = (ImageView) findViewById(R.id.previewImageView1);
        this.ivFrame = (ImageView) findViewById(R.id.ivFrame);
        this.sbPlayTime = (SeekBar) findViewById(R.id.sbPlayTime);
        this.tvEndTime = (TextView) findViewById(R.id.tvEndTime);
        this.tvTime = (TextView) findViewById(R.id.tvTime);
        this.ivPlayPause = findViewById(R.id.ivPlayPause);
        this.tlbEditing = (Toolbar) findViewById(R.id.toolbar);
        this.rvThemes = (RecyclerView) findViewById(R.id.rvThemes);
        this.rvDuration = (RecyclerView) findViewById(R.id.rvDuration);
        this.rvFrame = (RecyclerView) findViewById(R.id.rvFrame);
        this.cardViewFrame = (CardView) findViewById(R.id.cardViewFrame);
        this.cardEffect = (CardView) findViewById(R.id.cardEffect);
        this.tvTabTheme = (TextView) findViewById(R.id.imgEditAddImage);
        this.tvTabEdit = (TextView) findViewById(R.id.imgEditImage);
        this.tvTabDuration = (TextView) findViewById(R.id.imgEditSetTime);
        this.tvTabFrame = (TextView) findViewById(R.id.imgSetFrame);
        this.li_ImageMusicPanel = (LinearLayout) findViewById(R.id.li_image_music);
        this.liEditImage = (LinearLayout) findViewById(R.id.img_edit_image);
        this.liEditMusic = (LinearLayout) findViewById(R.id.img_edit_music);
        this.li_SetTime = (LinearLayout) findViewById(R.id.li_set_time);
        this.dividerTheme = findViewById(R.id.vi_line1);
        this.dividerEdit = findViewById(R.id.vi_line2);
        this.dividerDuration = findViewById(R.id.vi_line3);
        this.dividerFrame = findViewById(R.id.vi_line4);
        this.li_Effect = (LinearLayout) findViewById(R.id.li_Effect);
        this.li_ImageMusic = (LinearLayout) findViewById(R.id.li_ImageMusic);
        this.li_Time = (LinearLayout) findViewById(R.id.li_Time);
        this.li_Frame = (LinearLayout) findViewById(R.id.li_Frame);
        this.imgTheme = (ImageView) findViewById(R.id.img_theme);
        this.imgFrame = (ImageView) findViewById(R.id.img_frame);
        this.imgEditImage = (ImageView) findViewById(R.id.img_edit);
        this.imgSetTime = (ImageView) findViewById(R.id.img_time);
        MyApplication application = MyApplication.instance;
        int frameAdapterSelectedPosition = application.framePosition;
        // Restores the overlay chosen earlier, stored on app by showFrame.
        showFrame(this.frameid = application.frameResId, frameAdapterSelectedPosition);
        this.liTextEffect = (LinearLayout) findViewById(R.id.li_texteffect);
        this.liTextEdit = (LinearLayout) findViewById(R.id.li_textedit);
        this.liTextTime = (LinearLayout) findViewById(R.id.li_texttime);
        this.liTextFrame = (LinearLayout) findViewById(R.id.li_textframe);
        this.tvLabelImage = (TextView) findViewById(R.id.txt_image);
        String label = String.valueOf(app.selectedImages.size());
        // Shows the selected image count in brackets, for example ( 5 ).
        this.tvLabelImage.setText("( " + label + " )");
        this.tvMusicName = (TextView) findViewById(R.id.txt_music);
        this.tvMusicName.setSelected(true);
        this.dividerTheme.setVisibility(View.VISIBLE);
        this.liTextEffect.setVisibility(View.VISIBLE);
        this.tvTabTheme.setTextColor(getResources().getColor(R.color.color_title));
        this.imgTheme.setImageResource(R.drawable.ic_movie_transfer_select);

        setSupportActionBar(this.tlbEditing);
        TextView title = (TextView) this.tlbEditing.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        title.setText(getString(R.string.edit_video));

        this.speed = app.imageDuration;
        this.mInflater = LayoutInflater.from(this);
        glide = Glide.with(this);

        app = MyApplication.instance;
        this.images = app.selectedImages;

        // Seek maximum is (images - 1) * (frameRepeat + 21) + frameRepeat units: every image but
        // the last gets a key-frame hold plus 21 transition units, and the last gets only its
        // hold. With 5 images and frameRepeat 3: 4 * 24 + 3 = 99.
        this.sbPlayTime.setMax(((this.images.size() - 1) * (MyApplication.frameRepeat + 21)) + MyApplication.frameRepeat);

        int endTime = (int) (((float) this.images.size()) * this.speed - MyApplication.frameDuration * 21.0F);
        this.tvEndTime.setText(String.format("%02d:%02d", endTime / 60, endTime % 60));

        this.themeAdapter = new ThemeAdapter(this);

        GridLayoutManager layoutThemes = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        GridLayoutManager layoutFrames = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);

        this.rvThemes.setLayoutManager(layoutThemes);
        this.rvThemes.setItemAnimator(new DefaultItemAnimator());
        this.rvThemes.setAdapter(this.themeAdapter);
        this.frameAdapter = new FrameAdapter(this);
        this.rvFrame.setLayoutManager(layoutFrames);
        this.rvFrame.setItemAnimator(new DefaultItemAnimator());
        this.rvFrame.setAdapter(this.frameAdapter);

        rvDuration.setHasFixedSize(true);
        rvDuration.setLayoutManager(new LinearLayoutManager(this));
        rvDuration.setAdapter(new DurationAdapter(this));

        // With no selected images HomeActivity is started, but onCreate still runs to the end;
        // only the preview load below is guarded by the size check.
        if (this.app.selectedImages.size() == 0) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        if (this.app.selectedImages.size() > 0) {
            this.glide.load(((ImageData) this.app.selectedImages.get(0)).imagePath).into(this.previewImage);
        }

        // Music is loaded after the views exist, because the custom-music branch posts work that
        // runs on the UI thread.
        loadMusicTrack();
        findViewById(R.id.video_clicker).setOnClickListener(this);
        this.sbPlayTime.setOnSeekBarChangeListener(this);
        this.tvTabTheme.setOnClickListener(this);
        this.tvTabEdit.setOnClickListener(this);
        this.tvTabDuration.setOnClickListener(this);
        this.tvTabFrame.setOnClickListener(this);
        this.li_ImageMusicPanel.setOnClickListener(this);
        this.liEditImage.setOnClickListener(this);
        this.liEditMusic.setOnClickListener(this);
        this.li_SetTime.setOnClickListener(this);
        this.li_Effect.setOnClickListener(this);
        this.li_ImageMusic.setOnClickListener(this);
        this.li_Time.setOnClickListener(this);
        this.li_Frame.setOnClickListener(this);
        this.imgTheme.setOnClickListener(this);
        this.imgFrame.setOnClickListener(this);
        this.imgEditImage.setOnClickListener(this);
        this.imgSetTime.setOnClickListener(this);
        // The same value is set again in onResume.
        MyApplication.currentScreen = 5;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The title is replaced in code, so the menu resource's own title never shows.
        menu.findItem(R.id.item_save).setTitle("NEXT");
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.item_save) {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            // Available bytes are divided by 100 using integer division, so the alert appears when
            // fewer than 10100 bytes are free: 10099 / 100 = 100 alerts, 10100 / 100 = 101
            // proceeds.
            if ((((long) stat.getAvailableBlocks()) * ((long) stat.getBlockSize())) / 100 <= 100) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppAlertDialog);
                builder.setTitle(getString(R.string.low_storage_alert));
                String message = getString(R.string.low_storage_alert_disc);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.go_to_settings, new StorageSettingsListener(this));
                builder.setNegativeButton(R.string.st_cancel, new CancelListener());
                builder.show();
                // After the alert the save dialog is not built, so the user can only cancel or
                // open settings.
                return super.onOptionsItemSelected(item);
            }

            // Playback is paused while the save dialog is open.
            playbackController.pause();
            View mDialogView = getLayoutInflater().inflate(R.layout.dialog_save_file, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(mDialogView);
            saveDialog = builder.create();

            // The lambda reads customPowerMenu when the view is clicked, and the field is assigned
            // below before the dialog is shown.
            mDialogView.findViewById(R.id.view_resolution).setOnClickListener(v -> customPowerMenu.showAsDropDown(v));
            this.edtRename = (EditText) mDialogView.findViewById(R.id.edtRename);
            // The default name is Video_ followed by a 13-character day-month-year and time stamp
            // in English locale digits.
            this.edtRename.setText(new StringBuilder("Video_")
                    .append(new SimpleDateFormat("ddMMyy_HHmmss", Locale.ENGLISH).format(new Date())).toString());
            edtRename.setSelection(edtRename.getText().length());
            // selectAll runs after setSelection, so the whole default name ends up selected and
            // the first keystroke replaces it.
            edtRename.selectAll();

            tvResolution = (TextView) mDialogView.findViewById(R.id.tv_show_resolution);
            ResolutionMenuListener listener = resolutionMenuListener;
            boolean fullHdSupported = FeatureChecks.isFullHdSupported();
            ColorDrawable divider = new ColorDrawable(Color.BLACK);
            CustomPowerMenu.Builder<Object, ResolutionMenuAdapter> menuBuilder = new CustomPowerMenu.Builder<>(this, new ResolutionMenuAdapter());
            // The 1080 entry is added only on devices that pass the Full HD check, so the item
            // positions seen by resolutionMenuListener differ between devices.
            if (fullHdSupported) {
                menuBuilder.addItem("1080(FHD)");
            }
            menuBuilder.addItem("720p(HD)");
            menuBuilder.addItem("480p(SD)");
            menuBuilder.setLifecycleOwner(this);
            menuBuilder.setAnimation(MenuAnimation.DROP_DOWN);
            menuBuilder.setMenuRadius(10.0F);
            menuBuilder.setMenuShadow(10.0F);
            menuBuilder.setDivider(divider);
            menuBuilder.setDividerHeight(1);
            menuBuilder.setOnMenuItemClickListener(listener);
            customPowerMenu = menuBuilder.build();
            // Both buttons route back into onClick, where tv_cancel and tv_next close the dialog.
            mDialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);
            mDialogView.findViewById(R.id.tv_next).setOnClickListener(this);
            edtRename.setOnFocusChangeListener(new NameFocusListener(this));
            edtRename.addTextChangedListener(new NameTextWatcher(this));
            this.saveDialog.show();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Pausing when the screen leaves the foreground keeps the preview and music from running
        // in the background.
        playbackController.pause();
    }

    /**
     * Called for user drags and for programmatic setProgress calls alike. Every call re-derives
     * imageIndex and imageRepeat from the seek value; only a drag also redraws the frame and seeks
     * the music.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.progress = progress;
        // map the seek position to a rendered frame index and its repeat count
        int folderProgress = progress / (21 + MyApplication.frameRepeat);
        // Each block of frameRepeat + 21 units maps to 22 frames. With frameRepeat 3 and progress
        // 30: block 1 starts at index 22, and offset 6 is at least 3, so the index becomes 22 + 1
        // + 3 = 26 with repeat 0. Offsets 0 to 2 stay on frame 22 with that repeat count.
        this.imageIndex = folderProgress * 22;
        folderProgress = progress % (21 + MyApplication.frameRepeat);
        if (folderProgress < MyApplication.frameRepeat) {
            this.imageRepeat = folderProgress;
        } else {
            this.imageIndex++;
            this.imageIndex += folderProgress - MyApplication.frameRepeat;
            this.imageRepeat = 0;
        }

        if (this.drag) {
            // A drag cannot go past the secondary progress, which is the part already rendered.
            // advanceSlideshow then shows the frame at the derived index.
            seekBar.setProgress(Math.min(progress, seekBar.getSecondaryProgress()));
            advanceSlideshow();

            if (this.player != null) {
                try {
                    // The music position is elapsed preview time in milliseconds, wrapped by the
                    // track length, so it matches the looping playback. With progress 30,
                    // frameDuration 0.05 and a 1000 ms track: 1500 % 1000 = 500.
                    this.player.seekTo((int) (this.progress * 1000 * MyApplication.frameDuration) % this.player.getDuration());
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Another screen can set this static flag to close this one when it comes back into view.
        if (HomeActivity.sFinishOnResume) {
            finish();
        } else {
            MyApplication.currentScreen = 5;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The music player and the static reference must not outlive the screen.
        if (player != null) {
            player.release();
            player = null;
        }
        // A newer instance may already have replaced the static reference in its onCreate, so only
        // this object's own reference is cleared.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Marks the start of a user drag; onProgressChanged and advanceSlideshow check this flag.
        this.drag = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Ends the drag, so advanceSlideshow moves the seek bar forward again on each tick.
        this.drag = false;
    }
}
