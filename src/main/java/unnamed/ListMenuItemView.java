package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Declaration for unreachable code (ExpandedMenuAdapter): only what it names. */
public class ListMenuItemView extends View {
    public ImageView z;
    public boolean G;
    public boolean I;
    public boolean E;

    public ListMenuItemView(Context context) {
        super(context);
    }
}
