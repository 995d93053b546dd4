package unnamed;

public final class EngineStateListener implements StateChangeListener {
    public final Engine engine;

    @Override
    public final void onStateChanged(StateOwner owner, StateEvent event) {
        Diagnostics diagnostics = (Diagnostics) this.engine.host.diagnostics;
        diagnostics.report(22);
    }

    public EngineStateListener(Engine engine) {
        this.engine = engine;
    }
}
