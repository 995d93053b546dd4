package unnamed;

/** Declaration for unreachable code (AbstractSessionComponent): only what it names. */
public class ComponentBase {
    public ComponentBase(int kind) {}
}
