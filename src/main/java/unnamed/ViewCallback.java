package unnamed;

/**
 * Hands a view's callbacks on to target; kind 17: ExoPlayerView's controller visibility, which
 * the toolbar of target (ExoPlayerActivity) follows.
 */
public class ViewCallback {
    public final Object target;
    public final int kind;

    public ViewCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
