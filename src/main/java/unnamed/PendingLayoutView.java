package unnamed;

/** Declaration for unreachable code (DispatchRunnable): only what it names. */
public class PendingLayoutView {
    public boolean layoutRequested;

    public void requestLayout() {}
}
