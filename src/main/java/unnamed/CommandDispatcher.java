package unnamed;

import android.content.Intent;
import java.util.List;

/** Declaration for unreachable code (DispatchRunnable): only what it names. */
public class CommandDispatcher {
    public static String TAG;
    public List intents;
    public Intent currentIntent;
    public Object workManager;
    public CommandHandler commandHandler;
    public CompletionListener completedListener;

    public void checkThread() {}

    public void processCommand() {}
}
