package unnamed;

import com.google.android.gms.internal.ads.zzbun;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public interface AdResponseSource {
    FutureResult getAdResponse(zzbun request);
}
