/*
 * Binder stub that unpacks incoming transactions and forwards them to the tester implementation.
 */
package unnamed;

import android.os.Parcel;

public abstract class OutOfContextTesterStub extends RemoteStubBase implements OutOfContextTesterInterface {
    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        // Any code other than 1 returns false, leaving the transaction unhandled.
        if (code != 1) {
            return false;
        }
        // Arguments are read in the order the sender writes them: a string, then two binders, each
        // turned into a ViewWrapper.
        String name = data.readString();
        ViewWrapper firstWrapper = WrapperFactory.asWrapper(data.readStrongBinder());
        ViewWrapper secondWrapper = WrapperFactory.asWrapper(data.readStrongBinder());
        ParcelUtils.checkNoDataAvail(data);
        ((OutOfContextTesterImpl) this).testOutOfContext(name, firstWrapper, secondWrapper);
        // Marks success in the reply before reporting the transaction as handled.
        reply.writeNoException();
        return true;
    }

    public OutOfContextTesterStub() {
        super("com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }
}
