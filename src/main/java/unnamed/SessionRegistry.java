package unnamed;

import java.util.Collection;

/** Declaration for unreachable code (ViewHierarchyTask): only what it names. */
public class SessionRegistry {
    public static SessionRegistry instance;

    public Collection getSessions() {
        return null;
    }
}
