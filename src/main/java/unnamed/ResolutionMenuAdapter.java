/*
 * Builds each row of the resolution menu in code as a black 16sp TextView with the item's text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.skydoves.powermenu.MenuBaseAdapter;

/** The rows of the save dialog's resolution menu: each item's label in a padded text row. */
public class ResolutionMenuAdapter extends MenuBaseAdapter<Object> {

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        // A row is created only when there is no recycled view; a recycled one keeps its style and
        // only gets new text.
        if (view == null) {
            Context context = viewGroup.getContext();
            // Turns 12dp into pixels, e.g. density 2.0 gives 24px.
            int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
            TextView row = new TextView(context);
            row.setTextColor(Color.BLACK);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            // Horizontal padding is twice the vertical, e.g. 48px left and right and 24px top and
            // bottom at density 2.0.
            row.setPadding(padding * 2, padding, padding * 2, padding);
            view = row;
        }
        ((TextView) view).setText(String.valueOf(getItem(index)));
        return super.getView(index, view, viewGroup);
    }
}
