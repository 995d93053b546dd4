package unnamed;

import java.util.Map;
import java.util.Set;

/** Declaration for unreachable code (DispatchRunnable): only what it names. */
public class PingReporter {
    public Set reportedIds;
    public String sdkVersion;
    public String baseUrl;

    public String buildUrl(String baseUrl, Map params) {
        return null;
    }

    public void send(String url, Object callback) {}
}
