package unnamed;

public final class ConditionalProvider implements SignalSource{
    public final SignalConfig config;
    public ConditionalProvider(SignalConfig config){
        this.config=config;
    }

    @Override
    public FutureResult getSignal() {
        SignalResult signals = null;
        if (!(this.config == null || this.config.key == null || this.config.key.isEmpty())) {
            signals = new SignalResult(this, 1);
        }
        return FutureUtil.immediate(signals);
    }

    @Override
    public final int getPriority() {
        return 15;
    }
}
