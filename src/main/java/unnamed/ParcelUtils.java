package unnamed;

import android.os.Parcel;

/** Declaration for unreachable code (OutOfContextTesterStub, ShouldDelayBannerProxy): only what it names. */
public class ParcelUtils {
    public static void checkNoDataAvail(Parcel parcel) {}

    public static void writeWrapper(Parcel parcel, ViewWrapper wrapper) {}
}
