package unnamed;

import android.os.IBinder;

/** Declaration for unreachable code (OutOfContextTesterStub): only what it names. */
public class WrapperFactory {
    public static ViewWrapper asWrapper(IBinder binder) {
        return null;
    }
}
