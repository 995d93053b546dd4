package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult connectionResult);
}
