package unnamed;

import java.util.concurrent.Executor;

/** Declaration for unreachable code (DispatchRunnable): only what it names. */
public class TaskRunner {
    public Executor executor;
}
