package unnamed;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public class ClientConnection {
    public Object lock;
    public Object pendingResult;
    public Object client;
}
