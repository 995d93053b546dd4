/*
 * Ad stand-in: the app's ad glue around the Google Mobile Ads SDK, which this build does not have.
 * It shows no ad and loads nothing; it only lets the screens that use it run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdCallbackRegistry {
    public static AdCallbackRegistry instance;
    public final List<AdCallback> callbacks = new ArrayList<>();
}
