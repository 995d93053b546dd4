// Stand-in for the builder of a popup-menu library's custom menu (the power menu library, not
// served by any registry), under the made-up name the app's code uses: collects the items and the
// settings that com.powermenu.CustomPowerMenu reads.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LifecycleOwner;

import com.powermenu.CustomPowerMenu;

import java.util.ArrayList;
import java.util.List;

public class PowerMenuBuilder {
    public final Context context;
    public final PowerMenuStyle style;
    public List<Object> items = new ArrayList<>();
    // The menu dismisses itself when this owner is destroyed.
    public LifecycleOwner lifecycleOwner;
    // Kept for the callers; the stand-in shows the menu without an animation.
    public int animation;
    // In dp.
    public float cornerRadius;
    public float elevation;
    public Drawable divider;
    // In px.
    public int dividerHeight;
    public CustomPowerMenu.OnMenuItemClickListener menuItemClickListener;

    public PowerMenuBuilder(Context context, PowerMenuStyle style) {
        this.context = context;
        this.style = style;
    }

    public void addItem(Object item) {
        items.add(item);
    }
}
