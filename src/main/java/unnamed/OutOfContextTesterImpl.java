package unnamed;

/** Declaration for unreachable code (OutOfContextTesterStub): only what it names. */
public interface OutOfContextTesterImpl {
    void testOutOfContext(String name, ViewWrapper firstWrapper, ViewWrapper secondWrapper);
}
