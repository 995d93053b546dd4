package unnamed;

/** Declaration for unreachable code (RequestPermissionsContract): only what it names. */
public class CompactArrayMap extends BaseArrayMap {}
