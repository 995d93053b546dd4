package unnamed;

import com.google.android.gms.ads.internal.client.zzq;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class ResultLoader implements Loader {
    public final int kind;
    public final Object source;

    /**
     * Kind 0 fetches a token, 1 preloads a WebView and 2 reads a stream. Any other kind returns
     * source itself.
     */
    @Override
    public final ListenableResult load(Object obj) throws LoadFailure, ParseFailure {
        switch (kind) {
            case 0:
                TokenFetcher fetcher = (TokenFetcher) source;
                String str = (String) obj;
                ConfigValue configValue = Configs.DEFAULT;
                ConfigKey configKey = ConfigKeys.USE_TOKEN_FETCHER;
                // With the flag off or no fetcher, the input string comes back as an already
                // completed future.
                if (((Boolean) AdConfig.INSTANCE.flags.get(configKey)).booleanValue()) {
                    if (fetcher == null) {
                        return Futures.immediateFuture(str);
                    }
                    return fetcher.fetch(str, AdFlags.INSTANCE.executor);
                }
                return Futures.immediateFuture(str);

            case 1:
                WebViewHolder webViewHolder = (WebViewHolder) source;
                WebViewWrapper webView = webViewHolder.factory.create(zzq.l(), null, null);
                Flusher flusher = new Flusher(webView);
                // The load callback is installed before loadUrl starts the page load. The flusher
                // is returned as the pending result.
                webViewHolder.attach(webView);
                WebViewImpl webViewImpl = (WebViewImpl) webView;
                ((WebClientImpl) webViewImpl.getWebClient()).loadCallback = new VideoCreateCallback(flusher, 8);
                StringConfigKey urlKey = ConfigKeys.PRELOAD_URL;
                webViewImpl.loadUrl((String) AdConfig.INSTANCE.flags.get(urlKey));
                return flusher;

            case 2:
                StreamSource streamSource = (StreamSource) source;
                // Reads the whole stream into memory, so obj must be an InputStream.
                return Futures.immediateFuture(new StreamResult(new ContentFetcher(streamSource.client, 11), Streams.readAll(new InputStreamReader((InputStream) obj))));

            default:
                // Source must already be a ListenableResult, and obj is ignored.
                return (ListenableResult) source;
        }
    }

    public ResultLoader(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }
}
