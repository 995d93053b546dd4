package unnamed;

import android.view.View;

/**
 * The exit dialog's Cancel: closes the dialog.
 */
public class ClickAction implements View.OnClickListener {
    public final ViewDialogHolder holder;

    /**
     * kind is the caller's tag of the action; the dialog's only action is to close.
     */
    public ClickAction(ViewDialogHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.dialog.dismiss();
    }
}
