/*
 * Shows the soft keyboard while the save dialog's name field has focus and hides it when focus
 * leaves, using the screen's InputMethodManager.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralviria.foldergallery.activity.EditVideoActivity;

/**
 * The save dialog's name field: the keyboard shows while it has the focus.
 */
public class NameFocusListener implements View.OnFocusChangeListener {
    public final EditVideoActivity activity;

    public NameFocusListener(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            keyboard.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hiding goes through the field's window token.
            keyboard.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
