package unnamed;

import android.os.Parcelable;

/** Declaration for unreachable code (FragmentStateSaver): only what it names. */
public interface FragmentStore {
    Parcelable saveAllState();
}
