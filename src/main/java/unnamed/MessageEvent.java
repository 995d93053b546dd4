package unnamed;

/**
 * An event of the photo editor's screens: its name and an optional payload.
 */
public class MessageEvent {
    public final String message;
    public final Object data;

    public MessageEvent(String message, Object data) {
        this.message = message;
        this.data = data;
    }
}
