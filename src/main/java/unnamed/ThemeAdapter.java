/*
 * Shows every TransitionStyle value as a row of a list and highlights the one equal to
 * MyApplication's getSelectedTheme() by its text colour and icon. A tap runs select: it stores the
 * style on the app, stops the activity's playback controller, restarts the frame service, shows
 * the loader and starts playback again. It then rebinds every row so the highlight follows the new
 * choice.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.activity.EditVideoActivity;
import com.ralviria.foldergallery.service.SerCreatorIma;
import com.video.videos.photo.slideshow.R;

/**
 * The preview's transition styles (every TransitionStyle), the chosen one highlighted. A tap on
 * a style renders the frames again with it and restarts the preview.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {
    public final EditVideoActivity activity;

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView name;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_theme_thumb);
            name = view.findViewById(R.id.tv_theme_name);
        }
    }

    public ThemeAdapter(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position indexes TransitionStyle.values() directly, so rows follow the enum's
        // declaration order and getItemCount must return that array's length.
        TransitionStyle style = TransitionStyle.values()[position];
        boolean selected = style == MyApplication.instance.getSelectedTheme();
        holder.name.setText(style.name());
        holder.name.setTextColor(activity.getResources().getColor(selected ? R.color.color_title : R.color.white));
        holder.thumb.setImageResource(selected ? R.drawable.ic_movie_transfer_select : R.drawable.ic_movie_transfer);
        // The position is read when the tap happens, not when the row is bound, so a recycled or
        // moved row selects what it shows now; it can be NO_POSITION, which select ignores.
        holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    public void select(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        MyApplication app = MyApplication.instance;
        app.transitionStyle = TransitionStyle.values()[position];
        activity.playbackController.stop();
        // The running render stops; the new one starts on an empty list.
        SerCreatorIma.restart(activity.getApplicationContext());
        activity.flLoader.setVisibility(View.VISIBLE);
        activity.playbackController.play();
        // Rebinds every row because both the old and the new highlighted row change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return TransitionStyle.values().length;
    }
}
