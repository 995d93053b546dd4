package unnamed;

import java.util.Map;

/** Declaration for unreachable code (DispatchRunnable): only what it names. */
public class CommandHandler {
    public Object lock;
    public Map pendingCommands;
}
