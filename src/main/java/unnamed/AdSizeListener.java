package unnamed;

import com.google.android.gms.ads.internal.client.zzs;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public interface AdSizeListener {
    void onAdSize(zzs size);
}
