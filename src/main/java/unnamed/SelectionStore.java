package unnamed;

import java.util.ArrayList;

/**
 * Shared list the exit dialog looks at: while it holds items the dialog hides its default image.
 * Nothing in the app adds to it, so the default image shows.
 */
public class SelectionStore {
    public static SelectionStore instance;
    public Object items = new ArrayList<>();

    /**
     * kind is the caller's tag; the store is the same whatever it is.
     */
    public SelectionStore(int kind) {
    }
}
