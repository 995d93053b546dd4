package unnamed;

import java.util.ArrayList;

/** Declaration for unreachable code (ExpandedMenuAdapter): only what it names. */
public class AppMenu {
    public AppMenuItem getExpandedItem() {
        return null;
    }

    public ArrayList getNonActionItems() {
        return null;
    }

    public ArrayList getVisibleItems() {
        return null;
    }

    public boolean isGroupDividerEnabled() {
        return false;
    }
}
