package unnamed;

/** Declaration for unreachable code (RequestPermissionsContract): only what it names. */
public class BaseArrayMap {
    public Object put(Object key, Object value) {
        return null;
    }
}
