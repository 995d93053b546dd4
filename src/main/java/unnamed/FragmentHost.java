package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/** Declaration for unreachable code (FragmentStateSaver): only what it names. */
public abstract class FragmentHost extends BaseActivity {
    public LifecycleRegistry lifecycleRegistry;
    public HostFragments fragments;

    public static boolean markStopped(Object fragmentManager) {
        return false;
    }

    public Object getHostedFragmentManager() {
        return null;
    }
}
