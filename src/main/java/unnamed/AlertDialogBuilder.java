package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builds an AppDialog: title, message, custom view, positive and negative buttons.
 */
public class AlertDialogBuilder {
    public final Context context;
    public final int theme;
    public final Params params = new Params();

    /**
     * What the dialog shows; callers may set message and cancelable directly.
     */
    public static class Params {
        public CharSequence title;
        public CharSequence message;
        public View view;
        public boolean cancelable = true;
        public CharSequence positiveText, negativeText;
        public DialogInterface.OnClickListener positiveListener, negativeListener;
    }

    public AlertDialogBuilder(Context context) {
        this(context, 0);
    }

    public AlertDialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public AlertDialogBuilder setTitle(int titleId) {
        return setTitle(context.getText(titleId));
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AlertDialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveText = context.getText(textId);
        params.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeText = context.getText(textId);
        params.negativeListener = listener;
        return this;
    }

    public AppDialog create() {
        AppDialog dialog = new AppDialog(context, theme);
        if (params.title != null) {
            dialog.setTitle(params.title);
        }
        if (params.message != null) {
            dialog.setMessage(params.message);
        }
        if (params.view != null) {
            dialog.setView(params.view);
        }
        if (params.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        }
        dialog.setCancelable(params.cancelable);
        return dialog;
    }

    public AppDialog show() {
        AppDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
