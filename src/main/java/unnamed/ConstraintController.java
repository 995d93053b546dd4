package unnamed;

/** Declaration for unreachable code (MeteredConstraintController): only what it names. */
public abstract class ConstraintController {
    public ConstraintController(NetworkTracker tracker) {}

    public abstract boolean hasMeteredType(WorkSpec workSpec);

    public abstract boolean isMeteredConstraintMet(Object obj);
}
