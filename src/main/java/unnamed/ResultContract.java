package unnamed;

import android.content.Context;
import android.content.Intent;

/** Declaration for unreachable code (RequestPermissionsContract): only what it names. */
public abstract class ResultContract {
    public abstract Intent createIntent(Object obj);

    public abstract SynchronousResult checkPermissions(Context context, Object obj);

    public abstract Object parseResult(int i, Intent intent);
}
