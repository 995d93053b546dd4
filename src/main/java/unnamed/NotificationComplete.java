/*
 * Single-constant enum whose toString returns a fixed label.
 */
package unnamed;

public enum NotificationComplete {
    COMPLETE;

    NotificationComplete() {
    }

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }
}
