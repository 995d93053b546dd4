package unnamed;

/** Declaration for unreachable code (DispatchRunnable): only what it names. */
public interface AdFailureListener {
    void onAdFailed(Object error);
}
