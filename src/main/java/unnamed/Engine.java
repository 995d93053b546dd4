package unnamed;

/** Declaration for unreachable code (EngineStateListener): only what it names. */
public class Engine {
    public EngineHost host;
}
