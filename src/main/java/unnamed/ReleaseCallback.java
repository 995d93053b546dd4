package unnamed;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public interface ReleaseCallback {
    void release(Object holder);
}
