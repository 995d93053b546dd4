// Stand-in for the row look of a popup-menu library's custom menu (the power menu library, not
// served by any registry), under the made-up name the app's code uses: the colours, text size and
// padding of each item row that CustomPowerMenu builds.
package unnamed;

import android.graphics.Color;

public class PowerMenuStyle {
    public int textColor = Color.BLACK;
    public int backgroundColor = Color.WHITE;
    public float textSizeSp = 16f;
    public int paddingDp = 12;
}
