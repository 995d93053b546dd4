package unnamed;

import android.os.RemoteException;

/** Declaration for unreachable code (DispatchRunnable): only what it names. */
public interface InvalidationService {
    int registerCallback(Object callback, String name) throws RemoteException;
}
