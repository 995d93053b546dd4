package unnamed;

import android.graphics.Bitmap;

/** Declaration for unreachable code (EmptyBitmapCallback): only what it names. */
public abstract class BitmapCallback {
    public abstract void onBitmapReady(Bitmap bitmap);
}
