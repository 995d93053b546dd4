package unnamed;

/**
 * The chosen filter option: group is the 1-based row of the filter list, position the option in
 * that row's strip (-1 none).
 */
public class FilterSelection {
    public int group;
    public int position;

    public FilterSelection(int group, int position) {
        this.group = group;
        this.position = position;
    }
}
