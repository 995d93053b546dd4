package unnamed;

/** Declaration for unreachable code (RequestPermissionsContract): only what it names. */
public class SynchronousResult {
    public SynchronousResult(Object value) {}
}
