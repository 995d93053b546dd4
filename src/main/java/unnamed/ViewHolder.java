package unnamed;

import android.view.View;

/** Declaration for unreachable code (VideoCreateCallback): only what it names. */
public class ViewHolder {
    public View delegate;
}
