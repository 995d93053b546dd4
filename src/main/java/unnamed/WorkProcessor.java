package unnamed;

import java.util.Map;

/** Declaration for unreachable code (DispatchRunnable): only what it names. */
public class WorkProcessor {
    public Object lock;
    public Map activeWork;
}
