/*
 * A bitmap callback that ignores the bitmap it receives.
 */
package unnamed;

import android.graphics.Bitmap;

public final class EmptyBitmapCallback extends BitmapCallback {
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
    }
}
