package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.videos.photo.slideshow.R;

import java.util.List;

public final class ViewDialogHolder {
    public final int kind;
    public AppDialog dialog;

    public ViewDialogHolder(final Context ctx, final ExitListener listener) {
        kind=12;
        if (SelectionStore.instance == null) {
            synchronized (SelectionStore.class) {
                if (SelectionStore.instance == null) {
                    SelectionStore.instance = new SelectionStore(0);
                }
            }
        }
        List list = (List) SelectionStore.instance.items;
        AlertDialogBuilder builder = new AlertDialogBuilder(ctx);
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_exit_preview, null);
        ImageView ivDefault = view.findViewById(R.id.iv_default);
        TextView tvCancel = view.findViewById(R.id.btn_cancel);
        tvCancel.setPaintFlags(tvCancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        builder.setView(view);
        if (list.size() > 0) {
            ivDefault.setVisibility(View.GONE);
        } else {
            ivDefault.setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.btn_cancel).setOnClickListener(new ClickAction(this, 2));
        view.findViewById(R.id.btn_exit).setOnClickListener(new ListenerClickAction(this, listener, 1));
        dialog=builder.create();
    }
}
