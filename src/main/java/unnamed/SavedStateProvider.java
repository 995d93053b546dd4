package unnamed;

import android.os.Bundle;

/** Declaration for unreachable code (FragmentStateSaver): only what it names. */
public interface SavedStateProvider {
    Bundle saveState();
}
