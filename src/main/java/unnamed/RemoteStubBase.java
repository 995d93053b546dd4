package unnamed;

import android.os.Parcel;

/** Declaration for unreachable code (OutOfContextTesterStub): only what it names. */
public abstract class RemoteStubBase {
    public RemoteStubBase(String descriptor) {}

    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply);
}
