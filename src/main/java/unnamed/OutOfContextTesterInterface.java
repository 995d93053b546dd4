package unnamed;

/** Declaration for unreachable code (OutOfContextTesterStub): only what it names. */
public interface OutOfContextTesterInterface {}
