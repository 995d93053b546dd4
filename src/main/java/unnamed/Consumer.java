package unnamed;

/** Declaration for unreachable code (VideoCreateCallback, ConsumerBinder): only what it names. */
public interface Consumer {
    void accept(Object obj);

    default void deliver(Object result, Object extra) {}
}
