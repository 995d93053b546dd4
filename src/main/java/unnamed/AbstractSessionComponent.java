package unnamed;

public abstract class AbstractSessionComponent extends ComponentBase {
    public abstract SessionStore getSessionStore();

    public abstract RemoteConfig getRemoteConfig();

    public abstract AdapterHolder getAdapterHolder();

    public abstract NativeBridge getNativeBridge();

    public AbstractSessionComponent() {
        // Passes 3 to the base. Subclasses supply the four accessors.
        super(3);
    }
}
