package unnamed;

import android.view.View;

/**
 * The exit dialog's Exit: closes the dialog, then tells the screen to leave.
 */
public class ListenerClickAction implements View.OnClickListener {
    public final ViewDialogHolder holder;
    public final ExitListener listener;

    /**
     * kind is the caller's tag of the action; Exit always closes and then calls the listener.
     */
    public ListenerClickAction(ViewDialogHolder holder, ExitListener listener, int kind) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        holder.dialog.dismiss();
        listener.onExit();
    }
}
