/*
 * Saved-state provider whose kind selects one of two behaviors. Kind 0 checks that the host
 * activity's delegate exists and returns an empty bundle. Any other kind stops the host's
 * fragments, moves the host lifecycle to stopped, and returns a bundle holding the fragment
 * manager's saved state.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

import java.util.Objects;

public final class FragmentStateSaver implements SavedStateProvider {
    public final int kind;
    public final FragmentHost host;

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                // Throws NullPointerException when the delegate is null, and the cast fails unless
                // the host is a BaseActivity.
                Objects.requireNonNull(((BaseActivity) this.host).getDelegate());
                return bundle;
            default:
                Bundle stateBundle = new Bundle();
                FragmentHost fragmentHost = this.host;
                // repeats until the call returns false
                while (FragmentHost.markStopped(fragmentHost.getHostedFragmentManager())) {
                }
                // The fragments are marked stopped first, then the lifecycle receives ON_STOP, and
                // only then is their state captured.
                this.host.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                Parcelable parcelable = ((FragmentManagerImpl) this.host.fragments.hostCallbacks).fragmentManager.saveAllState();
                // The key is left out of the bundle when the fragment manager has nothing to save.
                if (parcelable != null) {
                    stateBundle.putParcelable("android:support:fragments", parcelable);
                }
                return stateBundle;
        }
    }

    public FragmentStateSaver(FragmentHost fragmentHost, int kind) {
        this.kind = kind;
        this.host = fragmentHost;
    }
}
