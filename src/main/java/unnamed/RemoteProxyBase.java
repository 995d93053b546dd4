package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/** Declaration for unreachable code (ShouldDelayBannerProxy): only what it names. */
public class RemoteProxyBase {
    public RemoteProxyBase(IBinder binder, String descriptor) {}

    public Parcel obtainParcel() {
        return null;
    }

    public Parcel transact(int code, Parcel data) {
        return null;
    }
}
