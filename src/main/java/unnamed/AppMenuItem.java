package unnamed;

/** Declaration for unreachable code (ExpandedMenuAdapter): only what it names. */
public class AppMenuItem {
    public int groupId;
}
