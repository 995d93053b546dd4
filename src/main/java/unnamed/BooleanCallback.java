/*
 * Callback interface that delivers one boolean result to its implementer.
 */
package unnamed;

public interface BooleanCallback {
    void onResult(boolean result);
}
