package unnamed;

import java.util.Collection;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public class AdSessionRegistry {
    public static AdSessionRegistry instance;
    public Collection<AdSession> getSessions() {
        return null;
    }
}
