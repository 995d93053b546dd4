package unnamed;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public interface TaggedEventListener {
    void onEvent(EventSource source, Object tag);
}
