/*
 * Client-side binder proxy that asks a remote listener whether rendering of a wrapped banner view
 * should be delayed.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ShouldDelayBannerProxy extends RemoteProxyBase implements ShouldDelayBannerListener {
    @Override
    public final boolean shouldDelayBannerRendering(ViewWrapper viewWrapper) {
        Parcel data = obtainParcel();
        ParcelUtils.writeWrapper(data, viewWrapper);
        // Sends transaction code 2 and reads the reply's int as the answer, nonzero meaning true;
        // the reply is recycled after that read.
        Parcel reply = transact(2, data);
        boolean shouldDelay = reply.readInt() != 0;
        reply.recycle();
        return shouldDelay;
    }

    public ShouldDelayBannerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
    }
}
