package unnamed;

/** Declaration for unreachable code (ExpandedMenuAdapter): only what it names. */
public interface AppMenuItemView {
    void initialize(AppMenuItem item, int menuType);
}
