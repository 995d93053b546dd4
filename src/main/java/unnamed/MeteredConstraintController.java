/*
 * Work constraint controller for the metered-network requirement, fed by the shared network
 * tracker. hasMeteredType selects work specs that require a metered network, and
 * isMeteredConstraintMet returns true while the current network state does not satisfy that
 * requirement and false when it does.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class MeteredConstraintController extends ConstraintController {
    public static final String TAG = Logger.makeTag("NetworkMeteredCtrlr");

    public MeteredConstraintController(Context context, WorkConfiguration workConfiguration) {
        super(((NetworkTracker) TrackerRegistry.getInstance(context, workConfiguration).networkTracker));
    }

    @Override
    public final boolean hasMeteredType(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isMeteredConstraintMet(Object obj) {
        boolean constrained = true;
        NetworkState networkState = (NetworkState) obj;
        // Before API 26 metering is ignored: a connected network returns false and a disconnected
        // one returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !networkState.connected;
        }
        // From API 26 on, only a connected, metered network returns false; a disconnected or
        // unmetered one returns true.
        if (networkState.connected && networkState.metered) {
            constrained = false;
        }
        return constrained;
    }
}
