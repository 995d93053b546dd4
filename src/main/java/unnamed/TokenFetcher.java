package unnamed;

import java.util.concurrent.Executor;

/** Declaration for unreachable code (ResultLoader): only what it names. */
public interface TokenFetcher {
    ListenableResult fetch(String str, Executor executor);
}
