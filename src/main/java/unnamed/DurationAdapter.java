/*
 * Lists the per-photo durations. A row is coloured as current when its value equals
 * activity.speed. Tapping a row calls select, which stores the new speed in the activity and the
 * app and recomputes the seekbar's maximum and the end-time label from the photo count. It then
 * stops the preview, restarts it only if it was playing, and rebinds every row so the highlight
 * moves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.activity.EditVideoActivity;
import com.video.videos.photo.slideshow.R;

/**
 * The seconds each photo shows (activity.durations), the current one highlighted. A choice sets
 * the app's timing and the seekbar's length; the frames stay (only how long a key frame is held
 * changes) and the preview starts again from the beginning.
 */
public class DurationAdapter extends RecyclerView.Adapter<DurationAdapter.Holder> {
    public final EditVideoActivity activity;

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView label;

        public Holder(View view) {
            super(view);
            label = view.findViewById(R.id.tv_duration);
        }
    }

    public DurationAdapter(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_item_duration, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        float seconds = activity.durations[position];
        // The cast drops any fraction, so 2.5 would show as 2 seconds.
        holder.label.setText(activity.getString(R.string.duration_seconds, (int) seconds));
        holder.label.setTextColor(activity.getResources().getColor(seconds == activity.speed ? R.color.color_title : R.color.white));
        // The position is read at click time rather than bind time. NO_POSITION is screened out in
        // select.
        holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    public void select(int position) {
        // Taps on a row that is leaving the list, or on the current duration, are ignored.
        // Re-picking the current duration therefore does not restart playback.
        if (position == RecyclerView.NO_POSITION || activity.durations[position] == activity.speed) {
            return;
        }
        activity.speed = activity.durations[position];
        activity.app.setDuration(activity.speed);
        int count = activity.images.size();
        // Each photo except the last adds frameRepeat + 21 steps, and the last adds frameRepeat.
        // For example, 5 photos with frameRepeat 30 give 4 * 51 + 30 = 234.
        activity.sbPlayTime.setMax(((count - 1) * (MyApplication.frameRepeat + 21)) + MyApplication.frameRepeat);
        // For example, 5 photos at 3 s with frameDuration 0.1 give 15 - 2.1 = 12.9. That truncates
        // to 12, shown as "00:12".
        int endTime = (int) (count * activity.speed - MyApplication.frameDuration * 21.0F);
        activity.tvEndTime.setText(String.format("%02d:%02d", endTime / 60, endTime % 60));
        // The paused state is read before stop, so a paused preview stays stopped.
        boolean paused = activity.playbackController.isPaused;
        activity.playbackController.stop();
        if (!paused) {
            activity.playbackController.play();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return activity.durations.length;
    }
}
